/*
 * A JUnit rule that runs an HTTP server on the loopback address for each test, records the URI of
 * every request and answers 200 with no body. Tests aim tracking URLs at it with url or
 * baiduConfig, then poll with await, since hits arrive on the server's threads after the code
 * under test sends them.
 */
package com.zenretra;

import com.sun.net.httpserver.HttpServer;
import com.zenretra.ad.config.AdConfig;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A tracking server on the loopback address, for the length of a test, that records each
 * request's path and query.
 */
public class TrackingServer extends ExternalResource {

    private HttpServer server;
    /**
     * Synchronized because handler threads add to it while the test thread reads it.
     */
    private final List<String> hits = Collections.synchronizedList(new ArrayList<>());

    @Override
    protected void before() throws IOException {
        // Port 0 takes any free port; url reads it back.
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
        // Polls every 20 ms at most 250 times, about 5 s, and returns the hits either way; with no
        // paths it returns at once.
        for (int i = 0; i < 250 && !hits.containsAll(Arrays.asList(paths)); i++) {
            Thread.sleep(20);
        }
        synchronized (hits) {
            return new ArrayList<>(hits);
        }
    }

    /** A Baidu loader's config whose URLs are /name/show, /name/click, /name/download and /name/complete here. */
    public AdConfig baiduConfig(String codeId, String name) {
        AdConfig config = new AdConfig();
        config.codeId = codeId;
        config.showUrl = url("/" + name + "/show");
        config.clickUrl = url("/" + name + "/click");
        config.downloadSuccessUrl = url("/" + name + "/download");
        config.playCompleteUrl = url("/" + name + "/complete");
        return config;
    }

    @Override
    protected void after() {
        server.stop(0);
    }
}
