/*
 * Clickable span on a user's name in the gallery that opens that user's profile. If the gallery
 * was opened for this user, it returns RESULT_OK and goes back instead. Its text is drawn bold,
 * white and not underlined.
 */
package com.application.zomato.gallery;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.utils.FontWrapper;

public final class UserProfileSpan extends ClickableSpan {
    public final ZGallery gallery;
    public final int position;

    public UserProfileSpan(ZGallery gallery, int position) {
        this.gallery = gallery;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // position is compared with navUserId and passed to openUserProfile, so it carries a user
        // id here. Source "user_page" always goes back, whereas navigateTarget "user_page" goes
        // back only when navUserId equals it.
        if (this.gallery.source.equals("user_page") || (this.gallery.navigateTarget != null && this.gallery.navigateTarget.equals("user_page") && this.gallery.navUserId == this.position)) {
            // The result is set before onBackPressed so it is delivered when the screen finishes.
            this.gallery.setResult(Activity.RESULT_OK);
            this.gallery.onBackPressed();
            return;
        }
        ZGallery.openUserProfile(this.gallery, this.position);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The superclass styling is overridden: no underline, bold font, white colour.
        ds.setUnderlineText(false);
        this.gallery.getApplicationContext();
        ds.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
        ds.setColor(this.gallery.getResources().getColor(R.color.color_white));
    }
}
