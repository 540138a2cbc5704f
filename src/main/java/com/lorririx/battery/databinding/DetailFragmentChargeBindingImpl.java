/*
 * Attaches to the charging test fragment layout without binding any expression. The constructor
 * resolves the root frame and the container lay from two slots, then requests one rebind.
 * executeBindings only clears the dirty bits, and setViewModel stores the model without marking
 * anything dirty or notifying listeners. No observable is registered, and onFieldChange always
 * returns false.
 */
package com.lorririx.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;

/**
 * This layout binds no expressions: ChargeFragment fills lay with the test pages itself. The model
 * is stored but never read.
 */
public class DetailFragmentChargeBindingImpl extends DetailFragmentChargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // lay is found by id and lands in slot 1. Slot 0 is the root frame.
        sViewsWithIds.put(R.id.lay, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DetailFragmentChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers slot indexes 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DetailFragmentChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since nothing is watched.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set here. executeBindings clears it without testing it.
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
            // An object of any other type passed for viewModel fails at this cast.
            setViewModel((com.lorririx.battery.model.detail.charge.ChargeViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.battery.model.detail.charge.ChargeViewModel ViewModel) {
        // Sets no dirty bit, sends no notifyPropertyChanged and requests no rebind, so listeners
        // on viewModel hear nothing.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Once the bits are cleared, hasPendingBindings returns false until invalidateAll runs
            // again.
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
