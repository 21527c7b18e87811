// Stand-in for the app's prediction server: the real PHP back end under /tahmin/ can't be had here.
// It answers every path the app calls, computing each reply from the request's form fields and from
// a small data file (stubs/server/data.txt). The app reaches it as an HTTP proxy: plain http
// requests arrive in absolute form, https ones as CONNECT, after which it speaks TLS with
// stubs/server/server.p12. Run from the project root: java stubs/server/predictionserver/PredictionServer.java [port]
package predictionserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

public class PredictionServer {
    /** Data file and certificate, relative to the project root (the working directory). */
    public static final Path DEFAULT_DATA = Path.of("stubs/server/data.txt");
    public static final Path KEYSTORE = Path.of("stubs/server/server.p12");
    static final char[] STORE_PASSWORD = "changeit".toCharArray();
    /** Field separator of every reply. */
    static final String SEP = "æ";

    private final ServerSocket server;
    private final KeyStore keys;
    private final SSLContext tls;
    private final ExecutorService pool;
    final Thread acceptor;
    /** Epoch second the data's offsets count from: the moment the server started. */
    private final long base = nowSeconds();
    /** Data records, each split on "|"; element 0 is the record type. */
    private final List<String[]> records = new ArrayList<>();
    /** Pro end times bound to a kodo by a restore while the server runs. */
    private final Map<String, Long> restoredPro = new ConcurrentHashMap<>();
    /** Pro time and partnership requests taken while the server runs: "path email kodo dil". */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    PredictionServer(int port, Path data) throws Exception {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) records.add(line.strip().split("\\|", -1));
        }
        keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(KEYSTORE)) { keys.load(in, STORE_PASSWORD); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, STORE_PASSWORD);
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "prediction-conn"); t.setDaemon(true); return t; });
        acceptor = new Thread(this::acceptLoop, "prediction-server");
        acceptor.setDaemon(true);
    }

    public static PredictionServer start(int port, Path data) throws Exception {
        PredictionServer s = new PredictionServer(port, data);
        s.acceptor.start();
        return s;
    }

    public int getPort() { return server.getLocalPort(); }

    public void stop() {
        try { server.close(); } catch (IOException ignored) { }
        pool.shutdownNow();
    }

    /** The requests for pro time and partnership taken so far, as "path email kodo dil". */
    public List<String> takenRequests() { synchronized (requests) { return List.copyOf(requests); } }

    /** Sends this JVM's http and https traffic through the stand-in and trusts its certificate. */
    public void pointJvmHere() {
        String port = String.valueOf(getPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        try {
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            for (String alias : Collections.list(keys.aliases())) trust.setCertificateEntry(alias, keys.getCertificate(alias));
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trust);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, tmf.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
            SSLContext.setDefault(ctx);
        } catch (Exception e) {
            throw new IllegalStateException("cannot trust the stand-in's certificate", e);
        }
    }

    public static void main(String[] args) throws Exception {
        PredictionServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, DEFAULT_DATA);
        System.out.println("Prediction stand-in listening on 127.0.0.1:" + s.getPort());
        s.acceptor.join();
    }

    // ---------------------------------------------------------------- HTTP and proxy handling

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                pool.execute(() -> handle(socket));
            } catch (IOException e) {
                if (!server.isClosed()) e.printStackTrace();
            }
        }
    }

    /** One request per connection; a CONNECT is followed by one request inside TLS. */
    private void handle(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(20_000);
            Request q = Request.read(s.getInputStream());
            if (q == null) return;
            if (!q.method.equals("CONNECT")) { respond(s.getOutputStream(), q); return; }
            OutputStream out = s.getOutputStream();
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            int colon = q.target.lastIndexOf(':');
            String host = colon < 0 ? q.target : q.target.substring(0, colon);
            int port = colon < 0 ? 443 : Integer.parseInt(q.target.substring(colon + 1));
            try (SSLSocket t = (SSLSocket) tls.getSocketFactory().createSocket(s, host, port, true)) {
                t.setUseClientMode(false);
                t.startHandshake();
                Request inner = Request.read(t.getInputStream());
                if (inner != null) respond(t.getOutputStream(), inner);
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("PredictionServer: " + e);
        }
    }

    private void respond(OutputStream out, Request q) throws IOException {
        String path = q.target.startsWith("http://") || q.target.startsWith("https://")
                ? URI.create(q.target).getRawPath() : q.target.replaceFirst("\\?.*", "");
        Map<String, String> form = new HashMap<>();
        int query = q.target.indexOf('?');
        if (query >= 0) parseForm(q.target.substring(query + 1), form);
        parseForm(new String(q.body, StandardCharsets.UTF_8), form);
        String body = path.matches("/tahmin/[a-z0-9]+\\.php") ? answer(path.substring(8, path.length() - 4), form) : null;
        int status = body == null ? 404 : 200;
        byte[] bytes = (body == null ? "no such path: " + path : body).getBytes(StandardCharsets.UTF_8);
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\n"
                + "Content-Type: text/plain; charset=UTF-8\r\n"
                + "Content-Length: " + bytes.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(bytes);
        out.flush();
    }

    static void parseForm(String encoded, Map<String, String> form) {
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            form.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Request line, headers and body, read straight from the stream so nothing of TLS is consumed. */
    record Request(String method, String target, Map<String, String> headers, byte[] body) {
        static Request read(InputStream in) throws IOException {
            String line = readLine(in);
            if (line == null || line.isBlank()) return null;
            String[] parts = line.split(" ");
            if (parts.length < 2) throw new IOException("bad request line: " + line);
            Map<String, String> headers = new HashMap<>();
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                int colon = h.indexOf(':');
                if (colon > 0) {
                    headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
                }
            }
            byte[] body = new byte[0];
            if (parts[0].equals("CONNECT")) return new Request(parts[0], parts[1], headers, body);
            if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                    all.write(in.readNBytes(n));
                }
                for (String t = readLine(in); t != null && !t.isEmpty(); t = readLine(in)) { } // trailer
                body = all.toByteArray();
            } else if (headers.containsKey("content-length")) {
                body = in.readNBytes(Integer.parseInt(headers.get("content-length")));
            }
            return new Request(parts[0], parts[1], headers, body);
        }

        static String readLine(InputStream in) throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != '\n'; ) {
                if (b < 0) return line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
                if (b != '\r') line.write(b);
            }
            return line.toString(StandardCharsets.ISO_8859_1);
        }
    }

    // ---------------------------------------------------------------- replies

    /** The reply for /tahmin/{name}.php, or null for an unknown path. Field 0 is the path's name. */
    String answer(String name, Map<String, String> f) {
        long now = nowSeconds();
        boolean tr = "tr".equals(f.get("dil"));
        String kodo = f.getOrDefault("kodo", "");
        List<Object> r = new ArrayList<>(List.of(name));
        switch (name) {
            case "allana" -> { for (String slot : new String[] {"1", "2", "4"}) r.add(slot(slot)); }
            case "allmacbak" -> {
                r.add(now);
                // The intro opens BirMacaBak before any slot is chosen (no nisa): it gets slot 1's match.
                String id = slot(f.getOrDefault("nisa", "").isEmpty() ? "1" : f.get("nisa"));
                String[] m = find("MATCH", 1, id);
                if (m != null) { // a slot without a computed match gets the short reply
                    long time = base + Long.parseLong(m[3]);
                    r.addAll(List.of(id, m[2], time, m[4], f.getOrDefault("nisa", ""), m[5], text(m[8], tr),
                            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneOffset.UTC).format(Instant.ofEpochSecond(time)),
                            text(m[9], tr), text(m[10], tr), m[6], m[7]));
                }
            }
            case "sponsorlink" -> r.add(value("SPONSOR"));
            case "allrtg", "rtg" -> r.add(value("PRIZE"));
            case "kadran" -> {
                List<String[]> finished = all("PRED").stream().filter(p -> p[9].equals("1") || p[9].equals("2")).toList();
                r.add(finished.size());
                r.add(finished.stream().filter(p -> p[9].equals("1")).count());
            }
            case "rakamlar" -> {
                r.add(all("STAT").stream().mapToLong(s -> Long.parseLong(s[2])).sum());
                r.add(all("STAT").stream().mapToLong(s -> Long.parseLong(s[3])).sum());
            }
            case "bakmac2" -> { // the sport's free prediction with the latest time; none: 2 fields
                r.add(now);
                predictions(f.get("tur"), "free").stream().max(Comparator.comparingLong(p -> Long.parseLong(p[4])))
                        .ifPresent(p -> r.addAll(prediction(p, tr)));
            }
            case "bakmacprodepai" -> {
                long proEnd = proEnd(kodo);
                r.add(now);
                r.add(proEnd);
                if (proEnd >= now) { // predictions only while pro time lasts
                    predictions(f.get("tur"), "pro").stream().limit(4).forEach(p -> { r.addAll(prediction(p, tr)); r.add(p[2]); });
                }
            }
            case "oncekitahminlerdetay" -> {
                r.add(now);
                String[] p = find("PRED", 1, f.getOrDefault("tahminid", ""));
                if (p != null) { r.add(p[2]); r.addAll(prediction(p, tr).subList(1, 9)); }
            }
            case "protimeistek", "agortaklikistek" -> {
                String email = f.getOrDefault("email", "");
                boolean taken = email.contains("@");
                if (taken) requests.add(name + " " + email + " " + kodo + " " + f.getOrDefault("dil", ""));
                r.add(taken ? "1" : "0");
                r.add(value("CONTACT"));
            }
            case "agbakdetay" -> {
                r.add(now);
                String[] p = find("PARTNER", 1, kodo);
                r.add(p == null ? 0 : base + Long.parseLong(p[2]));
            }
            case "paketgeriyukle" -> { // restored only for an account of the data that holds pro time
                String email = f.getOrDefault("email", ""), password = f.getOrDefault("sifre", "");
                String[] a = all("ACCOUNT").stream()
                        .filter(x -> x[2].equalsIgnoreCase(email) && x[3].equals(password) && !x[4].equals("0"))
                        .findFirst().orElse(null);
                if (a == null || kodo.isEmpty()) {
                    r.add("0");
                } else {
                    long end = base + Long.parseLong(a[4]);
                    restoredPro.put(kodo, end);
                    r.add("1");
                    r.add(end);
                }
            }
            case "paketler" -> all("PACKAGE").stream().filter(p -> p[1].equals(tr ? "tr" : "en"))
                    .sorted(Comparator.comparingInt(p -> Integer.parseInt(p[2]))).forEach(p -> r.add(p[3]));
            default -> { return null; }
        }
        return r.stream().map(String::valueOf).reduce((a, b) -> a + SEP + b).orElse("");
    }

    /** id, time, event, total, percent, odds, result, team A, team B of a PRED record. */
    private List<Object> prediction(String[] p, boolean tr) {
        return List.of(p[1], base + Long.parseLong(p[4]), p[5], p[6], p[7], p[8], p[9], text(p[10], tr), text(p[11], tr));
    }

    private List<String[]> predictions(String tur, String kind) {
        return all("PRED").stream().filter(p -> p[2].equals(tur) && p[3].equals(kind)).toList();
    }

    /** Pro end time of a kodo: bound by a restore, else from its ACCOUNT record; 0 when none. */
    private long proEnd(String kodo) {
        Long restored = restoredPro.get(kodo);
        if (restored != null) return restored;
        String[] a = find("ACCOUNT", 1, kodo);
        return a == null || a[4].equals("0") ? 0 : base + Long.parseLong(a[4]);
    }

    private String slot(String slot) {
        String[] s = find("SLOT", 1, slot);
        return s == null ? "0" : s[2];
    }

    private List<String[]> all(String type) {
        return records.stream().filter(x -> x[0].equals(type)).toList();
    }

    private String[] find(String type, int field, String value) {
        return all(type).stream().filter(x -> x.length > field && x[field].equals(value)).findFirst().orElse(null);
    }

    /** Field 1 of the first record of a one-value type (SPONSOR, PRIZE, CONTACT); "-" when missing. */
    private String value(String type) {
        String[] v = find(type, 0, type);
        return v == null || v.length < 2 || v[1].isEmpty() ? "-" : v[1];
    }

    /** "English~Türkçe": the Turkish part for dil "tr" when there is one, else the English part. */
    private static String text(String s, boolean tr) {
        String[] parts = s.split("~", 2);
        return tr && parts.length > 1 ? parts[1] : parts[0];
    }

    private static long nowSeconds() { return System.currentTimeMillis() / 1000; }
}
