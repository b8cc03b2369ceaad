/*
 * Posts one JSON request over HTTP with HttpURLConnection. The JSON is built first, so it goes
 * back to the caller whether or not the post happens.
 */
package com.velsalin.new_ussd.commons;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class APICall {

    /**
     * Posts a Vasgate request to the demo Vasgate at the URL of the VASGATE_TEST_URL system property
     * and returns {request sent, response body}. The body is empty when the URL is unset or the
     * call fails.
     */
    public static String[] callDemoVasgate(String alias, String action, String amount, String account,
            String mobile, String reference) {
        JsonObject requestObj = new JsonObject();
        // Every value is stored as a JSON string, the amount included, and a null argument becomes
        // a JSON null.
        requestObj.addProperty("reference", reference);
        requestObj.addProperty("alias", alias);
        requestObj.addProperty("action", action);
        requestObj.addProperty("amount", amount);
        requestObj.addProperty("account", account);
        requestObj.addProperty("mobile", mobile);
        String request = requestObj.toString();
        String response = "";
        // The property is read on every call, so a changed value applies to the next request.
        String vasgateURL = System.getProperty("VASGATE_TEST_URL");
        if (vasgateURL != null) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(vasgateURL).openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "text/plain");
                conn.setDoOutput(true);
                // The output stream is closed before reading, which completes the request body.
                // getInputStream then sends the request and throws IOException on an HTTP error
                // status, which the catch turns into an empty body.
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(request.getBytes(StandardCharsets.UTF_8));
                }
                try (InputStream in = conn.getInputStream()) {
                    response = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } catch (IOException e) {
                response = "";
            }
        }
        // Index 0 holds the request and index 1 the response.
        return new String[]{request, response};
    }
}
