/*
 * Pushes SearchViewModel state into the search layout's views through a bitmask of dirty flags.
 * Observable fields and the included toolbar binding report changes through onFieldChange, which
 * sets bits in mDirtyFlags. setViewModel and invalidateAll also set bits and request a rebind.
 * executeBindings snapshots and clears the flags under the object lock. It then re-reads only the
 * view model values whose bits are set, re-registers the three observables in slots 1 to 3, and
 * applies them to the views. The toolbar's own bindings run last.
 */
package com.lorririx.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;
import com.lorririx.battery.model.seach.SearchViewModel;
import com.lorririx.battery.view.PointNumView;
import com.lorririx.battery.view.RippleBackgroundView;
import com.lorririx.battery.view.ToolbarViewModel;
import com.lorririx.module_base.binding.view.ViewAdapter;
import com.lorririx.module_base.command.BindingCommand;

public class SearchActivityBindingImpl extends SearchActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the five binding slots. Slot 0, the root, contains the layout_toolbar include,
        // and that include's binding is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar});
        // Null because every bound view is found through its tag rather than through an id-only
        // lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public SearchActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a five-element array by tag index: 0 is the
        // root, 1 to 3 are the views, and 4 is the toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four local slots: 0 for title, 1 for deviceSize, 2 for rippleAnimation and 3
        // for btnVisible. These match the cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 4
            , (TextView) bindings[3]
            , (PointNumView) bindings[2]
            , (RippleBackgroundView) bindings[1]
            , (LayoutToolbarBinding) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.searchEnterTv.setTag(null);
        this.searchPointView.setTag(null);
        this.searchRippleView.setTag(null);
        setContainedBinding(this.title);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. That is enough, because every mask in executeBindings
                // (0x30, 0x32, 0x34, 0x38) contains 0x20, so every branch runs.
                mDirtyFlags = 0x20L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any flag set or if the included toolbar
            // still has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false because this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every mask, so replacing the model re-reads all of its values. A
            // null model leaves the defaults of 0, false and null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it immediately.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes with the same lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler marks its bit dirty only for fieldId 0 and returns false for any other
        // property id. An unknown slot also returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceSize((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelRippleAnimation((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelBtnVisible((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(LayoutToolbarBinding Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // No value branch in executeBindings tests bit 0x1 (0x3e excludes it), so
                        // a title change only leads to executeBindingsOn(title).
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDeviceSize(ObservableInt ViewModelDeviceSize, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Selects the 0x32 branch. For example, if only deviceSize changes,
                        // dirtyFlags is 0x2 and 0x2 & 0x32 is nonzero. The 0x30, 0x34 and 0x38
                        // branches are skipped.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRippleAnimation(ObservableBoolean ViewModelRippleAnimation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBtnVisible(ObservableInt ViewModelBtnVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags together under the lock means a change that arrives
        // mid-pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or an observable is null.
        int viewModelDeviceSizeJavaLangObjectNull = 0;
        boolean viewModelRippleAnimationGet = false;
        SearchViewModel viewModel = mViewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;
        int viewModelBtnVisibleGet = 0;
        ObservableInt viewModelDeviceSize = null;
        BindingCommand<Void> viewModelCancelCommand = null;
        ObservableInt viewModelBtnVisible = null;
        ObservableBoolean viewModelRippleAnimation = null;

        // 0x3e covers bits 1 to 5, so all reads are skipped when only the title bit is set.
        if ((dirtyFlags & 0x3eL) != 0) {


            // Both are plain fields rather than observables, so they are re-read only when the
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.cancelCommand
                        viewModelCancelCommand = viewModel.getCancelCommand();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceSize
                        viewModelDeviceSize = viewModel.getDeviceSize();
                    }
                    // Moves the listener in slot 1 to the current observable. A null value drops
                    // the listener on the previous one.
                    updateRegistration(1, viewModelDeviceSize);


                    if (viewModelDeviceSize != null) {
                        // read viewModel.deviceSize.get()
                        viewModelDeviceSizeJavaLangObjectNull = viewModelDeviceSize.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rippleAnimation
                        viewModelRippleAnimation = viewModel.getRippleAnimation();
                    }
                    updateRegistration(2, viewModelRippleAnimation);


                    if (viewModelRippleAnimation != null) {
                        // read viewModel.rippleAnimation.get()
                        viewModelRippleAnimationGet = viewModelRippleAnimation.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnVisible
                        viewModelBtnVisible = viewModel.getBtnVisible();
                    }
                    updateRegistration(3, viewModelBtnVisible);


                    if (viewModelBtnVisible != null) {
                        // read viewModel.btnVisible.get()
                        viewModelBtnVisibleGet = viewModelBtnVisible.get();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The observed int is passed straight to setVisibility, so it must hold a View
            // visibility constant. The default 0 equals View.VISIBLE.
            this.searchEnterTv.setVisibility(viewModelBtnVisibleGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The cancel command can be null here when there is no model.
            ViewAdapter.onClickCommand(this.searchEnterTv, viewModelCancelCommand);
            this.title.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The point view receives the deviceSize int through the adapter, with 0 when the
            // model or the observable is null.
            com.lorririx.battery.binding.pointnumview.ViewAdapter.setRippleAnimation(this.searchPointView, viewModelDeviceSizeJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.lorririx.battery.binding.ripplebackgroundview.ViewAdapter.setRippleAnimation(this.searchRippleView, viewModelRippleAnimationGet);
        }
        // Runs on every pass regardless of flags, so the toolbar applies its own pending changes.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): viewModel.deviceSize
        flag 2 (0x4L): viewModel.rippleAnimation
        flag 3 (0x8L): viewModel.btnVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
