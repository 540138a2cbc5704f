/*
 * Keeps the page 3 views in step with seven observable values of a ChargeViewModel and with its
 * two click commands. Changes arrive in two ways. setViewModel sets bit 0x80, and the listeners
 * registered through updateRegistration call onFieldChange, which sets one bit per observable in
 * mDirtyFlags; both paths lead to a rebind request. executeBindings then takes and clears the
 * flags, re-reads only the values whose masks match, and pushes them into the matching views. Bit
 * 0x100, set by invalidateAll, is inside every mask, so it forces a full pass.
 */
package com.lorririx.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;

public class DetailFragmentChargePage3BindingImpl extends DetailFragmentChargePage3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTimeIv, 10);
        sViewsWithIds.put(R.id.charging_test_explanation_third_idle_tv, 11);
        sViewsWithIds.put(R.id.charging_test_explanation_third_idle_rl, 12);
        sViewsWithIds.put(R.id.charging_test_explanation_third_high_tv, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DetailFragmentChargePage3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots are used: the root at 0, nine tagged views at 1 to 9, and four id-only
        // views at 10 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DetailFragmentChargePage3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven tracked fields match registration slots 0 to 6 in executeBindings and the
        // cases in onFieldChange. The casts pick slots by view, so for example bindings[9] becomes
        // mAgainTv and bindings[10] becomes mTimeIv.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // Tags are cleared only on the root and on the nine views that executeBindings writes to.
        this.mAgainTv.setTag(null);
        this.mChargingStatusTv.setTag(null);
        this.mExplanationIv.setTag(null);
        this.mHighStatusIv.setTag(null);
        this.mHighStatusTv.setTag(null);
        this.mHighValueTv.setTag(null);
        this.mIdleStatusIv.setTag(null);
        this.mIdleStatusTv.setTag(null);
        this.mIdleValueTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call comes last so every field above is assigned before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is not one of the mapped flags, but it sits inside 0x1ff and inside every
                // per-view mask. One call therefore refreshes all views and re-registers all seven
                // observables.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value until
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, so the caller can tell the variable
        // was not accepted; a value of the wrong type would fail the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.battery.model.detail.charge.ChargeViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.battery.model.detail.charge.ChargeViewModel ViewModel) {
        // The reference is stored before the flag is set, so the pass triggered by this call reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every mask in executeBindings, so swapping the model re-reads
            // all seven observables and both commands. notifyPropertyChanged then tells this
            // binding's own observers that viewModel changed.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was given to updateRegistration. An unknown slot
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIdleSpeedStatu((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelHighSpeed((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelHighSpeedIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelIdleSpeedIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelHighSpeedStatu((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelSpeedStatu((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelIdleSpeed((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIdleSpeedStatu(com.lorririx.module_base.bean.ObservableString ViewModelIdleSpeedStatu, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1, which drives mIdleStatusTv. A change
        // reported under a specific field id returns false and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHighSpeed(com.lorririx.module_base.bean.ObservableString ViewModelHighSpeed, int fieldId) {
        // Slot 1 marks 0x2, which drives only mHighValueTv.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHighSpeedIcon(androidx.databinding.ObservableInt ViewModelHighSpeedIcon, int fieldId) {
        // Slot 2 marks 0x4, which drives only the image of mHighStatusIv.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdleSpeedIcon(androidx.databinding.ObservableInt ViewModelIdleSpeedIcon, int fieldId) {
        // Slot 3 marks 0x8, which drives only the image of mIdleStatusIv.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHighSpeedStatu(com.lorririx.module_base.bean.ObservableString ViewModelHighSpeedStatu, int fieldId) {
        // Slot 4 marks 0x10, which drives only mHighStatusTv.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeedStatu(com.lorririx.module_base.bean.ObservableString ViewModelSpeedStatu, int fieldId) {
        // Slot 5 marks 0x20, which drives only mChargingStatusTv.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdleSpeed(com.lorririx.module_base.bean.ObservableString ViewModelIdleSpeed, int fieldId) {
        // Slot 6 marks 0x40, which drives only mIdleValueTv.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or 0, so with a null model the views receive null text,
        // resource id 0 and null commands.
        java.lang.String viewModelHighSpeedStatuGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelIdleSpeed = null;
        int viewModelHighSpeedIconGet = 0;
        java.lang.String viewModelSpeedStatuGet = null;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelDescriptionCommand = null;
        java.lang.String viewModelHighSpeedGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelHighSpeedStatu = null;
        java.lang.String viewModelIdleSpeedGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelSpeedStatu = null;
        com.lorririx.module_base.bean.ObservableString viewModelIdleSpeedStatu = null;
        java.lang.String viewModelIdleSpeedStatuGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelHighSpeed = null;
        androidx.databinding.ObservableInt viewModelHighSpeedIcon = null;
        androidx.databinding.ObservableInt viewModelIdleSpeedIcon = null;
        int viewModelIdleSpeedIconGet = 0;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelAgainCommand = null;
        com.lorririx.battery.model.detail.charge.ChargeViewModel viewModel = mViewModel;

        // 0x1ff covers the eight mapped bits plus 0x100. Each inner mask is 0x180 plus one field
        // bit, so a field change refreshes a single value, while a model swap or invalidateAll
        // refreshes all of them.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: a change to idleSpeedStatu sets 0x1. Since 0x1 & 0x181 is nonzero, only
            // this block and the matching setText on mIdleStatusTv run.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idleSpeedStatu
                        viewModelIdleSpeedStatu = viewModel.getIdleSpeedStatu();
                    }
                    // Registering slot 0 replaces any listener on a previous observable and drops
                    // it when the value is null, so the binding follows the model's current
                    // object.
                    updateRegistration(0, viewModelIdleSpeedStatu);


                    if (viewModelIdleSpeedStatu != null) {
                        // read viewModel.idleSpeedStatu.get()
                        viewModelIdleSpeedStatuGet = viewModelIdleSpeedStatu.get();
                    }
            }
            // The commands are plain references, not observables, so they are re-read only when
            // the model changes or after invalidateAll.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.againCommand
                        viewModelAgainCommand = viewModel.getAgainCommand();
                        // read viewModel.descriptionCommand
                        viewModelDescriptionCommand = viewModel.getDescriptionCommand();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.highSpeed
                        viewModelHighSpeed = viewModel.getHighSpeed();
                    }
                    // These slot numbers must match the cases in onFieldChange; a mismatch would
                    // send change callbacks to the wrong bit.
                    updateRegistration(1, viewModelHighSpeed);


                    if (viewModelHighSpeed != null) {
                        // read viewModel.highSpeed.get()
                        viewModelHighSpeedGet = viewModelHighSpeed.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.highSpeedIcon
                        viewModelHighSpeedIcon = viewModel.getHighSpeedIcon();
                    }
                    // If the model or the ObservableInt is null, the resource id stays 0, and that
                    // is what setRes receives.
                    updateRegistration(2, viewModelHighSpeedIcon);


                    if (viewModelHighSpeedIcon != null) {
                        // read viewModel.highSpeedIcon.get()
                        viewModelHighSpeedIconGet = viewModelHighSpeedIcon.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idleSpeedIcon
                        viewModelIdleSpeedIcon = viewModel.getIdleSpeedIcon();
                    }
                    updateRegistration(3, viewModelIdleSpeedIcon);


                    if (viewModelIdleSpeedIcon != null) {
                        // read viewModel.idleSpeedIcon.get()
                        viewModelIdleSpeedIconGet = viewModelIdleSpeedIcon.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.highSpeedStatu
                        viewModelHighSpeedStatu = viewModel.getHighSpeedStatu();
                    }
                    updateRegistration(4, viewModelHighSpeedStatu);


                    if (viewModelHighSpeedStatu != null) {
                        // read viewModel.highSpeedStatu.get()
                        viewModelHighSpeedStatuGet = viewModelHighSpeedStatu.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.speedStatu
                        viewModelSpeedStatu = viewModel.getSpeedStatu();
                    }
                    updateRegistration(5, viewModelSpeedStatu);


                    if (viewModelSpeedStatu != null) {
                        // read viewModel.speedStatu.get()
                        viewModelSpeedStatuGet = viewModelSpeedStatu.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idleSpeed
                        viewModelIdleSpeed = viewModel.getIdleSpeed();
                    }
                    updateRegistration(6, viewModelIdleSpeed);


                    if (viewModelIdleSpeed != null) {
                        // read viewModel.idleSpeed.get()
                        viewModelIdleSpeedGet = viewModelIdleSpeed.get();
                    }
            }
        }
        // Both click commands are bound in one step because they share the 0x180 mask.
        if ((dirtyFlags & 0x180L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mAgainTv, viewModelAgainCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mExplanationIv, viewModelDescriptionCommand);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Writes happen in a second phase after all reads, so every view in this pass gets
            // values taken under the same snapshot of flags.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mChargingStatusTv, viewModelSpeedStatuGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The image id comes from the ObservableInt in slot 2; the same mask, 0x184, gated its
            // read above.
            com.lorririx.module_base.binding.image.ViewAdapter.setRes(this.mHighStatusIv, viewModelHighSpeedIconGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mHighStatusTv, viewModelHighSpeedStatuGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mHighValueTv, viewModelHighSpeedGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            com.lorririx.module_base.binding.image.ViewAdapter.setRes(this.mIdleStatusIv, viewModelIdleSpeedIconGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mIdleStatusTv, viewModelIdleSpeedStatuGet);
        }
        // The idle value text follows slot 6. Under mask 0x1c0 it updates on an idleSpeed change,
        // a model swap or invalidateAll.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mIdleValueTv, viewModelIdleSpeedGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.idleSpeedStatu
        flag 1 (0x2L): viewModel.highSpeed
        flag 2 (0x4L): viewModel.highSpeedIcon
        flag 3 (0x8L): viewModel.idleSpeedIcon
        flag 4 (0x10L): viewModel.highSpeedStatu
        flag 5 (0x20L): viewModel.speedStatu
        flag 6 (0x40L): viewModel.idleSpeed
        flag 7 (0x80L): viewModel
    */
}
