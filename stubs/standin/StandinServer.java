package standin;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's servers (not to be had here), all on this machine (127.0.0.1):
 * http://upgrade.example/ (firmware list by SN from stubs/standin/server/catalogue.txt, firmware
 * files from stubs/standin/server/firmware/), https://upgrade.example/api/upgrade (the app's
 * current release from stubs/standin/server/app-release.properties) and
 * https://service.example/api/feedback/{post,upload} (posts and uploads stored under
 * target/standin-server/). The names resolve here through stubs/hosts (-Djdk.net.hosts.file);
 * https uses target/standin.p12, which build-res.sh makes with keytool, trusted through
 * -Djavax.net.ssl.trustStore=target/standin-trust.p12. Paths are relative to the project root.
 */
public final class StandinServer {
    static final File DATA = new File("stubs/standin/server");
    static final File STORE = new File("target/standin-server");
    static final File KEYSTORE = new File("target/standin.p12");
    private static final char[] PASSWORD = "standin".toCharArray();
    // A system property, so that a second Robolectric sandbox (another class loader) sees it too.
    private static final String STARTED = "standin.server.started";
    private static final Gson GSON = new Gson();

    private StandinServer() {
    }

    /**
     * Runs the server on its own until the process is stopped (start() alone ends with the JVM).
     */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Server stand-in on http://upgrade.example/ and https://{upgrade,service}.example/");
        Thread.currentThread().join();
    }

    /**
     * Binds ports 80 and 443 once per JVM; later calls return at once. While another process holds
     * the ports it tries again for up to a minute.
     */
    public static synchronized void start() throws Exception {
        if (System.getProperty(STARTED) != null) {
            return;
        }
        // The servers' threads take their daemon flag from the thread that starts them.
        Exception[] failure = new Exception[1];
        Thread starter = new Thread(() -> {
            try {
                bind();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        starter.setDaemon(true);
        starter.start();
        starter.join();
        if (failure[0] != null) {
            throw failure[0];
        }
        System.setProperty(STARTED, "true");
    }

    private static void bind() throws Exception {
        HttpServer http = HttpServer.create();
        HttpsServer https = HttpsServer.create();
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        route(http, "/", "upgrade.example", "GET", StandinServer::firmwareList);
        route(http, "/firmware/", "upgrade.example", "GET", StandinServer::firmwareFile);
        route(https, "/", null, null, null);
        route(https, "/api/upgrade", "upgrade.example", "GET", StandinServer::appRelease);
        route(https, "/api/feedback/post", "service.example", "POST", StandinServer::feedbackPost);
        route(https, "/api/feedback/upload", "service.example", "POST", StandinServer::feedbackUpload);
        // the address the hosts file gives the server names (a loopback address of this machine)
        InetAddress loopback = InetAddress.getByName("upgrade.example");
        long deadline = System.currentTimeMillis() + 60_000;
        for (HttpServer server : new HttpServer[]{http, https}) {
            int port = server == http ? 80 : 443;
            while (true) {
                try {
                    server.bind(new InetSocketAddress(loopback, port), 0);
                    break;
                } catch (BindException e) {
                    if (System.currentTimeMillis() > deadline) {
                        throw new IllegalStateException("port " + port + " of " + loopback + " stays taken", e);
                    }
                    Thread.sleep(500);
                }
            }
        }
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
    }

    private static SSLContext sslContext() throws Exception {
        if (!KEYSTORE.isFile()) {
            throw new IllegalStateException(KEYSTORE + " is missing: build-res.sh makes it (mvn generate-sources)");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    /**
     * Hands requests for path (a path ending in "/", other than "/", covers all below it) on host
     * with method to handler; others under path get 404, or 405 for another method. A null
     * handler answers 404 to all.
     */
    private static void route(HttpServer server, String path, String host, String method, HttpHandler handler) {
        boolean prefix = path.length() > 1 && path.endsWith("/");
        server.createContext(path, ex -> {
            try (ex) {
                String asked = ex.getRequestURI().getPath();
                String hostHeader = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
                if (handler == null || !hostHeader.equalsIgnoreCase(host)
                        || !(prefix ? asked.startsWith(path) : asked.equals(path))) {
                    send(ex, 404, "text/plain", "not found");
                } else if (!method.equals(ex.getRequestMethod())) {
                    send(ex, 405, "text/plain", "method not allowed");
                } else {
                    handler.handle(ex);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * GET /?SN=hex[&test=1]: the catalogue's releases for that SN, newest first; [] when none.
     */
    private static void firmwareList(HttpExchange ex) throws IOException {
        Map<String, String> query = query(ex);
        String sn = query.get("SN");
        if (sn == null || sn.isEmpty()) {
            send(ex, 400, "text/plain", "SN missing");
            return;
        }
        sn = sn.toLowerCase(Locale.ROOT);
        boolean test = "1".equals(query.get("test"));
        List<String[]> found = new ArrayList<>();
        for (String line : Files.readAllLines(new File(DATA, "catalogue.txt").toPath())) {
            String[] f = line.replaceFirst("#.*", "").trim().split("\\s+");
            if (f.length >= 4 && sn.startsWith(f[0].toLowerCase(Locale.ROOT))
                    && (f.length == 4 || test && f[4].equals("test"))) {
                found.add(f);
            }
        }
        found.sort(Comparator.comparing((String[] f) -> Float.parseFloat(f[1])).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] f : found) {
            Map<String, Object> release = new LinkedHashMap<>();
            release.put("version", f[1]);
            release.put("download_url", "http://upgrade.example/firmware/" + f[3]);
            release.put("force", Integer.parseInt(f[2]));
            list.add(release);
        }
        send(ex, 200, "application/json", GSON.toJson(list));
    }

    /**
     * GET /firmware/name: the file's bytes with their length; 404 when there is no such file.
     */
    private static void firmwareFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/firmware/".length());
        File file = new File(DATA, "firmware/" + name);
        if (name.isEmpty() || name.contains("/") || name.startsWith(".") || !file.isFile()) {
            send(ex, 404, "text/plain", "no such firmware");
            return;
        }
        send(ex, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
    }

    /**
     * GET /api/upgrade?app_id=id&version=v: the current release's title and info; notice_type
     * "none" when v is not older, else "force" or "remind" as the data file says. 404 for another
     * app.
     */
    private static void appRelease(HttpExchange ex) throws IOException {
        Properties release = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(new File(DATA, "app-release.properties")),
                StandardCharsets.UTF_8)) {
            release.load(in);
        }
        Map<String, String> query = query(ex);
        String version = query.get("version");
        if (!release.getProperty("app_id").equals(query.get("app_id"))) {
            send(ex, 404, "text/plain", "unknown app");
            return;
        }
        if (version == null) {
            send(ex, 400, "text/plain", "version missing");
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("title", release.getProperty("title"));
        answer.put("info", release.getProperty("info"));
        answer.put("notice_type", compareVersions(version, release.getProperty("version")) >= 0 ? "none"
                : Boolean.parseBoolean(release.getProperty("force")) ? "force" : "remind");
        send(ex, 200, "application/json", GSON.toJson(answer));
    }

    /**
     * Compares dotted versions part by part as numbers (the leading digits of each part).
     */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(number(x, i), number(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceFirst("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * POST /api/feedback/post (a JSON object): stored as feedback/post-N.json; data is its name
     * without ".json". Anything else gets code 400.
     */
    private static void feedbackPost(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            sendCode(ex, 400, "not a JSON object");
            return;
        }
        Path post = Files.createTempFile(dir("feedback"), "post-", ".json");
        Files.write(post, body);
        sendCode(ex, 200, post.getFileName().toString().replaceFirst("\\.json$", ""));
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /**
     * POST /api/feedback/upload (multipart): the first part with a filename is stored as
     * uploads/N-name; data.name is that stored name. No file part: code 400.
     */
    private static void feedbackUpload(HttpExchange ex) throws IOException {
        Matcher b = BOUNDARY.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        byte[] body = ex.getRequestBody().readAllBytes();
        if (b.find()) {
            // A CRLF in front lets the first boundary be found as the others are.
            byte[] data = ("\r\n" + new String(body, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
            byte[] delimiter = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            for (int at = indexOf(data, delimiter, 0); at >= 0; ) {
                int start = at + delimiter.length + 2;
                int next = indexOf(data, delimiter, start);
                int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headEnd < 0 || headEnd > next) {
                    break;
                }
                Matcher name = FILENAME.matcher(new String(data, start, headEnd - start, StandardCharsets.UTF_8));
                if (name.find()) {
                    String safe = new File(name.group(1)).getName().replaceAll("[^A-Za-z0-9._-]", "_");
                    Path stored = Files.createTempFile(dir("uploads"), "", "-" + safe);
                    Files.write(stored, Arrays.copyOfRange(data, headEnd + 4, next));
                    Map<String, Object> answer = new LinkedHashMap<>();
                    answer.put("name", stored.getFileName().toString());
                    sendCode(ex, 200, answer);
                    return;
                }
                at = next;
            }
        }
        sendCode(ex, 400, null);
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static Path dir(String name) throws IOException {
        return Files.createDirectories(new File(STORE, name).toPath());
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /**
     * The feedback server's answer: HTTP 200 with {code, data}; the app looks at code.
     */
    private static void sendCode(HttpExchange ex, int code, Object data) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("data", data);
        send(ex, 200, "application/json", GSON.toJson(answer));
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
