/*
 * Two counters that start at zero, plus the instant this object was created.
 */
package com.zomato.android.book.models;

import java.util.Date;

public final class CreationStamp {

    public int countOne = 0;
    public int countTwo = 0;
    public Date createdAt = new Date();
}
