/*
 * Static helpers for screen metrics, the status bar, the keyboard, location providers, package
 * info, e-mail checks, store links and a version query to an upgrade server. Most take a Context
 * and call platform services at once. getAppVersion is the only one that leaves the calling
 * thread: it does an HTTP GET on a new thread and answers through a main-looper Handler to an
 * OnAppVersionListener.
 */
package com.lorririx.module_base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.lorririx.module_base.bean.AppVersionBean;
import com.lorririx.module_base.progress.OnAppVersionListener;

import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppUtil {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * dp to px; a null context uses the system's display metrics.
     */
    public static int dip2Px(Context context, float dp) {
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        // Adding 0.5 before the int cast rounds positive values to nearest, e.g. 3dp at density
        // 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        // Looks up the platform dimen by name; an id of 0 means the resource is absent, and the
        // method then returns 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        // colorRes is a colour resource id, resolved against the activity.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * dark: dark icons and text on a light status bar.
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Changes only the light-status-bar bit and keeps every other system-UI flag the decor
        // already had.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void closeKeyboard(Context context) {
        // Only an Activity has a current focus to take the window token from; other contexts are
        // ignored.
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With nothing focused there is no window token, so the call is skipped.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static boolean isOPenGps(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either GPS or network location is on, so a phone with only network location
        // counts as open.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppVersionName(Context context) {
        try {
            // Flags 0 is enough for versionName; an unknown package name yields an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }

    /**
     * Opens the app's page in the store app marketPkg (any store when it is empty).
     */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            // The market URI goes to whichever store app handles it; if no app handles it,
            // startActivity throws and the catch only prints the trace.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // NEW_TASK lets a non-activity context start the store page.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the upgrade server for the app's current release; the answer comes on the main thread.
     */
    public static void getAppVersion(String url, String appId, OnAppVersionListener listener) {
        // Bound to the main looper, so both callbacks run on the main thread whichever thread
        // calls this.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // HttpUrl.get throws on a malformed url, and the catch turns that into fail like
                // any network error; version sends the installed versionName.
                HttpUrl httpUrl = HttpUrl.get(url).newBuilder()
                        .addQueryParameter("app_id", appId)
                        .addQueryParameter("version", getAppVersionName(Utils.getContext()))
                        .build();
                // try-with-resources closes the response on every path, including the throw for a
                // non-2xx status.
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(httpUrl).build()).execute()) {
                    // A non-2xx status becomes an exception so that it reaches fail the same way a
                    // network error does.
                    if (!response.isSuccessful()) {
                        throw new IllegalStateException("HTTP " + response.code());
                    }
                    // Gson fills only the fields whose JSON names match the bean's; other keys are
                    // ignored and missing ones stay null.
                    AppVersionBean bean = new Gson().fromJson(response.body().string(), AppVersionBean.class);
                    main.post(() -> listener.success(bean));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from building the url, the call or parsing ends here and is
                // reported on the main thread.
                main.post(listener::fail);
            }
        }).start();
    }
}
