/*
 * Holds the views of one loyalty ledger row and builds its text cells at runtime. Each addTextView
 * call appends a new NitroTextView to the given LinearLayout, with weight and alignment chosen by
 * keyFlag. setTextAndColor makes a view visible and applies its text and parsed colour.
 */
package com.library.zomato.ordering.deprecated.loyalty;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.SpannableTextUtils;
import com.zomato.zdatakit.restaurantModals.TextAndColorObject;

public final class LoyaltyLedgerViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;
    public NitroTextView titleView;
    public NitroTextView subTitleView;
    public LinearLayout titleLayout;
    public LinearLayout subTitleLayout;

    public LoyaltyLedgerViewHolder(View view) {
        super(view);
        rootView = view;
        titleView = (NitroTextView) view.findViewById(R.id.title);
        subTitleView = (NitroTextView) view.findViewById(com.application.zomato.R.id.sub_title);
        titleLayout = (LinearLayout) view.findViewById(com.application.zomato.R.id.title_layout);
        subTitleLayout = (LinearLayout) view.findViewById(com.application.zomato.R.id.sub_title_layout);
    }

    /**
     * Width 0 with a weight makes cells share the layout's width by weight: a keyFlag cell gets 3
     * and each other cell 1. One key cell beside two plain cells therefore takes 3/5 of the row,
     * start-aligned, while the others are centred at 1/5 each. data must be non-null.
     */
    public final void addTextView(TextAndColorObject data,LinearLayout viewGroup,boolean keyFlag) {
        NitroTextView nitroTextView = new NitroTextView(rootView.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT,keyFlag ? 3 : 1);
        params.gravity = Gravity.CENTER;
        nitroTextView.setLayoutParams(params);
        nitroTextView.setNitroTextViewType(3);
        nitroTextView.setGravity(keyFlag ? Gravity.START : Gravity.CENTER);
        setTextAndColor(nitroTextView,data.getText(),data.getColor());
        // Cells are only appended here and never removed, so adding cells again to the same layout
        // leaves the earlier ones in place.
        viewGroup.addView(nitroTextView);
    }

    /**
     * Being static, it needs no holder instance. It forces the view visible on every call, undoing
     * any earlier GONE or INVISIBLE state.
     */
    public static void setTextAndColor(NitroTextView textView,String text,String color) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
        textView.setTextColor(SpannableTextUtils.parseColor(color));
    }

}
