/*
 * Clickable span that opens a restaurant's menu screen from the gallery, or goes back when the
 * gallery came from a restaurant page. Any failure during the tap is logged rather than thrown.
 * Its text is drawn bold, white and not underlined.
 */
package com.application.zomato.gallery;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.atomiclib.utils.FontWrapper;

public final class RestaurantPositionSpan extends ClickableSpan {
    public final ZGallery gallery;
    public final int position;
    public final int restaurantId;

    public RestaurantPositionSpan(ZGallery gallery, int restaurantId, int position) {
        this.gallery = gallery;
        this.restaurantId = restaurantId;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Either source or navigateTarget being "restaurant_page" sends the user back; there
            // is no fromShowPhotos override.
            if (this.gallery.source.equals("restaurant_page") || (this.gallery.navigateTarget != null && this.gallery.navigateTarget.equals("restaurant_page"))) {
                this.gallery.onBackPressed();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("Source", "activity");
            // The id comes from the constructor argument, while the restaurant object still comes
            // from the photo at position; the two are read separately.
            bundle.putInt("res_id", this.restaurantId);
            bundle.putSerializable("Restaurant", this.gallery.photos.get(this.position).getRestaurant().getStrippedDownRestaurantObject(this.gallery.photos.get(this.position).getRestaurant()));
            ZGallery.openRestaurantMenu(this.gallery, bundle);
        } catch (Throwable e) {
            // Catching Throwable means a bad position or missing restaurant ends the tap with a
            // logged error instead of a crash.
            CrashReporter.logException(e);
        }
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
