/*
 * Holds the view handles and view-model slot for the voltage layout. Eleven views are passed in
 * once by a subclass and kept as final fields: a VoltageTestView chart, seven text views, two
 * image views and a RelativeLayout. Static inflate and bind methods produce a binding for
 * R.layout.detail_fragment_voltage, and setViewModel is left abstract so the subclass decides
 * which observables it tracks.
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
import com.lorririx.battery.model.detail.voltage.VoltageViewModel;
import com.lorririx.battery.view.VoltageTestView;

public abstract class DetailFragmentVoltageBinding extends ViewDataBinding {
  @NonNull
  public final VoltageTestView mChartView;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final ImageView mSearchIv;

  @NonNull
  public final TextView mStatusTv;

  @NonNull
  public final TextView mTimeTv;

  @NonNull
  public final TextView mVoltageTv;

  @NonNull
  public final TextView mainStatus1Tv;

  @NonNull
  public final TextView mainStatus2Tv;

  @NonNull
  public final TextView mtempTv;

  @NonNull
  public final ImageView voltageTestChartNameIv;

  @NonNull
  public final RelativeLayout voltageTestChartNameLy;

  /**
   * Set by the subclass's setViewModel; getViewModel returns it as it stands, which is null until
   * one is set.
   */
  @Bindable
  protected VoltageViewModel mViewModel;

  /**
   * Parameters are stored in the order given, so a subclass must pass its views in this same
   * order. Seven of them share the TextView type, so a mix-up among those would still compile.
   */
  protected DetailFragmentVoltageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VoltageTestView mChartView, TextView mNameTv, ImageView mSearchIv, TextView mStatusTv,
      TextView mTimeTv, TextView mVoltageTv, TextView mainStatus1Tv, TextView mainStatus2Tv,
      TextView mtempTv, ImageView voltageTestChartNameIv, RelativeLayout voltageTestChartNameLy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mChartView = mChartView;
    this.mNameTv = mNameTv;
    this.mSearchIv = mSearchIv;
    this.mStatusTv = mStatusTv;
    this.mTimeTv = mTimeTv;
    this.mVoltageTv = mVoltageTv;
    this.mainStatus1Tv = mainStatus1Tv;
    this.mainStatus2Tv = mainStatus2Tv;
    this.mtempTv = mtempTv;
    this.voltageTestChartNameIv = voltageTestChartNameIv;
    this.voltageTestChartNameLy = voltageTestChartNameLy;
  }

  public abstract void setViewModel(@Nullable VoltageViewModel viewModel);

  @Nullable
  public VoltageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailFragmentVoltageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; when attachToParent is true, parent must be non-null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragmentVoltageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DetailFragmentVoltageBinding>inflateInternal(inflater, R.layout.detail_fragment_voltage, parent, attachToParent, component);
  }

  @NonNull
  public static DetailFragmentVoltageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragmentVoltageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the root comes back detached.
    return ViewDataBinding.<DetailFragmentVoltageBinding>inflateInternal(inflater, R.layout.detail_fragment_voltage, null, false, component);
  }

  public static DetailFragmentVoltageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailFragmentVoltageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a layout inflated from
    // R.layout.detail_fragment_voltage.
    return (DetailFragmentVoltageBinding)bind(component, view, R.layout.detail_fragment_voltage);
  }
}
