/*
 * Abstract binding for layout_text that exposes its single TextView. The static inflate and bind
 * factories go through the data binding library, which builds the concrete subclass and passes the
 * view to the constructor. The overloads that take no component use DataBindingUtil's default
 * component.
 */
package com.lorririx.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTextBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.TextView tv;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the concrete
   * subclass passes 0.
   */
  protected LayoutTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static LayoutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (LayoutTextBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.lorririx.module_base.R.layout.layout_text, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static LayoutTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and no attachment, the layout parameters of the XML root are not resolved
    // against any parent.
    return (LayoutTextBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.lorririx.module_base.R.layout.layout_text, null, false, bindingComponent);
  }
  @NonNull
  public static LayoutTextBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the library which binding class to build for a view that was already
    // inflated from layout_text.
    return (LayoutTextBinding)bind(bindingComponent, view, com.lorririx.module_base.R.layout.layout_text);
  }
}
