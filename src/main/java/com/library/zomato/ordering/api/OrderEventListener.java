/*
 * Receives results of order actions and status changes, each tagged with its request type.
 */
package com.library.zomato.ordering.api;

public interface OrderEventListener {
    void onOrderActionResult(int requestType, int status, int position, Object data, String message, String title, boolean success);

    void onStatusChanged(int requestType, int status, Object data);
}
