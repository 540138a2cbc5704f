/*
 * Concrete binding for page 2. It locates the root RelativeLayout and five id-bearing views, then
 * keeps only a dirty-flag word, because no view here reads from the model. The constructor maps
 * the views, clears the root's tag, and calls invalidateAll, which sets the pending bit and
 * requests a rebind. executeBindings later clears that bit, after which hasPendingBindings reports
 * false.
 */
package com.lorririx.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;

public class DetailFragmentChargePage2BindingImpl extends DetailFragmentChargePage2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.charging_test_explanation_second_iv, 1);
        sViewsWithIds.put(R.id.charging_test_step_second_tv, 2);
        sViewsWithIds.put(R.id.charging_test_hint_second_tv, 3);
        sViewsWithIds.put(R.id.mTestingIv, 4);
        sViewsWithIds.put(R.id.charging_test_testing_tv, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DetailFragmentChargePage2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are used: the root at index 0 and the five ids above at indexes 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DetailFragmentChargePage2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked and nothing is registered through updateRegistration,
        // which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used here, and any nonzero value means a binding pass is
                // pending.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.battery.model.detail.charge.ChargeViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.battery.model.detail.charge.ChargeViewModel ViewModel) {
        // This only stores the model. No dirty bit is set and no rebind is requested, since no
        // view depends on the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to views, so clearing the flags under the lock is the
            // whole pass.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
