/*
 * Opens a date picker for the birthday field of EditProfileActivity when tapped, limited to dates
 * from about a century ago up to now. A chosen date is written into birthdateField as
 * day/month/year and the birthday section is rebound. The anniversary field then gets its hint
 * again from profileData before that section is rebound too, and each tap is logged as a user
 * event.
 */
package com.application.zomato.user;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.application.zomato.R;
import com.library.zomato.jumbo2.JumboLogger;

import java.util.Calendar;

public final class BirthdayPickerClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public BirthdayPickerClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int maxAgeInYears = EditProfileActivity.DEFAULT_VALUE;

        DatePickerDialog datePickerDialog =
                new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Calendar months are zero-based, hence month + 1: 1 January 1990 arrives
                        // as month 0 and is written as 1/1/1990.
                        activity.birthdateField.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                        activity.bindBirthdaySection();
                        activity.anniversaryField.setHint(activity.profileData.getAnniversarySection()
                                .getHint());
                        activity.bindAnniversarySection();
                    }
                }, year, month, dayOfMonth);
        // The date range is set on the picker before the dialog is shown.
        DatePicker datePicker = datePickerDialog.getDatePicker();
        long timeInMillis = calendar.getTimeInMillis();
        // earliest selectable date is 100 years back
        datePicker.setMinDate(timeInMillis - 3153600000000L);
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
        // getButton only returns the buttons once the dialog has been shown; -1 and -2 are the
        // positive and negative buttons.
        datePickerDialog.getButton(-1).setTextColor(activity.getResources().getColor(R.color.black));
        datePickerDialog.getButton(-2).setTextColor(activity.getResources().getColor(R.color.black));
        JumboLogger.trackUserEvent("edit_birthday_tapped", "edit_profile_page", "add_birthday", "", "button_tap");
    }
}
