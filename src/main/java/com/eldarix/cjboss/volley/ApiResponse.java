/*
 * Carries a synchronous request's status, body, headers and not-modified flag, with negative or
 * zero status codes marking failures.
 */
package com.eldarix.cjboss.volley;

import java.util.Map;

/**
 * The outcome of a synchronous request: the HTTP status and body, or a negative status for a
 * failure that gave no answer (-101 no connection, -100 timeout, 0 anything else).
 */
public class ApiResponse {

    public int statusCode;
    public byte[] data;
    public Map<String, String> headers;
    /**
     * True when the server answered that the cached body is still current.
     */
    public boolean notModified;

    public ApiResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.notModified = notModified;
    }

    public ApiResponse(int statusCode) {
        // For a failure with no body or headers.
        this(statusCode, null, null, false);
    }

    /** A body with no known status. */
    public ApiResponse(byte[] data) {
        this(0, data, null, false);
    }
}
