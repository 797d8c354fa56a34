/*
 * Wraps a review as a recycler item, plus a resource id that stays 0 when the one-argument
 * constructor is used.
 */
package com.zomato.ui.android.mvvm.models;

import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import com.zomato.zdatakit.restaurantModals.Review;

public class ReviewRvData implements RecyclerItem, UniversalRvData {
    public Review review;
    public int resId;

    public ReviewRvData(Review review)
    {
        this.review = review;
    }

    public Review getReview(){return review;}

    public int getResId() {
        return resId;
    }

    public ReviewRvData(Review review, int resId) {
        this.review = review;
        this.resId = resId;
    }

    @Override
    public int getType() {
        // Every instance reports type 1, whichever constructor built it.
        return 1;
    }
}
