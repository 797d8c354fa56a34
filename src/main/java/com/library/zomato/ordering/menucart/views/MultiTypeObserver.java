/*
 * LiveData observer whose constructor type picks the expected value class: 0 casts to Boolean, 1
 * to Integer, 2 to CrystalActionResponse, and any other value to CrystalResponseV2. A value of the
 * wrong class for the chosen type throws ClassCastException.
 */
package com.library.zomato.ordering.menucart.views;

import androidx.lifecycle.Observer;

import com.zomato.crystal.data.CrystalActionResponse;
import com.zomato.crystal.data.CrystalResponseV2;
import com.zomato.crystal.init.OrderTrackingSDK;
import com.zomato.crystal.view.CrystalFragmentV2;

public final class MultiTypeObserver implements Observer {

    public final int type;

    public MultiTypeObserver(int type) {
        this.type = type;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.type) {
            case 0:
                Boolean bool = (Boolean) t;
                OfferItemSelectionSheetFragment.Companion companion = OfferItemSelectionSheetFragment.Companion;
                return;
            case 1:
                Integer num = (Integer) t;
                return;
            case 2:
                CrystalActionResponse crystalActionResponse = (CrystalActionResponse) t;
                CrystalFragmentV2.Companion companion2 = CrystalFragmentV2.Companion;
                return;
            // Only this branch calls a method beyond the cast and the companion read,
            // OrderTrackingSDK.getOrderTracking, and it runs only after the cast succeeds.
            default:
                CrystalResponseV2 crystalResponseV2 = (CrystalResponseV2) t;
                CrystalFragmentV2.Companion companion3 = CrystalFragmentV2.Companion;
                OrderTrackingSDK.getOrderTracking();
                return;
        }
    }
}
