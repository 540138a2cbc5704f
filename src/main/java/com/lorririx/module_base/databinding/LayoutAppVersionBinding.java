/*
 * Typed binding for the app-version layout. inflate loads layout_app_version through the default
 * binding component and casts the result. The constructor keeps the button, the image and the
 * RelativeLayout as final fields. mBean holds the AppVersionBean that getBean returns.
 */
package com.lorririx.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.module_base.bean.AppVersionBean;

public abstract class LayoutAppVersionBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.Button btnOk;
  @NonNull
  public final android.widget.ImageView ivCancel;
  @NonNull
  public final android.widget.RelativeLayout lay;

  @Bindable
  protected AppVersionBean mBean;

  protected LayoutAppVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnOk, android.widget.ImageView ivCancel,
      android.widget.RelativeLayout lay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.ivCancel = ivCancel;
    this.lay = lay;
  }

  public abstract void setBean(@Nullable AppVersionBean bean);

  @Nullable
  public AppVersionBean getBean() {
    return mBean;
  }

  @NonNull
  public static LayoutAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; with a null
    // root it is only created.
    return (LayoutAppVersionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.lorririx.module_base.R.layout.layout_app_version, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
