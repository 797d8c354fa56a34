/*
 * Binds ActionButtonData into an action-button row, preferring caller-supplied styled data and
 * falling back to values built from plain fields for the title, subtitle and trailing icon.
 * createViewHolder hands the click listener to each new holder. bindView runs the base binding
 * first, then looks up the text container, two text views and icon view by id and sets them
 * directly. The text and icon lookups and calls are null-safe, so a missing view or null holder
 * skips that step.
 */
package com.zomato.ui.android.recyclerViews.universalRV.viewRenderer

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.android.recyclerViews.universalRV.viewholders.ActionButtonViewHolder
import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.ActionButtonViewModel
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class ActionButtonRenderer(
        val viewModel: ActionButtonViewModel.ActionButtonClickListener
) : DataBindingViewRenderer<ActionButtonData, ActionButtonViewHolder>(ActionButtonData::class.java) {

    override fun bindView(item: ActionButtonData, holder: ActionButtonViewHolder?) {
        super.bindView(item, holder)

        val linearLayout: LinearLayout? = holder?.itemView?.findViewById(R.id.textContainer)

        // With no image the text container gets the sushi_spacing_base margin; with an image it
        // uses size19 instead.
        if (item.image == null) {
            linearLayout.setMarginsFromDimensWithDefaults(R.dimen.sushi_spacing_base)
        } else {
            linearLayout.setMarginsFromDimensWithDefaults(R.dimen.size19)
        }

        val mainTitleTV: ZTextView? = holder?.itemView?.findViewById(R.id.text)
        // Styled titleData wins; otherwise the plain title is wrapped via ZTextData.create with 24
        // as the first argument and the theme's primary text color attribute.
        item.titleData?.let { titleData ->
            mainTitleTV?.bindTextDataWithDefaults(titleData)
        } ?: mainTitleTV?.bindTextDataWithDefaults(
                ZTextData.create(
                        24,
                        null,
                        item.title,
                        null,
                        null,
                        null,
                        null,
                        android.R.attr.textColorPrimary
                )
        )

        val subTitleTV: ZTextView? = holder?.itemView?.findViewById(R.id.subText)

        // Both branches set compoundDrawablePadding: micro spacing for styled subtitle data,
        // dimen_0 for the plain fallback, so a recycled view never keeps padding from an earlier
        // item.
        item.subtitleData?.let { subtitleData ->
            subTitleTV?.compoundDrawablePadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            subTitleTV?.bindTextDataWithDefaults(subtitleData)
        } ?: run {
            subTitleTV?.compoundDrawablePadding = ResourceHelper.getDimensionPixelSize(R.dimen.dimen_0)

            subTitleTV?.bindTextDataWithDefaults(
                ZTextData.create(
                        21, null, item.subtitle, null, null, null, null, android.R.attr.textColorSecondary
                )
            )
        }

        val actionCta: ZIconFontTextView? = holder?.itemView?.findViewById(R.id.action_button)

        // With iconData the icon comes straight from it; otherwise visibility follows
        // shouldShowCtaIcon and the icon_font_left_triangle_small glyph is drawn in
        // sushi_grey_400.
        item.iconData?.let { iconData ->
            actionCta?.setIconDataSimple(iconData)
        } ?: run {
            actionCta?.visibility = if (item.shouldShowCtaIcon) View.VISIBLE else View.GONE
            actionCta?.text = ResourceHelper.getString(R.string.icon_font_left_triangle_small)
            actionCta?.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_400))
        }
    }

    /**
     * Passes the renderer's click listener into each created holder so taps reach it.
     */
    override fun createViewHolder(parent: ViewGroup): ActionButtonViewHolder {
        return ActionButtonViewHolder.create(parent, viewModel)
    }
}
