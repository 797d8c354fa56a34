package com.library.zomato.ordering.order.menucustomization.models;

import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.utils.OrderUtils;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;

/**
 * One option of a customisation group as a checkable row: the option (item) in its group, shown
 * with its name, its price as subtitle and its image, and checked when picked.
 */
public class CustomisationSelection implements ZCheckLabel.CheckLabelItem {

    public final ZMenuItem item;
    public final ZMenuGroup group;
    private final String currency;
    private final boolean isCurrencySuffix;
    private final int textColor;
    private final int badgeColor;
    private boolean checked;

    /** A row priced in currency (written after the amount when isCurrencySuffix). */
    public CustomisationSelection(ZMenuItem item, ZMenuGroup group, String currency, boolean isCurrencySuffix, boolean checked) {
        this.item = item;
        this.group = group;
        this.currency = currency;
        this.isCurrencySuffix = isCurrencySuffix;
        this.textColor = 0;
        this.badgeColor = 0;
        this.checked = checked;
    }

    /** A row drawn in the given text and badge colours, priced without a currency. */
    public CustomisationSelection(ZMenuItem item, ZMenuGroup group, int textColor, int badgeColor, boolean checked) {
        this.item = item;
        this.group = group;
        this.currency = null;
        this.isCurrencySuffix = false;
        this.textColor = textColor;
        this.badgeColor = badgeColor;
        this.checked = checked;
    }

    public ZMenuItem getzMenuItem() {
        return item;
    }

    public ZMenuGroup getzMenuGroup() {
        return group;
    }

    @Override
    public CharSequence getTitle() {
        return item != null ? item.getName() : null;
    }

    /** The option's price; an option that costs nothing has no subtitle. */
    @Override
    public CharSequence getSubtitle() {
        if (item == null || item.getPrice() <= 0) return null;
        return OrderUtils.formatPriceText(currency, item.getPrice(), isCurrencySuffix);
    }

    @Override
    public String getImageUrl() {
        return item != null ? item.getImageUrl() : null;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }
}
