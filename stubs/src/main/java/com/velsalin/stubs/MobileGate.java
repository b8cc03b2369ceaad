/*
 * Stand-in for the mobile gateway that Task.run calls. It answers GET /MobileGate/JsonReceiver
 * with a status JSON computed from the request: the command (cmd) of its msg JSON and the caller's
 * number (id). A request with a command gets status "00", one without gets "96".
 * Start: MobileGate <port>; it listens on 127.0.0.1 only.
 */
package com.velsalin.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class MobileGate {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("Mobile gateway on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * Starts the server on the port given (0 takes a free one).
     */
    public static HttpServer start(int port) throws IOException {
        return LoopbackServer.start(port, "/MobileGate/JsonReceiver", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], parts.length < 2 ? "" : URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
            String id = query.getOrDefault("id", "");
            JsonElement cmd = JsonParser.parseString(query.getOrDefault("msg", "{}")).getAsJsonObject().get("cmd");
            JsonObject response = new JsonObject();
            if (cmd == null || cmd.getAsString().isEmpty()) {
                response.addProperty("status", "96");
                response.addProperty("statusMessage", "No command given for " + id);
            } else {
                response.addProperty("status", "00");
                response.addProperty("statusMessage", "Command " + cmd.getAsString() + " accepted for " + id);
            }
            return response.toString();
        });
    }
}
