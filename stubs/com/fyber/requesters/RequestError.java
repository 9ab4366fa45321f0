/**
 * Stand-in for the Fyber SDK (an offer wall service that can't be had here): why a request failed.
 */
package com.fyber.requesters;

public class RequestError {

    private final String description;

    public RequestError(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "RequestError{" + description + "}";
    }
}
