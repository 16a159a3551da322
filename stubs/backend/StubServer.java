// Stands in for the app's backend (not available here): an in-process HTTP server on a free
// loopback port that answers the client's endpoints from the request and in-memory state.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Routes: "/api/v4/<endpoint>", "/api/v3/checkSubsetCode/", "/api/v1/upload/", stored and drawn
 * images under "/uploads/", payment-gateway pages under "/gateway/<payment id>".
 */
public final class StubServer {

    private static StubServer instance;

    private final HttpServer http;
    private final String base;
    private final State state;
    private final Endpoints endpoints;

    /** Starts the server once per JVM and points the app at it through "quaronia.server". */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        state = new State(base);
        endpoints = new Endpoints(state);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread takes the daemon flag of the thread that starts it, so the
        // server never keeps the JVM alive.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.setProperty("quaronia.server", base);
        System.out.println("[backend] stand-in backend on " + base);
    }

    /** "http://127.0.0.1:<port>/" */
    public String url() {
        return base;
    }

    /** The last code "sent" by SMS to this mobile (login code, traffic OTP or new PIN), or null. */
    public String lastCode(String mobile) {
        synchronized (state) {
            return state.codes.get(mobile);
        }
    }

    /** The account of this mobile, or null; tests may set its balances before a job. */
    public State.User user(String mobile) {
        synchronized (state) {
            return state.users.get(mobile);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/uploads/")) {
                byte[] file;
                synchronized (state) {
                    file = state.file(path.substring("/uploads/".length()));
                }
                String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
                String type = ext.equals("mp4") ? "video/mp4" : ext.equals("png") ? "image/png" : "image/jpeg";
                send(ex, file == null ? 404 : 200, type, file == null ? new byte[0] : file);
            } else if (path.startsWith("/gateway/")) {
                String page;
                synchronized (state) {
                    page = state.gatewayPage(path.substring("/gateway/".length()));
                }
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                        (page == null ? "" : page).getBytes(StandardCharsets.UTF_8));
            } else {
                Req r = new Req(ex, body);
                Map<String, Object> out;
                synchronized (state) {
                    out = endpoints.call(path, r);
                }
                send(ex, out == null ? 404 : 200, "application/json; charset=utf-8",
                        json(out, new StringBuilder()).toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    /** Writes maps, collections, strings, numbers, booleans and null as JSON. */
    static StringBuilder json(Object o, StringBuilder sb) {
        if (o instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                json(String.valueOf(e.getKey()), sb).append(':');
                json(e.getValue(), sb);
            }
            return sb.append('}');
        }
        if (o instanceof Collection) {
            sb.append('[');
            boolean first = true;
            for (Object v : (Collection<?>) o) {
                if (!first) sb.append(',');
                first = false;
                json(v, sb);
            }
            return sb.append(']');
        }
        if (o instanceof String) {
            sb.append('"');
            for (char c : ((String) o).toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c == '\n') sb.append("\\n");
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            return sb.append('"');
        }
        return sb.append(o);
    }

    /** One request: form or multipart fields, uploaded files and the token. */
    static final class Req {
        final Map<String, String> form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final String token;

        Req(HttpExchange ex, byte[] body) {
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            parseQuery(ex.getRequestURI().getRawQuery());
            if (type.startsWith("multipart/")) parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            else parseQuery(new String(body, StandardCharsets.UTF_8));
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : s("token");
        }

        /** A field, "" when absent; the first of repeated fields wins. */
        String s(String name) {
            return form.getOrDefault(name, "").trim();
        }

        long l(String name) {
            try {
                return (long) Double.parseDouble(s(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String name) {
            return (int) l(name);
        }

        private void parseQuery(String q) {
            if (q == null || q.isEmpty()) return;
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                form.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] sep = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, sep, 0);
            while (at >= 0) {
                int start = at + sep.length + 2;
                int next = indexOf(body, sep, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attr(head, "name");
                String fileName = attr(head, "filename");
                if (fileName != null) {
                    files.put(name, data);
                    fileNames.put(name, fileName);
                } else if (name != null) {
                    form.putIfAbsent(name, new String(data, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static String attr(String head, String key) {
            int i = head.indexOf(" " + key + "=\"");
            if (i < 0) i = head.indexOf(";" + key + "=\"");
            if (i < 0) return null;
            int from = i + key.length() + 3;
            return head.substring(from, head.indexOf('"', from));
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
