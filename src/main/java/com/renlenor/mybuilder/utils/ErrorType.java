/*
 * Sorts a failure into one of four error categories; only throwables that are neither SSL peer
 * failures nor I/O errors print their stack trace.
 */
package com.renlenor.mybuilder.utils;

import java.io.IOException;

import javax.net.ssl.SSLPeerUnverifiedException;

public enum ErrorType {
    SECURITY_SSL,
    DEFAULT,
    NETWORK,
    ACCEPT_CONDITIONS;

    public static ErrorType newInstance(Throwable throwable) {
        // Tested before IOException because this exception is an IOException subclass; reversing
        // the order would report it as NETWORK.
        if (throwable instanceof SSLPeerUnverifiedException) {
            return SECURITY_SSL;
        } else if (throwable instanceof IOException) {
            return NETWORK;
        } else {
            throwable.printStackTrace();
            return DEFAULT;
        }
    }

    public static ErrorType acceptConditionsError() {
        return ACCEPT_CONDITIONS;
    }

}
