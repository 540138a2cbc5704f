/*
 * Concrete binding for s_dialog with no variables. It locates six views by resource id, uses the
 * root ScrollView as slot 0 and passes all seven to the base constructor. executeBindings only
 * clears the dirty flag and never writes to any view.
 */
package com.lorririx.module_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.module_base.R;

public class SDialogBindingImpl extends SDialogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six ids map to slots 1 through 6, and the root takes slot 0, which gives the array size 7
    // used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.message_rl, 3);
    sViewsWithIds.put(R.id.message, 4);
    sViewsWithIds.put(R.id.click_lay, 5);
    sViewsWithIds.put(R.id.cancel_btn, 6);
  }

  public SDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots map to fields as follows: 6 to cancelBtn, 5 to clickLay, 1 to layout_2 (from
    // R.id.layout), 4 to message, 3 to messageRl, 0 to scorllLay and 2 to title.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[3]
        , (ScrollView) bindings[0]
        , (TextView) bindings[2]
    );
    // Only the root carries a binding tag to clear, because the other six views were found by id.
    this.scorllLay.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is accepted and the value is ignored, because the dialog layout has no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so resetting the flag completes the pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
