package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replacement for the app's own server (web, api and accounts addresses in one), for running and
 * testing the app on this machine. It serves only the paths that the app calls, keeps accounts,
 * favorites and requests in memory while it runs, and reads its literature, places and seed
 * accounts from the data folder (stubs/server/data). Codes and links that the real server would
 * send by SMS or e-mail are appended to outbox.txt in the working folder.
 *
 * Start: mvn -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer
 * -Dexec.classpathScope=test [-Dexec.args=PORT]; it prints its address.
 */
public final class StubServer {
    private final HttpServer http;
    private final File outbox;
    final Accounts accounts;
    final Library library;
    final Places places;
    private final JSONObject app;
    private final Map<String, String> sessions = new HashMap<String, String>();

    private StubServer(int port, File dataDir, File workDir) throws Exception {
        outbox = new File(workDir, "outbox.txt");
        app = new JSONObject(read(new File(dataDir, "app.json")));
        accounts = new Accounts(this, new JSONArray(read(new File(dataDir, "accounts.json"))));
        places = new Places(new JSONObject(read(new File(dataDir, "places.json"))));
        library = new Library(new JSONArray(read(new File(dataDir, "papers.json"))), new File(dataDir, "pdf"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> handle(exchange));
    }

    /** Starts on the given port (0 takes a free one) with the data of dataDir. */
    public static StubServer start(int port, File dataDir, File workDir) throws Exception {
        StubServer server = new StubServer(port, dataDir, workDir);
        server.http.start();
        return server;
    }

    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port, new File("stubs/server/data"), new File("."));
        System.out.println("DocSearch replacement server at " + server.address()
                + " (run the app with -Ddocsearch.server=" + server.address() + ")");
        Thread.currentThread().join();
    }

    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Appends a message that the real server would send by SMS or e-mail. */
    synchronized void send(String channel, String to, String text) {
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + channel + " to " + to
                + ": " + text + "\n";
        try (FileOutputStream out = new FileOutputStream(outbox, true)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** One request, with its query and form fields decoded as UTF-8. */
    static final class Request {
        final String method;
        final String path;
        final String body;
        final Map<String, String> query;
        final Map<String, String> form;
        final String token;
        final String range;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) > 0;) {
                    buffer.write(chunk, 0, n);
                }
            }
            body = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            query = fields(exchange.getRequestURI().getRawQuery());
            form = fields(body);
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            Matcher m = Pattern.compile("imdToken=\"([^\"]*)\"").matcher(cookie == null ? "" : cookie);
            token = m.find() ? m.group(1) : null;
            range = exchange.getRequestHeaders().getFirst("RANGE");
        }

        private static Map<String, String> fields(String text) throws UnsupportedEncodingException {
            Map<String, String> map = new HashMap<String, String>();
            if (text != null) {
                for (String pair : text.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            return map;
        }

        String query(String name) {
            String value = query.get(name);
            return value == null ? "" : value;
        }

        /** The last part of the path, e.g. the id of /client/docsearch/isfav/ID. */
        String tail() {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }

    /** A reply: status, content type and body. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply text(String text) {
            return new Reply(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(Object json) {
            return new Reply(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        /** No or an unknown imdToken: 401 without a challenge, as the app's clients expect. */
        static Reply unauthorized() {
            return new Reply(401, "text/plain; charset=utf-8", "NOTAUTH".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(new Request(exchange));
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Request r) throws Exception {
        String p = r.path;
        if (p.startsWith("/client/auth/")) {
            return Reply.text(accounts.auth(p.substring("/client/auth/".length()), r.form));
        }
        if (p.equals("/client/first")) {
            sessions.put(r.form.get("uuid"), r.form.get("device") + " " + r.form.get("appVersion"));
            return Reply.json(app);
        }
        if (p.equals("/versioncheck")) {
            boolean old = app.has("minVersion") && Library.versionLower(r.query("v"), app.getString("minVersion"));
            return Reply.text(old ? "false" : "true");
        }
        if (p.equals("/client/docsearch/s/")) {
            return Reply.json(library.search(r.query("q"), r.query("src"), number(r.query("pn"), 1),
                    number(r.query("ps"), 20), number(r.query("sort"), 5), "1".equals(r.query("cj"))));
        }
        if (p.equals("/client/docsearch/advsearch/")) {
            return Reply.json(library.advancedSearch(new JSONObject(r.body)));
        }
        if (p.equals("/client/docsearch/suggest/")) {
            return Reply.json(library.suggest(r.query("q"), r.query("src"), number(r.query("max_matches"), 10)));
        }
        if (p.equals("/users")) {
            return Reply.json(accounts.register(Accounts.lenient(r.body)));
        }
        if (p.startsWith("/Profile/checkEmailAvailable/") || p.startsWith("/Profile/checkMobileAvailable/")) {
            return Reply.text(String.valueOf(accounts.find(r.tail()) == null));
        }
        if (p.startsWith("/Password:") || p.equals("/MobilePassword:findViaEmail")) {
            return Reply.text(String.valueOf(accounts.password(p.substring(p.indexOf(':') + 1), new JSONObject(r.body))));
        }
        if (p.startsWith("/hospital")) {
            return Reply.json(places.answer(p, r));
        }
        if (p.equals("/client/department")) {
            return Reply.json(places.departments());
        }
        if (p.startsWith("/SignUp/requestMobileVerifyCode/")) {
            return Reply.json(new JSONObject().put("validEmailOrMobile",
                    accounts.requestMobileCode(accounts.byToken(r.token), r.tail())));
        }
        Accounts.Account user = accounts.byToken(r.token);
        if (p.startsWith("/client/docsearch/download/") || p.startsWith("/client/docsearch/askforpdf/")) {
            return library.download(user, r.tail(), p.startsWith("/client/docsearch/askforpdf/"));
        }
        if (p.equals("/client/feedback")) {
            library.feedback(user, r.form);
            return Reply.text("true");
        }
        if (user == null) {
            return Reply.unauthorized();
        }
        if (p.startsWith("/client/docsearch/")) {
            return library.answer(user, p.substring("/client/docsearch/".length()), r);
        }
        return accounts.answer(user, p, r);
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
