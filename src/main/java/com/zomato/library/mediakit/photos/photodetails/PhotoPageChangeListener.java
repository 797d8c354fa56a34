package com.zomato.library.mediakit.photos.photodetails;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Reacts to page selection in the photo pager. A page with a real URL shows its uploader and
 * caption through showPhotoDetails. A page whose URL is dummy_url first clears the avatar, caption
 * and badge, then triggers loading. On the adapter's last page that means presenter.loadPage for
 * that position; on any other page it means presenter.data.loadPhotos from a batch start aligned
 * to 24. Scroll callbacks are left empty.
 */
public final class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    public final PhotoDetailsActivity activity;

    public PhotoPageChangeListener(PhotoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(final int position) {
        activity.views.viewPager.setCurrentItem(position, true);
        PhotoPagerAdapter adapter = activity.pagerAdapter;
        String url = position < adapter.photoUrls.size() ? (String) adapter.photoUrls.get(position) : null;
        // Pages whose URL is the literal dummy_url take the loading path.
        if (url.equals("dummy_url")) {
            if(position == activity.pagerAdapter.getCount()-1){
                activity.views.uploaderImage.setImageDrawable(null);
                activity.views.imageInfo.setText("");
                activity.views.verifiedIcon.setVisibility(View.GONE);
                activity.presenter.loadPage(position);
            } else {
                activity.views.uploaderImage.setImageDrawable(null);
                activity.views.imageInfo.setText("");
                activity.views.verifiedIcon.setVisibility(View.GONE);

                // Steps back one batch of 24 from the stored position, clamps at 0, then rounds
                // down to a multiple of 24. Position 60 gives 36, and 36 / 24 = 1, so loading
                // starts at 24; position 10 gives 0.
                int from = activity.presenter.data.position - 24;
                if (from < 0) {
                    from = 0;
                }
                int squaleFrom = from / 24;
                activity.presenter.data.loadPhotos(squaleFrom * 24, true);
            }
        } else {
            activity.showPhotoDetails(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
