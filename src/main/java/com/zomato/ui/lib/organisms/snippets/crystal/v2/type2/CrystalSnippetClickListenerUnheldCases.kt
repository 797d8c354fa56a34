// Snippet types of CrystalSnippetClickListener that nothing in the source constructs (nothing builds the
// listener at all). These types need classes and members the source does not hold
// (V2ImageTextSnippetType31View, V2ImageTextSnippetType61View, ZV2ImageTextSnippetType74, and members of the
// other targeted views), so they stay outside the build. The listener does not call this function; the
// types' lines stand here as they stood in its when.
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextSnippetType31View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetType34View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type51.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type61.V2ImageTextSnippetType61View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.ZV2ImageTextSnippetType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.ZV2ImageTextSnippetType76
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.ZV3ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.ZV3ImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextSnippetType29View

/**
 * Extension on CrystalSnippetClickListener that dispatches by snippetType. It casts holder to the
 * view class for that type and calls the matching callback, passing that view's own data. The view
 * argument is never read, and a type with no branch does nothing.
 */
internal fun CrystalSnippetClickListener.onUnheldClick(view: View?) {
        // Every cast is unchecked, so a holder of another class for its type throws
        // ClassCastException. Each callback is made with ?., so a null interaction or listener
        // skips the call.
        when (snippetType) {
            // Type 1 sends the header view's currentData to its bottom-container button callback.
            1 -> {
                (holder as HeaderSnippetType6View).apply {
                    interaction?.onHeaderSnippetType6BottomContainerButtonClicked(
                        currentData
                    )
                }
            }
            // Type 4 sends only bottomButtonData, not the whole snippet data.
            4 -> {
                (holder as ZImageTextSnippetType10).apply {
                    imageTextType10Interaction?.onImageTextType10BottomButtonClick(
                        bottomButtonData
                    )
                }
            }
            // Type 12 passes the view's data to the type 6 click callback.
            12 -> {
                (holder as ImageTextSnippetType6View).apply {
                    interaction?.onImageTextType6Click(data)
                }
            }
            15 -> {
                (holder as ZV2ImageTextSnippetType13).apply {
                    // Only the right button and the data's id are sent, and either may be null.
                    interaction?.onV2Type13RightButtonClicked(data?.rightButton, data?.id)
                }
            }
            // Type 18 reports through the generic onDataClick.
            18 -> {
                (holder as ZV2ImageTextSnippetType25).apply {
                    interaction?.onDataClick(data)
                }
            }
            // Type 19 calls the view's listener, not an interaction.
            19 -> {
                (holder as V2ImageTextSnippetType31View).apply {
                    listener?.onV2ImageTextSnippetType31Clicked(data)
                }
            }
            // Type 21 passes the view itself along with its snippetData, so the callback can reach
            // the view.
            21 -> {
                (holder as ZV2ImageTextSnippetType40).apply {
                    interaction?.onZV2ImageTextSnippetType40Clicked(
                        this, snippetData
                    )
                }
            }
            // Type 24 hands data to the generic onAction callback.
            24 -> {
                (holder as V2ImageTextSnippetType61View).apply {
                    interaction?.onAction(data)
                }
            }
            // Like type 21, type 25 passes the view together with its snippetData.
            25 -> {
                (holder as ZV2ImageTextSnippetType74).apply {
                    interaction?.onZV2ImageTextSnippetType74Clicked(this, snippetData)
                }
            }
        }
}
