/*
 * Mutable value object posted through EventObservable.postSimple and unpacked into
 * ObservableListener.onSimpleEvent.
 */
package com.zomato.ui.android.snippets.network.observable;

public final class SimpleEvent {
    public int code;
    public String label;
    public int position;
    public Object payload;
    /**
     * Constructor order is code, position, label, payload, the same as onSimpleEvent.
     */
    public SimpleEvent(int code,int position, String label ,Object payload){
        this.code = code;
        this.position = position;
        this.label = label;
        this.payload = payload;
    }
}
