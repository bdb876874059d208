// Stands in for the servers the code calls (rackservices, data-services, the app API, the store, the SDK dashboard):
// one HTTP server on 127.0.0.1 only; its port is the system property stub.port (default 18080).
package com.drabelio.stubs;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.NullNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.DateTimeException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private static HttpServer server;
    private static ExecutorService executor;

    private StubServer() {}

    static final class Req {
        final String method, path;
        final Map<String, String> query = new HashMap<>();
        final HttpExchange exchange;
        final byte[] body;

        Req(HttpExchange ex) throws IOException {
            exchange = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null)
                for (String kv : q.split("&")) {
                    String[] p = kv.split("=", 2);
                    query.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
                }
            body = ex.getRequestBody().readAllBytes();
        }

        JsonNode json() throws IOException { return body.length == 0 ? NullNode.instance : Store.JSON.readTree(body); }

        String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

        String base() { return "http://" + header("Host"); }
    }

    record Res(int status, Object body, byte[] raw, String type) {}

    /** An error answer: the HTTP status and, for the app API, the server's subCode read by ApiErrorUtils. */
    static final class Fail extends RuntimeException {
        final int status, subCode;

        Fail(int status, int subCode, String message) {
            super(message);
            this.status = status;
            this.subCode = subCode;
        }
    }

    static Res ok(Object body) { return new Res(200, body, null, null); }

    public static synchronized Store start(int port) throws IOException { return start(port, Clock.systemDefaultZone()); }

    public static synchronized Store start(int port, Clock clock) throws IOException {
        Store store = new Store(clock);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", ex -> handle(store, ex));
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        return store;
    }

    public static synchronized int port() { return server.getAddress().getPort(); }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    private static void handle(Store store, HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = new Req(ex);
            synchronized (store) {
                res = route(store, req);
            }
        } catch (Fail f) {
            res = new Res(f.status, Api.map("subCode", f.subCode, "message", f.getMessage()), null, null);
        } catch (JsonProcessingException | IllegalArgumentException | NullPointerException | DateTimeException | ClassCastException e) {
            res = new Res(400, Api.map("message", "bad request: " + e), null, null);
        } catch (RuntimeException e) {
            res = new Res(500, Api.map("message", e.toString()), null, null);
        }
        byte[] out = res.raw() != null ? res.raw() : res.body() == null ? new byte[0] : Store.JSON.writeValueAsBytes(res.body());
        ex.getResponseHeaders().set("Content-Type", res.type() != null ? res.type() : "application/json; charset=utf-8");
        ex.sendResponseHeaders(res.status(), out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Res route(Store store, Req req) throws IOException {
        String p = req.path;
        String rack = "/rackservices/rest/v4/";
        if (p.startsWith(rack)) {
            String rest = p.substring(rack.length());
            Res r = req.method.equals("POST") ? Rack.handle(store, rest, req) : null;
            return r != null ? r : Api.handle(store, rest.split("/"), req);
        }
        if (p.startsWith("/data-services/rest/generic") && req.method.equals("POST")) return Rack.generic(store, req);
        if (p.equals("/storeproducts") || p.equals("/receipt/validate") || p.equals("/private/v1/message")) return Api.outside(store, p, req);
        throw new Fail(404, 0, "no such resource: " + p);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("stub.port", 18080);
        start(port);
        System.out.println("Stub server listening on http://127.0.0.1:" + port + "/");
    }
}
