/*
 * Binds a settings screen's views to a SettingViewModel and to its current DeviceInfo, refreshing
 * only the views whose inputs changed. Setters and observable-change handlers set bits in a dirty
 * mask and request a rebind. executeBindings later takes and clears that mask, reads the view
 * model, moves listeners onto its current observables, and writes texts, visibilities, checked
 * states and click handlers. Five fixed click listeners call back into _internalCallbackOnClick,
 * which calls showDialog with a number per row, and an inverse listener writes the abnormal
 * checkbox state back into the device. An included toolbar binding follows this one's
 * invalidation, pending state and lifecycle owner.
 */
package com.lorririx.battery.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;
import com.lorririx.battery.bean.DeviceInfo;
import com.lorririx.battery.model.setting.SettingViewModel;
import com.lorririx.battery.utils.MainUtil;
import com.lorririx.battery.view.ToolbarViewModel;
import com.lorririx.module_base.bean.ObservableString;
import com.lorririx.module_base.binding.view.ViewAdapter;
import com.lorririx.module_base.command.BindingCommand;

/**
 * Implements the callback listener interface so the click listeners built in the constructor can
 * call back into _internalCallbackOnClick with their source id.
 */
public class SettingActivityBindingImpl extends SettingActivityBinding implements com.lorririx.battery.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single included layout that mapBindings must place while it scans the
     * hierarchy.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 26 bound views; index 0 is the root layout that hosts the include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // The toolbar layout sits under view 0, and its binding lands at index 25, which the
        // constructor casts to LayoutToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {25},
            new int[] {com.lorririx.battery.R.layout.layout_toolbar});
        // No views are looked up by id alone; every view used here has an index in the bindings
        // array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.lorririx.battery.databinding.LayoutToolbarBinding toolbarBinding;
    /**
     * Root layout of the screen (index 0), which also hosts the included toolbar.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Shown or hidden together with mDeleteRl, using the same visibility that is derived from the
     * device and its MAC.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout batteryLayout;
    @NonNull
    private final android.widget.TextView dateText;
    @NonNull
    private final android.widget.LinearLayout voltageLayout;
    @NonNull
    private final android.widget.TextView voltageText;
    @NonNull
    private final android.widget.LinearLayout versionLayout;
    @NonNull
    private final android.widget.TextView firmwareVersionText;
    /**
     * mboundView16, mboundView17 and mboundView2 get click listeners whose clickable state follows
     * the password rule computed in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout passwordLayout;
    /**
     * mboundView19 gets its click listener once, on a full refresh, and that listener is never
     * gated by settingClickable.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView tempText;
    @NonNull
    private final android.widget.LinearLayout descriptionLayout;
    @NonNull
    private final android.widget.LinearLayout feedbackLayout;
    @NonNull
    private final android.widget.LinearLayout privateLayout;
    @NonNull
    private final android.widget.TextView nameText;
    /**
     * Unlike abnormalCheckBox, this checkbox has no inverse listener here, so this binding never
     * writes its checked state back into DeviceInfo.
     */
    @NonNull
    private final android.widget.CheckBox dailyCheckBox;
    @NonNull
    private final android.widget.LinearLayout dailyLayout;
    @NonNull
    private final android.widget.TextView dailyText;
    @NonNull
    private final android.widget.CheckBox abnormalCheckBox;
    @NonNull
    private final android.widget.LinearLayout abnormalLayout;
    @NonNull
    private final android.widget.TextView abnormalText;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Installed on abnormalCheckBox on a full refresh. When the box toggles, it copies isChecked()
     * into the current DeviceInfo's abnormalStatus.
     */
    private androidx.databinding.InverseBindingListener abnormalCheckBoxCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mCurrentDevice.get().abnormalStatus
            //         is abnormalCheckBox.checked
            boolean abnormalCheckBoxChecked = abnormalCheckBox.isChecked();
            // viewModel
            com.lorririx.battery.model.setting.SettingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel != null);
            // Each level is null-checked in turn; if the view model, the observable field or the
            // device is missing, the new checked state is dropped silently.
            if (viewModelJavaLangObjectNull) {
                // viewModel.mCurrentDevice
                androidx.databinding.ObservableField<com.lorririx.battery.bean.DeviceInfo> viewModelMCurrentDevice = viewModel.getMCurrentDevice();
                // viewModel.mCurrentDevice != null
                boolean viewModelMCurrentDeviceJavaLangObjectNull = (viewModelMCurrentDevice != null);
                if (viewModelMCurrentDeviceJavaLangObjectNull) {
                    // viewModel.mCurrentDevice.get()
                    com.lorririx.battery.bean.DeviceInfo viewModelMCurrentDeviceGet = viewModelMCurrentDevice.get();
                    // viewModel.mCurrentDevice.get() != null
                    boolean viewModelMCurrentDeviceGetJavaLangObjectNull = (viewModelMCurrentDeviceGet != null);
                    // Whether this write leads to a rebind depends on the setter's notification,
                    // because onChangeViewModelMCurrentDeviceGet reacts only to BR._all.
                    if (viewModelMCurrentDeviceGetJavaLangObjectNull) {
                        // setter for viewModel.mCurrentDevice.get().abnormalStatus
                        viewModelMCurrentDeviceGet.setAbnormalStatus(abnormalCheckBoxChecked);
                    }
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated hierarchy and fills a 26-slot array with the tagged views and
     * the included toolbar binding; the private constructor then picks them out by index.
     */
    public SettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private SettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots, ids 0 to 5, that updateRegistration and
        // onFieldChange use. bindings[24] becomes the superclass's mDeleteRl.
        super(bindingComponent, root, 6
            , (RelativeLayout) bindings[24]
            );
        // Each bound view's tag is cleared once mapBindings has used it to find the view.
        this.mDeleteRl.setTag(null);
        this.toolbarBinding = (com.lorririx.battery.databinding.LayoutToolbarBinding) bindings[25];
        // Registers the toolbar as a child binding so that it is tracked along with this one.
        setContainedBinding(this.toolbarBinding);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.batteryLayout = (android.widget.LinearLayout) bindings[10];
        this.batteryLayout.setTag(null);
        this.dateText = (android.widget.TextView) bindings[11];
        this.dateText.setTag(null);
        this.voltageLayout = (android.widget.LinearLayout) bindings[12];
        this.voltageLayout.setTag(null);
        this.voltageText = (android.widget.TextView) bindings[13];
        this.voltageText.setTag(null);
        this.versionLayout = (android.widget.LinearLayout) bindings[14];
        this.versionLayout.setTag(null);
        this.firmwareVersionText = (android.widget.TextView) bindings[15];
        this.firmwareVersionText.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.passwordLayout = (android.widget.LinearLayout) bindings[18];
        this.passwordLayout.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tempText = (android.widget.TextView) bindings[20];
        this.tempText.setTag(null);
        this.descriptionLayout = (android.widget.LinearLayout) bindings[21];
        this.descriptionLayout.setTag(null);
        this.feedbackLayout = (android.widget.LinearLayout) bindings[22];
        this.feedbackLayout.setTag(null);
        this.privateLayout = (android.widget.LinearLayout) bindings[23];
        this.privateLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.dailyCheckBox = (android.widget.CheckBox) bindings[4];
        this.dailyCheckBox.setTag(null);
        this.dailyLayout = (android.widget.LinearLayout) bindings[5];
        this.dailyLayout.setTag(null);
        this.dailyText = (android.widget.TextView) bindings[6];
        this.dailyText.setTag(null);
        this.abnormalCheckBox = (android.widget.CheckBox) bindings[7];
        this.abnormalCheckBox.setTag(null);
        this.abnormalLayout = (android.widget.LinearLayout) bindings[8];
        this.abnormalLayout.setTag(null);
        this.abnormalText = (android.widget.TextView) bindings[9];
        this.abnormalText.setTag(null);
        // Stores this binding on the root view so that it can be retrieved from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.lorririx.battery.generated.callback.OnClickListener(this, 2);
        // Each listener wraps this binding with its source id, the value that
        // _internalCallbackOnClick switches on; ids 1 to 5 stay fixed for the life of the binding.
        mCallback5 = new com.lorririx.battery.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.lorririx.battery.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.lorririx.battery.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.lorririx.battery.generated.callback.OnClickListener(this, 3);
        // Schedules the first full pass. mDirtyFlags starts at -1, and invalidateAll narrows it to
        // the single 0x80 bit, which every input mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so earlier bits are replaced; nothing is lost,
                // because 0x80 already selects every branch.
                mDirtyFlags = 0x80L;
        }
        // The toolbar is invalidated too, so that a full refresh reaches the included layout.
        toolbarBinding.invalidateAll();
        // Only schedules the pass; the views change later, in executeBindings, not during this
        // call.
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set here or the toolbar has its own; the
     * constructor's invalidateAll makes this true until the first pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Any other type passed under this id throws ClassCastException. A null value is
            // accepted and clears every view-model-derived value.
            setViewModel((com.lorririx.battery.model.setting.SettingViewModel) variable);
        }
        else {
            // Any id other than BR.viewModel is left unhandled and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.battery.model.setting.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 marks the view model as replaced. It is part of every input mask except the
            // listener-only 0x80 block, so it refreshes all data-driven views.
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding learn that its viewModel property changed. Listeners on the
        // old model's observables are moved later, by updateRegistration during the pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so both bindings share it.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so each cast
        // relies on that slot order: 0 DeviceInfo, 1 voltage, 2 the mCurrentDevice field, 3 date,
        // 4 firmwareVersion, 5 temp. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMCurrentDeviceGet((com.lorririx.battery.bean.DeviceInfo) object, fieldId);
            case 1 :
                return onChangeViewModelVoltage((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelMCurrentDevice((androidx.databinding.ObservableField<com.lorririx.battery.bean.DeviceInfo>) object, fieldId);
            case 3 :
                return onChangeViewModelDate((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelFirmwareVersion((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelTemp((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        // Slot ids outside 0 to 5 never cause a rebind.
        return false;
    }
    // field id 0 means the whole object changed
    private boolean onChangeViewModelMCurrentDeviceGet(com.lorririx.battery.bean.DeviceInfo ViewModelMCurrentDeviceGet, int fieldId) {
        // Only a whole-object notification on DeviceInfo sets bit 0x1; a property-specific
        // notification returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoltage(com.lorririx.module_base.bean.ObservableString ViewModelVoltage, int fieldId) {
        // Bit 0x2 reaches only the voltage text through mask 0xc2, so a voltage change does not
        // touch the device-driven views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCurrentDevice(androidx.databinding.ObservableField<com.lorririx.battery.bean.DeviceInfo> ViewModelMCurrentDevice, int fieldId) {
        // Bit 0x4 fires when mCurrentDevice is set to another DeviceInfo; the next pass re-reads
        // the device and moves slot 0's listener to the new object.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(com.lorririx.module_base.bean.ObservableString ViewModelDate, int fieldId) {
        // Date (0x8), firmwareVersion (0x10) and temp (0x20) each have their own bit and mask, so
        // one text updates without recomputing the others.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirmwareVersion(com.lorririx.module_base.bean.ObservableString ViewModelFirmwareVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemp(com.lorririx.module_base.bean.ObservableString ViewModelTemp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x20 match slots 0 to 5, 0x40 means a new view model and 0x80 a full refresh.
     * Higher bits are set only inside this method, to record which branch of each condition was
     * taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingViewModel viewModel = mViewModel;
        // GONE is the default: with no device, both the delete row and mboundView1 stay hidden.
        int mDeleteRlVisibility = View.GONE;
        int viewModelMCurrentDeviceHardVersion = 0;
        DeviceInfo viewModelMCurrentDeviceGet = null;
        boolean viewModelMCurrentDeviceDailyStatus = false;
        boolean viewModelMCurrentDeviceIsCheckPassword = false;
        int viewModelMCurrentDeviceAbnormal = 0;
        int viewModelMCurrentDeviceDaily = 0;
        boolean viewModelMCurrentDeviceGetJavaLangObjectNull = false;
        boolean viewModelMCurrentDeviceAbnormalEquals0 = false;
        boolean viewModelMCurrentDeviceDailyEquals0 = false;
        int voltageLayoutVisibility = 0;
        ToolbarViewModel viewModelToolbarViewModel = null;
        BindingCommand<Boolean> viewModelAbnormalCheckCommand = null;
        boolean viewModelMCurrentDeviceAbnormalStatus = false;
        String viewModelNameText = null;
        int dailyLayoutVisibility = 0;
        int abnormalLayoutVisibility = 0;
        BindingCommand<Void> viewModelVoltageCommand = null;
        BindingCommand<Void> viewModelAbnormalCommand = null;
        BindingCommand<Void> viewModelVersionCommand = null;
        BindingCommand<Boolean> viewModelDailyCheckCommand = null;
        BindingCommand<Void> viewModelPasswordCommand = null;
        BindingCommand<Void> viewModelBatteryCommand = null;
        BindingCommand<Void> viewModelDailyCommand = null;
        BindingCommand<Void> viewModelDescriptionCommand = null;
        BindingCommand<Void> viewModelPrivateCommand = null;
        BindingCommand<Void> viewModelFeedbackCommand = null;
        String viewModelTempGet = null;
        String viewModelFirmwareVersionGet = null;
        String viewModelVoltageGet = null;
        String viewModelDateGet = null;

        // 0xff covers every input bit; when none is set, all of the reads below are skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc2 is set by a full refresh, a new view model or a voltage change.
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableString viewModelVoltage = null;
                if (viewModel != null) {
                    // read viewModel.voltage
                    viewModelVoltage = viewModel.getVoltage();
                }
                // Moves slot 1's listener to the current voltage observable; passing null when the
                // view model has none removes the old listener.
                updateRegistration(1, viewModelVoltage);

                if (viewModelVoltage != null) {
                    // read viewModel.voltage.get()
                    viewModelVoltageGet = viewModelVoltage.get();
                }
            }
            // 0xc5 is set by a full refresh, a new view model, a new device in mCurrentDevice
            // (0x4) or a whole-device change (0x1); all device-driven views share this mask.
            if ((dirtyFlags & 0xc5L) != 0) {
                ObservableField<DeviceInfo> viewModelMCurrentDevice = null;
                if (viewModel != null) {
                    // read viewModel.mCurrentDevice
                    viewModelMCurrentDevice = viewModel.getMCurrentDevice();
                }
                updateRegistration(2, viewModelMCurrentDevice);

                if (viewModelMCurrentDevice != null) {
                    // read viewModel.mCurrentDevice.get()
                    viewModelMCurrentDeviceGet = viewModelMCurrentDevice.get();
                }
                // Slot 0 listens to the DeviceInfo object itself, so changes inside the device,
                // and not only its replacement, reach onChangeViewModelMCurrentDeviceGet.
                updateRegistration(0, viewModelMCurrentDeviceGet);

                // With no device, every field keeps its default of false or zero. The daily and
                // abnormal rows are then hidden and show the no-push text, the voltage row is
                // hidden, and settingClickable ends up true.
                if (viewModelMCurrentDeviceGet != null) {
                    viewModelMCurrentDeviceDailyStatus = viewModelMCurrentDeviceGet.isDailyStatus();
                    viewModelMCurrentDeviceIsCheckPassword = viewModelMCurrentDeviceGet.isCheckPassword();
                    viewModelMCurrentDeviceAbnormal = viewModelMCurrentDeviceGet.getAbnormal();
                    viewModelMCurrentDeviceHardVersion = viewModelMCurrentDeviceGet.getHardVersion();
                    viewModelMCurrentDeviceDaily = viewModelMCurrentDeviceGet.getDaily();
                    viewModelMCurrentDeviceAbnormalStatus = viewModelMCurrentDeviceGet.isAbnormalStatus();
                }
                // These pairs record branches: 0x80000/0x40000 for dailyStatus true/false,
                // 0x2000000/0x1000000 for isCheckPassword, and 0x2000/0x1000 for abnormalStatus.
                if ((dirtyFlags & 0xc5L) != 0) {
                    if (viewModelMCurrentDeviceDailyStatus) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xc5L) != 0) {
                    if (viewModelMCurrentDeviceIsCheckPassword) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xc5L) != 0) {
                    if (viewModelMCurrentDeviceAbnormalStatus) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.mCurrentDevice.get() == null
                viewModelMCurrentDeviceGetJavaLangObjectNull = (viewModelMCurrentDeviceGet) == (null);
                // read MainUtil.setName(viewModel.mCurrentDevice.get())
                viewModelNameText = MainUtil.setName(viewModelMCurrentDeviceGet);
                // 0x200 marks no device and 0x100 a device; only 0x100 leads to the MAC check
                // further down.
                if ((dirtyFlags & 0xc5L) != 0) {
                    if (viewModelMCurrentDeviceGetJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.mCurrentDevice.get().dailyStatus ? View.VISIBLE : View.GONE
                dailyLayoutVisibility = ((viewModelMCurrentDeviceDailyStatus) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.mCurrentDevice.get().abnormal == 0
                viewModelMCurrentDeviceAbnormalEquals0 = (viewModelMCurrentDeviceAbnormal) == (0);
                // read viewModel.mCurrentDevice.get().hardVersion >= 1
                boolean viewModelMCurrentDeviceHardVersionAtLeast1 = (viewModelMCurrentDeviceHardVersion) >= (1);
                // read viewModel.mCurrentDevice.get().daily == 0
                viewModelMCurrentDeviceDailyEquals0 = (viewModelMCurrentDeviceDaily) == (0);
                // read viewModel.mCurrentDevice.get().abnormalStatus ? View.VISIBLE : View.GONE
                abnormalLayoutVisibility = ((viewModelMCurrentDeviceAbnormalStatus) ? (View.VISIBLE) : (View.GONE));
                // 0x200000 marks abnormal == 0, and 0x100000 a non-zero count, which selects the
                // formatted hint.
                if ((dirtyFlags & 0xc5L) != 0) {
                    if (viewModelMCurrentDeviceAbnormalEquals0) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // The voltage row is visible only when hardVersion is 1 or more; 0x800000/0x400000
                // record the branch, and hardVersion 0 hides the row.
                if ((dirtyFlags & 0xc5L) != 0) {
                    if (viewModelMCurrentDeviceHardVersionAtLeast1) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // 0x20000 marks daily == 0 and 0x10000 a non-zero count; for example, daily = 3
                // sets 0x10000, so the hint is later formatted with 3.
                if ((dirtyFlags & 0xc5L) != 0) {
                    if (viewModelMCurrentDeviceDailyEquals0) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read viewModel.mCurrentDevice.get().hardVersion >= 1 ? View.VISIBLE : View.GONE
                voltageLayoutVisibility = ((viewModelMCurrentDeviceHardVersionAtLeast1) ? (View.VISIBLE) : (View.GONE));
            }
            // Commands and the toolbar view model are read only for a new view model or a full
            // refresh, so a command replaced inside the same view model is not picked up until
            // setViewModel or invalidateAll runs again.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelVoltageCommand = viewModel.getVoltageCommand();
                viewModelAbnormalCommand = viewModel.getAbnormalCommand();
                viewModelVersionCommand = viewModel.getVersionCommand();
                viewModelDailyCheckCommand = viewModel.getDailyCheckCommand();
                viewModelPasswordCommand = viewModel.getPasswordCommand();
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
                viewModelAbnormalCheckCommand = viewModel.getAbnormalCheckCommand();
                viewModelBatteryCommand = viewModel.getBatteryCommand();
                viewModelDailyCommand = viewModel.getDailyCommand();
                viewModelDescriptionCommand = viewModel.getDescriptionCommand();
                viewModelPrivateCommand = viewModel.getPrivateCommand();
                viewModelFeedbackCommand = viewModel.getFeedbackCommand();
            }
            // Date, firmware version and temperature follow the voltage pattern: read the
            // observable, move its slot listener, then read its string, which stays null if either
            // is missing.
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableString viewModelDate = null;
                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                }
                updateRegistration(3, viewModelDate);

                if (viewModelDate != null) {
                    // read viewModel.date.get()
                    viewModelDateGet = viewModelDate.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableString viewModelFirmwareVersion = null;
                if (viewModel != null) {
                    // read viewModel.firmwareVersion
                    viewModelFirmwareVersion = viewModel.getFirmwareVersion();
                }
                updateRegistration(4, viewModelFirmwareVersion);

                if (viewModelFirmwareVersion != null) {
                    // read viewModel.firmwareVersion.get()
                    viewModelFirmwareVersionGet = viewModelFirmwareVersion.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableString viewModelTemp = null;
                if (viewModel != null) {
                    // read viewModel.temp
                    viewModelTemp = viewModel.getTemp();
                }
                updateRegistration(5, viewModelTemp);

                if (viewModelTemp != null) {
                    // read viewModel.temp.get()
                    viewModelTempGet = viewModelTemp.get();
                }
            }
        }
        int viewModelMCurrentDeviceMacVisibility = 0;
        // Runs only when a device exists (0x100). A null or empty MAC gives GONE, and any
        // non-empty MAC gives VISIBLE.
        if ((dirtyFlags & 0x100L) != 0) {
            // read TextUtils.isEmpty(viewModel.mCurrentDevice.get().mac)
            boolean textUtilsIsEmptyViewModelMCurrentDeviceMac = TextUtils.isEmpty(viewModelMCurrentDeviceGet != null ? viewModelMCurrentDeviceGet.getMac() : null);
            if ((dirtyFlags & 0x100L) != 0) {
                if (textUtilsIsEmptyViewModelMCurrentDeviceMac) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read TextUtils.isEmpty(viewModel.mCurrentDevice.get().mac) ? View.GONE : View.VISIBLE
            viewModelMCurrentDeviceMacVisibility = ((textUtilsIsEmptyViewModelMCurrentDeviceMac) ? (View.GONE) : (View.VISIBLE));
        }
        String viewModelAbnormalText = null;
        // Reached only for a non-zero abnormal count (0x100000); the count fills the hint
        // resource's placeholder.
        if ((dirtyFlags & 0x100000L) != 0) {
            viewModelAbnormalText = String.format(abnormalText.getResources().getString(R.string.daily_notification_hint),
                    Integer.valueOf(viewModelMCurrentDeviceAbnormal));
        }
        String viewModelDailyText = null;
        // For daily = 3, the hint is formatted with 3; for daily = 0, this stays null and the
        // no-push text is set below.
        if ((dirtyFlags & 0x10000L) != 0) {
            viewModelDailyText = String.format(dailyText.getResources().getString(R.string.daily_notification_hint),
                    Integer.valueOf(viewModelMCurrentDeviceDaily));
        }
        boolean viewModelMCurrentDeviceIsPassword = false;
        // isPassword is read only when the device requires a password check (0x2000000); otherwise
        // it stays false.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (viewModelMCurrentDeviceGet != null) {
                // read viewModel.mCurrentDevice.get().isPassword()
                viewModelMCurrentDeviceIsPassword = viewModelMCurrentDeviceGet.isPassword();
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (viewModelMCurrentDeviceIsPassword) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // entries are clickable unless a password check is required and not passed
        boolean settingClickable = false;
        // Decisions that combine earlier results are made here, after both rounds of branch bits
        // have been set.
        if ((dirtyFlags & 0xc5L) != 0) {
            if (!viewModelMCurrentDeviceGetJavaLangObjectNull) {
                // With a device, the delete row follows the MAC result; without one, it keeps
                // GONE.
                mDeleteRlVisibility = viewModelMCurrentDeviceMacVisibility;
            }
            if (viewModelMCurrentDeviceDailyEquals0) {
                // A zero count takes the no-push string; since the formatted hint is only built
                // for non-zero counts, each row ends with exactly one of the two texts.
                viewModelDailyText = String.format(dailyText.getResources().getString(R.string.no_push));
            }
            if (viewModelMCurrentDeviceAbnormalEquals0) {
                viewModelAbnormalText = String.format(abnormalText.getResources().getString(R.string.no_push));
            }
            // Cases: with no check required, the result is true; with a check required and
            // isPassword true, it is true; with a check required and isPassword false, it is
            // false.
            settingClickable = viewModelMCurrentDeviceIsCheckPassword ? viewModelMCurrentDeviceIsPassword : true;
        }
        // Listeners that never change are attached only on a full refresh (0x80), such as the
        // first pass after the constructor; a new view model alone does not re-attach them.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mDeleteRl.setOnClickListener(mCallback5);
            this.mboundView19.setOnClickListener(mCallback4);
            // Only the inverse listener is installed, with no plain change listener, so user
            // toggles flow into DeviceInfo.abnormalStatus.
            CompoundButtonBindingAdapter.setListeners(this.abnormalCheckBox, (CompoundButton.OnCheckedChangeListener) null, abnormalCheckBoxCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xc5L) != 0) {
            this.mDeleteRl.setVisibility(mDeleteRlVisibility);
            this.mboundView1.setVisibility(mDeleteRlVisibility);
            this.voltageLayout.setVisibility(voltageLayoutVisibility);
            // These three rows take both their listener and their clickable flag from
            // settingClickable, so an unmet password check leaves them unresponsive.
            ViewBindingAdapter.setOnClick(this.mboundView16, mCallback2, settingClickable);
            ViewBindingAdapter.setOnClick(this.mboundView17, mCallback3, settingClickable);
            ViewBindingAdapter.setOnClick(this.mboundView2, mCallback1, settingClickable);
            // MainUtil.setName receives the device, which may be null, and its result is shown as
            // the name.
            TextViewBindingAdapter.setText(this.nameText, viewModelNameText);
            CompoundButtonBindingAdapter.setChecked(this.dailyCheckBox, viewModelMCurrentDeviceDailyStatus);
            // The checkboxes follow settingClickable as well, so they cannot be toggled while the
            // password check is unmet.
            this.dailyCheckBox.setClickable(settingClickable);
            this.dailyLayout.setVisibility(dailyLayoutVisibility);
            TextViewBindingAdapter.setText(this.dailyText, viewModelDailyText);
            CompoundButtonBindingAdapter.setChecked(this.abnormalCheckBox, viewModelMCurrentDeviceAbnormalStatus);
            this.abnormalCheckBox.setClickable(settingClickable);
            this.abnormalLayout.setVisibility(abnormalLayoutVisibility);
            TextViewBindingAdapter.setText(this.abnormalText, viewModelAbnormalText);
        }
        // Pairs each row with its command. A null view model passes null commands and a null
        // toolbar view model.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.toolbarBinding.setToolbarViewModel(viewModelToolbarViewModel);
            ViewAdapter.onClickCommand(this.batteryLayout, viewModelBatteryCommand);
            ViewAdapter.onClickCommand(this.voltageLayout, viewModelVoltageCommand);
            ViewAdapter.onClickCommand(this.versionLayout, viewModelVersionCommand);
            ViewAdapter.onClickCommand(this.passwordLayout, viewModelPasswordCommand);
            ViewAdapter.onClickCommand(this.descriptionLayout, viewModelDescriptionCommand);
            ViewAdapter.onClickCommand(this.feedbackLayout, viewModelFeedbackCommand);
            ViewAdapter.onClickCommand(this.privateLayout, viewModelPrivateCommand);
            com.lorririx.module_base.binding.checkbox.ViewAdapter.setCheckedChanged(this.dailyCheckBox, viewModelDailyCheckCommand);
            ViewAdapter.onClickCommand(this.dailyLayout, viewModelDailyCommand);
            com.lorririx.module_base.binding.checkbox.ViewAdapter.setCheckedChanged(this.abnormalCheckBox, viewModelAbnormalCheckCommand);
            ViewAdapter.onClickCommand(this.abnormalLayout, viewModelAbnormalCommand);
        }
        // After onClickCommand: its setOnClickListener makes a view clickable again.
        if ((dirtyFlags & 0xc5L) != 0) {
            // 0xc5 contains both bits of 0xc0, so this block runs whenever the command block above
            // runs, and the password rule is reapplied after the commands are attached.
            this.batteryLayout.setClickable(settingClickable);
            this.voltageLayout.setClickable(settingClickable);
            this.versionLayout.setClickable(settingClickable);
            this.passwordLayout.setClickable(settingClickable);
            this.dailyLayout.setClickable(settingClickable);
            this.abnormalLayout.setClickable(settingClickable);
        }
        // Each text has its own mask; for example, a temp change (0x20) updates only tempText.
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, viewModelDateGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.voltageText, viewModelVoltageGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.firmwareVersionText, viewModelFirmwareVersionGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.tempText, viewModelTempGet);
        }
        // Runs the toolbar's pending bindings as part of this pass, after its view model has been
        // set above.
        executeBindingsOn(toolbarBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1 is on mboundView2, 2 on mboundView16, 3 on
        // mboundView17, 4 on mboundView19 and 5 on mDeleteRl. Each case reads mViewModel once into
        // a local, calls showDialog with its own argument, and does nothing when no view model is
        // set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.battery.model.setting.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.showDialog(4)
                    viewModel.showDialog(4);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.battery.model.setting.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // viewModel.showDialog(3)
                    viewModel.showDialog(3);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.battery.model.setting.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    // viewModel.showDialog(2)
                    viewModel.showDialog(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.battery.model.setting.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {
                    // viewModel.showDialog(5)
                    viewModel.showDialog(5);
                }
                break;
            }
            // Click on mDeleteRl, a row that is visible only when the device has a non-empty MAC.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.battery.model.setting.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull4 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull4) {
                    // viewModel.showDialog(1)
                    viewModel.showDialog(1);
                }
                break;
            }
        }
    }
}
