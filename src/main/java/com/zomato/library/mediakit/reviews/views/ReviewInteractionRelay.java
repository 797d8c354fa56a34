/*
 * Relays tag callbacks from the review's tag pills to whatever ReviewTagListener the snippet holds
 * when the tap happens, so a listener set after binding still receives them. When the snippet has
 * no listener, each callback does nothing. Selection events always carry the snippet's original
 * review instead of the one passed in.
 */
package com.zomato.library.mediakit.reviews.views;

import com.zomato.library.mediakit.reviews.display.listener.ReviewTagListener;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ReviewTag;

/**
 * Forwards tag interactions to the snippet's tag listener
 */
public final class ReviewInteractionRelay implements ReviewTagListener {
    /**
     * Snippet whose tagInteractionListener and original review are read on each callback, not
     * copied when the relay is built.
     */
    public final ReviewTextSnippetForList snippet;

    public ReviewInteractionRelay(ReviewTextSnippetForList snippet) {
        this.snippet = snippet;
    }

    @Override public final void onTagClick(ReviewTag tag) {
        // The field is read once into a local, so the null check and the call use the same
        // listener.
        ReviewTagListener listener = snippet.tagInteractionListener;
        if (listener != null) {
            listener.onTagClick(tag);
        }
    }

    /**
     * The review argument is ignored; the listener receives snippet.getOriginalReview() together
     * with the given source.
     */
    @Override public final void onTagSelected(Review review, String source) {
        if (snippet.tagInteractionListener != null) {
            snippet.tagInteractionListener.onTagSelected(snippet.getOriginalReview(), source);
        }
    }
}
