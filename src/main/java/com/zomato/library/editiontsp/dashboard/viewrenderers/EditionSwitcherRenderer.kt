/*
 * Draws a two-button switcher row. bindView builds an oval background for each of the left and
 * right icons from that action's colors. It then picks an enabled or disabled look per side,
 * attaches or clears the click listener, and binds the title text. Both sides follow the same
 * steps, but the left uses RestaurantViewHolderClickListener and the right uses ClickDispatcher,
 * each given the holder, a fixed number and the model. createViewHolder inflates the switcher
 * layout and passes the switch interaction to the holder.
 */
package com.zomato.library.editiontsp.dashboard.viewrenderers

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.restaurant.viewholder.RestaurantViewHolderClickListener
import com.library.zomato.ordering.zStories.ClickDispatcher
import com.zomato.library.editiontsp.dashboard.models.EditionSwitcherModel
import com.zomato.library.editiontsp.dashboard.viewholders.EditionSwitchViewHolder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback

class EditionSwitcherRenderer(val interaction: EditionSwitchViewHolder.SwitchInteraction) :
    ScalableViewRenderer<EditionSwitcherModel, EditionSwitchViewHolder>(EditionSwitcherModel::class.java) {

    override fun bindView(item: EditionSwitcherModel, holder: EditionSwitchViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            val context = itemView.context
            val leftAction= item.leftAction

//           The background for the left Icon
            val leftIconBg = GradientDrawable()
            leftIconBg.shape = GradientDrawable.OVAL
            // Colors fall back in a chain: a missing background becomes transparent, and a missing
            // stroke copies the background. For example, an action with only a red bgColor gets a
            // red ring that blends into its red fill.
            val leftBgColor = resolveColorData(context, leftAction?.bgColor) ?: Color.TRANSPARENT
            val leftBorderColor = resolveColorData(context, leftAction?.strokeColor) ?: leftBgColor

            // A disabled action overrides any supplied colors: fill and stroke both use grey 200,
            // or plain gray if that can't be resolved. The listener is also removed, so tapping a
            // recycled view can't fire a handler left from an earlier bind.
            if (leftAction?.isDisabled == true) {
                val greyBgColor = resolveColorData(context, ColorData("grey", "200")) ?: Color.GRAY
                val borderColor = resolveColorData(context, ColorData("grey", "200")) ?: Color.GRAY
                leftIconBg.setColor(greyBgColor)
                leftIconBg.setStroke(context.resources.getDimensionPixelSize(
                        R.dimen.sushi_spacing_pico), borderColor)
                leftIconView.apply {
                    setOnClickListener(null)
                }
            } else {
                leftIconBg.setColor(leftBgColor)
                leftIconBg.setStroke(context.resources.getDimensionPixelSize(
                        R.dimen.sushi_spacing_pico), leftBorderColor)
                leftIconView.setOnClickListener(RestaurantViewHolderClickListener(this, 13, item))
            }
            // A new drawable is built and assigned on each bind, so no background state from a
            // previous item carries over to this one.
            leftIconView.background = leftIconBg
            leftIconView.setIconDataWithFallback(leftAction?.iconData)

            // The background for the right Icon
            val rightAction = item.rightAction
            val rightIconBg = GradientDrawable()
            rightIconBg.shape = GradientDrawable.OVAL
            val rightBgColor = resolveColorData(context, rightAction?.bgColor) ?: Color.TRANSPARENT
            val rightBorderColor = resolveColorData(context, rightAction?.strokeColor) ?: rightBgColor

            // The right side mirrors the left, except that when disabled the grey fill color is
            // reused for the stroke.
            if (rightAction?.isDisabled == true) {
                val greyBgColor = resolveColorData(context, ColorData("grey", "200")) ?: Color.GRAY
                rightIconBg.setColor(greyBgColor)
                rightIconBg.setStroke(context.resources.getDimensionPixelSize(
                        R.dimen.sushi_spacing_pico), greyBgColor)
                rightIconView.apply {
                    setOnClickListener(null)
                }
            } else {
            rightIconBg.setStroke(context.resources.getDimensionPixelSize(
                    R.dimen.sushi_spacing_pico), rightBorderColor)
            rightIconBg.setColor(rightBgColor)
                rightIconView.setOnClickListener(ClickDispatcher(this, 7, item))
            }
            rightIconView.background = rightIconBg
            rightIconView.setIconDataWithFallback(rightAction?.iconData)

            // Only text, color and font are copied from titleData into a fresh TextData, which is
            // then bound with the number 13.
            switchTextView.bindTextDataWithDefaults(
                ZTextData.Companion.create(
                    13,
                    TextData(item.titleData?.text, item.titleData?.color, item.titleData?.font),
                ),
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): EditionSwitchViewHolder {
        return EditionSwitchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_switcher, parent, false),
                                       interaction)
    }
}
