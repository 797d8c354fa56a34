/*
 * Page header row for the address list: it takes the title and marks itself view type 1.
 */
package com.library.zomato.ordering.order.address.ui.items;

import com.library.zomato.ordering.deprecated.pageHeader.PaymentPageHeaderItem;

public class HeaderItem extends PaymentPageHeaderItem {

    public HeaderItem(String headerTitle) {
        super();
        setPageTitle(headerTitle);
        this.type = 1;
    }
}
