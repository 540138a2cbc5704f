/*
 * setViewModel and invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings
 * then takes and clears those bits, reads the view model, registers the appVersion observable as
 * local field 0, and updates only the views whose bits are set. A later change to appVersion
 * reaches onFieldChange, which sets bit 0x1, so the next pass rebinds only the text. The included
 * toolbar binding is invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this binding.
 */
package com.lorririx.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;
import com.lorririx.battery.model.about.AboutViewModel;
import com.lorririx.battery.view.ToolbarViewModel;
import com.lorririx.module_base.bean.ObservableString;
import com.lorririx.module_base.binding.view.ViewAdapter;
import com.lorririx.module_base.command.BindingCommand;

/**
 * Binds AboutViewModel: the version text (observed), the feedback and Q&A rows and the toolbar.
 */
public class AboutActivityBindingImpl extends AboutActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes layout_toolbar, whose binding goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Child binding for the toolbar include. This binding forwards invalidation, pending checks,
     * the lifecycle owner and execution to it.
     */
    @Nullable
    private final LayoutToolbarBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public AboutActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 version text, 2 feedback row, 3 Q&A row, 4 the toolbar include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AboutActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: appVersion (0).
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutToolbarBinding) bindings[4];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone matches both masks, 0x7 and 0x6, in
                // executeBindings, so every view is rebound.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well, so it also rebinds all of its own state.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending when the toolbar has dirty state, even if this binding has none.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AboutViewModel) variable);
        }
        else {
            // Any other id returns false, which tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches both masks, so a new view model rebinds the text, both click rows
            // and the toolbar.
            mDirtyFlags |= 0x2L;
        }
        // mViewModel is @Bindable, so listeners on this binding's viewModel property are notified.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the appVersion observable registered in executeBindings.
                return onChangeViewModelAppVersion((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAppVersion(ObservableString ViewModelAppVersion, int fieldId) {
        // Only a BR._all notification marks the text dirty. Any other field id returns false and
        // causes no rebind.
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
        synchronized(this) {
            // The flags are read and cleared under the lock. A change that arrives during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutViewModel viewModel = mViewModel;
        ObservableString viewModelAppVersion = null;
        String viewModelAppVersionGet = null;
        BindingCommand<Void> viewModelFeedbackClick = null;
        BindingCommand<Void> viewModelQandAClick = null;
        ToolbarViewModel viewModelToolbarViewModel = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The commands and the toolbar view model are plain reads, taken on a new view model
            // or a full rebind.
            if ((dirtyFlags & 0x6L) != 0) {

                    // A null view model leaves the two commands and the toolbar view model null,
                    // and they are bound as null.
                    if (viewModel != null) {
                        // read viewModel.feedbackClick
                        viewModelFeedbackClick = viewModel.getFeedbackClick();
                        // read viewModel.QandAClick
                        viewModelQandAClick = viewModel.getQandAClick();
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }

                // appVersion is read whenever any bit in 0x7 is set, including a change to
                // appVersion alone (0x1).
                if (viewModel != null) {
                    // read viewModel.appVersion
                    viewModelAppVersion = viewModel.getAppVersion();
                }
                // Moves observation to the current observable. After a new view model is set, the
                // old model's appVersion no longer triggers rebinds, and a null value drops
                // observation.
                updateRegistration(0, viewModelAppVersion);


                if (viewModelAppVersion != null) {
                    // read viewModel.appVersion.get()
                    viewModelAppVersionGet = viewModelAppVersion.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With only 0x1 dirty, the text is set here, but the 0x6 block below is skipped.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelAppVersionGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView2, viewModelFeedbackClick);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelQandAClick);
            this.mboundView01.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's pending bindings now, so the toolbar view model set above takes
        // effect in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.appVersion
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
