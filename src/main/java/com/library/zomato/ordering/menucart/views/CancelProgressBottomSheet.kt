/*
 * Shows a bottom sheet that cannot be cancelled and animates a progress bar from INITIAL_VALUE to
 * full over durationSeconds. When the animation ends, and unless dismissed has been set, it runs
 * onConfirm if the network is connected or onNoNetwork if not, then closes itself. Callers fill
 * the public fields before calling show, because show reads each of them once at that point. When
 * a shared-preference flag is on, show also fills the address, payment and promo rows. The labels
 * of the rows it shows are collected in analyticsBuilder and sent with a "visible" tracking event.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.application.zomato.R
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.PromoCodeData
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatcher
import com.library.zomato.ordering.menucart.tracking.TrackingCallback
import com.library.zomato.ordering.menucart.utils.VersionedStrings
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.baseClasses.BaseBottomSheetDialog
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.lib.utils.ProgressAnimation

class CancelProgressBottomSheet(context: Context) : BaseBottomSheetDialog(context) {

    // The content view has to be set before the views below are looked up
    init {
        setContentView(R.layout.cart_bottom_sheet_layout)
    }

    /**
     * Property initializers run in declaration order after the first init block, so every lookup
     * here sees the inflated layout. Each view is nullable, so an id missing from the layout only
     * skips its updates.
     */
    val progressBar: ProgressBar? = findViewById(R.id.cancel_progress_view)
    val payAmountView: TextView? = findViewById(R.id.pay_amount_text)

    val deliveringToView: TextView? = findViewById(R.id.delivering_to)
    val paymentImageView: AppCompatImageView? = findViewById(R.id.payment_image)
    val paymentSubtitleView: TextView? = findViewById(R.id.payment_subtitle)
    val promoCodeView: TextView? = findViewById(R.id.promo_code)
    val promoAppliedLabelView: TextView? = findViewById(R.id.promo_applied_label)
    val promoDescriptionView: TextView? = findViewById(R.id.promo_code_description)
    val sendingOrderView: TextView? = findViewById(R.id.sending_order_tv)

    var onConfirm: (() -> Unit)? = null
    var onNoNetwork: (() -> Unit)? = null

    var addressResult: AddressResultModel? = null
    var paymentSubtitleText: String? = null
    var promoData: PromoCodeData? = null
    /**
     * Only an exact true picks the gold promo branch in show. Both null and false fall through to
     * the other promo checks.
     */
    var goldPromoApplied: Boolean? = false
    var promoDisplayMode: String? = null
    /**
     * Collects comma-separated labels for the rows shown. A trailing ", " is trimmed before
     * tracking.
     */
    var analyticsBuilder: StringBuilder = StringBuilder()
    var promoCodeText: String? = null
    var tracker: TrackingCallback? = null
    /**
     * Read only when the animation ends. If true, that handler skips both callbacks and the
     * dismiss call. Nothing in this class sets it.
     */
    var dismissed = false

    /**
     * Multiplied by 1000 to give the animation length in milliseconds, so 5 becomes 5000 ms. Set
     * it before show.
     */
    var durationSeconds = -1

    var payAmountText: String = ""

    /**
     * If null or blank, the sending-order view is hidden in show.
     */
    var sendingOrderText: String? = context.getString(R.string.sending_your_order)

    init {
        findViewById<ZButton>(R.id.cancel_progress_cancel_button)?.apply {
            setButtonDimension(2)
            val spacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            setPadding(spacing, spacing, spacing, spacing)
            setCornerRadius(spacing)
            // Clicks on the cancel button go to a ClickDispatcher built from this sheet and the
            // value 12.
            setOnClickListener(ClickDispatcher(this@CancelProgressBottomSheet, 12))
        }

        // Default label picked by VersionedStrings from two string resources. The gold branch in
        // show replaces it.
        promoAppliedLabelView?.text = VersionedStrings.getVersionedString(R.string.enter_promo, R.string.enter_coupon)

        // Back presses and outside touches do not close the sheet, so it ends through the
        // animation handler or through a direct dismiss.
        setCancelable(false)
    }

    override fun show() {
        super.show()
        val progressAnimation = ProgressAnimation(progressBar, INITIAL_VALUE.toFloat(), 1f)
        progressAnimation.duration = (durationSeconds * 1000).toLong()
        progressAnimation.interpolator = AccelerateDecelerateInterpolator()
        progressAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            // Network state is checked when the countdown finishes, not when it starts, so the
            // choice of callback reflects the connection at confirm time.
            override fun onAnimationEnd(animation: Animation) {
                if (dismissed) {
                    return
                }

                if (NetworkUtils.isNetworkConnected(context)) {
                    onConfirm?.invoke()
                } else {
                    onNoNetwork?.invoke()
                }

                dismiss()
            }
        })

        payAmountView?.text = payAmountText

        // When the flag is false or absent, none of the address, payment or promo rows are touched
        // and they keep their layout defaults.
        val shouldShowAdditionalInfo = SharedPrefs.getBoolean("show_expanded_cancellation", false)

        if (shouldShowAdditionalInfo) {

            // Check if address is available
            if (addressResult?.userAddress != null && !TextUtils.isEmpty(addressResult?.userAddress?.addressText)) {
                deliveringToView?.visibility = View.VISIBLE
                findViewById<View>(R.id.delivering_to_label)?.visibility = View.VISIBLE

                deliveringToView?.let {
                    // A non-empty place name wins, and the delivery subzone name is the fallback.
                    val deliverySubzoneName = if (TextUtils.isEmpty(addressResult?.userAddress?.place?.placeName)) {
                        addressResult?.userAddress?.deliverySubzoneName
                    } else {
                        addressResult?.userAddress?.place?.placeName
                    }

                    // With alias "Home", addressText "12 Main St" and subzone "Indiranagar", this
                    // gives "Home (12 Main St, Indiranagar)". With an empty subzone it gives "Home
                    // (12 Main St)". With no alias it gives " Indiranagar".
                    it.text = if (!TextUtils.isEmpty(addressResult?.userAddress?.alias) && !TextUtils.isEmpty(addressResult?.userAddress?.addressText)) {
                        "${addressResult?.userAddress?.alias} (${addressResult?.userAddress?.addressText}${if (deliverySubzoneName.isNullOrEmpty()) "" else ", $deliverySubzoneName"})"

                    } else if (!TextUtils.isEmpty(addressResult?.userAddress?.alias)) {
                        "${addressResult?.userAddress?.alias} ($deliverySubzoneName)"
                    } else {
                        " ${deliverySubzoneName.orEmpty()}"
                    }
                }
                findViewById<View>(R.id.separator)?.visibility = View.VISIBLE
                // The trailing ", " leaves room for a promo label appended after it.
                analyticsBuilder.append("address, ")
            } else {
                deliveringToView?.visibility = View.GONE
                findViewById<View>(R.id.delivering_to_label)?.visibility = View.GONE
                findViewById<View>(R.id.separator)?.visibility = View.GONE
            }

            // Check if payment subtitle exists
            if (!TextUtils.isEmpty(paymentSubtitleText)) {
                findViewById<View>(R.id.payment_container)?.visibility = View.VISIBLE
                paymentImageView?.visibility = View.GONE
                paymentSubtitleView?.text = paymentSubtitleText

                // Margins are zeroed because the payment image beside the subtitle is hidden.
                paymentSubtitleView?.setMarginsIfChanged(0, 0, 0, 0)
            } else {
                findViewById<View>(R.id.payment_container)?.visibility = View.GONE
            }

            // Check if gold promo code is applied
            if (goldPromoApplied == true) {
                findViewById<View>(R.id.promo_container)?.visibility = View.VISIBLE

                promoAppliedLabelView?.text = ResourceHelper.getString(R.string.benefit_applied)
                promoCodeView?.text = promoCodeText
                promoCodeView?.isAllCaps = true
                promoDescriptionView?.text = ""
                promoCodeView?.let { ViewUtils.setTextBubbleBackground(ResourceHelper.getDimensionPixelOffset(R.dimen.twodp).toFloat(), ResourceHelper.getColor(R.color.sushi_yellow_100), ResourceHelper.getColor(R.color.sushi_yellow_400), it) }
                analyticsBuilder.append("gold promo")
            } else if (promoData?.state != null && promoData?.state.equals("applied") && promoData?.title != null && !TextUtils.isEmpty(promoData?.code)) {

                // Code applied
                findViewById<View>(R.id.promo_container)?.visibility = View.VISIBLE
                // This branch needs state "applied", a non-null title and a non-empty code. It
                // uses a red bubble, where the gold branch uses yellow.
                promoCodeView?.text = promoData?.code
                promoDescriptionView?.text = promoData?.subtitle?.text
                promoCodeView?.let { ViewUtils.setTextBubbleBackground(ResourceHelper.getDimensionPixelOffset(R.dimen.twodp).toFloat(), ResourceHelper.getColor(R.color.sushi_red_100), ResourceHelper.getColor(R.color.sushi_red_400), it) }
                analyticsBuilder.append("promo")
            } else if (promoDisplayMode != null && promoDisplayMode.equals("showpromo") && (promoData?.state != null || promoData?.applyPopupObj != null)) {

                // No code applied
                findViewById<View>(R.id.promo_container)?.visibility = View.VISIBLE
                // This branch needs promoDisplayMode "showpromo" plus either a promo state or an
                // applyPopupObj. The code chip is hidden and only the description text shows.
                promoCodeView?.visibility = View.GONE
                promoDescriptionView?.text = VersionedStrings.getVersionedString(R.string.no_promo_applied, R.string.no_coupon_applied)
                analyticsBuilder.append("no promo")
            } else {
                findViewById<View>(R.id.promo_container)?.visibility = View.GONE
            }
        }

        //Set Sending order view text
        sendingOrderView?.text = sendingOrderText
        sendingOrderView?.run { visibility = if (sendingOrderText.isNullOrBlank()) View.GONE else View.VISIBLE }

        // The bar is reset so the visible start matches the animation's start value.
        progressBar?.progress = INITIAL_VALUE

        // The animation is posted to the bar's message queue and starts 30 ms after show has
        // returned.
        progressBar?.postDelayed({ progressBar?.startAnimation(progressAnimation) }, 30)

        // "address, " becomes "address", "address, promo" is left unchanged, and an empty builder
        // stays empty.
        val analyticsMetaData = if (analyticsBuilder.toString().endsWith(", ") && analyticsBuilder.toString().length >= 2) {
            analyticsBuilder.toString().substring(0, analyticsBuilder.length - 2)
        } else {
            analyticsBuilder.toString()
        }

        // Track event
        AnalyticsTracker.trackEvent(
            "MakeOrderCancelDialog",
            "visible",
            analyticsMetaData
        )
    }

    companion object {
        /**
         * Used both to reset the bar's progress and as the animation's start value.
         */
        const val INITIAL_VALUE = 0
    }
}
