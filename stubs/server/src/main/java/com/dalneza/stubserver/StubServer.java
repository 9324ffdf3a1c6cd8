// Stand-in for the app's server (REST and the seven websockets), not the real one: a small
// in-memory replacement that listens on loopback and works from its requests and its state.
package com.dalneza.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One program: REST on {@code restPort}, the websockets on {@code wsPort}, both on 127.0.0.1.
 * The app's websocket URLs map to paths on the one websocket port:
 * <pre>
 *   wss://ws.trading.example:8700/v2/account-info     -> ws://127.0.0.1:WS/v2/account-info
 *   wss://ws.trading.example:8701/notify              -> ws://127.0.0.1:WS/notify
 *   wss://ws.trading.example:8700/margin-coefficients -> ws://127.0.0.1:WS/margin-coefficients
 *   wss://ws.trading.example:8700/positions-info      -> ws://127.0.0.1:WS/positions-info
 *   wss://ws.trading.example:8700/pl                  -> ws://127.0.0.1:WS/pl
 *   wss://ws.trading.example:8700/v2/pl               -> ws://127.0.0.1:WS/v2/pl
 *   wss://ws.trading.example:8675                     -> ws://127.0.0.1:WS/  (quotes)
 * </pre>
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Handle of a running server. */
    public static final class Handle {
        private final HttpServer http;
        private final Front front;
        private final Sockets ws;
        private final ScheduledExecutorService ticker;
        final State state;
        private final List<String> log;

        Handle(HttpServer http, Front front, Sockets ws, ScheduledExecutorService ticker, State state, List<String> log) {
            this.http = http;
            this.front = front;
            this.ws = ws;
            this.ticker = ticker;
            this.state = state;
            this.log = log;
        }

        /** The REST port; websocket upgrades on it go to the websockets too. */
        public int restPort() {
            return front.port();
        }

        public int wsPort() {
            return ws.getPort();
        }

        /** Every line the server has printed, oldest first. */
        public List<String> log() {
            synchronized (log) {
                return new ArrayList<>(log);
            }
        }

        /** The code from the last "SMS to ..." line of the log, as a person reads it from the phone. */
        public String lastSmsCode() {
            List<String> lines = log();
            Pattern p = Pattern.compile("SMS to \\S+: Your code is (\\d+)");
            for (int i = lines.size() - 1; i >= 0; i--) {
                Matcher m = p.matcher(lines.get(i));
                if (m.find()) return m.group(1);
            }
            return null;
        }

        public void stop() {
            ticker.shutdownNow();
            front.close();
            http.stop(0);
            try {
                ws.stop(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (java.nio.channels.ClosedSelectorException e) {
                // the websocket server's selector thread had already ended: nothing is left to stop
            }
        }
    }

    private StubServer() {
    }

    /** Starts with a one-second quote tick. Port 0 picks a free port. */
    public static Handle start(int restPort, int wsPort) throws IOException {
        return start(restPort, wsPort, Long.getLong("stub.tickMillis", 1000L));
    }

    public static Handle start(int restPort, int wsPort, long tickMillis) throws IOException {
        List<String> log = Collections.synchronizedList(new ArrayList<>());
        JsonObject seed;
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        State state = new State(seed, line -> {
            log.add(line);
            System.out.println(line);
        });
        Router router = new Router();
        Routes.register(router, state);
        http.createContext("/", exchange -> router.serve(exchange, state));
        http.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();

        Sockets ws = new Sockets(new InetSocketAddress("127.0.0.1", wsPort), state);
        ws.setReuseAddr(true);
        ws.start();
        try {
            if (!ws.started.await(10, TimeUnit.SECONDS)) throw new IOException("websocket server did not start");
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        Front front = new Front(restPort, http.getAddress().getPort(), ws.getPort());
        state.baseUrl = "http://127.0.0.1:" + front.port() + "/";
        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stub-ticker");
            t.setDaemon(true);
            return t;
        });
        ticker.scheduleAtFixedRate(() -> {
            try {
                state.tick(System.currentTimeMillis(), tickMillis);
                ws.push();
            } catch (RuntimeException e) {
                state.log("tick failed: " + e);
            }
        }, tickMillis, tickMillis, TimeUnit.MILLISECONDS);
        state.log("REST on " + state.baseUrl + ", websockets on ws://127.0.0.1:" + ws.getPort() + "/ and ws://127.0.0.1:"
                + front.port() + "/");
        return new Handle(http, front, ws, ticker, state, log);
    }

    /** {@code [restPort [wsPort]]}, or -Dstub.restPort / -Dstub.wsPort; defaults 8080 and 8700. */
    public static void main(String[] args) throws IOException {
        int rest = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.restPort", 8080);
        int ws = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("stub.wsPort", 8700);
        start(rest, ws);
    }

    // ------------------------------------------------------------------ REST plumbing

    /** An answer other than 200: the status and the error entity (e.g. {"code": 2}). */
    static final class ApiError extends RuntimeException {
        final int status;
        final Object body;

        ApiError(int status, Object body) {
            super(String.valueOf(status), null, false, false);
            this.status = status;
            this.body = body;
        }

        static ApiError code(int code) {
            return new ApiError(400, Routes.m("code", code));
        }
    }

    /** A part of a multipart body. */
    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** Raw answer (HTML page, file download, redirect). */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] data;
        final String location;
        /** Content-Disposition of a file download (its name), or null. */
        String disposition;

        Raw(int status, String contentType, byte[] data, String location) {
            this.status = status;
            this.contentType = contentType;
            this.data = data;
            this.location = location;
        }
    }

    static final class Req {
        final String method;
        final String path;
        final Map<String, List<String>> query;
        final byte[] rawBody;
        final String contentType;
        final String token;
        final List<String> pathParams = new ArrayList<>();
        State.Customer customer;
        private JsonObject json;
        private List<Part> parts;
        private Map<String, List<String>> form;

        Req(String method, String path, Map<String, List<String>> query, byte[] rawBody, String contentType, String token) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.rawBody = rawBody;
            this.contentType = contentType == null ? "" : contentType;
            this.token = token;
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qs(String name) {
            List<String> v = query.get(name);
            if (v == null) v = query.get(name + "[]");
            return v == null ? List.of() : v;
        }

        Long ql(String name) {
            String v = q(name);
            if (v == null || v.isEmpty()) return null;
            try {
                return Long.parseLong(v);
            } catch (NumberFormatException e) {
                throw ApiError.code(1);
            }
        }

        int qi(String name, int dflt) {
            Long v = ql(name);
            return v == null ? dflt : v.intValue();
        }

        /** The JSON body (an empty object when there is none); query values are not mixed in. */
        JsonObject body() {
            if (json == null) {
                String s = new String(rawBody, StandardCharsets.UTF_8).trim();
                if (s.isEmpty()) {
                    json = new JsonObject();
                } else {
                    try {
                        JsonElement e = JsonParser.parseString(s);
                        json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                    } catch (RuntimeException e) {
                        throw ApiError.code(1);
                    }
                }
            }
            return json;
        }

        List<Part> parts() {
            if (parts == null) parts = Multipart.parse(rawBody, contentType);
            return parts;
        }

        Map<String, List<String>> form() {
            if (form == null) form = parseQuery(new String(rawBody, StandardCharsets.UTF_8));
            return form;
        }

        String pathParam(int i) {
            return pathParams.get(i);
        }
    }

    interface Handler {
        Object handle(Req req);
    }

    static final class Router {
        private final List<Object[]> routes = new ArrayList<>();

        /** Registers e.g. "GET v1/tickets/{id}". Auth-free routes pass auth=false. */
        void add(String method, String path, boolean auth, Handler h) {
            String regex = Pattern.quote(path).replace("{id}", "\\E([^/]+)\\Q");
            routes.add(new Object[]{method, Pattern.compile(regex), auth, h});
        }

        void serve(HttpExchange ex, State state) throws IOException {
            try (ex) {
                String method = ex.getRequestMethod();
                String path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/+$", "");
                byte[] body = ex.getRequestBody().readAllBytes();
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
                Req req = new Req(method, path, parseQuery(ex.getRequestURI().getRawQuery()), body,
                        ex.getRequestHeaders().getFirst("Content-Type"), token);
                int status;
                byte[] out;
                String type = "application/json; charset=utf-8";
                String location = null;
                try {
                    Object result = dispatch(req, state);
                    status = 200;
                    if (result instanceof Raw) {
                        Raw raw = (Raw) result;
                        status = raw.status;
                        type = raw.contentType;
                        out = raw.data;
                        location = raw.location;
                        if (raw.disposition != null) ex.getResponseHeaders().set("Content-Disposition", raw.disposition);
                    } else {
                        out = (result == null ? "{}" : GSON.toJson(result)).getBytes(StandardCharsets.UTF_8);
                    }
                } catch (ApiError e) {
                    status = e.status;
                    out = GSON.toJson(e.body).getBytes(StandardCharsets.UTF_8);
                } catch (RuntimeException e) {
                    state.log("error on " + method + " /" + path + ": " + e);
                    status = 500;
                    out = GSON.toJson(Routes.m("code", 10, "message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
                }
                if (!path.startsWith("files/")) {
                    state.log(method + " /" + path + " -> " + status);
                }
                ex.getResponseHeaders().set("Content-Type", type);
                ex.getResponseHeaders().set("Connection", "close");
                if (location != null) ex.getResponseHeaders().set("Location", location);
                ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
                if (out.length > 0) {
                    try (OutputStream os = ex.getResponseBody()) {
                        os.write(out);
                    }
                }
            }
        }

        private Object dispatch(Req req, State state) {
            boolean pathKnown = false;
            for (Object[] r : routes) {
                Matcher m = ((Pattern) r[1]).matcher(req.path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!r[0].equals(req.method)) continue;
                for (int i = 1; i <= m.groupCount(); i++) req.pathParams.add(m.group(i));
                synchronized (state) {
                    if ((Boolean) r[2]) {
                        req.customer = state.customerByToken(req.token);
                        if (req.customer == null) throw new ApiError(401, Routes.m("code", 401));
                    } else if (req.token != null) {
                        req.customer = state.customerByToken(req.token);
                    }
                    return ((Handler) r[3]).handle(req);
                }
            }
            throw new ApiError(pathKnown ? 405 : 404, Routes.m("code", pathKnown ? 405 : 404));
        }
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    /** multipart/form-data reader: names, file names and bytes of each part. */
    static final class Multipart {
        static List<Part> parse(byte[] body, String contentType) {
            List<Part> parts = new ArrayList<>();
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!bm.find()) throw ApiError.code(1);
            byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int next = indexOf(body, delim, headerEnd + 4);
                if (next < 0) break;
                int end = next - 2; // CRLF before the delimiter
                byte[] data = new byte[Math.max(0, end - headerEnd - 4)];
                System.arraycopy(body, headerEnd + 4, data, 0, data.length);
                String name = match(headers, "name=\"([^\"]*)\"");
                String fileName = match(headers, "filename=\"([^\"]*)\"");
                String type = match(headers, "(?i)Content-Type:\\s*([^\\r\\n]+)");
                parts.add(new Part(name, fileName, type, data));
                pos = next;
            }
            return parts;
        }

        private static String match(String s, String regex) {
            Matcher m = Pattern.compile(regex).matcher(s);
            return m.find() ? m.group(1).trim() : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }

    // ------------------------------------------------------------------ one port for both

    /**
     * The REST port: each connection goes to the HTTP server, or to the websocket server when its
     * request asks for a websocket upgrade, so ws://host:restPort/path works as well as the ws port.
     * REST answers carry "Connection: close", so every connection holds one request.
     */
    static final class Front {
        private final ServerSocket server;
        private final int httpPort;
        private final int wsPort;
        private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-front");
            t.setDaemon(true);
            return t;
        });
        private static final Pattern UPGRADE = Pattern.compile("(?im)^upgrade:\\s*websocket");

        Front(int port, int httpPort, int wsPort) throws IOException {
            this.server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress("127.0.0.1", port));
            this.httpPort = httpPort;
            this.wsPort = wsPort;
            Thread accept = new Thread(this::accept, "stub-front-accept");
            accept.start();
        }

        int port() {
            return server.getLocalPort();
        }

        void close() {
            try {
                server.close();
            } catch (IOException ignored) {
                // already closed
            }
            pool.shutdownNow();
        }

        private void accept() {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    pool.execute(() -> route(client));
                } catch (IOException e) {
                    return;
                }
            }
        }

        private void route(Socket client) {
            try (client) {
                InputStream in = new BufferedInputStream(client.getInputStream());
                ByteArrayOutputStream head = new ByteArrayOutputStream();
                int b;
                while (head.size() < 16384 && (b = in.read()) >= 0) {
                    head.write(b);
                    byte[] h = head.toByteArray();
                    int n = h.length;
                    if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') break;
                }
                boolean ws = UPGRADE.matcher(head.toString(StandardCharsets.ISO_8859_1)).find();
                try (Socket backend = new Socket("127.0.0.1", ws ? wsPort : httpPort)) {
                    OutputStream toBackend = backend.getOutputStream();
                    toBackend.write(head.toByteArray());
                    toBackend.flush();
                    pool.execute(() -> {
                        try {
                            in.transferTo(toBackend);
                            backend.shutdownOutput();
                        } catch (IOException ignored) {
                            // the other side closed
                        }
                    });
                    backend.getInputStream().transferTo(client.getOutputStream());
                }
            } catch (IOException ignored) {
                // a peer went away
            }
        }
    }

    // ------------------------------------------------------------------ websockets

    /** One connection: its path, its customer (from the handshake's Bearer token) and its last command. */
    static final class Channel {
        final String path;
        final State.Customer customer;
        volatile JsonObject command;
        /** The support chat's visitor token (path /livetex). */
        volatile String visitor;

        Channel(String path, State.Customer customer) {
            this.path = path;
            this.customer = customer;
        }
    }

    static final class Sockets extends WebSocketServer {
        final java.util.concurrent.CountDownLatch started = new java.util.concurrent.CountDownLatch(1);
        private final State state;
        private final List<WebSocket> conns = new CopyOnWriteArrayList<>();
        private final LiveTexChat liveTex;

        Sockets(InetSocketAddress address, State state) {
            super(address);
            this.state = state;
            this.liveTex = new LiveTexChat(state);
            state.notifier = this::notifyCustomer;
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String path = handshake.getResourceDescriptor();
            int q = path.indexOf('?');
            if (q >= 0) path = path.substring(0, q);
            path = path.replaceAll("/+$", "");
            String auth = handshake.getFieldValue("Authorization");
            State.Customer customer;
            synchronized (state) {
                customer = auth != null && auth.startsWith("Bearer ") ? state.customerByToken(auth.substring(7).trim()) : null;
            }
            conn.setAttachment(new Channel(path, customer));
            conns.add(conn);
            state.log("websocket open " + (path.isEmpty() ? "/ (quotes)" : path));
            if (path.equals("/livetex")) liveTex.open(conn, handshake.getResourceDescriptor());
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            conns.remove(conn);
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            Channel ch = conn.getAttachment();
            try {
                JsonElement e = JsonParser.parseString(message);
                if (!e.isJsonObject()) return;
                if (ch.path.equals("/livetex")) {
                    liveTex.message(conn, e.getAsJsonObject());
                    return;
                }
                ch.command = e.getAsJsonObject();
                String out;
                synchronized (state) {
                    out = frames(ch);
                }
                sendAll(conn, out);
            } catch (RuntimeException e) {
                state.log("bad websocket message on " + ch.path + ": " + message);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) started.countDown();
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        /** Pushes the current figures to every subscribed connection. */
        void push() {
            for (WebSocket conn : conns) {
                Channel ch = conn.getAttachment();
                if (ch == null || ch.command == null) continue;
                String out;
                synchronized (state) {
                    out = frames(ch);
                }
                sendAll(conn, out);
            }
        }

        private void notifyCustomer(State.Customer customer, Object event) {
            String text = GSON.toJson(event);
            for (WebSocket conn : conns) {
                Channel ch = conn.getAttachment();
                if (ch != null && ch.path.equals("/notify") && ch.customer == customer && conn.isOpen()) conn.send(text);
            }
        }

        /** Frames joined by "\n" for {@link #sendAll}; one JSON message per frame. */
        private String frames(Channel ch) {
            List<Object> msgs = state.socketMessages(ch.path, ch.customer, ch.command);
            StringBuilder sb = new StringBuilder();
            for (Object m : msgs) sb.append(GSON.toJson(m)).append('\n');
            return sb.toString();
        }

        private static void sendAll(WebSocket conn, String frames) {
            if (!conn.isOpen()) return;
            for (String f : frames.split("\n")) {
                if (!f.isEmpty()) conn.send(f);
            }
        }
    }

    // ------------------------------------------------------------------ support chat (LiveTex)

    /**
     * The support chat's server (ws path /livetex?visitorToken=...): one dialog per visitor token with
     * its history, attributes, state and the visitor's typing text. No operator is simulated.
     * Frames are JSON objects named by "type": history, attributesRequest, state, sentMessage, error.
     */
    static final class LiveTexChat {
        static final class Dialog {
            final List<Map<String, Object>> messages = new ArrayList<>();
            JsonObject attributes;
            String status = "unassigned";
            String visitorTyping = "";
        }

        private final State state;
        private final Map<String, Dialog> dialogs = new LinkedHashMap<>();

        LiveTexChat(State state) {
            this.state = state;
        }

        synchronized void open(WebSocket conn, String resource) {
            Matcher m = Pattern.compile("[?&]visitorToken=([^&]+)").matcher(resource);
            String visitor = m.find() ? URLDecoder.decode(m.group(1), StandardCharsets.UTF_8) : "";
            Dialog d = dialogs.computeIfAbsent(visitor, k -> new Dialog());
            ((Channel) conn.getAttachment()).visitor = visitor;
            conn.send(GSON.toJson(Routes.m("type", "history", "messages", d.messages)));
            conn.send(GSON.toJson(d.attributes == null ? Routes.m("type", "attributesRequest") : Routes.m("type", "state", "status", d.status)));
        }

        synchronized void message(WebSocket conn, JsonObject frame) {
            String visitor = ((Channel) conn.getAttachment()).visitor;
            Dialog d = dialogs.get(visitor);
            String type = frame.has("type") ? frame.get("type").getAsString() : "";
            switch (type) {
                case "typing":
                    d.visitorTyping = frame.has("text") ? frame.get("text").getAsString() : "";
                    state.log("livetex: visitor " + visitor + " typing \"" + d.visitorTyping + "\"");
                    break;
                case "attributes":
                    d.attributes = frame;
                    if (d.status.equals("unassigned")) d.status = "open";
                    state.log("livetex: visitor " + visitor + " attributes " + frame);
                    conn.send(GSON.toJson(Routes.m("type", "state", "status", d.status)));
                    break;
                case "text": {
                    String correlation = frame.has("correlationId") ? frame.get("correlationId").getAsString() : null;
                    if (!d.status.equals("open")) {
                        conn.send(GSON.toJson(Routes.m("type", "error", "correlationId", correlation, "message", "dialog is not open")));
                        break;
                    }
                    Map<String, Object> msg = Routes.m("id", java.util.UUID.randomUUID().toString(), "content", frame.get("content").getAsString(),
                            "createdAt", System.currentTimeMillis(), "creator", Routes.m("type", "visitor"));
                    d.messages.add(msg);
                    d.visitorTyping = "";
                    state.log("livetex: visitor " + visitor + " wrote \"" + msg.get("content") + "\"");
                    conn.send(GSON.toJson(Routes.m("type", "sentMessage", "correlationId", correlation, "message", msg)));
                    conn.send(GSON.toJson(Routes.m("type", "history", "messages", d.messages)));
                    break;
                }
                default:
                    state.log("livetex: unknown frame " + frame);
            }
        }
    }
}
