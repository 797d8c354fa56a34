/*
 * Opens the gallery's comments once, right after the comments tab icon has first been laid out,
 * anchoring them to that icon.
 */
package com.application.zomato.gallery;

import android.view.ViewTreeObserver;

import com.application.zomato.R;

public final class CommentsIconLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ZGallery gallery;

    public CommentsIconLayoutListener(ZGallery zGallery) {
        this.gallery = zGallery;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing itself first makes this fire only once; otherwise each relayout would reopen
        // the comments.
        gallery.findViewById(R.id.zphoto_tab_comments_icon).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        ZGallery.openComments(gallery, gallery.findViewById(R.id.zphoto_tab_comments_icon), false);
    }
}
