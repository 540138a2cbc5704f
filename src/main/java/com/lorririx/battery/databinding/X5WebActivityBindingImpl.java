/*
 * Data-binding implementation for a layout whose root LinearLayout includes a toolbar layout and
 * holds a WebView. The static tables tell mapBindings where each view goes: slot 0 is the root,
 * slot 1 the included toolbar binding and slot 2 the WebView. Setting the view model marks a dirty
 * bit and schedules a rebind. executeBindings then passes the view model's toolbarViewModel to the
 * included toolbar binding and runs that binding at once. Dirty flags are read and written only
 * under synchronized(this).
 */
package com.lorririx.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;
import com.lorririx.battery.model.x5_web.X5WebViewModel;
import com.lorririx.battery.view.ToolbarViewModel;

public class X5WebActivityBindingImpl extends X5WebActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root LinearLayout, 1 the included toolbar binding, 2 the
        // WebView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include belongs to view 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The WebView is found by its id and stored in slot 2.
        sViewsWithIds.put(R.id.web, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final LayoutToolbarBinding mboundView01;

    public X5WebActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private X5WebActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (WebView) bindings[2]
            );
        this.mboundView01 = (LayoutToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first bind even if no view model is set, in which case the toolbar gets a null
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but any pending bit still lies inside the 0x3 mask that
                // executeBindings checks.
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
        // Pending work in the included toolbar also counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false to tell the caller the variable was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((X5WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable X5WebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's bindings use the same lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together, so a change that arrives during this pass sets a
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ToolbarViewModel viewModelToolbarViewModel = null;
        X5WebViewModel viewModel = mViewModel;

        // The mask covers both bits, so 0x1 from setViewModel and 0x2 from invalidateAll both lead
        // here.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null view model passes a null toolbar model to the include.
            this.mboundView01.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's pending bindings now, so it updates in the same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag: 0x1L viewModel changed, 0x2L everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
