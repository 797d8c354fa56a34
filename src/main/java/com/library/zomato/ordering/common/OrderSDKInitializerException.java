/*
 * Checked exception with the four usual Exception constructors: none, message, message and cause,
 * or cause only.
 */
package com.library.zomato.ordering.common;

public class OrderSDKInitializerException extends Exception {
    public OrderSDKInitializerException() {
    }

    public OrderSDKInitializerException(String message) {
        super(message);
    }

    public OrderSDKInitializerException(String message, Throwable cause) {
        super(message, cause);
    }

    public OrderSDKInitializerException(Throwable cause) {
        super(cause);
    }
}
