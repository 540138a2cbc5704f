package com.lorririx.battery;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lorririx.battery.app.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import standin.StandinServer;

/**
 * The start (README): runs the app from its launcher in Robolectric, with the server stand-in and
 * the monitors of stubs/standin/monitors.json, and prints each screen shown (its activity and
 * visible texts) and writes a PNG of it under target/screens/. Not a test: run it with
 * `mvn -B test -Dtest=AppStart`; APP_SECONDS sets how long the app runs (default 20).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static final File SCREENS = new File("target/screens");
    private int count;

    @Test
    public void start() throws Exception {
        StandinServer.start();
        SCREENS.mkdirs();
        Phone phone = new Phone();
        phone.listener = this::print;
        phone.launch();
        String seconds = System.getenv("APP_SECONDS");
        for (int s = 0; s < (seconds == null ? 20 : Integer.parseInt(seconds)); s++) {
            Activity before = phone.current();
            Dialog dialog = ShadowDialog.getLatestDialog();
            phone.run(1000);
            Dialog now = ShadowDialog.getLatestDialog();
            if (now != null && now != dialog && now.isShowing()) {
                print(phone.current().getClass().getSimpleName() + " dialog", now.getWindow().getDecorView());
            } else if (phone.current() == before && s % 5 == 4) {
                print(before);
            }
        }
    }

    private void print(Activity activity) {
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private void print(String name, View root) {
        List<String> texts = Phone.texts(root);
        count++;
        System.out.println("== screen " + count + ": " + name);
        for (String text : texts) {
            System.out.println("   " + text);
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(SCREENS, String.format("%02d-%s.png", count, name.replace(' ', '-')));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
