/*
 * Forwards a call-out button tap to the listener held in its CallOutData; CallOutViewHolder
 * attaches it for button type 1011.
 */
package com.application.zomato.restaurant;

import android.view.View;

public final class CallOutPrimaryClickListener implements View.OnClickListener {
    public final CallOutViewHolder.CallOutData data;

    public CallOutPrimaryClickListener(CallOutViewHolder.CallOutData data) {
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // A null listener makes the tap a no-op.
        if (data.clickListener != null) {
            data.clickListener.onClick(view);
        }
    }
}
