/*
 * Abstract base for the generated binding. lay is a final, non-null LinearLayout that the subclass
 * constructor takes from binding slot 2. mViewModel is the @Bindable field that the subclass's
 * setViewModel fills before asking for a rebind.
 */
package com.lorririx.battery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.model.description.DescriptionViewModel;

/**
 * Binding for R.layout.description_activity. DescriptionActivity adds the help page to lay.
 */
public abstract class DescriptionActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lay;

  @Bindable
  protected DescriptionViewModel mViewModel;

  protected DescriptionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lay = lay;
  }

  public abstract void setViewModel(@Nullable DescriptionViewModel viewModel);
}
