/*
 * Binds DescriptionViewModel, and its only bound value hands the view model's toolbarViewModel to
 * the included toolbar binding. setViewModel and invalidateAll set bits in mDirtyFlags and ask for
 * a rebind. executeBindings takes and clears the bits, reads toolbarViewModel when either bit is
 * set, passes it to the include, then runs the include's pending bindings. Nothing observable is
 * watched, so assigning a new toolbarViewModel on the same view model shows only after
 * setViewModel or invalidateAll.
 */
package com.lorririx.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;
import com.lorririx.battery.model.description.DescriptionViewModel;
import com.lorririx.battery.view.ToolbarViewModel;

public class DescriptionActivityBindingImpl extends DescriptionActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root layout, 1 the included toolbar and 2 the page
        // container lay, located by id only.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // lay has no binding expression. Mapping its id to slot 2 lets mapBindings find it, so it
        // can be exposed as a field.
        sViewsWithIds.put(R.id.lay, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final LayoutToolbarBinding mboundView01;

    public DescriptionActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DescriptionActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable is registered and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            );
        // Slot 1 holds the toolbar include's binding, which is registered as a child below.
        this.mboundView01 = (LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so the toolbar is rebound even when no view model
                // is set, and it receives null.
                mDirtyFlags = 0x2L;
        }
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
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DescriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DescriptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 also passes the 0x3 mask, so a new view model and a full invalidation lead to
            // the same work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change made during the pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel viewModelToolbarViewModel = null;
        DescriptionViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model passes null to the toolbar binding.
                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView01.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // This runs after setToolbarViewModel, so the include shows the new value in the same
        // pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag: 0x1L viewModel changed, 0x2L everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
