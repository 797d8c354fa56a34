/*
 * Keeps the values of one bill line as plain fields behind getters and setters. No member checks
 * or derives anything, so what is set is exactly what BillItemData forwards to the list row. The
 * numeric cost and the display text are separate values, and the colour fields are kept as
 * unparsed strings.
 */
package com.library.zomato.ordering.deprecated.billInfo;

import com.zomato.ui.atomiclib.data.image.ImageData;

import java.io.Serializable;

/**
 * One bill row of an order (name, display cost and its styling), as OrderSummaryActivity fills it
 * from an order item; BillItemData wraps it for the order summary list.
 */
public class BillInfo implements Serializable {

    private String itemName;
    private String type;
    private String displayCost;
    /**
     * Kept apart from displayCost: setting one leaves the other unchanged, and the row text comes
     * from displayCost through BillItemData.getBillItemValue.
     */
    private double cost;
    /**
     * Colour strings such as "#RRGGBB"; BillItemViewHolder.getColorOrDefault takes such strings
     * and falls back to its default when one is empty or unparsable.
     */
    private String displayCostColor;
    private String itemNameColor;
    private String bgColor;
    private String borderColor;
    /**
     * Forwarded unchanged by BillItemData.getPrefixImageData; null is stored as is.
     */
    private ImageData prefixImageData;
    /**
     * BillItemData.isClickable returns this flag unchanged; its setter is setIsClickable, not
     * setClickable.
     */
    private boolean isClickable;
    /**
     * BillItemViewHolder.setSubtitle hides a subtitle view when given null or empty text, so a
     * line without subtitles can leave both fields unset.
     */
    private String subtitle1;
    private String subtitle2;

    public String getItemName() { return itemName; }

    public void setItemName(String itemName) { this.itemName = itemName; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getDisplayCost() { return displayCost; }

    public void setDisplayCost(String displayCost) { this.displayCost = displayCost; }

    public double getCost() { return cost; }

    public void setCost(double cost) { this.cost = cost; }

    public String getDisplayCostColor() { return displayCostColor; }

    public void setDisplayCostColor(String displayCostColor) { this.displayCostColor = displayCostColor; }

    public String getItemNameColor() { return itemNameColor; }

    public void setItemNameColor(String itemNameColor) { this.itemNameColor = itemNameColor; }

    public String getBgColor() { return bgColor; }

    public void setBgColor(String bgColor) { this.bgColor = bgColor; }

    public String getBorderColor() { return borderColor; }

    public void setBorderColor(String borderColor) { this.borderColor = borderColor; }

    public ImageData getPrefixImageData() { return prefixImageData; }

    public void setPrefixImageData(ImageData prefixImageData) { this.prefixImageData = prefixImageData; }

    public boolean isClickable() { return isClickable; }

    public void setIsClickable(boolean isClickable) { this.isClickable = isClickable; }

    public String getSubtitle1() { return subtitle1; }

    public void setSubtitle1(String subtitle1) { this.subtitle1 = subtitle1; }

    public String getSubtitle2() { return subtitle2; }

    public void setSubtitle2(String subtitle2) { this.subtitle2 = subtitle2; }
}
