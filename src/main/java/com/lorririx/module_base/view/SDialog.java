/*
 * Collects settings, then create either shows the caller's contentView alone (empty style) or
 * inflates SDialogBinding, fills it and hides what is unset. Item taps hand the dialog and the
 * row's index to the item listener. messageTv keeps the message view so setMessage can change the
 * text after create.
 */
package com.lorririx.module_base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorririx.module_base.R;
import com.lorririx.module_base.databinding.LayoutTextBinding;
import com.lorririx.module_base.databinding.SDialogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Message dialog built by its Builder: a title, a message, an optional content view under it, one
 * row per added item and a cancel button. The cancel button cancels the dialog, so its listener
 * also hears a back press.
 */
public class SDialog extends Dialog {
    /**
     * Set only by create in the normal style; it stays null in the empty style, so setMessage
     * needs a dialog built in the normal style.
     */
    public TextView messageTv;

    public SDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setMessage(CharSequence message) {
        messageTv.setText(message);
        // Shows the view again even when create hid it because the builder's message was empty.
        messageTv.setVisibility(View.VISIBLE);
    }

    public enum DialogStyle {
        normal, empty
    }

    public interface OnItemClickListener {
        void itemClick(SDialog sDialog, int item);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private View contentView;
        private String cancel;
        private DialogInterface.OnCancelListener cancelListener;
        private final List<String> items = new ArrayList<>();
        private OnItemClickListener itemClickListener;
        /**
         * Stays normal unless setStyle changes it.
         */
        private DialogStyle style = DialogStyle.normal;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int message) {
            // Resolves the string resource at once, against the builder's context.
            return setMessage(context.getString(message));
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setCancel(String cancel) {
            // With no listener the button still cancels the dialog.
            return setCancel(cancel, null);
        }

        public Builder setCancel(String cancel, DialogInterface.OnCancelListener listener) {
            this.cancel = cancel;
            this.cancelListener = listener;
            return this;
        }

        public Builder addItem(String item) {
            items.add(item);
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        public Builder setStyle(DialogStyle style) {
            this.style = style;
            return this;
        }

        public SDialog create() {
            SDialog dialog = new SDialog(context, R.style.SDialogStyle);
            if (style == DialogStyle.empty) {
                // Title, message, items and cancel settings are ignored in this style.
                dialog.setContentView(contentView);
                return dialog;
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            SDialogBinding binding = SDialogBinding.inflate(inflater);
            dialog.messageTv = binding.message;
            binding.title.setText(title);
            // A null or empty title hides the view, so it takes no space.
            binding.title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            binding.message.setText(message);
            binding.message.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            if (contentView != null) {
                // contentView goes inside messageRl; a view that already has a parent cannot be
                // added here.
                binding.messageRl.addView(contentView);
            }
            for (int i = 0; i < items.size(); i++) {
                // attachToRoot true appends each row to clickLay in the order the items were
                // added.
                LayoutTextBinding row = LayoutTextBinding.inflate(inflater, binding.clickLay, true);
                row.tv.setText(items.get(i));
                // The index is copied into a final local so each listener keeps its own row
                // number, e.g. the third row reports 2.
                final int index = i;
                row.tv.setOnClickListener(v -> {
                    // Read from the builder at tap time, so a listener set after create still
                    // receives taps.
                    if (itemClickListener != null) {
                        itemClickListener.itemClick(dialog, index);
                    }
                });
            }
            // A null cancel text hides the button and sets no cancel listener; an empty string
            // still shows the button.
            if (cancel == null) {
                binding.cancelBtn.setVisibility(View.GONE);
            } else {
                binding.cancelBtn.setText(cancel);
                binding.cancelBtn.setOnClickListener(v -> dialog.cancel());
                // The OnCancelListener fires for the button and for any other cancel, such as
                // back, but not for dismiss.
                dialog.setOnCancelListener(cancelListener);
            }
            dialog.setContentView(binding.getRoot());
            return dialog;
        }
    }
}
