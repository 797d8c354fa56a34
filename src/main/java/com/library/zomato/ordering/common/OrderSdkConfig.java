package com.library.zomato.ordering.common;

import android.content.Context;

/**
 * Plain mutable holder; nothing here checks the fields or their ranges.
 */
public final class OrderSdkConfig {

    public Context context;

    public String title;

    public int minCount, maxCount;
}
