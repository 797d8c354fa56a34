/*
 * Handles the result of loading one photo for one carousel page and updates that page's view
 * holder. On success, the delivered drawable becomes the placeholder for a fresh cross-faded load
 * of the same URL into the holder's image view. On failure, only the spinner is hidden and the
 * error is reported. Both paths switch the adapter's indicator callback into media mode, but only
 * for page 0. If either path throws, it falls back to the adapter's own loadImage with the
 * adapter's showProgress flag and reports the exception.
 */
package com.zomato.restaurantkit.newRestaurant.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.library.zomato.ordering.utils.UtilityHelpers;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.restaurantkit.newRestaurant.utils.CarouselCallback;
import com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoCarouselViewModel;
import com.zomato.zimageloader.ImageRequestBuilder;

public final class CustomisationImageTarget implements CarouselCallback {
    /**
     * The fields are set once at construction, so one instance serves exactly one page load.
     */
    public final CarouselPagerAdapter.PhotoViewHolder holder;
    public final String imageUrl;
    public final CarouselPagerAdapter adapter;
    public final int position;

    public CustomisationImageTarget(
            CarouselPagerAdapter carouselPagerAdapter,
            CarouselPagerAdapter.PhotoViewHolder photoViewHolder,
            int position,
            String imageUrl) {
        this.adapter = carouselPagerAdapter;
        this.holder = photoViewHolder;
        this.position = position;
        this.imageUrl = imageUrl;
    }

    public final void onLoadFailed(Exception e) {
        try {
            holder.progressBar.setVisibility(View.GONE);
            // Assumes the adapter's indicatorCallback is a PhotoCarouselViewModel; any other type
            // throws ClassCastException, which lands in the catch below.
            PhotoCarouselViewModel viewModel = (PhotoCarouselViewModel) adapter.indicatorCallback;
            if (position == 0) {
                viewModel.setMediaMode(true);
            }
            CrashReporter.logException(e);
        } catch (Exception ex) {
            // Fallback: hands the same holder, URL and position back to the adapter so it retries
            // through its default loading path.
            adapter.loadImage(holder, imageUrl, position, adapter.showProgress);
            CrashReporter.logMessage("Customisation carousel throws exception from custom onLoadFailed");
            CrashReporter.logException(ex);
        }
    }

    public final void onResourceReady(Drawable drawable) {
        try {
            holder.progressBar.setVisibility(View.GONE);
            final DrawableCrossFadeFactory.Builder builder =
                    new DrawableCrossFadeFactory.Builder();
            builder.setCrossFadeEnabled(true);
            final DrawableCrossFadeFactory factory = builder.build();
            ImageRequestBuilder<Drawable> request =
                    UtilityHelpers.getImageLoader(holder.imageView.getContext())
                            .load(imageUrl)
                            .placeholder(drawable);
            DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
            transitionOptions.transition(factory);
            // Builder(700) gives the reload a cross-fade of 700 ms.
            transitionOptions.transition(new DrawableCrossFadeFactory.Builder(700).build());
            request.transition(transitionOptions)
                    .into(holder.imageView);

            PhotoCarouselViewModel viewModel = (PhotoCarouselViewModel) adapter.indicatorCallback;
            if (position == 0) {
                viewModel.setMediaMode(true);
            }
        } catch (Exception e) {
            adapter.loadImage(holder, imageUrl, position, adapter.showProgress);
            CrashReporter.logMessage("Customisation carousel throws exception from custom onResourceReady");
            CrashReporter.logException(e);
        }
    }
}
