/*
 * Builds the rows of a customisation screen. It turns the menu items of an item's first group into
 * MenuItemData, tagged with food tags from the repository's curator model, and inserts one
 * separator after the first customisation header. Both methods write to the inherited items list.
 * Factory lets ViewModelProvider construct it with the given repository and curator.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.BoxComboCustomizationViewModel
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.curator.CustomizationDataCurator
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData

class CustomisationViewModel(
    val repository3: BoxComboCustomizationViewModel,
    private val curator: CustomizationDataCurator
) : MenuCustomisationViewModel(repository3, curator) {

    override fun getCurator() = curator

    override fun addCustomisationData(item: ZMenuItem) {
        // Only the first group is read, so nothing is added when there are no groups or that group
        // has no items. Each child gets a primary tag and a tertiary pill tag computed from the
        // same food tags. Every row also carries the parent item's share post body.
        item.groups.getOrNull(0)?.items?.forEach {
            val primaryTag =
                MenuCartUIHelper.getPrimaryTagData(
                    it,
                    repository3.curatorModel?.menuInfo?.foodTags,
                    null
                )
            val secondaryTag =
                MenuCartUIHelper.getTertiaryPillTag(
                    it,
                    repository3.curatorModel?.menuInfo?.foodTags
                )
            val menuItemData = MenuItemData.getMenuItemData(
                it,
                primaryTag,
                secondaryTag,
                null,
                repository3.currency,
                false,
                (it.quantity),
                false,
                true,
                false,
                false,
                false,
                it.getDishCategoryRank(),
                "",
                null,
                "",
                "",
                it.previousRatingData,
                false,
                bottomButton = it.getBottomButton(),
                sharePostBody = item.sharePostBody
            )
            items.add(menuItemData)
        }
    }

    override fun addSeparators() {
        val sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        val bottomPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

        val separatorItemData = SeparatorItemData(R.color.sushi_grey_200)
        separatorItemData.sidePadding = sidePadding
        separatorItemData.bottomPadding = bottomPadding

        // ListIterator.add inserts right behind the element just returned by next(), so the
        // separator lands directly after the first MenuCustomisationHeaderData. The return stops
        // after one insertion, so a list with no header gets no separator.
        items.listIterator().apply {
            while (hasNext()) {
                if (next() is MenuCustomisationHeaderData) {
                    add(separatorItemData)
                    return
                }
            }
        }
    }

    class Factory(
        private val repo: BoxComboCustomizationViewModel,
        private val curator: CustomizationDataCurator
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and a CustomisationViewModel is always returned.
            return CustomisationViewModel(repo, curator) as T
        }
    }

}
