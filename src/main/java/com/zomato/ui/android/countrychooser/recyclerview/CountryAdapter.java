/*
 * Adapter for the country chooser list, built on SexyAdapter's items list and view types. View
 * type 0 is a header row bound from HeaderRvData, and view type 1 is a country row bound from
 * CountryItemData. Each country row gets a CountryItemClickListener. That listener reaches back
 * through the holder's adapter field to countryChooser, so the callback must be the chooser
 * activity before any row is tapped.
 */
package com.zomato.ui.android.countrychooser.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.countrychooser.CountryChooserCallback;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.nitro.header.mvvm.viewholder.HeaderViewHolder;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

import unnamed.ViewBuilderUtils;

/**
 * Adapter for the Country chooser screen.
 */

public final class CountryAdapter extends SexyAdapter implements CountryAdapterContract {

    /**
     * Read by CountryItemClickListener, which casts it to CountryChooserActivity; any other
     * implementation makes a tap throw ClassCastException.
     */
    public CountryChooserCallback countryChooser;

    public CountryAdapter(CountryChooserCallback countryChooser) {
        this.countryChooser = countryChooser;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {

        switch (viewType) {
            case 0:
                View headerView = SexyAdapter.inflateView(parent, R.layout.item_header_layout);
                int padding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding);
                // Adds the side padding only, while top and bottom are forced to zero.
                headerView.setPadding(padding, 0, padding, 0);
                return new HeaderViewHolder(headerView);
            case 1:
                View countryView = SexyAdapter.inflateView(parent, R.layout.item_country_chooser);
                // Passes this adapter so the holder can hand it on to the click listener.
                return new CountryViewHolder(countryView, this);

            // Any other view type returns null, which RecyclerView cannot use, so getItemViewType
            // must only report 0 or 1 here.
            default: return null;
        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each entry in items must be the data class that matches its view type; otherwise the
        // casts below throw ClassCastException.
        CustomRecyclerViewData data = (CustomRecyclerViewData) items.get(position);
        int viewType = getItemViewType(position);

        switch (viewType) {

            case 0:
                HeaderRvData headerRvData = (HeaderRvData) data;
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.bind(headerRvData);
                break;

            case 1:
                final CountryItemData countryItemData = (CountryItemData) data;
                final CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
                ViewBindingAdapters.loadAdsImage(countryItemData.getCountryFlagUrl(),
                        countryViewHolder.flagView);

                countryViewHolder.countryNameView.setText(countryItemData.getCountryName());
                // Prefixes the numeric code with a plus sign, so a code of 91 is shown as "+91".
                countryViewHolder.countryCodeView.setText(ViewBuilderUtils.newBuilder("+")
                        .append(countryItemData.getCountryCode()).toString());

                // A fresh listener is made on every bind. A recycled holder therefore always acts
                // on the item it shows now, not on one from an earlier position.
                countryViewHolder.rootView.setOnClickListener(
                        new CountryItemClickListener(countryViewHolder, countryItemData));
                break;

            default: break;

        }
    }
}
