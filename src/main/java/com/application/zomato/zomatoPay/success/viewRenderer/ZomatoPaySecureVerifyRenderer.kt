/*
 * Renders ZomatoPaySuccessVerifyData as a card with a title, an image, a button, a top separator
 * and margins. The renderer's SecureVerifyInteraction is handed to each holder. bindView sets the
 * button's data and a click listener that forwards the button's clickAction to that interaction.
 * The item's layoutConfigData gives the outer container only its top margin, while the inner
 * container gets margins from the whole config.
 */
package com.application.zomato.zomatoPay.success.viewRenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.zomatoPay.success.zomatoPaySnippets.ZomatoPaySuccessVerifyData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

class ZomatoPaySecureVerifyRenderer(val interaction: SecureVerifyInteraction?) :
    ScalableViewRenderer<ZomatoPaySuccessVerifyData, ZomatoPaySecureVerifyRenderer.SecureVerifyViewHolder>(ZomatoPaySuccessVerifyData::class.java) {
    override fun createViewHolder(parent: ViewGroup): SecureVerifyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_zomato_pay_secure_verify, parent, false)
        return SecureVerifyViewHolder(v, interaction)
    }

    override fun bindView(item: ZomatoPaySuccessVerifyData, holder: SecureVerifyViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            bindTextDataWithDefaults(titleView, item.titleData)
            imageView.loadZImageAndToggleVisibility(item.imageData, null)

            viewTransactionButton?.apply {
                setButtonData(item.buttonData)
            }

            // The listener is replaced on every bind, so a recycled holder acts on the item it
            // currently shows. A null buttonData passes a null action to the interaction, and a
            // null interaction makes the click do nothing.
            viewTransactionButton?.setOnClickListener {
                interaction?.handleButtonClickInteraction(item.buttonData?.clickAction)
            }

            separatorView?.apply {
                // The separator color changes only when the item's color resolves; otherwise the
                // view keeps its current color, which on a recycled holder may be the previous
                // item's.
                context.resolveColorData(item.separatorColor)?.let {
                    setSeparatorColor(it.toInt())
                }
            }

            val layoutConfigData = item.layoutConfigData

            outerContainer?.apply {
                setMarginsFromDimensWithDefaults(top = layoutConfigData.marginTop)
            }

            container?.apply {
                setMarginsFromData(layoutConfigData)
            }
        }
    }

    class SecureVerifyViewHolder(view: View,
                                 val interaction: SecureVerifyInteraction?):
        RecyclerView.ViewHolder(view) {

        companion object {
            const val defaultValue = 0
        }

        val titleView: ZTextView? = view.findViewById(R.id.titleTextView)
        val imageView: ImageView? = view.findViewById(R.id.imageView)
        val viewTransactionButton: ZButton? = view.findViewById(R.id.viewTransactionZButton)
        val outerContainer: View? = view.findViewById(R.id.outerContainer)
        val container: View? = view.findViewById(R.id.container)

        val separatorView: NitroZSeparator? = view.findViewById(R.id.topSeparator)
    }

    interface SecureVerifyInteraction {
        fun handleButtonClickInteraction(item: ActionItemData?)
    }
}
