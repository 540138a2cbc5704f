/*
 * Gives the detail screen layout a typed handle: the two child views it names, the bound
 * DetailViewModel, and static factories that either inflate the layout or attach to a view already
 * inflated from it. The inflate and bind overloads without a component add the default component
 * and delegate to the overloads that take one. Those hand R.layout.detail_activity to
 * ViewDataBinding, which builds the concrete binding, and the result is cast to this type.
 * setViewModel is abstract, so the subclass decides how a new model marks state dirty and
 * schedules a rebind.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.lorririx.battery.R;
import com.lorririx.battery.model.detail.DetailViewModel;
import com.lorririx.battery.view.NoScrollViewPager;

/**
 * Binding for R.layout.detail_activity: the tab pager and the bottom navigation, with the
 * DetailViewModel in mViewModel.
 */
public abstract class DetailActivityBinding extends ViewDataBinding {
  /**
   * Final, assigned once by the constructor from the view the subclass resolved, and never
   * reassigned.
   */
  @NonNull
  public final BottomNavigationView bottom;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Only the subclass's setViewModel writes this field. getViewModel returns it as stored, so it
   * is null until a model is set.
   */
  @Bindable
  protected DetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register for change
   * callbacks.
   */
  protected DetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottom, NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which stays null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root as asked and returns the binding that belongs
    // to that layout id.
    return ViewDataBinding.<DetailActivityBinding>inflateInternal(inflater, R.layout.detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root view has no parent.
    return ViewDataBinding.<DetailActivityBinding>inflateInternal(inflater, R.layout.detail_activity, null, false, component);
  }

  public static DetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a detail_activity layout, because the binding is looked up by
    // that layout id before the cast.
    return (DetailActivityBinding)bind(component, view, R.layout.detail_activity);
  }
}
