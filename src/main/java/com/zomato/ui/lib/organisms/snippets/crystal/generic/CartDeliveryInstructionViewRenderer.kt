/*
 * Builds the RecyclerView holder for CartDeliveryInstructionData. Each call creates a
 * CartDeliveryInstructionView wired to this renderer's interaction, optional audio player
 * controller and lifecycle owner, and sizes it to fill the parent's width and wrap its height.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.generic

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionInteraction
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionView
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPlayerController

class CartDeliveryInstructionViewRenderer(
    private val interaction: CartDeliveryInstructionInteraction,
    private val interactionV2: AudioPlayerController?,
    private val lifecycleOwner: LifecycleOwner
) : ViewWidthRenderer<CartDeliveryInstructionData>(CartDeliveryInstructionData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<CartDeliveryInstructionData> {
        // The null attribute set and zero style give the view no XML attributes or default style.
        // Every holder from this renderer shares the same callbacks and lifecycle owner.
        val view = CartDeliveryInstructionView(
            parent.context,
            null,
            0,
            interaction,
            interactionV2,
            lifecycleOwner
        ).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return BaseDataViewHolder(view, view)
    }
}
