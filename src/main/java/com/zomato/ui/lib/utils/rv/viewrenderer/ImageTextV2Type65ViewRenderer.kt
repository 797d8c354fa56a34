/*
 * Renders ZV2ImageTextSnippetType65Data items as V2ImageTextSnippetType65View, sized from a
 * per-screen dimension resource scaled by viewWidth. Full binding is left to the base class.
 * rebindView adds a partial update: when a RefreshSnippetData payload sets setEnabled to false,
 * the already-bound snippet is given a disabled look without creating a new view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.data.action.RefreshSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.V2ImageTextSnippetType65View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data

class ImageTextV2Type65ViewRenderer(
    val interaction: V2ImageTextSnippetType65View.InteractionListener? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ZV2ImageTextSnippetType65Data>(ZV2ImageTextSnippetType65Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV2ImageTextSnippetType65Data> {
        val snippet = V2ImageTextSnippetType65View(parent.context, interaction = interaction)
        // Size and margins are applied once, when the holder is created, not on each bind.
        snippet.setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_v2_type_65, viewWidth)
        return BaseDataViewHolder<ZV2ImageTextSnippetType65Data>(snippet, snippet)
    }

    override fun rebindView(
            item: ZV2ImageTextSnippetType65Data,
            holder: BaseDataViewHolder<ZV2ImageTextSnippetType65Data>?,
            payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            // Only an explicit false disables the snippet; true or a null setEnabled leaves it as
            // it is. Each matching payload repeats the same steps.
            if (it is RefreshSnippetData && it.setEnabled == false) {
                val currentSnippet = holder?.itemView as? V2ImageTextSnippetType65View
                currentSnippet?.apply {
                    // Both click actions are set to null on the snippet's currentData, so that
                    // data object is changed in place rather than on item.
                    currentData?.clickAction = null
                    currentData?.bottomContainer?.endButtonData?.clickAction = null
                    // The end button's data is recolored grey in place and then pushed back to
                    // bottomButton; if there is no button data, null is passed.
                    ZButton.setButtonData(bottomButton, currentData?.bottomContainer?.endButtonData?.apply {
                        bgColor = ColorData("grey", "300")
                    })
                    // The media image data gets a grayscale filter in place and is reloaded into
                    // mediaImage.
                    mediaImage.loadZImage(ZImageData.create(currentData?.mediaContainer?.imageData?.apply {
                        imageFilter = ImageFilter("grayscale", null)
                    }))
                }
            }
        }
    }
}
