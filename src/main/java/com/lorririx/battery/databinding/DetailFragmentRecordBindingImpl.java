/*
 * Binds a RecordViewModel to the record layout's RecyclerView. The list field mDatas and the
 * scrollPosition int are registered under local ids 0 and 1, and their changes set bits 0x1 and
 * 0x2. executeBindings then rereads only the marked values and hands an adapter setup and a scroll
 * position to the list view. setViewModel sets 0x4 and invalidateAll sets 0x8, and since both bits
 * are in every mask, either one refreshes both bindings.
 */
package com.lorririx.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.BR;

public class DetailFragmentRecordBindingImpl extends DetailFragmentRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id here; both views come from tags, so the bindings array has
        // two slots, 0 for the root LinearLayout and 1 for the RecyclerView.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DetailFragmentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DetailFragmentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local observable count, covering id 0 (mDatas) and id 1 (scrollPosition).
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mainListview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both masks, 0xd and 0xe, so the next pass reapplies the adapter and
                // the scroll position.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.battery.model.detail.record.RecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.battery.model.detail.record.RecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view-model bit; the list changes on the next executeBindings, where a
            // null model yields a null list, layout id 0, br 0 and position 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only _all changes set a bit, each under the id's own flag; an unknown local id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMDatas((androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.battery.model.detail.record.RecordItemViewModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelScrollPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMDatas(androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.battery.model.detail.record.RecordItemViewModel>> ViewModelMDatas, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollPosition(androidx.databinding.ObservableInt ViewModelScrollPosition, int fieldId) {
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
        // Copying and clearing under one lock means a change that arrives during this pass marks
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorririx.battery.model.detail.record.RecordViewModel viewModel = mViewModel;
        int viewModelScrollPositionGet = 0;
        androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.battery.model.detail.record.RecordItemViewModel>> viewModelMDatas = null;
        java.util.ArrayList<com.lorririx.battery.model.detail.record.RecordItemViewModel> viewModelMDatasGet = null;
        androidx.databinding.ObservableInt viewModelScrollPosition = null;
        int viewModelLayoutId = 0;
        int viewModelBr = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1. layoutId and br are plain reads and are not registered, so
            // they are picked up again only when mDatas changes or the view model is set or
            // invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mDatas
                        viewModelMDatas = viewModel.getMDatas();
                        // read viewModel.layoutId
                        viewModelLayoutId = viewModel.getLayoutId();
                        // read viewModel.br
                        viewModelBr = viewModel.getBr();
                    }
                    updateRegistration(0, viewModelMDatas);


                    if (viewModelMDatas != null) {
                        // read viewModel.mDatas.get()
                        viewModelMDatasGet = viewModelMDatas.get();
                    }
            }
            // 0xe = 0x8 | 0x4 | 0x2, so a scroll change does not rebuild the adapter.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getScrollPosition()
                        viewModelScrollPosition = viewModel.getScrollPosition();
                    }
                    // Registered even when null, so id 1 tracks the current view model's
                    // scrollPosition before its value is read.
                    updateRegistration(1, viewModelScrollPosition);


                    if (viewModelScrollPosition != null) {
                        // read viewModel.scrollPosition.get()
                        viewModelScrollPositionGet = viewModelScrollPosition.get();
                    }
            }
        }
        // When both bindings are due, as on the first pass, the scroll call is made before the
        // adapter call.
        if ((dirtyFlags & 0xeL) != 0) {
            com.lorririx.module_base.binding.recycler.ViewAdapter.scollPosition(this.mainListview, viewModelScrollPositionGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.lorririx.module_base.binding.recycler.ViewAdapter.setAdapter(this.mainListview, viewModelMDatasGet, viewModelLayoutId, viewModelBr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mDatas
        flag 1 (0x2L): viewModel.scrollPosition
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
