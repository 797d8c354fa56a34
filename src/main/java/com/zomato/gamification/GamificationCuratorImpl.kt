/*
 * Turns a list of gamification snippet responses into a flat list of UI item models for a recycler
 * view. curate handles each snippet on its own: curateSnippets maps it by the runtime type of its
 * snippetData, and when that yields nothing the snippet goes to SearchSnippetCurator and then to
 * GamificationUtils.applyGalleryDefaultColors. curateSnippets mutates many incoming snippet
 * objects in place, setting spacing configurations, radii, colours and gradients, before adding
 * them, so callers get back the same instances they passed in. List snippets are expanded by their
 * layout type into an optional title row followed by a horizontal carousel or by the individual
 * grid entries.
 */
package com.zomato.gamification

import android.view.Gravity
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.gamification.trivia.models.TriviaCouponSnippetType1Data
import com.zomato.gamification.trivia.models.TriviaTimerSnippetType1Data
import com.zomato.gamification.trivia.models.TriviaTimerSnippetType2Data
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type18.V3ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type17.V3ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type19.V3ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.models.GameSnippetHeaderViewData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Holds no fields, so one instance can curate any number of responses one after another.
 */
class GamificationCuratorImpl : GamificationCurator {

    /**
     * Returns a new list on every call; a null or empty input, or one holding only nulls, gives an
     * empty list. Output order follows input order, and the items produced for one snippet stay
     * together.
     */
    override fun curate(data: List<GamificationSnippetResponseData?>?): ArrayList<Any> {
        val finalList = ArrayList<Any>()
        data?.let {
            for (snippet in it) {
                if (snippet != null) {
                    // Each snippet is curated alone in a one-element list, so the fallback below
                    // is decided per snippet: for input [A, B] where only B has a type handled in
                    // curateSnippets, A goes through SearchSnippetCurator and B through
                    // curateSnippets.
                    val curatedSnippetsList = curateSnippets(listOf(snippet))
                    if (curatedSnippetsList.isNotEmpty()) {
                        finalList.addAll(curatedSnippetsList)
                    } else {
                        // Nothing gamification-specific was produced, fall back to the generic curator
                        val gallerySnippetList = SearchSnippetCurator.curateSnippets(listOf(snippet))
                        // Default gallery colours are applied to the generic curator's output
                        // before it is merged in, and this call runs even when that output is
                        // empty.
                        GamificationUtils.applyGalleryDefaultColors(gallerySnippetList)
                        if (gallerySnippetList.isNotEmpty()) {
                            finalList.addAll(gallerySnippetList)
                        }
                    }
                }
            }
        }
        // Null entries in data are skipped without leaving any placeholder in the result.
        return finalList
    }

    /**
     * Maps each non-null snippet by the runtime type of its snippetData and returns the produced
     * items in order. A snippet whose type matches no branch, or whose branch finds nothing to
     * add, contributes nothing, which curate treats as the signal to use the generic curator.
     */
    private fun curateSnippets(
        data: List<GamificationSnippetResponseData?>
    ): ArrayList<Any> {
        // curatedChunk collects the items of every snippet in data; curate always passes a single
        // snippet.
        val curatedChunk = arrayListOf<Any>()
        for (snippet in data) {
            if (snippet == null) continue
            // initialList always holds exactly this one snippet, so the forEach below runs once
            // per snippet and return@forEach in the grid branch only ends the work for this
            // snippet.
            val initialList = arrayListOf<GamificationSnippetResponseData?>()
            initialList.add(snippet)
            val chunk = arrayListOf<Any>()
            initialList.forEach { item ->
                if (item != null) {
                    // Branches are tested top to bottom and the first match wins, so the types
                    // listed earlier never reach the UniversalRvData branch at the end, even if
                    // they also implement it.
                    when (val type = item.snippetData) {
                        is TriviaTimerSnippetType1Data -> {
                            // A fresh spacing configuration is assigned on every pass, replacing
                            // any the object already had.
                            type.spacingConfiguration = TriviaTimerSnippetType1SpacingConfiguration()
                            chunk.add(type)
                        }
                        is TriviaTimerSnippetType2Data -> {
                            // TriviaTimerSnippetType2Data and EmptySnippetData are added exactly
                            // as received, with no spacing configuration assigned.
                            chunk.add(type)
                        }
                        is EmptySnippetData -> {
                            chunk.add(type)
                        }
                        is MultilineTextSnippetDataType5 -> {
                            // A header item is added before the text snippet only when titleData
                            // is present; the text snippet itself is added either way, so this
                            // branch always yields one or two items.
                            type.titleData?.let {
                                // The header reuses the text snippet's top image container, top
                                // image, title and top gradient, so the title appears in the
                                // header item and stays on the text snippet too.
                                chunk.add(GameSnippetHeaderViewData(
                                    imageDataTopContainer = type.imageDataTopContainer,
                                    imageData = type.imageTopData,
                                    titleData = type.titleData,
                                    gradientColorData = type.gradientTop
                                ).apply {
                                    spacingConfiguration = GamificationCuratorImplAddGameHeaderSnippetSpacing1()
                                })
                            }
                            type.spacingConfiguration = GamificationCuratorImplAddMultilineTextSnippetDataType5Spacing1()
                            // The snippet's own bgColor is replaced by its cardBgColor, which may
                            // be null.
                            type.bgColor = type.cardBgColor
                            // The first CardUIData value is 16 converted with getDensityPixels and
                            // turned into a Float; the other two values are zero.
                            type.cardUIData = CardUIData(getDensityPixels(16f).toFloat(), 0f, 0f)
                            chunk.add(type)
                        }
                        is TextSnippetType1Data -> {
                            // Each alignment string becomes a gravity through
                            // getGravityFromString; when the text or its alignment is null the
                            // gravity is Gravity.START, so a snippet without subtitle1Data still
                            // gets START for the subtitle row.
                            val type1Alignment = type.titleData?.alignment
                            val type2Alignment = type.subtitle1Data?.alignment

                            val type1 = if (type.titleData != null && type1Alignment != null) {
                                getGravityFromString(type1Alignment)
                            } else {
                                Gravity.START
                            }
                            val type2 = if (type.subtitle1Data != null && type2Alignment != null) {
                                getGravityFromString(type2Alignment)
                            } else {
                                Gravity.START
                            }
                            // The text snippet is not added itself: its title and subtitle are
                            // copied into a new ZTextViewItemRendererData together with bgColor,
                            // id, comparisonHash and identificationData. Title and subtitle use
                            // different fixed ZTextData.create codes, and only the subtitle gets
                            // macro spacing in the first two LayoutConfigData slots.
                            chunk.add(
                                ZTextViewItemRendererData(
                                    textViewItemData = ZTextViewItemData(
                                        textData = ZTextData.create(
                                            25,
                                            type.titleData
                                        ),
                                        text = type.titleData,
                                        textColorAttr = android.R.attr.textColorPrimary,
                                        layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, 0, 0, 0, type1, type1)
                                    ),
                                    subtitleTextViewItemData = ZTextViewItemData(
                                        textData = ZTextData.create(
                                            13,
                                            type.subtitle1Data
                                        ),
                                        text = type.subtitle1Data,
                                        textColorAttr = android.R.attr.textColorPrimary,
                                        layoutConfigData = LayoutConfigData(
                                            R.dimen.sushi_spacing_macro,
                                            R.dimen.sushi_spacing_macro,
                                            0, 0, 0, 0, 0, 0,
                                            type2,
                                            type2
                                        )
                                    ),
                                    bgColor = type.bgColor,
                                    id = type.id,
                                    comparisonHash = type.comparisonHash,
                                    identificationData = type.identificationData
                                ).apply {
                                    spacingConfiguration =
                                        GamificationCuratorImplAddTextSnippetDataType1Spacing21()
                                }
                            )
                        }
                        is ActionSnippetType2Data -> {
                            // Without buttonData nothing is added, so a lone action snippet with
                            // no button ends up in the generic curator through curate. A null text
                            // or subtext becomes an empty string, and a null button colour is
                            // replaced by ColorData("red", "500") in the second colour argument
                            // only.
                            type.buttonData?.let { buttonData ->
                                val zButtonItemData = ZButtonItemData(
                                    null,
                                    -1,
                                    -2,
                                    buttonData.type,
                                    buttonData.size,
                                    TextData(buttonData.text ?: "", null, null),
                                    buttonData.prefixIcon,
                                    null,
                                    buttonData.clickAction,
                                    buttonData.color,
                                    buttonData.color ?: ColorData("red", "500"),
                                    null,
                                    subtext = TextData(buttonData.subtext ?: ""),
                                    gradientColorData = buttonData.gradientColorData
                                ).apply {
                                    // Tracking data is copied from the button response onto the
                                    // button item, while the renderer below takes its tracking
                                    // data from the action snippet itself.
                                    extractAndSaveBaseTrackingData(buttonData)
                                }

                                chunk.add(
                                    ZButtonItemRendererData(
                                        zButtonItemData = zButtonItemData,
                                        bgColor = type.bgColor
                                    ).apply {
                                        extractAndSaveBaseTrackingData(type)
                                        // Top and bottom radii are copied from the action snippet
                                        // onto the renderer.
                                        topRadius = type.topRadius
                                        bottomRadius = type.bottomRadius
                                        // The button item's layoutConfigData is replaced after the
                                        // renderer is built, with base spacing in the third and
                                        // fourth slots and zero in the first two.
                                        this.zButtonItemData.layoutConfigData =
                                            LayoutConfigData(
                                                0,
                                                0,
                                                R.dimen.sushi_spacing_base,
                                                R.dimen.sushi_spacing_base
                                            )
                                    }
                                )
                            }
                        }
                        is SnippetItemListResponse<*> -> {
                            // Only "carousel" and "grid" add items; a null layoutData, a null
                            // layoutType or any other value leaves the chunk empty for this
                            // snippet.
                            when (item.layoutData?.layoutType) {
                                "carousel" -> {
                                    // Carousel items are filtered from itemList, keeping only
                                    // V2ImageTextSnippetDataType40 entries; every other entry is
                                    // dropped.
                                    val carouselItems = arrayListOf<UniversalRvData>()

                                    if (type.itemList?.isNullOrEmpty() == false) {
                                        type.itemList?.forEach { entry ->
                                            if (entry is V2ImageTextSnippetDataType40) {
                                                carouselItems.add(entry)
                                            }
                                        }

                                        // The title and the carousel are both skipped when no
                                        // entry survives the filter. With itemList [type40, other,
                                        // type40] the chunk gets the title, if titleData is set,
                                        // then one HorizontalRvData holding the two type40
                                        // entries.
                                        if (carouselItems.isNotEmpty()) {
                                            if (type.titleData != null) {
                                                addTitleSnippet(type, chunk)
                                            }

                                            // The carousel row gets its own spacing configuration;
                                            // the entries inside it are added unchanged.
                                            chunk.add(
                                                HorizontalRvData(carouselItems).apply {
                                                    spacingConfiguration =
                                                        GamificationCuratorImplAddCarouselTypeSnippetSpacing3()
                                                }
                                            )
                                        }
                                    }
                                }
                                "grid" -> {
                                    // A null or empty itemList ends the work for this snippet
                                    // before any title is added, leaving the chunk empty and
                                    // sending the snippet to the fallback in curate.
                                    if (type.itemList.isNullOrEmpty()) return@forEach
                                    // Unlike the carousel, the grid adds its title whenever
                                    // itemList is non-empty, even if none of the entries matches a
                                    // branch below.
                                    if (type.titleData != null) {
                                        addTitleSnippet(type, chunk)
                                    }

                                    // Each entry is either mutated and added or, when its type is
                                    // not listed, skipped; several branches copy the list's
                                    // bgColor and bgGradient onto the entry.
                                    type.itemList?.forEach { snippet ->
                                        val spanLayoutData = item.layoutData?.let { layoutData ->
                                            SpanLayoutConfigData(
                                                layoutData.layoutType,
                                                layoutData.sectionCount
                                            )
                                        }
                                        (snippet as? SpanLayoutHolder)?.apply {
                                            // Entries implementing SpanLayoutHolder get a span
                                            // config from the list's layoutType and sectionCount
                                            // whatever their type; the config data is rebuilt for
                                            // every entry from the same layoutData, and nothing is
                                            // set when layoutData is null.
                                            if (spanLayoutData != null) {
                                                spanLayoutConfig =
                                                    SpanLayoutConfig.createFromData(spanLayoutData)
                                            }
                                        }
                                        // Entry types are matched in order; a type listed in none
                                        // of the branches still keeps the span config set above
                                        // but is not added.
                                        when (snippet) {
                                            is V3ImageTextSnippetDataType16 -> {
                                                chunk.add(
                                                    snippet.apply {
                                                        // gradientColorData must be assigned before
                                                        // heightPercentage reads it, so heightPercentage
                                                        // comes from the list's bgGradient, or is null when
                                                        // bgGradient is null.
                                                        gradientColorData = type.bgGradient
                                                        heightPercentage =
                                                            this.gradientColorData?.heightPercentage
                                                        curveIndent =
                                                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
                                                                .toFloat()
                                                        bgColor = type.bgColor
                                                        // This radius is set on the list response type, not
                                                        // on the grid entry.
                                                        type.bottomRadius =
                                                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                                .toFloat()
                                                        // The corner radius is written onto the gradient
                                                        // object just assigned; the write is skipped when
                                                        // bgGradient is null.
                                                        this.gradientColorData?.cornerRadius =
                                                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base).toFloat()
                                                    }.apply {
                                                        spacingConfiguration =
                                                            GamificationCuratorImplAddV3ImageTextSnippetType16GridSpacing1()
                                                    }
                                                )
                                            }
                                            is V3ImageTextSnippetDataType18 -> {
                                                chunk.add(
                                                    snippet.apply {
                                                        gradientColorData = type.bgGradient
                                                        bgColor = type.bgColor
                                                        heightPercentage =
                                                            gradientColorData?.heightPercentage
                                                        // The corner radius depends on heightPercentage:
                                                        // base spacing when the gradient carries a height
                                                        // percentage, dimen_0 otherwise; with no gradient at
                                                        // all the write is skipped.
                                                        gradientColorData?.cornerRadius =
                                                            (if (heightPercentage != null) ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base) else ResourceHelper.getDimensionPixelSize(R.dimen.dimen_0)).toFloat()
                                                        type.bottomRadius =
                                                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                                .toFloat()
                                                    }.apply {
                                                        spacingConfiguration =
                                                            GamificationCuratorImplAddV3ImageTextSnippetType18GridSpacing1()
                                                    })
                                            }
                                            is V2ImageTextSnippetType79Data -> {
                                                // This entry gets no spacing configuration and no
                                                // gradient, only base-spacing radii on both ends and
                                                // the list's bgColor.
                                                chunk.add(
                                                    snippet.apply {
                                                        this.bottomRadius =
                                                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                                .toFloat()
                                                        this.topRadius =
                                                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                                .toFloat()
                                                        bgColor = type.bgColor
                                                    }
                                                )
                                            }

                                            is V3ImageTextSnippetDataType19 -> {
                                                chunk.add(
                                                    snippet.apply {
                                                        this.bgColor = type.bgColor
                                                        this.bottomRadius =
                                                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                                .toFloat()
                                                        this.topRadius =
                                                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                                .toFloat()
                                                        gradientColorData = type.bgGradient
                                                    }.apply {
                                                        spacingConfiguration =
                                                            GamificationCuratorImplAddV2ImageTextSnippetType19GridSpacing1()
                                                    }
                                                )
                                            }
                                            is V3ImageTextSnippetDataType17 -> {
                                                // itemsPerRow is the same object as snippet, so
                                                // these writes change the entry in place before it
                                                // is added.
                                                val itemsPerRow = snippet
                                                itemsPerRow.bgColor = type.bgColor
                                                itemsPerRow.gradientColorData = type.bgGradient
                                                itemsPerRow.topRadius =
                                                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                        .toFloat()
                                                itemsPerRow.bottomRadius =
                                                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                        .toFloat()
                                                chunk.add( itemsPerRow.apply {
                                                    spacingConfiguration = GamificationCuratorImplAddV3ImageTextSnippetType17GridSpacing1()
                                                })
                                                // When the list has a bottomTag, a
                                                // TagLayoutDataType5 follows every
                                                // V3ImageTextSnippetDataType17 entry, so a grid with
                                                // two such entries holds the tag twice, each with
                                                // the list's bgColor.
                                                type.bottomTag?.let { tagData ->
                                                    chunk.add(TagLayoutDataType5(
                                                        tagData = tagData,
                                                        layoutConfigData = LayoutConfigData(
                                                            0,
                                                            0,
                                                            0,
                                                            0,
                                                            R.dimen.sushi_spacing_mini,
                                                            R.dimen.sushi_spacing_mini,
                                                            R.dimen.sushi_spacing_base,
                                                            R.dimen.sushi_spacing_base
                                                        ),
                                                        bgColor = type.bgColor
                                                    ))
                                                }
                                            }

                                            is V2ImageTextSnippetDataType53 -> {
                                                val itemsPerRow = snippet
                                                // Each radius prefers the value from snippetConfig
                                                // and falls back to the entry's own cornerRadius,
                                                // becoming null when both are missing. For example
                                                // topRadius 8 in snippetConfig, no bottomradius and
                                                // cornerRadius 12 give top 8 and bottom 12.
                                                itemsPerRow.topRadius = item.snippetConfig?.topRadius ?: snippet.cornerRadius?.toFloat()
                                                itemsPerRow.bottomRadius = item.snippetConfig?.bottomradius ?: snippet.cornerRadius?.toFloat()
                                                chunk.add(itemsPerRow)
                                            }

                                            is ImageTextSnippetDataType12 -> {
                                                // ImageTextSnippetDataType12 only gets a spacing
                                                // configuration; its colours and radii are left as
                                                // received.
                                                chunk.add(snippet.apply {
                                                    spacingConfiguration = GamificationCuratorImplAddImageTextSnippetType12GridSpacing1()
                                                })
                                            }

                                            is TriviaCouponSnippetType1Data -> {
                                                // The coupon takes the list's bgGradient and a
                                                // spacing configuration before being added; bgColor
                                                // is not copied here.
                                                snippet.apply {
                                                    gradientColorData = type.bgGradient
                                                }.apply {
                                                    spacingConfiguration = GamificationCuratorImplAddTriviaCouponSnippetType1GridSpacing1()
                                                }.let { coupon ->
                                                    chunk.add(coupon)
                                                }
                                            }

                                            is V2ImageTextSnippetType60Data -> {
                                                val itemsPerRow = snippet
                                                // The entry's id is overwritten with the
                                                // snippetConfig identifier, becoming null when
                                                // snippetConfig or its identifier is absent.
                                                itemsPerRow.id = item.snippetConfig?.identifier
                                                    chunk.add(snippet)
                                            }
                                        }
                                    }
                                }
                                "multi_scroll_carousel" -> {

                                }
                            }
                        }
                        is UniversalRvData -> {
                            // Any other UniversalRvData is passed through unchanged, with no
                            // spacing or colour set.
                            chunk.add(type)
                        }
                    }
                }
            }

            // Items are appended only after the whole snippet is handled, so a grid whose title
            // was added is kept even when none of its entries matched.
            if (chunk.isNotEmpty()) {
                curatedChunk.addAll(chunk)
            }
        }
        // An empty result here is what makes curate try the generic curator.
        return curatedChunk
    }

    /**
     * Appends a TitleRvData built from the list response's title fields; both the carousel and
     * grid branches call it before adding their items.
     */
    private fun addTitleSnippet(
        type: SnippetItemListResponse<*>,
        chunk: ArrayList<Any>
    ) {
        // position is chunk.size before the add, the index the title takes within this snippet's
        // chunk rather than in curate's final list. letterSpacing is 0 only when
        // letterSpacingDisabled is true, and the letter_spacing_2 value when it is false or null.
        chunk.add(TitleRvData(
            titleData = type.titleData,
            subtitleData = type.subtitleData,
            buttonData = type.rightButton,
            titleImage = type.titleImage,
            letterSpacing = if (type.letterSpacingDisabled == true) 0f else ResourceHelper.getFloatValue(R.dimen.letter_spacing_2),
            verticalSubtitles = type.verticalSubtitles,
            position = chunk.size,
            spaceTop = R.dimen.sushi_spacing_extra,
            bottomTags = type.bottomTags
        ))
    }

}
