package com.sj4399.gamesdk.net.client;

import android.os.Bundle;

import com.sj4399.gamesdk.net.NetworkException;
import com.sj4399.gamesdk.net.request.HttpRequest;
import com.sj4399.gamesdk.util.ActivityUtil;

import java.io.IOException;

public class HttpClient {
    private final HttpRequest request;

    public HttpClient(HttpRequest request) {
        this.request = request;
    }

    /** Posts the parameters as a form; any fault on the way is a NetworkException. */
    public String post(Bundle params) throws NetworkException {
        try {
            // Parameters are URL-encoded as UTF-8; any IOException, an unsupported charset
            // included, becomes a NetworkException.
            return request.post(ActivityUtil.encodeParams(params, "UTF-8"));
        } catch (IOException e) {
            throw new NetworkException(e);
        }
    }
}
