package me.jessyan.autosize.utils;

import android.content.Context;

/**
 * Stand-in for AutoSize's AutoSizeUtils (the library is not served).
 */
public class AutoSizeUtils {
    public static int dp2px(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
