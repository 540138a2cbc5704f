/*
 * Abstract binding for the s_dialog layout that holds seven views. The constructor assigns them
 * from its arguments in a fixed positional order. The inflate and bind factories go through the
 * data binding library, which returns the concrete implementation. The deprecated overloads take
 * an explicit component, and the others fall back to DataBindingUtil's default component.
 */
package com.lorririx.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SDialogBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.TextView cancelBtn;
  @NonNull
  public final android.widget.LinearLayout clickLay;
  @NonNull
  public final android.widget.LinearLayout layout_2;
  @NonNull
  public final android.widget.TextView message;
  @NonNull
  public final android.widget.LinearLayout messageRl;
  @NonNull
  public final android.widget.ScrollView scorllLay;
  @NonNull
  public final android.widget.TextView title;

  /**
   * All arguments are positional, and three LinearLayouts and three TextViews share types. If the
   * subclass passes them in a different order, views get swapped with no compile error.
   */
  protected SDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancelBtn, android.widget.LinearLayout clickLay,
      android.widget.LinearLayout layout_2, android.widget.TextView message,
      android.widget.LinearLayout messageRl, android.widget.ScrollView scorllLay,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.clickLay = clickLay;
    this.layout_2 = layout_2;
    this.message = message;
    this.messageRl = messageRl;
    this.scorllLay = scorllLay;
    this.title = title;
  }

  @NonNull
  public static SDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated dialog view is added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static SDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates s_dialog and returns the binding attached to it, which the cast
    // narrows to this type.
    return (SDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.lorririx.module_base.R.layout.s_dialog, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static SDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static SDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The view is inflated without a parent, so the caller must attach it, for example as a
    // dialog's content view.
    return (SDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.lorririx.module_base.R.layout.s_dialog, null, false, bindingComponent);
  }
  @NonNull
  public static SDialogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static SDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from s_dialog, and the layout id selects which binding class the library
    // builds for it.
    return (SDialogBinding)bind(bindingComponent, view, com.lorririx.module_base.R.layout.s_dialog);
  }
}
