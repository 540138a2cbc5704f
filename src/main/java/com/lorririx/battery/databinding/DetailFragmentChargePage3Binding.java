/*
 * Binds the detail_fragment_charge_page3 layout to a ChargeViewModel and holds thirteen views as
 * final fields: one RelativeLayout, three ImageViews and nine TextViews. The static inflate and
 * bind entry points pass this layout id to inflateInternal or to the base bind. The concrete
 * subclass fills mViewModel through setViewModel and keeps the views in step with it.
 */
package com.lorririx.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.R;
import com.lorririx.battery.model.detail.charge.ChargeViewModel;

public abstract class DetailFragmentChargePage3Binding extends ViewDataBinding {
  @NonNull
  public final TextView chargingTestExplanationThirdHighTv;

  @NonNull
  public final RelativeLayout chargingTestExplanationThirdIdleRl;

  @NonNull
  public final TextView chargingTestExplanationThirdIdleTv;

  @NonNull
  public final TextView mAgainTv;

  @NonNull
  public final TextView mChargingStatusTv;

  @NonNull
  public final ImageView mExplanationIv;

  @NonNull
  public final ImageView mHighStatusIv;

  @NonNull
  public final TextView mHighStatusTv;

  @NonNull
  public final TextView mHighValueTv;

  @NonNull
  public final ImageView mIdleStatusIv;

  @NonNull
  public final TextView mIdleStatusTv;

  @NonNull
  public final TextView mIdleValueTv;

  /**
   * This field is typed TextView despite its suffix, so text setters apply to it and image setters
   * do not.
   */
  @NonNull
  public final TextView mTimeIv;

  /**
   * Null until setViewModel is called; getViewModel returns whatever the subclass last stored
   * here.
   */
  @Bindable
  protected ChargeViewModel mViewModel;

  /**
   * The parameters follow alphabetical field order, not layout order, and the subclass pulls each
   * one from its own slot in the bindings array.
   */
  protected DetailFragmentChargePage3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chargingTestExplanationThirdHighTv,
      RelativeLayout chargingTestExplanationThirdIdleRl,
      TextView chargingTestExplanationThirdIdleTv, TextView mAgainTv, TextView mChargingStatusTv,
      ImageView mExplanationIv, ImageView mHighStatusIv, TextView mHighStatusTv,
      TextView mHighValueTv, ImageView mIdleStatusIv, TextView mIdleStatusTv,
      TextView mIdleValueTv, TextView mTimeIv) {
    // _localFieldCount sizes the base class's table of observed fields before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingTestExplanationThirdHighTv = chargingTestExplanationThirdHighTv;
    this.chargingTestExplanationThirdIdleRl = chargingTestExplanationThirdIdleRl;
    this.chargingTestExplanationThirdIdleTv = chargingTestExplanationThirdIdleTv;
    this.mAgainTv = mAgainTv;
    this.mChargingStatusTv = mChargingStatusTv;
    this.mExplanationIv = mExplanationIv;
    this.mHighStatusIv = mHighStatusIv;
    this.mHighStatusTv = mHighStatusTv;
    this.mHighValueTv = mHighValueTv;
    this.mIdleStatusIv = mIdleStatusIv;
    this.mIdleStatusTv = mIdleStatusTv;
    this.mIdleValueTv = mIdleValueTv;
    this.mTimeIv = mTimeIv;
  }

  public abstract void setViewModel(@Nullable ChargeViewModel viewModel);

  @Nullable
  public ChargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailFragmentChargePage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragmentChargePage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This form is marked deprecated but is where inflation happens. root supplies layout
    // parameters, and attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<DetailFragmentChargePage3Binding>inflateInternal(inflater, R.layout.detail_fragment_charge_page3, root, attachToRoot, component);
  }

  @NonNull
  public static DetailFragmentChargePage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragmentChargePage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<DetailFragmentChargePage3Binding>inflateInternal(inflater, R.layout.detail_fragment_charge_page3, null, false, component);
  }

  @NonNull
  public static DetailFragmentChargePage3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragmentChargePage3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding by layout id; the cast holds only if view is the root of
    // that layout.
    return (DetailFragmentChargePage3Binding)bind(component, view, R.layout.detail_fragment_charge_page3);
  }
}
