/*
 * Pages through menu images, one page per URL, each inflated from the menu layout with a zoomable
 * image view and a spinner. The image is loaded fit-center into a MenuImageTarget, which hides the
 * spinner and sizes the view once the drawable arrives. When callUrl is longer than three
 * characters, each page shows the call button and schedules an ActionRunnable on it after seven
 * seconds.
 */
package com.zomato.restaurantkit.newRestaurant.adapters;

import android.graphics.drawable.Drawable;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.application.zomato.R;
import com.bumptech.glide.RequestBuilder;
import com.library.zomato.ordering.menucart.rv.viewholders.ActionRunnable;
import com.library.zomato.ordering.utils.UtilityHelpers;
import com.zomato.restaurantkit.newRestaurant.view.ZMenuImageView;
import com.zomato.zimageloader.ImageRequestBuilder;

public final class MenuImagePagerAdapter extends PagerAdapter {

    public Activity activity;
    public String[] imageUrls;
    public String callUrl;

    public MenuImagePagerAdapter(Activity activity,String[] imageUrls, String callUrl, int imageLoadCount, int loadedImageCount) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.callUrl = callUrl;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

    @Override
    public int getCount() {
        // imageUrls must be non-null; its length is the page count.
        return this.imageUrls.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View imageLayout = inflater.inflate(R.layout.menu_layout, null);

        ZMenuImageView imageView = (ZMenuImageView) imageLayout.findViewById(R.id.menu_image);
        ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(R.id.menu_progress_bar);
        // The spinner stays visible until MenuImageTarget reports success or failure.
        progressBar.setVisibility(View.VISIBLE);
        ImageRequestBuilder<Drawable> request =
                UtilityHelpers.getImageLoader(imageView.getContext()).load(imageUrls[position]);
        RequestBuilder<Drawable> requestBuilder = request.fitCenter();
        requestBuilder.into(new MenuImageTarget(progressBar, imageView));

        // callUrl must be non-null; for example, a four-character value enables the call button,
        // while an empty or three-character one disables it.
        if (callUrl.length() > 3) {
            imageView.setCallEnabled(true);
            imageView.setCallButtonShown(true);

            // postDelayed takes milliseconds, so the runnable fires 7 s after the page is built,
            // on the looper of the thread calling instantiateItem.
            new Handler().postDelayed(new ActionRunnable(imageView, 18), 7000);

        } else {
            imageView.setCallEnabled(false);
            imageView.setCallButtonShown(false);

        }

        // The returned layout is the page key that isViewFromObject and destroyItem expect.
        container.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
