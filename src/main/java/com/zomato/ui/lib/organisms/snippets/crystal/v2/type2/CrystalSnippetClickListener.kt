/*
 * Routes a tap on one of many snippet views to that view's own callback. Each listener is built
 * with a holder and an integer type that stay fixed. onClick casts the holder to the single view
 * class tied to that type, reads the click data or action from it, and passes that to the view's
 * interaction or listener. The type and the holder must agree, or the cast throws
 * ClassCastException when the view is tapped. Where a branch notifies a callback object through a
 * safe call, a null object means the tap does nothing.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.view.View
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType6View
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType3View
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetType26View
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextType43View
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetType20View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.ZV2ImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.ZV2ImageTextSnippetType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetType34View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type51.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.ZV2ImageTextSnippetType76
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.ZV3ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.ZV3ImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextSnippetType29View

/**
 * Shared click listener; [snippetType] selects which kind of view [holder] is
 * and which interaction gets notified.
 */
class CrystalSnippetClickListener(val holder: DataSetter<*>, val snippetType: Int) :
    View.OnClickListener {

    /**
     * The tapped view argument is ignored, so the result depends only on the holder and
     * snippetType given at construction.
     */
    override fun onClick(view: View?) {
        // Each listed number maps to exactly one view class, and any other value falls to the else
        // branch. For example, snippetType 1 or 29 lands there and needs a
        // V3ImageTextSnippetType29View holder.
        when (snippetType) {
            // Types 1, 4, 12, 15, 18, 19, 21, 24 and 25 stand in CrystalSnippetClickListenerUnheldCases.kt (nothing builds the listener).
            0 -> {
                // This is an unchecked cast, so a holder of any other class throws here instead of
                // being ignored.
                val crystalSnippetView = holder as CrystalSnippetView
                // The callback fires only when both the bound data and its clickAction are
                // non-null, so the listener always receives a non-null action.
                crystalSnippetView.data?.clickAction?.let {
                    crystalSnippetView.interaction?.onCrystalSnippetV2Type2Clicked(it)
                }
            }

            2 -> {
                (holder as SnippetHeaderType3View).apply {
                    interaction?.onHeaderType3Clicked(data)
                }
            }
            3 -> {
                (holder as InteractiveSnippetType1).apply {
                    // Unlike most branches, this one notifies no interaction and leaves the
                    // handling to the view's own method.
                    onTailRadioButtonClick()
                }
            }
            5 -> {
                (holder as ZImageTextSnippetType15.ViewHolder).apply {
                    interaction?.onSnippetClicked(data)
                }
            }
            6 -> {
                (holder as CarouselGalleryView).apply {
                    // This local data shadows any data property of the view. It holds only the
                    // carousel's bottom-right tag, and when that tag is null the callback is
                    // skipped.
                    val data = carouselData?.bottomRightTagData
                    data?.let {
                        // The interaction is read through get(), and a null result also skips the
                        // callback.
                        interaction?.get()
                            ?.onCarouselBottomRightTagClicked(it.clickAction, carouselData, data)
                    }
                }
            }
            7 -> {
                (holder as ImageTextSnippetView).apply {
                    interaction?.onImageTextType22Click(currentData)
                }
            }
            8 -> {
                (holder as ImageTextSnippetType26View).apply {
                    interaction?.onImageTextType26ItemClicked(snippetData)
                }
            }
            9 -> {
                (holder as ZImageTextSnippetType3).apply {
                    interaction?.onImageTextType3Click(data)
                }
            }
            10 -> {
                (holder as ZImageTextSnippetType33).apply {
                    currentData?.let {
                        interaction?.onImageTextSnippetType33Clicked(it)
                    }
                }
            }
            11 -> {
                (holder as ImageTextType43View).apply {
                    // actionItemData is null whenever snippetData or its button is null, and in
                    // that case the interaction is still called, with null.
                    val actionItemData = snippetData?.button?.clickAction.takeIf {
                        snippetData != null &&
                                snippetData?.button != null
                    }
                    interaction?.onImageTextType43Click(actionItemData)

                    // Tracking runs after the interaction call and regardless of whether an
                    // interaction is set, and it is passed the button even when that is null.
                    ResourceHelper.logger?.getTrackingProvider()?.trackClick(snippetData?.button)
                }
            }
            13 -> {
                (holder as ZV2ImageTextSnippetType22).apply {
                    clickListener?.onZV2ImageTextSnippetType22Clicked(currentData)
                }
            }
            14 -> {
                (holder as V2ImageTextSnippetType20View).apply {
                    // The view itself is passed along with its data, so the receiver can act on
                    // the tapped view.
                    interaction?.onZV2ImageTextSnippetType20Clicked(this, currentData)
                }
            }
            16 -> {
                (holder as V2ImageTextSnippetType15View).apply {
                    interaction?.onImageTextType15V2RightActionClick(currentData)
                }
            }
            17 -> {
                (holder as ZV2ImageTextSnippetType19).apply {
                    interaction?.onZV2ImageTextSnippetType19Clicked(data)
                }
            }
            20 -> {
                (holder as V2ImageTextSnippetType34View).apply {
                    snippetData?.also {
                        interaction?.onImageTextSnippetDataType34Clicked(it)
                    }
                }
            }
            22 -> {
                (holder as V2ImageTextSnippetView).apply {
                    listener?.onActionClick(
                        if (currentData != null && currentData?.button != null && currentData?.button?.clickAction != null) {
                            currentData?.button?.clickAction
                        } else {
                            currentData?.clickAction
                        }
                    )
                }
            }
            23 -> {
                (holder as ZV2ImageTextSnippetType59).apply {
                    interaction?.onV2ImageTextSnippetDataType59RightButtonClicked(
                        currentData
                    )
                }
            }
            26 -> {
                (holder as ZV2ImageTextSnippetType76).apply {
                    interaction?.onV2ImageTextSnippetType76Clicked(currentData)
                }
            }
            27 -> {
                (holder as ZV3ImageTextSnippetType10).apply {
                    // Only the left container's action is sent, and it is null if the data or the
                    // container is missing.
                    interaction?.onZV3ImageTextSnippetType10Clicked(
                        data?.leftContainer?.clickAction
                    )
                }
            }
            28 -> {
                (holder as ZV3ImageTextSnippetType13).apply {
                    // The action comes from the nested button view's current data, not from this
                    // snippet's own data.
                    interaction?.onZV3ImageTextSnippetType13ButtonClick(
                        button?.currentData?.clickAction
                    )
                }
            }
            else -> {
                (holder as V3ImageTextSnippetType29View).apply {
                    // The fallback hands the bottom container's button to the view's own handler,
                    // which receives null when any link in that chain is missing.
                    handleBottomButtonClick(snippetData?.bottomContainer?.button)
                }
            }
        }
    }

}
