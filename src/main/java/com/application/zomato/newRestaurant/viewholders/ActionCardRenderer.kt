/*
 * Turns ActionCardItemRendererData items into bound ActionCardViewHolder rows. createViewHolder
 * inflates the stackless card layout, attaches a scale state-list animator and passes the
 * interaction hub to the holder. bindView then fills the views from item.actionCardData, using
 * fixed colors, sizes and an arrow glyph where fields are missing. bindView also stores the item
 * on the holder, because the holder's animationData getter and its onShow and onHide callbacks
 * read the Lottie data from that item. Holders are reused, so the branches for an absent tag,
 * animation, button or bottom tag list hide views and clear listeners or animations left over from
 * an earlier card.
 */
package com.application.zomato.newRestaurant.viewholders

import android.animation.AnimatorInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.view.updateLayoutParams
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.application.zomato.activities.ClickDispatchListener
import com.application.zomato.data.AppUtils
import com.application.zomato.newRestaurant.interactions.RestaurantInteractionHub
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ActionCardItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.tagViews.ZUniversalTagView
import com.zomato.ui.lib.organisms.snippets.tagViews.ZUniversalTagView.Companion.bindTagData
import com.zomato.zimageloader.ZImageLoader

/**
 * Renderer for ActionCardItemRendererData that stores the interaction hub it is given and passes
 * it to every holder it creates.
 */
class ActionCardRenderer(restaurantAdapterInteraction: RestaurantInteractionHub) :
    ScalableViewRenderer<ActionCardItemRendererData, ActionCardViewHolder>(
        ActionCardItemRendererData::class.java
    ) {
    val restaurantInteraction: RestaurantInteractionHub = restaurantAdapterInteraction

    override fun createViewHolder(parent: ViewGroup): ActionCardViewHolder {
        val view = AppUtils.inflateLayout(
            parent, "parent",
            R.layout.res_action_stackless_card_item, parent, false
        )
        // Each new card gets its own StateListAnimator loaded from scale_animator, so the card
        // animates when its view state changes, for example when it is pressed.
        view.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            parent.getContext(),
            R.animator.scale_animator
        )
        return ActionCardViewHolder(view, restaurantInteraction)
    }

    override fun bindView(
        item: ActionCardItemRendererData,
        viewHolder: ActionCardViewHolder?
    ) {
        super.bindView(item, viewHolder)
        // A null holder skips all binding below.
        viewHolder?.also { holder ->
            holder.actionCardItem = item

            // topImage exists only when additionalData is a BaseAdditionalActionCardData. For any
            // other type, or null, topImage and animationData are both null, so the Lottie view is
            // hidden and iconImageView is given a null url.
            val topImage = (item.actionCardData?.additionalData
                    as? BaseAdditionalActionCardData)?.getImage()
            val animationData = topImage?.animationData

            holder.titleView.bindTextDataWithDefaults(
                ZTextData.create(
                    size = 25,
                    textData = item.actionCardData?.title,
                    textColor = R.color.sushi_grey_900
                )
            )

            holder.subtitleView.bindTextDataWithDefaults(
                ZTextData.create(
                    size = 13,
                    textData = item.actionCardData?.subtitle,
                    textColor = R.color.sushi_grey_500
                )
            )

            // When resolveColorData yields null, the background falls back to white. A CardView
            // keeps its color in its own rounded background, so it takes setCardBackgroundColor,
            // while any other root gets a plain background color.
            val colorData = holder.itemView.context.resolveColorData(item.actionCardData?.bgColor)
                ?: ResourceHelper.getColor(R.color.sushi_white)
            if (holder.itemView is CardView) {
                (holder.itemView as CardView).setCardBackgroundColor(colorData)
            } else {
                holder.itemView.setBackgroundColor(colorData)
            }

            // The tag and its spacer are shown only when the tag text is non-blank. A null tag,
            // null text or text made only of spaces hides both.
            if (item.actionCardData?.tag?.tagText?.text.isNullOrBlank().not()) {
                holder.tagView.setZTagData(
                    ZTagData.build(data = item.actionCardData?.tag)
                )
                holder.tagView.visibility = View.VISIBLE
                holder.spaceView.visibility = View.VISIBLE
            } else {
                holder.tagView.visibility = View.GONE
                holder.spaceView.visibility = View.GONE
            }

            animationData?.also { animationData ->
                holder.animationView.run {
                    // The reused view may still be playing, or listening, for an earlier card, so
                    // it is stopped and cleared before it is reconfigured.
                    removeAllAnimatorListeners()
                    cancelAnimation()

                    updateLayoutParams<ViewGroup.LayoutParams> {
                        // Width and height arrive as strings, and only plain integers are used as
                        // pixels. For example, "48" gives 48, while null or "48dp" falls back to
                        // the size_24 dimension.
                        this.width = animationData.width?.toIntOrNull() ?: resources.getDimensionPixelOffset(R.dimen.size_24)
                        this.height = animationData.height?.toIntOrNull() ?: resources.getDimensionPixelOffset(R.dimen.size_24)
                    }

                    // A null repeat counts as true. With repeat=null and repeatCount=null the
                    // animation loops forever. With repeat=false, repeatCount is 0.
                    repeatCount = if (animationData.repeat != false)
                        animationData.repeatCount ?: LottieDrawable.INFINITE
                    else
                        0

                    // Each repeat starts again from the first frame.
                    repeatMode = LottieDrawable.RESTART

                    // setAnimation(imageName) loads a bundled asset and takes priority over url.
                    // If both are null, no composition is set, but the view is still made visible
                    // below.
                    animationData.imageName?.also { imageName ->
                        setAnimation(imageName)
                    }  ?: animationData.url?.also { url ->
                        setAnimationFromUrl(url)
                    }

                    // A null animate counts as true. Playing attaches holder.animationListener,
                    // which updates the data's currentState when playback ends. When animate is
                    // false, the view shows a fixed frame at animationProgress, which is 1f, the
                    // end of the animation.
                    if (animationData.animate != false) {
                        removeAllAnimatorListeners()
                        addAnimatorListener(holder.animationListener)
                        playAnimation()
                    } else {
                        progress = holder.animationProgress
                    }

                    visibility = View.VISIBLE
                }
            }  ?: run {
                // With no animation data, the view is hidden and anything still running from an
                // earlier bind is stopped.
                holder.animationView.run {
                    visibility = View.GONE
                    removeAllAnimatorListeners()
                    cancelAnimation()
                }
            }

            // The icon image loads from topImage's url whether or not an animation is shown.
            ZImageLoader.loadUrl(holder.iconImageView, topImage?.url, 5)
            // A tap anywhere on the card goes to a SnippetClickListener2 built from the additional
            // data, the value 1, the holder and the item. An additionalData of any other type is
            // passed as null.
            holder.itemView.setOnClickListener(
                SnippetClickListener2(
                    item.actionCardData?.additionalData as? BaseAdditionalActionCardData,
                    1, holder, item
                )
            )

            item.actionCardData?.bottomButton?.also { bottomButton ->
                holder.secondaryButton.setButtonData(bottomButton, R.dimen.dimen_0)
                // The listener captures this item's bottomButton and its clickAction.
                // Kind 1 is ClickDispatchListener's ACTION_CARD_BUTTON_CLICK.
                holder.secondaryButton.setOnClickListener(ClickDispatchListener(holder, 1, item, bottomButton))
            } ?: run {
                // With no bottom button, the old listener is removed and the button is hidden, so
                // a recycled holder cannot fire an earlier card's action.
                holder.secondaryButton.setOnClickListener(null)
                holder.secondaryButton.visibility = View.GONE
            }

            // rightIcon supplies an icon-font code and a color, and the color falls back to black
            // when it resolves to null. Without rightIcon, the icon_font_next_arrow_circle_fill
            // glyph is shown in black.
            item.actionCardData?.rightIcon?.also { icon ->
                holder.rightArrowView.text = icon.code
                holder.rightArrowView.setTextColor(
                    holder.itemView.context.resolveColorData(icon.color)
                        ?: ResourceHelper.getColor(R.color.sushi_black)
                )
            } ?: run {
                holder.rightArrowView.text = ResourceHelper.getString(R.string.icon_font_next_arrow_circle_fill)
                holder.rightArrowView.setTextColor(ResourceHelper.getColor(R.color.sushi_black))
            }

            // topImageView keeps the platform type from findViewById, so the safe call skips it
            // when the layout has no topImage view.
            holder.topImageView?.loadImageAndToggleVisibilityDefault(item.actionCardData?.topImage, null)

            // The count is converted with toInt. For example, 3 shows "3" next to the icon, while
            // 0 or a negative value hides both views. A null itemCount leaves both views as they
            // were.
            item.actionCardData?.itemCount?.also {
                val isVisible = if (it.toInt() > 0) View.VISIBLE else View.GONE
                val itemText = it.toInt().toString()

                holder.iconView.visibility = isVisible
                holder.itemCountView.visibility = isVisible
                holder.itemCountView.text = itemText
            }


            // takeIf turns an empty list into null, so both empty and missing bottom tags hide the
            // container.
            item.actionCardData?.bottomTags?.takeIf { it.isNotEmpty() }
                .let { tags ->
                    if (tags != null) {
                        holder.tagContainer?.visibility = View.VISIBLE

                        val tagsContainer: LinearLayout =
                            holder.tagContainer.findViewById(R.id.tagContainerLL)
                        // Old tag views are removed first; otherwise each rebind of a reused
                        // holder would add to the previous card's tags.
                        tagsContainer.removeAllViews()

                        tags.forEach { tag ->
                            ZUniversalTagView(holder.itemView.context).also {
                                it.bindTagData(tag)
                                // The tag's inner containerView, when present, gets micro spacing
                                // on the left and right and nano spacing on the top and bottom.
                                it.findViewById<LinearLayout>(R.id.containerView)?.setPadding(
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                                )

                                val layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                                )

                                // A macro end margin separates neighbouring tags in the row.
                                layoutParams.marginEnd = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                                it.layoutParams = layoutParams

                                tagsContainer.addView(it)
                            }
                        }
                    } else {
                        holder.tagContainer?.visibility = View.GONE
                    }
                }
        }
    }
}
