/*
 * Enumerates four feed kinds, each tying together a label string resource, an icon-font glyph
 * string resource and a colour resource. The constructor stores the three ids in public, non-final
 * fields for callers to read.
 */
package com.zomato.ui.android.snippets.feed;

import com.application.zomato.R;

/**
 * Types of feed that can be populated in the feed.
 */
public enum FeedType {

    REVIEW(R.string.review, R.string.iconfont_verified_star, R.color.review_type_post_color),
    PHOTO(R.string.Photo, R.string.iconfont_camera, R.color.z_color_blue),
    BEEN_HERE(R.string.been_here, R.string.iconfont_been_there, R.color.color_pink_separator),
    BLOG(R.string.blog, R.string.iconfont_review_filled, R.color.blue_dark_gradient);

    public  int textResource;
     public int imgTextId;
    public int color;

     FeedType(int textResource2, int imgTextId2,int color2) {
        imgTextId=imgTextId2;
        textResource=textResource2;
        color=color2;
    }
}
