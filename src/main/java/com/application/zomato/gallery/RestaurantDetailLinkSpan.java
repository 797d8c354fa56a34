/*
 * Clickable span for restaurant text tied to the photo at a given position in the gallery. A tap
 * opens that restaurant's menu screen, or goes back when the gallery was reached from a restaurant
 * page. The text is drawn bold, white and without underline.
 */
package com.application.zomato.gallery;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.brandreferral.repo.BrandReferralHelper;
import com.zomato.ui.atomiclib.utils.FontWrapper;

public final class RestaurantDetailLinkSpan extends ClickableSpan {
    public final ZGallery gallery;
    public final int position;

    public RestaurantDetailLinkSpan(ZGallery gallery, int position) {
        this.gallery = gallery;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The menu opens when fromShowPhotos is set, or when neither source nor navigateTarget is
        // "restaurant_page". Example: source "user_page" with a null navigateTarget opens the
        // menu, while source "restaurant_page" goes back unless fromShowPhotos is true.
        if (this.gallery.fromShowPhotos || !(this.gallery.source.equals("restaurant_page") || (this.gallery.navigateTarget != null && this.gallery.navigateTarget.equals("restaurant_page")))) {
            Bundle bundle = BrandReferralHelper.buildStringBundle("Source", "activity");
            bundle.putInt("res_id", this.gallery.photos.get(this.position).getRestaurant().getId());
            // A stripped-down copy of the photo's restaurant travels alongside its id.
            bundle.putSerializable("Restaurant", this.gallery.photos.get(this.position).getRestaurant().getStrippedDownRestaurantObject(this.gallery.photos.get(this.position).getRestaurant()));
            ZGallery.openRestaurantMenu(this.gallery, bundle);
        } else if (this.gallery.source.equals("restaurant_page")) {
            this.gallery.onBackPressed();
        } else if (this.gallery.navigateTarget != null && this.gallery.navigateTarget.equals("restaurant_page")) {
            this.gallery.onBackPressed();
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The superclass styling is applied first, then the underline, font and colour are
        // overridden.
        ds.setUnderlineText(false);
        this.gallery.getApplicationContext();
        ds.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
        ds.setColor(this.gallery.getResources().getColor(R.color.color_white));
    }
}
