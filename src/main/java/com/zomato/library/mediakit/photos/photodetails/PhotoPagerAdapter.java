/*
 * Supplies one page per entry in photoUrls to a ViewPager and loads each real URL into a
 * ZPhotoImageView, showing a progress bar while it loads. A trailing "dummy_url" entry stands for
 * photos not yet fetched and gets a page with no image request. getItemPosition returns
 * POSITION_NONE, so every notifyDataSetChanged makes the pager rebuild its pages, and that is how
 * new pages and replaced placeholders appear.
 */
package com.zomato.library.mediakit.photos.photodetails;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.application.zomato.R;
import com.zomato.ui.android.imageViews.ZPhotoImageView;
import com.zomato.zimageloader.ZImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class PhotoPagerAdapter extends PagerAdapter {

    public ArrayList photoUrls;
    public PhotoDetailsView activity;
    /**
     * Copies the given URLs into a new list and adds one placeholder when hasMore is set.
     */
    public PhotoPagerAdapter(ArrayList arrayList, boolean hasMore, PhotoDetailsView paramActivity) {
        photoUrls = new ArrayList();
        photoUrls.addAll(arrayList);
        if(hasMore) {
            photoUrls.add("dummy_url");
        }
        activity = paramActivity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // Clears the bitmap before the page is removed, so the image view no longer holds it.
        ZPhotoImageView imageView = ((View)view).findViewById(R.id.photo_details_image_view);
        if(imageView != null)
            imageView.setImageBitmap(null);

        (container).removeView((LinearLayout) view);
    }

    @Override
    public int getCount() {
        return photoUrls != null ? photoUrls.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout linearLayout;

        // Pages are tagged with their position, so a view with the same tag already in the
        // container is reused instead of inflating another.
        if(container.findViewWithTag(position) == null) {
            linearLayout = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.photo_details_view_pager_layout, container, false);
            linearLayout.setTag(position);
        } else
            linearLayout = container.findViewWithTag(position);

        final View progressBarContainer = linearLayout.findViewById(R.id.photo_details_progress_bar_container);
        final ZPhotoImageView imageView = linearLayout.findViewById(R.id.photo_details_image_view);
        final ProgressBar progressBar = linearLayout.findViewById(R.id.photo_details_progress_bar);

        if(!((String)photoUrls.get(position)).equals("dummy_url")){
            // Any image load error replaces the whole screen with the no-data state and wires
            // retry to rerun presenter initialize without arguments.
            ZImageLoader.loadWithCallback(imageView, progressBar, (String)photoUrls.get(position), 4, new ZImageLoader.LoadCallback() {
                @Override
                public void onError(Exception exception, List list) {
                    PhotoDetailsActivity photoDetailsActivity = (PhotoDetailsActivity) activity;
                    photoDetailsActivity.views.noDataContainer.setVisibility(View.VISIBLE);
                    photoDetailsActivity.views.viewPager.setVisibility(View.GONE);
                    photoDetailsActivity.views.header.setVisibility(View.GONE);
                    photoDetailsActivity.views.noInternetRetry.setOnClickListener(new ReloadClickListener(photoDetailsActivity));
                }

                @Override
                public void onResourceReady(ImageView imageView2, Bitmap bitmap) {
                    progressBarContainer.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                }

                // The progress container shows while the image loads and gives way to the image on
                // success.
                @Override
                public void onStart() {
                    progressBarContainer.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                }
            });
        }

        // Reused tagged views are already attached, so only newly inflated ones are added.
        if(container.findViewWithTag(position) == null)
            container.addView(linearLayout);

        return linearLayout;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
