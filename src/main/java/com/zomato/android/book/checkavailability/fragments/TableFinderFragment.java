package com.zomato.android.book.checkavailability.fragments;

/**
 * Availability screen of the table finder flow. Its openers pass restaurant id 0 with the DIMMI
 * provider, the table finder data to preselect and "table_finder_flow" true, so the date, party
 * size and time are picked the Dimmi way; the chosen slot always goes on to the details step.
 */
public class TableFinderFragment extends DimmiCheckAvailabilityFragment {

    @Override
    public void onReadyForBooking() {
        // The finder has no restaurant yet to book against, so personal details come first.
        proceedToAddDetails(true);
    }
}
