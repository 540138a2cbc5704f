package standin;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in registry of the battery monitors near the phone (devices that can't be had here), read
 * from the settings file monitors.json beside this class (or the file named by the system property
 * standin.monitors). reset() drops their state; the next use reads the settings again.
 */
public final class Monitors {
    private static List<BatteryMonitor> monitors;

    private Monitors() {
    }

    public static synchronized List<BatteryMonitor> all() {
        if (monitors == null) {
            List<BatteryMonitor> list = new ArrayList<>();
            for (Settings s : load().monitors) {
                list.add(new BatteryMonitor(s));
            }
            monitors = Collections.unmodifiableList(list);
        }
        return monitors;
    }

    public static BatteryMonitor get(String mac) {
        for (BatteryMonitor m : all()) {
            if (m.getMac().equalsIgnoreCase(mac)) {
                return m;
            }
        }
        return null;
    }

    public static synchronized void reset() {
        if (monitors != null) {
            for (BatteryMonitor m : monitors) {
                m.stop();
            }
        }
        monitors = null;
    }

    private static File load() {
        String path = System.getProperty("standin.monitors");
        try (InputStream in = path != null ? new FileInputStream(path) : Monitors.class.getResourceAsStream("monitors.json")) {
            if (in == null) {
                throw new IllegalStateException("standin/monitors.json is not on the class path");
            }
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), File.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static class File {
        List<Settings> monitors;
    }

    /**
     * One monitor in monitors.json.
     */
    static class Settings {
        String name;
        String mac;
        boolean inRange;
        boolean mtu;
        boolean volts24;
        int voltage;
        int charge;
        Integer temperature;
        String serial;
        String version;
        int hardware;
        String password;
        String replaced;
        Launch launch;
        List<int[]> history;
    }

    static class Launch {
        int minutesAgo;
        int dip;
    }
}
