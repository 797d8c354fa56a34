package com.application.zomato.gallery;

import android.view.View;

/**
 * Forwards a click to the tagging screen's onBackPressed, so this button acts like the system back
 * key.
 */
public final class TaggingBackClickListener implements View.OnClickListener {
    public final ZPhotoTagging tagging;

    public TaggingBackClickListener(ZPhotoTagging tagging) {
        this.tagging = tagging;
    }

    @Override
    public final void onClick(View v) {
        this.tagging.onBackPressed();
    }
}
