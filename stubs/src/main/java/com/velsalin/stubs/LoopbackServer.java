/*
 * Part of the server stand-ins (DemoVasgate, MobileGate): an HTTP server on 127.0.0.1 that answers
 * each request on one path with a text computed from it.
 */
package com.velsalin.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

class LoopbackServer {

    interface Answer {
        String of(HttpExchange exchange) throws IOException;
    }

    /**
     * Starts the server on the port given (0 takes a free one).
     */
    static HttpServer start(int port, String path, Answer answer) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(path, exchange -> {
            byte[] reply = answer.of(exchange).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return server;
    }
}
