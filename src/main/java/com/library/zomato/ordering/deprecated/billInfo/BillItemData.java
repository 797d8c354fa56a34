package com.library.zomato.ordering.deprecated.billInfo;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.atomiclib.data.image.ImageData;

/**
 * A bill row of the order summary list: the row's BillInfo plus the discounted display price and
 * the list state (separator shown, impression tracked).
 */
public class BillItemData extends CustomRecyclerViewData {

    private final BillInfo billInfo;
    private final String billDiscountItemValue;
    private boolean isSeparatorShown;
    private boolean isImpressionTracked;
    private boolean isCart;

    public BillItemData(BillInfo billInfo, String billDiscountItemValue) {
        this.billInfo = billInfo;
        this.billDiscountItemValue = billDiscountItemValue;
    }

    public String getBillItemName() { return billInfo.getItemName(); }

    public String getBillItemValue() { return billInfo.getDisplayCost(); }

    public String getBillItemType() { return billInfo.getType(); }

    public String getBillDiscountItemValue() { return billDiscountItemValue; }

    public String getItemNameColor() { return billInfo.getItemNameColor(); }

    public String getDisplayCostColor() { return billInfo.getDisplayCostColor(); }

    public String getBgColor() { return billInfo.getBgColor(); }

    public String getBorderColor() { return billInfo.getBorderColor(); }

    public ImageData getPrefixImageData() { return billInfo.getPrefixImageData(); }

    public boolean isClickable() { return billInfo.isClickable(); }

    public String getSubtitle1() { return billInfo.getSubtitle1(); }

    public String getSubtitle2() { return billInfo.getSubtitle2(); }

    public boolean isSeparatorShown() { return isSeparatorShown; }

    public void setSeparatorShown(boolean separatorShown) { isSeparatorShown = separatorShown; }

    public boolean isImpressionTracked() { return isImpressionTracked; }

    public void setImpressionTracked(boolean impressionTracked) { isImpressionTracked = impressionTracked; }

    /** True for rows shown in a cart; nothing in the order summary sets it, so it stays false there. */
    public boolean isCart() { return isCart; }
}
