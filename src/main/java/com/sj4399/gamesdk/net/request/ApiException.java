/*
 * Checked exception of the request layer, with a message and a cause.
 */
package com.sj4399.gamesdk.net.request;

public class ApiException extends Exception {
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
