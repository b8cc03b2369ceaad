/*
 * A single static call builds a GET URL that carries the caller's number and the JSON request as
 * encoded query parameters. It reads the whole reply as UTF-8 and turns it into a Response. Every
 * IOException or RuntimeException also ends in a Response, so none of them reaches the caller.
 */
package com.velsalin.ussd.util;

import com.velsalin.ussd.dto.Response;
import com.velsalin.ussd.session.USSDSession;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Calls the mobile gateway, whose base URL is the system property MOBILEGATE_BASE_URL.
 */
public class Task {

    /**
     * Sends the request JSON to the gateway for the session's number and gives its status message.
     * A reply that is no JSON gives its text, and a failed call an error message.
     */
    public static Response run(JsonObject request, USSDSession session) {
        // String.valueOf turns an unset property into the text null, which makes the URL malformed
        // and lands the call in the error branch.
        StringBuilder url = new StringBuilder(String.valueOf(System.getProperty("MOBILEGATE_BASE_URL")));
        url.append("/MobileGate/JsonReceiver");
        url.append("?id=").append(URLEncoder.encode(session.getMsisdn(), StandardCharsets.UTF_8));
        url.append("&mode=ussd");
        url.append("&channel=USSD");
        url.append("&msg=").append(URLEncoder.encode(request.toString(), StandardCharsets.UTF_8));
        url.append("&msgtype=json");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
            // The call may take up to 40 seconds to connect and then up to 40 seconds for each
            // read.
            conn.setConnectTimeout(40000);
            conn.setReadTimeout(40000);
            String reply;
            try (InputStream in = conn.getInputStream()) {
                reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // A JSON reply without statusMessage makes get return null and getAsString throw, and
            // the catch turns that into the error message.
            if (reply.startsWith("{")) {
                return new Response(JsonParser.parseString(reply).getAsJsonObject().get("statusMessage").getAsString());
            }
            return new Response(reply);
        } catch (IOException | RuntimeException e) {
            return new Response("Service is not available now, please try again later.");
        }
    }
}
