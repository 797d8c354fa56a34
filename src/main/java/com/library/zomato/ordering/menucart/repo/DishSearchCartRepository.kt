/*
 * Adapts the shared menu cart repository to one dish shown in dish search, delegating to a wrapped
 * MenuCartRepo and overriding only what differs. Menu items are rebuilt on demand from the search
 * snippet and data model instead of being looked up in a loaded menu. Added items are written into
 * the dish search model, which is then pushed through cartLiveData to observers. Food tags and the
 * customisation origin are held locally, while filters, customisations, template configs and
 * curator state are reported as absent.
 */
package com.library.zomato.ordering.menucart.repo

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuDishRating
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.MenuCartState
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.utils.CleverTapTracker
import com.library.zomato.ordering.utils.SnippetUtils
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23

// Cart operations not overridden here are delegated to [menuCartRepo].
class DishSearchCartRepository(
    val itemId: String,
    val universalData: UniversalRvData?,
    val dishSearchData: DishSearchCartDataModel?,
    val menuCartRepo: MenuCartRepo
) : MenuCartRepository,
    MenuCartRepo by menuCartRepo {
    override fun isFilterApplied(): Boolean
        = false
    /**
     * True only when the item's affix string is exactly "suffix". The setter discards the value,
     * so assignments have no effect.
     */
    override var currencySuffix: Boolean
        get() = dishSearchData?.item?.currencyAffixString != null &&
                dishSearchData?.item?.currencyAffixString == "suffix"
        set(value) = Unit

    /**
     * Receives the dish search model at the end of every addItemToCart that gets past the null
     * check, even when that model is null.
     */
    val cartLiveData = MutableLiveData<DishSearchCartDataModel?>()
    /**
     * Copied once from the wrapped repository at construction, so later tag changes there are not
     * seen here.
     */
    private var localTags: List<FoodTag>? = menuCartRepo.tags
    var customisationOpenedFrom: MenuCustomisationOpenedFrom? = null

    companion object {
        /**
         * Returns a new item on every call with only the id, customisation flag and rating set, so
         * selection or quantity set by addItemToCart is not carried into it.
         */
        private fun buildMenuItem(
            itemId: String,
            data: UniversalRvData?,
            model: DishSearchCartDataModel?
        ): ZMenuItem {
            val item = ZMenuItem()
            item.setId(itemId)
            item.setShowCustomisation(model?.isCustomizable ?: false)

            val rating = ZMenuDishRating()

            // Only these two snippet types supply a rating. Any other type yields an empty
            // ZMenuDishRating.
            val ratingData = when (data) {
                is ImageTextSnippetDataType38 -> (data as? ImageTextSnippetDataType38)?.ratingData
                is V2ImageTextSnippetDataType23 -> (data as? V2ImageTextSnippetDataType23)?.ratingData
                else -> null
            }

            // The rating type is matched against the enum names. A type matching neither name
            // leaves the rating at its defaults, and that rating is still attached below.
            if (ratingData?.ratingType == RATING_SNIPPET_ITEM_TYPE.stars.name) {
                rating.totalRatings = (ratingData?.ratingData as? RatingData)?.tagText?.text
                rating.value = (ratingData?.ratingData as? RatingData)?.value ?: 0.0
            } else if (ratingData?.ratingType == RATING_SNIPPET_ITEM_TYPE.bar.name) {
                rating.totalRatings = (ratingData?.ratingData as? BarRatingData)?.tagText?.text
                rating.value = (ratingData?.ratingData as? BarRatingData)?.value ?: 0.0
            }
            item.setzMenuDishRating(rating)

            return item
        }
    }

    override fun addItemToCart(
        menuItem: ZMenuItem?,
        position: Int,
        quantity: Int,
        clearCacheType: String?,
        customizationHelperData: CustomizationHelperData,
        liveCart: Any?,
        filtersSelected: List<String>
    ) {
        // A null item returns before any tracking or state change.
        val tmpMenuItem = menuItem ?: return
        // Dineout orders skip both tracking calls, but the item is still stored and emitted below.
        if (OrderType.DINEOUT != initModel.orderType) {
            restaurant?.cft
            MenuTrackingImpl.trackItemModificationEvent(
                resId,
                restaurant?.name,
                tmpMenuItem,
                initModel.eventParams,
                !isCartInitiated,
                initModel.orderType,
                customizationHelperData,
                currencyCode,
                "dish_search",
                proOfferData != null,
                null,
                currentFilters = filtersSelected,
            )
            // The subtotals come from selectedItems as held by the wrapped repository, which this
            // method does not change.
            CleverTapTracker.sendMenuItemAdded(
                tmpMenuItem.desc,
                tmpMenuItem.name,
                tmpMenuItem.id,
                (!TextUtils.isEmpty(tmpMenuItem.imageUrl)).toString(),
                getDiscountedSubtotal(selectedItems).toString(),
                tmpMenuItem.isVeg.toString(),
                (MenuCartHelper.Companion.hasGroups(tmpMenuItem)).toString(),
                tmpMenuItem.menuName,
                getLocalSubtotal(selectedItems).toString()
            )
        }

        // The passed item is changed in place and then replaces the model's item. If
        // dishSearchData is null, nothing is stored.
        tmpMenuItem.setSelected(true)
        tmpMenuItem.quantity = quantity
        dishSearchData?.item = tmpMenuItem
        val addItem = dishSearchData?.addButtonClickAction?.actionData as? DeeplinkActionData
        // True only when the add button's deeplink has the query parameter source=meals_for_one.
        // For example, "...?source=meals_for_one" gives true, while a missing action or url gives
        // false.
        val isMealsForOne = addItem?.url?.let {
            val params = NetworkUtils.parseQueryString(it)
            "meals_for_one" == params["source"]
        } ?: kotlin.run { false }
        if (isMealsForOne) {
            // This sets the delegated cartIdentifier to the meals-for-one cart before the cart
            // event is posted.
            cartIdentifier = SavedCartIdentifier.MFO_CART
            EventBus.post(
                EventMessage(
                    SnippetUtils,
                    MenuCartHelper.createCartEventPayload(tmpMenuItem, false)
                )
            )
        }
        cartLiveData.value = dishSearchData
    }

    override var openedFrom: MenuCustomisationOpenedFrom?
        get() = customisationOpenedFrom
        set(menuCustomisationOpenedFrom) {
        this.customisationOpenedFrom = menuCustomisationOpenedFrom
    }

    /**
     * The flags and screen type are ignored. The item comes only from the constructor data.
     */
    override fun getMenuItem(
        itemId: String,
        isDineoutItem: Boolean?,
        isCustomizationFilterApplied: Boolean?,
        screenType: Int?
    ): ZMenuItem {
        return buildMenuItem(itemId, universalData, dishSearchData)
    }


    // No customisation updates in dish search.
    override fun updateCustomisation(
        item: ZMenuItem?,
        position: Int,
        quantity: Int,
        customizationHelperData: CustomizationHelperData,
        clearCacheType: String?
    ) {
    }

    override fun findMenuItem(menuItemID: String, menuId: String?): ZMenuItem? {
        // menuId is ignored, and the lookup is passed to the shared defaults helper with this
        // repository.
        return MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(this, menuItemID)
    }

    /**
     * This property reads and writes localTags, not the wrapped repository's tags.
     */
    override var foodTags: List<FoodTag>?
        get() {
        return localTags
    }
        set(foodTags) {
        this.localTags = foodTags
    }

    override fun hasCustomisations(): Boolean = false

    override fun getTemplateConfigs(): ArrayList<TemplateConfig>? = null

    override val curatorModel: MenuCartState? get() = null

    /**
     * pagePosition is ignored, and the result is built the same way as in getMenuItem.
     */
    override fun getMenuItem2(
        pagePosition: Int,
        menuItemID: String
    ): ZMenuItem {
        return buildMenuItem(menuItemID, universalData, dishSearchData)
    }
}
