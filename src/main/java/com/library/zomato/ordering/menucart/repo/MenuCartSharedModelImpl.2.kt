package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.FreebieOfferStep
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.helpers.GoldCartUtils
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.viewmodels.OfferUnlockPopupHelper
import com.library.zomato.ordering.utils.deleteSavedCart
import com.library.zomato.ordering.utils.deleteSavedCartForRestaurant
import com.library.zomato.ordering.utils.eventBus
import com.library.zomato.ordering.utils.getSavedCart
import com.library.zomato.ordering.utils.getSavedCartForRestaurant
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.getOrNull

class MenuCartSharedModelImpl(val initModel: MenuCartInitModel) : MenuCartRepo {

    /**
     * Posting null is the signal here; observers get no payload.
     */
    val cartChangeEvent = SingleEventLiveData<Void?>()
    val cartItemsLiveData = MutableLiveData<ArrayList<OrderItem>>()
    val goldStateLiveData = MutableLiveData<Pair<GoldState, Int>>()

    var lastAddedOrRemovedItem: OrderItem? = null
    var goldMinOrderValue: Double = 0.0

    var additionalOffers: List<Offer>? = null

    var restaurant: Restaurant? = null
    /**
     * The default of -1 is used as is when the impression key is built in the clear methods.
     */
    var resId: Int = -1
    var savedCartIdentifier: SavedCartIdentifier? = null

    var maxGoldDiscount: Double = 0.0

    var shouldAddFreebieItem: ZMenuItem? = null
    /**
     * Remaining free units that applyFreebieOfferV2 may still hand out during one pass over the
     * cart.
     */
    var maxFreebieThatCanBeClaimed: Int = 0

    var offers: List<Offer>? = null
    var autoAddOpenOfferSheetCompleted: Boolean? = null

    /**
     * Keyed by item_id, as the lookups after cart additions show. Insertion order is kept.
     */
    val selectedItems = LinkedHashMap<String, ArrayList<OrderItem>>()
    var freebieItems: ArrayList<ZMenuItem>? = null
    var vendorAuthKey: String? = null
    var proMember = false

    var countryId: Int? = null

    /**
     * Recomputes the free and paid split of one freebie item for the given step. A null step
     * clears the offer. Otherwise the step is compared with the item's previous step. When
     * shouldAddOnMovSuccess is true, units are added to the cart and cartItemsLiveData is
     * published instead of cartChangeEvent.
     */
    fun applyFreebieOfferToItem(
        step: FreebieOfferStep?, item: OrderItem?, d1: Double?
    ) {
        // A non-null d1 lets a caller pass one subtotal for every item in a loop, so all items are
        // judged against the same value.
        val subtotal: Double = d1 ?: getSubTotalForFreebieOffer()
        val offer = item?.offerData as? FreebieOffer
        if (item != null && offer != null) {
            val prevStep = offer.currentStep

            // No applicable step: every unit is paid, and discountedPrice equals totalPrice.
            if (step == null) {
                offer.addedFreeItemQuantity = 0
                offer.paidItemQuantity = item.quantity
                offer.totalPrice = item.total_cost
                offer.discountedPrice = item.total_cost
                offer.currentStep = null
                cartChangeEvent.value = null
            } else if (prevStep == null) {
                // Auto-add tops the cart up to the step limit. With limit 3 and quantity 1,
                // addedFreeItemQuantity becomes 3, 2 units are added, and paidItemQuantity becomes
                // 0.
                if (step.quantityLimit != null && item.quantity < step.quantityLimit as Int) {
                    offer.totalPrice = item.total_cost
                    offer.currentStep = step
                    if (offer.shouldAddOnMovSuccess == true) {
                        offer.addedFreeItemQuantity = step.quantityLimit as Int
                        offer.discountedPrice =
                            item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                        offer.paidItemQuantity = 0
                        addOrderItemInCart2(
                            item,
                            offer.addedFreeItemQuantity - item.quantity,
                            null
                        )
                        cartItemsLiveData.value = selectedItems[item.item_id]

                    } else {
                        // Without auto-add, the existing free count is kept and only the paid
                        // count and price follow it.
                        offer.paidItemQuantity = item.quantity - offer.addedFreeItemQuantity
                        offer.discountedPrice =
                            item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                        cartChangeEvent.value = null
                    }
                } else if (step.quantityLimit != null && item.quantity >= step.quantityLimit as Int) {
                    offer.addedFreeItemQuantity = getFreebieQuantity(offer.shouldExcludeItemInMov, subtotal, step, item)
                    offer.paidItemQuantity = item.quantity - offer.addedFreeItemQuantity
                    offer.totalPrice = item.total_cost
                    offer.discountedPrice = item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                    offer.currentStep = step
                    // If getFreebieQuantity grants fewer than the limit and auto-add is on, the
                    // shortfall is added as extra units. With limit 2 and 1 granted, diff is 1.
                    if (offer.shouldAddOnMovSuccess == true && offer.addedFreeItemQuantity < step.quantityLimit as Int) {
                        val diff = (step.quantityLimit as Int) - offer.addedFreeItemQuantity
                        offer.addedFreeItemQuantity = step.quantityLimit as Int
                        addOrderItemInCart2(item, diff, null)
                        cartItemsLiveData.value = selectedItems[item.item_id]
                    } else {
                        cartChangeEvent.value = null
                    }
                }
            } else {
                // The item was removed, so all amounts are zeroed. currentStep is still set, so
                // the next call takes the previous-step path.
                if (item.quantity == 0) {
                    offer.addedFreeItemQuantity = 0
                    offer.paidItemQuantity = 0
                    offer.totalPrice = 0.0
                    offer.discountedPrice = 0.0
                    offer.currentStep = step
                    cartChangeEvent.value = null
                } else if (prevStep.quantityLimit != null && step.quantityLimit != null && prevStep.quantityLimit as Int >= step.quantityLimit as Int) {
                    val oldPaidItemQuantity = offer.paidItemQuantity
                    val oldFreebieQuantity = offer.addedFreeItemQuantity

                    offer.addedFreeItemQuantity = getFreebieQuantity(offer.shouldExcludeItemInMov, subtotal, step, item)
                        offer.paidItemQuantity = item.quantity - offer.addedFreeItemQuantity
                        offer.totalPrice = item.total_cost
                        offer.discountedPrice = item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                        offer.currentStep = step

                        val extraPaidItems = offer.paidItemQuantity - oldPaidItemQuantity
                        if (extraPaidItems > 0 && oldFreebieQuantity > offer.addedFreeItemQuantity) {
                            showFreebieFreeItemChangeIfAny(item, extraPaidItems, item.item_name, null)
                        }
                } else if (prevStep.quantityLimit != null && step.quantityLimit != null && (prevStep.quantityLimit as Int) < (step.quantityLimit as Int)) {
                    if (step.quantityLimit != null && item.quantity < step.quantityLimit as Int) {
                        offer.totalPrice = item.total_cost
                        offer.discountedPrice = item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                        offer.currentStep = step
                        if (offer.shouldAddOnMovSuccess == true) {
                            offer.addedFreeItemQuantity = step.quantityLimit as Int
                            offer.paidItemQuantity = 0
                            addOrderItemInCart2(item, offer.addedFreeItemQuantity - item.quantity, null)
                            cartItemsLiveData.value = selectedItems[item.item_id]

                        } else {
                            offer.paidItemQuantity = item.quantity - offer.addedFreeItemQuantity
                            offer.discountedPrice =
                                item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                            cartChangeEvent.value = null
                        }
                    } else if (step.quantityLimit != null && item.quantity >= step.quantityLimit as Int) {
                        offer.addedFreeItemQuantity = getFreebieQuantity(offer.shouldExcludeItemInMov, subtotal, step, item)
                            offer.paidItemQuantity = item.quantity - offer.addedFreeItemQuantity
                            offer.totalPrice = item.total_cost
                            offer.discountedPrice = item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                            offer.currentStep = step
                        cartChangeEvent.value = null
                    }
                }
            }
        }
    }

    /**
     * Same branching as applyFreebieOfferToItem, but nothing is ever added to the cart. Instead
     * every branch that sets a free count subtracts it from maxFreebieThatCanBeClaimed, so the
     * shared budget shrinks as each cart item is processed in turn.
     */
    fun applyFreebieOfferV2(
        step: FreebieOfferStep?, item: OrderItem?, d1: Double?
    ) {
        val subtotal: Double = d1 ?: getSubTotalForFreebieOffer()
        val offer = item?.offerData as? FreebieOffer
        if (item != null && offer != null) {
            val prevStep = offer.currentStep

            if (step == null) {
                offer.addedFreeItemQuantity = 0
                offer.paidItemQuantity = item.quantity
                offer.totalPrice = item.total_cost
                offer.discountedPrice = item.total_cost
                offer.currentStep = null
                cartChangeEvent.value = null
            } else if (prevStep == null) {
                if (step.quantityLimit != null && item.quantity < step.quantityLimit as Int) {
                    offer.totalPrice = item.total_cost
                    offer.currentStep = step
                    offer.paidItemQuantity = item.quantity - offer.addedFreeItemQuantity
                    offer.discountedPrice =
                        item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                    // Below the limit, the free count already on the offer is kept and still
                    // charged against the shared budget.
                    maxFreebieThatCanBeClaimed -= offer.addedFreeItemQuantity
                } else if (step.quantityLimit != null && item.quantity >= step.quantityLimit as Int) {
                    offer.addedFreeItemQuantity =
                        getEligibleFreebieQuantity(
                            offer.shouldExcludeItemInMov,
                            subtotal,
                            step,
                            item
                        )
                    offer.paidItemQuantity = item.quantity - offer.addedFreeItemQuantity
                    offer.totalPrice = item.total_cost
                    offer.discountedPrice = item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                    offer.currentStep = step
                    maxFreebieThatCanBeClaimed -= offer.addedFreeItemQuantity
                }
                // Only the null-step and first-step paths post cartChangeEvent in this method.
                cartChangeEvent.value = null
            } else {
                if (item.quantity == 0) {
                    offer.addedFreeItemQuantity = 0
                    offer.paidItemQuantity = 0
                    offer.totalPrice = 0.0
                    offer.discountedPrice = 0.0
                    offer.currentStep = step
                } else if (prevStep.quantityLimit != null && step.quantityLimit != null && prevStep.quantityLimit as Int >= step.quantityLimit as Int) {
                    val oldPaidItemQuantity = offer.paidItemQuantity
                    val oldFreebieQuantity = offer.addedFreeItemQuantity

                    offer.addedFreeItemQuantity = getEligibleFreebieQuantity(offer.shouldExcludeItemInMov, subtotal, step, item)
                            offer.paidItemQuantity = item.quantity - offer.addedFreeItemQuantity
                            offer.totalPrice = item.total_cost
                            offer.discountedPrice = item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                            offer.currentStep = step
                            maxFreebieThatCanBeClaimed -= offer.addedFreeItemQuantity

                            val extraPaidItems = offer.paidItemQuantity - oldPaidItemQuantity
                            if (extraPaidItems > 0 && oldFreebieQuantity > offer.addedFreeItemQuantity) {
                                showFreebieFreeItemChangeIfAny(item, extraPaidItems, item.item_name, null)
                            }
                } else if (prevStep.quantityLimit != null && step.quantityLimit != null && (prevStep.quantityLimit as Int) < (step.quantityLimit as Int)) {
                    if (step.quantityLimit != null && item.quantity < step.quantityLimit as Int
                    ) {
                        offer.addedFreeItemQuantity =
                            getEligibleFreebieQuantity(offer.shouldExcludeItemInMov, subtotal, step, item)
                                offer.totalPrice = item.total_cost
                                offer.discountedPrice = item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                                offer.currentStep = step
                        maxFreebieThatCanBeClaimed -= offer.addedFreeItemQuantity
                        offer.paidItemQuantity = item.quantity - offer.addedFreeItemQuantity
                        offer.discountedPrice =
                            item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)

                    } else if (step.quantityLimit != null && item.quantity >= step.quantityLimit as Int) {
                        offer.addedFreeItemQuantity = getEligibleFreebieQuantity(offer.shouldExcludeItemInMov, subtotal, step, item)
                            offer.paidItemQuantity = item.quantity - offer.addedFreeItemQuantity
                            offer.totalPrice = item.total_cost
                            offer.discountedPrice = item.total_cost - (offer.addedFreeItemQuantity * item.unit_cost)
                            offer.currentStep = step
                        maxFreebieThatCanBeClaimed -= offer.addedFreeItemQuantity
                    }
                }
            }
        }
    }


    /**
     * Runs after an item changes. The gold discount is applied first. Exactly one offer path then
     * runs, in this priority: BXGY, free dish, box combo, other freebie items, freebie offer,
     * generic offers. Totals and gold state are refreshed last.
     */
    fun updateItemAndOffers2(
        cart: HashMap<String, ArrayList<OrderItem>>, item: OrderItem
    ) {
        if (isGoldApplied() && item.isGoldApplicable()) {
            GoldCartUtils.applyGoldDiscount(cart, maxGoldDiscount)
        }

        if (item.offerData is BxgyOffer) {
            applyBxgyOffer(cart)
        } else if ((item.itemType == "free_dish") && item.freedishQuantity > 0) {
            calculateFreeDishQuantities(cart)
        } else if (item.comboType == "BOX") {
            val boxItems = ArrayList<OrderItem>()
            MenuCartHelper.collectNestedOrderItems(boxItems, item)
            var costBeforeBox = 0.0
            // Sums the nested items at their own prices. For example, 2 × 50 + 1 × 80 gives 180.
            for(boxItem in boxItems){
                costBeforeBox+=(boxItem.unit_cost*boxItem.quantity)
            }
            item.costBeforeBox = costBeforeBox
        } else if (!freebieItems.isNullOrEmpty() && item.offerData !is FreebieOffer) {
            calculateFreebieItemsAvailability(cart, null)
        } else if (item.offerData is FreebieOffer) {
            // The budget-based path is chosen when the offer version string contains "v2".
            if(getFreebieOfferVersion().contains("v2")){
                val list = MenuCartHelper.getFreebieCartItems(cart)
                val subTotal = getSubTotalForFreebieOffer()
                // The step is chosen from the subtotal and the first item of the first freebie
                // group only.
                val step = MenuCartHelper.findApplicableFreebieStep(
                    subTotal,  MenuCartHelper.findFreebieOffer(offers), getOrNull(0, list)?.let { getOrNull(0, it) })
                // The budget is reset to the step limit before the loop. Each applyFreebieOfferV2
                // call then subtracts the free units it grants. With no step, it is 0.
                maxFreebieThatCanBeClaimed = step?.quantityLimit ?: 0

                list.forEach { it.forEach { item -> applyFreebieOfferV2(step, item, subTotal) } }
                shouldAddFreebieItem = null

            } else {
                val list = MenuCartHelper.getFreebieCartItems(cart)
                val subTotal = getSubTotalForFreebieOffer()
                val step = MenuCartHelper.findApplicableFreebieStep(
                    subTotal,  MenuCartHelper.findFreebieOffer(offers), getOrNull(0, list)?.let { getOrNull(0, it) })
                list.forEach { it.forEach { item -> applyFreebieOfferToItem(step, item, subTotal) } }
            }
        } else if (!offers.isNullOrEmpty()) {
            applyOffers(cart)
        }
        // Recomputed after the offers run. For example, quantity 3 at unit_cost 40 gives 120.
        item.total_cost = item.quantity * item.unit_cost
        item.totalMrpPrice = item.quantity * item.mrpPrice
        // Gold state moves only when getGoldState2 is non-null and the current state has a
        // transition listed below. Visibility follows eligibility against goldMinOrderValue. A
        // higher SALT discount overrides an unlocked state until it is no longer higher.
        getGoldState2()?.let { goldStateCurrent ->
            val goldState = goldStateLiveData.value
            var goldStateFinal: GoldState? = null
            val isSaltDiscountHigherThanGold = isSaltDiscountHigherThanGold()
            val isGoldEligible = GoldCartUtils.isGoldEligible(selectedItems, goldMinOrderValue)

            when (goldState?.first) {
                GoldState.UNLOCK_HIDDEN -> {
                    if (isGoldEligible) {
                        goldStateFinal = GoldState.UNLOCK_VISIBLE
                    }
                }

                GoldState.UNLOCK_VISIBLE -> {
                    if (!isGoldEligible) {
                        goldStateFinal = GoldState.UNLOCK_HIDDEN
                    }
                }

                GoldState.UNLOCK_COMPLETED -> {
                    if (isSaltDiscountHigherThanGold) {
                        goldStateFinal = GoldState.UNLOCK_REMOVED_DUE_TO_SALT
                    } else if (!isGoldEligible) {
                        goldStateFinal = GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
                    }
                }

                GoldState.UNLOCK_COMPLETED_BUT_HIDDEN -> {
                    if (isSaltDiscountHigherThanGold) {
                        goldStateFinal = GoldState.UNLOCK_REMOVED_DUE_TO_SALT
                    } else if (isGoldEligible) {
                        goldStateFinal = GoldState.UNLOCK_COMPLETED
                    }
                }

                GoldState.UNLOCK_REMOVED_DUE_TO_SALT -> {
                    if (!isSaltDiscountHigherThanGold && isGoldEligible) {
                        goldStateFinal = GoldState.UNLOCK_COMPLETED
                    } else if (!isSaltDiscountHigherThanGold && !isGoldEligible) {
                        goldStateFinal = GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
                    }
                }

                else -> Unit
            }

            // A null goldStateFinal means no transition, so nothing is published.
            // performPreGoldStateChangeChecks must run before updateGoldState, because it reads
            // the current state from goldStateLiveData.
            if (goldStateFinal != null) {
                performPreGoldStateChangeChecks(goldStateFinal, selectedItems)
                updateGoldState(goldStateFinal)
                checkForGoldStatusChange(goldStateCurrent, goldStateFinal)
            }
        }
        // Set only after offers and gold have been updated.
        lastAddedOrRemovedItem = item
    }

    /**
     * Treats UNLOCK_COMPLETED and UNLOCK_COMPLETED_BUT_HIDDEN as the same unlocked state. Moving
     * between those two leaves the discount untouched.
     */
    fun performPreGoldStateChangeChecks(
        newState: GoldState,
        selectedItems: LinkedHashMap<String, ArrayList<OrderItem>>
    ) {
        val currentState = goldStateLiveData.value?.first
        val applyGoldWithoutCartChange: () -> Unit = {
            GoldCartUtils.applyGoldDiscount(selectedItems, maxGoldDiscount)
        }
        val removeGoldWithoutCartChange: () -> Unit = {
            GoldCartUtils.removeGoldDiscount(selectedItems)
        }

        val isCurrentlyUnlocked =
            currentState == GoldState.UNLOCK_COMPLETED || currentState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
        val willBeUnlocked =
            newState == GoldState.UNLOCK_COMPLETED || newState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN

        // Gold is applied or removed only when the unlocked state flips
        if (!isCurrentlyUnlocked && willBeUnlocked) {
            applyGoldWithoutCartChange.invoke()
        } else if (isCurrentlyUnlocked && !willBeUnlocked) {
            removeGoldWithoutCartChange.invoke()
        }
    }

    /**
     * Drops the offer-popup impression key for resId and posts SavedCartCleared. In the dine-out
     * flow it clears the dine cart for initModel.resId. Otherwise it deletes the saved cart only
     * when that cart belongs to the current restaurant, so a null restaurant leaves it in place.
     */
    fun clearSavedCart() {
        val impressionKey =
            OfferUnlockPopupHelper.buildImpressionKey(resId.toString())
        SharedPrefs.remove2(impressionKey)
        eventBus.post(SavedCartCleared())
        if (initModel.isDineOutFlow) {
            DineUtils.clearSavedDineCartIfMatches(initModel.resId)
        } else {
            val savedCart = getSavedCart(savedCartIdentifier)
            if (savedCart != null && restaurant != null && savedCart.restaurantId == restaurant?.id) {
                deleteSavedCart(savedCartIdentifier)
            }
        }
    }

    /**
     * Restaurant-scoped variant. The impression key and the event go out even when restaurant or
     * its id is null; in that case no saved cart is deleted.
     */
    fun clearSavedCartForRestaurant() {
        val impressionKey =
            OfferUnlockPopupHelper.buildImpressionKey(resId.toString())
        SharedPrefs.remove2(impressionKey)
        eventBus.post(SavedCartCleared())
        if (initModel.isDineOutFlow) {
            DineUtils.clearSavedDineCartIfMatches(initModel.resId)
        } else {
            restaurant?.id?.let { resId ->
                val savedCart = getSavedCartForRestaurant(resId, savedCartIdentifier)
                if (savedCart != null && savedCart.restaurantId == resId) {
                    deleteSavedCartForRestaurant(resId, savedCartIdentifier)
                }
            }
        }
    }

}
