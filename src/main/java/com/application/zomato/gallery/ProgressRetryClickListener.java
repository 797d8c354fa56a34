/*
 * Retries loading one gallery page's details from the error view inside that page's layout.
 */
package com.application.zomato.gallery;

import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.data.interfaces.ClickListener;

public final class ProgressRetryClickListener implements ClickListener {
    public final ZGallery gallery;
    public final LinearLayout layout;
    public final int position;
    public final String pageKey;

    public ProgressRetryClickListener(int position, LinearLayout linearLayout, ZGallery zGallery, String callFrom) {
        gallery = zGallery;
        layout = linearLayout;
        this.position = position;
        pageKey = callFrom;
    }

    @Override
    public final void onClick(View view) {
        // Only this page's views are switched, so the other pages stay as they are.
        layout.findViewById(R.id.no_content_view).setVisibility(View.GONE);
        layout.findViewById(R.id.progress_view).setVisibility(View.VISIBLE);
        // Arguments are packed as position, then page key, then layout, the same values this
        // listener was built with.
        ZGallery.fetchPhotoDetails(gallery, new Object[]{position, pageKey, layout});
    }
}
