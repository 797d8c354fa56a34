package com.zomato.edition.onboarding.viewmodels

import android.view.Gravity
import androidx.lifecycle.MediatorLiveData
import com.application.zomato.R
import com.zomato.commons.network.Resource
import com.zomato.edition.onboarding.models.EditionOnboardingResponse
import com.zomato.edition.onboarding.models.EditionOnboardingSection
import com.zomato.edition.onboarding.repo.EditionOnboardingCuratorImageTextType59Spacing
import com.zomato.edition.onboarding.repo.EditionOnboardingCuratorVerticalType2Spacing
import com.zomato.edition.onboarding.repo.EditionOnboardingCuratorImageTextType1Spacing
import com.zomato.edition.onboarding.repo.EditionOnboardingCuratorImageTextType2Spacing
import com.zomato.edition.onboarding.repo.EditionOnboardingCuratorCashbackSliderSpacing
import com.zomato.edition.onboarding.repo.EditionOnboardingCuratorContainerSpacing
import com.zomato.edition.onboarding.repo.EditionOnboardingCuratorFeeSnippetSpacing
import com.zomato.edition.onboarding.repo.EditionOnboardingCuratorCardDisplaySpacing
import com.zomato.edition.onboarding.repo.EditionOnboardingCuratorCarouselSpacing
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListCurator
import com.zomato.library.editiontsp.misc.models.EditionSpaceData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

/**
 * Flattens the response's snippet sections, in order, into one list of recycler rows and posts it.
 */
internal class EditionOnboardingListSectionHandler(private val liveData: MediatorLiveData<List<UniversalRvData>?>) :
    (Resource<EditionOnboardingResponse>) -> Unit {
    override fun invoke(resource: Resource<EditionOnboardingResponse>) {
        // A missing response or section list posts nothing and keeps the previous rows. An empty
        // section list still posts a list holding only the trailing spacer.
        resource.data?.snippetSections?.let { snippetSections ->
            ArrayList<UniversalRvData>().also { finalList ->
                for (sectionData in snippetSections) {
                    val snippetData = sectionData.data
                    // Section types with no branch here are skipped without adding a row.
                    when (snippetData) {
                        is EditionOnboardingSection.ImageTextType73ModelOnboarding -> {
                            // The mapper appends its rows directly into finalList, so they keep
                            // their place among the other sections.
                            EditionSnippetMapper().addSnippetItemList(
                                finalList,
                                snippetData.snippetData,
                                snippetData.layoutConfig,
                                snippetData.snippetConfig,
                            )
                        }
                        is EditionOnboardingSection.ImageTextSnippetType59DataOnboarding -> {
                            snippetData.snippetData?.let {
                                it.spacingConfiguration = EditionOnboardingCuratorImageTextType59Spacing(it)
                                // Margin is only needed when a background or border will actually
                                // be drawn.
                                it.shouldShowMargin = it.bgColor != null || it.borderColor != null
                                finalList.add(
                                    it,
                                )
                            }
                        }
                        is EditionOnboardingSection.EditionImageTextVerticalType2DataOnboarding -> {
                            snippetData.imageTextVerticalData?.let {
                                it.spacingConfiguration = EditionOnboardingCuratorVerticalType2Spacing()
                                finalList.add(it)
                            }
                        }
                        is EditionOnboardingSection.ButtonFAQData -> {
                            snippetData.buttonFAQModel?.let {
                                it.button?.apply {
                                    // All margins use extra spacing except the argument passed as
                                    // 0.
                                    layoutConfigData =
                                        LayoutConfigData(
                                            R.dimen.sushi_spacing_extra,
                                            0,
                                            R.dimen.sushi_spacing_extra,
                                            R.dimen.sushi_spacing_extra,
                                        )
                                    // The row's item type comes from the FAQ model's popupType
                                    // rather than from the button itself.
                                    itemType = it.popupType
                                    finalList.add(this)
                                }
                            }
                        }
                        is EditionOnboardingSection.ButtonSubmitData -> {
                            // The submit button gets extra spacing on all four sides.
                            snippetData.buttonData?.apply {
                                layoutConfigData =
                                    LayoutConfigData(
                                        topMarginDimen = R.dimen.sushi_spacing_extra,
                                        bottomMarginDimen = R.dimen.sushi_spacing_extra,
                                        leftMarginDimen = R.dimen.sushi_spacing_extra,
                                        rightMarginDimen = R.dimen.sushi_spacing_extra,
                                    )
                                finalList.add(this)
                            }
                        }
                        is EditionOnboardingSection.TextSnippetData -> {
                            // Falls back to START when the title, its alignment or the parsed
                            // gravity is null. The same value is used for both horizontal and
                            // vertical gravity.
                            val gravity =
                                snippetData.titleData?.title?.alignment?.getGravityFromString()
                                    ?: Gravity.START
                            finalList.add(
                                ZTextViewItemRendererData(
                                    setTextViewData =
                                    ZTextViewItemData(
                                        textData = ZTextData.create(25, snippetData.titleData?.title),
                                        layoutConfigData =
                                        LayoutConfigData(
                                            horizontalGravity = gravity,
                                            verticalGravity = gravity,
                                        ),
                                        defaultTextColor = android.R.attr.textColorPrimary,
                                    ),
                                ),
                            )
                        }
                        is EditionOnboardingSection.ImageTextType12Data -> {
                            snippetData.imageTextData?.let { finalList.add(it) }
                        }
                        is EditionOnboardingSection.EditionImageTextType1Data -> {
                            snippetData?.imageTextData?.let {
                                with(it) {
                                    // The outer card is rounded and elevated only when it draws a
                                    // background or border.
                                    val isTopContainerShowingBackground =
                                        bgColor != null || borderColor != null
                                    if (isTopContainerShowingBackground) {
                                        cornerRadius = R.dimen.dimen_20
                                        hasElevation = true
                                    } else {
                                        // These are reset explicitly, so the result does not
                                        // depend on values already set on the model.
                                        cornerRadius = null
                                        hasElevation = false
                                    }

                                    // The top container follows the same rule on its own colours.
                                    // When it is null, none of these assignments run.
                                    topContainer?.shouldShowMargin =
                                        topContainer?.bgColor != null || topContainer?.borderColor != null
                                    if (topContainer?.bgColor == null && topContainer?.borderColor == null) {
                                        topContainer?.cornerRadius = null
                                        topContainer?.hasElevation = false
                                    } else {
                                        topContainer?.cornerRadius = R.dimen.dimen_20
                                        topContainer?.hasElevation = true
                                    }
                                    // Spacing depends on the outer card's background, not on the
                                    // top container's.
                                    spacingConfiguration =
                                        EditionOnboardingCuratorImageTextType1Spacing(
                                            isTopContainerShowingBackground,
                                        )
                                    finalList.add(this)
                                }
                            }
                        }
                        is EditionOnboardingSection.ImageTextType31Data -> {
                            // Each item becomes its own row rather than being wrapped in a
                            // container. A null or empty list adds nothing.
                            snippetData.imageTextDataList?.itemList?.let { list ->
                                if (!list.isNullOrEmpty()) {
                                    for (data in list) {
                                        // The section's layout type and section count apply only
                                        // to items that are SpanLayoutHolder. Other items, or all
                                        // items when layoutConfig is null, are added unchanged.
                                        snippetData.layoutConfig?.let { layoutConfig ->
                                            (data as? SpanLayoutHolder)?.apply {
                                                spanLayoutConfig =
                                                    SpanLayoutConfig.createFromData(
                                                        SpanLayoutConfigData(
                                                            layoutConfig.layoutType,
                                                            layoutConfig.sectionCount,
                                                        ),
                                                    )
                                            }
                                        }
                                        finalList.add(data)
                                    }
                                }
                            }
                        }
                        is EditionOnboardingSection.ImageSnippetType1Model -> {
                            snippetData.imageData?.let { finalList.add(it) }
                        }
                        is EditionOnboardingSection.EditionImageTextType2Data -> {
                            snippetData.imageTextData?.let {
                                it.spacingConfiguration = EditionOnboardingCuratorImageTextType2Spacing()
                                finalList.add(it)
                            }
                        }
                        is EditionOnboardingSection.EditionCashbackSliderSnippetData -> {
                            snippetData.cashbackSliderModel?.let {
                                it.spacingConfiguration = EditionOnboardingCuratorCashbackSliderSpacing()
                                finalList.add(it)
                            }
                        }
                        is EditionOnboardingSection.EditionContainerSnippetData -> {
                            snippetData.containerModel?.let {
                                it.spacingConfiguration = EditionOnboardingCuratorContainerSpacing(it)
                                finalList.add(it)
                            }
                        }
                        is EditionOnboardingSection.EditionHorizontalListData -> {
                            // Items are mapped and wrapped in a single horizontal row. Null items
                            // drop the section, while an empty list still adds an empty row.
                            snippetData.horizontalListData?.let {
                                it.items?.let { list ->
                                    val mappedList = EditionGenericListCurator().mapSnippets(list)
                                    val universalRvData =
                                        HorizontalRvData(
                                            horizontalListItems = mappedList.toMutableList(),
                                        )
                                    finalList.add(universalRvData)
                                }
                            }
                        }
                        is EditionOnboardingSection.EditionFeeSnippetData -> {
                            snippetData.feeSnippetModel?.let {
                                it.spacingConfiguration = EditionOnboardingCuratorFeeSnippetSpacing()
                                finalList.add(it)
                            }
                        }
                        is EditionOnboardingSection.EditionCardDisplayData -> {
                            snippetData.cardDisplayModel?.let {
                                it.spacingConfiguration = EditionOnboardingCuratorCardDisplaySpacing()
                                finalList.add(it)
                            }
                        }
                        is EditionOnboardingSection.ImageTextCarouselType1Data -> {
                            snippetData.carouselData?.let {
                                it.spacingConfiguration = EditionOnboardingCuratorCarouselSpacing()
                                finalList.add(it)
                            }
                        }
                        is EditionOnboardingSection.ImageTextSnippetType43 -> {
                            snippetData.snippetData?.let { finalList.add(it) }
                        }
                    }
                }
                // A fixed size_200 spacer always ends the list, even when no section produced a
                // row, leaving room below the last section.
                finalList.add(
                    EditionSpaceData(
                        height = R.dimen.size_200,
                    ),
                )
                // postValue allows this to run off the main thread. The whole list replaces the
                // previous one.
                liveData.postValue(finalList)
            }
        }
    }
}
