/*
 * Tracks which offer-unlock alert popups exist for a cart and builds popup content for freebie and
 * savings milestones. collectPopupsForOffers registers one OfferUnlockPopupData per distinct alert
 * id, through addPopupsForActions. isPopupShown reads that registry and treats unregistered ids as
 * shown, so collection must run before either builder, or both return null. buildFreebiePopup
 * reads the cart repository through a weak reference, while buildSavingsPopup fills in the saved
 * amount.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.SuccessActionData
import com.library.zomato.ordering.data.VoucherOffer
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.replacePlaceholders
import java.lang.ref.WeakReference

class OfferUnlockPopupHelper {
    var discountAmount: Double = 0.0
    /**
     * buildFreebiePopup returns null when this is unset or the repository has been collected.
     */
    var cartRepositoryRef: WeakReference<MenuCartRepo>? = null

    /**
     * Registry matched by popupId, case-sensitively; each entry's isAlertShown flag is what
     * isPopupShown reports.
     */
    val offerUnlockPopups = arrayListOf<OfferUnlockPopupData>()
    var popupIds = ArrayList<String>()

    /**
     * Category is checked before type. For example, a percentage offer whose BaseOfferData
     * category is "PRO" (any case) maps to "offer_unlock_pro". An unrecognised type gives an empty
     * string.
     */
    fun getUnlockPopupType(offer: Offer): String {
        return when {
            (offer.offerData as? BaseOfferData)?.offerCategory.equals("pro", true) -> "offer_unlock_pro"
            (offer.offerData as? BaseOfferData)?.offerCategory.equals("subscription", true) -> "offer_unlock_subscription"
            offer.type.equals("offer_type_percentage", true) -> "offer_unlock_percentage"
            offer.type.equals("offer_type_absolute", true) -> "offer_unlock_absolute"
            offer.type.equals("offer_type_flatrate", true) -> "offer_unlock_flat_rate"
            offer.type.equals("offer_type_bxgy", true) -> "offer_unlock_bxgy"
            offer.type.equals("offer_type_freebie", true) -> "offer_unlock_freebie"
            offer.type.equals("offer_type_generic", true) -> "offer_unlock_generic"
            else -> ""
        }
    }

    /**
     * Freebie offers register each step's actions before the offer-level ones, all as
     * "offer_unlock_freebie". Generic voucher steps register as "offer_unlock_generic", but their
     * offer-level actions use getUnlockPopupType, which may yield pro or subscription. A null
     * list, or offer data of the wrong class, registers nothing.
     */
    fun collectPopupsForOffers(offers: List<Offer>?) {
        offers?.let {
            for (offer in offers) {
                if (offer.type.equals("offer_type_freebie", ignoreCase = true)) {
                    (offer.offerData as? FreebieOffer)?.let { offerData ->
                        offerData.offerSteps?.forEach { freebieStep ->
                            addPopupsForActions(
                                offerData,
                                freebieStep.successData,
                                "offer_unlock_freebie"
                            )
                        }

                        addPopupsForActions(
                            offerData,
                            offerData.successData,
                            "offer_unlock_freebie"
                        )
                    }
                } else if (offer.type.equals("offer_type_generic", ignoreCase = true)) {
                    (offer.offerData as? VoucherOffer)?.let { offerData ->
                        offerData.getOfferSteps()?.filterNotNull()?.forEach { freebieStep ->
                            addPopupsForActions(
                                offerData,
                                freebieStep.successData,
                                "offer_unlock_generic"
                            )
                        }
                        val unlockPopup = getUnlockPopupType(offer)
                        addPopupsForActions(
                            offerData,
                            offerData.successData,
                            unlockPopup
                        )
                    }
                } else {
                    val unlockPopup = getUnlockPopupType(offer)
                    addPopupsForActions(
                        offer.offerData as? BaseOfferData,
                        (offer.offerData as? BaseOfferData)?.successData,
                        unlockPopup
                    )
                }
            }
        }
    }

    fun addPopupsForActions(
        offerData: BaseOfferData?,
        successData: List<SuccessActionData>?,
        unlockPopupType: String
    ) {
        // Actions without an AlertData id are skipped. An existing id is never replaced, so the
        // first registration keeps its offer id, type and priority (0 when absent). Step popups
        // registered first therefore win over offer-level ones that share the id.
        successData?.forEach { successActionData ->
            val alertId = (successActionData.data?.actionData as? AlertData)?.alertId

            if (alertId != null) {
                val existingPopupData =
                    offerUnlockPopups.find { it.popupId.equals(alertId, false) }

                if (existingPopupData == null) {
                    offerUnlockPopups.add(
                        OfferUnlockPopupData(
                            offerData?.id,
                            alertId,
                            offerData?.priority ?: 0,
                            unlockPopupType
                        )
                    )
                }
            }
        }
    }

    fun buildFreebiePopup(
        cart: HashMap<String, ArrayList<OrderItem>>,
        freebieOffer: FreebieOffer?,
        currentAmount: Double
    ): CustomAlertPopupData? {
        val cartRepo = cartRepositoryRef?.get() ?: return null

        // The step is chosen from the current amount and the first freebie item among the
        // repository's selected items, not from the cart map passed in.
        val applicableStep = cartRepo.selectedItems.let { items ->
            val freebieItem =
                MenuCartHelper.getFreebieCartItems(items).getOrNull(0)?.getOrNull(0)

            MenuCartHelper.findApplicableFreebieStep(
                currentAmount,
                freebieOffer,
                freebieItem
            )
        }

        val minOrder = applicableStep?.minOrder?.toDouble() ?: 0.0

        // With no step or no minOrder the threshold is 0, so this check passes.
        if (currentAmount < minOrder) {
            return null
        }

        // The step's first alert is preferred, with the offer-level first alert as fallback.
        val alertData =
            applicableStep?.successData?.firstOrNull()?.data?.actionData as? AlertData
                ?: freebieOffer?.successData?.firstOrNull()?.data?.actionData as? AlertData

        if (alertData == null || isPopupShown(alertData.alertId)) {
            return null
        }

        val placeholders = HashMap<String, String>()
        val freebieItems = MenuCartHelper.getFreebieCartItems(cart)
        // Sums free quantity times unit cost over all freebie cart items, then truncates: 2 free
        // at 49.5 gives "99".
        val offerDiscountAmount = freebieItems
            .flatMap { it }
            .sumOf { item ->
                val offer = item.offerData as? FreebieOffer
                offer?.let { it.addedFreeItemQuantity * item.unit_cost } ?: 0.0
            }.toInt().toString()

        val nextFreebieStep =
            applicableStep?.let { MenuCartUIHelper.getNextFreebieStep(freebieOffer, it) }

        // Remaining amount to the next step, truncated: a next minOrder of 499 with 350.5 in the
        // cart gives "148". Without a next step the placeholder stays unset.
        nextFreebieStep?.apply {
            val nextStepMinOrder =
                nextFreebieStep.minOrder?.toDouble() ?: 0.0
            placeholders["step_order_amount"] =
                (nextStepMinOrder - currentAmount).toInt().toString()
        }

        val selectedFreebieItem = cartRepo.freebieAvailedByUser
        placeholders["item_name"] = selectedFreebieItem?.name ?: ""
        placeholders["offer_discount_amount"] = offerDiscountAmount

        val customPopupData = CustomAlertPopupData()
        customPopupData.apply {
            // apply rewrites the text on the alert's own TextData, so alertData.title itself is
            // changed.
            title = alertData.title?.apply {
                text = replacePlaceholders(text, placeholders)
            }
            subtitle = alertData.message
            subtitle2 = alertData.subtitle2?.apply {
                text = replacePlaceholders(text, placeholders)
            }
            actionButton = alertData.positiveAction
            imageData = alertData.image
            alertData.autoDismissData?.timeInSeconds?.let { timeInSeconds ->
                autoDismissTime = timeInSeconds.toInt()
            }
            overlayConfettiAnimation = alertData.overlayAnimation
            showingPopupId = alertData.alertId
            popupPriority = freebieOffer?.priority
            offerUnlockPopupType = "offer_unlock_freebie"
        }

        return customPopupData
    }

    fun buildSavingsPopup(
        baseOfferData: BaseOfferData?,
        alertId: String?,
        savingType: String?,
        savedAmount: Double
    ): CustomAlertPopupData? {

        // Takes the first action of the requested type whose alert id matches and whose popup is
        // registered and not yet shown. A null alertId counts as shown, so the method returns
        // null.
        val successDataList = baseOfferData?.successData ?: return null

        val successData = successDataList
            .filter { successData ->
                successData.type == savingType &&
                        (successData.data?.actionData as? AlertData)?.alertId == alertId &&
                        !isPopupShown(alertId)
            }
            .firstOrNull()

        val alertData = successData?.data?.actionData as? AlertData
            ?: return null

        // The entry matched by the offer's defaultPopupId is marked shown; if no entry has that
        // id, nothing is marked.
        val offerPopup = offerUnlockPopups.find { offerPopup ->
            offerPopup.popupId.equals(baseOfferData.defaultPopupId, false)
        }
        offerPopup?.apply { isAlertShown = true }


        val customPopupData = CustomAlertPopupData()

        customPopupData.apply {
            // A new TextData leaves the alert's title unchanged; the saved amount is truncated, so
            // 120.75 becomes "120".
            title = TextData(
                replacePlaceholders(
                    alertData.title?.text,
                    hashMapOf("saved_amount" to savedAmount.toInt().toString())
                ),
                alertData.title?.color,
                alertData.title?.font
            )

            subtitle = alertData.message
            subtitle2 = alertData.subtitle2
            header = alertData.header
            imageData = alertData.image
            actionButton = alertData.positiveAction

            alertData.autoDismissData?.timeInSeconds?.let { timeInSeconds ->
                autoDismissTime = timeInSeconds.toInt()
            }

            overlayConfettiAnimation = alertData.overlayAnimation
            showingPopupId = alertData.alertId
            popupPriority = baseOfferData.priority
            offerUnlockPopupType = "offer_unlock_pro"

            // With a threshold of 100 and 60 saved, var3 is the PercentageOffer value (empty for
            // other offer kinds); with 150 saved it is "150.0". A null threshold always takes the
            // first branch.
            if (savingType == "threshold_savings") {
                val offerValue = if ((baseOfferData.thresholdSavings
                        ?: Double.MAX_VALUE) > savedAmount
                ) {
                    ((baseOfferData as? PercentageOffer)?.value ?: "").toString()
                } else {
                    savedAmount.toString()
                }
                trackingHashMap = hashMapOf("var3" to offerValue)
            }

            extractAndSaveBaseTrackingData(alertData)
        }

        return customPopupData
    }

    /**
     * Null or unregistered ids count as shown, so popups are only built for registered alerts not
     * yet flagged.
     */
    fun isPopupShown(alertId: String?): Boolean {
        alertId ?: return true

        return offerUnlockPopups.find { it.popupId.equals(alertId, false) }?.isAlertShown ?: true
    }

    companion object {
        /**
         * For example, "42" becomes "42offer_popup_impression".
         */
        fun buildImpressionKey(resId: String) = resId + "offer_popup_impression"
    }
}
