// Stand-in for the servers the app talks to (none can be had here), run inside the test JVM on a loopback address.
package belmevo.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

/**
 * Stands in for the servers the app talks to, none of which can be had here: the user, buyer, message
 * and pay APIs ({@link AccountServer}), the tracking API ({@link TrackServer}), the version check, the
 * tracking firewall's captcha, the JSON files the app downloads (carrier list, local carriers, ship
 * config, deals entrance config, OAuth switch list, country), Petal suggestions and translation (a plain
 * stand-in that marks each text as translated into the target language).
 * <p>
 * How the app reaches it: tools/stub-server-certs.sh (run by the build) writes target/stub-hosts, the
 * test JVM's hosts file, which points every host in stubs/server/hosts at one loopback address, and a
 * certificate for those hosts that the test JVM trusts (surefire's argLine). This server listens there
 * on ports 80 and 443. The hosts the app only builds at run time from hidden values are learned here from
 * the app's own classes, kept in memory only: the JVM's proxy selector sends them through a tunnel to
 * port 443, where this server's certificate is accepted for them.
 * <p>
 * Start it with {@link #ensureStarted()} (LaunchApp and the tests do); a test gives it its data through
 * {@link #tracking()}, {@link #accounts()} and the public fields.
 */
public final class StubServer {
    private static final String KEY = "belmevo.stubserver.running";
    private static final char[] PASSWORD = "changeit".toCharArray();
    /** The classes and fields whose hidden values (char arrays) the app builds its tracking and version URLs from. */
    private static final String[] TRACK_URL = {"belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.TrackApiEndpoint", "URL_CHARS", "TRACK_URL"};
    private static final String[] VERSION_URL = {"belmevo.app.commonbusinesslayer.VersionControl.VersionControlConstant", "VERSION_URL"};
    private static StubServer instance;

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Random random = new Random();
    private final AccountServer accounts = new AccountServer(this);
    private final TrackServer tracking = new TrackServer(this);
    private final String trackPath = path(learnedUrl(TRACK_URL));
    private final String versionPath = path(learnedUrl(VERSION_URL));
    /** Captcha texts by token (the firewall's t parameter, or "code" + CodeType for the user API). */
    private final Map<String, String> captchas = new ConcurrentHashMap<>();

    /** What /home/getcountry answers (ISO code). */
    public String country = "US";
    /** MIN_VERSION and NEW_VERSION of the version check (version codes; 0 = no update). */
    public int minVersion, newVersion;
    /** Platform types whose third-party sign-in the OAuth switch list turns off. */
    public final List<Integer> disabledOAuth = new ArrayList<>();

    /**
     * Starts the server once per JVM and returns it; later calls return the same one. Under Robolectric
     * each sandbox has its own copy of this class: the first one to start binds the ports, a later one
     * takes over the handling (with its own data).
     */
    public static synchronized StubServer ensureStarted() {
        if (instance == null) instance = new StubServer();
        Object[] running = (Object[]) System.getProperties().get(KEY);
        try {
            if (running == null) System.getProperties().put(KEY, running = instance.start());
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start: " + e, e);
        }
        if (running[2] != instance) {
            for (int i = 0; i < 2; i++) {
                ((HttpServer) running[i]).removeContext("/");
                ((HttpServer) running[i]).createContext("/", instance::handle);
            }
            running[2] = instance;
        }
        @SuppressWarnings("unchecked") Set<String> learnedHosts = (Set<String>) running[3];
        HostnameVerifier current = HttpsURLConnection.getDefaultHostnameVerifier();
        if (!learnedHosts.isEmpty() && !current.getClass().getName().equals(LearnedHostVerifier.class.getName())) {
            // Robolectric sets its own default verifier before each test: put this one in front of it again.
            HttpsURLConnection.setDefaultHostnameVerifier(new LearnedHostVerifier(learnedHosts, (Certificate) running[4], current));
        }
        return instance;
    }

    public static StubServer get() {
        return ensureStarted();
    }

    public AccountServer accounts() {
        return accounts;
    }

    public TrackServer tracking() {
        return tracking;
    }

    private Object[] start() throws Exception {
        String hostsFile = System.getProperty("jdk.net.hosts.file");
        Path dir = hostsFile != null ? Paths.get(hostsFile).toAbsolutePath().getParent() : Paths.get("target");
        InetAddress address = InetAddress.getByName("127.0.0.1");
        if (hostsFile != null) {
            for (String line : Files.readAllLines(Paths.get(hostsFile))) {
                String[] words = line.trim().split("\\s+");
                if (words.length > 1 && !words[1].equals("localhost")) address = InetAddress.getByName(words[0]);
            }
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir.resolve("stub-server.p12"))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keys, PASSWORD);
        // Under Robolectric, Conscrypt is the first security provider, and the JDK's TLS (this server's,
        // and the trust manager the app's connections use) cannot set up its named groups through it:
        // set them up once without it.
        Provider first = Security.getProviders()[0];
        boolean conscrypt = first.getName().equals("Conscrypt");
        if (conscrypt) Security.removeProvider(first.getName());
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        try {
            tls.init(keyManagers.getKeyManagers(), null, null);
            tls.createSSLEngine();
        } finally {
            if (conscrypt) Security.insertProviderAt(first, 1);
        }

        HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", this::handle);
            s.start();
        }
        return new Object[]{http, https, this, routeLearnedHosts(address), keys.getCertificate("stub")};
    }

    /**
     * Hosts learned from the app's classes are in no hosts file and no certificate: send them through a
     * tunnel to port 443 (where {@link LearnedHostVerifier} accepts this server's certificate for them).
     */
    private static Set<String> routeLearnedHosts(InetAddress address) throws IOException {
        Set<String> hosts = new HashSet<>();
        for (String url : new String[]{learnedUrl(TRACK_URL), learnedUrl(VERSION_URL)}) {
            if (url != null) hosts.add(URI.create(url).getHost());
        }
        if (hosts.isEmpty()) return hosts;
        ServerSocket tunnel = new ServerSocket(0, 50, address);
        daemon(() -> {
            while (true) {
                Socket client = tunnel.accept();
                daemon(() -> relay(client, address));
            }
        });
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(address, tunnel.getLocalPort()));
        ProxySelector previous = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return hosts.contains(uri.getHost()) ? List.of(proxy) : previous.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
                previous.connectFailed(uri, sa, e);
            }
        });
        return hosts;
    }

    /** Accepts this server's certificate for the learned hosts; asks the verifier it stands before otherwise. */
    private static final class LearnedHostVerifier implements HostnameVerifier {
        private final Set<String> hosts;
        private final Certificate certificate;
        private final HostnameVerifier next;

        LearnedHostVerifier(Set<String> hosts, Certificate certificate, HostnameVerifier next) {
            this.hosts = hosts;
            this.certificate = certificate;
            this.next = next;
        }

        @Override
        public boolean verify(String host, SSLSession session) {
            try {
                if (hosts.contains(host) && session.getPeerCertificates()[0].equals(certificate)) return true;
            } catch (IOException ignored) {
            }
            return next.verify(host, session);
        }
    }

    /** Answers a proxy CONNECT and then passes the bytes both ways between the client and port 443. */
    private static void relay(Socket client, InetAddress address) throws IOException {
        try (client; Socket server = new Socket(address, 443)) {
            InputStream in = client.getInputStream();
            int seen = 0; // bytes of the blank line that ends the CONNECT request, read so far
            while (seen < 4) {
                int b = in.read();
                if (b < 0) return;
                seen = b == "\r\n\r\n".charAt(seen) ? seen + 1 : b == '\r' ? 1 : 0;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> {
                server.getInputStream().transferTo(client.getOutputStream());
                client.shutdownOutput();
            });
            in.transferTo(server.getOutputStream());
        }
    }

    private interface Job {
        void run() throws IOException;
    }

    private static void daemon(Job job) {
        Thread t = new Thread(() -> {
            try {
                job.run();
            } catch (IOException ignored) {
            }
        }, "stand-in server");
        t.setDaemon(true);
        t.start();
    }

    /**
     * A URL the app builds at run time from a hidden value: the first static char[], byte[] or String field
     * of the class (classAndFields[0]) with one of the names that follow. Null when the class is not in the build.
     */
    static String learnedUrl(String... classAndFields) {
        for (int i = 1; i < classAndFields.length; i++) {
            try {
                Object v = Class.forName(classAndFields[0]).getField(classAndFields[i]).get(null);
                String s = v instanceof char[] ? new String((char[]) v)
                        : v instanceof byte[] ? new String((byte[]) v, StandardCharsets.UTF_8) : v instanceof String ? (String) v : null;
                if (s != null && s.startsWith("http")) return s;
            } catch (ReflectiveOperationException | LinkageError | NullPointerException ignored) {
            }
        }
        return null;
    }

    private static String path(String url) {
        return url == null ? null : URI.create(url).getPath();
    }

    // ---------------------------------------------------------------- requests

    /** One request as the handlers see it. */
    static final class Call {
        final String method, path, body;
        final Map<String, String> query = new HashMap<>(), cookies = new HashMap<>();
        final List<String> setCookies = new ArrayList<>();

        Call(HttpExchange x) throws IOException {
            method = x.getRequestMethod();
            path = x.getRequestURI().getPath();
            body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String q = x.getRequestURI().getRawQuery();
            for (String pair : q == null ? new String[0] : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            for (String header : x.getRequestHeaders().getOrDefault("Cookie", List.of())) {
                for (String c : header.split(";")) {
                    int eq = c.indexOf('=');
                    if (eq > 0) cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
                }
            }
        }
    }

    /** One answer: status, content type and body. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    Reply json(Object value) {
        String text = value instanceof String ? (String) value : gson.toJson(value);
        return new Reply(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private void handle(HttpExchange x) throws IOException {
        Reply r;
        Call c = null;
        try {
            c = new Call(x);
            synchronized (this) {
                r = route(c);
            }
        } catch (Exception e) {
            e.printStackTrace();
            r = Reply.text(500, String.valueOf(e));
        }
        if (c != null) c.setCookies.forEach(v -> x.getResponseHeaders().add("Set-Cookie", v));
        x.getResponseHeaders().set("Content-Type", r.type);
        x.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        if (r.body.length > 0) x.getResponseBody().write(r.body);
        x.close();
    }

    private Reply route(Call c) throws IOException {
        String p = c.path;
        if (p.endsWith("api/call")) return accounts.call(c);
        if (p.equals("/oauth2.0/getappinfo")) return accounts.appInfo(c);
        if (p.equals(trackPath)) return tracking.answer(c.body);
        if (p.equals(versionPath)) return json(version());
        if (p.startsWith("/translate")) return c.method.equals("OPTIONS") ? new Reply(200, "text/plain", new byte[0]) : translate(c);
        if (p.startsWith("/carriers/")) return p.equals("/carriers/local.json") ? json(localCarriers()) : new Reply(200, "application/json; charset=utf-8", Files.readAllBytes(CARRIERS));
        if (p.startsWith("/v5r/appres/ship/ship_v2_")) return ship(p.substring(25).replace(".json", ""));
        switch (p) {
            case "/v5r/f/firewallcaptchahandler.ashx":
                String token = c.query.getOrDefault("t", "");
                if ("image".equals(c.query.get("get"))) return new Reply(200, "image/png", png(newCaptcha(token)));
                boolean passed = checkCaptcha(token, c.query.get("i"));
                if (passed) tracking.captchaPassed();
                return Reply.text(200, String.valueOf(passed));
            case "/v5r/appres/deals/entrance_route_config.json":
                return json(dealsConfig());
            case "/v5r/appres/android/oauthconfig.json":
                return json(disabledOAuth);
            case "/home/getcountry":
                return json(Map.of("country", country));
            case "/search/api/v1/open-suggestion":
                return json(petalSuggestions(c.query.getOrDefault("q", "")));
            default:
                return Reply.text(404, "no such resource: " + p);
        }
    }

    // ---------------------------------------------------------------- captcha

    /** Makes a new four-digit captcha for a token and keeps it until it is checked. */
    String newCaptcha(String token) {
        String text = String.format("%04d", random.nextInt(10000));
        captchas.put(token, text);
        return text;
    }

    /** A captcha is good once: the text given for a token (any case) must match the last one made. */
    boolean checkCaptcha(String token, String given) {
        String text = captchas.remove(token);
        return text != null && text.equalsIgnoreCase(given == null ? "" : given.trim());
    }

    String captchaBase64(String token) {
        return Base64.getEncoder().encodeToString(png(newCaptcha(token)));
    }

    /** The digits drawn as seven-segment figures (no fonts needed), as a PNG. */
    static byte[] png(String digits) {
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] rects = {{2, 4, 10, 3}, {12, 6, 3, 13}, {12, 21, 3, 13}, {2, 34, 10, 3}, {0, 21, 3, 13}, {0, 6, 3, 13}, {2, 19, 10, 3}};
        BufferedImage image = new BufferedImage(20 * digits.length() + 10, 42, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.DARK_GRAY);
        for (int i = 0; i < digits.length(); i++) {
            int bits = segments[digits.charAt(i) - '0'];
            for (int s = 0; s < 7; s++) {
                if ((bits >> s & 1) != 0) g.fillRect(5 + 20 * i + rects[s][0], rects[s][1], rects[s][2], rects[s][3]);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- files the app downloads

    /** The carrier catalogue is the one the app bundles (assets/res_carrier.json): key, country id (its key in the app's country table, ResGCountry), name, group. */
    private static final Path CARRIERS = Paths.get("src/main/assets/res_carrier.json");

    private static JsonArray catalogue() {
        try {
            return JsonParser.parseString(Files.readString(CARRIERS)).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The country id of a carrier of the catalogue, 0 for one it does not hold. */
    static int countryOf(int carrier) {
        for (JsonElement c : catalogue()) {
            if (c.getAsJsonObject().get("key").getAsInt() == carrier) return c.getAsJsonObject().get("_country").getAsInt();
        }
        return 0;
    }

    /** Each country's own carriers, by lower-case ISO code (the country table's mnemonic). */
    private Map<String, List<Object>> localCarriers() throws IOException {
        Map<String, String> iso = new HashMap<>();
        JsonObject countries = JsonParser.parseString(Files.readString(Paths.get("src/main/assets/Resource/GlobalCountry/ResGCountry.en.json"))).getAsJsonObject();
        for (JsonElement country : countries.getAsJsonArray("items")) {
            JsonObject o = country.getAsJsonObject();
            iso.put(String.valueOf(Integer.parseInt(o.get("key").getAsString())), o.get("_mnemonic").getAsString().toLowerCase());
        }
        Map<String, List<Object>> local = new LinkedHashMap<>();
        for (JsonElement c : catalogue()) {
            String code = iso.get(c.getAsJsonObject().get("_country").getAsString());
            if (code != null) local.computeIfAbsent(code, k -> new ArrayList<>()).add(c.getAsJsonObject().get("key").getAsInt());
        }
        return local;
    }

    /** The sending tab's config exists for the US only (a partner link); other regions get 404. */
    private Reply ship(String region) {
        if (!region.equals("us")) return Reply.text(404, "no ship config for " + region);
        Map<String, Object> partner = Map.of("name", "Ship with a partner", "link", "app://user.shipping.example/partner", "version", List.of());
        return json(Map.of("config_name", "ship_v2_us", "carrier", List.of(partner)));
    }

    private Map<String, Object> dealsConfig() {
        Map<String, Object> page = new LinkedHashMap<>();
        for (String place : new String[]{"track_result_floating", "track_result_banner", "deals_main_floating", "deals_main_popup"}) {
            page.put(place, Map.of("route", "https://www.config.example/deals?from=" + place, "code", 0));
        }
        Map<String, Object> items = Map.of("default", Map.of("entrance", page, "main", Map.of("route", "https://www.config.example/deals", "code", 0)));
        Map<String, Object> display = Map.of("phrase", List.of(), "iso_country", List.of("0-100"), "version", List.of(), "name", "default", "keywords", List.of());
        return Map.of("route", Map.of(), "entrance", Map.of("items", items, "display_config", List.of(display)),
                "keywords", Map.of("items", Map.of(), "display_config", List.of()));
    }

    private Map<String, Object> version() {
        Map<String, Object> features = Map.of("GA_SAMPLE_RATE", 5, "SPLASH_IMAGE", List.of(), "EDGE_TRANSLATE", 0);
        return Map.of("MIN_VERSION", minVersion, "NEW_VERSION", newVersion, "FEATURES", features);
    }

    /** Petal's suggestion list, [query, [suggestions]], made from the query. */
    private List<Object> petalSuggestions(String q) {
        List<String> words = new ArrayList<>();
        for (String s : new String[]{"", " tracking", " tracking number", " delivery time", " shipping status", " customs"}) words.add(q + s);
        return List.of(q, words);
    }

    /**
     * Translation stand-in: takes [{"Text": ..}, ..] or [.., ..] and answers each text in Microsoft
     * Translator's shape, marked as translated into the target language ("[to] text").
     */
    private Reply translate(Call c) {
        // A missing "to" parameter falls back to "en" in this stub, while Microsoft Translator
        // requires "to" and answers a request without it with an error.
        String to = c.query.getOrDefault("to", "en");
        JsonArray out = new JsonArray();
        for (JsonElement e : JsonParser.parseString(c.body).getAsJsonArray()) {
            // This stub takes the value of each object's first property, whatever its name, and
            // also takes bare strings, while Microsoft Translator reads each object's "Text"
            // property.
            String text = e.isJsonObject() ? e.getAsJsonObject().entrySet().iterator().next().getValue().getAsString() : e.getAsString();
            JsonObject t = new JsonObject();
            t.addProperty("text", "[" + to + "] " + text);
            t.addProperty("to", to);
            JsonObject item = new JsonObject();
            item.add("translations", new JsonArray());
            item.getAsJsonArray("translations").add(t);
            out.add(item);
        }
        return json(out);
    }

    /** Server time text (UTC), as the servers send it. */
    static String time(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(millis);
    }
}
