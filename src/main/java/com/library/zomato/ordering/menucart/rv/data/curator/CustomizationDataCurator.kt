/*
 * Declares the contract for a customisation-screen curator, which turns a ZMenuItem, its groups
 * and add-ons into UniversalRvData rows for a recycler view. The add methods append rows to a
 * mutable list the caller supplies, working through a CustomisationRepoDelegate. The curate and
 * get methods instead return single models for the caller to place. Every curate hook defaults to
 * null, except curateDataForMenuGroup, which defaults to an empty list, and getNutritionalData
 * also defaults to null. An implementer therefore overrides only the sections it shows, while
 * getTags, the add methods, the header builder and the carousel builders must always be
 * implemented.
 */
package com.library.zomato.ordering.menucart.rv.data.curator

import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.NutritionalInfoViewData
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.repo.CustomisationRepoDelegate
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.android.restaurantCarousel.CarouselData2
import com.zomato.ui.android.restaurantCarousel.Media
import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4.TagLayoutDataType4

interface CustomizationDataCurator {

    /**
     * Resolves tag strings into FoodTag objects. Callers handle a null result as "no tags".
     */
    fun getTags(tags: List<String?>): MutableList<FoodTag>?

    fun getNutritionalData(repo: CustomisationRepoDelegate, item: ZMenuItem): NutritionalInfoViewData? {
        // Without an override, no nutritional section is produced.
        return null
    }

    fun getCustomizationHeaderData(
        repo: CustomisationRepoDelegate,
        customizationType: CustomizationType
    ): MenuCustomisationHeaderData?

    fun addCustomisationTabs(
        item: ZMenuItem,
        dataList: MutableList<UniversalRvData>,
        repo: CustomisationRepoDelegate
    )

    /**
     * Appends rows for one option group into dataList. needHeader defaults to null and serialNo to
     * 0 when callers omit them.
     */
    fun addSectionOptionData(
        item: ZMenuItem,
        groupItem: ZMenuItem,
        customizationType: CustomizationType,
        dataList: MutableList<UniversalRvData>,
        repo: CustomisationRepoDelegate,
        needHeader: Boolean? = null,
        serialNo: Int = 0
    )

    fun addAddOnRecommendations(
        shouldHidePaddings: Boolean,
        dataList: MutableList<UniversalRvData>,
        repo: CustomisationRepoDelegate,
    )

    /**
     * Defaults to an empty list rather than null, so a caller that iterates the result gets no
     * rows without a null check.
     */
    fun curateDataForMenuGroup(
        group: ZMenuGroup,
        repo: CustomisationRepoDelegate,
        index: Int,
        zMenuItem: ZMenuItem,
        rootItem: ZMenuItem
    ): List<UniversalRvData?>? = emptyList()

    fun getMenuCustomisationsCarouselData(
        addon: ZMenuItem,
        index: Int,
        carouselView: RestaurantCarouselView,
    ): MenuCustomisationsCarouselData?

    fun getCarouselData(mediaList: ArrayList<Media>, index: Int, distributeToDps: Int?): CarouselData2

    /**
     * These curate hooks default to null, meaning the matching section is absent. An
     * implementation that overrides none of them adds no disclaimer, legend, info-tag, slug,
     * instruction or separator models.
     */
    fun curateDisclaimerTagsEmptySnippetData(item: ZMenuItem): EmptySnippetData? = null

    fun curateDisclaimerTagsZTextViewItemRendererData(item: ZMenuItem): List<ZTextViewItemRendererData>? = null

    fun curateFoodLegendsTagLayoutDataType4(item: ZMenuItem): TagLayoutDataType4? = null

    fun curateFoodLegendsZTextViewItemRendererData(item: ZMenuItem): ZTextViewItemRendererData? = null

    fun curateInfoTagsTagLayoutDataType4(item: ZMenuItem): TagLayoutDataType4? = null

    fun curateSecondarySlugs(item: ZMenuItem): TagLayoutDataType4? = null

    fun curateSpecialInstructions(item: ZMenuItem): TextFieldData? = null

    fun curateSeparator(): SeparatorItemData? = null

    /**
     * Has no default body, so every implementation must say how linked dishes are added to
     * dataList.
     */
    fun addLinkedDishData(
        item: ZMenuItem,
        dataList: MutableList<UniversalRvData>,
        repo: CustomisationRepoDelegate
    )
}
