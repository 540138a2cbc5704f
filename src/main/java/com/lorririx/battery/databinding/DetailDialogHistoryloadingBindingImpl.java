/*
 * Shows the hour text from HistoryLoadingViewModel in the dialog's text view and keeps it current
 * while the time value changes. The constructor starts with a full rebind through invalidateAll,
 * and setViewModel sets a dirty bit and schedules a rebind. executeBindings swaps out the dirty
 * bits under the lock, fetches the time observable, moves slot 0's registration onto it and writes
 * its current string to the text view. Change callbacks for that observable come back through
 * onFieldChange, which only marks a bit so the text is rewritten on the next pass.
 */
package com.lorririx.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.BR;

/**
 * Binds HistoryLoadingViewModel.time, the hour being read, to the text in slot 1. 0x1 marks time,
 * 0x2 a new view model and 0x4 a full rebind.
 */
public class DetailDialogHistoryloadingBindingImpl extends DetailDialogHistoryloadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DetailDialogHistoryloadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 the TextView. There are no includes and no
        // id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DetailDialogHistoryloadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the time field.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so the first pass reads and shows the time.
                mDirtyFlags = 0x4L;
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
        // Other ids return false. A viewModel value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.battery.model.detail.historyloading.HistoryLoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.battery.model.detail.historyloading.HistoryLoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 leads to the same refresh as the other bits, so a new model rereads time and
            // registers its observable.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds whatever executeBindings last registered, which is the model's time
                // observable.
                return onChangeViewModelTime((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTime(com.lorririx.module_base.bean.ObservableString ViewModelTime, int fieldId) {
        // Only a BR._all notification marks the text dirty. A notification that names a single
        // property id is ignored.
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
            // The bits are taken and cleared together under the lock, so a change raised during
            // the pass schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorririx.battery.model.detail.historyloading.HistoryLoadingViewModel viewModel = mViewModel;
        com.lorririx.module_base.bean.ObservableString viewModelTime = null;
        java.lang.String viewModelTimeGet = null;

        // All three bits lead to the same refresh, so one mask covers them.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
                // Moves slot 0 to the current time observable, or unregisters it when the model or
                // its time is null.
                updateRegistration(0, viewModelTime);


                // With no model or no time, viewModelTimeGet stays null and that null goes to the
                // text view.
                if (viewModelTime != null) {
                    // read viewModel.time.get()
                    viewModelTimeGet = viewModelTime.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

                // The adapter leaves the view alone when the text has not changed, so a repeated
                // pass with the same hour does not touch the view.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.time
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
