/*
 * Fills the modify-time binding: the replace-time and used-time texts follow the view model's
 * observable time and hint strings, the change and clear views run its modify and clear commands,
 * and the toolbar model goes to the included toolbar binding. Dirty bits (mapped at the end of the
 * class) record what changed. executeBindings re-reads only the values whose bits are set and then
 * runs the toolbar binding in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all pass on to the toolbar, so it stays in step with this binding.
 */
package com.lorririx.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;

public class ModifyTimeActivityBindingImpl extends ModifyTimeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes layout_toolbar, whose binding goes into slot 5; the battery
        // image is found by id and placed in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {com.lorririx.battery.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.replacement_battery_iv, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ModifyTimeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are the root (0), the four text views (1 to 4), the toolbar (5) and the
        // image (6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ModifyTimeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three observer slots are 0 for the hint string, 1 for the time string and 2 for the
        // toolbar binding.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.lorririx.battery.databinding.LayoutToolbarBinding) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            );
        this.mChangeTv.setTag(null);
        this.mClearTv.setTag(null);
        this.mReplaceTimeTv.setTag(null);
        // The toolbar binding is registered as a child, so its changes reach this binding through
        // observer slot 2.
        setContainedBinding(this.mTitleBar);
        this.mUsedTimeTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the starting value of all ones is replaced by
        // just the invalidate bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated as well, so both refresh on the first pass.
        mTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar alone still counts as pending here.
        if (mTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.battery.model.modifytime.ModifyTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.battery.model.modifytime.ModifyTimeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets only 0x8; since every mask below includes 0x8, all values are
            // re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on so the included toolbar uses the same owner.
        mTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot number chooses the handler; an unknown slot returns false.
                return onChangeViewModelHint((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelTime((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeMTitleBar((com.lorririx.battery.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHint(com.lorririx.module_base.bean.ObservableString ViewModelHint, int fieldId) {
        // Only BR._all marks the hint dirty; other property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(com.lorririx.module_base.bean.ObservableString ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMTitleBar(com.lorririx.battery.databinding.LayoutToolbarBinding MTitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorririx.module_base.bean.ObservableString viewModelHintGet = null;
        com.lorririx.battery.model.modifytime.ModifyTimeViewModel viewModel = mViewModel;
        java.lang.String viewModelHintValue = null;
        java.lang.String viewModelTimeValue = null;
        com.lorririx.module_base.bean.ObservableString viewModelTimeGet = null;
        com.lorririx.module_base.command.BindingCommand<Void> ViewModelClearCommand = null;
        com.lorririx.module_base.command.BindingCommand<Void> ViewModelModifyCommand = null;
        com.lorririx.battery.view.ToolbarViewModel viewModelToolbarViewModel = null;

        // 0x1b covers hint, time, view model and invalidate all; a change that only touches the
        // toolbar (0x4) skips every read.
        if ((dirtyFlags & 0x1bL) != 0) {


            // The commands and toolbar model are re-read only when the view model is replaced or
            // everything is invalidated, not when hint or time changes.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clearCommand
                        ViewModelClearCommand = viewModel.getClearCommand();
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.modifyCommand
                        ViewModelModifyCommand = viewModel.getModifyCommand();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHint()
                        viewModelHintGet = viewModel.getHint();
                    }
                    // This re-registers slot 0 on the current hint object each pass, so replacing
                    // the view model moves the observer; null clears it.
                    updateRegistration(0, viewModelHintGet);


                    if (viewModelHintGet != null) {
                        // read viewModel.getHint().get()
                        viewModelHintValue = viewModelHintGet.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTime()
                        viewModelTimeGet = viewModel.getTime();
                    }
                    // Example: when time fires, onChangeViewModelTime sets 0x2, 0x2 & 0x1a is
                    // non-zero, and the time is read again and written to mReplaceTimeTv while the
                    // hint and commands are left alone.
                    updateRegistration(1, viewModelTimeGet);


                    if (viewModelTimeGet != null) {
                        // read viewModel.getTime().get()
                        viewModelTimeValue = viewModelTimeGet.get();
                    }
            }
        }

            // Example: a view model with null commands passes null to onClickCommand for both
            // views and a null toolbar model to the toolbar.
            if ((dirtyFlags & 0x18L) != 0) {
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mChangeTv, ViewModelModifyCommand);
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mClearTv, ViewModelClearCommand);
                this.mTitleBar.setToolbarViewModel(viewModelToolbarViewModel);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mReplaceTimeTv, viewModelTimeValue);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mUsedTimeTv, viewModelHintValue);
            }
        // Runs the toolbar binding's pending work now, after its model has been set above.
        executeBindingsOn(mTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hint
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): mTitleBar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
