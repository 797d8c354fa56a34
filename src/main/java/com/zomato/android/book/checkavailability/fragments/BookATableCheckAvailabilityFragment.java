/*
 * Drives a table-booking availability screen on top of CheckAvailabilityFragment. fetchData loads
 * the restaurant's booking config, and a successful result fills the shared bookingData and shows
 * the date slots. Choices then come back through the SlotSelectionListener methods: a date shows
 * guest slots, a party shows the config's slot sessions, and a time slot is stored and enables
 * Next. Session availability results reach a SessionObserver that is registered once the view is
 * inflated. When progress completes, the "modify" argument chooses between modifying a booking and
 * reserving a new one, and onReadyForBooking decides whether personal details must be gathered
 * first.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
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

public class BookATableCheckAvailabilityFragment extends CheckAvailabilityFragment implements CheckAvailabilityFragment.SlotSelectionListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The session header, list and empty message are looked up in onViewInflated and are null
     * before it, so the callbacks that touch them expect the view to exist.
     */
    public RecyclerView sessionRecyclerView;

    public NitroTextView sessionHeaderView;

    public NitroTextView sessionEmptyView;

    @Override
    public final void onTimeSlotSelected(DealSlot dealSlot) {
        this.bookingData.dealSlot = dealSlot;
        setNextEnabled(true);
    }

    @Override
    public final boolean handleBackPress() {
        KeyboardPaddingHelper.hideKeyboardForActivity(getActivity());
        return false;
    }

    @Override
    public final void fetchData() {
        this.viewModel.getBookingConfig().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object object) {
                Resource resource = (Resource) object;
                if (resource != null) {
                    // LOADING shows the loader and ERROR only hides it, leaving every section as
                    // it was. A null Resource instead shows the no-content state.
                    switch (resource.status) {
                        case LOADING:
                            BookATableCheckAvailabilityFragment.this.setLoaderVisibility(View.VISIBLE);
                            break;
                        case ERROR:
                            BookATableCheckAvailabilityFragment.this.setLoaderVisibility(View.GONE);
                            break;
                        case SUCCESS: {
                            BookATableCheckAvailabilityFragment bookATableCheckAvailabilityFragment = BookATableCheckAvailabilityFragment.this;
                            // The config is stored on the fragment even when null. A null config
                            // ends the callback here, and the loader stays as the LOADING state
                            // left it.
                            ConfigResponse configResponse = (ConfigResponse) resource.data;
                            bookATableCheckAvailabilityFragment.configResponse = configResponse;
                            if (configResponse != null) {
                                bookATableCheckAvailabilityFragment.saveUserFromResponse(configResponse);
                                // The notice is shown only when it is non-null and non-empty.
                                if (BookATableCheckAvailabilityFragment.this.configResponse.getRestaurantNotice() != null && !BookATableCheckAvailabilityFragment.this.configResponse.getRestaurantNotice().isEmpty()) {
                                    BookATableCheckAvailabilityFragment.this.getClass();
                                    BookATableCheckAvailabilityFragment bookATableCheckAvailabilityFragment2 = BookATableCheckAvailabilityFragment.this;
                                    bookATableCheckAvailabilityFragment2.showReservationNotice(bookATableCheckAvailabilityFragment2.configResponse.getRestaurantNotice());
                                }
                                BookATableCheckAvailabilityFragment bookATableCheckAvailabilityFragment3 = BookATableCheckAvailabilityFragment.this;
                                // When modifying a booking, the phone country fields keep their
                                // current values. Otherwise all three are replaced by the config's
                                // values, including null ones.
                                if (!bookATableCheckAvailabilityFragment3.isModify) {
                                    bookATableCheckAvailabilityFragment3.countryCode = bookATableCheckAvailabilityFragment3.configResponse.getPhoneIsoCode();
                                    BookATableCheckAvailabilityFragment bookATableCheckAvailabilityFragment4 = BookATableCheckAvailabilityFragment.this;
                                    bookATableCheckAvailabilityFragment4.countryId = bookATableCheckAvailabilityFragment4.configResponse.getPhoneCountryId();
                                    BookATableCheckAvailabilityFragment bookATableCheckAvailabilityFragment5 = BookATableCheckAvailabilityFragment.this;
                                    bookATableCheckAvailabilityFragment5.countryFlag = bookATableCheckAvailabilityFragment5.configResponse.getCountryFlagUrl();
                                }
                                // The booking window defaults to 30 days, and a non-empty config
                                // value replaces it; "60" gives 60. A non-numeric value makes
                                // parseInt throw NumberFormatException inside this callback.
                                int maxAdvanceDays = 30;
                                if (BookATableCheckAvailabilityFragment.this.configResponse.getMaxAdvanceReservation() != null && !BookATableCheckAvailabilityFragment.this.configResponse.getMaxAdvanceReservation().isEmpty()) {
                                    maxAdvanceDays = Integer.parseInt(BookATableCheckAvailabilityFragment.this.configResponse.getMaxAdvanceReservation());
                                }
                                // Party limits, the booking window, showDateSlots and hiding the
                                // loader all depend on a non-null slot type. Without one, none of
                                // them run from here and the loader stays visible.
                                if (BookATableCheckAvailabilityFragment.this.configResponse.getSlotType() != null) {
                                    BookATableCheckAvailabilityFragment bookATableCheckAvailabilityFragment6 = BookATableCheckAvailabilityFragment.this;
                                    bookATableCheckAvailabilityFragment6.bookingData.minPartySize = bookATableCheckAvailabilityFragment6.configResponse.getDefaultMinPartySize();
                                    BookATableCheckAvailabilityFragment bookATableCheckAvailabilityFragment7 = BookATableCheckAvailabilityFragment.this;
                                    bookATableCheckAvailabilityFragment7.bookingData.maxPartySize = bookATableCheckAvailabilityFragment7.configResponse.getDefaultMaxPartySize();
                                    BookATableCheckAvailabilityFragment.this.bookingData.setMaxAdvanceDays(maxAdvanceDays);
                                    BookATableCheckAvailabilityFragment.this.showDateSlots();
                                    BookATableCheckAvailabilityFragment.this.setLoaderVisibility(View.GONE);
                                    BookATableCheckAvailabilityFragment.this.getClass();
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                } else {
                    BookATableCheckAvailabilityFragment.this.showNoContent();
                }
            }
        });
        this.viewModel.getBookingConfig(Integer.toString(this.restaurantData.getId()));
    }

    @Override
    public final void onDateSelected(Date date) {
        if (date != null) {
            this.selectedDateString = DateFormatUtils.formatDate("dd/MM/yyyy", date);
            this.partySlots = this.bookingData.getPartySlots();
            showGuestSlots();
        }
    }

    @Override
    public final void hideAllSections() {
        super.hideAllSections();
        this.sessionHeaderView.setVisibility(View.GONE);
        this.sessionRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public final void onPartySelected(PartySlot partySlot) {
        this.timeHeaderText.setVisibility(View.GONE);
        this.timeRecyclerView.setVisibility(View.GONE);
        showTimeEmpty(false);
        setNextEnabled(false);
        this.sessionHeaderView.setVisibility(View.VISIBLE);
        if (this.configResponse != null && (this.configResponse.getSlotSessions() == null || this.configResponse.getSlotSessions().isEmpty())) {
            this.sessionRecyclerView.setVisibility(View.GONE);
            this.sessionEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        this.sessionRecyclerView.setVisibility(View.VISIBLE);
        this.sessionEmptyView.setVisibility(View.GONE);
        // The adapter is only built while a context exists; each party selection builds a new one.
        if (getContext() != null) {
            // Horizontal and not reversed. Fixed size tells RecyclerView that changes to the
            // adapter's contents do not change the list's own size.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            this.sessionRecyclerView.setLayoutManager(linearLayoutManager);
            this.sessionRecyclerView.setHasFixedSize(true);
            // A tap on a session goes to a SessionSelectListener bound to this fragment.
            this.sessionRecyclerView.setAdapter(new TimeSlotAdapter(this.configResponse.getSlotSessions(), new SessionSelectListener(this)));
        }
    }

    @Override
    public final void onProgressComplete() {
        if (this.arguments.getBoolean("modify")) {
            modifyBooking();
        } else {
            reserveTable();
        }
    }

    @Override
    public final void onReadyForBooking() {
        if (this.isTableFinderFlow || !this.hasPersonalDetails) {
            proceedToAddDetails(true);
        } else {
            showBookingProgress();
        }
    }

    @Override
    public final void onViewInflated(View view, Bundle bundle) {
        super.onViewInflated(view, bundle);
        this.sessionHeaderView = (NitroTextView) this.rootView.findViewById(R.id.tv_session_header);
        this.sessionRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.rv_session);
        this.sessionEmptyView = (NitroTextView) this.rootView.findViewById(R.id.tv_session_empty);
        this.parentFragment = this;
        this.viewModel.getSessionAvailability().observe(getViewLifecycleOwner(), new SessionObserver(this));
    }
}
