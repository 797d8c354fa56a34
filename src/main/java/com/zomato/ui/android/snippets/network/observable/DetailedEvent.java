/*
 * Mutable value object carried by EventObservable.postDetailed and unpacked into
 * ObservableListener.onDetailedEvent.
 */
package com.zomato.ui.android.snippets.network.observable;

public final class DetailedEvent {
    public int reviewId;
    public int position;
    public int count;
    public boolean flag;
    public String message;
    public Object payload;
    public int code;
    /**
     * Argument order differs from field order: errorCode is stored in code, isPermanent in flag
     * and errorText in message.
     */
    public DetailedEvent(
            int reviewId, int position, int count, Object payload, int errorCode, boolean isPermanent, String errorText) {
        super();
        this.reviewId = reviewId;
        this.position = position;
        this.count = count;
        this.payload = payload;
        this.code = errorCode;
        this.flag = isPermanent;
        this.message = errorText;
    }
}
