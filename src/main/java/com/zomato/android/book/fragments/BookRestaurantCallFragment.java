/*
 * Shows the restaurant's phone numbers as a tappable list and places a direct phone call to the
 * number the user picks. The restaurant is read from the "restaurant" argument in onCreateView,
 * and the list is bound in onActivityCreated, which depends on onAttach and onCreateView having
 * already stored the context, host activity and root view. A row tap stores its number in the
 * shared phoneNumber field and asks for call permission. When that check passes, callRestaurant
 * starts the call, records analytics, and backs out of the host activity.
 */
package com.zomato.android.book.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.application.zomato.R;
import com.library.zomato.jumbo2.JumboLogger;
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity;
import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.android.book.utils.BookingAnalytics;
import com.zomato.android.zcommons.permissions.PermissionHelper;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.fragments.ZomatoFragment;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.zdatakit.utils.AppIntentUtils;

import java.util.List;

/**
 * Fragment to call restaurant by selecting a phone number
 */
public class BookRestaurantCallFragment extends ZomatoFragment implements androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Set in onAttach and handed to the phone adapter in onActivityCreated.
     */
    public Context context;
    public View rootView;
    public BookingItemModelData restaurant;
    /**
     * Kept from onCreateView so the inner adapter can inflate its rows with the same inflater.
     */
    public LayoutInflater inflater;

    /**
     * Holds the number chosen by the most recent row tap, and callRestaurant reads it; it stays
     * blank until a tap, so callRestaurant does nothing before then.
     */
    public String phoneNumber;
    public FragmentActivity hostActivity;

    public BookRestaurantCallFragment() {
    }

    /**
     * This fragment's content comes only from its arguments, so it reports that it cannot be
     * reloaded.
     */
    @Override
    public boolean canReload() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Cleared on every activity creation so that a number left from an earlier instance is
        // never dialled.
        phoneNumber = "";

        // Stays null when the arguments lacked the "restaurant" key; the title and list are then
        // left unbound and no number can be tapped.
        if (restaurant != null) {
            ((TextView) rootView.findViewById(R.id.select_phone_title)).
                    setText(ResourceHelper.getString(R.string.tap_to_call));
            PhoneNumbersAdapter numbersAdapter =
                    new PhoneNumbersAdapter(context, restaurant.getPhoneList());
            ((ListView) rootView.findViewById(R.id.phone_nos_list)).
                    setAdapter(numbersAdapter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Captured at attach time so callRestaurant can close the host screen after the call
        // starts.
        this.hostActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.book_res_call_fragment_layout, container, false);
        this.inflater = inflater;
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("restaurant")) {
                restaurant = (BookingItemModelData) arguments.getSerializable("restaurant");
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Does nothing when phoneNumber is blank; otherwise it tracks the tap, starts the call, logs a
     * user event and then backs out of the host activity, in that order.
     */
    public void callRestaurant() {
        if (!Strings.isBlank(phoneNumber)) {
            // ACTION_CALL dials at once instead of opening the dialler, so the CALL_PHONE
            // permission is required; the row click checks it before calling here.
            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
            BookingAnalytics.trackTableAction(restaurant, "nextButton", CheckAvailabilityActivity.screenName);
            try {
                // Uses request code 20; any throwable is logged, and the event logging and back
                // press still run afterwards.
                getActivity().startActivityForResult(callIntent, 20);
            } catch (Throwable e) {
                CrashReporter.logException(e);
            }
            JumboLogger.trackUserEvent(
                    "called_restaurant",
                    "booking_call_page",
                    "Call_TableReservation",
                    "",
                    "button_tap"
            );
            // Backing out is skipped when the host activity is already finishing or destroyed, and
            // any failure is only logged.
            try {
                if (!AppIntentUtils.isActivityGone(hostActivity)) {
                    hostActivity.onBackPressed();
                }
            } catch (Throwable e) {
                CrashReporter.logException(e);
            }
        }
    }

    /**
     * A non-static inner adapter, so it shares the fragment's inflater, hostActivity and
     * phoneNumber field.
     */
    public class PhoneNumbersAdapter extends ArrayAdapter<String> {
        public List<String> phoneNumbers;

        public PhoneNumbersAdapter(Context context, List phoneNumberList) {
            super(context, R.layout.book_phone_no_list_item, phoneNumberList);
            this.phoneNumbers = phoneNumberList;
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero rows, so getView is never asked for a position in a
            // missing list.
            return (phoneNumbers != null && !phoneNumbers.isEmpty()) ? phoneNumbers.size() : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final String phoneNumber = phoneNumbers.get(position);

            // A recycled row is reused, and only a null convertView inflates a new row.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.book_phone_no_list_item, null);
            }
            ((ZTextView) (convertView.findViewById(R.id.phone_no))).setText(phoneNumber);
            // The listener is set again on every bind so a recycled row always dials the number
            // for its current position, not the one it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BookRestaurantCallFragment.this.phoneNumber = phoneNumber;
                    // The call is placed here only when the permission helper returns true;
                    // otherwise this tap ends after storing the number.
                    if (PermissionHelper.ensureCallPhonePermission(hostActivity))
                        callRestaurant();
                }
            });

            return convertView;
        }
    }
}
