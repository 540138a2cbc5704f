/*
 * Abstract base that the generated implementation extends. It exposes the root LinearLayout as the
 * final field layout, set once by the constructor, and holds the @Bindable view model that the
 * subclass's setViewModel stores.
 */
package com.lorririx.battery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.model.cover.CoverViewModel;

/**
 * Binding for R.layout.cover_activity. CoverActivity adds the cover art to layout, the root.
 */
public abstract class CoverActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @Bindable
  protected CoverViewModel mViewModel;

  protected CoverActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes binding slot 0, the root view.
    this.layout = layout;
  }

  public abstract void setViewModel(@Nullable CoverViewModel viewModel);
}
