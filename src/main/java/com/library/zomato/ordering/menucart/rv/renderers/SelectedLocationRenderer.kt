/*
 * Binds a selected location row. bindView first applies the item's own colors, text and click
 * wiring, and builds a title whose prefix carries an icon font span. It then lets
 * addressSnippetColorConfig override colors wherever one of its entries resolves. Click handling
 * follows primaryAction and secondaryAction, and an empty value hides the matching control.
 * Accessibility text built from the title is set on both the title view and the whole row, and
 * createViewHolder attaches the LocationCommunicator this renderer was built with.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.SwitchingClickListener
import com.library.zomato.ordering.dine.commons.snippets.popup.ClickActionListener
import com.library.zomato.ordering.menucart.rv.data.SelectedLocationData
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatcher
import com.library.zomato.ordering.menucart.rv.viewholders.LocationViewHolder
import com.library.zomato.ordering.utils.CommonUtils3
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.FontIconSpan
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getTextColorPrimary
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.resolveColorData
import unnamed.CommonHelpers

class SelectedLocationRenderer(val listener: LocationViewHolder.LocationCommunicator)
    : ScalableViewRenderer<SelectedLocationData, LocationViewHolder>(SelectedLocationData::class.java) {
    override fun bindView(item: SelectedLocationData, holder: LocationViewHolder?) {
        super.bindView(item, holder)
        // With a null holder, apply is skipped and nothing is bound.
        holder?.apply {
            // A titleColor of 0 means no color was given, so the theme's primary text color is
            // used instead.
            var titleColor: Int = item.titleColor

            val tempTitleColor = getTextColorPrimary(holder.itemView.context)

            if (titleColor == 0) {
                titleColor = tempTitleColor
            }

            // This plain title is replaced below by the spanned version; only the line limit and
            // color set here carry over.
            titleView.text = item.title
            // Truncation allows two lines; otherwise the line count is unbounded.
            titleView.setMaxLines(if (item.truncateTitle) 2 else Integer.MAX_VALUE)
            titleView.setTextColor(titleColor)
            // The text is the prefix, a space, then the title, and both spans cover only the
            // prefix. For example, a one-character prefix with the title Home gives six
            // characters, with the spans on index 0 only.
            val spannableStringBuilder = SpannableStringBuilder(item.titlePrefix)
            spannableStringBuilder.append(" ").append(item.title)
            spannableStringBuilder.setSpan(
                FontIconSpan(holder.regularTypeface, titleColor,
                    ResourceHelper.getDimension(R.dimen.sushi_textsize_300)),
                0, item.titlePrefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The prefix gets its own color span only if the config's titleColor resolves;
            // otherwise only the FontIconSpan, built with titleColor, styles it.
            val locationTitlePrefixColor = holder.itemView.context.resolveColorData(item.addressSnippetColorConfig?.titleColor)
            locationTitlePrefixColor?.let { colorRes ->
                spannableStringBuilder.setSpan(ForegroundColorSpan(colorRes),
                    0, item.titlePrefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            titleView.text = spannableStringBuilder

            titleIconView.text = item.titleIconfont
            // An icon color of 0 falls back to the primary text color, in the same way as the
            // title color.
            titleIconView.setTextColor(item.titleIconfontColor.takeIf { it != 0 }
                ?: getTextColorPrimary(holder.itemView.context))

            // TextUtils.isEmpty treats null and an empty string alike. Either one hides the change
            // icon and clears the click listeners on the row and the location container.
            if (TextUtils.isEmpty(item.primaryAction)) {
                changeIconView.setVisibility(View.GONE)
                itemView.setOnClickListener(null)
                locationContainer.setOnClickListener(null)
            } else {
                // With a primary action, the change icon and the location container each get their
                // own listener, built from the holder and a fixed number.
                changeIconView.setVisibility(View.VISIBLE)
                changeIconView.setTextColor(item.primaryActionColor)
                changeIconView.setOnClickListener(SwitchingClickListener(holder, 28))
                locationContainer.setOnClickListener(ClickActionListener(holder, 20))
            }

            if (TextUtils.isEmpty(item.secondaryAction)) {
                actionButton.setVisibility(View.GONE)
            } else {
                // A secondary action shows the action button with that text and a ClickDispatcher
                // on the holder.
                actionButton.setVisibility(View.VISIBLE)
                actionButton.setText(item.secondaryAction)
                actionButton.setOnClickListener(ClickDispatcher(holder, 5))
            }

            subtitleView.bindTextDataWithDefaults(item.subtitle)
            disclaimerView.bindTextDataWithDefaults(item.disclaimer)
            // The layered background combines item.backgroundColor with grey_nitro_feedback and a
            // first argument of 0f. A resolved bgColor in the color config below replaces it with
            // a flat color.
            ViewUtils.setLayeredBackground( 0f, item.backgroundColor, ResourceHelper.getColor(R.color.grey_nitro_feedback), locationContainer)
            // The accessibility string is formatted from the title alone, without the prefix, and
            // serves as the description for both the title view and the row.
            val titleText: String =
                ResourceHelper.getFormattedString(R.string.accessibility_menu_location_snippet, item.title)
            CommonUtils3.setContentDescriptionText(titleView, titleText)
            itemView.contentDescription = titleText

            // This block runs last, so each color that resolves overrides the value set above. An
            // entry that resolves to null leaves the earlier color in place, and a null config
            // skips the block entirely.
            item.addressSnippetColorConfig?.apply {
                holder.itemView.context.let {
                    bgColor.let {colorData ->
                        val resolvedColor = holder.itemView.context.resolveColorData(colorData)
                        resolvedColor?.let {
                            locationContainer.setBackgroundColor(it)
                        }
                    }
                    // this.titleColor reads the config's field; without this, the name would
                    // resolve to the local titleColor variable.
                    this.titleColor.let {colorData ->
                        val resolvedColor = holder.itemView.context.resolveColorData(colorData)
                        resolvedColor?.let {
                            // This sets the title view's base color; the prefix spans set earlier
                            // stay on the text.
                            titleView.setTextColor(it)
                        }
                    }
                    subTitleColor.let {colorData ->
                        val resolvedColor = holder.itemView.context.resolveColorData(colorData)
                        resolvedColor?.let {
                            subtitleView.setTextColor(it)
                        }
                    }
                    disclaimerColor.let {colorData ->
                        val resolvedColor = holder.itemView.context.resolveColorData(colorData)
                        resolvedColor?.let {
                            disclaimerView.setTextColor(it)
                        }
                    }
                    leftIconColor.let {colorData ->
                        val resolvedColor = holder.itemView.context.resolveColorData(colorData)
                        resolvedColor?.let {
                            titleIconView.setTextColor(it)
                        }
                    }
                    rightIconColor.let {colorData ->
                        val resolvedColor = holder.itemView.context.resolveColorData(colorData)
                        resolvedColor?.let {
                            changeIconView.setTextColor(it)
                        }
                    }
                    actionButtonColor.let {colorData ->
                        val resolvedColor = holder.itemView.context.resolveColorData(colorData)
                        resolvedColor?.let {
                            // The action button takes its color through buttonColor rather than a
                            // text color.
                            actionButton.buttonColor = it
                        }
                    }
                    actionButtonBgColor.let {colorData ->
                        val resolvedColor = holder.itemView.context.resolveColorData(colorData)
                        resolvedColor?.let {
                            // The button background color goes to the holder's container, which
                            // may be null and is then skipped.
                            container?.setBackgroundColor(it)
                        }
                    }

                }

            }
        }
    }

    /**
     * Inflates new_menu_location_item through CommonHelpers.inflateCheckedView and gives the new
     * LocationViewHolder the listener this renderer holds.
     */
    override fun createViewHolder(parent: ViewGroup): LocationViewHolder {
        val view = CommonHelpers.inflateCheckedView(parent, R.layout.new_menu_location_item,
            parent, false, "from(parent.context).inf\u2026      false\n            )")
        return LocationViewHolder(view, listener)
    }
}
