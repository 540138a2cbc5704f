/*
 * A two-bit dirty mask records what must be redrawn. invalidateAll sets 0x2, setViewModel sets 0x1
 * and asks for a rebind, and executeBindings takes and clears the mask under the object lock
 * before it reads anything. Whenever either bit is set, one pass reads file, click and delClick a
 * single time and pushes them to all four views. The same emptiness test drives both the add icon
 * and the delete mark, so they always show opposite visibilities. No observables are registered,
 * so only another setViewModel or invalidateAll brings a change to the screen.
 */
package com.lorririx.battery.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.lorririx.battery.BR;
import com.lorririx.battery.model.feedback.FeedbackFileItemViewModel;
import com.lorririx.module_base.binding.view.ViewAdapter;
import com.lorririx.module_base.command.BindingCommand;

/**
 * Binds one attachment slot. An empty file shows the add icon; a file shows its picture and the
 * delete mark. file is a plain property, so it is read when the item is (re)bound.
 */
public class FeedbackFileItemBindingImpl extends FeedbackFileItemBinding {

    /**
     * Neither included layouts nor id-only views are mapped, so mapBindings fills just the four
     * tagged views.
     */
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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public FeedbackFileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 the slot itself, 1 the add icon, 2 the picture, 3 the delete mark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * bindings arrives from mapBindings in index order. A local field count of 0 is passed because
     * nothing is observed. Each tag is cleared after its view is taken.
     */
    private FeedbackFileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // The first pass runs even if no model is ever set. All reads then stay null, so the slot
        // shows the add icon and hides the delete mark.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x2 alone still passes the 0x3 test in
                // executeBindings.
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
        // Returns false for any other id so the caller knows the value was not taken. A value of
        // the wrong type for BR.viewModel throws ClassCastException at the cast.
        boolean variableSet = true;
        // viewModel is the BR id FeedbackViewModel hands to the list adapter.
        if (BR.viewModel == variableId) {
            setViewModel((FeedbackFileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedbackFileItemViewModel ViewModel) {
        // The field is written before the dirty bit, so the next pass reads the new model. Null is
        // accepted and gives the empty-slot state.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the @Bindable viewModel property. requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields, so no change ever requests a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the mask under the lock means a setViewModel that races with this
        // pass sets a fresh bit and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackFileItemViewModel viewModel = mViewModel;
        String viewModelFile = null;
        boolean textUtilsIsEmptyViewModelFile = false;
        String textUtilsIsEmptyViewModelFileJavaLangObjectNullViewModelFile = null;
        int textUtilsIsEmptyViewModelFileViewVISIBLEViewGONE = 0;
        int textUtilsIsEmptyViewModelFileViewGONEViewVISIBLE = 0;
        BindingCommand<Void> viewModelClick = null;
        BindingCommand<Void> viewModelDelClick = null;

        // 0x3 covers both the viewModel bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // Example: for file "a.jpg", the add icon becomes GONE, the picture gets that path
                // and the delete mark becomes VISIBLE. For file "" or null, the add icon becomes
                // VISIBLE, the picture gets null and the delete mark becomes GONE.
                if (viewModel != null) {
                    // read viewModel.file
                    viewModelFile = viewModel.getFile();
                    // read viewModel.click
                    viewModelClick = viewModel.getClick();
                    // read viewModel.delClick
                    viewModelDelClick = viewModel.getDelClick();
                }


                // read TextUtils.isEmpty(viewModel.file)
                textUtilsIsEmptyViewModelFile = TextUtils.isEmpty(viewModelFile);

                // read TextUtils.isEmpty(viewModel.file) ? null : viewModel.file
                textUtilsIsEmptyViewModelFileJavaLangObjectNullViewModelFile = ((textUtilsIsEmptyViewModelFile) ? (null) : (viewModelFile));
                // read TextUtils.isEmpty(viewModel.file) ? View.VISIBLE : View.GONE
                textUtilsIsEmptyViewModelFileViewVISIBLEViewGONE = ((textUtilsIsEmptyViewModelFile) ? (View.VISIBLE) : (View.GONE));
                // read TextUtils.isEmpty(viewModel.file) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyViewModelFileViewGONEViewVISIBLE = ((textUtilsIsEmptyViewModelFile) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both click commands are reapplied on every pass. With no model, both are null.
            ViewAdapter.onClickCommand(this.mboundView0, viewModelClick);
            this.mboundView1.setVisibility(textUtilsIsEmptyViewModelFileViewVISIBLEViewGONE);
            // An empty file is passed as null rather than "", so setImageUri sets no URI instead
            // of parsing an empty string.
            ImageViewBindingAdapter.setImageUri(this.mboundView2, textUtilsIsEmptyViewModelFileJavaLangObjectNullViewModelFile);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelDelClick);
            this.mboundView3.setVisibility(textUtilsIsEmptyViewModelFileViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
