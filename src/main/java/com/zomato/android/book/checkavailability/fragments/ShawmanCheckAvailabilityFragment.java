/*
 * Runs a booking availability screen whose flow depends on the config's slot type. fetchData loads
 * the config, sets the party-size bounds and the maximum advance days on bookingData, then shows
 * date slots. Choosing a date or party either opens a session picker or requests SESSION
 * availability, whose results reach SessionObserver. A tapped time slot is stored on bookingData
 * and enables Next. Booking goes through a progress step, and onProgressComplete then modifies or
 * reserves.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.book.adapters.TimeSlotAdapter;
import com.zomato.android.book.models.ConfigResponse;
import com.zomato.android.book.models.PartySlot;
import com.zomato.android.book.utils.DateFormatUtils;
import com.zomato.commons.helpers.KeyboardPaddingHelper;
import com.zomato.commons.network.Resource;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import java.util.Date;

public class ShawmanCheckAvailabilityFragment extends CheckAvailabilityFragment implements CheckAvailabilityFragment.SlotSelectionListener {
    public NitroTextView sessionHeader;
    public RecyclerView sessionList;
    public NitroTextView sessionEmptyText;
    /**
     * Slot type from the config, compared without case to "timeslot" and "session"; null until a
     * config loads.
     */
    public String slotType;
    /**
     * Set to 0 in the static block below.
     */
    public static final int DEFAULT_OFFSET;

    public ShawmanCheckAvailabilityFragment() {
    }

    /**
     * Stores the tapped slot on bookingData for the booking call and enables Next with no party
     * check.
     */
    @Override
    public final void onTimeSlotSelected(DealSlot dealSlot) {
        this.bookingData.dealSlot = dealSlot;
        this.setNextEnabled(true);
    }

    @Override
    public final boolean handleBackPress() {
        KeyboardPaddingHelper.hideKeyboardForActivity(this.getActivity());
        return false;
    }

    @Override
    public final void fetchData() {
        // The observer is tied to the view's lifecycle, so it stops with the view.
        this.viewModel.getBookingConfig().observe(this.getViewLifecycleOwner(), (Resource<ConfigResponse> configResponseResource) -> {
            if (configResponseResource != null) {
                switch (configResponseResource.status) {
                    case SUCCESS:
                        this.configResponse = configResponseResource.data;
                        // A SUCCESS without data returns before the loader is hidden.
                        if (this.configResponse == null) {
                            return;
                        }

                        this.saveUserFromResponse(this.configResponse);
                        if (this.configResponse.getRestaurantNotice() != null && !this.configResponse.getRestaurantNotice().isEmpty()) {
                            this.showReservationNotice(this.configResponse.getRestaurantNotice());
                        }

                        if (!this.isModify) {
                            this.countryCode = this.configResponse.getPhoneIsoCode();
                            this.countryId = this.configResponse.getPhoneCountryId();
                            this.countryFlag = this.configResponse.getCountryFlagUrl();
                        }

                        // Defaults to 30 days when the config value is missing or empty; "45"
                        // gives 45. A non-numeric value makes parseInt throw.
                        int maxAdvanceReservation = 30;
                        if (configResponse.getMaxAdvanceReservation() != null && ! configResponse.getMaxAdvanceReservation().isEmpty()) {
                            maxAdvanceReservation = Integer.parseInt(configResponse.getMaxAdvanceReservation());
                        }

                        slotType = configResponse.getSlotType();
                        // Without a slot type, the party bounds and date slots are not set and the
                        // loader stays visible.
                        if (slotType == null) {
                            return;
                        }

                        bookingData.minPartySize = configResponse.getDefaultMinPartySize();
                        bookingData.maxPartySize = configResponse.getDefaultMaxPartySize();
                        bookingData.setMaxAdvanceDays(maxAdvanceReservation);

                        // Date slots are shown only after bookingData holds the new bounds and
                        // advance days.
                        this.showDateSlots();
                        setLoaderVisibility(View.GONE);
                        break;

                    case ERROR:
                        this.setLoaderVisibility(View.GONE);
                        break;

                    case LOADING:
                        this.setLoaderVisibility(View.VISIBLE);
                }
            } else {
                this.showNoContent();
            }

        });
        // Starts the config request for this restaurant id as a decimal string.
        this.viewModel.getBookingConfig(Integer.toString(this.restaurantData.getId()));
    }

    @Override
    public final void onDateSelected(Date date) {
        // A null date is ignored. With no party chosen (selectedParty below 0), the guest slots
        // are shown; otherwise availability is requested only for the "timeslot" type or once a
        // session is chosen.
        if (date != null) {
            selectedDateString = DateFormatUtils.formatDate("dd/MM/yyyy", date);
            partySlots = bookingData.getPartySlots();
            if (selectedParty < 0) {
                showGuestSlots();
            } else if ("timeslot".equalsIgnoreCase(slotType) || slotSession != null) {
                requestAvailability(CheckAvailabilityCallType.SESSION);
            }
        }
    }


    /**
     * Also hides the session header and list, which the base class does not know about.
     */
    @Override
    public final void hideAllSections() {
        super.hideAllSections();
        sessionHeader.setVisibility(View.GONE);
        sessionList.setVisibility(View.GONE);
    }

    @Override
    public final void onPartySelected(PartySlot partySlot) {

        // For the "session" type with no session chosen, the time section and Next are hidden or
        // disabled and the session picker is shown. A config with no sessions shows the session
        // empty text.
        if ("session".equalsIgnoreCase(slotType) && slotSession == null) {
            timeHeaderText.setVisibility(View.GONE);
            timeRecyclerView.setVisibility(View.GONE);
            timeEmptyText.setVisibility(View.GONE);
            setNextEnabled(false);
            sessionHeader.setVisibility(View.VISIBLE);
            if (configResponse != null && (configResponse.getSlotSessions() == null || configResponse.getSlotSessions().isEmpty())) {
                sessionList.setVisibility(View.GONE);
                sessionEmptyText.setVisibility(View.VISIBLE);
            } else {
                sessionList.setVisibility(View.VISIBLE);
                sessionEmptyText.setVisibility(View.GONE);
                if (getContext() != null) {
                    LinearLayoutManager sessionHorizontalLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                    sessionList.setLayoutManager(sessionHorizontalLayout);
                    sessionList.setHasFixedSize(true);
                    SessionSelectListener sessionCallback = new SessionSelectListener(this);
                    TimeSlotAdapter timeSlotAdapter = new TimeSlotAdapter(configResponse.getSlotSessions(), sessionCallback);
                    sessionList.setAdapter(timeSlotAdapter);
                }
            }
        } else {
            // Session availability is requested only for a positive party size.
            if (selectedParty > 0)
                requestAvailability(CheckAvailabilityCallType.SESSION);
        }

    }

    @Override
    public final void onProgressComplete() {
        // Runs after the booking progress step and picks modify or reserve from the "modify"
        // argument.
        if (arguments.getBoolean("modify")) {
            modifyBooking();
        } else {
            reserveTable();
        }
    }

    @Override
    public final void onReadyForBooking() {
        // The table-finder flow, or a user without personal details, goes to the details step;
        // otherwise the progress step runs before booking.
        if (isTableFinderFlow || !hasPersonalDetails) {
            proceedToAddDetails(true);
        } else {
            showBookingProgress();
        }
    }

    @Override
    public final void onViewInflated(View rootView, Bundle savedInstanceState) {
        super.onViewInflated(rootView, savedInstanceState);
        // The session views are looked up after the base class has inflated the layout, and
        // session results then go to SessionObserver.
        sessionHeader = (NitroTextView) rootView.findViewById(R.id.tv_session_header);
        sessionList = (RecyclerView) rootView.findViewById(R.id.rv_session);
        sessionEmptyText = (NitroTextView) rootView.findViewById(R.id.tv_session_empty);
        this.parentFragment = this;
        this.viewModel.getSessionAvailability().observe(this.getViewLifecycleOwner(), new SessionObserver(this));
    }

   static {
        DEFAULT_OFFSET = 0;
    }
}
