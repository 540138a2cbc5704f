/*
 * Wires the first charging page's two clickable views, an icon and a button, to click commands
 * read from a ChargeViewModel. Setting the view model or invalidating sets a dirty bit and asks
 * for a rebind. executeBindings later takes and clears the bits under the lock. If either bit is
 * set, it reads both commands and hands them to ViewAdapter.onClickCommand. With no view model,
 * both commands stay null and are passed on as null.
 */
package com.lorririx.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.BR;

/**
 * Binds the first charging-test page: the start button runs page1Command and the explanation icon
 * descriptionCommand. Neither is observed, so 0x1 (a new view model) and 0x2 (a full rebind) are
 * the only flags.
 */
public class DetailFragmentChargePage1BindingImpl extends DetailFragmentChargePage1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;

    public DetailFragmentChargePage1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a three-slot array by binding tag: slot 0
        // is the root, 1 the icon and 2 the button, since there are no includes and no views found
        // by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DetailFragmentChargePage1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's layout tag is cleared once it has been mapped; the root instead gets this
        // binding's tag from setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The full-rebind bit set here makes the first pass attach click handlers, with null
        // commands, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the field's all-ones start value, so after
                // construction only 0x2 is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a new view model or a full invalidation, means executeBindings
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.battery.model.detail.charge.ChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.battery.model.detail.charge.ChargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners of this binding about the new value, and
        // requestRebind schedules executeBindings instead of running it now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed inside the lock, so a change that arrives during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorririx.battery.model.detail.charge.ChargeViewModel viewModel = mViewModel;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelPage1Command = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelDescriptionCommand = null;

        // 0x3 covers both bits, so a new view model or a full rebind re-reads both commands;
        // neither is observed, so they change only with the view model.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.page1Command
                    viewModelPage1Command = viewModel.getPage1Command();
                    // read viewModel.descriptionCommand
                    viewModelDescriptionCommand = viewModel.getDescriptionCommand();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // The icon gets descriptionCommand and the button gets page1Command, in the same
                // pass and under the same mask they were read with.
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelDescriptionCommand);
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelPage1Command);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
