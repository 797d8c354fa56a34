package com.library.zomato.ordering.common;

import android.content.Context;

/**
 * Plain mutable holder; nothing here checks the fields or their ranges.
 */
public final class OrderSdkConfig {

    public Context context;

    public String title;

    public int minCount, maxCount;

    /** Set by the host; search curators prefetch card images only when it is true. Off until set. */
    public boolean trackingEnabled;

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }
}
