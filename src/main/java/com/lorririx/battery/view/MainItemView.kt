package com.lorririx.battery.view

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.lorririx.battery.R
import com.lorririx.battery.bean.DeviceInfo
import com.lorririx.battery.databinding.MainItemDeviceBinding
import com.lorririx.battery.utils.MainUtil

/**
 * Shows one device as a card: the bound DeviceInfo drives its texts, icons and colours, and the
 * disc image spins only while the card is selected and the device passes the checks in
 * notifyAnimation.
 */
class MainItemView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
) : RelativeLayout(context, attr) {
    private lateinit var binding: MainItemDeviceBinding
    private var mIsSelect = false
    private var isRuning = false
    private var mIsListener = false
    private val mContext = context
    private val mAnimation: Animation
    /**
     * The vararg constructor registers a fresh DeviceInfo only as a dependency, so the held value
     * stays null until setDevice and every reader must null-check get().
     */
    var mDeviceInfoObservableField = ObservableField<DeviceInfo>(*arrayOf<Observable>(DeviceInfo()))

    /**
     * Property initializers and init blocks run in declaration order, so handler and mCallback
     * below do not exist yet while this block runs.
     */
    init {
        initView()
        mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.rotate)
        mAnimation.interpolator = LinearInterpolator()
        mAnimation.repeatCount = Animation.INFINITE
    }

    private fun initView() {
        // Inflated without a parent and then attached by addView, so the binding root becomes this
        // layout's child.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.main_item_device,
            null,
            false
        )
        addView(binding.root)
        gravity = Gravity.CENTER
    }

    fun setDevice(mDeviceInfo: DeviceInfo?) {
        // The device given before lets go of the callback; setListener below gives it to this one.
        mDeviceInfoObservableField.get()?.removeOnPropertyChangedCallback(mCallback)
        mDeviceInfoObservableField.set(mDeviceInfo)
        // A different device clears the running flag, so notifyAnimation sets the animation again
        // instead of returning early.
        if (binding.device != mDeviceInfo) {
            isRuning = false
        }
        binding.device = mDeviceInfo
        binding.notifyChange()
        // Reapplies the last listen mode to the new device, since the previous device has just
        // lost the callback.
        setListener(mIsListener)
        notifyAnimation()
        mDeviceInfoObservableField.notifyChange()
        if(TextUtils.isEmpty(mDeviceInfo!!.mac)){
            // INVISIBLE rather than GONE keeps the card's space in its parent while no mac is
            // known.
            visibility = View.INVISIBLE
        } else {
            visibility = View.VISIBLE
        }
    }

    fun setListener(isListener: Boolean) {
        mIsListener = isListener
        // With no device yet, only the mode is stored; setDevice applies it once a device arrives.
        if (mDeviceInfoObservableField.get() != null) {
            if (isListener) {
                mDeviceInfoObservableField.get()!!.addOnPropertyChangedCallback(mCallback)
            } else {
                mDeviceInfoObservableField.get()!!.removeOnPropertyChangedCallback(mCallback)
            }
        }
    }

    fun isSelect(isSelect: Boolean) {
        mIsSelect = isSelect
        notifyAnimation()
    }

    fun notifyAnimation() {
        val device = mDeviceInfoObservableField.get()
        // A missing device, a missing inner device, an empty mac or a connectionState of 1 or less
        // stops the spin, whatever the selection.
        if (device == null || device.device == null || TextUtils.isEmpty(device.mac) || device.device.connectionState <= 1) {
            binding.itemMainDiscIv.clearAnimation()
            return
        }
        if (mIsSelect) {
            // Keeps repeated calls from reassigning the animation while it already runs.
            if (isRuning) {
                return
            }
            isRuning = true
            binding.itemMainDiscIv.animation = mAnimation
        } else {
            isRuning = false
            binding.itemMainDiscIv.clearAnimation()
        }
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds the view, so changes
     * reported through mCallback are redrawn there, whatever thread changed the device.
     */
    private val handler = object : Handler(){
        override fun handleMessage(msg: Message) {
            // Each message redraws every field from the current device; the message code is never
            // read.
            super.handleMessage(msg)
            val deviceInfo = mDeviceInfoObservableField.get()
            val isLine = MainUtil.isLine(deviceInfo)
            val drawable = if(isLine) R.drawable.img_list_online else R.drawable.img_list_offline
            binding.itemMainDiscIv.setImageResource(drawable)
            binding.itemMainNameTv.text = MainUtil.setName(deviceInfo)
            binding.itemMainVoltageTv.text = MainUtil.setVol(deviceInfo)
            binding.itemMainElectricityTv.text = MainUtil.setElectricity(deviceInfo)
            binding.itemMainStatusTv.setText(if(isLine) R.string.connected else R.string.off_line)

            mContext?.let { context ->
                val bluetooth = if(isLine) R.drawable.icon_bluetooth01 else R.drawable.icon_bluetooth02
                val drawable = context.getDrawable(bluetooth)!!
                // setCompoundDrawables draws with the bounds already set, so they are set to the
                // drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.itemMainStatusTv.setCompoundDrawables(drawable,null,null,null)

                val grayColor = context.getColor(R.color.grayColor)
                val textColor = context.getColor(R.color.text_body_color)
                binding.itemMainNameTv.setTextColor( if(isLine) textColor else grayColor)
                binding.itemMainElectricityTv.setTextColor( if(isLine) textColor else grayColor)
                binding.itemMainVoltageTv.setTextColor( if(!isLine) grayColor else textColor)
                binding.itemMainStatusTv.setTextColor(
                    if(isLine)
                        context.getColor(R.color.main_color)
                    else grayColor)
            }

            notifyAnimation()
        }
    }
    private val mCallback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // Each property change queues one full refresh, so several quick changes cause several
            // refreshes.
            handler.sendEmptyMessage(0)
        }
    }

    /** 点击事件  */
    var lastTime: Long = 0
    /**
     * Every view this extension is applied to in the item shares lastTime, so a click on one can
     * swallow a quick click on another.
     */
    fun View.setSingleClick(onclick: (View) -> Unit) {
        setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                /** 防抖，两次点击间隔 */
                if (currentTimeMillis - lastTime > 500) {
                    onclick(v)
                }
                // This also updates on dropped clicks: for clicks at 0, 300 and 700 ms, only the
                // first runs, because 700 minus 300 is 400, which is under 500.
                lastTime = currentTimeMillis
            }
        })
    }

}
