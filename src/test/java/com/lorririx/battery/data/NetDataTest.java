/*
 * Drives Repository's network calls against StandinServer, which is started before each test:
 * firmware version lookups, firmware downloads, the app version check, and a file upload followed
 * by a feedback post. Calls that answer through callbacks are polled with waitFor, which keeps
 * idling the Robolectric main looper. Suspend calls run through await, which blocks on a
 * coroutine. Answers are compared with the data files under DATA, and what the server stored is
 * read back from files under STORE.
 */
package com.lorririx.battery.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorririx.battery.R;
import com.lorririx.battery.bean.DeviceInfo;
import com.lorririx.battery.bean.FeedbackBean;
import com.lorririx.battery.bean.Responese;
import com.lorririx.battery.bean.UploadBean;
import com.lorririx.ble.version.NetUtil;
import com.lorririx.module_base.bean.AppVersionBean;
import com.lorririx.module_base.progress.OnAppVersionListener;
import com.lorririx.module_base.utils.AppUtil;
import com.lorririx.module_base.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import standin.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class NetDataTest {
    /**
     * Data files the answers are compared with: the firmware file for the download and the release
     * properties for the app version.
     */
    private static final File DATA = new File("stubs/standin/server");
    /**
     * Where the server keeps uploads under uploads/ and feedback posts under feedback/; the upload
     * test reads its results from here.
     */
    private static final File STORE = new File("target/standin-server");
    /**
     * JUnit makes a new instance for each test, so this is read once per test.
     */
    private final Repository repository = (Repository) Utils.getRepository();

    @Before
    public void startServer() throws Exception {
        StandinServer.start();
    }

    /**
     * Polls for up to 10 s. Each round idles the main looper, so callbacks posted there run, then
     * sleeps 20 ms to give the network threads time. The final assert fails the test if done never
     * turned true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Runs a suspend call of the repository to completion on the calling thread; the lambda gets
     * the scope and the continuation to pass to the repository method.
     */
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    /**
     * A DeviceInfo holding only the fff1 hex data and the version the monitor reports; every other
     * field keeps its default.
     */
    private static DeviceInfo monitor(String sn, float version) {
        DeviceInfo info = new DeviceInfo();
        info.setSixteenData(sn);
        info.setCurrentVersion(version);
        return info;
    }

    @Test
    public void firmwareCheckSetsTheUpgradeOnlyForAMonitorOlderThanTheCatalogue() throws Exception {
        // fff1 blocks in hex: serial, version (2, 5 = 2.05), hardware; catalogue.txt lists 2.06
        // (forced) for the BatMonitor serial and 2.12 for the BatterySense one
        DeviceInfo older = monitor("424d03000000000000c404" + "0205" + "03", 2.05f);
        DeviceInfo current = monitor("425301000000000000c401" + "020c" + "03", 2.12f);

        repository.getNetVersion(older);
        repository.getNetVersion(current);
        // Both lookups run at the same time; the wait ends only when both DeviceInfos report
        // isReadNewVer.
        waitFor(() -> older.isReadNewVer() && current.isReadNewVer());

        assertEquals("http://upgrade.example/firmware/bm-2.06.bin", older.getNewVerUrl());
        assertEquals(2.06f, older.getNewVer(), 0);
        assertTrue(older.isForceUpgrade());
        // The current monitor already has 2.12, so it gets no URL, a zero new version and no
        // forced flag.
        assertNull(current.getNewVerUrl());
        assertEquals(0f, current.getNewVer(), 0);
        assertFalse(current.isForceUpgrade());
    }

    /**
     * Records the download callbacks. The fields are volatile because they may be written on
     * another thread than the one polling in waitFor.
     */
    private static class Download implements NetUtil.OnDownloadListener {
        volatile int progress;
        volatile byte[] bytes;
        volatile boolean failed;

        @Override
        public void onDownloading(int progress) {
            this.progress = progress;
        }

        @Override
        public void onDownloadSuccess(byte[] byteArray) {
            bytes = byteArray;
        }

        @Override
        public void onDownloadFailed() {
            failed = true;
        }
    }

    @Test
    public void downloadHandsBackTheFirmwareFileAndAMissingFileFails() throws Exception {
        Download found = new Download();
        Download missing = new Download();

        repository.download("http://upgrade.example/firmware/bs-2.12.bin", found);
        repository.download("http://upgrade.example/firmware/bs-9.99.bin", missing);
        // The found file must end in onDownloadSuccess and the missing one in onDownloadFailed
        // before either is checked.
        waitFor(() -> found.bytes != null && missing.failed);

        assertArrayEquals(Files.readAllBytes(new File(DATA, "firmware/bs-2.12.bin").toPath()), found.bytes);
        // The last progress reported before success must be 100, that is, the whole file.
        assertEquals(100, found.progress);
        assertNull(missing.bytes);
    }

    @Test
    public void appVersionAnswersWithTheReleaseInTheDataFile() throws Exception {
        Properties release = new Properties();
        // The expected title and info come from the same properties file, so changing the release
        // data needs no change here.
        try (Reader in = new FileReader(new File(DATA, "app-release.properties"), StandardCharsets.UTF_8)) {
            release.load(in);
        }
        AtomicReference<AppVersionBean> answer = new AtomicReference<>();
        AppUtil.getAppVersion("https://upgrade.example/api/upgrade",
                RuntimeEnvironment.getApplication().getString(R.string.app_id), new OnAppVersionListener() {
                    @Override
                    public void success(AppVersionBean versionBean) {
                        answer.set(versionBean);
                    }

                    @Override
                    public void fail() {
                    }
                });
        // fail() records nothing, so a failed request shows up as the waitFor assert failing after
        // 10 s.
        waitFor(() -> answer.get() != null);

        assertEquals(release.getProperty("title"), answer.get().getTitle());
        assertEquals(release.getProperty("info"), answer.get().getInfo());
        // the app is 1.8.4, the data file's release is newer and not forced
        assertEquals("remind", answer.get().getNotice_type());
    }

    @Test
    public void uploadThenFeedbackStoresTheFileAndAPostNamingIt() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        // These bytes are compared byte for byte with the copy the server stores.
        byte[] content = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0, 1, 2};
        Files.write(photo.toPath(), content);

        // Collects every message logged through the OkHttpClient logger during the upload and the
        // post; the test ends by requiring the list to be empty.
        List<String> logged = new ArrayList<>();
        Handler log = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(log);
        Responese<UploadBean> uploaded = await((scope, c) -> repository.upFile(photo.getPath(), c));
        assertEquals(200, uploaded.getCode());
        // The name the server gave the upload is what the feedback post must list in its files
        // array.
        String name = uploaded.getData().getName();
        FeedbackBean bean = new FeedbackBean();
        bean.subject = "Voltage";
        bean.description = "Reads low.";
        bean.files = new String[]{name};
        Responese<String> posted = await((scope, c) -> repository.feedback(bean, c));

        assertEquals(200, posted.getCode());
        // The upload is stored under uploads/ by its name, and the post is stored under feedback/
        // as a JSON file named by the data the feedback answer returns.
        assertArrayEquals(content, Files.readAllBytes(new File(STORE, "uploads/" + name).toPath()));
        JsonObject post = JsonParser.parseString(Files.readString(
                new File(STORE, "feedback/" + posted.getData() + ".json").toPath())).getAsJsonObject();
        assertEquals("Voltage", post.get("subject").getAsString());
        assertEquals(name, post.getAsJsonArray("files").get(0).getAsString());
        // a release build logs no request or answer
        Logger.getLogger(OkHttpClient.class.getName()).removeHandler(log);
        // The check comes after the handler is removed, so a failure here does not leave it
        // attached to the process-wide logger.
        assertEquals(List.of(), logged);
    }
}
