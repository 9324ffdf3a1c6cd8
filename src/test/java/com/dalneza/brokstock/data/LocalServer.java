/*
 * Starts an HTTP server on a free loopback port that answers every request with one fixed status,
 * content type and body, and records each request's method, URI, headers and body in seen. Tests
 * point Retrofit at baseUrl() through retrofit(), run suspend service methods with await(), then
 * inspect what arrived; close() stops the server.
 */
package com.dalneza.brokstock.data;

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** A one-answer HTTP server on the loopback interface that records what it was sent. */
public final class LocalServer implements AutoCloseable {

    /** One request as the server saw it. */
    public static final class Seen {
        /**
         * body is the request body decoded as UTF-8; headers is the exchange's own header object,
         * kept as passed in.
         */
        public final String method, uri, body;
        public final com.sun.net.httpserver.Headers headers;

        Seen(String method, String uri, com.sun.net.httpserver.Headers headers, String body) {
            this.method = method; this.uri = uri; this.headers = headers; this.body = body;
        }
    }

    /**
     * Appended from the server's handler thread under a lock on the list itself, so a reader on
     * another thread should take the same lock.
     */
    public final List<Seen> seen = new ArrayList<>();
    private final HttpServer server;

    /** Answers every request with [code], [contentType] and [body]. */
    public LocalServer(int code, String contentType, String body) throws IOException {
        // Port 0 lets the system pick a free port and backlog 0 asks for the default queue length;
        // the real port is read back in baseUrl().
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The whole request body is read and recorded before any reply is sent.
            String in = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (seen) {
                seen.add(new Seen(exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                        exchange.getRequestHeaders(), in));
            }
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", contentType);
            // A length of 0 would mean a chunked body of any size, so an empty body is declared as
            // -1, meaning no body at all.
            exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) { os.write(out); }
        });
        server.start();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** Retrofit set up like the app's: Gson bodies and NetworkResponse results. */
    public Retrofit retrofit(Interceptor... interceptors) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Interceptors are added in argument order, which is the order OkHttp runs them.
        for (Interceptor i : interceptors) client.addInterceptor(i);
        return new Retrofit.Builder().baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new NetworkResponseAdapterFactory())
                .client(client.build()).build();
    }

    @Override
    public void close() {
        // A delay of 0 stops at once without waiting for exchanges still in progress.
        server.stop(0);
    }

    /** Runs a suspend call to its end. */
    public static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        // The block receives the scope and a continuation to hand to a suspend function;
        // runBlocking holds this thread until that function completes and returns its value.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }
}
