/*
 * Finds the photo details screen's child views once from a root view. It keeps them in public
 * fields that the presenter, the pager adapter and the listeners show, hide or wire up.
 */
package com.zomato.library.mediakit.photos.photodetails;

import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.atomiclib.atom.IconFont;

public final class PhotoDetailsViews {

    /**
     * Pager with one page per photo URL, hidden whenever the no-data container is shown.
     */
    public NoSwipeViewPager viewPager;
    public LinearLayout header;
    public IconFont leftIcon;
    public ZImageView uploaderImage;
    public IconFont verifiedIcon;
    public ZTextView imageInfo;
    public LinearLayout noDataContainer;
    /**
     * Retry area inside the error state; each failure replaces its click listener.
     */
    public LinearLayout noInternetRetry;
    /**
     * Full-screen loading view shown while the first fetch runs.
     */
    public LinearLayout fullProgressBar;

    public PhotoDetailsViews(View view) {
        viewPager = view.findViewById(R.id.photo_details_view_pager);
        header = view.findViewById(R.id.photo_details_header);
        leftIcon = view.findViewById(R.id.photo_details_left_icon);
        uploaderImage = view.findViewById(R.id.photo_details_uploader_image);
        verifiedIcon = view.findViewById(R.id.photo_details_verified_user_icon);
        imageInfo = view.findViewById(R.id.photo_details_image_info);
        noDataContainer = view.findViewById(R.id.photo_details_no_data_container);
        ZTextView emptyText = view.findViewById(R.id.photo_details_empty_text);
        noInternetRetry = view.findViewById(R.id.photo_details_no_internet_retry);
        fullProgressBar = view.findViewById(R.id.photo_details_full_progress_bar_container);
    }
}
