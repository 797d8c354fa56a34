package com.zomato.android.book.checkavailability.diningpref;

import com.zomato.android.book.viewmodels.CheckLabelItem;

public final class DiningOptionItem extends CheckLabelItem {

    public int optionId;
    /**
     * Zero means this option ends the flow and makes done available.
     */
    public int nextQuestionId;

    // Adapter position of the question this option belongs to
    public int parentPosition;

    public DiningOptionItem() {
        super();
        enabled = true;
    }

}
