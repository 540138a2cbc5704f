/*
 * Typed view holder for the upgrade_activity layout. It keeps the binding of the included toolbar,
 * four TextViews and an ImageView, plus the UpgradeViewModel variable that the concrete subclass
 * binds into them. Callers inflate or bind through the static factories and then call
 * setViewModel. getViewModel returns whatever was last stored, or null before that. Factories
 * without a component argument forward DataBindingUtil's default component to the deprecated
 * overloads, which pass the layout id to ViewDataBinding.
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
import com.lorririx.battery.model.upgrade.UpgradeViewModel;

public abstract class UpgradeActivityBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding lay;

  @NonNull
  public final TextView mBackTv;

  @NonNull
  public final ImageView mCircleIv;

  @NonNull
  public final TextView mPercentageTv;

  @NonNull
  public final TextView mRetryTv;

  @NonNull
  public final TextView mStatusTv;

  @Bindable
  protected UpgradeViewModel mViewModel;

  protected UpgradeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding lay, TextView mBackTv, ImageView mCircleIv, TextView mPercentageTv,
      TextView mRetryTv, TextView mStatusTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lay = lay;
    this.mBackTv = mBackTv;
    this.mCircleIv = mCircleIv;
    this.mPercentageTv = mPercentageTv;
    this.mRetryTv = mRetryTv;
    this.mStatusTv = mStatusTv;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind, so views refresh on the
   * next frame rather than at once.
   */
  public abstract void setViewModel(@Nullable UpgradeViewModel viewModel);

  @Nullable
  public UpgradeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UpgradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component that DataBindingUtil holds at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpgradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, or root is null, the inflated view is not added to root.
    return ViewDataBinding.<UpgradeActivityBinding>inflateInternal(inflater, R.layout.upgrade_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UpgradeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpgradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the root is returned detached.
    return ViewDataBinding.<UpgradeActivityBinding>inflateInternal(inflater, R.layout.upgrade_activity, null, false, component);
  }

  public static UpgradeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpgradeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this class.
    return (UpgradeActivityBinding)bind(component, view, R.layout.upgrade_activity);
  }
}
