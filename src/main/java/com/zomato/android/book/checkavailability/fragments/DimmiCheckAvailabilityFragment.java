/*
 * Runs a check-availability screen where each user choice becomes an availability request instead
 * of being stored: a party gives PARTY, a time slot gives TIMESLOTS, and completed progress gives
 * TIME. The results are handled by observers registered in onViewInflated. fetchData loads the
 * booking config, fills bookingData and shows the date slots. When TableFinderData arrives in the
 * arguments, the screen replays those choices. After the config loads it selects the matching
 * date, onDateSelected selects the matching party size, and scrollToSelectedTime selects the
 * matching time. Each step posts runnables that scroll first and select afterwards. The
 * fromTableFinderChange flag keeps the loader visible and the toolbar reduced during the replay,
 * and scrollToSelectedTime clears it.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.book.adapters.DateAdapter;
import com.zomato.android.book.adapters.PartySlotAdapter;
import com.zomato.android.book.adapters.TimeSlotAdapter2;
import com.zomato.android.book.checkavailability.fragments.communicator.ResultCommunicator;
import com.zomato.android.book.models.ConfigResponse;
import com.zomato.android.book.models.DateSlot;
import com.zomato.android.book.models.PartySlot;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.android.book.utils.DateFormatUtils;
import com.zomato.commons.helpers.KeyboardPaddingHelper;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.Resource;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public class DimmiCheckAvailabilityFragment extends CheckAvailabilityFragment implements CheckAvailabilityFragment.SlotSelectionListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only when the host context implements ResultCommunicator; otherwise it stays null.
     */
    public ResultCommunicator communicator;

    /**
     * True only when the "source" argument equals "trChange". While true, fetchData does not hide
     * the loader and the toolbar is stripped down. scrollToSelectedTime sets it back to false.
     */
    public boolean fromTableFinderChange = false;

    /**
     * Holds "trChange" in table-finder change mode; otherwise it keeps its empty default.
     */
    public String changeSource = "";
    /**
     * The table-finder choices to replay. They are read only when a "source" argument is also
     * present, and the field is null otherwise.
     */
    public TableFinderData tableFinderData;

    @Override
    public final void onTimeSlotSelected(DealSlot dealSlot) {
        requestAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.TIMESLOTS);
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
                    // LOADING shows the loader and ERROR only hides it. A null Resource instead
                    // shows the no-content state.
                    switch (resource.status) {
                        case LOADING:
                            DimmiCheckAvailabilityFragment.this.setLoaderVisibility(View.VISIBLE);
                            break;
                        case ERROR:
                            DimmiCheckAvailabilityFragment.this.setLoaderVisibility(View.GONE);
                            break;
                        case SUCCESS: {
                            DimmiCheckAvailabilityFragment dimmiCheckAvailabilityFragment = DimmiCheckAvailabilityFragment.this;
                            ConfigResponse configResponse = (ConfigResponse) resource.data;
                            dimmiCheckAvailabilityFragment.configResponse = configResponse;
                            // A null config is still stored, and nothing else runs, so the loader
                            // stays as LOADING left it.
                            if (configResponse != null) {
                                dimmiCheckAvailabilityFragment.saveUserFromResponse(configResponse);
                                if (DimmiCheckAvailabilityFragment.this.configResponse.getRestaurantNotice() != null && !DimmiCheckAvailabilityFragment.this.configResponse.getRestaurantNotice().isEmpty()) {
                                    DimmiCheckAvailabilityFragment.this.getClass();
                                    DimmiCheckAvailabilityFragment dimmiCheckAvailabilityFragment2 = DimmiCheckAvailabilityFragment.this;
                                    dimmiCheckAvailabilityFragment2.showReservationNotice(dimmiCheckAvailabilityFragment2.configResponse.getRestaurantNotice());
                                }
                                DimmiCheckAvailabilityFragment dimmiCheckAvailabilityFragment3 = DimmiCheckAvailabilityFragment.this;
                                // Outside modify mode, each phone country field is replaced only
                                // by a non-null config value, so an earlier value survives when
                                // the config lacks one.
                                if (!dimmiCheckAvailabilityFragment3.isModify) {
                                    if (dimmiCheckAvailabilityFragment3.configResponse.getPhoneIsoCode() != null) {
                                        DimmiCheckAvailabilityFragment dimmiCheckAvailabilityFragment4 = DimmiCheckAvailabilityFragment.this;
                                        dimmiCheckAvailabilityFragment4.countryCode = dimmiCheckAvailabilityFragment4.configResponse.getPhoneIsoCode();
                                    }
                                    if (DimmiCheckAvailabilityFragment.this.configResponse.getPhoneCountryId() != null) {
                                        DimmiCheckAvailabilityFragment dimmiCheckAvailabilityFragment5 = DimmiCheckAvailabilityFragment.this;
                                        dimmiCheckAvailabilityFragment5.countryId = dimmiCheckAvailabilityFragment5.configResponse.getPhoneCountryId();
                                    }
                                    if (DimmiCheckAvailabilityFragment.this.configResponse.getCountryFlagUrl() != null) {
                                        DimmiCheckAvailabilityFragment dimmiCheckAvailabilityFragment6 = DimmiCheckAvailabilityFragment.this;
                                        dimmiCheckAvailabilityFragment6.countryFlag = dimmiCheckAvailabilityFragment6.configResponse.getCountryFlagUrl();
                                    }
                                }
                                // The booking window defaults to 30 days, and a non-empty config
                                // value replaces it; "14" gives 14. A non-numeric value makes
                                // parseInt throw NumberFormatException inside this callback.
                                int maxAdvanceDays = 30;
                                if (DimmiCheckAvailabilityFragment.this.configResponse.getMaxAdvanceReservation() != null && !DimmiCheckAvailabilityFragment.this.configResponse.getMaxAdvanceReservation().isEmpty()) {
                                    maxAdvanceDays = Integer.parseInt(DimmiCheckAvailabilityFragment.this.configResponse.getMaxAdvanceReservation());
                                }
                                DimmiCheckAvailabilityFragment dimmiCheckAvailabilityFragment7 = DimmiCheckAvailabilityFragment.this;
                                // Party limits, the booking window and the date list are set
                                // whether or not the config has a slot type.
                                dimmiCheckAvailabilityFragment7.bookingData.minPartySize = dimmiCheckAvailabilityFragment7.configResponse.getDefaultMinPartySize();
                                DimmiCheckAvailabilityFragment dimmiCheckAvailabilityFragment8 = DimmiCheckAvailabilityFragment.this;
                                dimmiCheckAvailabilityFragment8.bookingData.maxPartySize = dimmiCheckAvailabilityFragment8.configResponse.getDefaultMaxPartySize();
                                DimmiCheckAvailabilityFragment.this.bookingData.setMaxAdvanceDays(maxAdvanceDays);
                                DimmiCheckAvailabilityFragment.this.showDateSlots();
                                DimmiCheckAvailabilityFragment dimmiCheckAvailabilityFragment9 = DimmiCheckAvailabilityFragment.this;
                                // During a table-finder change the loader stays visible while the
                                // date, party and time choices are replayed. scrollToSelectedTime
                                // hides it at the end.
                                if (!dimmiCheckAvailabilityFragment9.fromTableFinderChange) {
                                    dimmiCheckAvailabilityFragment9.setLoaderVisibility(View.GONE);
                                }
                                DimmiCheckAvailabilityFragment.this.getClass();
                                DimmiCheckAvailabilityFragment dimmiCheckAvailabilityFragment10 = DimmiCheckAvailabilityFragment.this;
                                // With table-finder data and a date adapter, the first date slot
                                // on the selected calendar day becomes selected. Slot dates are
                                // parsed as year-month-day and the selected date as
                                // day/month/year. A null from either parse counts as no match. If
                                // the third slot matches, position is 2. With no match, the date
                                // selection is left as it was.
                                if (dimmiCheckAvailabilityFragment10.tableFinderData != null) {
                                    RecyclerView recyclerView = dimmiCheckAvailabilityFragment10.dateRecyclerView;
                                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                                        DateAdapter dateAdapter = (DateAdapter) DimmiCheckAvailabilityFragment.this.dateRecyclerView.getAdapter();
                                        ArrayList<DateSlot> dateSlots = dateAdapter.dateSlots;
                                        Iterator<DateSlot> it = dateSlots.iterator();
                                        boolean found = false;
                                        int position = 0;
                                        while (true) {
                                            if (!it.hasNext()) {
                                                position = -1;
                                                break;
                                            }
                                            // The selected date is parsed again on every pass of
                                            // the loop.
                                            Date slotDate = DateFormatUtils.parseDate("yyyy-MM-dd", it.next().getDate());
                                            Date selectedDate = DateFormatUtils.parseDate("dd/MM/yyyy", DimmiCheckAvailabilityFragment.this.tableFinderData.getSelectedDate());
                                            // Same calendar day: equal year and day of year
                                            boolean sameDay;
                                            if (slotDate != null && selectedDate != null) {
                                                Calendar slotCalendar = Calendar.getInstance();
                                                slotCalendar.setTime(slotDate);
                                                Calendar selectedCalendar = Calendar.getInstance();
                                                selectedCalendar.setTime(selectedDate);
                                                sameDay = slotCalendar.get(Calendar.YEAR) == selectedCalendar.get(Calendar.YEAR)
                                                        && slotCalendar.get(Calendar.DAY_OF_YEAR) == selectedCalendar.get(Calendar.DAY_OF_YEAR);
                                            } else {
                                                sameDay = false;
                                            }
                                            if (sameDay) {
                                                found = true;
                                                break;
                                            }
                                            position++;
                                        }
                                        if (found) {
                                            // The position is marked and the list redrawn first.
                                            // The scroll is posted, so it runs on a later pass of
                                            // the main thread's queue, after this callback
                                            // returns.
                                            dateAdapter.selectedPosition = position;
                                            DimmiCheckAvailabilityFragment.this.dateRecyclerView.getAdapter().notifyDataSetChanged();
                                            DimmiCheckAvailabilityFragment.this.dateRecyclerView.post(new ScrollToDateSlotRunnable(DimmiCheckAvailabilityFragment.this, position, dateSlots));
                                        }
                                        // This break leaves the switch. When the date adapter
                                        // exists, the INVISIBLE call below is skipped. That call
                                        // runs only when tableFinderData is set but the date list
                                        // or its adapter is missing.
                                        break;
                                    }
                                    // Passes View.INVISIBLE here, unlike the View.VISIBLE and View.GONE used elsewhere.
                                    DimmiCheckAvailabilityFragment.this.setLoaderVisibility(View.INVISIBLE);
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                } else {
                    DimmiCheckAvailabilityFragment.this.showNoContent();
                }
            }
        });
        this.viewModel.getBookingConfig(Integer.toString(this.restaurantData.getId()));
    }

    @Override
    public void onDateSelected(Date date) {
        if (date != null) {
            this.selectedDateString = DateFormatUtils.formatDate("dd/MM/yyyy", date);
            this.partySlots = this.bookingData.getPartySlots();
            showGuestSlots();
            TableFinderData tableFinderData = this.tableFinderData;
            if (tableFinderData != null && tableFinderData.getPartySize() != null) {
                scrollToPartySize(this.tableFinderData.getPartySize());
            }
        }
    }

    /**
     * Selects and scrolls to the first guest slot whose size equals partySize. partySize must parse as an int,
     * or NumberFormatException is thrown once any slot exists. No match leaves the selection
     * unchanged; a missing list or adapter hides the loader and returns.
     */
    public final void scrollToPartySize(String partySize) {
        // This path hides loaderLayout directly but leaves fromTableFinderChange set.
        RecyclerView recyclerView = this.guestRecyclerView;
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            this.loaderLayout.setVisibility(View.GONE);
            return;
        }
        PartySlotAdapter partySlotAdapter = (PartySlotAdapter) this.guestRecyclerView.getAdapter();
        ArrayList<PartySlot> guestSlots = partySlotAdapter.slots;
        Iterator<PartySlot> it = guestSlots.iterator();
        boolean found = false;
        int position = 0;
        while (true) {
            if (!it.hasNext()) {
                position = -1;
                break;
            } else if (it.next().getSize().equals(Integer.parseInt(partySize))) {
                found = true;
                break;
            } else {
                position++;
            }
        }
        if (found) {
            // ScrollToPartySlotRunnable scrolls and then posts the selection, so partyListener
            // receives the slot only after the list has been told to move.
            partySlotAdapter.selectedPosition = position;
            this.guestRecyclerView.getAdapter().notifyDataSetChanged();
            this.guestRecyclerView.post(new ScrollToPartySlotRunnable(this, position, guestSlots));
        }
    }

    /**
     * Selects and scrolls to the time slot whose time text exactly equals the table-finder's
     * selected time, or its default time when the selected time is null or empty. The slots are
     * the deal slots of the time adapter's party slot, and tableFinderData must be non-null once a
     * time adapter exists. With selected time empty and default time "20:00", the loop looks for
     * "20:00".
     */
    public final void scrollToSelectedTime() {
        RecyclerView recyclerView = this.timeRecyclerView;
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            RecyclerView recyclerView2 = this.timeRecyclerView;
            if (recyclerView2 != null && recyclerView2.getAdapter() != null) {
                ArrayList<DealSlot> dealSlots = ((TimeSlotAdapter2) this.timeRecyclerView.getAdapter()).partySlot.getDealSlots();
                String defaultTime = !TextUtils.isEmpty(this.tableFinderData.getSelectedTime()) ? this.tableFinderData.getSelectedTime() : this.tableFinderData.getDefaultTime();
                Iterator<DealSlot> it = dealSlots.iterator();
                boolean found = false;
                int position = 0;
                while (true) {
                    if (!it.hasNext()) {
                        position = -1;
                        break;
                    } else if (it.next().getTime().equals(defaultTime)) {
                        found = true;
                        break;
                    } else {
                        position++;
                    }
                }
                if (found) {
                    // The position is marked and the list redrawn. ScrollToSlotRunnable then
                    // scrolls and posts the selection, so timeListener receives the slot on a
                    // later pass of the queue.
                    TimeSlotAdapter2 timeSlotAdapter2 = (TimeSlotAdapter2) this.timeRecyclerView.getAdapter();
                    timeSlotAdapter2.selectedPosition = position;
                    this.timeRecyclerView.getAdapter().notifyDataSetChanged();
                    this.timeRecyclerView.post(new ScrollToSlotRunnable(this, position, dealSlots));
                }
            }
        }
        // This runs on every path, including a missing adapter or no match, and it ends the
        // table-finder replay by hiding the loader and clearing the flag.
        this.loaderLayout.setVisibility(View.GONE);
        this.fromTableFinderChange = false;
    }

    @Override
    public void onPartySelected(PartySlot partySlot) {
        requestAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.PARTY);
    }

    @Override
    public final void onProgressComplete() {
        requestAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.TIME);
    }

    @Override
    public void onReadyForBooking() {
        showBookingProgress();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ResultCommunicator) {
            this.communicator = (ResultCommunicator) context;
        }
    }

    @Override
    public void onViewInflated(View view, Bundle bundle) {
        super.onViewInflated(view, bundle);
        this.parentFragment = this;
        this.viewModel.getTimeAvailability().observe(getViewLifecycleOwner(), new ConfigObserver(this));
        this.viewModel.getTimeSlotsAvailability().observe(getViewLifecycleOwner(), new BottomButtonsObserver(this));
        this.viewModel.getPartyAvailability().observe(getViewLifecycleOwner(), new PartySlotsObserver(this));
        Bundle arguments = getArguments();
        // tableFinderData is read only inside this block, so a "source" key must also be present.
        // Any source other than "trChange" leaves fromTableFinderChange false and changeSource
        // empty.
        if (arguments != null && arguments.containsKey("source")) {
            if (arguments.getString("source").equals("trChange")) {
                this.fromTableFinderChange = true;
                this.changeSource = arguments.getString("source");
            }
            if (arguments.containsKey("table_finder_data")) {
                this.tableFinderData = (TableFinderData) arguments.getSerializable("table_finder_data");
            }
        }
        // In table-finder change mode with a toolbar communicator, the up arrow and title are
        // turned off and the title is set to the cross icon-font string. The toolbar is then
        // hidden, and showFragment is given a DimmiClickListener bound to this fragment.
        if (this.fromTableFinderChange && this.toolbarCommunicator != null) {
            this.toolbarCommunicator.provideActionBar().setDisplayHomeAsUpEnabled(false);
            this.toolbarCommunicator.provideActionBar().setDisplayShowTitleEnabled(false);
            this.toolbarCommunicator.setTitle(ResourceHelper.getString(R.string.iconfont_cross));
            this.toolbarCommunicator.hideToolbar();
            this.toolbarCommunicator.showFragment(new DimmiClickListener(this));
        }
    }
}
