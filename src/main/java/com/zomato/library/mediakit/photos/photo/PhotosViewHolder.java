/*
 * Looks up the photos screen's pager, tab strip and overlay once from a root view and keeps them
 * in fields. The overlay view is wrapped in EmptyStateViews. The casts throw if those ids resolve
 * to views of other types.
 */
package com.zomato.library.mediakit.photos.photo;

import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.android.emptyStates.EmptyStateViews;
import com.zomato.ui.android.tabs.customtablayout.ZIconFontTabLayout;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;

public final class PhotosViewHolder {
    public EmptyStateViews emptyState;
    public ZIconFontTabLayout tabLayout;
    public NoSwipeViewPager viewPager;

    public PhotosViewHolder(View view) {
        viewPager = (NoSwipeViewPager) view.findViewById(R.id.view_pager);
        tabLayout = (ZIconFontTabLayout) view.findViewById(R.id.tabs);
        emptyState = new EmptyStateViews(view.findViewById(R.id.overlay_viewholder));
    }
}
