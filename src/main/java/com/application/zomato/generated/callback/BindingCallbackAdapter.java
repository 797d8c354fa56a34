package com.application.zomato.generated.callback;

import android.view.View;

import androidx.databinding.adapters.ViewBindingAdapter;

public final class BindingCallbackAdapter implements ViewBindingAdapter.OnViewAttachedToWindow {

    /**
     * Set once at construction and never reassigned.
     */
    public final BindingCallbackListener listener;

    public BindingCallbackAdapter(BindingCallbackListener listener, int callbackId) {
        this.listener = listener;
    }

    // The listener declares no attach handler, so an attach has nothing to pass on.
    @Override
    public void onViewAttachedToWindow(View view) {
    }

    public interface BindingCallbackListener {
    }
}
