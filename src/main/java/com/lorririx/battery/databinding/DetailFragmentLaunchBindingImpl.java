/*
 * Keeps the launch layout's views in step with a LaunchViewModel. Nine observables of the view
 * model are registered under local ids 0 to 8, and a change on any of them sets one bit in
 * mDirtyFlags. executeBindings later rereads only the marked values and pushes them into text
 * views, an image, the chart view and a click handler. setViewModel and invalidateAll only set
 * bits and request a rebind, so several changes made before the next pass are handled in one
 * executeBindings run.
 */
package com.lorririx.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;

/**
 * The view fields used here, such as mChartView and mHintTv, and the mViewModel slot are inherited
 * from DetailFragmentLaunchBinding; this class adds the dirty-flag bookkeeping and the two views
 * the parent does not expose.
 */
public class DetailFragmentLaunchBindingImpl extends DetailFragmentLaunchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by tag get fixed slots 8, 9 and 10 of the bindings array,
        // which leaves slots 0 to 7 for the tagged views cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center_iv, 8);
        sViewsWithIds.put(R.id.starting_test_name_ly, 9);
        sViewsWithIds.put(R.id.mNameTv, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public DetailFragmentLaunchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, slots 0 to 10, matching the highest index read in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DetailFragmentLaunchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of local observable ids, 0 through 8, used by updateRegistration and
        // onFieldChange. The array slots go in the parent's parameter order, not index order (8,
        // 7, 4, 5, 10, 1, 3, 6, 9), so a change to either side must keep the two in step.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[8]
            , (com.lorririx.battery.view.StartingTestView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Each view located through its tag has the tag cleared once it is held here; the by-id
        // views in slots 8 to 10 are left as they are.
        this.mChartView.setTag(null);
        this.mExplanationIv.setTag(null);
        this.mHintTv.setTag(null);
        this.mTimeTv.setTag(null);
        this.mVoltagePointIv.setTag(null);
        this.mVoltageTv.setTag(null);
        // Slot 0 is the root LinearLayout and slot 2 the ImageView that later receives the bg
        // value; both stay private to this class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first rebind it requests finds all views
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x400 is part of every mask in executeBindings, so
                // the next pass rereads and reapplies everything; for example 0x400 & 0x601 =
                // 0x400, which is nonzero, so the animation block runs.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is also true right after construction begins, because the field initialiser
            // sets every bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the value was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.battery.model.detail.launch.LaunchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.battery.model.detail.launch.LaunchViewModel ViewModel) {
        // Only the flag update is locked; the field itself is written before it. Bit 0x200 is in
        // every apply mask, so a new view model refreshes every view; a null one makes
        // executeBindings pass null, 0 or false to each view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the id that was given to updateRegistration in executeBindings, and each
     * case casts the object back to the type registered under that id. Ids map to bits in order,
     * so id 6 (the DeviceInfo itself) sets 0x40 and id 7 (datas) sets 0x80. An unknown id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnimation((androidx.databinding.ObservableField<android.view.animation.Animation>) object, fieldId);
            case 1 :
                return onChangeViewModelHint((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelVoltage((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelTime((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelStatuColor((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelMCurrentDevice((androidx.databinding.ObservableField<com.lorririx.battery.bean.DeviceInfo>) object, fieldId);
            case 6 :
                return onChangeViewModelMCurrentDeviceGet((com.lorririx.battery.bean.DeviceInfo) object, fieldId);
            case 7 :
                return onChangeViewModelDatas((androidx.databinding.ObservableField<java.util.List<java.lang.Integer>>) object, fieldId);
            case 8 :
                return onChangeViewModelBg((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below has this shape: only the _all field id sets the bit and returns true;
     * any other fieldId leaves the flags unchanged and returns false.
     */
    private boolean onChangeViewModelAnimation(androidx.databinding.ObservableField<android.view.animation.Animation> ViewModelAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(com.lorririx.module_base.bean.ObservableString ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoltage(com.lorririx.module_base.bean.ObservableString ViewModelVoltage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(com.lorririx.module_base.bean.ObservableString ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatuColor(androidx.databinding.ObservableInt ViewModelStatuColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCurrentDevice(androidx.databinding.ObservableField<com.lorririx.battery.bean.DeviceInfo> ViewModelMCurrentDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDatas(androidx.databinding.ObservableField<java.util.List<java.lang.Integer>> ViewModelDatas, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Watches the DeviceInfo object held by mCurrentDevice, not the field, so a change reported by
     * the device itself also refreshes the chart through bit 0x40.
     */
    private boolean onChangeViewModelMCurrentDeviceGet(com.lorririx.battery.bean.DeviceInfo ViewModelMCurrentDeviceGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBg(androidx.databinding.ObservableInt ViewModelBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared together under the lock. A change that arrives while the
        // views are being set marks fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reaches the views when the view model or one of its observables
        // is null. For example, a null statuColor leaves 0, which as an ARGB color gives fully
        // transparent text.
        java.lang.String viewModelHintGet = null;
        java.lang.String viewModelVoltageGet = null;
        java.lang.String viewModelTimeGet = null;
        com.lorririx.battery.bean.DeviceInfo viewModelMCurrentDeviceGet = null;
        boolean viewModelMCurrentDeviceGetIs24 = false;
        android.view.animation.Animation viewModelAnimationGet = null;
        java.util.List<java.lang.Integer> viewModelDatasGet = null;
        com.lorririx.battery.model.detail.launch.LaunchViewModel viewModel = mViewModel;
        boolean viewModelMCurrentDeviceGetIsMtu = false;
        int viewModelStatuColorGet = 0;
        androidx.databinding.ObservableField<com.lorririx.battery.bean.DeviceInfo> viewModelMCurrentDevice = null;
        androidx.databinding.ObservableField<java.util.List<java.lang.Integer>> viewModelDatas = null;
        int viewModelBgGet = 0;
        androidx.databinding.ObservableInt viewModelStatuColor = null;
        com.lorririx.module_base.command.BindingCommand viewModelDescriptionCommand = null;
        androidx.databinding.ObservableInt viewModelBg = null;
        androidx.databinding.ObservableField<android.view.animation.Animation> viewModelAnimation = null;
        com.lorririx.module_base.bean.ObservableString viewModelHint = null;
        com.lorririx.module_base.bean.ObservableString viewModelVoltage = null;
        com.lorririx.module_base.bean.ObservableString viewModelTime = null;

        // 0x7ff covers all eleven bits, 0 to 10, and every mask below is a subset of it, so with
        // no bit set nothing is read or applied.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each read block runs when its own bit, the view-model bit 0x200 or the invalidate
            // bit 0x400 is set: 0x601 = 0x400 | 0x200 | 0x1.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.animation
                        viewModelAnimation = viewModel.getAnimation();
                    }
                    // The registration is made even when the observable is null, so id 0 always
                    // follows the view model's current animation field before its value is read.
                    updateRegistration(0, viewModelAnimation);


                    if (viewModelAnimation != null) {
                        // read viewModel.animation.get()
                        viewModelAnimationGet = viewModelAnimation.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.getHint();
                    }
                    updateRegistration(1, viewModelHint);


                    if (viewModelHint != null) {
                        // read viewModel.hint.get()
                        viewModelHintGet = viewModelHint.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voltage
                        viewModelVoltage = viewModel.getVoltage();
                    }
                    updateRegistration(2, viewModelVoltage);


                    if (viewModelVoltage != null) {
                        // read viewModel.voltage.get()
                        viewModelVoltageGet = viewModelVoltage.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.getTime();
                    }
                    updateRegistration(3, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
            // 0x600 carries no field bit because the description command is not observed; it is
            // reread only when the view model is set or everything is invalidated.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDescriptionCommand()
                        viewModelDescriptionCommand = viewModel.getDescriptionCommand();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statuColor
                        viewModelStatuColor = viewModel.getStatuColor();
                    }
                    updateRegistration(4, viewModelStatuColor);


                    if (viewModelStatuColor != null) {
                        // read viewModel.statuColor.get()
                        viewModelStatuColorGet = viewModelStatuColor.get();
                    }
            }
            // 0x6e0 joins bits 0x20, 0x40 and 0x80 with 0x200 and 0x400. The chart takes datas and
            // both device flags in one call, so a change to any of the three rereads all of them.
            if ((dirtyFlags & 0x6e0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mCurrentDevice
                        viewModelMCurrentDevice = viewModel.getMCurrentDevice();
                        // read viewModel.datas
                        viewModelDatas = viewModel.getDatas();
                    }
                    updateRegistration(5, viewModelMCurrentDevice);
                    updateRegistration(7, viewModelDatas);


                    if (viewModelMCurrentDevice != null) {
                        // read viewModel.mCurrentDevice.get()
                        viewModelMCurrentDeviceGet = viewModelMCurrentDevice.get();
                    }
                    // The registration comes after the get(), so id 6 moves to whichever
                    // DeviceInfo mCurrentDevice holds now.
                    updateRegistration(6, viewModelMCurrentDeviceGet);


                    if (viewModelDatas != null) {
                        // read viewModel.datas.get()
                        viewModelDatasGet = viewModelDatas.get();
                    }


                    // With no current device, both flags stay false when they are handed to the
                    // chart.
                    if (viewModelMCurrentDeviceGet != null) {
                        // read viewModel.mCurrentDevice.get().mtu
                        viewModelMCurrentDeviceGetIsMtu = viewModelMCurrentDeviceGet.isMtu();
                        // read viewModel.mCurrentDevice.get().is24
                        viewModelMCurrentDeviceGetIs24 = viewModelMCurrentDeviceGet.isIs24();
                    }
            }
            // 0x700 = 0x400 | 0x200 | 0x100, so the bg value is reread only for its own change, a
            // new view model or a full invalidate.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bg
                        viewModelBg = viewModel.getBg();
                    }
                    updateRegistration(8, viewModelBg);


                    if (viewModelBg != null) {
                        // read viewModel.bg.get()
                        viewModelBgGet = viewModelBg.get();
                    }
            }
        }
        // The apply phase uses the same masks as the reads, so each view is set only from values
        // read in this pass, and a view whose inputs are unmarked is not touched.
        if ((dirtyFlags & 0x6e0L) != 0) {
            com.lorririx.battery.binding.startingtestview.ViewAdapter.setStartingTestView(this.mChartView, viewModelDatasGet, viewModelMCurrentDeviceGetIsMtu, viewModelMCurrentDeviceGetIs24);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mExplanationIv, viewModelDescriptionCommand);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mHintTv, viewModelHintGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // The hint and voltage text share one color value, so the two always change color
            // together.
            this.mHintTv.setTextColor(viewModelStatuColorGet);
            this.mVoltageTv.setTextColor(viewModelStatuColorGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTimeTv, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            com.lorririx.module_base.binding.view.ViewAdapter.setAnimal(this.mVoltagePointIv, viewModelAnimationGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mVoltageTv, viewModelVoltageGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // The bg int goes to the slot-2 image and is 0 when the view model or its bg field is
            // null.
            com.lorririx.module_base.binding.image.ViewAdapter.setRes(this.mboundView2, viewModelBgGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.animation
        flag 1 (0x2L): viewModel.hint
        flag 2 (0x4L): viewModel.voltage
        flag 3 (0x8L): viewModel.time
        flag 4 (0x10L): viewModel.statuColor
        flag 5 (0x20L): viewModel.mCurrentDevice
        flag 6 (0x40L): viewModel.mCurrentDevice.get()
        flag 7 (0x80L): viewModel.datas
        flag 8 (0x100L): viewModel.bg
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
