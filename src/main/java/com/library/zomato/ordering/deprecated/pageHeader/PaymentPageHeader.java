/*
 * Builds a page header view model either from a PaymentPageHeaderItem or from a title, subtitle
 * and image URL, passing each straight to PageHeaderViewModel.
 */
package com.library.zomato.ordering.deprecated.pageHeader;

import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;

public class PaymentPageHeader extends PageHeaderViewModel {
    public PaymentPageHeader(PaymentPageHeaderItem paymentPageHeaderItem) {
        super(paymentPageHeaderItem);
    }

    public PaymentPageHeader(String title, String subtitle, String imageUrl) {
        super(title, subtitle, imageUrl);
    }
}
