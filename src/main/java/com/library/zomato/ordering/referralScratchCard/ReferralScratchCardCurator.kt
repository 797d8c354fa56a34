/*
 * Builds the rows for a referral scratch-card page. The shared search curator first turns the
 * responses into rows, and then each row is changed in place according to its type before the same
 * list is returned. Text rows get a type-22 text, a fallback background and fixed side margins.
 * Separators that have their own background lose all spacing. Type-40 image-text snippets change
 * only when the first curated row is a sticky or game snippet. That check runs before the loop
 * because it decides how later rows are handled.
 */
package com.library.zomato.ordering.referralScratchCard

import com.application.zomato.R
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GameSnippetType1Data
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

class ReferralScratchCardCurator : ReferralCurator {
    override fun curate(list: List<SnippetResponseData>?): ArrayList<UniversalRvData> {
        val data = SearchSnippetCurator.curateSnippets(list)

        // This is decided once from the first curated row, not from the first raw response.
        val isFirstSnippetSticky = getItemAt(0, data) is StickySnippetType1Data ||
                getItemAt(0, data) is GameSnippetType1Data

        data.forEachIndexed { index, universalRvData ->
            when (universalRvData) {
                is ZTextViewItemRendererData -> {
                    // Both gravities are saved here because the layout config is replaced at the
                    // end of this branch. The new text takes the title of the raw response at the
                    // same index as this row. It falls back to the row's current text when that
                    // response is not a TextSnippetType1Data.
                    val gravity = (universalRvData).textViewItemData.layoutConfigData.gravity
                    val layoutGravity = (universalRvData).textViewItemData.layoutConfigData.layoutGravity
                    (universalRvData).textViewItemData.textData = ZTextData.create(
                        type = 22,
                        textData = (getItemAt(index, list)?.snippetData as? TextSnippetType1Data)?.titleData
                            ?: (universalRvData).textViewItemData?.text,
                    )

                    // A background sent by the server is kept, and only a missing one falls back
                    // to purple tint 050.
                    universalRvData.bgColor = universalRvData.bgColor ?: ColorData(
                        type = "purple",
                        tint = "050"
                    )

                    // The whole config is replaced, so only the two saved gravities carry over and
                    // any other old settings are dropped. Start and end margins become the macro
                    // spacing dimension.
                    universalRvData.textViewItemData.layoutConfigData = LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_macro,
                        marginEnd = R.dimen.sushi_spacing_macro,
                        layoutGravity = layoutGravity,
                        gravity = gravity
                    )
                }

                is SnippetConfigSeparatorType -> {
                    // Separators without a background keep their spacing. Those with one get an
                    // object that reports zero on all four sides.
                    if (universalRvData.bgColor != null) {
                        universalRvData.spacingConfiguration = object : SpacingConfiguration {
                            override val bottomSpacing: Int get() = 0

                            override val leftSpacing: Int get() = 0

                            override val rightSpacing: Int get() = 0

                            override val topSpacing: Int get() = 0
                        }
                    }
                }

                is V2ImageTextSnippetDataType40 -> {
                    // When row 0 is sticky or a game, the scratch card's success API call is sent
                    // as form data and the bottom container is hidden.
                    if (isFirstSnippetSticky) {
                        ((universalRvData.clickAction?.actionData as? ScratchCardDetailData)?.successAction?.actionData as? ApiCallActionData)?.let {
                            // If any safe cast in the action chain fails, the request encoding is
                            // left unchanged.
                            it.requestEncodingType = "application/form-data"
                        }
                        universalRvData.shouldShowBottomContainer = false
                    }
                }
            }
        }

        // This is the same list that was changed above, not a copy.
        return data
    }
}
