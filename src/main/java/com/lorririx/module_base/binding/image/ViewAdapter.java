package com.lorririx.module_base.binding.image;

import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public final class ViewAdapter {
    public static void setRes(ImageView view, int res) {
        view.setImageResource(res);
    }

    /**
     * Shows the drawable and starts the animation resource on it; 0 leaves the view unanimated.
     */
    public static void setAnimation(ImageView view, int drawable, int anim) {
        view.setImageResource(drawable);
        if (anim != 0)
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), anim));
    }
}
