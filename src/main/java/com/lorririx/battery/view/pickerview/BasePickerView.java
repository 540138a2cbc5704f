/*
 * Shows a content container in a dialog pinned to the bottom of the screen, full width and as tall
 * as its content. Subclasses put their views into contentContainer and look them up with
 * findViewById. They show it, dismiss it or make it cancelable through the wrapped Dialog.
 */
package com.lorririx.battery.view.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lorririx.battery.R;

/**
 * A sheet along the bottom of the screen; subclasses inflate their content into contentContainer.
 */
public class BasePickerView {
    protected ViewGroup contentContainer;
    private final Dialog dialog;

    public BasePickerView(Context context) {
        // A FrameLayout, so a subclass can inflate any single layout into it.
        contentContainer = new FrameLayout(context);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contentContainer);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }
}
