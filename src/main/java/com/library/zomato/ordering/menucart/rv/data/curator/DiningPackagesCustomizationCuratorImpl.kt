/*
 * Builds the header row of a dining package customisation sheet from the view model's food tags,
 * extra tags, name, description and inclusion list. The public override hands off to a private
 * builder. Each call returns a new DiningPackagesHeaderCustomisationData, and the remaining
 * curation is inherited from MenuCustomizationDataCuratorImpl.
 */
package com.library.zomato.ordering.menucart.rv.data.curator

import com.library.zomato.ordering.menucart.repo.CustomisationBottomSheetViewModel
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.customisation.DiningPackagesHeaderCustomisationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class DiningPackagesCustomizationCuratorImpl(repo: MenuCartRepository) :
    MenuCustomizationDataCuratorImpl(repo), DiningPackagesDataCurator {

    private fun curateBrunchesHeader(repo: CustomisationBottomSheetViewModel): DiningPackagesHeaderCustomisationData {
        // Tags keep insertion order: the image tag first, then the first food tag's text tag, then
        // imageTag, then additionalTags.
        val tags = mutableListOf<TagData>()
        // The image tag is always added, even when the first food tag has no image
        tags.add(
            TagData(image = repo.foodTags?.getOrNull(0)?.image)
        )

        // Only the text, colour, border and size fields are copied into a new TagData. The step is
        // skipped when foodTags is null or empty, or its first entry has no tagData.
        repo.foodTags?.getOrNull(0)?.tagData?.let { tagData ->
            tags.add(
                TagData(
                    tagText = tagData.tagText,
                    tagColorData = tagData.tagColorData,
                    borderColor = tagData.borderColor,
                    tagColor = tagData.tagColor,
                    tagSize = tagData.tagSize
                )
            )
        }

        repo.imageTag?.let { tags.add(it) }
        repo.additionalTags?.let { tags.addAll(it) }

        val title = ZTextData.create(45, text = repo.getName())
        // The subtitle is limited to one line, so a long description is cut to that line.
        val subtitle = ZTextData.create(
            13,
            textData = TextData(text = repo.getDescription(), maxLines = 1)
        )
        // When inclusionList is null, both the menu and description texts get null textData.
        val menu = ZTextData.create(
            23,
            textData = repo.inclusionList?.titleData
        )
        val description = ZTextData.create(
            12,
            textData = repo.inclusionList?.subtitleData
        )

        // Arguments are positional, so their order must match the constructor's parameters.
        return DiningPackagesHeaderCustomisationData(
            title,
            subtitle,
            menu,
            description,
            tags,
            repo.customizationHelperData,
            repo.tagObjects
        )
    }

    override fun getBrunchesCustomizationHeaderData(repo: CustomisationBottomSheetViewModel): UniversalRvData {
        return curateBrunchesHeader(repo)
    }

}
