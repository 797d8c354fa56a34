/*
 * Keeps what binding a single-choice group needs: the radio group found in the item view, the
 * price currency and suffix flag passed in, and two colours read once when the holder is built.
 */
package com.library.zomato.ordering.order.menucustomization.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.library.zomato.ordering.order.menucustomization.models.CustomisationSelection;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.buttonSet.SingleChoiceGroup;

/**
 * Holder of a single-choice group (menu_custom_choose_one): one radio label per option. Prices
 * are written in currency, after the amount when currencySuffix.
 */
public final class ChooseOneViewHolder extends RecyclerView.ViewHolder {
    public final SingleChoiceGroup<CustomisationSelection> checkGroup;
    public final String currency;
    public final boolean currencySuffix;
    public final int textColor;
    public final int badgeColor;

    /**
     * The cast is unchecked because findViewById returns an untyped view; the layout's view must
     * be a SingleChoiceGroup, or construction throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public ChooseOneViewHolder(View itemView, String currency, boolean currencySuffix) {
        super(itemView);
        this.checkGroup = (SingleChoiceGroup<CustomisationSelection>) itemView.findViewById(R.id.menu_custom_choose_one_group);
        this.currency = currency;
        this.currencySuffix = currencySuffix;
        // Both colours are read from resources once here, so binding does not look them up again.
        this.textColor = ResourceHelper.getColor(R.color.sushi_grey_900);
        this.badgeColor = ResourceHelper.getColor(R.color.sushi_red_500);
    }
}
