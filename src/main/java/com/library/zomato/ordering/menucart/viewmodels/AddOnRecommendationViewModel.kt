/*
 * Backs the add-on recommendation sheet by holding its LiveData streams and turning the selection
 * kept by an AddOnRecommendationViewModel2 helper into bottom button text. updateCartText asks the
 * helper for the selected quantity, picks the "no_item_added" or "item_added" button from
 * recommendationData, and posts the text and that button together on bottomTextLiveData;
 * clearCustomizations reruns it. trackItemEvent sends impression tracking through the same helper
 * and reads the item from the shared repository's menuMap. Code that holds this object as a
 * CustomizationHelperContract observes menuItemLiveData and four of its customisation streams.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.views.CustomizationHelperContract
import com.zomato.commons.common.Event
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.lang.ref.WeakReference

class AddOnRecommendationViewModel(
    var sharedRepository: MenuCartRepo,
    var recommendationData: OpenAddOnRecommendationModel,
) : ViewModel(), CustomizationHelperContract {

    /**
     * Built once, while the view model is constructed, from the repository and parentItemId passed
     * in at that time; assigning sharedRepository or recommendationData later does not rebuild it.
     */
    val helper = AddOnRecommendationViewModel2(sharedRepository, false,
        recommendationData.parentItemId)
    /**
     * The button in the pair is null when recommendationData has no entry of the chosen type.
     */
    val bottomTextLiveData = MutableLiveData<Pair<Spannable, ButtonData?>>()
    val rvItemsLiveData = MutableLiveData<List<UniversalRvData>?>()
    val menuItemLiveData= MutableLiveData<MenuItemPayload>()
    val customisationLiveData = MutableLiveData<Event<CustomizationHelperData>>()
    val repeatCustomisationLiveData = MutableLiveData<Event<CustomizationHelperData>>()
    val addOnCustomisationLiveData = MutableLiveData<Event<CustomizationHelperData>>()
    val removeCustomisationLiveData = MutableLiveData<Event<CustomizationHelperData>>()
    val toastLiveData = MutableLiveData<Event<String>>()
    val visibilityLiveData = MutableLiveData<Boolean>()

    /**
     * Read by the fragment when EVENT_ITEM_REMOVED arrives: when true, the selected add-ons are
     * written to the cart with their quantities before the sheet closes. Nothing sets it yet.
     */
    var firstTimeAdded: Boolean = false

    companion object {
        /** Codes carried as the data of OrderingEvents.refreshEvent (compared by equality only). */
        const val EVENT_ITEM_REMOVED = 1
        const val EVENT_CLOSE_RVF = 2
    }

    /**
     * Returns a new AddOnRecommendationViewModel cast to T for whatever modelClass is requested,
     * so it fits only requests for that class.
     */
    class AddOnRecommendationViewModelFactory(
        val sharedModel: MenuCartRepo,
        private var data: OpenAddOnRecommendationModel
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            //noinspection unchecked
            return AddOnRecommendationViewModel(sharedModel,data) as T
        }
    }
    /**
     * Refers to this view model through a weak reference, so holding viewRef alone does not keep
     * the view model alive.
     */
    val viewRef = WeakReference<CustomizationHelperContract>(this)

    /**
     * Returns the buttonData of the first entry whose type equals the given type, ignoring case,
     * or null when the list is null or no entry matches.
     */
    fun findBottomButton(type: String?) = recommendationData.bottomButtonDataList?.firstOrNull {
        it.type.equals(type, true)
    }?.buttonData

    /**
     * The backslash stops Kotlin from reading this as a string template, so the value is the
     * literal text ${total_cost}.
     */
    private val totalCostPlaceholder = "\${total_cost}"

    /**
     * In full-page or sheet mode it logs a dish interaction whose quantity is 0 when the item is
     * missing from menuMap or has no image URL, and 1 otherwise; in the other mode it logs an
     * add-on impression with the item's parent menu name, or an empty string if that is missing,
     * and the helper's added-item ids.
     */
    fun trackItemEvent(itemId: String, position: String, price: String) {
        if (helper.isFullPageOrSheet()) {
            helper.trackDishInteraction(
                    action = "impression",
                    itemId = itemId,
                    dishName = helper.trackingSource ?: "",
                    position = position,
                    price = price,
                    source = helper.getCustomisationLabel(recommendationData, itemId),
                    quantity = if (sharedRepository.menuMap[itemId]?.imageUrl.isNullOrEmpty()) 0 else 1
            )
        } else {
            helper.trackAddonImpression(
                    false,
                    itemId,
                    sharedRepository.menuMap[itemId]?.parentMenuName ?: "",
                    position,
                    helper.getAddedItemIdsJson()
            )
        }
    }

    fun updateCartText() {
        // Zero selected units picks the "no_item_added" button and shows its text, or an empty
        // string when there is no button or no text.
        if (helper.getTotalSelectedQuantity() == 0) {
            val cartData = findBottomButton("no_item_added")
            val cartText = cartData?.text ?: ""
            val cartText2 = SpannableString(cartText)
            val cartTextSelected = cartText2
            bottomTextLiveData.value = Pair(cartTextSelected, cartData)
        } else {
            val cartData = findBottomButton("item_added")
            val priceText = helper.getPriceText(0.0,0.0, false, cartData == null)
            // The button text may carry a ${total_cost} placeholder that is replaced by the price text
            val priceSpanned: Spannable = if (cartData?.text.isNullOrEmpty()) {
                priceText
            } else {
                val dataString = cartData?.text!!
                // Only the first placeholder is replaced, and priceText is appended as a Spannable
                // so its spans are kept. For example, "Add ${total_cost}" with price text "₹240"
                // has the placeholder at index 4 and ending at 17, so it yields "Add " plus the
                // price plus an empty rest, which gives "Add ₹240".
                if (dataString.contains(totalCostPlaceholder)) {
                    val placeholderStartIndex = dataString.indexOf(totalCostPlaceholder)
                    val placeholderEndIndex =
                        placeholderStartIndex + totalCostPlaceholder.length
                    val firstPart = SpannableString(dataString.substring(0, placeholderStartIndex))
                    val finalText2 = SpannableStringBuilder(firstPart).append(priceText)
                    SpannableStringBuilder(finalText2)
                        .append(SpannableString(dataString.substring(placeholderEndIndex,
                            dataString.length)))
                } else SpannableString(dataString)
            }
            bottomTextLiveData.value = Pair(priceSpanned, cartData)
        }
    }
    override fun clearCustomizations() {
        updateCartText()
    }

    override fun getHelperState() = menuItemLiveData

    /**
     * The contract's getters map to streams by role: cart data comes from
     * repeatCustomisationLiveData, item data from addOnCustomisationLiveData, offer data from
     * removeCustomisationLiveData, and error data from customisationLiveData.
     */
    override fun getCartCustomizationData(): LiveData<Event<CustomizationHelperData>> = repeatCustomisationLiveData

    override fun getItemCustomizationData(): LiveData<Event<CustomizationHelperData>> = addOnCustomisationLiveData

    override fun getOfferCustomizationData(): LiveData<Event<CustomizationHelperData>> = removeCustomisationLiveData

    override fun getErrorCustomizationData(): LiveData<Event<CustomizationHelperData>> = customisationLiveData
}
