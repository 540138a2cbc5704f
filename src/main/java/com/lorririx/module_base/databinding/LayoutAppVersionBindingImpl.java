/*
 * Binds an app-version bean to a layout of two text views, a cancel image and a button. The
 * constructor maps the inflated view tree into a five-slot bindings array, keeps the views it
 * needs and schedules a first rebind. setBean stores the bean, raises dirty bit 0x1 and requests a
 * rebind. Later, executeBindings takes a snapshot of the dirty bits and clears them, then reads
 * the title, info and notice type and writes them to the views. Every method that touches
 * mDirtyFlags holds the lock on this instance while it does so.
 */
package com.lorririx.module_base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.module_base.BR;
import com.lorririx.module_base.R;

public class LayoutAppVersionBindingImpl extends LayoutAppVersionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // btn_ok is found by its resource id and stored in slot 4 of the bindings array.
        sViewsWithIds.put(R.id.btn_ok, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LayoutAppVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers the root at slot 0, the two text views at 1 and 2, the cancel
        // image at 3 and the button at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutAppVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The binding tags are cleared once the views have been mapped, because they were only
        // needed to locate the views.
        this.ivCancel.setTag(null);
        this.lay.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag attaches this binding to the root view, so a later bind on that view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone marks everything dirty even when no bean has been set, since
                // executeBindings tests the mask 0x3.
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

    /**
     * Only BR.bean is accepted, and any other id returns false. A value of the wrong type fails
     * the cast inside setBean.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((com.lorririx.module_base.bean.AppVersionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.lorririx.module_base.bean.AppVersionBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline, so several
        // setBean calls can share one pass.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched and nothing marks the
        // binding dirty from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setBean that arrives during
            // this pass raises fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanTitle = null;
        java.lang.String beanNotice_type = null;
        java.lang.String beanInfo = null;
        // The bean is read once into a local, so all three views come from the same object even if
        // setBean runs meanwhile.
        com.lorririx.module_base.bean.AppVersionBean bean = mBean;
        boolean beanNotice_typeRemind = false;
        int beanNotice_typeRemindVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, all three strings stay null, so both text views get null text
                // and the cancel icon is hidden.
                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.info
                    beanInfo = bean.getInfo();
                    // read bean.notice_type
                    beanNotice_type = bean.getNotice_type();
                }

                // read ("remind").equals(bean.notice_type)
                beanNotice_typeRemind = ("remind").equals(beanNotice_type);
            // The outcome goes into the local copy only, as 0x8 for "remind" and 0x4 otherwise,
            // following the flag mapping below.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanNotice_typeRemind) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read ("remind").equals(bean.notice_type) ? View.VISIBLE : View.GONE
                beanNotice_typeRemindVisibility = beanNotice_typeRemind ? View.VISIBLE : View.GONE;
        }

        // For example, notice_type "remind" makes ivCancel VISIBLE, while any other value or null
        // makes it GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivCancel.setVisibility(beanNotice_typeRemindVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): !("remind").equals(bean.notice_type)
        flag 3 (0x8L): ("remind").equals(bean.notice_type)
    flag mapping end*/
}
