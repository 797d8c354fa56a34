/*
 * Groups the key value pairs shown in the order details row: order number, time, delivery address,
 * payment, phone and scheduling. There is no constructor that takes values, so each pair stays
 * null until its setter is called, and readers must allow for a missing one.
 * OrderNumberLongClickListener reads getOrderNumberKeyValue().getValueText() without a null check,
 * so the order number pair has to be set on any item bound to that holder.
 */
package com.library.zomato.ordering.order.ordersummary.data;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

public class OrderSummaryOrderDetailsData extends CustomRecyclerViewData {

    /**
     * The value text of this pair is what a long press on the details row copies to the clipboard.
     */
    private KeyValueStringPairData orderNumberKeyValue;
    private KeyValueStringPairData timeKeyValue;
    private KeyValueStringPairData deliveryAddressKeyValue;
    private KeyValueStringPairData paymentKeyValue;
    private KeyValueStringPairData phoneKeyValue;
    private KeyValueStringPairData schedulingKeyValue;

    public KeyValueStringPairData getDeliveryAddressKeyValue() {
        return deliveryAddressKeyValue;
    }

    public KeyValueStringPairData getOrderNumberKeyValue() {
        return orderNumberKeyValue;
    }

    public KeyValueStringPairData getPaymentKeyValue() {
        return paymentKeyValue;
    }

    public KeyValueStringPairData getPhoneKeyValue() {
        return phoneKeyValue;
    }

    public KeyValueStringPairData getSchedulingKeyValue() {
        return schedulingKeyValue;
    }

    public KeyValueStringPairData getTimeKeyValue() {
        return timeKeyValue;
    }

    public void setDeliveryAddressKeyValue(KeyValueStringPairData deliveryAddressKeyValue) {
        this.deliveryAddressKeyValue = deliveryAddressKeyValue;
    }

    public void setOrderNumberKeyValue(KeyValueStringPairData orderNumberKeyValue) {
        this.orderNumberKeyValue = orderNumberKeyValue;
    }

    public void setPaymentKeyValue(KeyValueStringPairData paymentKeyValue) {
        this.paymentKeyValue = paymentKeyValue;
    }

    public void setPhoneKeyValue(KeyValueStringPairData phoneKeyValue) {
        this.phoneKeyValue = phoneKeyValue;
    }

    public void setSchedulingKeyValue(KeyValueStringPairData schedulingKeyValue) {
        this.schedulingKeyValue = schedulingKeyValue;
    }

    public void setTimeKeyValue(KeyValueStringPairData timeKeyValue) {
        this.timeKeyValue = timeKeyValue;
    }
}
