/*
 * Handles a tap on a country row by handing that country back to the screen that started the
 * chooser. It goes from the holder's adapter to the adapter's countryChooser, which must be a
 * CountryChooserActivity. It sets RESULT_OK with "country_id" and "country_isd_code" extras, hides
 * the keyboard and finishes the activity.
 */
package com.zomato.ui.android.countrychooser.recyclerview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zomato.commons.helpers.KeyboardPaddingHelper;
import com.zomato.ui.android.countrychooser.CountryChooserActivity;

/**
 * Click listener for the Country chooser items
 */

public final class CountryItemClickListener implements View.OnClickListener {
    public final CountryViewHolder viewHolder;
    public final CountryItemData item;

    public CountryItemClickListener(CountryViewHolder viewHolder, CountryItemData item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        CountryAdapterContract adapter = viewHolder.adapter;
        CountryItemData item = this.item;
        // Both casts throw ClassCastException if the holder was built with another adapter or the
        // callback is not the chooser activity.
        CountryAdapter countryAdapter = (CountryAdapter) adapter;
        Activity activity = (CountryChooserActivity) countryAdapter.countryChooser;
        // Return the chosen country to the caller and close the chooser
        Intent intent = new Intent();
        intent.putExtra("country_id", item.getmCountryId());
        intent.putExtra("country_isd_code", item.getCountryCode());
        // The result must be set before finish so the caller receives it.
        activity.setResult(Activity.RESULT_OK, intent);
        KeyboardPaddingHelper.hideKeyboard(activity);
        activity.finish();
    }
}
