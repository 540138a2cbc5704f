/*
 * Shows a centered loading dialog with an optional message, which dismisses itself five seconds
 * after construction if it is still showing. It also consumes the back key.
 */
package com.lorririx.module_base.progress;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lorririx.module_base.R;

public class CustomProgressDialog extends Dialog {

	public CustomProgressDialog(final Context context, String message) {
		this(context, true , R.style.CustomProgressDialog, message);
	}

	public CustomProgressDialog(final Context context, boolean canCancel,
                                int theme, String message) {
		super(context, theme);
		setContentView(R.layout.dialog_loading);
		// Outside touches never cancel this dialog; canCancel only governs setCancelable.
		setCanceledOnTouchOutside(false);
		setCancelable(canCancel);
		getWindow().getAttributes().gravity = Gravity.CENTER;

		TextView tv = findViewById(R.id.tv);
		// An empty or null message hides the text view, so only the rest of the layout shows.
		if(!TextUtils.isEmpty(message) && tv != null){
			tv.setText(message);
			tv.setVisibility(View.VISIBLE);
		}else{
			tv.setVisibility(View.GONE);
		}
		// The 5000 ms timer starts at construction, not at show(), so a dialog shown later stays
		// up for less than five seconds. The Handler uses the constructing thread's looper.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isShowing()){
					dismiss();
				}
			}
		},5000);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 拦截返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes back before Dialog's default handling, so back never closes
			// this dialog even when canCancel is true.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
