package com.library.zomato.ordering.menucart.repo

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.FreebieOfferStep
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.User
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.providers.InteractiveSnippetsDataProviderImpl
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryItemDTO
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationMessageInfo
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.data.InstructionData

class MenuCartSharedModelImpl(
    val cartProvider: InteractiveSnippetsDataProviderImpl
) : MenuCartRepo {
    private var deliveryInstructionData: String? = null
    private var deliveryInstructionV2Data: String? = null
    private var maxFreebieThatCanBeClaimed: Int = 0
    private var shouldAddFreebieItem: ZMenuItem? = null
    private var foodTags: List<FoodTag>? = null
    private var user: User? = null
    private var menuItemCarouselEnabled = false
    private val selectedItems = LinkedHashMap<String, ArrayList<OrderItem>>()
    private val inventoryLiveData: MutableLiveData<List<InventoryItemDTO>> =
        MutableLiveData<List<InventoryItemDTO>>()
    private val calculateCartData: SingleEventLiveData<Void> = SingleEventLiveData<Void>()
    private lateinit var addressResult: AddressResultModel
    private val goldStateLiveData: MutableLiveData<Pair<GoldState, Int>> =
        MutableLiveData<Pair<GoldState, Int>>()

    private val snackbarLiveData: MutableLiveData<Pair<String?, String?>?> =
        MutableLiveData<Pair<String?, String?>?>()
    private val customizationSelections = HashMap<String, LinkedHashSet<String>>()

    override fun updateGoldState(unlockStatus: Int, errorCode: Int) {

        // Nothing is published until some gold state has been set.
        val previousState = goldStateLiveData.value?.first ?: return
        var state = previousState

        // Only these error codes move the gold state on
        if (errorCode == 0 || errorCode == 1 || errorCode == 2 ||
            errorCode == 4 || errorCode == 8 || errorCode == 9
        ) {
            // States not listed here are kept. When the error code is not in the list, the state
            // is unchanged but is still republished with the new error code.
            state = when (state) {
                GoldState.UNLOCK_VISIBLE -> {
                    GoldState.UNLOCK_IN_PROGRESS
                }
                GoldState.UNLOCK_IN_PROGRESS -> {
                    when (unlockStatus) {
                        0 -> GoldState.UNLOCK_COMPLETED
                        1 -> GoldState.UNLOCK_VISIBLE
                        2 -> GoldState.UNLOCK_COMPLETED
                        else -> GoldState.UNLOCK_VISIBLE
                    }
                }
                GoldState.UNLOCK_COMPLETED -> {
                    GoldState.UNLOCK_VISIBLE
                }
                GoldState.UNLOCK_COMPLETED_BUT_HIDDEN -> {
                    GoldState.UNLOCK_HIDDEN
                }
                else -> state
            }
        }

        // Pre-change checks run before the new state is published, and the change check runs after
        // it, comparing against the state captured before any update.
        performPreGoldStateChangeChecks(state, selectedItems)
        goldStateLiveData.value = Pair(state, errorCode)
        checkForGoldStatusChange(previousState, state)
    }

    override fun updateItemInstructions(
        list: List<InstructionData>?,
        showInstructionIdentifier: String?
    ) {
        val itemInfoMap = hashMapOf<String, String?>()
        list?.forEach {
            // For duplicate identifiers the last entry wins. A null identifier is stored under the
            // empty key.
            itemInfoMap[CommonExtensions.orEmpty(it.identifier)] = CommonExtensions.orEmpty(it.instruction)
        }

        selectedItems.values.forEach { ls ->

            ls.forEach {
                val uuid = it.uuid
                // Every selected item is overwritten, and items with no entry get a null
                // instruction.
                it.instruction = InstructionData(itemInfoMap[uuid], null, null)
                if (itemInfoMap[uuid] != null) {
                    // Updates the entry for showInstructionIdentifier, or appends one. Nothing is
                    // added when the item's instructions list is null.
                    it.instructions?.firstOrNull { element ->
                        element.instructionIdentifier == showInstructionIdentifier
                    }?.also { info ->
                        info.message = itemInfoMap[uuid]
                    } ?: it.instructions?.add(
                        MenuCustomisationMessageInfo(
                            showInstructionIdentifier,
                            itemInfoMap[uuid]
                        )
                    )
                }
            }
        }
    }

    override fun updateLocation(addressResultModel: AddressResultModel, forceUpdate: Boolean): Boolean {
        // addressResult must be set before the first call, or reading this lateinit property
        // throws.
        val prevAddressID = addressResult.userAddress?.id
        val newAddressID = addressResultModel.zomatoLocation?.addressId

        val prevPlaceID: String? = addressResult.zomatoLocation?.place?.placeId
        val newPlaceID: String? = addressResultModel.zomatoLocation?.place?.placeId

        val isSameAddress = (prevAddressID == newAddressID)
        // An empty or null place id on either side counts as a different place, so such updates
        // always report a change.
        val isSamePlace =
            (prevPlaceID != null && newPlaceID != null &&
                    !TextUtils.isEmpty(prevPlaceID) && !TextUtils.isEmpty(newPlaceID) &&
                    prevPlaceID == newPlaceID)

        val isLocationChanged =
            forceUpdate || !isSameAddress || !isSamePlace

        // Delivery instructions belong to the old location, so they are dropped on change.
        if (isLocationChanged) {
            addressResult = addressResultModel
            // Reset the Delivery Instruction Data
            deliveryInstructionData = null
            deliveryInstructionV2Data = null
        }

        return isLocationChanged
    }

    override fun updateMenuInventoryForList(menuInventoryItemList: List<InventoryItemDTO>) {
        inventoryLiveData.value = menuInventoryItemList
    }

    override fun updatePersonalDetails() {
        val phone = SharedPrefs.getString("phone", "")
        val isPhoneVerified: Boolean =
            SharedPrefs.getBoolean("is_phone_verified", false)
        val deliveryAlias = SharedPrefs.getString("delivery_alias", "")
        if (TextUtils.isEmpty(deliveryAlias)) {
        }
        val phoneCountryId: Int = SharedPrefs.getInt("phone_country_id", 1)
        if (user == null) {
            user = User()
        }
        user?.phone = phone
        userName = deliveryAlias
        user?.deliveryAlias = deliveryAlias
        user?.phoneCountryId = phoneCountryId
        user?.isPhoneVerified = isPhoneVerified
    }

    override fun updateSnackbarData(stateData: Pair<String?, String?>) {
        snackbarLiveData.value = stateData
    }

    fun getEligibleFreebieQuantity(
        shouldSetAutoLimit: Boolean?,
        cartTotal: Double,
        buyOfferStep: FreebieOfferStep,
        orderItem: OrderItem
    ): Int {
        var freebieQuantity = 0
        // Returns 0 when nothing can be claimed or the item matches neither the availed freebie
        // nor the pending freebie item.
        if (maxFreebieThatCanBeClaimed > 0 &&
            (freebieAvailedByUser?.id == orderItem.item_id || orderItem.item_id == shouldAddFreebieItem?.id)
        ) {
            if (shouldSetAutoLimit == true) {
                // With auto limit on, the result is the larger of the ordered quantity and
                // quantityLimit, and cart total and minOrder are not checked.
                freebieQuantity =
                    if (orderItem.quantity > (buyOfferStep.quantityLimit ?: 0))
                        orderItem.quantity
                    else
                        buyOfferStep.quantityLimit ?: 0

                return freebieQuantity
            }

            // A missing quantityLimit or minOrder yields 0.
            val quantityLimit = buyOfferStep.quantityLimit ?: return freebieQuantity
            val minOrder = buyOfferStep.minOrder ?: return freebieQuantity
            var count = 1
            while (count <= quantityLimit) {
                // Picks the largest count, up to both quantityLimit and the ordered quantity, for
                // which the cart total minus count units still meets minOrder. For example, with
                // total 500, unit_cost 100, minOrder 300 and limit 3, counts 1 and 2 leave 400 and
                // 300, count 3 leaves 200, so the result is 2.
                if ((count <= orderItem.quantity) && (cartTotal - (orderItem.unit_cost * count)) >= minOrder) {
                    freebieQuantity = count
                }
                if (count == quantityLimit) break
                count++
            }
        }
        return freebieQuantity
    }

    override fun getTags(): List<FoodTag>? = foodTags

    override fun updateGoldState(state: GoldState?) {
        // A null state clears the value. Otherwise the state is paired with code 3.
        goldStateLiveData.value = state?.let { Pair(it, 3) }
    }

    override val isTreatsSubscriptionAddedToCart: Boolean
        get() = false

}
