/*
 * Reacts to each cart result by first acting on the cart state (running validation, storing the
 * cart id, opening order tracking, or saving item details and posting SUCCESS), then redrawing the
 * bottom area of the cart screen from the same response. From the response objects it picks the
 * address widget and any information rule set, chooses a strip rule from the bill's total cost,
 * and sets the header shadow, information strip, address strip and recycler view bottom padding to
 * match. The fragment's product ids are cleared after every result, which lets the empty-items
 * observer finish the activity once the list empties.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.location.Location
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.viewholders.ClickActionListener
import com.application.zomato.gold.newgold.cart.views.ClickDispatcher
import com.calvizo.calvizoCommonsKit.base.gms.ViewUtils2
import com.calvizo.calvizoCommonsKit.common.models.CartAddressStripConfigData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InformationRuleSet
import com.calvizo.calvizoCommonsKit.utils.address.LocationProvider
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.google.gson.Gson
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ActionEvent
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper
import com.daldelia.quickdelivery.common.helpers.InformationStripRules
import com.daldelia.quickdelivery.common.helpers.hideInformationStrip
import com.daldelia.quickdelivery.common.helpers.hideInformationStripWithAnalytics
import com.daldelia.quickdelivery.ui.screens.cart.models.CartResult
import com.daldelia.quickdelivery.ui.screens.cart.models.CartState
import com.daldelia.quickdelivery.ui.screens.cart.models.CartStatus
import com.daldelia.quickdelivery.ui.widgets.BType115Data
import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setViewWidth
import java.util.Locale

/**
 * Holds the fragment whose binding, view model and cart model every step below reads or writes;
 * the observed value must be a CartResult or the cast in onChanged throws.
 */
class CartResultObserver<T>(
    val cartFragment: CartFragment
) : Observer<T> {
    override fun onChanged(cartResult: T) {
        // handle cart state
        with(cartFragment) {
            val cartResponse = (cartResult as CartResult).cartResponse
            when (cartResponse.cartState) {
                // In the checkout_ready state a validation result goes to handleCartValidation,
                // while any other result only records the cart id; neither path updates the item
                // database or posts a status.
                CartState.checkout_ready -> {
                    if (cartResult.isValidation) {
                        handleCartValidation()
                    } else {
                        CartFragment.setCartId(cartResponse.cartId)
                    }
                }
                CartState.checkout_done -> {
                    if (!cartResponse.cartId.isNullOrEmpty()) {
                        with(cartResponse.cartId!!.toInt()) {
                            val orderCompletedRoute =
                                "shop://track-order?cart_id=${this}"
                            onOrderCompleted(orderCompletedRoute)
                        }
                    }
                }
                else -> {
                    // Every other state stores the returned items against the merchant id in the
                    // cart database, shows the optional toast, records the cart id and marks the
                    // cart status SUCCESS.
                    with(cartResponse) {
                        val widgetModels = this.cartData?.getItems()
                        QuickDeliveryLib.cartDBManager.updateItemDetailsInCart(
                            this.cartData?.getMerchantDetails()?.getId(),
                            widgetModels
                        )
                        if (toastText != null) {
                            val toast = Toast.makeText(requireContext(), toastText, Toast.LENGTH_SHORT)
                            toast.show()
                        }
                        CartFragment.setCartId(cartId)
                        viewModel.postCartStatusLD(CartStatus.SUCCESS)
                    }
                }
            }

            // The strip data from cartData is only a default: an InformationRuleSet among the
            // response objects replaces it, and when several address or rule set objects exist the
            // last one in the list wins. This section runs for every cart state, including
            // checkout_done.
            var informationStripData: BaseWidgetData? = cartResponse.cartData?.getInformationStripData()
            var addressData: BType115Data? = null
            var addressMeta: BType115Meta? = null
            for (i in cartResponse.objects) {
                val data = i.data
                if (data is BType115Data) {
                    addressData = data
                    addressMeta = i.meta as BType115Meta?
                } else if (data is InformationRuleSet) {
                    informationStripData = data
                }
            }

            // fetch cost
            val totalCost = cartResponse.cartData?.getBillDetails()?.getTotalCost()

            // get strip by rule
            val informationRuleSet = informationStripData as InformationRuleSet?
            val ruleSet = InformationStripRules.findRuleSetForMovement(
                totalCost,
                informationRuleSet
            )

            // A null ruleSet means no information strip will be shown, so the address header keeps
            // its shadow and shadowed background; when a strip is shown the shadow is hidden and
            // the plain rounded background is used.
            val headerLayout = binding.cartAddressStrip
            // set related strips
            if (ruleSet == null) {
                headerLayout.shadow.isVisible = true
                headerLayout.background.background =
                    ResourceHelper.getDrawable(R.drawable.qd_rounded_top_corners_shadow)
            } else {
                headerLayout.shadow.isVisible = false
                headerLayout.background.background =
                    ResourceHelper.getDrawable(R.drawable.qd_rounded_top_corners)
            }
            // stripView is non-null only when a rule matched: the layout is passed to
            // hideInformationStripWithAnalytics with the rule's title, the rule's ruleState is set
            // to 1 if it has animation data and -1 otherwise, and the strip is bound to it. With
            // no rule the layout goes to hideInformationStrip without analytics.
            val stripView =
                ruleSet?.let {
                    val stripView = binding.informationStripLayout
                    hideInformationStripWithAnalytics(null, stripView, hashMapOf("title" to it.title?.text))
                    it.ruleState = if (it.animationData != null) 1 else -1
                    stripView.informationStrip.bind(it)
                    return@let stripView
                }
            if (stripView == null) {
                hideInformationStrip(null, binding.informationStripLayout)
            }

            // The address strip is shown only when the sub-heading has text. Otherwise the strip is
            // hidden; its container is one of the bottom views that the checkout state shows.
            if (addressData?.subHeading?.text != null) {
                binding.cartAddressStrip.root.visibility = View.VISIBLE
                val imageView = binding.cartAddressStrip.selectedAddressIcon
                imageView.visibility = View.VISIBLE
                // The heading is lowercased with Locale.ROOT before being matched against the
                // home, office and gift strings.
                val heading = addressData.heading?.text?.lowercase(Locale.ROOT)

                // The first matching branch wins: the ZOMATO host type always gets the generic
                // location icon whatever the heading, then home, office and gift are tested in
                // that order, and any other heading, including a null one, gets the other pin.
                val drawable = when {
                    HostAppState.getHostAppType() == HostAppType.ZOMATO -> {
                        R.drawable.qd_location_icon
                    }

                    heading?.contains(ResourceHelper.getString(R.string.qd_home)) == true -> {
                        R.drawable.qd_home_location_pin
                    }

                    heading?.contains(ResourceHelper.getString(R.string.qd_office)) == true -> {
                        R.drawable.qd_office_location_pin
                    }

                    heading?.contains(ResourceHelper.getString(R.string.qd_gift)) == true -> {
                        R.drawable.qd_gift_icon
                    }

                    else -> {
                        R.drawable.qd_other_location_pin
                    }
                }

                imageView.setImageDrawable(ResourceHelper.getDrawable(drawable))
                // Icon width and height follow the same host check: on ZOMATO the icon is dimen_20
                // wide by dimen_24 high, elsewhere it is a size_28 square.
                imageView.setViewWidth(
                    ResourceHelper.getDimensionPixelSize(
                        if (HostAppState.getHostAppType() == HostAppType.ZOMATO) {
                            R.dimen.dimen_20
                        } else {
                            R.dimen.size_28
                        }
                    )
                )
                val height =
                    ResourceHelper.getDimensionPixelSize(
                        if (HostAppState.getHostAppType() == HostAppType.ZOMATO) {
                            R.dimen.dimen_24
                        } else {
                            R.dimen.size_28
                        }
                    )
                ViewUtils2.setViewHeight(height, imageView)

                val title = binding.cartAddressStrip.title
                title.isVisible = true
                title.bindTextDataWithDefaults(
                    ZTextData.create(43, addressData.heading)
                )
                val description = binding.cartAddressStrip.subtitle
                description.isVisible = true
                description.bindTextDataWithDefaults(
                    ZTextData.create(22, addressData.subHeading, textColorRes = R.color.sushi_grey_800)
                )
                // The subtitle and the button get separate listeners, with 20 and 19 as their
                // second argument and the same address meta, which may be null.
                description.setOnClickListener(
                    ClickActionListener(
                        cartFragment,
                        20,
                        addressMeta
                    )
                )

                val buttonView = binding.cartAddressStrip.button
                buttonView.visibility = View.VISIBLE
                buttonView.setButtonData(
                    ButtonData().apply {
                        this.text = addressData.addressCtaText
                        size = "medium"
                    }
                )
                buttonView.setOnClickListener(
                    ClickDispatcher(
                        cartFragment,
                        19,
                        addressMeta
                    )
                )

                // For a gift address the distance line is always hidden; otherwise it depends on
                // remote config and on how far apart the two locations are.
                if (addressMeta?.giftDetails != null) {
                    binding.cartAddressStrip.distanceInfo.visibility = View.GONE
                } else {
                    val highestDistanceTextView = binding.cartAddressStrip.distanceInfo
                    val configDataStr =
                        AppConfigHelper.getRemoteConfig().config.getString("cart_address_strip_config_data")
                    // A config string that Gson cannot parse falls back to a default
                    // CartAddressStripConfigData instead of failing the whole result.
                    val configData: CartAddressStripConfigData =
                        try {
                            Gson().fromJson(configDataStr, CartAddressStripConfigData::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CartAddressStripConfigData()
                        }

                    // Distance is measured in metres from the view model's current location to
                    // LocationProvider's location, and a null current location gives no text. Up
                    // to 300 m gives no text; above 1000 m it is shown in whole kilometres and in
                    // between in whole metres, so 450 m gives "450 m" and 1800 m gives 1.8,
                    // rounded to "2 km".
                    val highestDistance =
                        viewModel.currentLocation?.let {
                            val results = FloatArray(1)
                            Location.distanceBetween(
                                it.latitude,
                                it.longitude,
                                LocationProvider.getLocation().latitude,
                                LocationProvider.getLocation().longitude,
                                results
                            )

                            val distance = results[0]
                            val distanceThreshold = 300f
                            if (distance > distanceThreshold) {
                                if (distance > 1000) {
                                    String.format("%.0f km", distance * 0.001)
                                } else {
                                    String.format("%.0f" + " m", distance)
                                }
                            } else null
                        }

                    // The line is shown only when the config enables it and a distance string
                    // exists; that string fills distanceMessageFormat, so the format must accept
                    // one string argument.
                    if (configData.showDistanceMessageFormat && !highestDistance.isNullOrBlank()) {
                        highestDistanceTextView.bindTextDataWithDefaults(
                            ZTextData.create(
                                20,
                                TextData(
                                    String.format(
                                        configData.distanceMessageFormat,
                                        highestDistance
                                    ),
                                    maxLines = 1
                                ),
                                textColorRes = R.color.sushi_blue_500
                            )
                        )
                        highestDistanceTextView.visibility = View.VISIBLE
                    } else {
                        highestDistanceTextView.visibility = View.GONE
                    }
                }

                // analytics events
                val entrySource = if (addressMeta?.giftDetails != null) {
                    "gifting"
                } else {
                    "address"
                }
                // An AddressWidgetShown event is tracked every time the address strip is drawn,
                // with "gifting" or "address" as the entry source; a tracking exception is logged
                // through the analytics delegate and does not stop the rest of this method.
                val eventMap = hashMapOf<String, Any>(
                    "event_name" to AnalyticsEvent.AddressWidgetShown.event,
                    "entry_source_name" to entrySource
                )
                try {
                    val eventName = eventMap["event_name"]
                    if (eventName != null) {
                        AnalyticsManager.track(ActionEvent(eventName as String, eventMap))
                    }
                } catch (e: Exception) {
                    CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
                }
            } else {
                binding.cartAddressStrip.root.visibility = View.GONE
            }

            // set recycler view padding
            val bottomPadding =
                (if (addressData != null) ResourceHelper.getDimension(R.dimen.size_50).toInt() else 0) +
                    (if (ruleSet != null) ResourceHelper.getDimension(R.dimen.size_30).toInt() else 0)
            // Bottom padding adds size_50 whenever an address widget was found, even if its strip
            // was hidden for lack of a sub-heading, plus size_30 when an information strip rule
            // matched; with neither it is 0.
            binding.cartRv2.setPadding(
                0,
                0,
                0,
                bottomPadding
            )

            // reset product ids
            cartModel?.productIds = null
        }
    }
}
