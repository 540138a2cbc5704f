/*
 * Shows a small non-cancelable dialog while a device's history is being read, with the time of the
 * record being read and a button that restarts the app. show registers a property callback on the
 * DeviceInfo and starts a thread that polls isHistoryReading every 300 ms. Either path dismisses
 * once reading stops, and the callback also dismisses when the connection state is anything but 3.
 * dismiss and onDestroy remove the callback again. isShow stays true from a successful show until
 * dismiss.
 */
package com.lorririx.battery.view.dialog;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lorririx.battery.R;
import com.lorririx.battery.app.Constants;
import com.lorririx.battery.app.DeviceNotify;
import com.lorririx.battery.bean.DeviceInfo;
import com.lorririx.battery.data.Repository;
import com.lorririx.battery.utils.TimeUtil;
import com.lorririx.module_base.utils.AppUtil;
import com.lorririx.module_base.utils.Utils;

import java.util.Calendar;

public class HistoryLoadingDialog extends DialogFragment {
    private View mRootView;
    private DeviceInfo mInfo;
    private TextView mTc;
    /**
     * Format for both times shown in mTc: the one the callback computes and the one setCurrentTime
     * receives.
     */
    String pattern = "yyyy-MM-dd HH:mm";
    private long currentTime;
    private int historicalCurrentTime;
    private Button mClick;
    /**
     * Only the value 1 matters: setCurrentTime then resets it to 0, hides the button and restores
     * the 180 x 140 dp size.
     */
    private int model = 0;


    public HistoryLoadingDialog(DeviceInfo mInfo) {
        this.mInfo = mInfo;
    }

    /**
     * Used by the fragment manager when it brings the dialog back; it follows the current device.
     */
    public HistoryLoadingDialog() {
        this(((Repository) Utils.getRepository()).getCurrentDevice());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set to the creation time here and refreshed by each setCurrentTime call that reaches the
        // view.
        currentTime = System.currentTimeMillis();
        // A dialog brought back by the fragment manager was not shown through show().
        if (savedInstanceState != null && mInfo != null)
            mInfo.addOnPropertyChangedCallback(callback);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is kept, so later onCreateView calls reuse it instead of inflating again;
        // it leaves the dialog of an earlier show first.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.dialog_history_loading, container);
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }

        mTc = mRootView.findViewById(R.id.text);
        mClick = mRootView.findViewById(R.id.btn);
        mClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss unregisters the callback before reStartApp kills the process.
                dismiss();
                reStartApp();
            }
        });
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        tro();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInfo != null)
            mInfo.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back and outside taps cannot close the dialog, so it closes only through the callback,
        // the polling thread or the button.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getContext() != null && getDialog() != null) {
                // The fixed 180 x 140 dp size is applied only on API 23 and later; below that the
                // window keeps its default layout.
                getDialog().getWindow().setLayout(AppUtil.dip2Px(getContext(), 180),
                        AppUtil.dip2Px(getContext(), 140));
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // With no dialog created, this returns before unregistering, so the callback and isShow
        // stay as they were until onDestroy removes the callback.
        if (getDialog() == null) return;
        if (mInfo != null)
            mInfo.removeOnPropertyChangedCallback(callback);
        isShow = false;
    }

    private Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The checks run in order. A finished read dismisses at once; otherwise a
            // HISTORY_COUNT change updates the time. Last, any connection state other than 3
            // dismisses.
            if (mInfo == null || mInfo.getDevice() == null) return;
            if (!mInfo.isHistoryReading()) {
                dismiss();
                return;
            }
            if (propertyId == DeviceNotify.HISTORY_COUNT) {
                Calendar instance = Calendar.getInstance();
                // The shown time steps back from getHistoryTime by one Constants.ONE_HOUR for each
                // unit of getHistoryCount; with a count of 3 it is three ONE_HOUR spans before the
                // history time.
                instance.setTimeInMillis(mInfo.getHistoryTime() - mInfo.getHistoryCount() * Constants.ONE_HOUR);
                if (mTc != null)
                    mTc.setText(TimeUtil.INSTANCE.getDateToString(instance.getTimeInMillis(), pattern));
            }
            if (mInfo.getDevice().connectionState != 3) {
                dismiss();
            }
        }
    };

    /**
     * True from the start of show until show fails or dismiss gets past its null-dialog check.
     */
    public boolean isShow = false;

    @Override
    public void show(FragmentManager manager, String tag) {
        isShow = true;
        try {
            // Removes any earlier transaction of this fragment so a repeated show does not add it
            // twice. When this fails, the callback and polling thread below do not start.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            isShow = false;
            return;
        }

        // Registered only after a successful show, so a failed show leaves nothing to remove.
        if (mInfo != null)
            mInfo.addOnPropertyChangedCallback(callback);
        // The thread ends at once when mInfo is null. Otherwise it sleeps in 300 ms steps until
        // isHistoryReading turns false, then dismisses only if the dialog is still showing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mInfo != null) {
                    while (mInfo.isHistoryReading()) {
                        SystemClock.sleep(300);
                    }
                    if (getDialog() != null && getDialog().isShowing())
                        dismiss();
                }
            }
        }).start();
    }


    /**
     * Takes seconds. Before the view exists, mTc is null and the call is dropped without storing
     * anything.
     */
    public void setCurrentTime(int currentTime) {
        if (mTc == null) return;
        this.historicalCurrentTime = currentTime;
        this.currentTime = System.currentTimeMillis();
        // Widening to long before multiplying matters: 3,000,000 seconds times 1000 gives
        // 3,000,000,000, which is past the int limit but fits in a long.
        String dateToString = TimeUtil.INSTANCE.getDateToString((long) currentTime * 1000, pattern);
        // An empty formatted string keeps the previous text.
        if (!TextUtils.isEmpty(dateToString)) {
            mTc.setText(dateToString);
        }
        if (model == 1) {
            model = 0;
            mClick.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getDialog().getWindow().setLayout(AppUtil.dip2Px(getContext(), 180),
                        AppUtil.dip2Px(getContext(), 140));
            }
        }
        tro();
    }

    private void tro() {
    }

    /**
     * Schedules the launch intent one second ahead with FLAG_ONE_SHOT (immutable, as Android 12
     * and later require), then kills the process.
     * Code after this call never runs.
     */
    public void reStartApp() {
        Intent intent = getContext().getPackageManager()
                .getLaunchIntentForPackage(getContext().getPackageName());
        PendingIntent restartIntent = PendingIntent.getActivity(
                getContext(), 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
        // RTC counts wall-clock time and does not wake the device, so the relaunch can wait while
        // the device sleeps.
        mgr.set(AlarmManager.RTC,
                System.currentTimeMillis() + 1000, restartIntent); // 1秒钟后重启应用
        //退出程序
        System.exit(0);
    }


}
