/*
 * Renders rider tip snippet data as a RecyclerView row with a title, subtitle, left image, bottom
 * button and a row of tip pills. createViewHolder inflates the layout and wraps its views in a
 * binding. bindView shows or hides each view from the data. The pill row reports taps through
 * RiderTipClickListener to the interaction passed to the constructor, which is internal so that
 * listener can reach it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.ridertip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.genericHeaderFragmentComponents.ActionClickListener
import com.calvizo.calvizoCommonsKit.base.data.RiderTipSnippetData
import com.calvizo.calvizoCommonsKit.base.ui.viewholder.BindingViewHolder
import com.calvizo.calvizoCommonsKit.databinding.RiderTipSnippetBinding
import com.zomato.ui.lib.organisms.snippets.crystal.generic.CartRiderTipOptionView
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getButtonTypeIndex
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * Registered for RiderTipSnippetData items; the interaction is the only state held, and every row
 * it binds shares it.
 */
class RiderTipSnippetRenderer(
    internal val interaction: RiderTipInteraction
) : ScalableViewRenderer<RiderTipSnippetData, RecyclerView.ViewHolder>(RiderTipSnippetData::class.java) {

    /**
     * Looks up each required child in turn and builds the binding only when all five are found;
     * the first missing one throws.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.qd_layout_crystal_rider_tip_snippet, parent, false)
        // Tracks the view looked up last, so a missing one is reported by its resource name
        var missingId = R.id.give_rider_tip_button
        val giveRiderTipButton = ViewFinder.findChildViewById(R.id.give_rider_tip_button, view) as ZButton?
        if (giveRiderTipButton != null) {
            missingId = R.id.left_image
            val leftImage = ViewFinder.findChildViewById(R.id.left_image, view) as ZRoundedImageView?
            if (leftImage != null) {
                missingId = R.id.subtitle
                val subtitle = ViewFinder.findChildViewById(R.id.subtitle, view) as ZTextView?
                if (subtitle != null) {
                    missingId = R.id.tip_layout
                    val tipLayout = ViewFinder.findChildViewById(R.id.tip_layout, view) as CartRiderTipOptionView?
                    if (tipLayout != null) {
                        missingId = R.id.tip_title
                        val tipTitle = ViewFinder.findChildViewById(R.id.tip_title, view) as ZTextView?
                        if (tipTitle != null) {
                            // The inflated root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            val binding = RiderTipSnippetBinding(
                                view as LinearLayout,
                                giveRiderTipButton,
                                leftImage,
                                subtitle,
                                tipLayout,
                                tipTitle
                            )
                            return BindingViewHolder(binding)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Every view's visibility is set on each bind, so a recycled holder never keeps a view shown
     * for a field that is now null.
     */
    override fun bindView(
        data: RiderTipSnippetData,
        holder: RecyclerView.ViewHolder?
    ) {
        // Only the BindingViewHolder class is checked at runtime, since generic type arguments are
        // erased; any other holder type gives null.
        val viewHolder = holder as? BindingViewHolder<RiderTipSnippetBinding>
        // The base renderer is called before the null check, so it receives the data even when
        // this holder cannot be bound here.
        super.bindView(data, viewHolder)
        if (viewHolder == null) return

        viewHolder.binding?.apply {
            data.title?.let {
                tipTitle.setVisibility(View.VISIBLE)
                // Title colour comes from the theme attribute, while the subtitle below uses a
                // fixed colour resource.
                tipTitle.setTextData(
                    ZTextData.create(
                        23,
                        it,
                        textColorAttr = android.R.attr.textColorPrimary
                    )
                )
            } ?: run {
                tipTitle.setVisibility(View.GONE)
            }
            data.subtitle?.let {
                subtitle.setVisibility(View.VISIBLE)
                subtitle.setTextData(ZTextData.create(12, it, textColorRes = R.color.sushi_grey_700))
            } ?: run {
                subtitle.setVisibility(View.GONE)
            }
            data.bottomButton?.let {
                // The button type picks the layout: index 1 gives a full-width button with built
                // currency text, and any other index gives a wrap-sized button showing its own
                // data.
                val orientation = getButtonTypeIndex(it.type)
                if (orientation == 1) {
                    var params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    giveRiderTipButton.setLayoutParams(params)
                    // Icon text is the prefix icon's code, else the suffix icon's, else empty.
                    // showIcon is true only for a prefix icon, so a suffix-only button passes its
                    // code with showIcon false. Icon colour is the resolved bgColor, or
                    // sushi_red_400 when that is null.
                    it.modifiedCharsequence = ViewStyleUtils.buildCurrencyText(
                        button = giveRiderTipButton,
                        showIcon = it.prefixIcon != null,
                        iconText = if (it.prefixIcon != null) it.prefixIcon?.code
                            ?: "" else if (it.suffixIcon != null) it.suffixIcon?.code
                            ?: "" else "",
                        text = it.text ?: "",
                        textSize = getDimenPixels(R.dimen.sushi_textsize_300, giveRiderTipButton.context),
                        currencyIconColor = viewHolder.itemView.context.resolveColorData(it.bgColor)
                            ?: ContextCompat.getColor(
                                viewHolder.itemView.context,
                                R.color.sushi_red_400
                            )
                    )
                    giveRiderTipButton.setButtonData(data.bottomButton)
                    // Set after setButtonData so the built text is what the button shows.
                    giveRiderTipButton.setText(it.modifiedCharsequence)
                } else {
                    // Clears text that an earlier full-width bind stored on this same button data.
                    it.modifiedCharsequence = null
                    var params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    giveRiderTipButton.setLayoutParams(params)
                    giveRiderTipButton.setButtonData(data.bottomButton)
                }
                giveRiderTipButton.setVisibility(View.VISIBLE)
                // A new click listener is attached on each bind and carries the current snippet
                // data.
                giveRiderTipButton.setOnClickListener(ActionClickListener(this@RiderTipSnippetRenderer, 5, data))
            } ?: run { giveRiderTipButton.setVisibility(View.GONE) }
            // Null and empty tip lists both hide the pill row.
            if ((data.tipButtons?.size ?: 0) > 0) {
                tipLayout.setVisibility(View.VISIBLE)
            } else {
                tipLayout.setVisibility(View.GONE)
            }
            data.leftImage?.let {
                leftImage.setVisibility(View.VISIBLE)
                leftImage.loadImageWithDefaults(imageData = it)
            } ?: run { leftImage.setVisibility(View.GONE) }
            // Pills and listener are set only for a non-empty list; otherwise the hidden row keeps
            // whatever an earlier bind gave it.
            data.tipButtons?.takeIf { it.isNotEmpty() }?.let {
                tipLayout.setTipButtons(data.tipButtons)
                tipLayout.setCartRiderTipOptionViewListener(
                    RiderTipClickListener(
                        this@RiderTipSnippetRenderer
                    )
                )
            }
        }
    }
}
