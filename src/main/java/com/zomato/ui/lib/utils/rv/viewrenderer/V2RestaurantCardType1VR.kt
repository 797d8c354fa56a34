/*
 * Renders restaurant card data as a card view in a recycler list and applies partial updates to
 * it. createViewHolder builds the card once with the shared interaction. bindView fixes the image
 * ratio before the base binding runs. rebindView hands each payload to the card's animation
 * pauser, toggle handler or toast helper.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import com.appsflyer.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.ToastPayload
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.snippets.AtomicSnippetListener
import com.zomato.ui.atomiclib.snippets.ToastHelper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CallbackDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthHolderRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareDataViewHolder
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardType1View
import com.zomato.ui.lib.utils.rv.helper.AnimationPauser

class V2RestaurantCardType1VR(val interaction: BaseInteraction, viewWidth: Int = 1) :
    ViewWidthHolderRenderer<V2RestaurantCardDataType1>(V2RestaurantCardDataType1::class.java, viewWidth) {

    /**
     * Looks up the image by id and gives it a 2:1 aspect ratio, then requests layout so the new
     * ratio is measured; this happens before the base bind, and a null holder or missing image is
     * skipped.
     */
    override fun bindView(item: V2RestaurantCardDataType1, holder: WindowAwareDataViewHolder<V2RestaurantCardDataType1>?) {
        holder?.itemView?.findViewById<ZRoundedImageView>(R.id.image)?.apply {
            aspectRatio = 2f
        }
        holder?.itemView?.findViewById<ZRoundedImageView>(R.id.image)?.requestLayout()
        super.bindView(item, holder)
    }

    override fun createViewHolder(parent: ViewGroup): WindowAwareDataViewHolder<V2RestaurantCardDataType1> {
        val context = parent.context
        val variantView = V2RestaurantCardType1View(context)
        variantView.setInteraction(interaction)
        // The card spans the full parent width and takes its height from its content.
        variantView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same card view fills both of the first two arguments, and its own windowAwareVHImpl
        // supplies the window-aware part.
        return CallbackDataViewHolder(
            variantView,
            variantView,
            variantView.windowAwareVHImpl
        )
    }

    override fun rebindView(
        item: V2RestaurantCardDataType1,
        holder: WindowAwareDataViewHolder<V2RestaurantCardDataType1>?,
        payloads: MutableList<Any>
    ) {
        // The base rebind runs first. Then each payload is tested against every handler in turn,
        // so one payload can reach more than one branch. A holder whose item view is not this card
        // type skips them all.
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            (holder?.itemView as? V2RestaurantCardType1View)?.apply {
                AnimationPauser.onPauserPayload(animationPauserListener, payload, item)
                if (payload is ToggleButtonPayload) {
                    toggleButtonHandler.handle(payload)
                }
                if (payload is ToastPayload) {
                    // The toast is shown only when the item view has a container view. The
                    // interaction is passed as the action listener only if it implements
                    // AtomicSnippetListener.ActionListener; otherwise null is passed.
                    val container = holder?.itemView?.findViewById<View>(com.application.zomato.R.id.container)
                    if (container != null) {
                        val buttonActionField = payload.toastType2ActionData
                        val actionListener =
                            this@V2RestaurantCardType1VR.interaction as? AtomicSnippetListener.ActionListener
                        ToastHelper.show(container, buttonActionField, actionListener)
                    }
                }
            }
        }
    }
}
