/*
 * Opens a date picker for the anniversary field of EditProfileActivity when the view is tapped,
 * limited to dates from about a century ago up to now. The chosen date is written back into
 * activity.anniversaryField as day/month/year, and the activity is then asked to rebind its
 * anniversary section. Each tap is also logged as a user event.
 */
package com.application.zomato.user;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.application.zomato.R;
import com.library.zomato.jumbo2.JumboLogger;

import java.util.Calendar;

public final class AnniversaryPickerClickListener implements View.OnClickListener {

    public final EditProfileActivity activity;

    public AnniversaryPickerClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        int maxAgeInYears = EditProfileActivity.DEFAULT_VALUE;

        // Calendar months start at zero, so month + 1 is written: picking 5 March 2020 arrives as
        // month 2 and becomes the text 5/3/2020.
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        activity.anniversaryField.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                        activity.bindAnniversarySection();
                    }
                }, year, month, dayOfMonth);


        datePickerDialog.show();
        DatePicker datePicker = datePickerDialog.getDatePicker();

        long timeInMillis = calendar.getTimeInMillis();
        // earliest selectable date is 100 years back
        datePicker.setMinDate(timeInMillis - 3153600000000L);
        // Dates after the current moment cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        // An AlertDialog only creates its buttons when shown, so these calls follow show(); -1 and
        // -2 are the dialog's positive and negative buttons.
        datePickerDialog.getButton(-1).setTextColor(activity.getResources().getColor(R.color.black));
        datePickerDialog.getButton(-2).setTextColor(activity.getResources().getColor(R.color.black));
        JumboLogger.trackUserEvent("edit_anniversary_tapped", "edit_profile_page", "add_anniversary", "", "button_tap");
    }
}
