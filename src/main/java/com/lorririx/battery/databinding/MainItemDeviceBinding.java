/*
 * Gives typed access to the main_item_device layout: its image, four text views and RelativeLayout
 * container are public final fields. It also holds the DeviceInfo being shown, for the subclass's
 * setDevice. Callers get it through inflate, which builds the view tree from
 * R.layout.main_item_device, or through bind, which attaches to a view already inflated from that
 * layout. Both pass DataBindingUtil's default component unless one is given.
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
import com.lorririx.battery.bean.DeviceInfo;

public abstract class MainItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemMainDiscIv;

  @NonNull
  public final TextView itemMainElectricityTv;

  @NonNull
  public final TextView itemMainNameTv;

  @NonNull
  public final RelativeLayout itemMainRl;

  @NonNull
  public final TextView itemMainStatusTv;

  @NonNull
  public final TextView itemMainVoltageTv;

  /**
   * Returned as-is by getDevice, so it stays null until a device is set through setDevice.
   */
  @Bindable
  protected DeviceInfo mDevice;

  /**
   * _localFieldCount is passed through so the base class can size its table of observable
   * listeners. Each view argument is kept in its matching public field.
   */
  protected MainItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemMainDiscIv, TextView itemMainElectricityTv, TextView itemMainNameTv,
      RelativeLayout itemMainRl, TextView itemMainStatusTv, TextView itemMainVoltageTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMainDiscIv = itemMainDiscIv;
    this.itemMainElectricityTv = itemMainElectricityTv;
    this.itemMainNameTv = itemMainNameTv;
    this.itemMainRl = itemMainRl;
    this.itemMainStatusTv = itemMainStatusTv;
    this.itemMainVoltageTv = itemMainVoltageTv;
  }

  public abstract void setDevice(@Nullable DeviceInfo device);

  @Nullable
  public DeviceInfo getDevice() {
    return mDevice;
  }

  @NonNull
  public static MainItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the item view is not added
    // to it. With true, the view is attached to root.
    return ViewDataBinding.<MainItemDeviceBinding>inflateInternal(inflater, R.layout.main_item_device, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the item view comes back detached and
    // without parent layout parameters.
    return ViewDataBinding.<MainItemDeviceBinding>inflateInternal(inflater, R.layout.main_item_device, null, false, component);
  }

  public static MainItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from main_item_device, whose id is used to
    // look the binding up.
    return (MainItemDeviceBinding)bind(component, view, R.layout.main_item_device);
  }
}
