/*
 * LiveData observer whose handling is chosen by an integer type fixed at construction, so one
 * class serves several screens' streams. Each branch casts the incoming value to the type its
 * stream carries: Boolean, Event, Unit, CrystalResponseV2 or MandateGenericResponse. It then
 * reaches the matching companion or SDK object.
 */
package com.application.zomato.legendsCalendar.view;

import androidx.lifecycle.Observer;

import com.application.zomato.tabbed.location.ConsumerLocationFragment;
import com.library.zomato.ordering.location.search.ui.LocationSearchViewModel;
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment;
import com.zomato.commons.events.Event;
import com.zomato.crystal.data.CrystalResponseV2;
import com.zomato.crystal.init.OrderTrackingSDK;
import com.zomato.crystal.view.CrystalFragmentV2;

import kotlin.Unit;

import payments.zomato.upibind.flows.manage.data.MandateGenericResponse;
import payments.zomato.upibind.flows.manage.fragments.form.UpiGenericFormFragment;

public final class MultiEventObserver implements Observer<Object> {
    /**
     * Chooses the branch in onChanged. Codes 0 to 4 pick specific cases, and every other value,
     * negative ones included, falls through to the MandateGenericResponse branch.
     */
    public final int type;

    public MultiEventObserver(int type) {
        this.type = type;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                // Each cast throws ClassCastException if the observed value has another type, so
                // the code must match the stream this observer watches; a null value passes any
                // cast.
                Boolean bool = (Boolean) obj;
                LegendsCalendarFragment.Companion companion = LegendsCalendarFragment.Companion;
                return;
            case 1:
                Event eventMessage = (Event) obj;
                int value = ConsumerLocationFragment.CONSTANT_VALUE;
                return;
            case 2:
                Unit unit = (Unit) obj;
                LocationSearchViewModel.Companion companion2 = LocationSearchViewModel.Companion;
                return;
            case 3:
                Boolean bool2 = (Boolean) obj;
                OfferItemSelectionSheetFragment.Companion companion3 = OfferItemSelectionSheetFragment.Companion;
                return;
            case 4:
                CrystalResponseV2 crystalResponseV2 = (CrystalResponseV2) obj;
                CrystalFragmentV2.Companion crystalFragmentCompanion = CrystalFragmentV2.Companion;
                // Calling getClass on the tracker throws NullPointerException when the order
                // tracking object has no tracker set.
                OrderTrackingSDK.getOrderTracking().tracker.getClass();
                return;
            default:
                MandateGenericResponse mandateGenericResponse = (MandateGenericResponse) obj;
                UpiGenericFormFragment.Companion companion4 = UpiGenericFormFragment.Companion;
                return;
        }
    }
}
