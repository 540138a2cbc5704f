/*
 * Abstract binding for the search_activity layout. It holds the layout's enter text view, point
 * view, ripple view and included toolbar binding as final fields, and it holds the SearchViewModel
 * that a subclass's setViewModel stores. The static inflate overloads all go through
 * ViewDataBinding.inflateInternal with R.layout.search_activity. The bind overloads go through
 * ViewDataBinding.bind. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.lorririx.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.R;
import com.lorririx.battery.model.seach.SearchViewModel;
import com.lorririx.battery.view.PointNumView;
import com.lorririx.battery.view.RippleBackgroundView;

public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchEnterTv;

  @NonNull
  public final PointNumView searchPointView;

  @NonNull
  public final RippleBackgroundView searchRippleView;

  @NonNull
  public final LayoutToolbarBinding title;

  /**
   * Stays null until a subclass's setViewModel assigns it, so getViewModel can return null.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks for change
   * notifications.
   */
  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchEnterTv, PointNumView searchPointView, RippleBackgroundView searchRippleView,
      LayoutToolbarBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEnterTv = searchEnterTv;
    this.searchPointView = searchPointView;
    this.searchRippleView = searchRippleView;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated tree is
    // not added to it.
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the layout is inflated standalone without
    // parent layout parameters.
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, null, false, component);
  }

  public static SearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's tag resolves to this layout's binding class.
    return (SearchActivityBinding)bind(component, view, R.layout.search_activity);
  }
}
