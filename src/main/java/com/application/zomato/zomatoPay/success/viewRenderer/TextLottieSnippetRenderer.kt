/*
 * Renders TextLottieSnippetDataType1 items in a RecyclerView. createViewHolder inflates the
 * snippet layout and caches its child views in the holder. bindView copies pre-title, title and
 * subtitle text, an optional right image and margins onto those views. The animation view is shown
 * and played only when the item's animate flag is present and non-zero; otherwise it is hidden, so
 * a recycled holder does not keep a previous item's animation on screen.
 */
package com.application.zomato.zomatoPay.success.viewRenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.zomatoPay.success.zomatoPaySnippets.TextLottieSnippetDataType1
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class TextLottieSnippetRenderer : ScalableViewRenderer<TextLottieSnippetDataType1, TextLottieSnippetRenderer.TextLottieSnippetViewHolder>(
    TextLottieSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): TextLottieSnippetViewHolder {
        // Inflates without attaching to the parent, because RecyclerView attaches item views
        // itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_text_lottie_snippet_type_1,
            parent, false)
        return TextLottieSnippetViewHolder(v)
    }

    override fun bindView(item: TextLottieSnippetDataType1,
                          holder: TextLottieSnippetViewHolder?) {
        // Runs the base ScalableViewRenderer binding before the snippet's own fields are set.
        super.bindView(item, holder)
        holder?.apply {
            bindTextDataWithDefaults(preTitleView, item.preTitle)
            bindTextDataWithDefaults(titleView, item.title)
            bindTextDataWithDefaults(subtitleView, item.subtitle)

            animationView?.apply {
                // For example, animate = 1 shows the view and plays it, while animate = 0 or null
                // hides it. Both hide branches are needed because a recycled view may still be
                // visible.
                item.animate?.let {
                    if (it != 0) {
                        visibility = View.VISIBLE
                        playAnimation()
                    } else {
                        visibility = View.GONE
                    }
                } ?: run {
                    visibility = View.GONE
                }
            }

            rightImageView?.loadZImageAndToggleVisibility(item.rightImageData, null)

            container.setMarginsFromData(item.layoutConfigData)
        }
    }

    class TextLottieSnippetViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val preTitleView: ZTextView? = view.findViewById(R.id.preTitle)
        val titleView: ZTextView? = view.findViewById(R.id.title)
        val subtitleView: ZTextView? = view.findViewById(R.id.subtitle)
        val container: View? = view.findViewById(R.id.container)
        val rightImageView: ImageView? = view.findViewById(R.id.rightImage)
        val animationView: ZLottieAnimationView? = view.findViewById(R.id.purchaseAnimation)
    }
}
