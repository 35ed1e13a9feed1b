/*
 * Reading the response code is what sends HttpRequester's GET.
 */
package com.zenretra.hads.net.handler;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/**
 * A report's response: its body when the server took it, else an IOException.
 */
public class ReportHandler {

    public Object handle(HttpURLConnection connection) throws IOException {
        int status = connection.getResponseCode();
        // Integer division groups codes: 204 gives 2 and passes, 302 gives 3 and throws, as does
        // -1 for a reply that isn't valid HTTP.
        if (status / 100 != 2) {
            throw new IOException("report refused: HTTP " + status);
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
