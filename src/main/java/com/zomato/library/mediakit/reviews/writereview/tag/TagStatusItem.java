/*
 * Observable status row of type 1 whose message the adapter rewrites and then announces through
 * notifyPropertyChanged.
 */
package com.zomato.library.mediakit.reviews.writereview.tag;

import androidx.databinding.BaseObservable;

public final class TagStatusItem extends BaseObservable implements TagItem {

    public String message;

    @Override
    public final int getType() {
        // status row
        return 1;
    }
}
