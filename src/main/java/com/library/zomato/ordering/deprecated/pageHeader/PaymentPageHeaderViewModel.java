package com.library.zomato.ordering.deprecated.pageHeader;

/**
 * The payment page header's view model under the name some screens use; it is a PaymentPageHeader.
 */
public final class PaymentPageHeaderViewModel extends PaymentPageHeader {
    public PaymentPageHeaderViewModel(PaymentPageHeaderItem paymentPageHeaderItem) {
        super(paymentPageHeaderItem);
    }
}
