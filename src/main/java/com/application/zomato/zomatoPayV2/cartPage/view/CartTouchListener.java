/*
 * Touch listener whose branch is picked by an integer variant fixed at construction. Every branch,
 * including the default, reads one companion object and returns true. So the listener consumes
 * each touch it receives, and Android then skips the view's own onTouchEvent for that event.
 */
package com.application.zomato.zomatoPayV2.cartPage.view;

import android.view.MotionEvent;
import android.view.View;

import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment;
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet;
import com.library.zomato.ordering.location.newuser.ui.fragments.NewUserLocationFragment;
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment;

public final class CartTouchListener implements View.OnTouchListener {
    /**
     * Values 0 to 3 select the first four branches; any other value, negative included, falls to
     * the default.
     */
    public final int variant;

    public CartTouchListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ZomatoPayV2CartFragment.Companion companion;
        switch (this.variant) {
            case 0:
                companion = ZomatoPayV2CartFragment.Companion;
                return true;
            case 1:
                ZomatoPayV3CartFragment.Companion companion2 = ZomatoPayV3CartFragment.Companion;
                return true;
            case 2:
                PostOrderPaymentBottomSheet.Companion companion3 = PostOrderPaymentBottomSheet.Companion;
                return true;
            case 3:
                NewUserLocationFragment.Companion companion4 = NewUserLocationFragment.Companion;
                return true;
            default:
                LocationMapFragment.Companion companion5 = LocationMapFragment.Companion;
                return true;
        }
    }
}
