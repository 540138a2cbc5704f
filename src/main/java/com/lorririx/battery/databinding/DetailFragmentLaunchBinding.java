/*
 * Binds the detail_fragment_launch layout to a LaunchViewModel and exposes its nine views as final
 * fields, among them a StartingTestView chart and a LinearLayout. The static inflate overloads
 * create the layout, and the bind overloads attach to an existing root view. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the deprecated forms that call into
 * ViewDataBinding. A concrete subclass supplies setViewModel and decides how the model reaches the
 * views.
 */
package com.lorririx.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.R;
import com.lorririx.battery.model.detail.launch.LaunchViewModel;
import com.lorririx.battery.view.StartingTestView;

public abstract class DetailFragmentLaunchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView centerIv;

  /**
   * Typed as StartingTestView rather than a platform view, so callers can reach its own methods
   * directly.
   */
  @NonNull
  public final StartingTestView mChartView;

  @NonNull
  public final ImageView mExplanationIv;

  @NonNull
  public final TextView mHintTv;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final TextView mTimeTv;

  @NonNull
  public final ImageView mVoltagePointIv;

  @NonNull
  public final TextView mVoltageTv;

  @NonNull
  public final LinearLayout startingTestNameLy;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected LaunchViewModel mViewModel;

  /**
   * The base class is set up with _localFieldCount first, then the nine views are stored in
   * parameter order.
   */
  protected DetailFragmentLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView centerIv, StartingTestView mChartView, ImageView mExplanationIv, TextView mHintTv,
      TextView mNameTv, TextView mTimeTv, ImageView mVoltagePointIv, TextView mVoltageTv,
      LinearLayout startingTestNameLy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerIv = centerIv;
    this.mChartView = mChartView;
    this.mExplanationIv = mExplanationIv;
    this.mHintTv = mHintTv;
    this.mNameTv = mNameTv;
    this.mTimeTv = mTimeTv;
    this.mVoltagePointIv = mVoltagePointIv;
    this.mVoltageTv = mVoltageTv;
    this.startingTestNameLy = startingTestNameLy;
  }

  public abstract void setViewModel(@Nullable LaunchViewModel viewModel);

  @Nullable
  public LaunchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailFragmentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragmentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DetailFragmentLaunchBinding>inflateInternal(inflater, R.layout.detail_fragment_launch, root, attachToRoot, component);
  }

  @NonNull
  public static DetailFragmentLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragmentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null root with attachToRoot false.
    return ViewDataBinding.<DetailFragmentLaunchBinding>inflateInternal(inflater, R.layout.detail_fragment_launch, null, false, component);
  }

  @NonNull
  public static DetailFragmentLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragmentLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on view; the cast assumes view is that layout's
    // root.
    return (DetailFragmentLaunchBinding)bind(component, view, R.layout.detail_fragment_launch);
  }
}
