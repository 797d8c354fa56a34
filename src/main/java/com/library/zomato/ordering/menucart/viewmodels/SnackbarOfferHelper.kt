/*
 * Builds the offer snackbar shown in the menu and cart from the offer data and totals in the
 * shared cart model. getOfferSnackbarData walks every SnackbarStates in repo.offerSnackBarData and
 * calls getOfferSnackbar with each offer id. getOfferSnackbar finds that offer and hands it to a
 * builder for its kind: flat rate, amount, freebie, voucher, stepped voucher, promo discount,
 * bxgy, subscription or pro. Each builder chooses a state string, looks up the configured
 * StateData for that state and a type key, fills text placeholders and copies the snippet through
 * copySnackbarData. The walk writes each offer's new state back onto its SnackbarStates and picks
 * which one is shown. lastStates, previousSubtotal and discountItemCount carry over from one call
 * to the next.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.FlatRateOffer
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.MaxAmountOffer
import com.library.zomato.ordering.data.MinOrderOffer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.PostStateConfig
import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.data.StateData
import com.library.zomato.ordering.data.VoucherOffer
import com.library.zomato.ordering.menucart.gold.helpers.GoldCartUtils
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartSubtotalHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.helpers.SnackbarProgressModel
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.tracking.MessageType
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.replacePlaceholders
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3

/**
 * Reads totals and offers from repo and also writes to shared objects: the SnackbarStates entries
 * in repo.offerSnackBarData, a VoucherOffer's currentlyUnlockedOfferStep, and the click action of
 * offer tags.
 */
class SnackbarOfferHelper(val repo: MenuCartSharedModel) {

    /**
     * SnackbarStates of the offer whose snackbar was picked most recently. Only updateLastStates
     * assigns it. refreshCurrentSnackbar uses it to redraw that offer, the move-to-next search
     * starts after its position, and resetPromoVoucherSteps leaves that offer's steps alone.
     */
    var lastStates: SnackbarStates? = null
    /**
     * Total quantity of discount items at the end of the previous getOfferSnackbarData pass. The
     * next pass compares against it to detect that items were added to an offer that is already
     * unlocked, for example 2 before and 3 now.
     */
    var discountItemCount: Int = 0
    /**
     * subtotalWithoutPlanItem seen by the last full pass. If the subtotal is the same and no move
     * to the next offer was asked for, only the last shown offer is rebuilt. Its starting value of
     * 0.0 means a first call with an empty cart takes that short path while lastStates is still
     * null.
     */
    var previousSubtotal: Double = 0.0

    companion object {

        /**
         * Matches the state name exactly, case included, and returns that entry's StateData list.
         * Returns null when states is null or no entry has that name, and callers use that null to
         * try other states.
         */
        fun getStateDataList(states: SnackbarStates?, state: String): List<StateData>? =
            states?.states?.firstOrNull { it.state == state }?.stateData

        /**
         * The type key is matched ignoring case. When no entry matches, the first entry is
         * returned instead, so a missing key such as "plural_text" or "threshold_savings" yields
         * the default entry's data. The result is null only for a null or empty list.
         */
        fun findStateData(type: String, list: List<StateData>?): StateData? =
            list?.firstOrNull { it.type.equals(type, true) } ?: list?.getOrNull(0)

        /**
         * Yields null when the entry's snippetData is not a BaseSnackbarData, which leaves the
         * caller with no snackbar content.
         */
        fun findSnackbarData(type: String, list: List<StateData>?): BaseSnackbarData? =
            findStateData(type, list)?.data?.snippetData as? BaseSnackbarData

        /**
         * Goes through the same lookup as findSnackbarData, so a missing type also falls back to
         * the first entry's config.
         */
        fun getPostStateConfig(type: String, list: List<StateData>?): PostStateConfig? =
            findStateData(type, list)?.postStateConfig

        /**
         * True only when the INTERMEDIATE state has an entry typed "non_promo_items". Callers need
         * both this and their own cart flag before they switch to the non-promo message.
         */
        fun hasNonPromoItems(states: SnackbarStates?): Boolean =
            getStateDataList(states, "INTERMEDIATE")
                ?.any { it.type.equals("non_promo_items", true) } == true

        /**
         * Matches "UNLOCKED" with case counted and returns that state's overriddenSubState.
         * Callers use it as the type key in place of "default" for the unlocked snippet and its
         * post-state config.
         */
        fun getUnlockedSubState(data: BaseOfferData): String? =
            data.snackbarStates
                ?.states
                ?.firstOrNull { it.state.equals("UNLOCKED", false) }
                ?.overriddenSubState

        /**
         * Chooses the plural template when pluralCondition holds and the singular one otherwise,
         * then fills the placeholders. Font and color come from the same chosen TextData, so the
         * style always matches the template. Because findStateData falls back to the first entry,
         * a missing plural entry gives the default entry's title.
         */
        fun buildTextData(
            text: TextData?,
            placeHolders: HashMap<String, String>,
            pluralCondition: Boolean,
            pluralText: TextData?,
        ): TextData {
            val template = if (pluralCondition) pluralText?.text else text?.text
            return TextData(replacePlaceholders(template, placeHolders)).apply {
                this.font = if (pluralCondition) pluralText?.font else text?.font
                this.color = if (pluralCondition) pluralText?.color else text?.color
            }
        }

        /**
         * A null state counts as pending, so an offer that produced no snackbar can still be
         * picked first. Matching ignores case. INITIAL, INTERMEDIATE and UNLOCKED_NOT_MAXED_OUT
         * are pending here, and none of them is also accepted by isUnlockedState.
         */
        fun isPendingState(state: String?): Boolean {
            return state == null ||
                    state.equals("INITIAL", true) ||
                    state.equals("INTERMEDIATE", true) ||
                    state.equals("UNLOCKED_NOT_MAXED_OUT", true)
        }

        /**
         * Null is never unlocked. OFFER_MANUAL_CHANGED and UNLOCKED_ALTERNATE count as unlocked,
         * while UNLOCKED_NOT_MAXED_OUT does not. getOfferSnackbarData relies on this split to spot
         * a move from pending to unlocked.
         */
        fun isUnlockedState(state: String?): Boolean {
            return state != null && (
                    state.equals("UNLOCKED", true) ||
                            state.equals("UNLOCKED_MAXED_OUT", true) ||
                            state.equals("UNLOCKED_ALTERNATE", true) ||
                            state.equals("OFFER_MANUAL_CHANGED", true)
                    )
        }

        /**
         * The progress value is a whole percent of minOrder. For example, a subtotal of 150
         * against 200 gives 75, and 199.99 against 200 gives 99.995, which truncates to 99. The
         * value is not clamped, so 300 against 200 gives 150.
         */
        fun createProgressModel(
            progressData: ProgressBarData?,
            subtotal: Double,
            minOrder: Int?,
        ): SnackbarProgressModel? {
            // Returning null for a missing or zero minOrder also keeps the division below from
            // ever dividing by zero.
            if (progressData == null || minOrder == null || minOrder == 0) return null

            // An empty subtotal shows 5 instead of 0.
            return SnackbarProgressModel(
                if (subtotal == 0.0) 5 else ((subtotal * 100) / minOrder).toInt(),
                progressData.progressColors,
                progressData.bgColorData,
            )
        }
    }

    /**
     * Builds a new snippet of the same concrete type and places text where that type shows it: as
     * the title for type 1 and type 3, and as the subtitle for type 2, which keeps its configured
     * title. quantityText is used only as the type 1 subtitle, and showButton only affects type 3.
     * Any other snippet class gives null, so that offer shows no snackbar content. Only the fields
     * copied below carry over.
     */
    fun copySnackbarData(
        text: TextData?,
        baseSnackbarData: BaseSnackbarData?,
        quantityText: TextData? = null,
        showButton: Boolean = true,
    ): BaseSnackbarData? {
        return when (baseSnackbarData) {
            is SnackbarSnippetDataType3 ->
                SnackbarSnippetDataType3().also {
                    it.titleData = text
                    it.image = baseSnackbarData.image
                    it.button = if (showButton) baseSnackbarData.button else null
                    it.bgColor = baseSnackbarData.bgColor
                    it.menuDependentVisibility = baseSnackbarData.menuDependentVisibility
                    it.clickAction = baseSnackbarData.clickAction
                }

            is SnackbarSnippetDataType2 ->
                SnackbarSnippetDataType2().also {
                    it.titleData = baseSnackbarData.titleData
                    it.subtitleData = text
                    it.button = baseSnackbarData.button
                    it.rightButtonData = baseSnackbarData.rightButtonData
                    it.bgColor = baseSnackbarData.bgColor
                    it.iconData = baseSnackbarData.iconData
                    it.leftIconData = baseSnackbarData.leftIconData
                    it.rightIconData = baseSnackbarData.rightIconData
                    it.menuDependentVisibility = baseSnackbarData.menuDependentVisibility
                    it.clickAction = baseSnackbarData.clickAction
                }

            is SnackbarSnippetDataType1 ->
                SnackbarSnippetDataType1().also {
                    it.titleData = text
                    it.button = baseSnackbarData.button
                    it.bgColor = baseSnackbarData.bgColor
                    it.tagData = baseSnackbarData.tagData
                    it.showOfferTag = baseSnackbarData.showOfferTag
                    it.iconData = baseSnackbarData.iconData
                    it.subtitleData = quantityText
                    it.menuDependentVisibility = baseSnackbarData.menuDependentVisibility
                    it.imageData = baseSnackbarData.imageData
                    it.clickAction = baseSnackbarData.clickAction
                }

            else -> null
        }
    }

    /**
     * Handles only FlatRateOffer and returns null for any other type. The subtotal parameter is
     * formatted as the saved amount; the caller passes subtotalWithoutPlanItem minus the
     * discounted subtotal. With no selected items the state is INITIAL. With free items it is one
     * of the unlocked states. With selected items but no free quantity it is OFFER_MANUAL_CHANGED.
     */
    fun getFlatRateSnackbar(
        pair: BaseOfferData,
        selectedOfferData: Pair<BaseOfferData, ArrayList<OrderItem>>?,
        subtotal: Double,
    ): OfferSnackBarData? {
        return when (pair) {
            is FlatRateOffer -> {
                // Counts free units as the sum of discountQuantity over selected items whose own
                // offerData is a FlatRateOffer. Other items add 0.
                val freeItemCount = selectedOfferData?.second?.sumOf {
                    (it.offerData as? FlatRateOffer)?.discountQuantity ?: 0
                } ?: 0

                // A null or empty selected list shows the untouched INITIAL default snippet with
                // no placeholders filled.
                if (selectedOfferData?.second.isNullOrEmpty()) {
                    OfferSnackBarData(
                        MessageType.TYPE_FLATRATE,
                        "INITIAL",
                        findSnackbarData("default", getStateDataList(pair.snackbarStates, "INITIAL")),
                        pair.offerTag,
                        true,
                        offerData = pair,
                        isOfferUnlockedAlready = false,
                    )
                } else if (freeItemCount > 0) {
                    val state = when {
                        // An itemLimit of 0 means no cap, so the state stays NOT_MAXED_OUT. With
                        // itemLimit 3, two free items give UNLOCKED_NOT_MAXED_OUT and three give
                        // UNLOCKED_MAXED_OUT. A null itemLimit is read as 0 in both comparisons,
                        // so it lands in MAXED_OUT.
                        pair.itemLimit == 0 || freeItemCount < (pair.itemLimit ?: 0) -> "UNLOCKED_NOT_MAXED_OUT"
                        freeItemCount >= (pair.itemLimit ?: 0) -> "UNLOCKED_MAXED_OUT"
                        else -> "UNLOCKED"
                    }

                    // The state name doubles as the StateData key, so each of the three unlocked
                    // variants needs its own configured entry. A missing entry leaves snackbarData
                    // null.
                    val stateData = getStateDataList(pair.snackbarStates, state)
                    // Here "saved_amount" is the subtotal parameter, the difference between the
                    // cart totals before and after discount, formatted with currency.
                    val saveAmount = MenuCartUIHelper.formatPriceWithCurrency(subtotal, "", false, false)
                    val snackbarData = findSnackbarData("default", stateData)
                    OfferSnackBarData(
                        MessageType.TYPE_FLATRATE,
                        state,
                        copySnackbarData(
                            buildTextData(
                                snackbarData?.titleData,
                                hashMapOf(
                                    "free_item_added_count" to freeItemCount.toString(),
                                    "saved_amount" to saveAmount
                                ),
                                freeItemCount > 1,
                                findSnackbarData("plural_text", stateData)?.titleData
                            ), snackbarData
                        ),
                        pair.offerTag,
                        true,
                        offerData = pair,
                        isOfferUnlockedAlready = true,
                        postStateConfig = getPostStateConfig("default", stateData)
                    )
                } else {
                    // Repeats the freeItemCount sum. This branch is reached with selected items
                    // whose total free quantity is not positive.
                    val totalFreeItems = selectedOfferData?.second?.sumOf {
                        (it.offerData as? FlatRateOffer)?.discountQuantity ?: 0
                    } ?: 0

                    // No free units are counted even though items are selected, so the snackbar
                    // shows the manual-change message with the savings the cart could get.
                    val state = "OFFER_MANUAL_CHANGED"
                    val stateData = getStateDataList(pair.snackbarStates, state)
                    // Savings come from repo.calculateExpectingSavingsFlatRate over the selected
                    // items, because nothing has been discounted yet.
                    val expectingSavings = MenuCartUIHelper.formatPriceWithCurrency(
                        repo.calculateExpectingSavingsFlatRate(repo.selectedItems), "", false, false
                    )

                    val snackbarData = findSnackbarData("default", stateData)
                    OfferSnackBarData(
                        MessageType.TYPE_FLATRATE,
                        state,
                        copySnackbarData(
                            buildTextData(
                                snackbarData?.titleData,
                                hashMapOf(
                                    "free_item_added_count" to totalFreeItems.toString(),
                                    "saved_amount" to expectingSavings
                                ),
                                totalFreeItems > 1,
                                findSnackbarData("plural_text", stateData)?.titleData
                            ), snackbarData
                        ),
                        pair.offerTag,
                        true,
                        offerData = pair,
                        isOfferUnlockedAlready = true,
                    )
                }
            }

            else -> null
        }
    }

    /**
     * movAmount is filled by the caller with the free freebie item count. subAmount picks the
     * freebie step and finalSubtotal is compared with that step's minimum order. The outcome is
     * INITIAL for an empty cart, one of several unlocked or manual-change states once the step's
     * minimum is met, INTERMEDIATE below it, or a null state.
     */
    fun getFreebieSnackbar(movAmount: Int, subAmount: Double, totalFreebieDiscount: Double, finalSubtotal: Double, pair: FreebieOffer?): OfferSnackBarData {
        // Takes the first freebie entry from the selected items. Its first element helps
        // findApplicableFreebieStep pick the step the cart already qualifies for.
        val freebieOfferData =
            MenuCartHelper.getFreebieCartItems(repo.selectedItems)?.getOrNull(0)
        // When no step applies, the offer's first step is used. Its minOrder, or 0.0 when there is
        // none, becomes the threshold for every comparison below.
        val applicablePair = MenuCartHelper.findApplicableFreebieStep(subAmount, pair, freebieOfferData?.getOrNull(0))
        val finalFreebieOfferStep = applicablePair ?: pair?.offerSteps?.getOrNull(0)
        val minOrderForFreebieRedemption: Double = finalFreebieOfferStep?.minOrder?.toDouble() ?: 0.0

        // INTERMEDIATE stays the default. Only the below-threshold path leaves it in place; every
        // other path overwrites it.
        var state: String? = "INTERMEDIATE"
        var snackbarData: BaseSnackbarData? = null
        var postStateConfig: PostStateConfig? = null
        var showProgress = false

        // A zero or negative subtotal always gives INITIAL, even when the threshold is 0.
        if (finalSubtotal <= 0.0) {
            snackbarData = findSnackbarData("default", getStateDataList(pair?.snackbarStates, "INITIAL"))
            state = "INITIAL"
        } else if (finalSubtotal >= minOrderForFreebieRedemption && minOrderForFreebieRedemption != 0.0) {

            // quantityLimit of the step is the number of free items the customer may pick; it is 0
            // when the step has none.
            val maxLimit = finalFreebieOfferStep?.quantityLimit ?: 0

            // The threshold is reached but no freebie has been picked, and the offer is not
            // version "v2". The message then invites the customer to pick maxLimit items. The
            // plural text is used whenever maxLimit is not 1, including 0.
            if (movAmount == 0 && !repo.freebieOfferVersion.equals("v2", false)) {
                // The OFFER_MANUAL_CHANGED lookup yields three things: the snippet, its plural
                // variant and the post-state config.
                val stateData = getStateDataList(pair?.snackbarStates, "OFFER_MANUAL_CHANGED")
                val manualChangedData = findSnackbarData("default", stateData)
                postStateConfig = getPostStateConfig("default", stateData)
                snackbarData = copySnackbarData(
                    buildTextData(
                        manualChangedData?.titleData,
                        hashMapOf("items_count" to maxLimit.toString()),
                        maxLimit != 1,
                        findSnackbarData("plural_text", stateData)?.titleData
                    ),
                    manualChangedData
                )
                // The v2 flow skips this state, so a v2 offer with nothing picked moves on to the
                // unlocked texts below.
                state = "OFFER_MANUAL_CHANGED"
            } else if (movAmount <= maxLimit) {

                // The `!!` cannot fail here. This branch needs a non-zero threshold, and the
                // threshold is 0.0 whenever finalFreebieOfferStep or its minOrder is null.
                // getNextFreebieStep returns null when the current step is the highest one.
                val nextOfferFreebieData = MenuCartUIHelper.getNextFreebieStep(pair, finalFreebieOfferStep!!)
                // At the top step there is no higher threshold to advertise, so the text shows
                // either savings or how many picks are left.
                if (nextOfferFreebieData == null) {
                    // The saved amount comes from the repo's total freebie discount, not from the
                    // subtotal difference.
                    val savedAmount = MenuCartUIHelper.formatPriceWithCurrency(totalFreebieDiscount, "", false, false)

                    // Non-v2 offers whose pick count is below the limit get a "pick more" message.
                    // v2 offers, and offers whose picks equal the limit, get the unlocked text. A
                    // null holder leaves both the state and the snackbar null.
                    val holder: FreebieStepModel? =
                        if (!repo.freebieOfferVersion.equals("v2", false) && movAmount != maxLimit) {
                            if (movAmount < maxLimit) {
                                // Remaining picks are the limit minus the picks made. For example,
                                // a limit of 3 with 1 picked leaves 2, so the plural text is
                                // shown.
                                val itemAvailLeft = maxLimit - movAmount
                                val stateData = getStateDataList(pair?.snackbarStates, "OFFER_MANUAL_CHANGED")
                                val manualChangedData = findSnackbarData("default", stateData)
                                FreebieStepModel(
                                    "OFFER_MANUAL_CHANGED",
                                    buildTextData(
                                        manualChangedData?.titleData,
                                        hashMapOf("items_count" to itemAvailLeft.toString()),
                                        itemAvailLeft != 1,
                                        findSnackbarData("plural_text", stateData)?.titleData
                                    ),
                                    stateData,
                                    getPostStateConfig("default", stateData)
                                )
                            } else {
                                null
                            }
                        } else {
                            // Uses UNLOCKED_MAXED_OUT when that state is configured and UNLOCKED
                            // otherwise. The state name reported follows whichever list was used.
                            var unlockedState = "UNLOCKED"
                            var stateData = getStateDataList(pair?.snackbarStates, "UNLOCKED_MAXED_OUT")
                            if (stateData == null) {
                                stateData = getStateDataList(pair?.snackbarStates, "UNLOCKED")
                            } else {
                                unlockedState = "UNLOCKED_MAXED_OUT"
                            }
                            // For v2, the default text is shown with no values until the customer
                            // picks a freebie. After that the "item_added" entry shows the saved
                            // amount and the picked item's name. A missing name becomes an empty
                            // string.
                            val snackbarText = if (repo.freebieOfferVersion.equals("v2", false)) {
                                if (repo.freebieAvailedByUser == null) {
                                    buildTextData(findSnackbarData("default", stateData)?.titleData, hashMapOf(), false, null)
                                } else {
                                    buildTextData(
                                        findSnackbarData("item_added", stateData)?.titleData,
                                        hashMapOf(
                                            "saved_amount" to savedAmount,
                                            "item_name" to (repo.freebieAvailedByUser?.name ?: "")
                                        ),
                                        false,
                                        null
                                    )
                                }
                            } else {
                                buildTextData(
                                    findSnackbarData("default", stateData)?.titleData,
                                    hashMapOf("saved_amount" to savedAmount),
                                    false,
                                    null
                                )
                            }
                            FreebieStepModel(unlockedState, snackbarText, stateData, getPostStateConfig("default", stateData))
                        }

                    // A null holder sets the state to null, and getOfferSnackbarData treats a null
                    // state as pending.
                    state = holder?.snackbarStateDataState
                    postStateConfig = holder?.postStateConfig
                    val snackbarText = holder?.snackbarText
                    // A holder with no text gives no snippet at all, rather than an unfilled
                    // template.
                    snackbarData = if (holder == null || snackbarText == null) {
                        null
                    } else if (repo.freebieOfferVersion.equals("v2", false)) {
                        // The button stays only while no freebie has been picked yet
                        copySnackbarData(
                            snackbarText,
                            findSnackbarData("default", holder.statesData),
                            showButton = repo.freebieAvailedByUser == null
                        )
                    } else {
                        // Non-v2 offers keep the snippet's button.
                        copySnackbarData(snackbarText, findSnackbarData("default", holder.statesData))
                    }
                } else {
                    // The amount still needed is the next step's minimum minus the current
                    // subtotal. For example, 500 minus 420 gives 80, which fills "extra_amount".
                    val amountNeed = (nextOfferFreebieData.minOrder?.toDouble() ?: 0.0) - finalSubtotal
                    val minimumOrderNeedToUnlock =
                        MenuCartUIHelper.formatPriceWithCurrency(amountNeed, "", false, false)

                    // A full pick count produces an UNLOCKED teaser for the next step. Fewer picks
                    // produce the manual-change message with the remaining count, for example 2 -
                    // 0 = 2.
                    val holder = if (movAmount == maxLimit) {
                        val stateData = getStateDataList(pair?.snackbarStates, "UNLOCKED")
                        FreebieStepModel(
                            "UNLOCKED",
                            buildTextData(
                                findSnackbarData("default", stateData)?.titleData,
                                hashMapOf("extra_amount" to minimumOrderNeedToUnlock),
                                false,
                                null
                            ),
                            stateData,
                            getPostStateConfig("default", stateData)
                        )
                    } else {
                        val stateData = getStateDataList(pair?.snackbarStates, "OFFER_MANUAL_CHANGED")
                        val manualChangedData = findSnackbarData("default", stateData)
                        FreebieStepModel(
                            "OFFER_MANUAL_CHANGED",
                            buildTextData(
                                manualChangedData?.titleData,
                                hashMapOf("items_count" to (maxLimit - movAmount).toString()),
                                (maxLimit - movAmount) != 1,
                                findSnackbarData("plural_text", stateData)?.titleData
                            ),
                            stateData,
                            getPostStateConfig("default", stateData)
                        )
                    }

                    // The progress bar goes with the UNLOCKED teaser only. It is measured against
                    // the current step's threshold, not the next step's.
                    showProgress = holder.snackbarStateDataState != "OFFER_MANUAL_CHANGED"
                    postStateConfig = holder.postStateConfig
                    state = holder.snackbarStateDataState
                    // Missing text leaves snackbarData null, while the state and config are still
                    // set.
                    snackbarData = holder.snackbarText?.let {
                        copySnackbarData(it, findSnackbarData("default", holder.statesData))
                    }
                }
            } else {
                // Picks above the step's limit clear the state and show only the progress bar.
                state = null
                showProgress = true
            }
        } else {
            // Below the threshold, the INTERMEDIATE text shows the gap. For example, a threshold
            // of 300 and a subtotal of 220 give an "amount_to_mov" of 80.
            if (finalSubtotal < minOrderForFreebieRedemption) {
                val movAmt1 = MenuCartUIHelper.formatPriceWithCurrency(
                    minOrderForFreebieRedemption - finalSubtotal, "", false, false
                )
                val intermediateData =
                    findSnackbarData("default", getStateDataList(pair?.snackbarStates, "INTERMEDIATE"))
                snackbarData = copySnackbarData(
                    buildTextData(
                        intermediateData?.titleData,
                        hashMapOf("amount_to_mov" to movAmt1),
                        false,
                        null
                    ),
                    intermediateData
                )
            } else {
                // Reached when the threshold is 0.0 and the subtotal is positive. No state is set,
                // and the progress model below also comes out null because its minOrder is 0.
                state = null
            }
            showProgress = true
        }

        // isOfferUnlockedAlready depends on repo.freeFreebieOfferItemCount being positive, not on
        // the state chosen above.
        return OfferSnackBarData(
            MessageType.TYPE_FREEBIE,
            state,
            snackbarData,
            pair?.offerTag,
            false,
            offerData = pair,
            isOfferUnlockedAlready = repo.freeFreebieOfferItemCount > 0,
            progressModel = if (showProgress) {
                // The threshold is truncated to Int for the percent. For example, a subtotal of
                // 150 against a threshold of 300 gives 50.
                createProgressModel(pair?.snackbarStates?.movProgressData, finalSubtotal, minOrderForFreebieRedemption.toInt())
            } else null,
            postStateConfig = postStateConfig,
        )
    }

    /**
     * Handles a voucher with a single minimum order. An empty cart gives INITIAL. Falling short of
     * the minimum, or having non-promo items, gives INTERMEDIATE. Anything else gives UNLOCKED,
     * optionally through the overridden sub-state key.
     */
    fun getVoucherSnackbar(
        subAmount: Double,
        pair: VoucherOffer,
        containsNonPromo: Boolean
    ): OfferSnackBarData {
        // A null minimum order counts as 0, so any positive subtotal unlocks unless non-promo
        // items are present.
        val mov = pair.getMinOrder() ?: 0
        // The non-promo message needs both the caller's flag and a "non_promo_items" entry under
        // INTERMEDIATE.
        val nonPromoEnabled = containsNonPromo && hasNonPromoItems(pair.snackbarStates)

        var state = "INTERMEDIATE"
        val snackbarData: BaseSnackbarData?
        var postStateConfig: PostStateConfig? = null
        var isUnlocked = false
        var showProgress = true

        when {
            // Uses the default INITIAL snippet unchanged, with no placeholders and no post-state
            // config.
            subAmount <= 0 -> {
                val stateData = getStateDataList(pair.snackbarStates, "INITIAL")
                snackbarData = findSnackbarData("default", stateData)
                state = "INITIAL"
            }

            // Non-promo items force INTERMEDIATE even when the subtotal is above the minimum.
            subAmount < mov || nonPromoEnabled -> {
                val stateData = getStateDataList(pair.snackbarStates, "INTERMEDIATE")
                val nonPromoData = if (nonPromoEnabled) {
                    // The progress bar is hidden while the non-promo message is shown.
                    showProgress = false
                    findSnackbarData("non_promo_items", stateData)
                } else null
                // Falls back to the default INTERMEDIATE snippet when the non-promo entry is not
                // configured or is not a snackbar.
                val data = nonPromoData ?: findSnackbarData("default", stateData)
                // For example, a minimum of 200 and a subtotal of 150 give "amount_to_mov" 50.
                val msg = MenuCartUIHelper.formatPriceWithCurrency(mov - subAmount, "", false, false)

                // Title and subtitle get the same placeholders. The subtitle is passed as
                // quantityText, which only a type 1 snippet shows.
                snackbarData = copySnackbarData(
                    buildTextData(
                        data?.titleData,
                        hashMapOf("amount_to_mov" to msg),
                        false,
                        null
                    ),
                    data,
                    buildTextData(
                        data?.subtitleData,
                        hashMapOf("amount_to_mov" to msg),
                        false,
                        null
                    )
                )
            }

            else -> {
                val stateData = getStateDataList(pair.snackbarStates, "UNLOCKED")
                // A non-blank overridden sub-state replaces "default" as the key for both the
                // snippet and its post-state config. An unknown key still resolves to the first
                // entry.
                val stateVal = getUnlockedSubState(pair)
                snackbarData = if (!stateVal.isNullOrBlank())
                    findSnackbarData(stateVal, stateData)
                else
                    findSnackbarData("default", stateData)

                postStateConfig = if (!stateVal.isNullOrBlank())
                    getPostStateConfig(stateVal, stateData)
                else
                    getPostStateConfig("default", stateData)

                state = "UNLOCKED"
                isUnlocked = true
            }
        }

        return OfferSnackBarData(
            MessageType.TYPE_PROMO,
            state,
            snackbarData,
            pair.offerTag,
            false,
            offerData = pair,
            isOfferUnlockedAlready = isUnlocked,
            progressModel = if (showProgress) {
                // Progress is measured against getMinOrder. A null or 0 minimum gives no progress
                // model.
                createProgressModel(
                    pair.snackbarStates?.movProgressData,
                    subAmount,
                    pair.getMinOrder()
                )
            } else null,
            postStateConfig = postStateConfig,
        )
    }

    /**
     * Handles a voucher with several minimum-order steps, using the first step the subtotal has
     * not passed. With steps at 200, 400 and 600: a subtotal of 150 is INTERMEDIATE with 50 to go;
     * 300 is UNLOCKED_NOT_MAXED_OUT with 100 to go; 400 is UNLOCKED with 200 to the next step; 700
     * is UNLOCKED_MAXED_OUT. It also stores the reached step on the offer to decide whether the
     * snackbar animates.
     */
    fun getVoucherStepSnackbar(subAmount: Double, pair: VoucherOffer, containsNonPromo: Boolean): OfferSnackBarData {
        // This starts as the step stored by the previous call. The branches below replace it with
        // the step the cart has now reached.
        var currentItem = pair.currentlyUnlockedOfferStep
        val steps = pair.getOfferSteps()
        val stepCount = steps?.size ?: 0
        // First step whose minimum order the subtotal has not passed yet, else the last step
        val currentStepFromSubtotal =
            pair.getOfferSteps()?.firstOrNull { subAmount <= ((it as? MinOrderOffer)?.minOrder ?: 0) }
                ?: pair.getOfferSteps()?.getOrNull(stepCount - 1)

        // As in getVoucherSnackbar, the non-promo path needs both the caller's flag and a
        // configured entry.
        val hasNonPromo = containsNonPromo && hasNonPromoItems(pair.snackbarStates)
        // A subtotal equal to this value counts as reached. For example, 400 against the 400 step
        // unlocks it.
        val stepMinOrder = currentStepFromSubtotal?.minOrder ?: 0

        var offerValue = 0.0
        var nextOfferValue: Double
        var amountToMov = ""
        var offerTag: TagData?
        var data: BaseSnackbarData?
        var state: String
        var showProgress: Boolean
        var isUnlocked: Boolean
        var postStateConfig: PostStateConfig?

        if (subAmount <= 0.0) {
            // Clears the offer values and keeps the pair's own tag. Progress stays on.
            val stateData = getStateDataList(pair.snackbarStates, "INITIAL")
            offerTag = pair.offerTag
            data = findSnackbarData("default", stateData)
            state = "INITIAL"
            nextOfferValue = 0.0
            showProgress = true
            isUnlocked = false
            postStateConfig = null
        } else if (!(subAmount < stepMinOrder) && !hasNonPromo) {
            // The step after the current one, or the current step itself when it is the last.
            val nextItem = pair.getOfferSteps()?.getOrNull((pair.getOfferSteps()?.indexOf(currentStepFromSubtotal) ?: 0) + 1)
                ?: currentStepFromSubtotal
            // Maxed out only when the last step is reached and there is more than one step. A
            // single-step voucher stays UNLOCKED.
            if (pair.getOfferSteps()?.indexOf(currentStepFromSubtotal) == stepCount - 1 && stepCount > 1) {
                // Uses the maxed-out tag when configured and the offer's normal tag otherwise.
                offerTag = pair.offerMaxedOutTag ?: pair.offerTag
                offerValue = currentStepFromSubtotal?.value ?: 0.0
                state = "UNLOCKED_MAXED_OUT"
                showProgress = false
            } else {
                // For a subtotal of 400 with the next step at 600, "amount_to_mov" is 200. The
                // next step's tag is shown so the customer sees what comes next.
                val nextMinOrder = nextItem?.minOrder?.toDouble() ?: 0.0
                amountToMov = MenuCartUIHelper.formatPriceWithCurrency(nextMinOrder - subAmount, "", false, false)
                offerValue = currentStepFromSubtotal?.value ?: 0.0
                offerTag = nextItem?.offerTag ?: pair.offerTag
                state = "UNLOCKED"
                showProgress = true
            }
            nextOfferValue = nextItem?.value ?: 0.0
            val stateData = getStateDataList(pair.snackbarStates, state)
            data = findSnackbarData("default", stateData)
            postStateConfig = getPostStateConfig("default", stateData)
            // The reached step becomes currentItem, which is later compared with the stored step
            // and then stored.
            currentItem = currentStepFromSubtotal
            isUnlocked = true
        } else {
            // The step below the one not yet reached, or null when the first step is not yet
            // reached.
            currentItem = pair.getOfferSteps()?.getOrNull((pair.getOfferSteps()?.indexOf(currentStepFromSubtotal) ?: 0) - 1)
            // A step below the current one has already been passed, so the state is partly
            // unlocked with no progress bar. Non-promo items force INTERMEDIATE.
            if (pair.getOfferSteps()?.indexOf(currentStepFromSubtotal) != 0 && !hasNonPromo) {
                state = "UNLOCKED_NOT_MAXED_OUT"
                showProgress = false
            } else {
                state = "INTERMEDIATE"
                showProgress = true
            }
            // For a subtotal of 300 with the step at 400, "amount_to_mov" is 100.
            amountToMov = MenuCartUIHelper.formatPriceWithCurrency(stepMinOrder - subAmount, "", false, false)
            nextOfferValue = currentStepFromSubtotal?.value ?: 0.0
            // Shows the value already earned from the passed step. Before the first step, that
            // step's own value is shown.
            offerValue = currentItem?.value ?: currentStepFromSubtotal?.value ?: 0.0
            val stateData = getStateDataList(pair.snackbarStates, state)
            val nonPromoData = if (hasNonPromo) {
                showProgress = false
                findSnackbarData("non_promo_items", stateData)
            } else null
            data = nonPromoData ?: findSnackbarData("default", stateData)
            offerTag = currentStepFromSubtotal?.offerTag ?: pair.offerTag
            // When the passed step's value matches the stored step's value, the stored object is
            // kept. The stored step and the animation check then stay as they were.
            val previousStepValue: Number = currentItem?.value ?: 0
            val unlockedStepValue: Number = pair.currentlyUnlockedOfferStep?.value ?: 0
            if (previousStepValue == unlockedStepValue) {
                currentItem = pair.currentlyUnlockedOfferStep
            }
            isUnlocked = false
            postStateConfig = null
        }

        // Doubles are turned into text with Kotlin's toString, so a value of 50 appears as "50.0".
        val placeHolders = hashMapOf(
            "amount_to_mov" to amountToMov,
            "offer_value" to offerValue.toString(),
            "next_offer_value" to nextOfferValue.toString()
        )
        // Only the title is filled here. The subtitle is built only when the snippet is type 1,
        // because copySnackbarData shows quantityText only for that type.
        val data1 = buildTextData(data?.titleData, placeHolders, false, null)
        val data2 = copySnackbarData(
            data1,
            data,
            buildTextData((data as? SnackbarSnippetDataType1)?.subtitleData, placeHolders, false, null)
        )
        // Changes the tag object in place, which may be a step's tag. A missing click action is
        // filled from the offer's main tag.
        if (offerTag != null) {
            offerTag.clickAction = offerTag.clickAction ?: pair.offerTag?.clickAction
        }

        // Animation is wanted only when the reached step's value is above the previously stored
        // one and the offer turns animation on. For example, a stored 50 and a reached 100
        // animate. This must be computed before the stored step is replaced below.
        val animateSnackbarUpdate =
            (currentItem?.value ?: 0.0) > (pair.currentlyUnlockedOfferStep?.value ?: 0.0) &&
                    pair.shouldAnimateSnackBarOnTransition == true

        // The step is stored on the offer for the next call. A zero subtotal clears it, so the
        // next reached step animates again.
        pair.currentlyUnlockedOfferStep = if (subAmount == 0.0) null else currentItem

        return OfferSnackBarData(
            MessageType.TYPE_PROMO,
            state,
            data2,
            offerTag,
            false,
            offerData = pair,
            isOfferUnlockedAlready = isUnlocked,
            showSnackbarUpdateAnimation = animateSnackbarUpdate,
            progressModel = if (showProgress) {
                createProgressModel(
                    pair.snackbarStates?.movProgressData,
                    subAmount,
                    pair.getMinOrder()
                )
            } else null,
            postStateConfig = postStateConfig,
        )
    }

    /**
     * Handles percentage and absolute dish offers. The snackbar is INTERMEDIATE when below the
     * selected offer's minimum or when the cart has no eligible items. Non-max-amount offers
     * otherwise get null. Max-amount offers choose INITIAL or OFFER_MANUAL_CHANGED with no
     * discount, UNLOCKED below the cap and a maxed-out state at the cap. Progress is attached at
     * the end when requested.
     */
    fun getAmountOfferSnackbar(
        pair: BaseOfferData,
        subAmount: Double,
        selectedOfferData: Pair<BaseOfferData, ArrayList<OrderItem>>?,
        savedAmount: Double,
        offerType: MessageType
    ): OfferSnackBarData? {
        val snackbar: OfferSnackBarData?
        val showProgress: Boolean

        // Tests the minimum order of selectedOfferData.first, the offer held by the selected
        // items, not of pair.
        if (selectedOfferData != null && pair is MinOrderOffer &&
            MenuCartUIHelper.isBelowMinOrder(subAmount, selectedOfferData.first)
        ) {
            val intermediateData = findSnackbarData("default", getStateDataList(pair.snackbarStates, "INTERMEDIATE"))
            // This and the other results in this method leave offerData unset.
            snackbar = OfferSnackBarData(
                offerType,
                "INTERMEDIATE",
                copySnackbarData(
                    TextData(
                        MenuCartUIHelper.getMovMessage(subAmount, selectedOfferData.first, intermediateData?.titleData)
                    ),
                    intermediateData
                ),
                pair.offerTag,
                true,
                isOfferUnlockedAlready = false,
            )
            // Progress is still attached after the branches, using pair's minimum order.
            showProgress = true
        } else if (subAmount > 0.0 && (selectedOfferData == null || selectedOfferData.second.size == 0)) {
            // A positive subtotal with no selected items means nothing in the cart qualifies.
            val stateData = getStateDataList(pair.snackbarStates, "INTERMEDIATE")
            // The lookup falls back to the first entry, so the filter below, not this lookup,
            // decides whether an ineligible message really exists.
            var snackbarData = findSnackbarData("ineligible_item_for_offer", stateData)
            val ineligibleStates = stateData?.filter { it.type == "ineligible_item_for_offer" }
            // With no "ineligible_item_for_offer" entry, the INITIAL default snippet is shown
            // instead.
            val state = if (ineligibleStates.isNullOrEmpty()) {
                snackbarData = findSnackbarData("default", getStateDataList(pair.snackbarStates, "INITIAL"))
                "INITIAL"
            } else {
                "INTERMEDIATE"
            }
            snackbar = OfferSnackBarData(
                offerType,
                state,
                snackbarData,
                pair.offerTag,
                true,
                isOfferUnlockedAlready = false,
            )
            showProgress = false
        } else if (pair !is MaxAmountOffer) {
            // Non-max-amount offers past the checks above produce no snackbar, so the progress
            // step is skipped.
            snackbar = null
            showProgress = true
        } else {
            // Sums the discount already applied across selected items whose offerData is a
            // MaxAmountOffer. Other items add 0.0.
            val discountApplied = selectedOfferData?.second?.sumOf {
                (it.offerData as? MaxAmountOffer)?.discountApplied ?: 0.0
            } ?: 0.0
            // A missing cap counts as 0.0. Any positive discount then counts as maxed out below.
            val maxAmount = pair.maxAmount?.toDouble() ?: 0.0

            if (discountApplied <= 0.0) {
                // With no discount applied yet, an absolute or percentage offer whose minimum is
                // met and which has selected items means the customer changed the offer manually.
                // Every other case gives INITIAL.
                var state = when {
                    pair is AbsoluteOffer && !MenuCartUIHelper.isBelowMinOrder(subAmount, pair) &&
                            (selectedOfferData?.second?.size ?: 0) > 0 -> "OFFER_MANUAL_CHANGED"
                    pair is PercentageOffer && !MenuCartUIHelper.isBelowMinOrder(subAmount, pair) &&
                            (selectedOfferData?.second?.size ?: 0) > 0 -> "OFFER_MANUAL_CHANGED"
                    else -> "INITIAL"
                }

                // The percentage case returns at once with the expected savings from repo and no
                // progress. The absolute case continues below and shows its template without
                // placeholders.
                if (state == "OFFER_MANUAL_CHANGED" && pair is PercentageOffer) {
                    val manualChangedData =
                        findSnackbarData("default", getStateDataList(pair.snackbarStates, "OFFER_MANUAL_CHANGED"))
                    val expectingSavings = MenuCartUIHelper.formatPriceWithCurrency(
                        repo.calculateExpectingSavingsPercentage(repo.selectedItems), "", false, false
                    )
                    val manualChangedSnackbar = copySnackbarData(
                        buildTextData(
                            manualChangedData?.titleData,
                            hashMapOf("saved_amount" to expectingSavings),
                            false,
                            null
                        ),
                        manualChangedData
                    )
                    return OfferSnackBarData(
                        offerType,
                        "OFFER_MANUAL_CHANGED",
                        manualChangedSnackbar,
                        if ((manualChangedSnackbar as? SnackbarSnippetDataType1)?.showOfferTag == true) pair.offerTag else null,
                        true,
                        isOfferUnlockedAlready = true,
                    )
                }

                // If the chosen state is not configured, it is reported as INITIAL and the INITIAL
                // data is used.
                var stateData = getStateDataList(pair.snackbarStates, state)
                if (stateData == null) {
                    stateData = getStateDataList(pair.snackbarStates, "INITIAL")
                    state = "INITIAL"
                }
                val snackbarData = findSnackbarData("default", stateData)
                snackbar = OfferSnackBarData(
                    offerType,
                    state,
                    snackbarData,
                    if ((snackbarData as? SnackbarSnippetDataType1)?.showOfferTag == true) pair.offerTag else null,
                    true,
                    isOfferUnlockedAlready = false,
                )
                showProgress = false
            } else if (!(discountApplied >= maxAmount) || !(discountApplied > 0.0)) {
                val stateData = getStateDataList(pair.snackbarStates, "UNLOCKED")
                val snackbarData = findSnackbarData("default", stateData)
                // Here "saved_amount" is the savedAmount argument, not discountApplied.
                val saved = MenuCartUIHelper.formatPriceWithCurrency(savedAmount, "", false, false)
                val unlockedSnackbar = copySnackbarData(
                    buildTextData(snackbarData?.titleData, hashMapOf("saved_amount" to saved), false, null),
                    snackbarData
                )
                snackbar = OfferSnackBarData(
                    offerType,
                    "UNLOCKED",
                    unlockedSnackbar,
                    if ((unlockedSnackbar as? SnackbarSnippetDataType1)?.showOfferTag == true) pair.offerTag else null,
                    true,
                    isOfferUnlockedAlready = true,
                    postStateConfig = getPostStateConfig("default", stateData),
                )
                showProgress = true
            } else {
                // Data is tried in the order UNLOCKED_MAXED_OUT, then UNLOCKED, then
                // UNLOCKED_NOT_MAXED_OUT, and the reported state follows the list that was found.
                var state = "UNLOCKED"
                var stateData = getStateDataList(pair.snackbarStates, "UNLOCKED_MAXED_OUT")
                if (stateData == null) {
                    stateData = getStateDataList(pair.snackbarStates, "UNLOCKED")
                } else {
                    state = "UNLOCKED_MAXED_OUT"
                }
                if (stateData == null) {
                    stateData = getStateDataList(pair.snackbarStates, "UNLOCKED_NOT_MAXED_OUT")
                    state = "UNLOCKED_NOT_MAXED_OUT"
                }
                val snackbarData = findSnackbarData("default", stateData)
                val saved = MenuCartUIHelper.formatPriceWithCurrency(savedAmount, "", false, false)
                val maxedOutSnackbar = copySnackbarData(
                    buildTextData(snackbarData?.titleData, hashMapOf("saved_amount" to saved), false, null),
                    snackbarData
                )
                snackbar = OfferSnackBarData(
                    offerType,
                    state,
                    maxedOutSnackbar,
                    if ((maxedOutSnackbar as? SnackbarSnippetDataType1)?.showOfferTag == true) pair.offerTag else null,
                    true,
                    isOfferUnlockedAlready = true,
                    postStateConfig = getPostStateConfig("default", stateData),
                )
                showProgress = false
            }
        }

        // Progress is added only to a non-null result. A pair that is not a MinOrderOffer gives a
        // null minimum and therefore no progress model.
        if (snackbar != null && showProgress) {
            snackbar.progressModel = createProgressModel(
                pair.snackbarStates?.movProgressData,
                subAmount,
                (pair as? MinOrderOffer)?.minOrder
            )
        }
        return snackbar
    }

    /**
     * Handles promo-category percentage and absolute offers. The discount is computed from
     * subtotalForPromo, the minimum order is tested on finalSubtotal, and subAmount only separates
     * the empty cart. Other offer types, and offers that are not MaxAmountOffer, return null.
     */
    fun getDiscountSnackbar(subAmount: Double, subtotalForPromo: Double, finalSubtotal: Double, pair: BaseOfferData, containsNonPromo: Boolean): OfferSnackBarData? {

        val nonPromoPresent = containsNonPromo && hasNonPromoItems(pair.snackbarStates)

        // A percentage takes that share of the promo subtotal, so 20 percent of 450 gives 90. An
        // absolute value is capped at the promo subtotal, so 100 off a subtotal of 80 gives 80.
        val discountedAmount: Double? = when (pair) {
            is PercentageOffer -> ((pair.value ?: 0.0) * subtotalForPromo) / 100.0
            is AbsoluteOffer -> {
                val offerAmount = pair.value ?: 0.0
                if (offerAmount >= subtotalForPromo) {
                    subtotalForPromo
                } else {
                    offerAmount
                }
            }

            else -> null
        }

        if (discountedAmount == null) {
            return null
        }

        // INTERMEDIATE applies when below the minimum or when non-promo items are present. In the
        // non-promo case the progress bar is hidden.
        if (pair is MinOrderOffer && (MenuCartUIHelper.isBelowMinOrder(finalSubtotal, pair) || nonPromoPresent)) {
            val stateData = getStateDataList(pair.snackbarStates, "INTERMEDIATE")
            var showProgress = true
            val nonPromoData = if (nonPromoPresent) {
                showProgress = false
                findSnackbarData("non_promo_items", stateData)
            } else null

            val snackbarData = nonPromoData ?: findSnackbarData("default", stateData)
            // The minimum-order message is built by getMovMessage from the template, and the
            // template's color and font are copied onto it.
            val titleText = TextData(
                MenuCartUIHelper.getMovMessage(finalSubtotal, pair, snackbarData?.titleData)
            ).apply {
                color = snackbarData?.titleData?.color
                font = snackbarData?.titleData?.font
            }
            return OfferSnackBarData(
                MessageType.TYPE_PROMO,
                "INTERMEDIATE",
                copySnackbarData(
                    titleText,
                    snackbarData,
                    snackbarData?.subtitleData?.let {
                        TextData(
                            MenuCartUIHelper.getMovMessage(finalSubtotal, pair, it),
                            it.color,
                            it.font
                        )
                    }
                ),
                pair.offerTag,
                true,
                isOfferUnlockedAlready = false,
                progressModel = if (showProgress) {
                    createProgressModel(
                        pair.snackbarStates?.movProgressData,
                        finalSubtotal,
                        pair.minOrder
                    )
                } else null
            )
        }

        // Only max-amount offers get snackbars from here on, and the rest return null.
        if (pair is MaxAmountOffer) {
            val maxLimitAmount = pair.maxAmount?.toDouble() ?: 0.0

            return when {
                // An empty cart shows the default INITIAL snippet.
                subAmount <= 0.0 -> {
                    val snackbarData = findSnackbarData("default", getStateDataList(pair.snackbarStates, "INITIAL"))
                    OfferSnackBarData(
                        MessageType.TYPE_PROMO,
                        "INITIAL",
                        snackbarData,
                        if ((snackbarData as? SnackbarSnippetDataType1)?.showOfferTag == true) pair.offerTag else null,
                        true,
                        isOfferUnlockedAlready = false,
                    )
                }

                // A positive subtotal with no discount, for example when every item is excluded
                // from the promo subtotal, shows the UNLOCKED "non_promo_items" entry. That lookup
                // falls back to the first entry.
                subAmount > 0.0 && discountedAmount <= 0.0 -> {
                    val snackbarData =
                        findSnackbarData("non_promo_items", getStateDataList(pair.snackbarStates, "UNLOCKED"))
                    OfferSnackBarData(
                        MessageType.TYPE_PROMO,
                        "UNLOCKED",
                        snackbarData,
                        if ((snackbarData as? SnackbarSnippetDataType1)?.showOfferTag == true) pair.offerTag else null,
                        true,
                        isOfferUnlockedAlready = true,
                    )
                }

                // With a cap of 120, 20 percent of 800 gives 160 and only 120 is shown. A cap of 0
                // takes this branch for any positive discount and shows the full amount.
                discountedAmount >= maxLimitAmount && discountedAmount > 0.0 -> {
                    // The saving shown is capped at the offer's maximum amount
                    val reusableDiscount =
                        if (maxLimitAmount > 0.0) {
                            Math.min(maxLimitAmount, discountedAmount)
                        } else {
                            discountedAmount
                        }
                    // Uses UNLOCKED_MAXED_OUT data when configured and UNLOCKED otherwise. The
                    // reported state follows.
                    var state: String
                    var stateData = getStateDataList(pair.snackbarStates, "UNLOCKED_MAXED_OUT")
                    if (stateData == null) {
                        stateData = getStateDataList(pair.snackbarStates, "UNLOCKED")
                        state = "UNLOCKED"
                    } else {
                        state = "UNLOCKED_MAXED_OUT"
                    }
                    val snackbarData = findSnackbarData("default", stateData)
                    val savedAmount = MenuCartUIHelper.formatPriceWithCurrency(reusableDiscount, "", false, false)
                    val maxedOutSnackbar = copySnackbarData(
                        buildTextData(
                            snackbarData?.titleData,
                            hashMapOf("saved_amount" to savedAmount),
                            false,
                            null
                        ),
                        snackbarData,
                        snackbarData?.subtitleData
                    )
                    OfferSnackBarData(
                        MessageType.TYPE_PROMO,
                        state,
                        maxedOutSnackbar,
                        if ((maxedOutSnackbar as? SnackbarSnippetDataType1)?.showOfferTag == true) pair.offerTag else null,
                        true,
                        isOfferUnlockedAlready = true,
                    )
                }

                else -> {
                    // A discount below the cap gives UNLOCKED, keyed by the overridden sub-state
                    // when set. Progress is measured on finalSubtotal against the offer's minimum
                    // order.
                    val stateData = getStateDataList(pair.snackbarStates, "UNLOCKED")
                    val stateVal = getUnlockedSubState(pair)
                    val currentSnackbarData = if (!stateVal.isNullOrBlank()) {
                        findSnackbarData(stateVal, stateData)
                    } else {
                        findSnackbarData("default", stateData)
                    }
                    val savedAmount = MenuCartUIHelper.formatPriceWithCurrency(discountedAmount, "", false, false)

                    val snackbarText = copySnackbarData(
                        buildTextData(
                            currentSnackbarData?.titleData,
                            hashMapOf("saved_amount" to savedAmount),
                            false,
                            null
                        ), currentSnackbarData, currentSnackbarData?.subtitleData
                    )

                    OfferSnackBarData(
                        MessageType.TYPE_PROMO,
                        "UNLOCKED",
                        snackbarText,
                        if ((snackbarText as? SnackbarSnippetDataType1)?.showOfferTag == true) pair.offerTag else null,
                        true,
                        isOfferUnlockedAlready = true,
                        progressModel = createProgressModel(
                            pair.snackbarStates?.movProgressData,
                            finalSubtotal,
                            (pair as? MinOrderOffer)?.minOrder
                        )
                    )
                }
            }
        }
        return null
    }

    /**
     * Finds the offer with id cartOfferId in repo.dishOffers and repo.additionalOffers. Offers
     * with a null id never match. Subscription and pro additional offers get their own branches.
     * Otherwise the dish offer's type decides the builder, and then an additional voucher or
     * promo-category offer is tried. Subscription and pro offers without snackbarStates fall
     * through to null.
     */
    fun getOfferSnackbar(
        parsedData: Pair<BxgyOffer, ArrayList<OrderItem>>?,
        selectedOfferData: Pair<BaseOfferData, ArrayList<OrderItem>>?,
        freeFreebieItemCount: Int,
        subAmount: Double,
        subtotalWithoutPlanItem: Double,
        finalSubtotal: Double,
        cartOfferId: String
    ): OfferSnackBarData? {
        val bxgyOffers = repo.dishOffers?.firstOrNull {
            (it.offerData as? BaseOfferData)?.id != null && (it.offerData as? BaseOfferData)?.id == cartOfferId
        }
        val curOffers = repo.additionalOffers?.firstOrNull {
            (it.offerData as? BaseOfferData)?.id != null && (it.offerData as? BaseOfferData)?.id == cartOfferId
        }
        val curOfferData = curOffers?.offerData
        val dishOfferData = bxgyOffers?.offerData

        if (curOfferData is BaseOfferData && curOfferData.offerCategory.equals("subscription", true)) {
            val snackbarStates = curOfferData.snackbarStates
            if (snackbarStates != null) {
                // The subtotal for the subscription offer comes from
                // MenuCartSubtotalHelper.getEffectiveSubtotal.
                val effectiveSubtotal = MenuCartSubtotalHelper.getEffectiveSubtotal(curOfferData, repo)
                val isVoucher = curOfferData is VoucherOffer
                getStateDataList(snackbarStates, "INITIAL")

                var state = "UNLOCKED"
                var snackbarData: BaseSnackbarData? = null
                var showProgress = false
                var postStateConfig: PostStateConfig? = null
                var isUnlocked = false

                // An empty effective subtotal shows INITIAL with progress, which starts at 5
                // percent.
                if (effectiveSubtotal == 0.0) {
                    snackbarData = findSnackbarData("default", getStateDataList(snackbarStates, "INITIAL"))
                    state = "INITIAL"
                    showProgress = true
                } else {
                    // Vouchers compare their full effective subtotal. Other offers first need some
                    // gold-applicable cost among the selected items.
                    val goldApplicableSubtotal = if (isVoucher) {
                        effectiveSubtotal
                    } else {
                        GoldCartUtils.sumGoldApplicableCost(repo.selectedItems)
                    }
                    // For a non-voucher with a minimum of 300, an effective subtotal of 350 and no
                    // gold-applicable cost, the minimum does not count as reached.
                    val isMovReached = if (isVoucher) {
                        effectiveSubtotal >= ((curOfferData as? VoucherOffer)?.getMinOrder() ?: 0)
                    } else if (!(goldApplicableSubtotal > 0.0)) {
                        false
                    } else {
                        effectiveSubtotal >= ((curOfferData as? MinOrderOffer)?.minOrder ?: 0)
                    }

                    if (isMovReached) {
                        val alternateMov = (curOfferData as? VoucherOffer)?.getAlternateMov()
                        // The savings shown are the capped percentage discount from the selected
                        // items, the subtotal without the gold plan and
                        // repo.subscriptionOfferData.
                        val cappedDiscount = MenuCartSubtotalHelper.calculateCappedPercentageDiscount(
                            repo.selectedItems,
                            repo.subtotalWithoutGoldPlan,
                            repo.subscriptionOfferData,
                        )
                        // A voucher with a positive alternate minimum that the subtotal also meets
                        // moves to UNLOCKED_ALTERNATE. If the capped discount is 0, the
                        // "non_subscription_items" snippet and config are used instead of the
                        // savings text.
                        if (isVoucher && alternateMov != null && alternateMov > 0 && effectiveSubtotal >= alternateMov) {
                            val stateData = getStateDataList(snackbarStates, "UNLOCKED_ALTERNATE")
                            snackbarData = if (stateData != null) {
                                if (cappedDiscount > 0.0) {
                                    getSubscriptionSavingsSnackbar(cappedDiscount, stateData)
                                } else {
                                    findSnackbarData("non_subscription_items", stateData)
                                }
                            } else null
                            postStateConfig = getPostStateConfig(
                                if (!(cappedDiscount > 0.0)) "non_subscription_items" else "default",
                                stateData
                            )
                            state = "UNLOCKED_ALTERNATE"
                            showProgress = false
                        } else {
                            // Below the alternate minimum, the state stays UNLOCKED with savings
                            // text and progress. Missing UNLOCKED data leaves the snippet null.
                            val stateData = getStateDataList(snackbarStates, "UNLOCKED")
                            snackbarData = if (stateData != null) getSubscriptionSavingsSnackbar(cappedDiscount, stateData) else null
                            postStateConfig = getPostStateConfig("default", stateData)
                            showProgress = true
                        }
                        isUnlocked = true
                    } else {
                        val stateData = getStateDataList(snackbarStates, "INTERMEDIATE")
                        // The progress bar is shown only when some selected item has
                        // gold-applicable cost.
                        showProgress = goldApplicableSubtotal > 0.0
                        // The minimum order is read as a MinOrderOffer first and then as a
                        // voucher. If neither applies it is 0.
                        val minOrder = (curOfferData as? MinOrderOffer)?.minOrder
                            ?: (curOfferData as? VoucherOffer)?.getMinOrder()
                            ?: 0
                        // Short of the minimum, the default text shows the gap. For example, a
                        // minimum of 300 and a subtotal of 250 give 50. Otherwise the amount is
                        // met but no item qualifies, so the "non_subscription_items" entry is
                        // shown without progress.
                        if (minOrder > effectiveSubtotal) {
                            val defaultData = findSnackbarData("default", stateData)
                            val text = defaultData?.titleData?.text
                            val placeHolders = HashMap<String, String>()
                            placeHolders["amount_to_mov"] = MenuCartUIHelper.formatPriceWithCurrency(
                                minOrder - effectiveSubtotal, "", false, false
                            )
                            val titleText = TextData(replacePlaceholders(text, placeHolders))
                            titleText.font = defaultData?.titleData?.font
                            titleText.color = defaultData?.titleData?.color
                            snackbarData = copySnackbarData(titleText, defaultData)
                        } else {
                            snackbarData = if (stateData != null) findSnackbarData("non_subscription_items", stateData) else null
                            showProgress = false
                        }
                        state = "INTERMEDIATE"
                        isUnlocked = false
                        postStateConfig = null
                    }
                }

                return OfferSnackBarData(
                    MessageType.TYPE_SUBSCRIPTION,
                    state,
                    snackbarData,
                    if ((snackbarData as? SnackbarSnippetDataType1)?.showOfferTag == true) curOfferData.offerTag else null,
                    true,
                    offerCategory = "subscription",
                    offerData = curOfferData,
                    isOfferUnlockedAlready = isUnlocked,
                    progressModel = if (showProgress) {
                        // Progress uses the voucher minimum for vouchers and the MinOrderOffer
                        // minimum otherwise.
                        createProgressModel(
                            snackbarStates.movProgressData,
                            effectiveSubtotal,
                            if (isVoucher) (curOfferData as? VoucherOffer)?.getMinOrder() else (curOfferData as? MinOrderOffer)?.minOrder
                        )
                    } else null,
                    postStateConfig = postStateConfig,
                )
            }
        } else if (curOfferData is BaseOfferData && curOfferData.offerCategory.equals("pro", true)) {
            val snackbarStates = curOfferData.snackbarStates
            if (snackbarStates != null) {
                // The pro offer measures either the promo subtotal with no tags excluded or the
                // subtotal without the gold plan, as the offer's flag chooses.
                val effectiveSubtotal = if (curOfferData.shouldConsiderSaltForSubtotal == true) {
                    repo.getSubtotalForPromo(null)
                } else {
                    repo.subtotalWithoutGoldPlan
                }
                val initialStateData = getStateDataList(snackbarStates, "INITIAL")

                var state = "INTERMEDIATE"
                var snackbarData: BaseSnackbarData? = null
                var showProgress = false
                var postStateConfig: PostStateConfig? = null
                var isUnlocked = false

                // INITIAL applies when INITIAL data exists and either no gold membership is added
                // and the user is not a pro member, or no gold membership is added and the offer
                // forces the initial membership state. Because && binds tighter than ||, the two
                // pairs are tested separately.
                if (initialStateData != null && (!repo.isGoldMembershipAdded && !repo.isProMember ||
                            !repo.isGoldMembershipAdded && snackbarStates.forceInitialStateMembership == true)
                ) {
                    val offerSnackBarData = repo.offerSnackBarData
                    // With more than one offer, states matching OFFER_MANUAL_CHANGED, UNLOCKED or
                    // UNLOCKED_MAXED_OUT exactly count as unlocked. UNLOCKED_ALTERNATE and
                    // UNLOCKED_NOT_MAXED_OUT do not.
                    snackbarData = if (offerSnackBarData.size > 1) {
                        val unlockedStates = repo.offerSnackBarData.filter {
                            it.currentState.equals("OFFER_MANUAL_CHANGED", false) ||
                                    it.currentState.equals("UNLOCKED", false) ||
                                    it.currentState.equals("UNLOCKED_MAXED_OUT")
                        }
                        // Every other offer is already unlocked and this one may be skipped
                        if (unlockedStates.size == offerSnackBarData.size - 1 && snackbarStates.canSkip == true) {
                            findSnackbarData("offer_unlocked", initialStateData)
                        } else {
                            getProSavingsSnackbar(initialStateData, curOfferData)
                        }
                    } else {
                        getProSavingsSnackbar(initialStateData, curOfferData)
                    }
                    state = "INITIAL"
                    showProgress = true
                    isUnlocked = false
                    postStateConfig = null
                } else if (effectiveSubtotal != 0.0) {
                    // Gold-applicable cost of the selected items.
                    val containsNonPro = GoldCartUtils.sumGoldApplicableCost(repo.selectedItems)
                    val minOrder = (curOfferData as? MinOrderOffer)?.minOrder ?: 0
                    // Unlocking needs the minimum order plus either some gold-applicable cost or a
                    // voucher offer.
                    if (effectiveSubtotal >= minOrder && (containsNonPro > 0.0 || curOfferData is VoucherOffer)) {
                        val stateData = getStateDataList(snackbarStates, "UNLOCKED")
                        snackbarData = if (stateData != null) getProSavingsSnackbar(stateData, curOfferData) else null
                        postStateConfig = getPostStateConfig("default", stateData)
                        state = "UNLOCKED"
                        showProgress = true
                        isUnlocked = true
                    } else {
                        val stateData = getStateDataList(snackbarStates, "INTERMEDIATE")
                        showProgress = containsNonPro > 0.0
                        // Short of the minimum, the text shows the gap. Otherwise the amount is
                        // met but nothing qualifies, and the "non_pro_items" entry is shown
                        // without progress.
                        if (minOrder > effectiveSubtotal) {
                            val defaultData = findSnackbarData("default", stateData)
                            val text = defaultData?.titleData?.text
                            val placeHolders = HashMap<String, String>()
                            placeHolders["amount_to_mov"] = MenuCartUIHelper.formatPriceWithCurrency(
                                minOrder - effectiveSubtotal, "", false, false
                            )
                            val titleText = TextData(replacePlaceholders(text, placeHolders))
                            titleText.font = defaultData?.titleData?.font
                            titleText.color = defaultData?.titleData?.color
                            snackbarData = copySnackbarData(titleText, defaultData)
                        } else {
                            snackbarData = if (stateData != null) findSnackbarData("non_pro_items", stateData) else null
                            showProgress = false
                        }
                        isUnlocked = false
                        postStateConfig = null
                    }
                } else {
                    // An empty subtotal with a gold membership already added shows the
                    // "membership_added" entry. Without one the default entry is shown.
                    val stateData = getStateDataList(snackbarStates, "INITIAL")
                    snackbarData = if (repo.isGoldMembershipAdded) {
                        findSnackbarData("membership_added", stateData)
                    } else {
                        findSnackbarData("default", stateData)
                    }
                    state = "INITIAL"
                    showProgress = true
                    isUnlocked = false
                    postStateConfig = null
                }

                return OfferSnackBarData(
                    MessageType.TYPE_PRO,
                    state,
                    snackbarData,
                    if ((snackbarData as? SnackbarSnippetDataType1)?.showOfferTag == true) curOfferData.offerTag else null,
                    true,
                    offerCategory = "pro",
                    offerData = curOfferData,
                    isOfferUnlockedAlready = isUnlocked,
                    progressModel = if (showProgress) {
                        createProgressModel(
                            snackbarStates.movProgressData,
                            effectiveSubtotal,
                            (curOfferData as? MinOrderOffer)?.minOrder
                        )
                    } else null,
                    postStateConfig = postStateConfig,
                )
            }
        } else {
            // Handles a buy-X-get-Y dish offer by item counts, where a group is buyCount +
            // getCount items. With buy 2 get 1 the group is 3. Four items leave a remainder of 1
            // and two more needed. Six items make a full group and unlock. Five items with no free
            // units show OFFER_MANUAL_CHANGED.
            if (dishOfferData is BxgyOffer) {
                val second = parsedData?.second
                // The savings shown are the subtotal before discount minus the subtotal after it.
                val subtotalSaving = subtotalWithoutPlanItem - finalSubtotal
                val subtotalWithoutGoldPlan = repo.subtotalWithoutGoldPlan
                // Counts the quantities of all parsed bxgy items.
                var itemCount = second?.sumOf { it.quantity } ?: 0
                // An itemLimit of 0 or null means no cap, so the limit becomes the current count.
                val itemLimit = if ((dishOfferData.itemLimit ?: 0) == 0) {
                    itemCount
                } else {
                    dishOfferData.itemLimit ?: 0
                }
                val buyCount = dishOfferData.buyCount ?: 0
                val getCount = dishOfferData.getCount ?: 0
                val freeItemCount = second?.sumOf { (it.offerData as? BxgyOffer)?.itemsFree ?: 0 } ?: 0
                var unlockedState = "UNLOCKED"

                // With no qualifying items, the INITIAL snippet is shown. If the cart still has
                // value and an ineligible entry is configured, the INTERMEDIATE ineligible message
                // is shown instead. Neither has progress.
                if (itemCount == 0) {
                    var snackbarData = findSnackbarData("default", getStateDataList(dishOfferData.snackbarStates, "INITIAL"))
                    val state = if (subtotalWithoutGoldPlan > 0.0) {
                        val stateData = getStateDataList(dishOfferData.snackbarStates, "INTERMEDIATE")
                        val ineligibleStates = stateData?.filter { it.type == "ineligible_item_for_offer" }
                        if (!ineligibleStates.isNullOrEmpty()) {
                            snackbarData = findSnackbarData("ineligible_item_for_offer", stateData)
                            "INTERMEDIATE"
                        } else {
                            "INITIAL"
                        }
                    } else {
                        "INITIAL"
                    }
                    return OfferSnackBarData(
                        MessageType.TYPE_BXGY,
                        state,
                        snackbarData,
                        dishOfferData.offerTag,
                        true,
                        offerData = dishOfferData,
                        isOfferUnlockedAlready = false,
                        progressModel = null,
                    )
                }

                // Buy or get counts of 0 would make the group arithmetic meaningless, so those
                // offers skip straight to the empty result.
                if (buyCount != 0 && getCount != 0) {
                    // Items beyond the limit are ignored. For example, 8 items under a limit of 6
                    // are treated as 6.
                    if (itemCount > itemLimit) {
                        itemCount = itemLimit
                    }
                    val freeItemsAdded = second?.sumOf { (it.offerData as? BxgyOffer)?.itemsFree ?: 0 } ?: 0
                    val availedBxGyFreeItemName = repo.getAvailedBxGyFreeItemName(second)

                    // More items than the buy count but no free units means the customer has not
                    // taken the free item. eligibleFreeItemCount uses integer division, so 5 items
                    // in groups of 3 give 1.
                    if (freeItemCount == 0 && itemCount > buyCount) {
                        val stateData = getStateDataList(dishOfferData.snackbarStates, "OFFER_MANUAL_CHANGED")
                        val snackbarData = findSnackbarData("default", stateData)
                        val savedAmount = MenuCartUIHelper.formatPriceWithCurrency(subtotalSaving, "", false, false)
                        val eligibleFreeItemCount = itemCount / (getCount + buyCount)
                        val text = buildTextData(
                            snackbarData?.titleData,
                            hashMapOf(
                                "item_name" to (availedBxGyFreeItemName ?: ""),
                                "saved_amount" to savedAmount,
                                "to_get_free_item_count" to (buyCount + 1).toString(),
                                "eligible_free_item_count" to eligibleFreeItemCount.toString()
                            ),
                            eligibleFreeItemCount > 1,
                            findSnackbarData("plural_text", stateData)?.titleData
                        )
                        return OfferSnackBarData(
                            MessageType.TYPE_BXGY,
                            "OFFER_MANUAL_CHANGED",
                            copySnackbarData(text, snackbarData),
                            dishOfferData.offerTag,
                            true,
                            offerData = dishOfferData,
                            isOfferUnlockedAlready = true,
                            progressModel = null,
                        )
                    }

                    // The remainder says how far the cart is into the next group. For example, 7
                    // items in groups of 3 leave 1.
                    val groupSize = getCount + buyCount
                    val remainder = itemCount % groupSize
                    // Full groups unlock the offer. The state is UNLOCKED_MAXED_OUT only when a
                    // positive itemLimit equals the capped count, and that state has no progress
                    // bar.
                    if (remainder == 0) {
                        val itemLimit1 = dishOfferData.itemLimit
                        val stateData: List<StateData>?
                        val showProgress: Boolean
                        if (itemLimit1 == null || itemCount != itemLimit1 || itemLimit1 <= 0) {
                            stateData = getStateDataList(dishOfferData.snackbarStates, "UNLOCKED")
                            showProgress = true
                        } else {
                            stateData = getStateDataList(dishOfferData.snackbarStates, "UNLOCKED_MAXED_OUT")
                            unlockedState = "UNLOCKED_MAXED_OUT"
                            showProgress = false
                        }
                        val savedAmount = MenuCartUIHelper.formatPriceWithCurrency(subtotalSaving, "", false, false)
                        val snackbarData = findSnackbarData("default", stateData)
                        val text = buildTextData(
                            snackbarData?.titleData,
                            hashMapOf(
                                "item_name" to (availedBxGyFreeItemName ?: ""),
                                "saved_amount" to savedAmount,
                                "to_get_free_item_count" to (buyCount + 1).toString(),
                                "free_item_added_count" to freeItemsAdded.toString()
                            ),
                            freeItemsAdded > 1,
                            findSnackbarData("plural_text", stateData)?.titleData
                        )
                        return OfferSnackBarData(
                            MessageType.TYPE_BXGY,
                            unlockedState,
                            copySnackbarData(text, snackbarData),
                            dishOfferData.offerTag,
                            true,
                            offerData = dishOfferData,
                            isOfferUnlockedAlready = true,
                            progressModel = if (showProgress) {
                                // Progress is the item count over the group size and is not
                                // clamped. For example, 6 items against 3 give 200.
                                createProgressModel(dishOfferData.snackbarStates?.movProgressData, itemCount.toDouble(), groupSize)
                            } else null,
                            postStateConfig = getPostStateConfig("default", stateData),
                        )
                    }

                    // A partial group with at most buyCount items still needs more. With buy 2 and
                    // a remainder of 1, "to_get_free_item_count" is 2 - 1 + 1 = 2.
                    if (remainder <= buyCount) {
                        val savedAmount = MenuCartUIHelper.formatPriceWithCurrency(subtotalSaving, "", false, false)
                        val availedBxGyFreeItemName1 = repo.getAvailedBxGyFreeItemName(second)
                        val toGetFreeItemCount = buyCount - remainder + 1
                        val stateData: List<StateData>?
                        val showProgress: Boolean
                        // Before the first full group the INTERMEDIATE data is used with progress.
                        // After it, the UNLOCKED_NOT_MAXED_OUT text is used without progress, but
                        // the state is still reported as INTERMEDIATE.
                        if (itemCount < groupSize) {
                            stateData = getStateDataList(dishOfferData.snackbarStates, "INTERMEDIATE")
                            showProgress = true
                        } else {
                            stateData = getStateDataList(dishOfferData.snackbarStates, "UNLOCKED_NOT_MAXED_OUT")
                            showProgress = false
                        }
                        val snackbarData = findSnackbarData("default", stateData)
                        val text = buildTextData(
                            snackbarData?.titleData,
                            hashMapOf(
                                "item_name" to (availedBxGyFreeItemName1 ?: ""),
                                "saved_amount" to savedAmount,
                                "free_item_added_count" to freeItemsAdded.toString(),
                                "to_get_free_item_count" to toGetFreeItemCount.toString()
                            ),
                            freeItemsAdded > 1,
                            findSnackbarData("plural_text", stateData)?.titleData
                        )
                        return OfferSnackBarData(
                            MessageType.TYPE_BXGY,
                            "INTERMEDIATE",
                            copySnackbarData(text, snackbarData),
                            dishOfferData.offerTag,
                            itemCount > buyCount,
                            offerData = dishOfferData,
                            isOfferUnlockedAlready = false,
                            progressModel = if (showProgress) {
                                // For example, 2 items against a group of 3 give 66.
                                createProgressModel(dishOfferData.snackbarStates?.movProgressData, itemCount.toDouble(), groupSize)
                            } else null,
                            postStateConfig = getPostStateConfig("default", stateData),
                        )
                    }

                    // A remainder above buyCount is only possible when getCount is at least 2. For
                    // example, buy 1 get 2 with 5 items leaves 2, which is already into the free
                    // part of the group.
                    if (remainder > buyCount) {
                        val savedAmount = MenuCartUIHelper.formatPriceWithCurrency(subtotalSaving, "", false, false)
                        val availedBxGyFreeItemName1 = repo.getAvailedBxGyFreeItemName(second)
                        val stateData = getStateDataList(dishOfferData.snackbarStates, "UNLOCKED")
                        val snackbarData = findSnackbarData("default", stateData)
                        val text = buildTextData(
                            snackbarData?.titleData,
                            hashMapOf(
                                "item_name" to (availedBxGyFreeItemName1 ?: ""),
                                "saved_amount" to savedAmount,
                                "to_get_free_item_count" to (buyCount + 1).toString(),
                                "free_item_added_count" to freeItemsAdded.toString()
                            ),
                            freeItemsAdded > 1,
                            findSnackbarData("plural_text", stateData)?.titleData
                        )
                        return OfferSnackBarData(
                            MessageType.TYPE_BXGY,
                            "UNLOCKED",
                            copySnackbarData(text, snackbarData),
                            dishOfferData.offerTag,
                            true,
                            offerData = dishOfferData,
                            isOfferUnlockedAlready = true,
                            progressModel = createProgressModel(
                                dishOfferData.snackbarStates?.movProgressData,
                                itemCount.toDouble(),
                                groupSize
                            ),
                            postStateConfig = getPostStateConfig("default", stateData),
                        )
                    }
                }
                // OfferSnackBarData has no locked-tag flag (nothing reads one), so the empty result is returned.
                return OfferSnackBarData()
            }

            if (dishOfferData is FlatRateOffer) {
                // Flat-rate offers receive the before-minus-after subtotal difference as their
                // savings.
                return getFlatRateSnackbar(dishOfferData as BaseOfferData, selectedOfferData, subtotalWithoutPlanItem - finalSubtotal)
            }
            if (dishOfferData is PercentageOffer) {
                // Percentage and absolute dish offers are measured on the subtotal without the
                // gold plan and carry their own message type.
                return getAmountOfferSnackbar(
                    dishOfferData as BaseOfferData,
                    repo.subtotalWithoutGoldPlan, selectedOfferData, subtotalWithoutPlanItem - finalSubtotal,
                    MessageType.TYPE_PERCENTAGE
                )
            }
            if (dishOfferData is AbsoluteOffer) {
                return getAmountOfferSnackbar(
                    dishOfferData as BaseOfferData,
                    repo.subtotalWithoutGoldPlan, selectedOfferData, subtotalWithoutPlanItem - finalSubtotal,
                    MessageType.TYPE_ABSOLUTE
                )
            }
            // Freebie offers get the free item count, the freebie discount total and the subtotal
            // without free items from repo.
            if (dishOfferData is FreebieOffer) {
                return getFreebieSnackbar(
                    freeFreebieItemCount,
                    subAmount,
                    repo.totalFreebieItemDiscount,
                    repo.subTotalExcludingFreebieFreeItems,
                    dishOfferData
                )
            }
            // A dish voucher never uses the non-promo message. Vouchers without steps use the
            // single-minimum builder.
            if (dishOfferData is VoucherOffer) {
                val subtotalWithoutGoldPlan = repo.subtotalWithoutGoldPlan
                return if (dishOfferData.getOfferSteps().isNullOrEmpty()) {
                    getVoucherSnackbar(subtotalWithoutGoldPlan, dishOfferData, false)
                } else {
                    getVoucherStepSnackbar(subtotalWithoutGoldPlan, dishOfferData, false)
                }
            }
            if (curOfferData is VoucherOffer) {
                // Additional vouchers measure either the promo subtotal with no tags excluded or
                // the subtotal without the gold plan, as the offer's flag chooses.
                val subtotalForPromo = if ((curOfferData as BaseOfferData).shouldConsiderSaltForSubtotal == true) {
                    repo.getSubtotalForPromo(null)
                } else {
                    repo.subtotalWithoutGoldPlan
                }
                // The non-promo flag is true when repo.noOfDistinctCartItemWithoutNonPromoTag is
                // 0.
                val containsNonPromo = repo.noOfDistinctCartItemWithoutNonPromoTag == 0
                return if (curOfferData.getOfferSteps().isNullOrEmpty()) {
                    getVoucherSnackbar(subtotalForPromo, curOfferData, containsNonPromo)
                } else {
                    getVoucherStepSnackbar(subtotalForPromo, curOfferData, containsNonPromo)
                }
            }
            if (curOfferData is BaseOfferData) {
                // Promo offers pass three subtotals: the plain one tells an empty cart apart, the
                // one excluding the offer's tags sizes the discount, and the flag-chosen one is
                // tested against the minimum.
                if (curOfferData.offerCategory.equals("promo", true)) {
                    val subtotalWithoutGoldPlan = repo.subtotalWithoutGoldPlan
                    val subtotalForPromo = repo.getSubtotalForPromo(curOfferData.excludeItemTags)
                    val promoSubtotal = if (curOfferData.shouldConsiderSaltForSubtotal == true) {
                        repo.getSubtotalForPromo(null)
                    } else {
                        repo.subtotalWithoutGoldPlan
                    }
                    val containsNonPromo = repo.noOfDistinctCartItemWithoutNonPromoTag == 0
                    return getDiscountSnackbar(subtotalWithoutGoldPlan, subtotalForPromo, promoSubtotal, curOfferData, containsNonPromo)
                }
            }
        }
        return null
    }

    /**
     * Rebuilds every offer's snackbar on each pass and writes its state back to its
     * SnackbarStates. Offers are walked in list order, and the first offer that is pending, has
     * just moved from pending to unlocked, or has an upgrade (a maxed-out percentage or absolute
     * offer, or a bxgy unlock) is shown; later ones are only updated. If none qualifies, it either
     * moves to the next unlocked offer after lastStates or rebuilds the last shown one.
     */
    fun getOfferSnackbarData(moveToNextOffer: Boolean): OfferSnackBarData? {
        val subtotalWithoutPlanItem = repo.subtotalWithoutPlanItem
        // When the subtotal is unchanged and no move was asked for, only the last shown offer is
        // rebuilt and the per-offer walk is skipped.
        if (previousSubtotal == subtotalWithoutPlanItem && !moveToNextOffer) {
            return refreshCurrentSnackbar(
                lastStates, repo.bxGyItems, repo.discountItems, repo.freeFreebieOfferItemCount,
                repo.subTotalForFreebieOffer, repo.subtotalWithoutPlanItem,
                MenuCartRepo.MenuCartDefaults.getSelectedDiscountedSubtotal(repo)
            )
        }
        // Saved before the walk, so the next call with the same subtotal takes the short path
        // above.
        previousSubtotal = subtotalWithoutPlanItem
        val bxGyItems = repo.bxGyItems
        val discountItems = repo.discountItems
        val freeFreebieOfferItemCount = repo.freeFreebieOfferItemCount
        val subTotalForFreebieOffer = repo.subTotalForFreebieOffer
        val currentSubtotalWithoutPlanItem = repo.subtotalWithoutPlanItem
        val subtotalAfterDiscount = MenuCartRepo.MenuCartDefaults.getSelectedDiscountedSubtotal(repo)

        var snackbarFound = false
        var snackbar: OfferSnackBarData? = null
        var proOfferSkipped = false
        // getOfferSnackbar runs for every entry, even after one has been chosen, so every stored
        // state stays current.
        for (states in repo.offerSnackBarData) {
            val currentSnackbar = getOfferSnackbar(
                bxGyItems, discountItems, freeFreebieOfferItemCount, subTotalForFreebieOffer,
                currentSubtotalWithoutPlanItem, subtotalAfterDiscount, states.offerId ?: ""
            )
            if (!snackbarFound) {
                val offerId = states.offerId
                // Only the entry whose id matches repo.proOfferData is checked for skipping.
                if (offerId != null && offerId == repo.proOfferData?.id) {
                    val subtotalWithoutGoldPlan = repo.subtotalWithoutGoldPlan
                    val minOrder = (repo.proOfferData as? MinOrderOffer)?.minOrder ?: 0
                    // A skippable pro offer does not hold the snackbar once its minimum order is reached
                    val canSkipProOffer = !repo.isProMember && !repo.isGoldMembershipAdded &&
                            states.offerId.equals(repo.proOfferData?.id, false) &&
                            states.canSkip == true &&
                            subtotalWithoutGoldPlan >= minOrder
                    // The skipped pro offer's snackbar is kept as a candidate, but snackbarFound
                    // stays false. A later offer can replace it, and the fallback after the loop
                    // still runs.
                    if (canSkipProOffer) {
                        // True only when the pro offer was already unlocked and still is. Later
                        // offers can then still win through the pending checks, but not through
                        // the upgrade checks below.
                        proOfferSkipped = states.isOfferUnlockedAlready && currentSnackbar?.isOfferUnlockedAlready == true
                        states.currentState = currentSnackbar?.newSnackbarState
                        states.isOfferUnlockedAlready = currentSnackbar?.isOfferUnlockedAlready ?: false
                        updateLastStates(states, currentSnackbar)
                        snackbar = currentSnackbar
                        continue
                    }
                }
            }

            // The first offer still pending becomes the shown snackbar. It counts as seen only if
            // its snackbar says it is already unlocked.
            if (!snackbarFound && isPendingState(currentSnackbar?.newSnackbarState)) {
                states.currentState = currentSnackbar?.newSnackbarState
                states.isOfferUnlockedAlready = currentSnackbar?.isOfferUnlockedAlready ?: false
                states.isShownToUserAtLeastOnce = currentSnackbar != null && currentSnackbar.isOfferUnlockedAlready
                updateLastStates(states, currentSnackbar)
            } else if (!snackbarFound && isPendingState(states.currentState) &&
                isUnlockedState(currentSnackbar?.newSnackbarState)
            ) {
                // The stored state was pending and the new one is unlocked, so the unlock itself
                // is shown.
                states.currentState = currentSnackbar?.newSnackbarState
                states.isOfferUnlockedAlready = currentSnackbar?.isOfferUnlockedAlready ?: false
                states.isShownToUserAtLeastOnce = currentSnackbar != null && currentSnackbar.isOfferUnlockedAlready
                updateLastStates(states, currentSnackbar)
            } else {
                // A percentage or absolute offer stored as UNLOCKED (exact case) that is still
                // UNLOCKED or now maxed out, has a maxed-out state configured, and holds more
                // discount items than on the last pass, is shown again. For example, 2 items
                // growing to 3 qualifies.
                var maxedOutUpgrade = false
                if (!snackbarFound && !proOfferSkipped &&
                    (currentSnackbar?.offerType == MessageType.TYPE_PERCENTAGE ||
                            currentSnackbar?.offerType == MessageType.TYPE_ABSOLUTE)
                ) {
                    val currentState = states.currentState
                    if (currentState == "UNLOCKED" &&
                        (currentSnackbar?.newSnackbarState.equals("UNLOCKED", false) ||
                                currentSnackbar?.newSnackbarState.equals("UNLOCKED_MAXED_OUT", false))
                    ) {
                        val maxedOutState = states.states?.firstOrNull { "UNLOCKED_MAXED_OUT".equals(it.state, true) }
                        if (maxedOutState != null) {
                            val itemCount = discountItems?.second?.sumOf { it.quantity } ?: 0
                            maxedOutUpgrade = discountItemCount < itemCount
                        }
                    }
                }

                if (maxedOutUpgrade) {
                    states.currentState = currentSnackbar?.newSnackbarState
                    states.isOfferUnlockedAlready = currentSnackbar?.isOfferUnlockedAlready ?: false
                    updateLastStates(states, currentSnackbar)
                } else {
                    // Once a snackbar is chosen, or the pro offer was skipped, remaining offers
                    // only have their state refreshed. Their seen flag is cleared when they are
                    // not unlocked and kept otherwise.
                    if (snackbarFound || proOfferSkipped) {
                        states.currentState = currentSnackbar?.newSnackbarState
                        states.isOfferUnlockedAlready = currentSnackbar?.isOfferUnlockedAlready ?: false
                        states.isShownToUserAtLeastOnce =
                            if (currentSnackbar != null && !currentSnackbar.isOfferUnlockedAlready) false
                            else states.isShownToUserAtLeastOnce
                        continue
                    }
                    val previousStates = lastStates
                    val offerType = currentSnackbar?.offerType
                    val isNonBxgyOffer = offerType != null && offerType != MessageType.TYPE_BXGY
                    // Only a bxgy offer can upgrade here. It must not already be stored as
                    // UNLOCKED_MAXED_OUT, the previously shown offer must be UNLOCKED, and the new
                    // state must be unlocked. A null offer type always fails the last test.
                    val isUnlockUpgrade = if (!isNonBxgyOffer) {
                        val isBxgyOffer = offerType != null && offerType == MessageType.TYPE_BXGY
                        (!isBxgyOffer || !states.currentState.equals("UNLOCKED_MAXED_OUT", false)) &&
                                previousStates?.currentState.equals("UNLOCKED", false) &&
                                isUnlockedState(currentSnackbar?.newSnackbarState)
                    } else {
                        false
                    }
                    // Without an upgrade, the entry is refreshed and skipped, and its seen flag
                    // follows the same rule as above.
                    if (!isUnlockUpgrade) {
                        states.currentState = currentSnackbar?.newSnackbarState
                        states.isOfferUnlockedAlready = currentSnackbar?.isOfferUnlockedAlready ?: false
                        states.isShownToUserAtLeastOnce =
                            if (currentSnackbar != null && !currentSnackbar.isOfferUnlockedAlready) false
                            else states.isShownToUserAtLeastOnce
                        continue
                    }
                    states.currentState = currentSnackbar?.newSnackbarState
                    states.isOfferUnlockedAlready = currentSnackbar?.isOfferUnlockedAlready ?: false
                    updateLastStates(states, currentSnackbar)
                }
            }
            // Only the paths that reach here choose the snackbar, and setting snackbarFound turns
            // every later offer into a plain refresh.
            snackbar = currentSnackbar
            snackbarFound = true
        }

        // Also runs when only the skipped pro offer was taken, so that candidate can be replaced
        // here.
        if (!snackbarFound || snackbar == null) {
            var foundNext = true
            if (moveToNextOffer) {
                // The next candidate is the first entry after lastStates whose stored state is
                // unlocked. When lastStates is missing or is the last entry, none is found.
                val currentIndex = repo.offerSnackBarData.indexOf(lastStates)
                snackbar = if (currentIndex != -1 && currentIndex != repo.offerSnackBarData.size - 1) {
                    val nextStates = repo.offerSnackBarData
                        .subList(currentIndex + 1, repo.offerSnackBarData.size)
                        .filter { isUnlockedState(it.currentState) }
                        .firstOrNull()
                    if (nextStates != null) {
                        val nextSnackbar = getOfferSnackbar(
                            bxGyItems, discountItems, freeFreebieOfferItemCount, subTotalForFreebieOffer,
                            currentSubtotalWithoutPlanItem, subtotalAfterDiscount, nextStates.offerId ?: ""
                        )
                        nextStates.currentState = nextSnackbar?.newSnackbarState
                        nextStates.isOfferUnlockedAlready = nextSnackbar?.isOfferUnlockedAlready ?: false
                        // A snackbar reached this way is always marked as seen.
                        nextStates.isShownToUserAtLeastOnce = true
                        updateLastStates(nextStates, nextSnackbar)
                        nextSnackbar
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (snackbar == null) {
                    foundNext = false
                }
            } else {
                foundNext = false
            }
            // Without a next offer, the offer in lastStates is rebuilt and shown again.
            if (!foundNext) {
                snackbar = refreshCurrentSnackbar(
                    lastStates, bxGyItems, discountItems, freeFreebieOfferItemCount,
                    subTotalForFreebieOffer, currentSubtotalWithoutPlanItem, subtotalAfterDiscount
                )
            }
        }

        // Must be saved after the walk, because the walk compares against the previous pass's
        // count.
        discountItemCount = discountItems?.second?.sumOf { it.quantity } ?: 0
        val offerSnackBarData = repo.offerSnackBarData
        if (offerSnackBarData.indexOf(lastStates) == 0 && !snackbar?.newSnackbarState.equals("INITIAL", false)) {
            snackbar?.newSnackbarState.equals("INTERMEDIATE")
        }
        // Runs last, once lastStates holds the offer that is actually shown.
        resetPromoVoucherSteps()
        return snackbar
    }

    /**
     * Savings are the flat-rate cart discount truncated to a whole number, so 149.8 becomes 149.0.
     * The "threshold_savings" entry is used when the savings reach the offer's thresholdSavings. A
     * missing threshold becomes Double.MAX_VALUE, which finite savings never reach.
     */
    fun getProSavingsSnackbar(list: List<StateData>, data: BaseOfferData): BaseSnackbarData? {
        val subtotalWithoutGoldPlan = repo.subtotalWithoutGoldPlan
        val savings = MenuCartSubtotalHelper.calculateFlatRateCartDiscount(repo.selectedItems, subtotalWithoutGoldPlan, data)
            .toInt().toDouble()
        val snackbarData = if (savings >= (data.thresholdSavings ?: Double.MAX_VALUE)) {
            findSnackbarData("threshold_savings", list)
        } else {
            findSnackbarData("default", list)
        }
        // Type 2 snackbars carry the savings text in their subtitle
        val savingsText = if (snackbarData is SnackbarSnippetDataType2) {
            snackbarData.subtitleData
        } else {
            snackbarData?.titleData
        }
        val placeHolders = HashMap<String, String>()
        placeHolders["saved_amount"] = MenuCartUIHelper.formatPriceWithCurrency(savings, "", false, false)
        // The rebuilt text keeps the font and color of the template it came from.
        val textData = TextData(replacePlaceholders(savingsText?.text, placeHolders))
        textData.font = savingsText?.font
        textData.color = savingsText?.color
        return copySnackbarData(textData, snackbarData)
    }

    /**
     * Fills "saved_amount" with the given savings. The result is placed where the snippet type
     * shows it, the subtitle for type 2 and the title otherwise.
     */
    fun getSubscriptionSavingsSnackbar(savings: Double, list: List<StateData>): BaseSnackbarData? {
        val snackbarData = findSnackbarData("default", list)
        // Type 2 snackbars carry the savings text in their subtitle
        val savingsText = if (snackbarData is SnackbarSnippetDataType2) {
            snackbarData.subtitleData
        } else {
            snackbarData?.titleData
        }
        val placeHolders = HashMap<String, String>()
        placeHolders["saved_amount"] = MenuCartUIHelper.formatPriceWithCurrency(savings, "", false, false)
        val text = replacePlaceholders(savingsText?.text, placeHolders)
        // The markdown flag is always read from the title, even when the text comes from a type 2
        // subtitle.
        val markdown = snackbarData?.titleData?.isMarkdown
        val textData = TextData(text, isMarkdown = markdown)
        textData.font = savingsText?.font
        textData.color = savingsText?.color
        return copySnackbarData(textData, snackbarData)
    }

    /**
     * Rebuilds the snackbar for the offer in states, using offer id "" when states is null. If
     * that entry is in repo.offerSnackBarData, its state is updated, it is marked as seen and it
     * becomes lastStates. The snackbar is returned either way.
     */
    fun refreshCurrentSnackbar(
        states: SnackbarStates?,
        parsedData: Pair<BxgyOffer, ArrayList<OrderItem>>?,
        selectedOfferData: Pair<BaseOfferData, ArrayList<OrderItem>>?,
        freeFreebieItemCount: Int,
        subAmount: Double,
        subtotalWithoutPlanItem: Double,
        finalSubtotal: Double
    ): OfferSnackBarData? {
        val data = getOfferSnackbar(
            parsedData, selectedOfferData, freeFreebieItemCount, subAmount,
            subtotalWithoutPlanItem, finalSubtotal, states?.offerId ?: ""
        )
        // indexOf returns -1 for an entry that is not in the list, and getOrNull(-1) then gives
        // null, so nothing is written.
        val currentStates = repo.offerSnackBarData.getOrNull(repo.offerSnackBarData.indexOf(states))
        if (currentStates != null) {
            currentStates.currentState = data?.newSnackbarState
            currentStates.isOfferUnlockedAlready = data?.isOfferUnlockedAlready ?: false
            currentStates.isShownToUserAtLeastOnce = true
            updateLastStates(currentStates, data)
        }
        return data
    }

    /**
     * Works only on promo-category additional offers that are vouchers with animation turned on.
     * The step is cleared unless the offer is the one in lastStates or is stored as
     * UNLOCKED_MAXED_OUT. With the step cleared, getVoucherStepSnackbar compares the next reached
     * step against 0.0, so any positive step animates.
     */
    fun resetPromoVoucherSteps() {
        val additionalOffers = repo.additionalOffers ?: return
        val promoOffers = additionalOffers.filter {
            (it.offerData as? BaseOfferData)?.offerCategory.equals("promo", true)
        }
        // Animated voucher offers that are not on screen restart from no unlocked step unless maxed out
        for (offer in promoOffers) {
            val voucherOffer = offer.offerData as? VoucherOffer
            if (voucherOffer != null && voucherOffer.shouldAnimateSnackBarOnTransition == true) {
                if (!lastStates?.offerId.equals(voucherOffer.id, false)) {
                    if (!voucherOffer.snackbarStates?.currentState.equals("UNLOCKED_MAXED_OUT", false)) {
                        voucherOffer.currentlyUnlockedOfferStep = null
                    }
                }
            }
        }
    }

    /**
     * Whenever an offer becomes the shown one, its post-state config is copied onto its
     * SnackbarStates. A null snackbar clears that config.
     */
    fun updateLastStates(states: SnackbarStates, data: OfferSnackBarData?) {
        this.lastStates = states
        states.currentPostStateConfig = data?.postStateConfig
    }
}
