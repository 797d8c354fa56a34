package com.library.zomato.ordering.menucart.viewmodels

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.ItemTimeStampData
import com.library.zomato.ordering.data.MinOrderOffer
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.VoucherOffer
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.home.BookmarkStateListener
import com.library.zomato.ordering.menucart.FreebieQuickNavBuilder
import com.library.zomato.ordering.menucart.filter.FilterSectionsListener
import com.library.zomato.ordering.menucart.filter.MenuFilterChecker
import com.library.zomato.ordering.menucart.filter.MenuSorter
import com.library.zomato.ordering.menucart.gold.helpers.GoldCartUtils
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartSubtotalHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.models.CartPoller
import com.library.zomato.ordering.menucart.models.FormatterType
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.tracking.MessageType
import com.library.zomato.ordering.menucart.tracking.OfferTracker
import com.library.zomato.ordering.searchv14.filterv14.FilterDialogCallbacks
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.NullSafeHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.replacePlaceholders
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3

/**
 * Builds the menu's checkout button state, offer snackbars and offer-unlock popups from the shared
 * menu and cart repository.
 */
class MenuFragmentViewModelImpl : ViewModel(),
    FilterDialogCallbacks,
    MenuViewModelContract,
    CartPoller.CartPollCommunicator,
    BookmarkStateListener,
    FilterSectionsListener {

    companion object

    val objectLiveData : MediatorLiveData<Any>
    val callServerStateEvent : MutableLiveData<Event<Pair<String, Boolean>>>
    val universalRvLiveData : MutableLiveData<UniversalRvData>
    val checkoutButtonData : MutableLiveData<MenuCheckoutButtonData>
    val restaurantLiveData : MutableLiveData<Event<Restaurant>>
    val filterEventHandler: MenuSorter
    var cartModel : CartPoller? = null
    var hasPendingFlag: Boolean = false
    var cartTrackingData: OfferTracker? = null
    var lastShownOfferId: String? = null
    val menuRepository: MenuCartSharedModel
    val menuHelper: MenuDataCurator
    val handler: Handler
    var menuCartStatusHelper: SnackbarOfferHelper
    val offerSnackBarLiveData: MutableLiveData<OfferSnackBarData>
    val actionOfferPairLiveData: MutableLiveData<Pair<ActionItemData, OfferSnackBarData>>
    val alertPopupLiveData: MutableLiveData<Event<CustomAlertPopupData>>
    val actionItemLiveData : MutableLiveData<Event<ActionItemData>>
    val menuFabLiveData : MutableLiveData<MenuFabData>
    var filtersApplied : Boolean = false
    val textLiveData: MutableLiveData<TextData>
    val dynamicCategoryLiveData: MutableLiveData<DynamicCartCategoryData>
    var currentSearchQuery: String? = null
    var addedItems: java.util.HashSet<MenuItemData>? = null
    val booleanLiveData: MutableLiveData<Boolean>
    var itemTimeStamps: HashMap<String, ItemTimeStampData>? = null
    var menuCartDelegate: FreebieQuickNavBuilder? = null

    fun filterVisibleItems() {
        // The lambda returns true only for items that pass eligibility and menu availability,
        // match the selected item state filter and belong to a valid vendor.
        menuRepository.forEachItem { menuItem: ZMenuItem, zMenu: ZMenu ->
            val eligibleItem = MenuFilterChecker.EligibilityDefaults.isItemEligibleWithDefaults(
                menuHelper.getMenuFilterHelper(),
                menuItem,
                menuRepository.menuFilter,
                false,
                menuRepository.menuInfo,
                menuRepository.shouldFilterCustomisationItem(),
                false,
                100
            )
            val availableItem = menuHelper.getMenuFilterHelper()
                .isAvailableInMenu(zMenu, menuItem, eligibleItem, menuRepository.menuFilter)
            if (availableItem && menuHelper.isFilterSelected(menuItem.itemState)) {
                // A missing curator model treats every vendor as valid.
                val isValidForRestaurant = menuRepository.curatorModel?.isValidForRestaurant(menuItem.vendorEntityId) ?: true
                isValidForRestaurant
            } else {
                false
            }
        }
    }

    override fun onActionItemClicked(clickItemData: ActionItemData?) {
        // Null clicks are ignored and post no event.
        clickItemData ?: return
        actionItemLiveData.value = Event(clickItemData)
    }

    override fun getFabDataLiveData(): LiveData<MenuFabData> {
        return menuFabLiveData
    }

    override fun getFilterHelper(): MenuSorter {
        return filterEventHandler
    }

    override fun getItemLiveData(): LiveData<UniversalRvData> {
        return universalRvLiveData
    }

    override fun getToastPairEvent(): LiveData<Event<Pair<String, Boolean>>> {
        return callServerStateEvent
    }

    /**
     * True only when the cart identifier is INSTANT_CART.
     */
    override fun isSearchActive(): Boolean = SavedCartIdentifier.INSTANT_CART == menuRepository.cartIdentifier

    override fun getTextDataLiveData(): LiveData<TextData> {
        return textLiveData
    }

    override fun getDynamicCategoryLiveData(): LiveData<DynamicCartCategoryData> {
        return dynamicCategoryLiveData
    }

    override fun setCartVisibility(show: Boolean, isFilterApplied: Boolean) {
        // Nothing is posted when menuInfo is null, so the checkout button keeps its previous data.
        menuRepository.menuInfo?.let { menuInfo ->
            val mrpText: String?
            var message: String? = null
            val discountedSubtotal: String
            val restaurantDelivering: Boolean = menuRepository.isRestaurantDelivering
            val isDineOut = menuRepository.initModel.orderType == OrderType.DINEOUT
            val rawSubtotal = menuRepository.subtotalWithoutPlanItem
            // A zero or missing MRP total gives a null mrpText rather than a formatted zero.
            mrpText = menuRepository.totalMrpPrice?.takeIf { it.toDouble() != 0.0 }?.toDouble()?.let {
                formatPrice(it, menuInfo)
            }

            // The MOV validation subtotal uses the included charges of the first minimum order
            // entry when present. Otherwise it falls back to the subtotal without bxgy, gold and
            // free dish.
            val subtotalForValidation =
                (menuRepository.menuInfo?.minimumOrderValues?.let { NullSafeHelper.getItemAt(0, it) }?.includedCharges)?.let {
                    menuRepository.getSubtotalAfterMovInclusions(it)
                } ?: menuRepository.subtotalWithoutBxgyGoldAndFreeDishForSalt
            val subTotalWithoutGoldPlan = MenuCartRepo.MenuCartDefaults.getSelectedDiscountedSubtotal(menuRepository)
            val discountedSubtotal1 = menuRepository.subtotalWithoutGoldPlan
            val itemsCount = MenuCartRepo.MenuCartDefaults.getSelectedCartItemCount(menuRepository)
            // With items in the cart and either a positive subtotal or zero subtotal allowed, the
            // snackbar always shows. Otherwise it follows shouldShowInitially of the first minimum
            // order entry, defaulting to false.
            val showSnackbar: Boolean = if (itemsCount <= 0 || (!menuInfo.isZeroSubtotalAllowed&&!(rawSubtotal > 0))) {
                menuInfo.minimumOrderValues
                    ?.let { NullSafeHelper.getItemAt(0, it) }
                    ?.snackbar
                    ?.shouldShowInitially
                    ?: false
            }
            else ( true )
            val rawSubtotalString = formatPrice(rawSubtotal, menuInfo)
            // An empty string means there is no discounted subtotal to show, because it equals the
            // raw subtotal.
            discountedSubtotal = if (subTotalWithoutGoldPlan != rawSubtotal) {
                formatPrice(subTotalWithoutGoldPlan, menuInfo)
            } else {
                ""
            }
            // Dine-out gets an empty tax string, while taxAmount below always carries the tax
            // display string.
            val tax =  if (isDineOut) {
                ""
            } else {
                menuInfo.taxDisplayString
            }
            val bxGyData = menuRepository.bxGyItems
            val discountItems = menuRepository.discountItems
            val alertPopup = menuRepository.menuOfferUnlockPopupHandler?.run {
                val repo = this.cartRepositoryRef?.get()
                // Popups are evaluated only when the subtotal differs from the one stored at the
                // last evaluation, and only while the referenced cart repo is still available. A
                // repeated call with an unchanged subtotal yields no popup.
                if (repo != null && this.discountAmount != rawSubtotal) {
                    // Step 1: Remember the subtotal the popups were last checked for
                    this.discountAmount = rawSubtotal
                    var result: CustomAlertPopupData? = null

                    // Step 2: Prepare pending popups based on eligibility and offer data
                    this.offerUnlockPopups
                        .filterNot { it.isAlertShown }
                        .forEach { pendingPopup ->
                            when (pendingPopup.offerUnlockPopupType) {
                                "offer_unlock_bxgy" -> {
                                    // Only the first BxgyOffer among the dish offers is
                                    // considered.
                                    val dishOfferData = repo.dishOffers?.firstOrNull {
                                        it.offerData is BxgyOffer
                                    }
                                    (dishOfferData?.offerData as? BxgyOffer)
                                        ?.let { bxgyOffer ->
                                            val bxGyItems = repo.bxGyItems?.second
                                            // The main count sums item quantities, while the free
                                            // count sums each entry's itemsFree once, regardless
                                            // of its quantity.
                                            val preOfferMainItemCount =
                                                bxGyItems?.sumOf { it.quantity } ?: 0
                                            val preOfferFreeItemCount =
                                                bxGyItems?.sumOf {
                                                    (it.offerData as? BxgyOffer)?.itemsFree ?: 0
                                                } ?: 0

                                            val buyCount = bxgyOffer.buyCount ?: 0
                                            val getXCount = bxgyOffer.getCount ?: 0
                                            val itemLimit = if ((bxgyOffer.itemLimit ?: 0) != 0) bxgyOffer.itemLimit else null

                                            // Requires strictly more main items than the buy
                                            // count. With buy 2 get 1, a main quantity of 3 passes
                                            // and a quantity of 2 gives no popup.
                                            if (preOfferMainItemCount > 0 &&
                                                (buyCount > 0) &&
                                                (getXCount > 0) &&
                                                preOfferMainItemCount > buyCount
                                            ) {
                                                val alertData = bxgyOffer.successData
                                                    ?.takeIf { it.isNotEmpty() }
                                                    ?.firstOrNull()?.data?.actionData as? AlertData

                                                // Prepare the popup if alertData is found
                                                alertData?.let { alert ->
                                                    val allowedFree = if (getXCount > 0) preOfferFreeItemCount % getXCount else 0
                                                    // Falls back to an empty item name when the repo is
                                                    // unavailable.
                                                    val buyXItemName = this.cartRepositoryRef?.get()?.getAvailedBxGyFreeItemName(bxGyItems) ?: ""

                                                    val replacementMap = hashMapOf(
                                                        "item_name" to buyXItemName,
                                                        "free_item_added_count" to preOfferFreeItemCount.toString(),
                                                        "to_get_free_item_count" to allowedFree.toString(),
                                                    )

                                                    // Drop subtitle2 when allowedFree is 0 and subtitle2 contains the to_get_free_item_count placeholder
                                                    val subtitle2 = if (allowedFree <= 0 && alert.subtitle2?.text?.contains("to_get_free_item_count") == true) {
                                                        null
                                                    }
                                                    else {
                                                        // apply writes the substituted text back into the
                                                        // alert's own TextData object, so the offer data
                                                        // itself is changed, not a copy.
                                                        alert.subtitle2?.apply {
                                                            text = text.replacePlaceholders(replacementMap)
                                                        }
                                                    }

                                                    // A popup whose alertId was already shown is never
                                                    // rebuilt, even though the counts above changed.
                                                    if (!this.isPopupShown(alert.alertId)) {
                                                        CustomAlertPopupData().apply {
                                                            title = alert.title?.apply {
                                                                text = text.replacePlaceholders(replacementMap)
                                                            }
                                                            subtitle = alert.message?.apply {
                                                                text = text.replacePlaceholders(replacementMap)
                                                            }
                                                            this.subtitle2 = subtitle2
                                                            actionButton = alert.positiveAction
                                                            imageData = alert.image
                                                            alert.autoDismissData?.timeInSeconds?.let {
                                                                autoDismissTime = it.toInt()
                                                            }
                                                            overlayConfettiAnimation = alert.overlayAnimation
                                                            showingPopupId = alert.alertId
                                                            popupPriority = bxgyOffer.priority
                                                            offerUnlockPopupType = "offer_unlock_bxgy"
                                                        }
                                                    } else null
                                                }
                                            } else null
                                        }
                                }

                                "offer_unlock_freebie" -> {
                                    // Not shown for v2 freebie offers
                                    if (repo.freebieOfferVersion.equals("v2", false)) {
                                        null
                                    } else {
                                        val freebieItems = repo.selectedItems
                                        val itemLevelDishOffers = repo.dishOffers
                                        val freebieOffer =
                                            MenuCartHelper.findFreebieOffer(itemLevelDishOffers)
                                        val order = repo.subTotalForFreebieOffer

                                        this.buildFreebiePopup(
                                            freebieItems,
                                            freebieOffer,
                                            order
                                        )
                                    }
                                }

                                "offer_unlock_subscription" -> {
                                    // Takes the subscription-category offer whose id equals the
                                    // pending popup's id. It is null when none matches.
                                    val freebieOffer = repo.additionalOffers?.filterTo(ArrayList()) {
                                        (it.offerData as? BaseOfferData)?.offerCategory == "subscription"
                                    }?.firstOrNull { item -> (item.offerData as? BaseOfferData)?.id == pendingPopup.popupId }

                                    (freebieOffer?.offerData as? BaseOfferData)?.let subscription@{ baseOfferData ->
                                        val popupId = pendingPopup.popupId
                                        val cartRepo = this.cartRepositoryRef?.get()
                                        // A missing repo or empty popupId gives no subscription
                                        // popup.
                                        if (cartRepo == null || popupId.isNullOrEmpty()) return@subscription null

                                        val subtotal =
                                            MenuCartSubtotalHelper.getEffectiveSubtotal(baseOfferData, cartRepo)
                                        val isGoldItemAdded =
                                            baseOfferData is VoucherOffer || GoldCartUtils.sumGoldApplicableCost(cartRepo.selectedItems) > 0
                                        // A VoucherOffer is eligible on minimum order alone. Any
                                        // other offer also needs a positive gold-applicable cost.
                                        // A missing minOrder counts as 0.
                                        val isEligible = if (baseOfferData is VoucherOffer) {
                                            subtotal >= (baseOfferData.minOrder ?: 0)
                                        } else {
                                            isGoldItemAdded && subtotal >= (baseOfferData as? MinOrderOffer)?.minOrder
                                                ?: 0
                                        }

                                        val percentageDiscount =
                                            MenuCartSubtotalHelper.calculateCappedPercentageDiscount(
                                                selectedItems = cartRepo.selectedItems,
                                                subtotalWithoutGoldPlan = cartRepo.subtotalWithoutGoldPlan,
                                                percentageOffer = baseOfferData
                                            )

                                        if (!isEligible) return@subscription null

                                        val default = "default"
                                        val alertData = baseOfferData.successData
                                            ?.filter {
                                                // Only "default" entries whose alertId equals this
                                                // popupId and that were not shown yet are used.
                                                // Otherwise no subscription popup is built.
                                                it.type == "default" &&
                                                    (it.data?.actionData as? AlertData)?.alertId == popupId &&
                                                    !this.isPopupShown(popupId)
                                            }
                                            ?.firstOrNull()
                                            ?.data?.actionData as? AlertData
                                            ?: return@subscription null
                                        // Marks the entry for the offer's defaultPopupId as shown,
                                        // which may be a different entry from the pending popup
                                        // being handled.
                                        offerUnlockPopups.find { pop ->
                                            pop.popupId == baseOfferData.defaultPopupId
                                        }?.apply {
                                            isAlertShown = true
                                        }

                                        CustomAlertPopupData().apply {
                                            this.title = alertData.title
                                            // The saved amount is truncated to an integer, so 49.9
                                            // is shown as "49".
                                            this.subtitle = TextData(
                                                alertData.message?.text.replacePlaceholders(
                                                    hashMapOf(
                                                        "saved_amount" to percentageDiscount.toInt().toString()
                                                    )
                                                ),
                                                alertData.message?.color,
                                                alertData.message?.font
                                            )
                                            this.subtitle2 = alertData.subtitle2
                                            this.header = alertData.header
                                            this.imageData = alertData.image
                                            this.actionButton = alertData.positiveAction
                                            alertData.autoDismissData?.timeInSeconds?.let {
                                                this.autoDismissTime = it.toInt()
                                            }
                                            this.overlayConfettiAnimation = alertData.overlayAnimation
                                            this.showingPopupId = alertData.alertId
                                            this.popupPriority = baseOfferData.priority
                                            this.offerUnlockPopupType =
                                                "offer_unlock_subscription"

                                            if (default == "threshold_savings") {
                                                val benefitValue =
                                                    if (percentageDiscount < (baseOfferData.thresholdSavings ?: Double.MAX_VALUE)) {
                                                        (baseOfferData as? PercentageOffer)?.value
                                                            ?.toString().orEmpty()
                                                    } else {
                                                        percentageDiscount.toString()
                                                    }

                                                this.trackingHashMap = hashMapOf(
                                                    "var3" to benefitValue
                                                )
                                            }

                                            extractAndSaveBaseTrackingData(alertData)
                                        }
                                    }
                                }

                                "offer_unlock_pro" -> run pro@{
                                    val popupId = pendingPopup.popupId
                                    val cartRepositoryRef = this.cartRepositoryRef?.get()
                                    val proOfferData = cartRepositoryRef?.proOfferData

                                    // Early exit if required conditions are missing
                                    if (cartRepositoryRef == null ||
                                        (!cartRepositoryRef.isGoldMembershipAdded && !cartRepositoryRef.isProMember) ||
                                        popupId.isNullOrEmpty() ||
                                        proOfferData == null
                                    ) {
                                        return@pro null
                                    }

                                    val subTotalWithoutGoldPlan = cartRepositoryRef.subtotalWithoutGoldPlan
                                    val isGoldItemAdded = GoldCartUtils.sumGoldApplicableCost(cartRepositoryRef.selectedItems) > 0.0
                                    // A pro offer that is not a MinOrderOffer has a threshold of
                                    // 0, so it passes on subtotal alone.
                                    val minOrderThreshold = (proOfferData as? MinOrderOffer)?.minOrder ?: 0
                                    val subtotal = subTotalWithoutGoldPlan
                                    val isSaltOffer = proOfferData is VoucherOffer
                                    // A VoucherOffer counts as meeting the gold condition without
                                    // any gold-applicable items in the cart.
                                    val isGoldConditionSatisfied = (isGoldItemAdded || isSaltOffer)
                                    val isEligible = subtotal >= minOrderThreshold && isGoldConditionSatisfied
                                    val percentageDiscount =
                                        MenuCartSubtotalHelper.calculateFlatRateCartDiscount(
                                            cartRepositoryRef.selectedItems,
                                            subtotal,
                                            proOfferData
                                        )
                                    // The threshold is reached when the discount is at or above
                                    // thresholdSavings. A missing threshold becomes
                                    // Double.MAX_VALUE, so it is never reached. With a threshold
                                    // of 100, a discount of 120 selects "threshold_savings".
                                    val isThresholdAchieved =
                                        !(percentageDiscount < (cartRepositoryRef.proOfferData?.thresholdSavings ?: Double.MAX_VALUE))
                                    val popupType = if (isThresholdAchieved)
                                        "threshold_savings"
                                    else
                                        "default"

                                    // With gold membership added, a matching gold plan popup is
                                    // always built. Eligibility only decides between the computed
                                    // popup type and "default".
                                    if (cartRepositoryRef.isGoldMembershipAdded) {
                                        val goldPlanResult = cartRepositoryRef.goldPlanResult()
                                        if (goldPlanResult?.popupId == popupId) {
                                            return@pro if (isEligible) {
                                                this.buildSavingsPopup(
                                                    proOfferData,
                                                    popupId,
                                                    popupType,
                                                    percentageDiscount
                                                )
                                            } else {
                                                this.buildSavingsPopup(
                                                    proOfferData,
                                                    popupId,
                                                    "default",
                                                    percentageDiscount
                                                )
                                            }
                                        }
                                    }
                                    // This path covers only the default popup and only without
                                    // gold membership. A gold member whose popupId did not match
                                    // the gold plan result gets null here.
                                    if (isEligible && popupId == proOfferData.defaultPopupId && !cartRepositoryRef.isGoldMembershipAdded) {
                                        this.buildSavingsPopup(
                                            proOfferData,
                                            popupId,
                                            popupType,
                                            percentageDiscount
                                        )
                                    } else {
                                        null
                                    }
                                }
                                else -> null // Unsupported popup types
                            }?.also { alertData ->
                                pendingPopup.isAlertShown = true
                                // Only the first popup built in this pass is returned and posted.
                                // Every popup that was built, returned or not, has isAlertShown
                                // set by the line above.
                                if (result == null) result = alertData
                            }
                        }

                    result
                } else null
            }

            val offerSnackBarData: OfferSnackBarData? = menuCartStatusHelper.getOfferSnackBarData(isFilterApplied)
            val snackbarSnippetType3 = offerSnackBarData?.snackbarSnippetData as? SnackbarSnippetDataType3
            val imageUrl = snackbarSnippetType3?.image?.animationData?.url
            // Lottie plays only when the offer id changes while an animation url is present. The
            // same offer shown again does not replay it, and a null id plays every time.
            if (imageUrl.isNullOrEmpty().not()) {
                val currentOfferId = offerSnackBarData?.offerData?.id
                if (lastShownOfferId != null && lastShownOfferId == currentOfferId) {
                    snackbarSnippetType3?.shouldPlayLottie = false
                } else {
                    lastShownOfferId = currentOfferId
                    snackbarSnippetType3?.shouldPlayLottie = true
                }
            } else {
                // No animation url: reset the last shown offer ID
                lastShownOfferId = null
            }
            // No checkout message is built, tracked or shown when the snackbar is hidden.
            val checkoutMessage = if (showSnackbar) {
                MenuCartUIHelper.createCheckoutMessage(
                    menuInfo = menuInfo,
                    subTotal = rawSubtotal,
                    discountedSubtotalForMovValidation = subTotalWithoutGoldPlan,
                    discountedSubtotalForSavings = discountedSubtotal1,
                    subtotalForMovValidation = subtotalForValidation,
                    goldState = menuRepository.goldState.value?.first,
                    menuErrorHelper = menuRepository.checkLimitsAndGetErrorMessage(),
                    lastDiscountItems = discountItems,
                    dynamicCartSnippet = offerSnackBarData,
                    bxGyData = bxGyData,
                    freebieItems = menuRepository.freebieItems,
                    filterApplied = filtersApplied
                )
            } else null
            checkoutMessage?.let {
                val messageType = it.messageType
                val snackBarText = when (messageType) {
                    // Tracking uses the MOV snackbar text for MOV messages and the snippet title
                    // for all others. Missing text becomes an empty string.
                    MessageType.TYPE_MOV -> {
                        (checkoutMessage.movSnackBarMessage?.textData?.text?.toString() ?: "")
                    }

                    else -> {
                        (checkoutMessage.snackbarSnippetData?.titleData?.text  ?: "")
                    }
                }
                trackMessageSnackBar(messageType,snackBarText, offerSnackBarData)
            }

            menuInfo.checkoutButtonData?.formatter?.let {
                val cartValue = if (FormatterType.WEIGHT.value == it.type) {
                    menuRepository.cartWeight
                } else {
                    menuRepository.cartVolume
                }
                // A cart weight or volume of 0 or less shows no subtitle.
                val subtitle1 = if (cartValue > 0) {
                    it.getFormattedDisplayString(cartValue)
                } else {
                    ""
                }
                message = subtitle1
            } ?: run {
                message = ""
            }
            message = if (message.isNullOrEmpty()) "" else message
            var goldMessage = message
            menuRepository.takeIf {
                it.isGoldMembershipAdded
            }?.proOfferData?.brandText?.text
                ?.takeIf {
                    it.isNullOrEmpty().not()
                }?.let {
                    // The brand text is appended only with gold membership added. For example, "2
                    // kg" and "X" give "2 kg+ X", and an empty message gives "+ X".
                    goldMessage = "$message+ $it"
                }
            val snackbarHeader = NullSafeHelper.getNonNullString(checkoutMessage?.snackbarSnippetData?.titleData?.text)
            val taxAmount = menuInfo.taxDisplayString
            // Checkout needs the restaurant to be delivering. A missing MOV message does not
            // disable it.
            val enabled = restaurantDelivering && (checkoutMessage?.movSnackBarMessage?.isCartEnabled ?: true)
            val shouldShowArrow =  checkoutMessage?.isPositiveMessage ?: false
            val reviewOrder =  if (isDineOut) {
                ZTextData.create(
                    24,
                    text = ResourceHelper.getString(R.string.review_order),
                    color = R.color.sushi_white,
                    font = ResourceHelper.getString(R.string.icon_font_left_triangle_small)
                )
            } else {
                null
            }
            val showGoldIcon = !menuRepository.isGoldMembershipAdded
            val movSnackBarMessage = checkoutMessage?.movSnackBarMessage
            val messageType = checkoutMessage?.messageType
            val snackbarSnippetData = checkoutMessage?.snackbarSnippetData
            val tagData = checkoutMessage?.tagData
            val offerCategory = checkoutMessage?.offerCategory
            val offerData = checkoutMessage?.offer
            val progressModel = checkoutMessage?.progressModel
            val pillConfig = checkoutMessage?.postStateConfig

            val offerDataCheckout = OfferSnackBarData(
                messageType = messageType,
                snackbarSnippetData = snackbarSnippetData,
                tagData = tagData,
                offerCategory = offerCategory,
                offerData = offerData,
                progressModel = progressModel,
                postStateConfig = pillConfig

            )

            val shouldShowAnimation = checkoutMessage?.showSnackbarUpdateAnimation ?: false
            // The bottom title is shown only when the cart has items.
            val bottomTitle = if (itemsCount > 0) {
                menuInfo.checkoutButtonData?.bottomTitle
            } else {
                null
            }

            checkoutButtonData.value =
                MenuCheckoutButtonData(
                    rawSubtotalString,
                    discountedSubtotal,
                    itemsCount,
                    tax,
                    snackbarHeader,
                    taxAmount,
                    showSnackbar,
                    enabled,
                    shouldShowArrow,
                    goldMessage,
                    reviewOrder,
                    showGoldIcon,
                    movSnackBarMessage,
                    show,
                    offerDataCheckout,
                    shouldShowAnimation,
                    bottomTitle,
                    mrpText,
                    menuInfo.savedCartIdentifier
                )
            hideFab()
            autoOpenFreebieSheet()
            // Track once the minimum order value for the freebie has been reached
            val checkHasMovReachedFreebie = menuRepository.checkHasMovReachedFreebie()
            // The flag is nullable, so only an explicit true triggers tracking.
            if (checkHasMovReachedFreebie == true) {
                val tracker = OfferTracker(menuRepository)
                // The unlock event is tracked only for v2 offers.
                if (tracker.isV2Offer) {
                    AnalyticsTracker.trackCartDialogEvent(
                        CartDialogTrackingData(
                            tracker.offerUnlockedEvent,
                            tracker.resIdString,
                            tracker.offerTypeFreebie,
                            tracker.minOrderString,
                            tracker.freebieCountString
                        )
                    )
                }
            }
            // The popup is posted after the checkout button data, wrapped in an Event so it is
            // consumed once.
            alertPopup?.let {
                alertPopupLiveData.value = Event(it)
            }
        }
    }
}
