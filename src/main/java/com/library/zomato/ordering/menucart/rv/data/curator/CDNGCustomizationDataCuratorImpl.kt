/*
 * Builds the recycler-view models for a menu item's customisation screen from the item's food
 * legends, disclaimer tags, info tags, secondary slugs and instructions. It overrides curate hooks
 * that CustomizationDataCurator declares with null defaults. Most curate methods read one
 * ZMenuItem field and return null when it is null or empty. Otherwise they map it to a tag layout,
 * text row, spacer or separator built from fixed dimension and colour resources. Disclaimer tags
 * and secondary slugs first go through getTags, which turns their strings into FoodTag objects.
 * The methods keep no state of their own, so callers may invoke them in any order.
 */
package com.library.zomato.ordering.menucart.rv.data.curator

import com.application.zomato.R
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.repo.CustomisationRepoDelegate
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4.TagLayoutDataType4

/**
 * The repository is passed straight to MenuCustomizationDataCuratorImpl. Any hook that is not
 * overridden here keeps the parent's behaviour.
 */
class CDNGCustomizationDataCuratorImpl(repo: MenuCartRepository?) : MenuCustomizationDataCuratorImpl(repo) {
    /**
     * Returns null when foodLegends, its foodTags, or the tag list is empty. Otherwise each
     * FoodTag becomes one tag cell with its image above its title, so three tags give three cells.
     */
    override fun curateFoodLegendsTagLayoutDataType4(item: ZMenuItem) =
        item.foodLegends?.foodTags?.takeIf {
            it.isNotEmpty()
        }?.run {
            TagLayoutDataType4(
                tagDatas = map {
                    TagLayoutItemDataType1(
                        topImageData = it.image,
                        bottomTextData = it.title,
                        cornerRadius = R.dimen.sushi_spacing_macro,
                    )
                },
                itemSpacing = R.dimen.size20,
                lineSpacing = R.dimen.sushi_spacing_alone,
                spacingConfiguration = object : SpacingConfiguration {
                    override val leftSpacing: Int
                        get() = Int.MIN_VALUE

                    override val rightSpacing: Int
                        get() = Int.MIN_VALUE

                    override val topSpacing: Int
                        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

                    override val bottomSpacing: Int
                        get() = Int.MIN_VALUE
                }
            )
        }

    /**
     * Shown only when foodTags is non-empty, but the text comes from foodLegends.title. A legend
     * with a title and no tags gives null, and a legend with tags and a null title still gives a
     * row.
     */
    override fun curateFoodLegendsZTextViewItemRendererData(item: ZMenuItem) =
        item.foodLegends?.foodTags?.takeIf { it.isNotEmpty() }?.run {
            ZTextViewItemRendererData(
                textViewItemData = ZTextViewItemData(
                    textData = ZTextData.create(
                        type = 23,
                        textData = item.foodLegends?.title,
                        color = R.color.sushi_grey_700
                    ),
                    layoutConfigData = LayoutConfigData(
                        paddingStart = R.dimen.sushi_spacing_page_side,
                        paddingEnd = R.dimen.sushi_spacing_page_side,
                    )
                ),
                spacingConfiguration = object : SpacingConfiguration {
                    override val leftSpacing: Int
                        get() = Int.MIN_VALUE

                    override val rightSpacing: Int
                        get() = Int.MIN_VALUE

                    override val topSpacing: Int
                        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

                    override val bottomSpacing: Int
                        get() = Int.MIN_VALUE
                },
            )
        }

    /**
     * Checks the same condition as curateDisclaimerTagsZTextViewItemRendererData and returns a
     * spacer of base height. The spacer and the disclaimer rows therefore appear or disappear
     * together.
     */
    override fun curateDisclaimerTagsEmptySnippetData(item: ZMenuItem) =
        item.disclaimerTags?.takeIf {
            it.isNotEmpty()
        }?.run {
            EmptySnippetData(
                height = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            )
        }

    override fun curateDisclaimerTagsZTextViewItemRendererData(item: ZMenuItem) =
        item.disclaimerTags?.takeIf { it.isNotEmpty() }?.run {
            // The getTags result may be null, so the safe calls below keep the list empty rather
            // than failing.
            val tags = getTags(this)
            // An empty list is returned when no tags could be resolved
            arrayListOf<ZTextViewItemRendererData>().apply {
                // Acts as a filter that keeps only tags whose disclaimer is set. Three resolved
                // tags with one missing disclaimer yield two text rows.
                tags?.mapNotNull { it.takeIf { it.disclaimer != null } }?.forEach {
                    add(
                        ZTextViewItemRendererData(
                            textViewItemData = ZTextViewItemData(
                                textData = ZTextData.create(
                                    type = 13,
                                    textData = it.disclaimer,
                                    color = R.color.sushi_grey_700
                                ),
                                layoutConfigData = LayoutConfigData(
                                    paddingBottom = R.dimen.sushi_spacing_macro,
                                )
                            ),
                            spacingConfiguration = object : SpacingConfiguration {
                                override val leftSpacing: Int
                                    get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                                override val rightSpacing: Int
                                    get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                                override val topSpacing: Int
                                    get() = Int.MIN_VALUE

                                override val bottomSpacing: Int
                                    get() = Int.MIN_VALUE
                            },
                        )
                    )
                }
            }
        }

    /**
     * Each info-tag string becomes a text-only tag cell with no image. A null or empty list
     * returns null.
     */
    override fun curateInfoTagsTagLayoutDataType4(item: ZMenuItem) =
        item.infoTags?.takeIf { it.isNotEmpty() }?.run {
            TagLayoutDataType4(
                tagDatas = toMutableList().map { TagLayoutItemDataType1(bottomTextData = it) }.also { it.isEmpty() },
                itemSpacing = R.dimen.sushi_spacing_micro,
                lineSpacing = R.dimen.sushi_spacing_loose,
                spacingConfiguration = object : SpacingConfiguration {
                    override val leftSpacing: Int
                        get() = Int.MIN_VALUE

                    override val rightSpacing: Int
                        get() = Int.MIN_VALUE

                    override val topSpacing: Int
                        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

                    override val bottomSpacing: Int
                        get() = Int.MIN_VALUE
                }
            )
        }

    /**
     * Builds a grey separator whose sidePadding is the zerodp resource resolved to pixels, so it
     * spans the full width.
     */
    override fun curateSeparator() = SeparatorItemData(R.color.sushi_grey_200).apply {
        sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.zerodp)
    }

    /**
     * Null or empty slugs return null. Slugs that resolve only to tags without images also return
     * null, because the second takeIf rejects the empty cell list. Two slugs where only one has an
     * image give a layout with one image-only cell.
     */
    override fun curateSecondarySlugs(item: ZMenuItem) =
        item.secondarySlugs?.takeIf { it.isNotEmpty() }?.run {
            val secondarySlugs = item.secondarySlugs
            getTags(secondarySlugs)?.mapNotNull { it.takeIf { it.image != null } }?.map {
                TagLayoutItemDataType1(topImageData = it.image)
            }?.takeIf { it.isNotEmpty() }?.run {
                TagLayoutDataType4(
                    tagDatas = this,
                    itemSpacing = R.dimen.sushi_spacing_micro,
                    lineSpacing = R.dimen.sushi_spacing_micro,
                    spacingConfiguration = object : SpacingConfiguration {
                        override val leftSpacing: Int
                            get() = Int.MIN_VALUE

                        override val rightSpacing: Int
                            get() = Int.MIN_VALUE

                        override val topSpacing: Int
                            get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                        override val bottomSpacing: Int
                            get() = Int.MIN_VALUE
                    }
                )
            }
        }

    /**
     * Passes the item's instructions through unchanged, so the result is null whenever the item
     * has none.
     */
    override fun curateSpecialInstructions(item: ZMenuItem) = item.instructions

    /**
     * The header is built only from the repository delegate and the customisation type; no item
     * data is read.
     */
    override fun getCustomizationHeaderData(
        repo: CustomisationRepoDelegate,
        customizationType: CustomizationType
    ) = MenuCustomisationHeaderData(
        repo = repo,
        customizationType = customizationType,
    )

}
