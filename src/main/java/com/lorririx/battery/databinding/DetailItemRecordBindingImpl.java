/*
 * Fills one record row from a RecordItemViewModel. Two observable strings, all and cur, drive the
 * texts of mboundView3 and mboundView5. The plain fields mBean and mSame give the date, the time
 * span and whether the header container shows. A change to all or cur arrives through
 * onFieldChange and sets only its own bit, so the next pass rewrites only the matching TextView. A
 * new view model (0x4) or a full invalidation (0x8) refreshes every view. Each time an observable
 * is re-read it is registered again, so a replaced view model stops feeding this row.
 */
package com.lorririx.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.BR;

/**
 * Binds one RecordItemViewModel: the day header (date and the day's total, hidden for a trip on
 * the same day as the one before), the trip's start and end time and its length. 0x1 marks all,
 * 0x2 cur, 0x4 a new view model and 0x8 a full rebind.
 */
public class DetailItemRecordBindingImpl extends DetailItemRecordBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public DetailItemRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, all found by binding tag: the root row, the header LinearLayout and four
        // TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DetailItemRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local fields: all (id 0) and cur (id 1).
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, so the first pass binds every view even before a view model
        // exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is left, replacing the all-ones start value; 0x8 falls
                // inside every mask in executeBindings.
                mDirtyFlags = 0x8L;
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
        // RecordViewModel.br is 4, the id RecycleAdapter passes for each row.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.battery.model.detail.record.RecordItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.battery.model.detail.record.RecordItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 alone causes all, cur, mBean and mSame to be re-read, because each mask in
            // executeBindings includes it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for all and 1 for cur. Returning
        // true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAll((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelCur((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAll(com.lorririx.module_base.bean.ObservableString ViewModelAll, int fieldId) {
        // Only a change reported as BR._all sets 0x1; any other field id returns false and
        // schedules no pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCur(com.lorririx.module_base.bean.ObservableString ViewModelCur, int fieldId) {
        // Same rule for cur, setting 0x2 so that only mboundView5 is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives mid-pass
            // schedules a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorririx.battery.model.detail.record.RecordItemViewModel viewModel = mViewModel;
        com.lorririx.module_base.bean.ObservableString viewModelAll = null;
        java.lang.String viewModelAllGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelCur = null;
        java.lang.String viewModelCurGet = null;
        com.lorririx.battery.bean.DrivingRecordBean viewModelMBean = null;
        boolean viewModelMSame = false;
        int viewModelMSameViewGONEViewVISIBLE = 0;
        java.lang.String viewModelMBeanStartTimeDate = null;
        java.lang.String viewModelMBeanStartEndTime = null;

        // 0xf is every bit, so any pending change enters the read phase.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, so all is re-read when it changed, when the view model
            // changed or on a full rebind, but not when only cur changed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.all
                        viewModelAll = viewModel.all;
                    }
                    // Registering slot 0 with the current object moves the listener to the new
                    // ObservableString; with null, any earlier listener is dropped and the text
                    // becomes null.
                    updateRegistration(0, viewModelAll);


                    if (viewModelAll != null) {
                        // read viewModel.all.get()
                        viewModelAllGet = viewModelAll.get();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8. For example, dirtyFlags 0x2 enters this block but skips the
            // one for all, since 0x2 & 0xd is 0.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cur
                        viewModelCur = viewModel.cur;
                    }
                    updateRegistration(1, viewModelCur);


                    if (viewModelCur != null) {
                        // read viewModel.cur.get()
                        viewModelCurGet = viewModelCur.get();
                    }
            }
            // mBean and mSame are final, so only a new view model or a full rebind re-reads them.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With no view model, mSame stays false, so the header stays visible, showing
                    // null texts.
                    if (viewModel != null) {
                        // read viewModel.mBean
                        viewModelMBean = viewModel.mBean;
                        // read viewModel.mSame
                        viewModelMSame = viewModel.mSame;
                    }


                    // read viewModel.mSame ? View.GONE : View.VISIBLE
                    viewModelMSameViewGONEViewVISIBLE = ((viewModelMSame) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // The date comes from the start time only, and the span joins the "HH:mm"
                    // results of start and end with " - ". With a null bean, both texts stay null.
                    if (viewModelMBean != null) {
                        // read TimeUtil.timesDate(viewModel.mBean.startTime, "yyyy-MM-dd")
                        viewModelMBeanStartTimeDate = com.lorririx.battery.utils.TimeUtil.INSTANCE.timesDate(viewModelMBean.getStartTime(), "yyyy-MM-dd");
                        // read TimeUtil.timesDate(viewModel.mBean.startTime, "HH:mm") + " - " + TimeUtil.timesDate(viewModel.mBean.endTime, "HH:mm")
                        viewModelMBeanStartEndTime = com.lorririx.battery.utils.TimeUtil.INSTANCE.timesDate(viewModelMBean.getStartTime(), "HH:mm") + " - " + com.lorririx.battery.utils.TimeUtil.INSTANCE.timesDate(viewModelMBean.getEndTime(), "HH:mm");
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

                // GONE takes the header out of the layout, so a row with mSame true shows no
                // header space at all.
                this.mboundView1.setVisibility(viewModelMSameViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMBeanStartTimeDate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMBeanStartEndTime);
        }
        // Writing mboundView3 under the same 0xd mask as its read keeps a pass triggered only by
        // cur from overwriting it with the null initial value.
        if ((dirtyFlags & 0xdL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAllGet);
        }
        // Likewise, 0xe keeps a change to all alone from blanking mboundView5.
        if ((dirtyFlags & 0xeL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCurGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.all
        flag 1 (0x2L): viewModel.cur
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
