/*
 * Wraps a NitroOverlay view as a list row of its own. The same overlay object is passed to the
 * base class both as the view and as the view model.
 */
package com.application.zomato.user.profile.viewHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.user.profile.model.FeedNitroOverlayData;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class NitroOverlayViewHolder extends BindingViewHolder<FeedNitroOverlayData, NitroOverlay<FeedNitroOverlayData>> {

    public NitroOverlayViewHolder(NitroOverlay<FeedNitroOverlayData> view) {
        super(view, view);

        // The overlay is built in code rather than inflated into the parent, so the row's size is
        // set here: the full width of the list and the height of its own content.
        final RecyclerView.LayoutParams layoutParams =
                new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
    }

    public static NitroOverlayViewHolder create(RecyclerView parent, DeprecatedInteractions listener) {
        final NitroOverlay<FeedNitroOverlayData> nitroOverlay = new NitroOverlay<>(parent.getContext(), 2);
        // Overlay clicks reach the listener only if it also implements OverlayClickInterface;
        // otherwise no click handler is set on the overlay.
        if (listener instanceof BaseNitroOverlay.OverlayClickInterface)
            nitroOverlay.setOverlayClickInterface(((BaseNitroOverlay.OverlayClickInterface) listener));
        final NitroOverlayViewHolder nitroOverlayViewHolder = new NitroOverlayViewHolder(nitroOverlay);
        return nitroOverlayViewHolder;
    }

}
