/*
 * Turns an onboarding response into a flat list of UniversalRvData rows and posts it to the
 * MediatorLiveData it was built with. Each call walks snippetSections in order and matches each
 * section's data against the known snippet models. It unwraps the inner item, often sets spacing,
 * margin, corner, elevation or span values on it in place, and appends it to one fresh ArrayList.
 * A spacer row always closes the list before the single post. As a plain (Resource) -> Unit
 * function object, it fits wherever such a callback is expected.
 */
package com.zomato.edition.onboarding.viewmodels

import android.view.Gravity
import androidx.lifecycle.MediatorLiveData
import com.application.zomato.R
import com.zomato.commons.network.Resource
import com.zomato.edition.onboarding.models.EditionOnboardingResponse
import com.zomato.edition.onboarding.models.ButtonFAQData
import com.zomato.edition.onboarding.models.ButtonSubmitData
import com.zomato.edition.onboarding.models.EditionCardDisplayData
import com.zomato.edition.onboarding.models.EditionCashbackSliderSnippetData
import com.zomato.edition.onboarding.models.EditionContainerSnippetData
import com.zomato.edition.onboarding.models.EditionFeeSnippetData
import com.zomato.edition.onboarding.models.EditionHorizontalListData
import com.zomato.edition.onboarding.models.EditionImageTextType1Data
import com.zomato.edition.onboarding.models.EditionImageTextType2Data
import com.zomato.edition.onboarding.models.EditionImageTextVerticalType2DataOnboarding
import com.zomato.edition.onboarding.models.ImageSnippetType1Model
import com.zomato.edition.onboarding.models.ImageTextCarouselType1Data
import com.zomato.edition.onboarding.models.ImageTextSnippetType43
import com.zomato.edition.onboarding.models.ImageTextSnippetType59DataOnboarding
import com.zomato.edition.onboarding.models.ImageTextType12Data
import com.zomato.edition.onboarding.models.ImageTextType31Data
import com.zomato.edition.onboarding.models.ImageTextType73ModelOnboarding
import com.zomato.edition.onboarding.models.TextSnippetData
import com.zomato.edition.onboarding.repo.EditionCurateItemSpacing
import com.zomato.edition.onboarding.repo.EditionCurateHorizontalSpacing
import com.zomato.edition.onboarding.repo.EditionCurateMacroSpacing
import com.zomato.edition.onboarding.repo.EditionCurateExtraSpacing
import com.zomato.edition.onboarding.repo.EditionCurateAloneTopSpacing
import com.zomato.edition.onboarding.repo.EditionCurateContainerSpacing
import com.zomato.edition.onboarding.repo.EditionCurateTopSpacing
import com.zomato.edition.onboarding.repo.EditionCurateBottomSpacing
import com.zomato.edition.onboarding.repo.EditionCurateTopSpacingAlt
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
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
 * Holds only the target LiveData; no state survives between calls, since every call builds its
 * list from scratch.
 */
internal class EditionOnboardingListSectionHandler(private val liveData: MediatorLiveData<List<UniversalRvData>?>) :
    (Resource<EditionOnboardingResponse>) -> Unit {
    /**
     * The resource status is not checked: any resource that carries data with snippetSections is
     * rendered.
     */
    override fun invoke(resource: Resource<EditionOnboardingResponse>) {
        // When data or snippetSections is null nothing is posted, so observers keep the previous
        // list. An empty section list still posts a list holding just the trailing spacer.
        resource.data?.snippetSections?.let { snippetSections ->
            ArrayList<UniversalRvData>().also { finalList ->
                for (sectionData in snippetSections) {
                    val snippetData = sectionData.data
                    // The when has no else branch, so data of any unlisted type, or null data,
                    // adds no row and the loop moves on. Output order follows section order.
                    when (snippetData) {
                        is ImageTextType73ModelOnboarding -> {
                            // The list under construction is handed to the mapper through an
                            // unchecked cast, together with the snippet's own layout and snippet
                            // configs.
                            EditionSnippetMapper().addSnippetItemList(
                                finalList as ArrayList<Any>,
                                snippetData.snippetData,
                                snippetData.layoutConfig,
                                snippetData.snippetConfig,
                            )
                        }
                        is ImageTextSnippetType59DataOnboarding -> {
                            snippetData.snippetData?.let {
                                it.spacingConfiguration = EditionCurateItemSpacing(it)
                                // Margins are shown only for a visible box. For example, bgColor
                                // set and borderColor null gives true; both null gives false.
                                it.shouldShowMargin = it.bgColor != null || it.borderColor != null
                                finalList.add(
                                    it,
                                )
                            }
                        }
                        is EditionImageTextVerticalType2DataOnboarding -> {
                            // A null inner item adds nothing; otherwise the item gets a horizontal
                            // spacing configuration and is appended.
                            snippetData.imageTextVerticalData?.let {
                                it.spacingConfiguration = EditionCurateHorizontalSpacing()
                                finalList.add(it)
                            }
                        }
                        is ButtonFAQData -> {
                            snippetData.buttonFAQModel?.let {
                                it.buttonData?.apply {
                                    // The LayoutConfigData is built from four positional
                                    // arguments, with the second set to 0 and the other three set
                                    // to sushi_spacing_extra. The submit button below sets all
                                    // four margins by name instead.
                                    layoutConfigData =
                                        LayoutConfigData(
                                            R.dimen.sushi_spacing_extra,
                                            0,
                                            R.dimen.sushi_spacing_extra,
                                            R.dimen.sushi_spacing_extra,
                                        )
                                    // Inside apply, the receiver is the button data and it is the
                                    // FAQ model, so this copies the model's itemType onto the
                                    // button data. Nothing is added when buttonData is null.
                                    itemType = it.itemType
                                    finalList.add(this)
                                }
                            }
                        }
                        is ButtonSubmitData -> {
                            snippetData.buttonData?.apply {
                                // All four margins are sushi_spacing_extra, so the submit button
                                // is inset evenly on every side.
                                layoutConfigData =
                                    LayoutConfigData(
                                        marginTop = R.dimen.sushi_spacing_extra,
                                        marginBottom = R.dimen.sushi_spacing_extra,
                                        marginStart = R.dimen.sushi_spacing_extra,
                                        marginEnd = R.dimen.sushi_spacing_extra,
                                    )
                                finalList.add(this)
                            }
                        }
                        is TextSnippetData -> {
                            // Falls back to Gravity.START when the title, its alignment or the
                            // parsed value is missing. The same gravity then drives both the text
                            // gravity and the layout gravity.
                            val gravity =
                                snippetData.titleData?.title?.alignment?.let { getGravityFromString(it) }
                                    ?: Gravity.START
                            // A row is always added for a text snippet, even when titleData is
                            // null; the text data is then created from a null title.
                            finalList.add(
                                ZTextViewItemRendererData(
                                    textViewItemData =
                                    ZTextViewItemData(
                                        textData = ZTextData.create(25, snippetData.titleData?.title),
                                        layoutConfigData =
                                        LayoutConfigData(
                                            gravity = gravity,
                                            layoutGravity = gravity,
                                        ),
                                        textColorAttr = android.R.attr.textColorPrimary,
                                    ),
                                ),
                            )
                        }
                        is ImageTextType12Data -> {
                            snippetData.imageTextData?.let { finalList.add(it) }
                        }
                        is EditionImageTextType1Data -> {
                            snippetData?.imageTextData?.let {
                                with(it) {
                                    // The outer box gets rounded corners and elevation only when
                                    // it draws a background or border. Otherwise both are set to
                                    // null and false so no values carried in the response stay.
                                    val isTopContainerShowingBackground =
                                        bgColor != null || borderColor != null
                                    if (isTopContainerShowingBackground) {
                                        cornerRadius = R.dimen.dimen_20
                                        hasElevation = true
                                    } else {
                                        cornerRadius = null
                                        hasElevation = false
                                    }

                                    // The top container follows the same rule on its own fields,
                                    // independent of the outer box. When topContainer is null,
                                    // these safe calls change nothing.
                                    topContainer?.shouldShowMargin =
                                        topContainer?.bgColor != null || topContainer?.borderColor != null
                                    if (topContainer?.bgColor == null && topContainer?.borderColor == null) {
                                        topContainer?.cornerRadius = null
                                        topContainer?.hasElevation = false
                                    } else {
                                        topContainer?.cornerRadius = R.dimen.dimen_20
                                        topContainer?.hasElevation = true
                                    }
                                    // The spacing is chosen from the outer box's background flag,
                                    // not the top container's.
                                    spacingConfiguration =
                                        EditionCurateMacroSpacing(
                                            isTopContainerShowingBackground,
                                        )
                                    finalList.add(this)
                                }
                            }
                        }
                        is ImageTextType31Data -> {
                            // Items are added one by one as separate rows, not wrapped in a single
                            // row. For example, an itemList of three items yields three
                            // consecutive rows.
                            snippetData.imageTextDataList?.itemList?.let { list ->
                                if (!list.isNullOrEmpty()) {
                                    for (data in list) {
                                        // Span settings apply only when the snippet has a
                                        // layoutConfig and the item is a SpanLayoutHolder. Other
                                        // items are still added unchanged.
                                        snippetData.layoutConfig?.let { layoutConfig ->
                                            (data as? SpanLayoutHolder)?.apply {
                                                // Each item gets its own SpanLayoutConfig, built
                                                // from the snippet's shared layoutType and
                                                // sectionCount.
                                                spanLayoutConfig =
                                                    SpanLayoutConfig.createFromData(
                                                        SpanLayoutConfigData(
                                                            layoutConfig.layoutType,
                                                            layoutConfig.sectionCount,
                                                        ),
                                                    )
                                            }
                                        }
                                        // The add sits outside the layoutConfig check, so every
                                        // item is appended whether or not a span config was set.
                                        finalList.add(data)
                                    }
                                }
                            }
                        }
                        is ImageSnippetType1Model -> {
                            // The image item is appended as is, with no spacing or layout changes;
                            // a null imageData adds nothing.
                            snippetData.imageData?.let { finalList.add(it) }
                        }
                        is EditionImageTextType2Data -> {
                            snippetData.imageTextData?.let {
                                // Like most wrapped models, the spacing is stamped on the response
                                // object itself before it is appended.
                                it.spacingConfiguration = EditionCurateExtraSpacing()
                                finalList.add(it)
                            }
                        }
                        is EditionCashbackSliderSnippetData -> {
                            snippetData.cashbackSliderModel?.let {
                                it.spacingConfiguration = EditionCurateAloneTopSpacing()
                                finalList.add(it)
                            }
                        }
                        is EditionContainerSnippetData -> {
                            snippetData.containerModel?.let {
                                // The container's spacing configuration is built from the
                                // container model itself.
                                it.spacingConfiguration = EditionCurateContainerSpacing(it)
                                finalList.add(it)
                            }
                        }
                        is EditionHorizontalListData -> {
                            snippetData.horizontalListData?.let {
                                it.items?.let { list ->
                                    val mappedList = EditionSnippetMapper2().mapSnippets(list)
                                    val universalRvData =
                                        HorizontalRvData(
                                            horizontalListItems = mappedList.toMutableList(),
                                        )
                                    // When horizontalListData or its items are null, no horizontal
                                    // row is added.
                                    finalList.add(universalRvData)
                                }
                            }
                        }
                        is EditionFeeSnippetData -> {
                            snippetData.feeSnippetModel?.let {
                                // Each of the next three branches unwraps one model, gives it a
                                // fixed spacing configuration and appends it, skipping null
                                // models.
                                it.spacingConfiguration = EditionCurateTopSpacing()
                                finalList.add(it)
                            }
                        }
                        is EditionCardDisplayData -> {
                            snippetData.cardDisplayModel?.let {
                                it.spacingConfiguration = EditionCurateBottomSpacing()
                                finalList.add(it)
                            }
                        }
                        is ImageTextCarouselType1Data -> {
                            snippetData.carouselData?.let {
                                it.spacingConfiguration = EditionCurateTopSpacingAlt()
                                finalList.add(it)
                            }
                        }
                        is ImageTextSnippetType43 -> {
                            // The type-43 snippet is appended untouched, with no spacing
                            // configuration.
                            snippetData.snippetData?.let { finalList.add(it) }
                        }
                    }
                }
                // The spacer is appended after the loop regardless of how many sections matched,
                // so it is always the last row.
                finalList.add(
                    EditionSpaceData(
                        heightPadding = R.dimen.size_200,
                    ),
                )
                // postValue is used, so this is safe off the main thread. If two calls post before
                // the main thread runs, observers see only the later list.
                liveData.postValue(finalList)
            }
        }
    }
}
