package com.calvizo.calvizoCommonsKit.base.tracking.constants

/**
 * Names of the analytics events this module sends (the "event_name" of each event).
 */
enum class AnalyticsEvent(val event: String) {
    CouponApplied("Coupon Applied"),
    CouponDenied("Coupon Denied"),
    CouponEntered("Coupon Entered"),
    OrderStatusClicked("Order Status Clicked"),
    ProductViewed("Product Viewed");

    companion object {
        const val PrintFAQClicked = "Print FAQ Clicked"
        const val PrintFileUpload = "Print File Upload"
        const val UploadFileClicked = "Upload File Clicked"
    }
}
