/*
 * A list item for the call row, holding its display text, a phone numbers string and whether call
 * masking is on. The masking flag can only be set through the constructor, while text and numbers
 * have setters. Nothing here parses phoneNumbers, so its format is whatever the code building the
 * item puts in.
 */
package com.library.zomato.ordering.order.ordersummary.data;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

public class OrderSummaryCallData extends CustomRecyclerViewData {

    private String text;
    private String phoneNumbers;
    private boolean callMaskingEnabled;

    public OrderSummaryCallData(String text, String phoneNumbers, boolean callMaskingEnabled) {
        this.text = text;
        this.phoneNumbers = phoneNumbers;
        this.callMaskingEnabled = callMaskingEnabled;
    }

    public String getPhoneNumbers() {
        return phoneNumbers;
    }

    public String getText() {
        return text;
    }

    public boolean isCallMaskingEnabled() {
        return callMaskingEnabled;
    }

    public void setPhoneNumbers(String phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public void setText(String text) {
        this.text = text;
    }
}
