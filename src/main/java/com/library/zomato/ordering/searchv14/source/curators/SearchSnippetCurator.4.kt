package com.library.zomato.ordering.searchv14.source.curators

import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Stateless helpers that build one row each and append it to the caller's list. Rows appear in the
 * order these calls are made.
 */
object SearchSnippetCurator {

    fun addZButtonSnippet(belowSnippet: String,
                          bottomButton: SnippetItemListResponse,
                          startSpacingConfig: ColorData?,
                          dataList: ArrayList<BaseTrackingData>) {
        // Only these two snippet types get a wrap-content button. Every other type gets a
        // full-width button.
        val isProHiRestoSnippet =
        if (belowSnippet == "image_text_snippet_type_38" ||
            belowSnippet == "v2_image_text_snippet_type_16")
            true else false
        // If the response has no bottom button, this still builds a "solid", "large" button with
        // empty text. The background is always sushi_red_500, whatever the response sends.
        val rendererData = ZButtonItemRendererData(
                ZButtonItemData(
                        null,
                        width = if (isProHiRestoSnippet) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
                        widthType = ViewGroup.LayoutParams.WRAP_CONTENT,
                        type = bottomButton.bottomButton?.type ?: "solid",
                        size = bottomButton.bottomButton?.size ?: "large",
                        buttonText = TextData(bottomButton.bottomButton?.text ?: ""),
                        leftImage = bottomButton.bottomButton?.prefixIcon,
                        rightImage = bottomButton.bottomButton?.suffixIcon,
                        clickAction = bottomButton.bottomButton?.clickAction,
                        null,
                        textColor = bottomButton.bottomButton?.color,
                        borderColor = bottomButton.bottomButton?.borderColor,
                        null,
                        bgColor = ResourceHelper.getColor(R.color.sushi_red_500),
                        gravity = when (bottomButton.bottomButton?.buttonAlignment) {
                            // Any other alignment, including a missing one, falls back to centre.
                            ButtonAlignment.CENTER -> Gravity.CENTER
                            ButtonAlignment.RIGHT -> Gravity.END
                            ButtonAlignment.LEFT -> Gravity.START
                            else -> Gravity.CENTER
                        },
                        true,
                        layoutConfig  =  if (belowSnippet == "image_text_snippet_type_38")
                            LayoutConfigData(
                                    R.dimen.dimen_0,
                                    R.dimen.dimen_0,
                                    0,
                                    0,
                                    R.dimen.sushi_spacing_macro,
                                    R.dimen.sushi_spacing_macro,
                                    R.dimen.sushi_spacing_micro,
                                    R.dimen.sushi_spacing_base)
                        else if (belowSnippet == "v2_image_text_snippet_type_23")
                            LayoutConfigData(
                                    0,
                                    0,
                                    0,
                                    0,
                                    R.dimen.sushi_spacing_macro,
                                    R.dimen.sushi_spacing_macro)
                        else LayoutConfigData(),
                        borderRadius = if (belowSnippet == "v2_image_text_snippet_type_57") {
                            // Only type_57 gets the plain corner radius. Every other type uses the
                            // v15 radius.
                            R.dimen.corner_radius
                        } else R.dimen.v15_corner_radius
                ),
                startSpacingConfig
        )
        // Tracking data is copied only when a bottom button exists, but the fallback row is added
        // either way.
        bottomButton.bottomButton?.let {
            rendererData.extractAndSaveBaseTrackingData(it)
        }
        dataList.add(rendererData)
    }

    fun addTitleRvSnippet(snippetResponse: SnippetItemListResponse,
                          dataList: ArrayList<BaseTrackingData>,
                          addRvStartPodding: ColorData? = null,
                          textSize: Float? = null,
                          rvlivedata: LiveData<*>? = null,
                          overridedLayoutConfig: LayoutConfigData? = null,
                          addHeaderConfig: SnippetConfig? = null,
                          responseData: SnippetResponseData? = null,
                          horizontalGradientData: GradientColorData? = null) {
        // A non-null textSize is used as the letter spacing and wins over letterSpacingDisabled.
        // Otherwise spacing is 0f when disabled, else the letter_spacing_2 value.
        val currentLetterSpacing = textSize
                ?: if (snippetResponse.letterSpacingDisabled == true) 0f else ResourceHelper.getFloatValue(R.dimen.letter_spacing_2)
        // dataList.size is read before the add below, so it equals the index this row will take.
        // For example, a list with 3 rows passes 3 and the row lands at index 3. Moving the add
        // above this call would shift it by one.
        val titleRvData = TitleRvData(
                snippetResponse.titleData,
                snippetResponse.subtitleData,
                addRvStartPodding,
                snippetResponse.rightButton,
                snippetResponse.titleImage,
                false,
                false,
                null,
                currentLetterSpacing,
                rvlivedata,
                null,
                snippetResponse.verticalSubtitles,
                responseData?.layoutData?.id,
                overridedLayoutConfig,
                null,
                dataList.size,
                R.dimen.sushi_spacing_extra,
                snippetResponse.bottomTags,
                snippetResponse.topImage,
                snippetResponse.bottomImage,
                null,
                false,
                snippetResponse.topRadius,
                snippetResponse.bottomRadius,
                snippetResponse.highlightData,
                snippetResponse.border,
                addHeaderConfig?.shouldRemoveOffset,
                horizontalGradientData
        )
        dataList.add(titleRvData)
    }
}
