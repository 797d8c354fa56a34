package com.zomato.library.mediakit.reviews.views;

import android.view.View;

import com.zomato.ui.atomiclib.data.interfaces.ClickListener;

/**
 * Adapts an ClickListener to View.OnClickListener and passes it the clicked view.
 */
public final class ForwardingClickListener implements android.view.View.OnClickListener {
    // Selects which forwarding behaviour is used
    public final int position;
    public final ClickListener clickListener;

    public ForwardingClickListener(int position, ClickListener clickListener) {
        this.position = position;
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(View v) {
        switch (position){
            case 0:
                clickListener.onClick(v);
                break;

            default:
                if(clickListener != null)
                    clickListener.onClick(v);
                break;
        }
    }
}
