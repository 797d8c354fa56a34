/*
 * BaseListener that is also told when a Review is selected.
 */
package com.zomato.zdatakit.interfaces;

import com.zomato.android.zcommons.baseinterface.BaseListener;
import com.zomato.zdatakit.restaurantModals.Review;

public interface ReviewListener2 extends BaseListener {
    void onReviewSelected(Review review);
}
