/*
 * Binds the detail_fragment_charge_page2 layout to a ChargeViewModel and exposes its two
 * ImageViews and three TextViews as final fields. The static inflate overloads create the layout,
 * and the bind overloads wrap a root view that already exists. Because the class is abstract, each
 * overload returns an instance of a concrete subclass, which must implement setViewModel. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated form that calls into ViewDataBinding.
 */
package com.lorririx.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.R;
import com.lorririx.battery.model.detail.charge.ChargeViewModel;

public abstract class DetailFragmentChargePage2Binding extends ViewDataBinding {
  /**
   * These view references are assigned once in the constructor, so they stay fixed for the life of
   * the binding.
   */
  @NonNull
  public final ImageView chargingTestExplanationSecondIv;

  @NonNull
  public final TextView chargingTestHintSecondTv;

  @NonNull
  public final TextView chargingTestStepSecondTv;

  @NonNull
  public final TextView chargingTestTestingTv;

  @NonNull
  public final ImageView mTestingIv;

  /**
   * The subclass stores the model here through setViewModel, and getViewModel reads it back; it is
   * null until a model is set.
   */
  @Bindable
  protected ChargeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed-field slots to reserve. The views are
   * then stored exactly in parameter order.
   */
  protected DetailFragmentChargePage2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chargingTestExplanationSecondIv, TextView chargingTestHintSecondTv,
      TextView chargingTestStepSecondTv, TextView chargingTestTestingTv, ImageView mTestingIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingTestExplanationSecondIv = chargingTestExplanationSecondIv;
    this.chargingTestHintSecondTv = chargingTestHintSecondTv;
    this.chargingTestStepSecondTv = chargingTestStepSecondTv;
    this.chargingTestTestingTv = chargingTestTestingTv;
    this.mTestingIv = mTestingIv;
  }

  public abstract void setViewModel(@Nullable ChargeViewModel viewModel);

  @Nullable
  public ChargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailFragmentChargePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragmentChargePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<DetailFragmentChargePage2Binding>inflateInternal(inflater, R.layout.detail_fragment_charge_page2, root, attachToRoot, component);
  }

  @NonNull
  public static DetailFragmentChargePage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragmentChargePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<DetailFragmentChargePage2Binding>inflateInternal(inflater, R.layout.detail_fragment_charge_page2, null, false, component);
  }

  @NonNull
  public static DetailFragmentChargePage2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragmentChargePage2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind pick the binding type for this view, and the cast assumes
    // the view was inflated from that layout.
    return (DetailFragmentChargePage2Binding)bind(component, view, R.layout.detail_fragment_charge_page2);
  }
}
