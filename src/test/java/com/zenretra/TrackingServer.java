package com.zenretra;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A tracking server on the loopback address that records each request's path and query.
 */
public class TrackingServer implements AutoCloseable {

    private final HttpServer server;
    private final List<String> hits = Collections.synchronizedList(new ArrayList<>());

    public TrackingServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** The hits so far, once each of paths is among them or after five seconds. */
    public List<String> await(String... paths) throws InterruptedException {
        for (int i = 0; i < 250 && !hits.containsAll(Arrays.asList(paths)); i++) {
            Thread.sleep(20);
        }
        synchronized (hits) {
            return new ArrayList<>(hits);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
