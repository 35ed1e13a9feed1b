/*
 * No pool or queue: every call costs a fresh thread, and both callbacks run on it, never on the
 * main thread.
 */
package com.zenretra.common.net;

import com.zenretra.common.net.callback.RequestCallback;
import com.zenretra.hads.net.handler.ReportHandler;

import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequester {

    /**
     * GETs url on a thread of its own, named after requestType; handler turns the response into
     * what callback gets, and any error goes to onFailure.
     */
    public static void request(String url, int requestType, ReportHandler handler, RequestCallback callback) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // A timeout on connect or read throws and lands in onFailure.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                Object result;
                try {
                    result = handler.handle(connection);
                } finally {
                    // Closed even when handle throws, before either callback runs.
                    connection.disconnect();
                }
                // Still inside the outer try, so an exception from onSuccess itself also goes to
                // onFailure.
                callback.onSuccess(result);
            } catch (Exception e) {
                callback.onFailure(e);
            }
        }, "request-" + requestType).start();
    }
}
