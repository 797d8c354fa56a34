/*
 * Caches the four views of one country row, looking each up once by id so that CountryAdapter can
 * bind them directly. It also keeps the adapter so that CountryItemClickListener can reach the
 * chooser callback.
 */
package com.zomato.ui.android.countrychooser.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Viewholder for each item of the Country chooser screen items
 */

public final class CountryViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public RoundedImageView flagView;
    public ZTextView countryNameView;
    public ZTextView countryCodeView;
    public CountryAdapterContract adapter;


    public CountryViewHolder(View itemView, CountryAdapterContract adapter) {
        super(itemView);
        // findViewById returns null if the inflated layout lacks an id, and binding then fails
        // with NullPointerException.
        rootView = itemView.findViewById(R.id.root);
        flagView = itemView.findViewById(R.id.flag);
        countryNameView = itemView.findViewById(R.id.country_name);
        countryCodeView = itemView.findViewById(R.id.country_code);
        this.adapter = adapter;
    }
}
