/*
 * Renders a Lottie snippet row: a container holding either a single label or a title, subtitle and
 * image group, along with an animation view. createViewHolder inflates the layout. The holder
 * looks up each child once and gives the container a rounded clipping outline. bindView then fills
 * the text, chooses which text group is shown, colours the container and decides whether the
 * animation plays. Every child lookup is nullable, so a layout without one of these ids simply
 * skips that part.
 */
package com.library.zomato.ordering.dine.commons.snippets.lottieSnippet

import android.animation.Animator
import android.graphics.Outline
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setMarginsFromData

class LottieSnippetRenderer :
    ScalableViewRenderer<LottieSnippetData, LottieSnippetRenderer.LottieSnippetViewHolder>(LottieSnippetData::class.java) {

    companion object

    class LottieSnippetViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val purchaseAnimation: ZLottieAnimationView? = itemView.findViewById(R.id.purchaseAnimation)
        val layerName: ZTextView? = itemView.findViewById(R.id.lottie_layer_name)
        val secondaryContainer: View? = itemView.findViewById(R.id.container2)
        val leftTitle: ZTextView? = itemView.findViewById(R.id.leftTitle)
        val leftSubtitle: ZTextView? = itemView.findViewById(R.id.leftSubtitle)
        val rightImage: ZImageView? = itemView.findViewById(R.id.rightImage)
        val container: View? = itemView.findViewById(R.id.container)

        /**
         * One listener per holder, reused across binds: whenever a play finishes, it parks the
         * animation at its midpoint and dims it to 20% opacity.
         */
        val animatorListener = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                purchaseAnimation?.setProgress(0.5f)
                purchaseAnimation?.alpha = 0.2f
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        }

        init {
            container?.outlineProvider = CornerOutlineProvider()
            purchaseAnimation?.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        /**
         * Rounds the outline to sushi_corner_radius across the view's full current bounds and
         * enables clipping, so the container's content is cut to the rounded corners. A null view
         * is ignored.
         */
        class CornerOutlineProvider : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view ?: return

                val radius = view.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius)
                outline?.setRoundRect(Rect(0, 0, view.width, view.height), radius.toFloat())
                view.clipToOutline = true
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): LottieSnippetViewHolder =
        LottieSnippetViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_lottie_snippet, parent, false)
        )

    /**
     * The base renderer's bind runs first, then the holder is filled. When the holder is null,
     * nothing after the base call runs.
     */
    override fun bindView(data: LottieSnippetData, viewHolder: LottieSnippetViewHolder?) {
        val actualData = data as LottieSnippetData
        val holder = viewHolder as LottieSnippetViewHolder?
        super.bindView(actualData, holder)
        holder?.apply {
            layerName.bindTextDataWithDefaults(actualData.text)
            // Only one text group shows. The title, subtitle and image group appears only when the
            // layer label is not visible after binding.
            if (layerName?.visibility == View.VISIBLE) {
                secondaryContainer?.visibility = View.GONE
            } else {
                secondaryContainer?.visibility = View.VISIBLE
            }
            leftTitle.bindTextDataWithDefaults(actualData.leftTitle)
            leftSubtitle.bindTextDataWithDefaults(actualData.leftSubtitle)
            rightImage.loadZImageAndToggleVisibility(actualData.image, null)
            // The container background is borderColor when it resolves to a colour, and the
            // sushi_blue_100 resource otherwise, including when borderColor is null.
            actualData.borderColor?.getColor(holder.rootView.context)?.let {
                container?.setBackgroundColor(it)
            } ?: run {
                container?.setBackgroundColor(holder.rootView.resources.getColor(R.color.sushi_blue_100))
            }
            purchaseAnimation?.playAnimation()
            purchaseAnimation?.apply {
                // Null or 0 hides the animation and detaches the listener. Any other value, for
                // example 1, shows the animation, attaches the listener and plays it, so it ends
                // at half progress and dimmed.
                val animationFlag = actualData.animate
                if (animationFlag != null) {
                    if (animationFlag != 0) {
                        visibility = View.VISIBLE
                        addAnimatorListener(animatorListener)
                        playAnimation()
                    } else {
                        removeAnimatorListener(animatorListener)
                        visibility = View.GONE
                    }
                } else {
                    removeAnimatorListener(animatorListener)
                    visibility = View.GONE
                }
            }

            // Margins are read from layoutConfigData and applied to the container.
            container.setMarginsFromData(actualData.layoutConfigData)
        }
    }
}
