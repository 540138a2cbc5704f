/*
 * Network helpers for the version feature. download fetches a file over HTTP into memory.
 * questVersion asks a configured server for the version record of a device code. Both run on a new
 * thread and call their listener from that thread, not the caller's. questVersion reads
 * versionConfig, so setConfig must be called on the shared instance first; download is static and
 * needs no setup.
 */
package com.lorririx.ble.version;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorririx.ble.listener.VersionListener;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class NetUtil {

    /**
     * Supplies the base URL for questVersion; it stays null until setConfig is called.
     */
    private VersionConfig versionConfig;

    private static NetUtil instance = null;

    public static NetUtil getInstance() {
        if (instance == null) {
            synchronized (NetUtil.class) {
                if (instance == null) {
                    instance = new NetUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the whole response body into a byte array and reports percent progress while reading.
     * It then calls onDownloadSuccess with the bytes, or onDownloadFailed on a bad URL or an I/O
     * error.
     */
    public static void download(final String urlPath, final OnDownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(urlPath);
                    //获取连接
                    conn = (HttpURLConnection) url.openConnection();
                    // Five-second limits on connecting and on each blocking read.
                    conn.setReadTimeout(5000);
                    conn.setConnectTimeout(5000);
                    //使用GET方法访问网络
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("Charset", "UTF-8");
                    conn.connect();
                    //获取到文件的大小
                    int iFileLength = conn.getContentLength();
                    //通过输入流获取数据
                    InputStream is = conn.getInputStream();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // 缓存
                    byte[] buf = new byte[1024];
                    int ch = -1;

                    int iCurDownLength = 0;

                    // read returns the number of bytes it filled, which may be less than 1024, so
                    // only that many are written and counted.
                    while ((ch = is.read(buf)) != -1) {
                        iCurDownLength += ch;
                        bos.write(buf, 0, ch);
                        // getContentLength returns -1 when the length is unknown, and then no
                        // progress is reported. The multiplication is done as long to avoid int
                        // overflow: 512 of 2048 bytes gives 51200 / 2048 = 25.
                        if (iFileLength > 0) {
                            listener.onDownloading((int) (iCurDownLength * 100L / iFileLength));
                        }
                    }
                    is.close();
                    bos.close();
                    listener.onDownloadSuccess(bos.toByteArray());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    listener.onDownloadFailed();
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onDownloadFailed();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }


    /**
     * Requests the base URL with the device code as the SN query parameter and parses the body as
     * a JSON array of VersionBean. The first element goes to success, and an empty array gives
     * success(null). Any exception, including a missing config or a body that cannot be parsed,
     * gives fail().
     */
    public void questVersion(final String sixteenCode, final VersionListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e("NetUtil.java", "run 105\t: " +versionConfig.getUrl() + "?SN=" + sixteenCode);
                    OkHttpClient okHttpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true).build();
                    Request request = new Request.Builder().url(versionConfig.getUrl() + "?SN=" + sixteenCode).build();
                    String response = okHttpClient.newCall(request).execute().body().string();
                    Log.e("VersionUtil.java", "run 72\t: " + response);
                    // The TypeToken keeps the List element type, so Gson builds VersionBean
                    // objects rather than generic maps.
                    List<VersionBean> versionBean = new Gson().fromJson(response, new TypeToken<List<VersionBean>>() {
                    }.getType());
                    if (versionBean.size() != 0) {
                        listener.success(versionBean.get(0));
                    }else {
                        listener.success(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.fail();
                }
            }
        }).start();
    }

    /**
     * Must be called before questVersion, which reads this config on its worker thread.
     */
    public void setConfig(VersionConfig config){
        this.versionConfig = config;
    }

    /**
     * 将数据流转成String
     *
     * @return 新字符串
     * @throws Exception 可能流会关闭
     */
    public String is2String(InputStream is) throws Exception {

        String line = "";
        String rsp = "";
        // Joins all lines with their line breaks removed, then trims the result.
        BufferedReader in = new BufferedReader(new InputStreamReader(is, "utf-8"));
        while ((line = in.readLine()) != null) {
            rsp += line;
        }
        rsp = rsp.trim();
        return rsp;
    }

    private static OkHttpClient getOkHttpClient() {
        try {
            // 使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(sslSocketFactory, trustManager);
            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Callbacks for download, all run on the download thread; progress is a percent of the length
     * the server reports.
     */
    public interface OnDownloadListener {

        void onDownloading(int progress);

        void onDownloadSuccess(byte[] byteArray);

        void onDownloadFailed();
    }
}
