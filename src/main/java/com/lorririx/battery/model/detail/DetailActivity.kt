/*
 * Hosts four test and record fragments in a ViewPager that cannot be swiped, switched only through
 * a bottom navigation bar. A tab tap stores the position in the view model, and initBar then moves
 * the pager and sets the toolbar title and icons. The pager's page callback checks the matching
 * menu item. Observers on view-model events open the record dialog and the upgrade dialogs.
 * Lifecycle callbacks report visibility through isComeIn, and the back key needs a double press to
 * exit when fewer than two devices exist.
 */
package com.lorririx.battery.model.detail

import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.lorririx.battery.BR
import com.lorririx.battery.R
import com.lorririx.battery.app.DeviceNotify
import com.lorririx.battery.base.BaseActivity
import com.lorririx.battery.databinding.DetailActivityBinding
import com.lorririx.battery.model.detail.charge.ChargeFragment
import com.lorririx.battery.model.detail.launch.LaunchFragment
import com.lorririx.battery.model.detail.record.RecordFragment
import com.lorririx.battery.model.detail.voltage.VoltageFragment
import com.lorririx.module_base.adapter.FragmentAdapter
import com.lorririx.module_base.bean.AppVersionBean
import com.lorririx.module_base.progress.AppUgradeDialog
import com.lorririx.module_base.utils.ActivityManager
import com.lorririx.module_base.view.SDialog

class DetailActivity : BaseActivity<DetailActivityBinding, DetailViewModel>() {
    /**
     * The order here is the page index and must match the menu item order, because onPageSelected
     * checks the menu item at the page's position.
     */
    private val mList: MutableList<Fragment> = ArrayList()
    /**
     * Holds the time of the last back press that showed the exit toast; it starts at 0, so the
     * first press always shows the toast.
     */
    private var mkeyTime: Long = 0
    /**
     * Once created, the dialog is kept, so the showUpgradeDialog observer builds and shows it at
     * most once per activity instance.
     */
    private var upgradeDialog: SDialog? = null
    override fun initLyaoutId(): Int {
        viewModel = DetailViewModel()
        return R.layout.detail_activity
    }

    override fun initData() {
        super.initData()
        val recordFragment = RecordFragment()
        mList.add(VoltageFragment())
        mList.add(LaunchFragment())
        mList.add(ChargeFragment())
        mList.add(recordFragment)
        binding!!.bottom.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        // The listener always returns false, so the bar never checks an item itself. Tapping the
        // charging tab sets position 2, initBar(2) moves the pager to page 2, and
        // onPageSelected(2) then checks menu item 2.
        binding!!.bottom.setOnNavigationItemSelectedListener { item ->
            // A connected device that requires a password blocks tab switching until it is entered
            if (viewModel!!.mCurrentDevice != null && viewModel!!.mCurrentDevice!!.device != null && viewModel!!.mCurrentDevice!!.device!!.connectionState == 3 && viewModel!!.mCurrentDevice!!.isCheckPassword && !viewModel!!.mCurrentDevice!!.isPassword) {
                // This notifies the device's PASSWORD_CHECK property so its bound observers react,
                // then marks the first child selected, and returning false rejects the tap.
                viewModel!!.mCurrentDevice!!.notifyPropertyChanged(DeviceNotify.PASSWORD_CHECK)
                binding!!.bottom.getChildAt(0).isSelected = true
                return@setOnNavigationItemSelectedListener false
            }
            when (item.itemId) {
                R.id.voltage -> viewModel!!.selectPositioin = 0
                R.id.start -> viewModel!!.selectPositioin = 1
                R.id.charging -> viewModel!!.selectPositioin = 2
                R.id.driving -> viewModel!!.selectPositioin = 3
            }
            initBar(viewModel!!.selectPositioin)
            false
        }
        // A limit of 4 is more than the three neighbours of any page, so every fragment stays
        // alive while tabs change.
        binding!!.viewpager.offscreenPageLimit = 4
        //设置viewpager左右滚动
        binding!!.viewpager.setScrollable(false)
        binding!!.viewpager.adapter = FragmentAdapter(supportFragmentManager, this, mList)
        binding!!.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding!!.bottom.menu.getItem(position).isChecked = true
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The menu is inflated after the listeners are attached, and its titles are set by index,
        // so it needs at least four items in the same order as mList.
        binding!!.bottom.inflateMenu(R.menu.device_menu)
        binding!!.bottom.menu.getItem(0).title =
            application.resources.getString(R.string.voltage_test)
        binding!!.bottom.menu.getItem(1).title =
            application.resources.getString(R.string.start_test)
        binding!!.bottom.menu.getItem(2).title =
            application.resources.getString(R.string.charging_test)
        binding!!.bottom.menu.getItem(3).title =
            application.resources.getString(R.string.driving_record)
        viewModel!!.selectPositioin = 0
        viewModel!!.isComeIn(true)
        // The emitted value is ignored; each emission opens the record fragment's dialog.
        viewModel!!.showHistoryDialog.observe(this, Observer { ignored -> recordFragment.showDialog() })
        viewModel!!.showUpgradeDialog.observe(
            this
        ) { ignored: Void? ->
            if (upgradeDialog == null) {
                val builder = SDialog.Builder(this)
                    .setTitle(getString(R.string.upgradealert))
                    .setMessage(getString(R.string.upgradecontent))
                // Only a non-forced upgrade gets a cancel button; a forced one offers only the
                // confirm item and is made non-cancelable below.
                if (!viewModel!!.mCurrentDevice!!.isForceUpgrade) {
                    builder.setCancel(getString(R.string.not_now)) { dialog ->
                        dialog.dismiss()
                        viewModel!!.mCurrentDevice!!.setiShowNewVer(true)
                    }
                }

                upgradeDialog = builder.addItem(
                    getString(R.string.yes)
                ).setOnItemClickListener { dialog, _ ->
                    viewModel!!.mCurrentDevice!!.setiShowNewVer(true)
                    dialog.dismiss()
                    // The dialog is dismissed before the upgrade starts. setiShowNewVer(true) is
                    // called on both the confirm and cancel paths.
                    viewModel!!.startUpgrade()
                }.create()
                if (viewModel!!.mCurrentDevice!!.isForceUpgrade) {
                    upgradeDialog!!.setCanceledOnTouchOutside(false)
                    upgradeDialog!!.setCancelable(false)
                }
                upgradeDialog!!.show()
            }
        }
        // A null AppVersionBean posted here throws at the non-null assertion.
        viewModel!!.upgradeDialog.observe(this) { bean: AppVersionBean? ->
            AppUgradeDialog(
                this,
                R.style.ActionSheetDialogStyle,
                bean!!
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // This reapplies the pager page and toolbar state for the stored tab each time the
        // activity returns to the foreground.
        initBar(viewModel!!.selectPositioin)
    }

    override fun onStart() {
        super.onStart()
        viewModel!!.isComeIn(true)
    }

    override fun onStop() {
        super.onStop()
        // Together with onStart, this reports true while the activity is started and false once it
        // stops.
        viewModel!!.isComeIn(false)
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Positions outside 0..3 change nothing. Every branch also reports isComeIn(true).
     */
    fun initBar(item: Int) {
        when (item) {
            0 -> {
                binding!!.viewpager.setCurrentItem(0, false)
                viewModel!!.setTitleText(application.resources.getString(R.string.voltage_test))
                viewModel!!.setRightIcon(R.drawable.btn_setting_one)
                viewModel!!.setRight2IconVisible(View.INVISIBLE)
                viewModel!!.isComeIn(true)
            }
            1 -> {
                binding!!.viewpager.setCurrentItem(1, false)
                viewModel!!.setTitleText(application.resources.getString(R.string.start_test))
                viewModel!!.setRightIcon(R.drawable.btn_setting_one)
                viewModel!!.setRight2IconVisible(View.INVISIBLE)
                viewModel!!.isComeIn(true)
            }
            2 -> {
                binding!!.viewpager.setCurrentItem(2, false)
                viewModel!!.setTitleText(application.resources.getString(R.string.charging_test))
                viewModel!!.setRightIcon(R.drawable.btn_setting_one)
                viewModel!!.setRight2IconVisible(View.INVISIBLE)
                viewModel!!.isComeIn(true)
            }
            3 -> {
                binding!!.viewpager.setCurrentItem(3, false)
                viewModel!!.setTitleText(application.resources.getString(R.string.driving_record))
                // Only this branch sets a second right icon image; the other branches hide the
                // second icon instead.
                viewModel!!.setRightIcon(R.drawable.btn_search)
                viewModel!!.setRightIcon2(R.drawable.btn_explanation)
                viewModel!!.isComeIn(true)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With two or more devices, back falls through to default handling. Otherwise, a press
            // at 10000 ms shows the toast, a press at 11500 ms (1500 ≤ 2000) exits, and a press at
            // 12500 ms instead (2500 > 2000) shows the toast again.
            if (viewModel!!.repository.devices.size < 2) {
                if (System.currentTimeMillis() - mkeyTime > 2000) {
                    mkeyTime = System.currentTimeMillis()
                    Toast.makeText(this, R.string.exit_program, Toast.LENGTH_SHORT).show()
                } else {
                    // The repository is exited before every activity is closed through
                    // ActivityManager.
                    viewModel!!.repository.exit()
                    ActivityManager.getInstance().exit()
                }
                return true
            }
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }
}
