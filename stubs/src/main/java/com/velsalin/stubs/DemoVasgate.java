/*
 * Stand-in for the demo Vasgate server that APICall.callDemoVasgate posts to. It answers a "query"
 * for an account (the verification id) from a references file with one line an account:
 * "id,account name,balance". A known account gets status "00" and an otherInfo holding balance and
 * account_name, sent as an escaped JSON string; an unknown one gets status "25".
 * Start: DemoVasgate <port> <references file>; it listens on 127.0.0.1 only.
 */
package com.velsalin.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class DemoVasgate {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Demo Vasgate on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /**
     * Starts the server on the port given (0 takes a free one) with the accounts of the file.
     */
    public static HttpServer start(int port, Path references) throws IOException {
        Map<String, String[]> accounts = new HashMap<>();
        for (String line : Files.readAllLines(references)) {
            String[] fields = line.split(",");
            if (fields.length == 3) {
                accounts.put(fields[0].trim(), fields);
            }
        }
        return LoopbackServer.start(port, "/", exchange -> answer(JsonParser.parseString(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject(), accounts));
    }

    private static String answer(JsonObject request, Map<String, String[]> accounts) {
        String action = text(request, "action");
        String account = text(request, "account");
        JsonObject response = new JsonObject();
        response.addProperty("reference", text(request, "reference"));
        String[] found = accounts.get(account);
        if (!action.equals("query")) {
            response.addProperty("status", "12");
            response.addProperty("message", "Action not supported: " + action);
        } else if (found == null) {
            response.addProperty("status", "25");
            response.addProperty("message", "No record found for " + account);
        } else {
            JsonObject otherInfo = new JsonObject();
            otherInfo.addProperty("account_name", found[1].trim());
            otherInfo.addProperty("balance", found[2].trim());
            response.addProperty("status", "00");
            response.addProperty("message", "Successful");
            response.addProperty("otherInfo", otherInfo.toString());
        }
        return response.toString();
    }

    private static String text(JsonObject request, String name) {
        JsonElement value = request.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
