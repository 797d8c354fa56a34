/*
 * Callback given to the carousel card in CarouselViewHolder's constructor. When invoked, it finds
 * the R.id.image view under the row's root and stores it as the holder's restaurantImage, which
 * CarouselBindAction later resizes and lays out again.
 */
package com.application.zomato.user.beenThere.adapter;

import android.view.View;

import com.application.zomato.R;
import com.application.zomato.user.beenThere.adapter.BeenThereAdapter.CarouselViewHolder;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

import kotlin.jvm.functions.Function0;

public final class ImageAspectAction implements Function0 {
    public final CarouselViewHolder holder;
    public final View view;

    public ImageAspectAction(CarouselViewHolder carouselViewHolder, View view) {
        this.holder = carouselViewHolder;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CarouselViewHolder carouselViewHolder = this.holder;
        carouselViewHolder.restaurantImage = (ZRoundedImageView) this.view.findViewById(R.id.image);
        return null;
    }
}
