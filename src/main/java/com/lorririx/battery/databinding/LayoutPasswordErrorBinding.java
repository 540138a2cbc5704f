/*
 * Abstract binding for the layout_password_error layout that exposes no view fields. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads call inflateInternal or bind with layout_password_error and cast the result to this
 * type.
 */
package com.lorririx.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.R;

public abstract class LayoutPasswordErrorBinding extends ViewDataBinding {
  /**
   * Forwards the observable slot count; the concrete binding uses 0.
   */
  protected LayoutPasswordErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutPasswordErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPasswordErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to layout_password_error.
    return ViewDataBinding.<LayoutPasswordErrorBinding>inflateInternal(inflater, R.layout.layout_password_error, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPasswordErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPasswordErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached view.
    return ViewDataBinding.<LayoutPasswordErrorBinding>inflateInternal(inflater, R.layout.layout_password_error, null, false, component);
  }

  @NonNull
  public static LayoutPasswordErrorBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPasswordErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning a binding for this layout id.
    return (LayoutPasswordErrorBinding)bind(component, view, R.layout.layout_password_error);
  }
}
