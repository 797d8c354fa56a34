/*
 * A mutable list item holding one label and its value as text. OrderNumberLongClickListener copies
 * the value text of the order number pair. Either string may be null, since nothing here checks
 * them.
 */
package com.library.zomato.ordering.order.ordersummary.data;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

public class KeyValueStringPairData extends CustomRecyclerViewData {

    private String keyText;
    private String valueText;

    public KeyValueStringPairData(String keyText, String valueText) {
        this.keyText = keyText;
        this.valueText = valueText;
    }

    public String getKeyText() {
        return keyText;
    }

    public String getValueText() {
        return valueText;
    }

    public void setKeyText(String keyText) {
        this.keyText = keyText;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }
}
