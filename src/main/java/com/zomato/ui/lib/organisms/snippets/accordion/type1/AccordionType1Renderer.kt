/*
 * Binds accordion snippet data into a card-style list item. createViewHolder inflates the layout
 * and hands each holder the shared interaction listener. bindView fills in the header, the footer
 * and a timeline of inflated rows, while rebindView only applies expand/collapse payloads. Both
 * paths go through the holder's updateExpandedState, which reads holder.snippetData, so bindView
 * stores the data before it handles the content. The timeline rows are rebuilt from scratch on
 * every full bind.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.utils.setImageDataWithSize

/**
 * Matches AccordionSnippetDataType1 items through the class passed to ScalableViewRenderer, and
 * every holder it creates shares one listener instance.
 */
class AccordionType1Renderer(
    private val interactionListener: AccordionType1ViewHolder.AccordionInteraction
) : ScalableViewRenderer<AccordionSnippetDataType1, AccordionType1ViewHolder>(
    AccordionSnippetDataType1::class.java
) {
    override fun createViewHolder(parent: ViewGroup): AccordionType1ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_accordion_snippet_type1, parent, false)
        // The holder keeps the listener so that a header tap can report the data bound to it.
        return AccordionType1ViewHolder(view, interactionListener)
    }

    override fun bindView(data: AccordionSnippetDataType1, holder: AccordionType1ViewHolder?) {
        super.bindView(data, holder)
        // With a null holder only the superclass binding runs and nothing else is touched.
        holder ?: return
        (holder.itemView as? CardView)?.apply {
            // Only an explicit true drops the shadow; a null or false shouldHideShadow keeps the
            // sushi_spacing_macro elevation.
            val elevationDP =
                if (data.shouldHideShadow == true) 0f
                else resources.getDimension(R.dimen.sushi_spacing_macro)
            elevation = elevationDP
            // A given cornerRadius is converted with getDensityPixels; without one, the same macro
            // spacing dimension is used as the radius.
            radius = data.cornerRadius?.getDensityPixels()?.toFloat() ?: getDimenPixels(
                R.dimen.sushi_spacing_macro, context
            ).toFloat()
        }
        // This must come before the expand handling below, because updateExpandedState and the
        // header click handler both read snippetData.
        holder.snippetData = data
        // A null header hides the whole header group; otherwise the left image is sized as a
        // size_24 square.
        data.header?.let { headerData ->
            holder.headerGroup.visibility = View.VISIBLE
            setImageDataWithSize(
                holder.imageView,
                headerData.leftImage,
                getDimenPixels(R.dimen.size_24, holder.itemView.context),
                getDimenPixels(R.dimen.size_24, holder.itemView.context),
                2
            )
            holder.titleText.setTextData(ZTextData.create(24, headerData.title))
            holder.subtitleText.setTextData(ZTextData.create(22, headerData.subtitle1))
        } ?: run { holder.headerGroup.visibility = View.GONE }

        // The separator and title are shown or hidden together, and only the footer's subtitle1 is
        // displayed.
        data.footer?.let {
            holder.bottomSeparator.visibility = View.VISIBLE
            holder.footerTitle.visibility = View.VISIBLE
            holder.footerTitle.setTextData(ZTextData.create(11, it.subtitle1))
        } ?: kotlin.run {
            holder.bottomSeparator.visibility = View.GONE
            holder.footerTitle.visibility = View.GONE
        }

        // Without content there is nothing to expand, so the chevron, top separator and timeline
        // are all hidden and the expand state is never applied.
        if (data.content == null) {
            holder.chevronIcon.visibility = View.GONE
            holder.topSeparator.visibility = View.GONE
            holder.timelineContainer.visibility = View.GONE
        } else {
            holder.chevronIcon.visibility = View.VISIBLE
            val timeline = data.content?.timeline
            val isExpanded = data.isExpanded
            // Recycled holders still hold the previous rows, and without this clear each rebind
            // would append duplicates.
            holder.timelineContainer.removeAllViews()

            timeline?.let { timeLineList ->
                timeLineList.forEachIndexed { i, it ->
                    val view = LayoutInflater.from(holder.itemView.context)
                        .inflate(R.layout.item_accordion_snippet_type1, null, false)
                    // The root of the item layout must be a ConstraintLayout, or this cast throws.
                    val constraintLayout = view as ConstraintLayout
                    (it.verticalSubtitles ?: emptyList()).takeUnless { it.isEmpty() }?.let { subtitles ->
                        constraintLayout.findViewById<LinearLayout>(R.id.container).apply {
                            // Reached only for a non-empty subtitle list; a null or empty
                            // verticalSubtitles hides this container in the branch below.
                            visibility = View.VISIBLE
                            subtitles.forEachIndexed { i2, textData ->
                                val curentViewInMidOfList = i == timeLineList.size - 1
                                val currentTextInMidofListOfText = i2 == subtitles.size - 1
                                val view = ZTextView(holder.itemView.context).apply {
                                    // The last subtitle gets a larger gap unless it closes the last timeline item
                                    val bottomPadding =
                                        if (currentTextInMidofListOfText && curentViewInMidOfList.not())
                                            holder.itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                                        else
                                            holder.itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)

                                    setPadding(0, 0, 0, bottomPadding)
                                    gravity = Gravity.TOP
                                    // A subtitle with either icon still adds a padded view but
                                    // gets no text set.
                                    if (textData.prefixIcon == null && textData.suffixIcon == null) {
                                        setTextData(
                                            ZTextData.create(
                                                14, textData, textColor = R.color.sushi_black
                                            )
                                        )
                                    }
                                }
                                // Subtitles are appended to this row's own container in list
                                // order.
                                addView(view)
                            }
                        }
                    } ?: run {
                        constraintLayout.findViewById<LinearLayout>(R.id.container).apply {
                            visibility = View.GONE
                        }
                    }

                    // Without imageData the row's icon is left as the layout inflates it.
                    it.imageData?.let { image ->
                        constraintLayout.findViewById<ZRoundedImageView>(com.appsflyer.R.id.icon).apply {
                            setImageDataWithSize(
                                this,
                                image,
                                getDimenPixels(R.dimen.size_20, holder.itemView.context),
                                getDimenPixels(R.dimen.size_20, holder.itemView.context),
                                2
                            )
                        }
                    }

                    it.connectingLink?.let { connectingLink ->
                        constraintLayout.findViewById<View>(R.id.dashed_line).apply {
                            // The dashed line's background must be a LayerDrawable for this cast,
                            // and it is tinted with the link's resolved color.
                            DrawableCompat.setTint(
                                background as LayerDrawable,
                                ZColorData.create(colorData = connectingLink.color).getColor(holder.itemView.context)
                            )
                        }
                    } ?: run {
                        // A row without a connectingLink gets no dashed line.
                        constraintLayout.findViewById<View>(R.id.dashed_line).visibility = View.GONE
                    }

                    // Rows are appended in timeline order.
                    holder.timelineContainer.addView(constraintLayout)
                }
            }

            // A null isExpanded overrides the VISIBLE set above and hides the chevron; only a
            // non-null value sets the chevron glyph, separator and timeline visibility.
            isExpanded?.let {
                holder.chevronIcon.visibility = View.VISIBLE
                holder.updateExpandedState(isExpanded)
            } ?: kotlin.run {
                holder.chevronIcon.visibility = View.GONE
            }
        }

    }

    /**
     * Partial update path. Only an AccordionType1ExpandPayload with a non-null shouldExpand acts,
     * and every other payload is ignored. The header check inside updateExpandedState uses
     * snippetData from the last full bind.
     */
    override fun rebindView(
        data: AccordionSnippetDataType1,
        holder: AccordionType1ViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        payloads.forEach {
            when (it) {
                is AccordionType1ExpandPayload -> {
                    it.shouldExpand?.let { shouldExpand ->
                        holder?.updateExpandedState(shouldExpand)
                    }
                }
            }
        }
    }

}
