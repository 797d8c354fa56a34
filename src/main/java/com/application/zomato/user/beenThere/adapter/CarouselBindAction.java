/*
 * Applies one restaurant's prepared card data to a carousel card when invoked, either directly
 * from CarouselViewHolder.setData or later from the card's pending actions. It sets the adapter's
 * current helperInteraction, sets the card data, resizes the image to the restaurant's aspect
 * ratio, wires the card tap, and shows or hides the right icon with its listener.
 */
package com.application.zomato.user.beenThere.adapter;

import android.view.View;

import com.application.zomato.R;
import com.application.zomato.user.beenThere.adapter.BeenThereAdapter.CarouselViewHolder;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.utils.recyclerview.AsyncCell;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselData3;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselType3;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import kotlin.jvm.functions.Function1;

public final class CarouselBindAction implements Function1 {
    public final CarouselViewHolder holder;
    public final ZV2ResCardCarouselData3 carouselData;
    public final ZV2ResCardCarouselType3 carouselView;
    public final RestaurantCompact restaurant;

    public CarouselBindAction(CarouselViewHolder carouselViewHolder, ZV2ResCardCarouselType3 carouselView, ZV2ResCardCarouselData3 carouselData, RestaurantCompact restaurantCompact) {
        this.holder = carouselViewHolder;
        this.carouselView = carouselView;
        this.carouselData = carouselData;
        this.restaurant = restaurantCompact;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CarouselViewHolder carouselViewHolder = this.holder;
        ZV2ResCardCarouselType3 carouselView = this.carouselView;
        ZV2ResCardCarouselData3 carouselData = this.carouselData;
        RestaurantCompact restaurantCompact = this.restaurant;
        // The argument must be an AsyncCell or the cast throws; setData passes the card view
        // itself.
        AsyncCell asyncCell = (AsyncCell) obj;
        carouselView.setHelperInteraction(carouselViewHolder.beenThereAdapter.helperInteraction);
        carouselView.setData(carouselData);
        // A missing ratio falls back to 1.65; a given ratio such as 1.0 is used unchanged.
        Float aspectRatio = restaurantCompact.getAspectRatio() != null ? restaurantCompact.getAspectRatio() : Float.valueOf(1.65f);
        carouselViewHolder.restaurantImage.setAspectRatio(aspectRatio);
        // Requests a new layout so the image is measured again with this restaurant's ratio and
        // not a previous one.
        carouselViewHolder.restaurantImage.requestLayout();
        carouselView.setOnClickListener(new CardClickListener(carouselViewHolder, restaurantCompact));
        // Both branches set visibility and the listener because holders are reused. Clearing the
        // listener keeps a recycled card from acting on another restaurant's icon data.
        if (restaurantCompact.getRightIconData() != null) {
            carouselViewHolder.rightIcon.setVisibility(View.VISIBLE);
            carouselViewHolder.rightIcon.bindData(restaurantCompact.getRightIconData(), 8);
            carouselViewHolder.rightIcon.applyBackgroundStyle(ResourceHelper.getColor(R.color.sushi_white), 0, 0);
            carouselViewHolder.rightIcon.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_700));
            carouselViewHolder.rightIcon.setOnClickListener(new RightIconClickListener(carouselViewHolder, restaurantCompact));
        } else {
            carouselViewHolder.rightIcon.setOnClickListener((View.OnClickListener) null);
            carouselViewHolder.rightIcon.setVisibility(View.GONE);
        }
        return null;
    }
}
