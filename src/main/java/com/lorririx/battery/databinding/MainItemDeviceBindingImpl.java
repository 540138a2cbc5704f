/*
 * Binds one device row to a DeviceInfo: the row's image, battery, name and voltage views and the
 * visibility of the row and its status block all come from the device. setDevice stores the
 * device, registers it for change notices and marks dirty bit 0x1, and invalidateAll marks 0x2.
 * executeBindings takes both bits and recomputes every value in one pass. Bits 0x4 through 0x800
 * are set only inside that pass, to remember which branch each check took, and 0x4 and 0x100 then
 * decide whether the password state and the name are read.
 */
package com.lorririx.battery.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;
import com.lorririx.battery.bean.DeviceInfo;
import com.lorririx.battery.utils.MainUtil;
import com.lorririx.module_base.binding.image.ViewAdapter;

public class MainItemDeviceBindingImpl extends MainItemDeviceBinding {

    /**
     * No layouts are included; only the status text view is placed through sViewsWithIds, in slot
     * 6, so mapBindings can find it by id without a binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_main_status_tv, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    // dirty flag: 0x1L device, 0x2L invalidate all
    private long mDirtyFlags = -1L;

    public MainItemDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: slot 0 is the root RelativeLayout, slots 1 to 5 are
        // the tagged views, and slot 6 is the status view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainItemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0, which setDevice uses for the
        // device.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // The binding tags are cleared once the views are mapped, and the root is then tagged so
        // the binding can be found again from the view.
        this.itemMainDiscIv.setTag(null);
        this.itemMainElectricityTv.setTag(null);
        this.itemMainNameTv.setTag(null);
        this.itemMainRl.setTag(null);
        this.itemMainVoltageTv.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // This sets bit 0x2, so the first executeBindings fills every view even before any device
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false.
        if (BR.device == variableId) {
            setDevice((com.lorririx.battery.bean.DeviceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.lorririx.battery.bean.DeviceInfo Device) {
        // Moves observer slot 0 to the new device, so the old device stops triggering rebinds; a
        // null device just clears the slot.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((com.lorririx.battery.bean.DeviceInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevice(com.lorririx.battery.bean.DeviceInfo Device, int fieldId) {
        // Only a whole-object change notice (BR._all) marks the row dirty; a notice for any single
        // property id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets them again and causes a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceInfo device = mDevice;
        int deviceBg = 0;
        String deviceElectricity = null;
        String deviceVol = null;
        boolean deviceNull = false;
        boolean deviceCheckPasswordNot = false;
        int deviceMacVisibility = 0;
        int devicePasswordVisibility = 0;
        boolean deviceNameEmpty = false;
        String deviceName = null;

        // Bit 0x1 (device set or changed) or 0x2 (invalidate all) means every bound value is
        // recomputed, and the MainUtil helpers are called even when the device is null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read MainUtil.setBg(device), MainUtil.setElectricity(device), MainUtil.setVol(device)
                deviceBg = MainUtil.setBg(device);
                deviceElectricity = MainUtil.setElectricity(device);
                deviceVol = MainUtil.setVol(device);
                deviceNull = device == null;

                if (deviceNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        // Marks that the device is non-null; later this gates reading the name.
                        dirtyFlags |= 0x100L;
                }

                String deviceMac = null;
                boolean deviceCheckPassword = false;
                if (device != null) {
                    // read device.mac
                    deviceMac = device.getMac();
                    // read device.checkPassword
                    deviceCheckPassword = device.isCheckPassword();
                }
                boolean deviceMacEmpty = TextUtils.isEmpty(deviceMac);
                deviceCheckPasswordNot = !deviceCheckPassword;

                if (deviceMacEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // A checked password sets 0x4, which lets the next block read device.isPassword().
                if (deviceCheckPasswordNot) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }

                // the item is hidden while the device has no MAC address
                deviceMacVisibility = deviceMacEmpty ? View.GONE : View.VISIBLE;
        }

        // 0x104 means either the password was checked (0x4) or the device is non-null (0x100); an
        // unchecked password leaves devicePasswordVisibility at 0.
        if ((dirtyFlags & 0x104L) != 0) {
            if ((dirtyFlags & 0x4L) != 0) {
                // read !device.password
                boolean devicePasswordNot = !(device != null ? device.isPassword() : false);
                if (devicePasswordNot) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // Example: checkPassword true and password false gives devicePasswordNot true, so
                // the status block is VISIBLE; with password true it is GONE.
                devicePasswordVisibility = devicePasswordNot ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if (device != null) {
                    // read device.name
                    deviceName = device.getName();
                }
                deviceNameEmpty = TextUtils.isEmpty(deviceName);
                if (deviceNameEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // the status row is hidden unless the password was checked
        int statusVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // With checkPassword false the status block is GONE, whatever the password flag is.
            statusVisibility = deviceCheckPasswordNot ? View.GONE : devicePasswordVisibility;
        }

        String deviceNameText = null;
        if ((dirtyFlags & 0x100L) != 0) {
            // Example: a non-null device with an empty or null name shows "----"; a name such as
            // "Pack A" is shown as it is.
            deviceNameText = deviceNameEmpty ? "----" : deviceName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (deviceNull) {
                // A null device never sets 0x100, so this is the only place its name text is set.
                deviceNameText = "----";
            }
        }

        // All views are written together, guarded by the same mask as the reads above.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.setRes(this.itemMainDiscIv, deviceBg);
            TextViewBindingAdapter.setText(this.itemMainElectricityTv, deviceElectricity);
            TextViewBindingAdapter.setText(this.itemMainNameTv, deviceNameText);
            this.itemMainRl.setVisibility(deviceMacVisibility);
            TextViewBindingAdapter.setText(this.itemMainVoltageTv, deviceVol);
            this.mboundView5.setVisibility(statusVisibility);
        }
    }
}
