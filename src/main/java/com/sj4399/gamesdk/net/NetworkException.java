package com.sj4399.gamesdk.net;

import com.sj4399.gamesdk.net.request.ApiException;

/**
 * The server could not be reached or gave no readable answer.
 */
public class NetworkException extends ApiException {
    public NetworkException(Throwable cause) {
        // The message is the cause's toString, or "null" when no cause is given.
        super(String.valueOf(cause), cause);
    }
}
