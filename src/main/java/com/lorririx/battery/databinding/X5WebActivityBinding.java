/*
 * Typed view holder for the x5_web_activity layout. It exposes one android.webkit.WebView and an
 * X5WebViewModel variable that a concrete subclass binds. Static inflate and bind factories create
 * the binding from the layout id. The overloads without a component fill in DataBindingUtil's
 * default component and call the deprecated ones, which delegate to ViewDataBinding.
 */
package com.lorririx.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.R;
import com.lorririx.battery.model.x5_web.X5WebViewModel;

public abstract class X5WebActivityBinding extends ViewDataBinding {
  @NonNull
  public final WebView web;

  @Bindable
  protected X5WebViewModel mViewModel;

  protected X5WebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.web = web;
  }

  /**
   * The subclass decides how the model is stored and when views are rebound.
   */
  public abstract void setViewModel(@Nullable X5WebViewModel viewModel);

  @Nullable
  public X5WebViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static X5WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X5WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, or root is null, the inflated view is not added to a parent.
    return ViewDataBinding.<X5WebActivityBinding>inflateInternal(inflater, R.layout.x5_web_activity, root, attachToRoot, component);
  }

  @NonNull
  public static X5WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X5WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the root view detached.
    return ViewDataBinding.<X5WebActivityBinding>inflateInternal(inflater, R.layout.x5_web_activity, null, false, component);
  }

  public static X5WebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X5WebActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this class.
    return (X5WebActivityBinding)bind(component, view, R.layout.x5_web_activity);
  }
}
