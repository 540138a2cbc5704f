/*
 * Gives the charging test fragment layout a typed handle: the container view lay, the bound
 * ChargeViewModel, and static factories that inflate the layout or bind a view already inflated
 * from it. Each factory either adds the default component or calls ViewDataBinding with
 * R.layout.detail_fragment_charge, and the result is cast to this type. setViewModel is abstract,
 * so the subclass decides whether storing a model triggers any rebind.
 */
package com.lorririx.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.R;
import com.lorririx.battery.model.detail.charge.ChargeViewModel;

/**
 * Binding for R.layout.detail_fragment_charge. lay holds whichever of the three test pages is
 * shown; the ChargeViewModel is kept in mViewModel.
 */
public abstract class DetailFragmentChargeBinding extends ViewDataBinding {
  /**
   * Final, set once in the constructor from the view the subclass resolved by id.
   */
  @NonNull
  public final FrameLayout lay;

  /**
   * Null until setViewModel runs. getViewModel returns it as stored.
   */
  @Bindable
  protected ChargeViewModel mViewModel;

  protected DetailFragmentChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout lay) {
    // _localFieldCount is the number of observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.lay = lay;
  }

  public abstract void setViewModel(@Nullable ChargeViewModel viewModel);

  @Nullable
  public ChargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailFragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding that belongs to its layout id.
    return ViewDataBinding.<DetailFragmentChargeBinding>inflateInternal(inflater, R.layout.detail_fragment_charge, root, attachToRoot, component);
  }

  @NonNull
  public static DetailFragmentChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view has no parent.
    return ViewDataBinding.<DetailFragmentChargeBinding>inflateInternal(inflater, R.layout.detail_fragment_charge, null, false, component);
  }

  public static DetailFragmentChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailFragmentChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a detail_fragment_charge layout, since the binding is looked
    // up by that id.
    return (DetailFragmentChargeBinding)bind(component, view, R.layout.detail_fragment_charge);
  }
}
