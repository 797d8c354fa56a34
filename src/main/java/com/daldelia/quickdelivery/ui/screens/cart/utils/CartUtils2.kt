/*
 * Builds the pay strip state for the cart's checkout button and reports analytics events,
 * including events for cart widgets that are expected but missing. buildCheckoutModel copies the
 * previous PayStripInformation, sets the payment instrument and the button's payable amount, then
 * picks a CheckoutState from login, address, shipment and payment checks. checkExpectedWidgets
 * scans the widget list once and sends each missing-widget report through trackEvent, which wraps
 * the properties in an ActionEvent for AnalyticsManager.
 */
package com.daldelia.quickdelivery.ui.screens.cart.utils

import com.application.zomato.R
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ActionEvent
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.daldelia.quickdelivery.ui.screens.cart.models.CartResponse
import com.daldelia.quickdelivery.ui.screens.cart.models.CheckoutState
import com.daldelia.quickdelivery.ui.screens.cart.models.PayStripInformation
import com.daldelia.quickdelivery.ui.widgets.BType115Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.commons.model.PaymentInstrumentData

object CartUtils2 {

    fun buildCheckoutModel(
        oldCheckoutInfo: PayStripInformation?,
        updatedPaymentInstrument: PaymentInstrumentData?,
        clonedCartResponse: CartResponse?,
        isPaymentTriggered: Boolean = false
    ): PayStripInformation {

        // Builds a new PayStripInformation from the old one's three fields, so the assignments
        // below change this object and not oldCheckoutInfo; with no old info it starts from
        // CHECKOUT_DISABLED, which the state picked below replaces.
        val newCheckoutInfo =
            oldCheckoutInfo?.run {
                PayStripInformation(
                    checkoutState = checkoutState,
                    defaultPaymentInformation = defaultPaymentInformation,
                    checkoutButtonInformation = checkoutButtonInformation
                )
            } ?: PayStripInformation(CheckoutState.CHECKOUT_DISABLED)

        // update payment information
        newCheckoutInfo.defaultPaymentInformation = updatedPaymentInstrument

        // update checkout button with the payable amount
        clonedCartResponse
            ?.cartData
            ?.getBillDetails()
            ?.getPayableAmount()
            ?.toFloat()
            ?.let {
                // Runs only when every link from the cart response to the payable amount is
                // non-null; otherwise the button keeps whatever was copied from oldCheckoutInfo.
                val formattedAmount = "\u20b9${PaymentRequestUtils.formatAmount(it)}"
                val buttonTextPrefix = ResourceHelper.getString(R.string.qd_total_text)
                val buttonTextSuffix = ResourceHelper.getString(R.string.qd_place_order_text)
                newCheckoutInfo.checkoutButtonInformation =
                    GenericCartButton.CheckoutData(formattedAmount, buttonTextPrefix, buttonTextSuffix)
            }

        val isUserLoggedIn = ChatDataMapper.calvizoCommonsKitCallback.isUserLoggedIn() ?: false
        val updatedCheckoutState =
            clonedCartResponse?.cartData?.run {
                // Branches are checked in order and the first match wins, so a logged-out user
                // with no address gets LOGIN, not SELECT_ADDRESS; a null login answer counts as
                // logged out, and a null cart response or cartData gives DISABLED.
                when {
                    !isUserLoggedIn -> CheckoutState.LOGIN
                    // user has opted for gift delivery but hasn't filled up details
                    getGiftDetails() != null && getAddress() == null -> CheckoutState.COMPLETE_GIFTING_DETAILS
                    getAddress() == null -> CheckoutState.SELECT_ADDRESS
                    // Only the first shipment's serviceability is checked, and a null shipment
                    // list passes both shipment checks.
                    getShipments()?.getOrNull(0)?.serviceabilityStatus?.isCheckoutDisabled == true -> CheckoutState.CHECKOUT_DISABLED
                    getShipments()?.isEmpty() == true -> CheckoutState.DISABLED
                    // A payment in progress shows the shimmer before any instrument is checked; a
                    // missing instrument and one whose status is the string "0" both give
                    // NO_PAYMENT_OPTION.
                    isPaymentTriggered -> CheckoutState.LOADING_SHIMMER
                    newCheckoutInfo.defaultPaymentInformation?.paymentInstrument == null -> CheckoutState.NO_PAYMENT_OPTION
                    newCheckoutInfo.defaultPaymentInformation?.paymentInstrument?.status == "0" -> CheckoutState.NO_PAYMENT_OPTION
                    else -> CheckoutState.PROCEED_TO_CHECKOUT
                }
            } ?: CheckoutState.DISABLED
        newCheckoutInfo.checkoutState = updatedCheckoutState

        return newCheckoutInfo
    }

    /**
     * Helper function for tracking analytics
     */
    fun trackEvent(
        eventName: String,
        customProperties: Map<String, Any?> = mapOf()
    ) {
        // The event name goes in first and customProperties after, so a custom "event_name" key
        // replaces it: a null value there skips tracking, and a non-String value fails the cast
        // below and reaches the exception logger instead.
        val properties: MutableMap<String, Any?> = HashMap()

        // add event name
        properties["event_name"] = eventName

        // add custom event params
        properties.putAll(customProperties)

        // track event
        try {
            val name = properties["event_name"] as String?
            if (name != null) {
                ActionEvent(
                    name,
                    properties
                ).let { AnalyticsManager.track(it) }
            }
        } catch (e: Exception) {
            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
        }
    }

    /**
     * Tracks widget types that are expected in the list but missing from it.
     */
    fun checkExpectedWidgets(widgetsList: List<WidgetModel<*>>) {
        // Each flag starts true and is cleared when a widget of that type is seen; all other types
        // are ignored, and an empty list leaves every flag true.
        var bType118Absent = true
        var bType123Absent = true
        var bType115Absent = true
        var bType168Absent = true
        var bType114Absent = true

        var bType115Data: BType115Data? = null

        for (widget in widgetsList) {
            when (widget.type) {
                118 -> bType118Absent = false
                123 -> bType123Absent = false
                115 -> {
                    if (widget.data is BType115Data) {
                        // With several type-115 widgets the last one carrying BType115Data
                        // supplies the data; a 115 widget with other data still clears the flag
                        // but leaves the data unchanged.
                        bType115Data = widget.data as BType115Data?
                    }
                    bType115Absent = false
                }

                168 -> bType168Absent = false
                114 -> bType114Absent = false
            }
        }

        // Types 118, 115 and 114 are reported only when a type-123 widget is present, while 168 is
        // reported whenever it is missing: a list holding only a 123 widget sends four events, an
        // empty list just the 168 one.
        if (bType118Absent && !bType123Absent) {
            trackEvent(
                AnalyticsEvent.ExpectedWidgetAbsent.event,
                mapOf("widget_type" to 118)
            )
        }

        // a 115 widget counts as present only when it carries a subheading text
        if ((bType115Absent || bType115Data?.subHeading?.text == null) && !bType123Absent) {
            trackEvent(
                AnalyticsEvent.ExpectedWidgetAbsent.event,
                mapOf("widget_type" to 115)
            )
        }

        if (bType168Absent) {
            trackEvent(
                AnalyticsEvent.ExpectedWidgetAbsent.event,
                mapOf("widget_type" to 168)
            )
        }

        if (bType114Absent && !bType123Absent) {
            trackEvent(
                AnalyticsEvent.ExpectedWidgetAbsent.event,
                mapOf("widget_type" to 114)
            )
        }
    }
}
