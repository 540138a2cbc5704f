/*
 * Gives the first page of the charging test a typed handle: it stores the bound ChargeViewModel
 * and offers static factories to inflate R.layout.detail_fragment_charge_page1 or bind an already
 * inflated root. Each overload either adds the default component or passes its arguments to
 * ViewDataBinding, which builds the concrete binding, and the result is cast to this type. No
 * child view is exposed as a field.
 */
package com.lorririx.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.R;
import com.lorririx.battery.model.detail.charge.ChargeViewModel;

/**
 * Binding for R.layout.detail_fragment_charge_page1, the page that starts the charging test.
 * It keeps the ChargeViewModel in mViewModel.
 */
public abstract class DetailFragmentChargePage1Binding extends ViewDataBinding {
  /**
   * Written only through the subclass's setViewModel. It is null until a model is set.
   */
  @Bindable
  protected ChargeViewModel mViewModel;

  protected DetailFragmentChargePage1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ChargeViewModel viewModel);

  @Nullable
  public ChargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailFragmentChargePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragmentChargePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal returns.
    return ViewDataBinding.<DetailFragmentChargePage1Binding>inflateInternal(inflater, R.layout.detail_fragment_charge_page1, root, attachToRoot, component);
  }

  @NonNull
  public static DetailFragmentChargePage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragmentChargePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the page view comes back without a parent.
    return ViewDataBinding.<DetailFragmentChargePage1Binding>inflateInternal(inflater, R.layout.detail_fragment_charge_page1, null, false, component);
  }

  public static DetailFragmentChargePage1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailFragmentChargePage1Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a detail_fragment_charge_page1 layout, since the binding is
    // looked up by that id.
    return (DetailFragmentChargePage1Binding)bind(component, view, R.layout.detail_fragment_charge_page1);
  }
}
