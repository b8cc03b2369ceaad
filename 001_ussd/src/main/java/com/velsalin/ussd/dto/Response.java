/*
 * Immutable: the message is fixed at construction, and Task.run fills it with a gateway status, a
 * raw reply or an error text.
 */
package com.velsalin.ussd.dto;

/**
 * The answer of a service call, as its status message.
 */
public class Response {

    private final String statusMessage;

    public Response(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
