package com.library.zomato.ordering.deprecated.pageHeader;

import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;

/**
 * The page header row of the payment-era screens (address list, leaderboard, been-there list): a
 * PageHeaderItem, shown through PaymentPageHeader.
 */
public class PaymentPageHeaderItem extends PageHeaderItem {

    public PaymentPageHeaderItem() {
        super();
    }

    public PaymentPageHeaderItem(String pageTitle) {
        super(pageTitle);
    }
}
