/*
 * Runs the tagging screen's back handling when its back view is tapped, so closing matches the
 * back key.
 */
package com.application.zomato.gallery;

import android.view.View;

public final class TagBackClickListener implements View.OnClickListener {
    public final ZPhotoTagging tagging;

    public TagBackClickListener(ZPhotoTagging tagging) {
        this.tagging = tagging;
    }

    public final void onClick(View view) {
        tagging.onBackPressed();
    }
}
