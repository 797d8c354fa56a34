package com.library.zomato.ordering.data;

import java.io.Serializable;

/** The answer of polling an order's status; the response cache reads it from its container. */
public class TabPollingResponse implements Serializable {

    public static class Container implements Serializable {
        private TabPollingResponse pollingResponse;

        public TabPollingResponse getPollingResponse() {
            return pollingResponse;
        }
    }
}
