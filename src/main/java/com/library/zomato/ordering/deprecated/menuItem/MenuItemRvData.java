/*
 * Holds the display strings, colors and flags for one ordered item row in a recycler list.
 * setDataAndAttributes fills them in one pass from an OrderItem and a ZTab, and whatever binds the
 * row reads them back through getters. Price strings are built with OrderUtils.formatPriceText
 * from the currency and currency-suffix fields, so those two must be in place before prices are
 * formatted. For order summary items the caller sets setOrderSummaryItem(true) and the currency
 * fields first, because the fill step then skips the tab's currency. Several accessor pairs expose
 * fields under other names, such as getUnitPrice returning itemCostWithoutDiscount.
 */
package com.library.zomato.ordering.deprecated.menuItem;

import android.text.TextUtils;

import com.application.zomato.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.utils.OrderUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

@Deprecated
public class MenuItemRvData extends CustomRecyclerViewData {
    private String bottomTextColor;
    private String currency;
    private OrderItem data;
    private boolean hideSeparator;
    private boolean isCurrencySuffix;
    /**
     * Defaults to false, so setDataAndAttributes copies currency from the tab unless
     * setOrderSummaryItem(true) is called first.
     */
    private boolean isOrderSummaryItem = false;
    private boolean isPlan;
    private boolean isTreatsFreeDish;
    private String itemCost;
    private String itemCostWithoutDiscount;
    private String itemDiscountLabel;
    private String itemDiscountValue;
    private String itemSubtitle;
    private String itemTitle;
    private String itemTotalCost;
    private String itemTotalCostWithoutDiscount;
    private String itemTypeImageUrl;
    private int quantity;
    private int titleColor;

    public boolean isTreatsFreeDish() {
        return this.isTreatsFreeDish;
    }

    public void setTreatsFreeDish(boolean isTreatsFreeDish) {
        this.isTreatsFreeDish = isTreatsFreeDish;
    }

    public boolean isPlan() {
        return this.isPlan;
    }

    public void setPlan(boolean isPlan) {
        this.isPlan = isPlan;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleColor() {
        return this.titleColor;
    }

    public void setOrderSummaryItem(boolean isOrderSummaryItem) {
        this.isOrderSummaryItem = isOrderSummaryItem;
    }

    public boolean isOrderSummaryItem() {
        return this.isOrderSummaryItem;
    }

    public boolean isCurrencySuffix() {
        return this.isCurrencySuffix;
    }

    public void setCurrencySuffix(boolean isCurrencySuffix) {
        this.isCurrencySuffix = isCurrencySuffix;
    }

    public void setTagImageUrl(String itemTypeImageUrl) {
        this.itemTypeImageUrl = itemTypeImageUrl;
    }

    public String getTagImageUrl() {
        return this.itemTypeImageUrl;
    }

    public void setItemDiscountValue(String itemDiscountValue) {
        this.itemDiscountValue = itemDiscountValue;
    }

    public String getItemDiscountValue() {
        return this.itemDiscountValue;
    }

    public void setItemBottomText(String itemDiscountLabel) {
        this.itemDiscountLabel = itemDiscountLabel;
    }

    public String getItemBottomText() {
        return this.itemDiscountLabel;
    }

    public void setBottomTextColor(String bottomTextColor) {
        this.bottomTextColor = bottomTextColor;
    }

    public String getBottomTextColor() {
        return this.bottomTextColor;
    }

    public void setTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getTitle() {
        return this.itemTitle;
    }

    public void setDescription(String itemSubtitle) {
        this.itemSubtitle = itemSubtitle;
    }

    public String getDescription() {
        return this.itemSubtitle;
    }

    public void setUnitPrice(String itemCostWithoutDiscount) {
        this.itemCostWithoutDiscount = itemCostWithoutDiscount;
    }

    public String getUnitPrice() {
        return this.itemCostWithoutDiscount;
    }

    public void setItemTotalCost(String itemTotalCost) {
        this.itemTotalCost = itemTotalCost;
    }

    public String getItemTotalCost() {
        return this.itemTotalCost;
    }

    public void setItemTotalCostWithoutDiscount(String itemTotalCostWithoutDiscount) {
        this.itemTotalCostWithoutDiscount = itemTotalCostWithoutDiscount;
    }

    public String getItemTotalCostWithoutDiscount() {
        return this.itemTotalCostWithoutDiscount;
    }

    public void setDiscountPrice(String itemCost) {
        this.itemCost = itemCost;
    }

    public String getDiscountPrice() {
        return this.itemCost;
    }

    public void setHideSeparator(boolean hideSeparator) {
        this.hideSeparator = hideSeparator;
    }

    public boolean isHideSeparator() {
        return this.hideSeparator;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public OrderItem getOrderItem() {
        return this.data;
    }

    /**
     * Returns null whatever was passed to setSpecialItemSavingPriceString, which keeps nothing;
     * getIsBogoActive likewise always returns false.
     */
    public String getSpecialItemSavingPriceString() {
        return null;
    }

    public boolean getIsBogoActive() {
        return false;
    }

    public void setSpecialItemSavingPriceString(String specialItemSavingPriceString) {
    }

    public void setIsBogoActive(boolean isBogoActive) {
    }

    /**
     * Copies display values from orderItem into this row. With a null orderItem only the stored
     * item is cleared, and every other field keeps its earlier value. zTab is read only when this
     * is not an order summary item, so it may be null for summary rows.
     */
    public void setDataAndAttributes(OrderItem orderItem, ZTab zTab) {
        this.data = orderItem;
        if (orderItem == null) {
            return;
        }
        // Plan items get the treats title color and a hidden separator; other items only reset the
        // color, so hideSeparator keeps whatever value it already had.
        if (orderItem.isPlanItem()) {
            setTitleColor(ResourceHelper.getColor(R.color.treats_text));
            setHideSeparator(true);
        } else {
            setTitleColor(ResourceHelper.getColor(R.color.z_text_color));
        }
        setQuantity(orderItem.getQuantity());
        // Must run before the price lines below, which read this.currency and
        // this.isCurrencySuffix; for summary items those values come from earlier setCurrency and
        // setCurrencySuffix calls.
        if (!isOrderSummaryItem()) {
            setCurrency(zTab.currency);
            setCurrencySuffix(zTab.isCurrencySuffix());
        }
        setUnitPrice(OrderUtils.formatPriceText(this.currency, orderItem.getUnit_cost(), this.isCurrencySuffix));
        // TextUtils.isEmpty treats null and "" alike. With no display discounted price, the
        // formatted total_cost becomes the total and itemTotalCostWithoutDiscount is left
        // unchanged. With one, that string is shown as the total as is, and the formatted
        // total_cost goes to the without-discount field.
        if (TextUtils.isEmpty(orderItem.getDisplayDiscountedPrice())) {
            setItemTotalCost(OrderUtils.formatPriceText(this.currency, orderItem.getTotal_cost(), this.isCurrencySuffix));
        } else {
            setItemTotalCost(orderItem.getDisplayDiscountedPrice());
            setItemTotalCostWithoutDiscount(OrderUtils.formatPriceText(this.currency, orderItem.getTotal_cost(), this.isCurrencySuffix));
        }
        setTitle(orderItem.getItem_name());
        setTreatsFreeDish(orderItem.isTreatsFreeDish());
        setPlan(orderItem.isPlanItem());
        setDescription(orderItem.getChoice_text());
        setTagImageUrl(orderItem.getItemTagImageUrl());
        // The bottom text goes to itemDiscountLabel, the field getItemBottomText reads.
        setItemBottomText(orderItem.getAddedBottomText());
        setBottomTextColor(orderItem.getBottomTextColor());
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
