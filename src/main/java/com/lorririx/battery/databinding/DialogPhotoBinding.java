package com.lorririx.battery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the photo source sheet. It has no variables; FeedbackActivity sets the listeners on
 * lay (the dimmed root), layCancel, tvCamera and tvGallery.
 */
public abstract class DialogPhotoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final LinearLayout layCancel;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvGallery;

  protected DialogPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lay, LinearLayout layCancel, TextView tvCamera, TextView tvGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lay = lay;
    this.layCancel = layCancel;
    this.tvCamera = tvCamera;
    this.tvGallery = tvGallery;
  }
}
