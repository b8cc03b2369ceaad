/*
 * Holds a client id and secret together, but toString gives only the id, so printing an instance
 * never shows the secret.
 */
package com.velsalin.ussd.dto;

/**
 * A bank's client credentials; it reads as its client id.
 */
public class App3D {

    private final String clientId;
    private final String clientSecret;

    public App3D(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    @Override
    public String toString() {
        return clientId;
    }
}
