package app.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's own servers: one local HTTP server on 127.0.0.1 (port from the system
 * property app.server.port, 0 = any free port). Each job registers a handler for the request
 * paths exactly as the app sends them (hidden paths stay encoded).
 */
public final class AppServer {
    private final HttpServer server;
    private final Map<String, HttpHandler> routes = new LinkedHashMap<>();

    public AppServer() throws IOException {
        int port = Integer.getInteger("app.server.port", 0);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::dispatch);
    }

    /** Routes every request whose path ends with {@code path} (after the base address) to the handler. */
    public AppServer route(String path, HttpHandler handler) {
        routes.put(path.startsWith("/") ? path : "/" + path, handler);
        return this;
    }

    public AppServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Base address for the app's base_url setting, ending with a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        for (Map.Entry<String, HttpHandler> route : routes.entrySet()) {
            if (path.endsWith(route.getKey())) {
                route.getValue().handle(exchange);
                return;
            }
        }
        send(exchange, 404, "{\"status\":false,\"message\":\"no route " + path + "\"}");
    }

    static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
