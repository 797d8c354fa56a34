/*
 * Runs a restaurant booking availability screen: it loads the booking config, builds party-size
 * choices for a chosen date, preselects a party size and a time slot, and gates the Next button on
 * both. fetchData observes the config and keeps the loader and the loading flag in step with the
 * request. onViewInflated subscribes to date-slot availability and requests it. updatePartySlots
 * wires the party and time lists and, in modify mode, restores the booked size and time once. The
 * steps share base-class state (selectedParty, selectedTime, partySlots, isModify) with the
 * listeners and adapters created here.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.application.zomato.R;
import com.zomato.android.book.adapters.PartySlotAdapter;
import com.zomato.android.book.adapters.TimeSlotAdapter2;
import com.zomato.android.book.models.ConfigResponse;
import com.zomato.android.book.models.CreationStamp;
import com.zomato.android.book.models.DateSlot;
import com.zomato.android.book.models.PartySlot;
import com.zomato.android.book.utils.DateFormatUtils;
import com.zomato.commons.helpers.KeyboardPaddingHelper;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.network.Resource;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as its own slot-selection listener, so the party, time and date callbacks below drive the
 * same Next-button state that updatePartySlots sets up.
 */
public class MedioCheckAvailabilityFragment extends CheckAvailabilityFragment implements CheckAvailabilityFragment.SlotSelectionListener {
    /**
     * True while the config request is LOADING; cleared on SUCCESS, ERROR or a null resource.
     */
    public boolean loading;
    /**
     * When true, a successful config load leaves the loader visible; an ERROR hides it regardless.
     * Only read here.
     */
    public boolean headerPinned;
    // Party size chosen on the party step, kept as text to compare with slot sizes.
    public String selectedFirstPartySize;
    // Whether the party step found the chosen size; the time step needs it to enable Next.
    public boolean partySelected;
    // Time of the slot chosen on the time step.
    public String selectedSlotTime;

    public MedioCheckAvailabilityFragment() {
    }

    /**
     * The tapped slot is not stored; Next depends only on whether a party of at least one is
     * chosen, so selectedParty 0 disables it and 2 enables it.
     */
    @Override
    public final void onTimeSlotSelected(DealSlot dealSlot) {
        if (selectedParty < 1) {
            setNextEnabled(false);
        } else {
            setNextEnabled(true);
        }
    }

    /**
     * Hides the soft keyboard and returns false in every case.
     */
    @Override
    public final boolean handleBackPress() {
        KeyboardPaddingHelper.hideKeyboardForActivity(getActivity());
        return false;
    }

    /**
     * Registers the config observer for the view's lifecycle, then asks the view model to fetch
     * the config for this restaurant.
     */
    @Override
    public final void fetchData() {
        viewModel.getBookingConfig().observe(getViewLifecycleOwner(), new Observer<Resource<ConfigResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<ConfigResponse> configResponseResource) {
                // A null resource is treated as no content rather than as an error.
                if (configResponseResource != null) {
                    switch (configResponseResource.status) {
                        case SUCCESS:
                            configResponse = configResponseResource.data;

                            // A SUCCESS with no data returns early, after clearing the loading
                            // flag and, unless the header is pinned, hiding the loader.
                            if (configResponse == null) {
                                loading = false;
                                if (!headerPinned)
                                    setLoaderVisibility(View.GONE);
                                return;
                            }

                            // The notice is shown only when the config carries a non-empty one.
                            saveUserFromResponse(configResponse);
                            if (configResponse.getRestaurantNotice() != null && !configResponse.getRestaurantNotice().isEmpty()) {
                                showReservationNotice(configResponse.getRestaurantNotice());
                            }

                            // In modify mode the phone country fields already held are kept
                            // instead of being replaced from the config.
                            if (!isModify) {
                                countryCode = configResponse.getPhoneIsoCode();
                                countryId = configResponse.getPhoneCountryId();
                                countryFlag = configResponse.getCountryFlagUrl();
                            }

                            loading = false;
                            if (!headerPinned)
                                setLoaderVisibility(View.GONE);
                            break;

                        // Unlike SUCCESS, this hides the loader even when the header is pinned.
                        case ERROR:
                            setLoaderVisibility(View.GONE);
                            loading = false;
                            break;

                        case LOADING:
                            setLoaderVisibility(View.VISIBLE);
                            loading = true;
                            break;
                    }
                } else {
                    loading = false;
                    showNoContent();
                }
            }
        });

        // The restaurant id is sent as a decimal string, so id 123 becomes "123".
        viewModel.fetchConfig(Integer.toString(restaurantData.getId()));
    }

    @Override
    public final void onDateSelected(Date date) {

    }

    /**
     * Rebuilds the guest and time lists. A non-null stamp supplies the date and the party range; a
     * null stamp reuses the current partySlots. scrollPending records whether the time list still
     * needs scrolling.
     */
    public final void updatePartySlots(CreationStamp creationStamp) {
        boolean scrollPending = true;
        if (creationStamp != null) {
            // Two formats of the same moment: dd/MM/yyyy for display and yyyy-MM-dd to match
            // DateSlot.getDate().
            selectedDateString = DateFormatUtils.formatDate("dd/MM/yyyy", creationStamp.createdAt);
            String slotDate = DateFormatUtils.formatDate("yyyy-MM-dd", creationStamp.createdAt);
            ArrayList<DealSlot> dealslots = null;
            // The first date slot whose date matches supplies the deal slots.
            for (DateSlot dateSlot : bookingData.dateSlots) {
                if (dateSlot.getDate().equals(slotDate)) {
                    dealslots = dateSlot.getDealSlots();
                    break;
                }
            }
            ArrayList<PartySlot> timeslots = null;
            if (dealslots != null) {
                // One slot per size from countOne to countTwo inclusive, e.g. 1 to 4 gives sizes
                // 1, 2, 3, 4, each with status 1, no deal, and the same shared deal-slot list. If
                // no date matched, partySlots becomes null and the guest list shows its empty
                // state.
                timeslots = new ArrayList<>(bookingData.maxPartySize - bookingData.minPartySize + 1);
                for (int party = creationStamp.countOne; party <= creationStamp.countTwo; ++party) {
                    PartySlot partySlot = new PartySlot();
                    partySlot.setSize(party);
                    partySlot.setStatus(1);
                    partySlot.setHasDeal(false);
                    partySlot.setDealKeys(null);
                    partySlot.setDealSlots(dealslots);
                    timeslots.add(partySlot);
                }
            }
            partySlots = timeslots;
        }
        guestHeaderText.setVisibility(View.VISIBLE);
        if (partySlots == null || partySlots.isEmpty()) {
            guestRecyclerView.setVisibility(View.GONE);
            guestEmptyText.setVisibility(View.VISIBLE);
        } else {
            guestRecyclerView.setVisibility(View.VISIBLE);
            guestEmptyText.setVisibility(View.GONE);
            // Without a context, neither list is wired and Next is left as it was.
            if (getContext() != null) {
                final LinearLayoutManager partyHorizontalLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                guestRecyclerView.setLayoutManager(partyHorizontalLayout);
                guestRecyclerView.setHasFixedSize(true);
                // partyListener is kept so the modify-restore path below can replay a party tap.
                PartySlotCallback partyCallback = new PartySlotCallback(this, partyHorizontalLayout);
                partyListener = partyCallback;
                PartySlotAdapter partySlotAdapter = new PartySlotAdapter(partySlots, selectedDealId, restaurantData, partyCallback, new BookingItemSelectListener(this));
                int selectedSeatPos = 0;
                // The size to preselect is the booked size in modify mode, otherwise the earlier
                // choice, otherwise "2".
                if (isModify && bookingDetails != null) {

                    selectedFirstPartySize = String.valueOf(bookingDetails.getPartySize());
                } else if (Strings.isBlank(selectedFirstPartySize)) {
                    selectedFirstPartySize = "2"; // Default party size
                }

                boolean partyAvailable = false;
                String partyAvailableString;
                // The loop does not break, so the last slot whose size matches the target as text
                // sets the adapter position and selectedParty.
                for (int index = 0; index < partySlots.size(); index++) {
                    partyAvailableString = String.valueOf(partySlots.get(index).getSize());
                    if (!Strings.isBlank(partyAvailableString) && partyAvailableString.equals(selectedFirstPartySize)) {
                        partySlotAdapter.selectedPosition = index;
                        selectedSeatPos = index;
                        selectedFirstPartySize = partyAvailableString;
                        selectedParty = partySlots.get(selectedSeatPos).getSize();
                        partyAvailable = true;
                    }
                }

                if (partyAvailable)
                    setNextEnabled(true);
                else
                    setNextEnabled(partyAvailable);
                // Kept so the time step can enable Next only when a party was also found.
                partySelected = partyAvailable;
                guestRecyclerView.setAdapter(partySlotAdapter);
                notifyTourHelper();
                // Scrolls so the selected size sits near the centre, using the guest scroller
                // width for the offset.
                partyHorizontalLayout.scrollToPositionWithOffset(selectedSeatPos, getCenteredOffset(ResourceHelper.getDimensionPixelOffset(R.dimen.guest_scroller_width)));
            }
        }
        // The time list is built from the first party slot's deal slots; slots built above all
        // share one list.
        if (partySlots != null && !partySlots.isEmpty()) {
            PartySlot firstPartySlot = partySlots.get(0);
            timeHeaderText.setVisibility(View.VISIBLE);
            if (firstPartySlot.getDealSlots() != null && !firstPartySlot.getDealSlots().isEmpty()) {
                timeRecyclerView.setVisibility(View.VISIBLE);
                showTimeEmpty(false);
                if (getContext() != null) {
                    LinearLayoutManager timeHorizontalLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                    timeRecyclerView.setLayoutManager(timeHorizontalLayout);
                    timeRecyclerView.setHasFixedSize(true);
                    int size = firstPartySlot.getDealSlots().size();
                    // The listener gets the slot count, the party slot and the layout so that it
                    // can scroll to the time the user taps.
                    TimeSlotSelectListener timeCallback = new TimeSlotSelectListener(this, size, firstPartySlot, timeHorizontalLayout);
                    timeListener = timeCallback;
                    TimeSlotAdapter2 timeSlotAdapter = new TimeSlotAdapter2(firstPartySlot, selectedDealId, timeCallback, presenter);
                    boolean selectedSlotFound = false;
                    int selectedSlotPos = 0;

                    // Turns the booking's raw "yyyy-MM-dd HH:mm:ss" value into "HH:mm:ss", e.g. a
                    // 19:30 booking gives "19:30:00". A missing time leaves an empty string that
                    // fails to parse, so selectedTime keeps its earlier value.
                    if (isModify && bookingDetails != null) {
                        String curTime = "";
                        if (bookingDetails.getBookingTime() != null)
                            curTime = bookingDetails.getBookingTime().getRawDateTime();
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                        Date date = null;
                        try {
                            date = sdf1.parse(curTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (date != null) {
                            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
                            String modifyTime = sdf2.format(date);
                            if (!Strings.isBlank(modifyTime)) {
                                selectedTime = modifyTime;
                            }
                        }
                    }

                    // With no time chosen, this picks the first available slot whose hour, the
                    // digits before the first ':', lies in 0 to 23. For "19:30:00" that is 19.
                    // Slot times must start with a numeric hour and ':'.
                    if (Strings.isBlank(selectedTime)) {
                        for (int index = 0; index < size; ++index) {
                            DealSlot slot = firstPartySlot.getDealSlots().get(index);
                            if (slot.isSlotAvailable()) {
                                String dealSelectedTime = slot.getTime();
                                int hour = Integer.parseInt(dealSelectedTime.substring(0, dealSelectedTime.indexOf(":")));
                                if (hour >= 0 && hour < 24) {
                                    selectedSlotPos = index;
                                    timeSlotAdapter.selectedPosition = selectedSlotPos;
                                    selectedSlotTime = dealSelectedTime;
                                    displayTime = firstPartySlot.getDealSlots().get(selectedSlotPos).getDisplayTime();
                                    selectedTime = selectedSlotTime;
                                    selectedSlotFound = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        // With a time chosen, only an exact string match with a slot time selects
                        // it. If nothing matches, position 0 stays and selectedSlotFound stays
                        // false.
                        for (int index = 0; index < size; ++index) {
                            DealSlot slot = firstPartySlot.getDealSlots().get(index);
                            String partyDealSlotSelectedTime = slot.getTime();
                            if (partyDealSlotSelectedTime.equals(selectedTime)) {
                                selectedSlotPos = index;
                                timeSlotAdapter.selectedPosition = selectedSlotPos;
                                selectedSlotTime = partyDealSlotSelectedTime;
                                displayTime = firstPartySlot.getDealSlots().get(selectedSlotPos).getDisplayTime();
                                selectedTime = selectedSlotTime;
                                selectedSlotFound = true;
                                break;
                            }
                        }
                    }
                    timeRecyclerView.setAdapter(timeSlotAdapter);
                    notifyTourHelper();

                    // Next button disabled till slot chosen

                    if (partySelected && selectedSlotFound) {
                        setNextEnabled(true);
                    } else
                        setNextEnabled(false);

                    // Checks the status of the slot at the chosen position, which is 0 when none
                    // matched. For status 1 it scrolls with the centred offset when the position
                    // is above 1, so position 5 is centred and position 1 uses offset 0.
                    if (firstPartySlot.getDealSlots().get(selectedSlotPos).getStatus().intValue() == 1) {
                        if (selectedSlotPos - 1 > 0) {
                            timeHorizontalLayout.scrollToPositionWithOffset(selectedSlotPos, getCenteredDateOffset());
                        } else {
                            timeHorizontalLayout.scrollToPositionWithOffset(selectedSlotPos, 0);
                        }
                        scrollPending = false;
                        selectedSlotPos = -1;
                    } else if (firstPartySlot.getDealSlots().get(selectedSlotPos).getStatus().intValue() != 1) {
                        selectedSlotPos = -1;
                    }

                    if (scrollPending && selectedSlotPos != -1)
                        timeHorizontalLayout.scrollToPositionWithOffset(selectedSlotPos, 0);
                }
            } else {
                // A first party slot with no deal slots shows the time empty state instead of the
                // list.
                timeRecyclerView.setVisibility(View.GONE);
                showTimeEmpty(true);
            }

            // Restore the party size and time of the booking being modified
            if (isModify && bookingDetails != null) {
                // Matches the booked party size against each slot with equals on the boxed sizes.
                int selectedPartyPos = -1;

                for (int index = 0; index < partySlots.size(); ++index) {
                    // This branch runs only once bookingDetails has loaded.
                    // The booked size is forced to status 1 so it can be selected even if it was
                    // unavailable.
                    if (partySlots.get(index).getSize().equals(bookingDetails.getPartySize())) {
                        selectedPartyPos = index;
                        partySlots.get(index).setStatus(1);
                        ((PartySlotAdapter) guestRecyclerView.getAdapter()).selectedPosition = index;
                        ((PartySlotAdapter) guestRecyclerView.getAdapter()).dealFilter = null;
                        ((PartySlotAdapter) guestRecyclerView.getAdapter()).slots = partySlots;
                        ((PartySlotAdapter) guestRecyclerView.getAdapter()).notifyDataSetChanged();
                        break;
                    }
                }

                // The matched party tap is replayed through partyListener, so listener state
                // follows as if the user chose it. The list then scrolls to it before the booked
                // time is looked up.
                if (selectedPartyPos != -1) {
                    PartySlot selectedPartySlot = partySlots.get(selectedPartyPos);
                    partyListener.accept(selectedPartySlot);
                    ((LinearLayoutManager) guestRecyclerView.getLayoutManager()).scrollToPositionWithOffset(selectedPartyPos, 0);
                    // The booked time is taken from selectedDate as "HH:mm:ss", not from the
                    // booking's raw time parsed above.
                    String bookingTime = DateFormatUtils.formatDate("HH:mm:ss", selectedDate);
                    int bookingTimePos = -1;

                    for (int index = 0; index < selectedPartySlot.getDealSlots().size(); ++index) {
                        if (selectedPartySlot.getDealSlots().get(index).getTime().equals(bookingTime)) {
                            bookingTimePos = index;
                            // The booked slot is forced to status 1 and put back at the same
                            // index. The time adapter is then pointed at this party slot and that
                            // row is redrawn.
                            DealSlot bookedSlot = selectedPartySlot.getDealSlots().get(index);
                            bookedSlot.setStatus(1);
                            selectedPartySlot.getDealSlots().remove(index);
                            selectedPartySlot.getDealSlots().add(index, bookedSlot);
                            ((TimeSlotAdapter2) timeRecyclerView.getAdapter()).selectedPosition = index;
                            ((TimeSlotAdapter2) timeRecyclerView.getAdapter()).selectedDealKey = selectedDealId;
                            ((TimeSlotAdapter2) timeRecyclerView.getAdapter()).partySlot = selectedPartySlot;
                            ((TimeSlotAdapter2) timeRecyclerView.getAdapter()).notifyItemChanged(index);
                            break;
                        }
                    }

                    if (bookingTimePos != -1) {
                        // Replays the time tap so the time listener records the booked slot.
                        timeListener.accept(selectedPartySlot.getDealSlots().get(bookingTimePos));
                        ((LinearLayoutManager) timeRecyclerView.getLayoutManager()).scrollToPositionWithOffset(bookingTimePos, 0);
                    }
                }

                // Clearing isModify makes later calls use the default selection path and lets
                // config loads set the country fields again.
                isModify = false;
            }
        }
    }

    /**
     * Always shows the time header and switches between the time list and its empty state by the
     * party's deal slots. Next is enabled when a slot time was already chosen; this method never
     * disables it.
     */
    @Override
    public final void onPartySelected(PartySlot partySlot) {
        timeHeaderText.setVisibility(View.VISIBLE);
        if (partySlot.getDealSlots() != null && !partySlot.getDealSlots().isEmpty()) {
            showTimeEmpty(false);
            timeRecyclerView.setVisibility(View.VISIBLE);
        } else {
            showTimeEmpty(true);

        }
        if (!Strings.isBlank(selectedSlotTime))
            setNextEnabled(true);
    }

    /**
     * The table-finder flow, or a user without personal details, goes to the details step first.
     * Otherwise the "modify" argument chooses between modifying a booking and reserving a new one.
     */
    @Override
    public final void onReadyForBooking() {
        if (isTableFinderFlow || !hasPersonalDetails) {
            proceedToAddDetails(true);
        } else {
            if (arguments.getBoolean("modify")) {
                modifyBooking();
            } else {
                reserveTable();
            }
        }
    }

    @Override
    public final void onProgressComplete() {

    }


    /**
     * The base class inflates first so that the request layout and view model exist. The fragment
     * then registers itself as parent and as the medio fragment, and date-slot results go to
     * CheckAvailabilityObserver.
     */
    @Override
    public final void onViewInflated(View rootView, Bundle savedInstanceState) {
        super.onViewInflated(rootView, savedInstanceState);
        getRequestLayout().setVisibility(View.VISIBLE);
        parentFragment = this;
        setMedioFragment(this);
        // Date slots are requested once per inflated view, and the results reach
        // CheckAvailabilityObserver.
        viewModel.getDateSlotsAvailability().observe(getViewLifecycleOwner(), new CheckAvailabilityObserver(this));

        requestAvailability(CheckAvailabilityCallType.DATESLOTS);
    }
}
