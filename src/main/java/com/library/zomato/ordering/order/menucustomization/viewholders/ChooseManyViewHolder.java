package com.library.zomato.ordering.order.menucustomization.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.library.zomato.ordering.order.menucustomization.models.CustomisationSelection;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.buttonSet.ValidatedCheckboxGroup;

/**
 * Holder of a multi-choice group (menu_custom_choose_many): one checkbox label per option, each
 * change checked against the group's limits by the listener. Prices are written in currency,
 * after the amount when currencySuffix.
 */
public final class ChooseManyViewHolder extends RecyclerView.ViewHolder {
    public final ValidatedCheckboxGroup<CustomisationSelection> checkGroup;
    public final String currency;
    public final boolean currencySuffix;
    public final int textColor;
    public final int badgeColor;

    @SuppressWarnings("unchecked")
    public ChooseManyViewHolder(View itemView, String currency, boolean currencySuffix) {
        super(itemView);
        this.checkGroup = (ValidatedCheckboxGroup<CustomisationSelection>) itemView.findViewById(R.id.menu_custom_choose_many_group);
        this.currency = currency;
        this.currencySuffix = currencySuffix;
        this.textColor = ResourceHelper.getColor(R.color.sushi_grey_900);
        this.badgeColor = ResourceHelper.getColor(R.color.sushi_red_500);
    }
}
