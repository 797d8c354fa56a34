/*
 * Holds the menu and cart state for one menu screen and turns tag slugs into display data by
 * matching them against the menu's food tags. Both tag builders go through the input slugs in
 * order, keep only matches and skip unknown slugs. Restaurant checks compare ids against
 * restaurantId, where null or "0" means no restaurant filter.
 */
package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.data.AdditionalTag
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuConfig
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.FreebieQuickNavBuilder
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.ProMenuCartModel
import com.library.zomato.ordering.menucart.linkeddish.LinkedDishRecommender
import com.library.zomato.ordering.menucart.rv.data.TagLabel
import com.library.zomato.ordering.restaurant.data.CookInfoData
import com.library.zomato.ordering.restaurant.data.SubRestaurantInfoData
import com.library.zomato.ordering.utils.deepCopy
import com.zomato.commons.helpers.isNullOrEmpty
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class MenuCartState(
    val menuInfo: ZMenuInfo,
    var cartItemsBySlug:HashMap<String,ArrayList<OrderItem>>?,
    val menuFilter: MenuFilter?,
    orderType: OrderType,
    val isFilterEnabled:Boolean,
    val goldState: GoldState?,
    val menuItems: Map<String, ZMenuItem>?,
    var colorConfig: MenuColorConfig?,
    var isVegOnly: Boolean,
    var isSearchActive: Boolean = false,
    var proCartModel: ProMenuCartModel? = null,
    var appliedFilterSlugs: ArrayList<String> = arrayListOf(),
    val menuConfig: MenuConfig? = null,
    var linkedDishHelper: LinkedDishRecommender,
    var offerItemSelectionHelper: FreebieQuickNavBuilder,
    val isMultiRestaurant: Boolean,
    var restaurantId: String?=null,
    val subRestaurantInfoMap: HashMap<String, SubRestaurantInfoData>?=null,
    val cookInfoMap: HashMap<String, CookInfoData>?=null,
    var uiDataList: List<UniversalRvData>? = null,
    var socialButtonMap: HashMap<String, SocialButtonData>?=null
) {
    fun buildAdditionalTagData(tags: List<AdditionalTag>?): List<TagData> {
        if(tags.isNullOrEmpty()){
            return emptyList()
        }
        val data = mutableListOf<TagData>()
        // Each additional tag is matched by case-sensitive slug against the menu's food tags. A
        // match counts only if the additional tag has title text or the food tag has an image.
        tags!!.forEach { additionalTag ->
            val tag = menuInfo.foodTags?.find {
                it.slug.equals(
                    additionalTag.slug,
                    false
                ) && (!additionalTag.title?.text.isNullOrEmpty() || it.tagData?.image!=null)
            }?.let {
                TagData(
                    tagText = additionalTag.title ?: it.title,
                    tagColorData = it.tagData?.tagColorData,
                    borderColor = it.tagData?.borderColor,
                    image = it.tagData?.image,
                    cornerRadius = it.tagData?.cornerRadius
                )
            }

            if (tag!=null)
                data.add(tag)
        }
        return data
    }

    fun getFoodTagsForSlugs(
        tagSlugs: List<String>?,
        searchTagLabelList: List<TagLabel>?
    ): List<FoodTag> {
        // Null and empty input both give an empty list.
        if (tagSlugs.isNullOrEmpty()) return emptyList()
        val xx = mutableListOf<FoodTag>()

        // Output order follows tagSlugs, not the menu's tag list, and a duplicate slug yields the
        // same tag twice.
        tagSlugs!!.forEach { slug ->
            val tag = menuInfo.foodTags?.find {
                it.slug.equals(slug, false)
            }?.let { foodTag ->
                val labelTag = searchTagLabelList?.find {
                    it.slug.equals(foodTag.slug, false)
                }?.let { tagLabel ->
                    val ddd = deepCopy(FoodTag::class.java, foodTag) as? FoodTag
                    (ddd?.tagData?.tagText)?.text =
                        tagLabel.text
                    ddd ?: foodTag
                } ?: foodTag
                labelTag
            }

            if(tag!=null) xx.add(tag)
        }

        return xx
    }

    /**
     * Both completed unlock states count, including the hidden one.
     */
    fun isGoldUnlocked() = goldState == GoldState.UNLOCK_COMPLETED || goldState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN

    fun isValidForRestaurant(id:String?):Boolean{
        // Only the part of the id before "::" is compared with the restaurant id
        return if(hasRestaurantId() && id!=null) this.restaurantId == id.split("::").first() else true
    }

    /**
     * "0" is treated the same as a missing restaurant id.
     */
    fun hasRestaurantId() = restaurantId != null && restaurantId != "0"
}
