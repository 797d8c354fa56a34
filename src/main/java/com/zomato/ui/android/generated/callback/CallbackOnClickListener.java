package com.zomato.ui.android.generated.callback;

import android.view.View;

/**
  Callback that handles click and help captures the id of the object
  it was instantiated on and calls the listener's _internalCallbackOnClick method
  when it's time to dispatch the onclick.
 */
public final class CallbackOnClickListener implements View.OnClickListener {
    public final ClickCallback listener;
    /**
     * The id is passed back unchanged, so one ClickCallback can serve several views and tell them
     * apart.
     */
    public final int id;
    public CallbackOnClickListener(ClickCallback listener, int id) {
        this.listener = listener;
        this.id = id;
    }
    @Override
    public void onClick(View view) {
        // listener must be non-null.
        listener._internalCallbackOnClick(this.id, view);
    }

    /**
     * Interface that the the callee must use to listen to this callback
     */
    public interface ClickCallback {

        public void _internalCallbackOnClick(int view, View clickedView);
    }
}
