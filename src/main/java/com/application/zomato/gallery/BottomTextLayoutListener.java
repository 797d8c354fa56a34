/*
 * Opens the gallery's comments once, right after the bottom text container has first been laid
 * out, anchoring them to that container.
 */
package com.application.zomato.gallery;

import android.view.ViewTreeObserver;

import com.application.zomato.R;

public final class BottomTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ZGallery gallery;

    public BottomTextLayoutListener(ZGallery galleryView) {
        this.gallery = galleryView;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistering before acting keeps this one-shot; if it stayed registered, every later
        // layout pass would open the comments again.
        gallery.findViewById(R.id.bottom_text_container).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Passes false, while the tap path in BottomTextToggleClickListener passes true.
        ZGallery.openComments(gallery, gallery.findViewById(R.id.bottom_text_container), false);
    }
}
