/*
 * Keeps the detail screen's included toolbar and its red point in step with the bound
 * DetailViewModel. The constructor maps six view slots, links the toolbar binding as a child and
 * calls invalidateAll. setViewModel, or a change in the observed isShowPoint value, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the lock,
 * rereads the model, moves the observable registration, pushes the values to the views and then
 * runs the toolbar's pending work. Lifecycle owner and pending state are forwarded to the toolbar
 * binding.
 */
package com.lorririx.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;
import com.lorririx.battery.model.detail.DetailViewModel;
import com.lorririx.battery.view.NoScrollViewPager;
import com.lorririx.battery.view.ToolbarViewModel;

/**
 * Binds DetailViewModel to the detail screen: the included toolbar gets the view model as its
 * ToolbarViewModel, and the red point over the toolbar follows isShowPoint. 0x1 marks
 * isShowPoint, 0x2 a new view model and 0x4 a full rebind.
 */
public class DetailActivityBindingImpl extends DetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root LinearLayout, 1 the FrameLayout, 2 the point view, 3 the
        // toolbar binding, 4 the pager and 5 the bottom bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar is a direct child of the frame in slot 1, and its binding lands in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        // These ids put the pager in slot 4 and the bottom bar in slot 5. The constructor casts
        // both and passes them to the parent class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.bottom, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LayoutToolbarBinding mboundView1;
    @NonNull
    private final FrameLayout mboundView11;
    @NonNull
    private final View mboundView2;

    public DetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must cover slot index 5, or bindings[5] would be out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: isShowPoint (local field 0).
        super(bindingComponent, root, 1
            , (BottomNavigationView) bindings[5]
            , (NoScrollViewPager) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LayoutToolbarBinding) bindings[3];
        // Links the toolbar binding to this one as its containing binding.
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (FrameLayout) bindings[1];
        // Clears the tag that was set on this view, leaving the tag slot free.
        this.mboundView11.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone makes executeBindings take every branch, because it falls inside both
                // the 0x7 and 0x6 masks.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so its own views are refreshed on the next pass.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the toolbar counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the model untouched. An object of the wrong type
        // fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel ViewModel) {
        // The model is stored before the flag is set, so a pass that sees the flag also reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 refreshes the toolbar model and, through the 0x7 mask, the point visibility as
            // well.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed down, so the toolbar binding follows this binding's lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isShowPoint observable registered in executeBindings.
                return onChangeViewModelIsShowPoint((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPoint(ObservableInt ViewModelIsShowPoint, int fieldId) {
        // Only a BR._all notification sets the flag. ObservableInt reports its changes under that
        // id, so each new value leads to a rebind.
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
            // The bits are read and cleared under the lock. A change that arrives during the pass
            // sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailViewModel viewModel = mViewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;
        ObservableInt viewModelIsShowPoint = null;
        int viewModelIsShowPointGet = 0;

        // Any of the three bits rereads isShowPoint, so a new model or a full rebind also
        // re-observes it.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isShowPoint
                    viewModelIsShowPoint = viewModel.isShowPoint();
                }
                // Moves slot 0 to the current ObservableInt, or drops the registration when the
                // model or the field is null.
                updateRegistration(0, viewModelIsShowPoint);


                // With no model or no field the value stays 0, which is View.VISIBLE, so the point
                // is shown.
                if (viewModelIsShowPoint != null) {
                    // read viewModel.isShowPoint.get()
                    viewModelIsShowPointGet = viewModelIsShowPoint.get();
                }
            // The toolbar model is read only for a new model or a full rebind, not when
            // isShowPoint alone changed.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

                // Passes null when no model is set.
                this.mboundView1.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // The int goes straight to setVisibility, so isShowPoint must hold a visibility
                // constant such as View.GONE (8).
                this.mboundView2.setVisibility(viewModelIsShowPointGet);
        }
        // Runs the toolbar's pending bindings in the same pass, after its model has been set.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowPoint
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
