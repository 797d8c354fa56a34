/*
 * Clickable span that goes back when the gallery was opened from a restaurant page. Otherwise it
 * opens the menu screen of the restaurant behind the photo at a given position. Its text is drawn
 * bold, white and not underlined.
 */
package com.application.zomato.gallery;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.brandreferral.repo.BrandReferralHelper;
import com.zomato.ui.atomiclib.utils.FontWrapper;

public final class RestaurantOpenSpan extends ClickableSpan {
    public final ZGallery gallery;
    public final int position;

    public RestaurantOpenSpan(ZGallery gallery, int position) {
        this.gallery = gallery;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Unlike the similar spans, this one has no fromShowPhotos check. Either source or
        // navigateTarget being "restaurant_page" always leads back.
        if (this.gallery.source.equals("restaurant_page") || (this.gallery.navigateTarget != null && this.gallery.navigateTarget.equals("restaurant_page"))) {
            this.gallery.onBackPressed();
            return;
        }
        Bundle bundle = BrandReferralHelper.buildStringBundle("Source", "activity");
        bundle.putInt("res_id", this.gallery.photos.get(this.position).getRestaurant().getId());
        // The bundle carries the restaurant id and a stripped-down copy of the photo's restaurant.
        bundle.putSerializable("Restaurant", this.gallery.photos.get(this.position).getRestaurant().getStrippedDownRestaurantObject(this.gallery.photos.get(this.position).getRestaurant()));
        ZGallery.openRestaurantMenu(this.gallery, bundle);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The underline, typeface and colour from the superclass are replaced.
        ds.setUnderlineText(false);
        this.gallery.getApplicationContext();
        ds.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
        ds.setColor(this.gallery.getResources().getColor(R.color.color_white));
    }
}
