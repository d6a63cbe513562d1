/*
 * Posts a form to one fixed URL and returns the whole response as text. The URL is parsed once in
 * the constructor, where a malformed one becomes an ApiException; each post opens its own
 * connection.
 */
package com.sj4399.gamesdk.net.request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpRequest {
    private final URL url;
    private int connectTimeout;
    private int readTimeout;

    public HttpRequest(String url) throws ApiException {
        try {
            this.url = new URL(url);
        } catch (MalformedURLException e) {
            throw new ApiException(url, e);
        }
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /** POSTs the form to the address and answers the response's text. */
    public String post(String form) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Both timeouts default to 0, which HttpURLConnection takes as waiting without limit.
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        // The body is written as UTF-8 and the stream is closed before the response is read.
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        // For an error status such as 404, getInputStream throws IOException instead of returning
        // a body.
        try (InputStream in = conn.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                text.write(buffer, 0, n);
            }
        }
        conn.disconnect();
        return text.toString("UTF-8");
    }
}
