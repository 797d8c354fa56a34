package com.application.zomato.generated.callback;

import androidx.databinding.adapters.i;

public final class BindingCallbackAdapter implements i.a {

    /**
     * Set once at construction and never reassigned.
     */
    public final BindingCallbackListener listener;

    public BindingCallbackAdapter(BindingCallbackListener listener, int callbackId) {
        this.listener = listener;
    }

    public interface BindingCallbackListener {
    }
}
