// Stand-in for the app's remote servers (the country lookup, ipinfo-style, and the config host of
// control_apps.php and the push statistics): a small HTTP server on 127.0.0.1 for tests and for
// running the app without the real servers. It answers from the data file stubs/config.json (or
// the file named by the system property "configserver.data") and records every request. Point the
// app at it with the default SharedPreferences string "config_server" = start()'s URL.
package com.sylaza.vietmobi.host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths are matched by their last segment, so any host path works:
 * <ul>
 * <li>{@code json} — {"ip": caller, "country": data "countries" by the caller's address
 * ("loopback" for 127.0.0.1 / ::1), else "default"};</li>
 * <li>{@code control_apps.php} — the ConfigResponse in data "config" under "app_id:country" from the
 * request, else "default";</li>
 * <li>{@code config_notify.php} — {"notify": data "notify" looked up the same way};</li>
 * <li>{@code register_token.php}, {@code log_data_user.php}, {@code update_time_push_notify.php} —
 * {"status":1};</li>
 * <li>anything else — 404 {"status":0}.</li>
 * </ul>
 * requests() lists each request since start() as its path, then "?" and its query and form values
 * (decoded, "name=value" joined by "&") when it has any.
 */
public final class ConfigServer {
    private static final List<String> requests = new ArrayList<>();
    private static HttpServer server;
    private static JsonObject data;

    private ConfigServer() {
    }

    /** Starts the server on a free port (or returns the running one's URL): "http://127.0.0.1:PORT/". */
    public static synchronized String start() {
        if (server == null) {
            data = readData();
            synchronized (requests) {
                requests.clear();
            }
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", ConfigServer::handle);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The requests received since start(), oldest first. */
    public static List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private static JsonObject readData() {
        String file = System.getProperty("configserver.data", "stubs/config.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read the config server data " + file, e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            List<String[]> params = new ArrayList<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            if ("POST".equals(exchange.getRequestMethod())) {
                parseForm(readBody(exchange.getRequestBody()), params);
            }
            Map<String, String> values = new LinkedHashMap<>();
            StringBuilder record = new StringBuilder(path);
            for (int i = 0; i < params.size(); i++) {
                String[] param = params.get(i);
                record.append(i == 0 ? '?' : '&').append(param[0]).append('=').append(param[1]);
                values.put(param[0], param[1]);
            }
            synchronized (requests) {
                requests.add(record.toString());
            }

            InetAddress caller = exchange.getRemoteAddress().getAddress();
            String name = path.substring(path.lastIndexOf('/') + 1);
            JsonElement entry;
            JsonObject answer = new JsonObject();
            switch (name) {
                case "json":
                    answer.addProperty("ip", caller.getHostAddress());
                    answer.addProperty("country", countryOf(caller));
                    send(exchange, 200, answer);
                    break;
                case "control_apps.php":
                    entry = lookUp("config", values.get("app_id"), values.get("country"));
                    if (entry == null) sendStatus(exchange, 404, 0);
                    else send(exchange, 200, entry);
                    break;
                case "config_notify.php":
                    entry = lookUp("notify", values.get("app_id"), values.get("country"));
                    if (entry == null) {
                        sendStatus(exchange, 404, 0);
                    } else {
                        answer.add("notify", entry);
                        send(exchange, 200, answer);
                    }
                    break;
                case "register_token.php":
                case "log_data_user.php":
                case "update_time_push_notify.php":
                    sendStatus(exchange, 200, 1);
                    break;
                default:
                    sendStatus(exchange, 404, 0);
                    break;
            }
        } finally {
            exchange.close();
        }
    }

    private static String countryOf(InetAddress caller) {
        JsonObject countries = data.getAsJsonObject("countries");
        String key = caller.isLoopbackAddress() ? "loopback" : caller.getHostAddress();
        if (!countries.has(key)) key = "default";
        return countries.has(key) ? countries.get(key).getAsString() : "";
    }

    /** The section's entry for "appId:country", else its "default" entry, else null. */
    private static JsonElement lookUp(String section, String appId, String country) {
        JsonObject entries = data.getAsJsonObject(section);
        if (entries == null) return null;
        String key = appId + ":" + country;
        if (appId != null && country != null && entries.has(key)) return entries.get(key);
        return entries.get("default");
    }

    private static void parseForm(String form, List<String[]> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.add(new String[]{URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8")});
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void sendStatus(HttpExchange exchange, int code, int status) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        send(exchange, code, answer);
    }

    private static void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
