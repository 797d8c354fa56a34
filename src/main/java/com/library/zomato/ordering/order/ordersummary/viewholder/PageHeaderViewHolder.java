/*
 * Holds a page header row with a title and a subtitle text view, both looked up once when the
 * holder is constructed so binding code can set their text without repeated view searches.
 */
package com.library.zomato.ordering.order.ordersummary.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public final class PageHeaderViewHolder extends RecyclerView.ViewHolder {
    public NitroTextView pageSubtitle;
    public NitroTextView pageTitle;

    public PageHeaderViewHolder(View view) {
        super(view);
        this.pageTitle = (NitroTextView) view.findViewById(R.id.page_title);
        this.pageSubtitle = (NitroTextView) view.findViewById(R.id.page_subtitle);
    }
}
