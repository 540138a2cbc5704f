package com.lorririx.module_base.binding.text;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class ViewAdapter {
    /**
     * color is a colour resource id; 0 leaves the colour as it is.
     */
    public static void setTextColor(TextView view, int color) {
        if (color != 0)
            view.setTextColor(ContextCompat.getColor(view.getContext(), color));
    }

    /**
     * The drawables are drawn with the bounds they already have.
     */
    public static void setTextDrawable(TextView view, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        view.setCompoundDrawables(left, top, right, bottom);
    }
}
