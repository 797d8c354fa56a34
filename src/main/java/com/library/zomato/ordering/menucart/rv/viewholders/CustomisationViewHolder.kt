/*
 * Binds one customisation section header row in one of two looks, chosen from sectionData. An open
 * section shows the expand icon and a red title, and the whole row is clickable. A missing or
 * collapsed section hides the icon and shows the subtitles and either the tag or the right button,
 * with title and subtitle colours taken from headerColorConfig. Callers set sectionData and
 * headerColorConfig first and then call bindSection, which reads both. Clicks reach the
 * CustomisationActionListener through onSectionAction.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.HeaderColorConfig
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class CustomisationViewHolder(itemView: View, val listener: CustomisationActionListener? = null) :
    RecyclerView.ViewHolder(itemView), ItemMarker {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The click lambdas read this field when the tap happens, so a click reports whichever section
     * is set at that moment.
     */
    var sectionData: MenuCustomisationSectionData? = null
    var headerColorConfig: HeaderColorConfig? = null
    private val expandIcon: ZIconFontTextView = itemView.findViewById(R.id.expand_icon)
    val title: ZTextView = itemView.findViewById(R.id.title)
    private val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    private val subtitle1: ZTextView = itemView.findViewById(R.id.subtitle1)
    private val tag: ZTag = itemView.findViewById(R.id.tag)
    private val rightButton: ZButton = itemView.findViewById(R.id.right_button)

    fun bindSection() {
        // A null sectionData falls to the else branch, so an unbound holder is drawn like a
        // collapsed section.
        if (sectionData != null && !sectionData!!.isConsideredToBeCollapsed) {
            expandIcon.visibility = View.VISIBLE
            itemView.context?.resources?.getColor(R.color.sushi_red_500)?.let { title.setTextColor(it) }
            // The row click is set only here and is cleared at the end of the other branch, so
            // only open sections respond to taps on the whole row.
            itemView.setOnClickListener { sectionData?.let { listener?.onSectionAction(it) } }
            tag.visibility = View.GONE
            rightButton.visibility = View.GONE
            subtitle.visibility = View.GONE
            subtitle1.visibility = View.GONE
        } else {
            expandIcon.visibility = View.GONE
            // The header config colour wins. Grey 900 applies when no title colour resolves from
            // the header config.
            val colorNumber = itemView.context?.let { context ->
                context.resolveColorData(headerColorConfig?.titleTextColor)
            } ?: itemView.context?.resources?.getColor(R.color.sushi_grey_900)
            colorNumber?.let { title.setTextColor(it) }
            // subtitle
            val subtitleData = sectionData?.subtitle
            if (subtitleData != null) {
                subtitle.visibility = View.VISIBLE
                // apply writes grey 700 into the subtitle data object itself when it has no
                // colour, so that default stays on the object for later binds.
                subtitle.setMarkdownTextDataWithDefaults(
                    ZTextData.Companion.create(13, subtitleData.apply { color = color ?: ColorData("grey", "700") })
                )
            } else {
                subtitle.visibility = View.GONE
            }

            // This runs after the markdown text is set, so a subtitle colour from the header
            // config overrides the colour in the subtitle data.
            itemView.context?.let { context ->
                context.resolveColorData(headerColorConfig?.subtitleTextColor)?.let {
                    subtitle.setTextColor(it) }
                }

            // subtitle 1
            subtitle1.setMarkdownTextDataWithDefaults(
                ZTextData.Companion.create(21, sectionData?.subtitle1, textColorRes = R.color.sushi_blue_500)
            )

            // tag, or the button when there is no tag
            val tagData = sectionData?.tag
            if (tagData != null) {
                tag.visibility = View.VISIBLE
                tag.setTagData(tagData)
            } else {
                tag.visibility = View.GONE
            }

            // The button is bound only when there is no tag, so the tag and the button are never
            // shown together. When there is a tag, the button is hidden and its click is removed.
            if (sectionData?.tag == null) {
                rightButton.setButtonData(sectionData?.buttonData)
                rightButton.setCompoundDrawablePadding(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
                rightButton.setOnClickListener { sectionData?.let { listener?.onSectionAction(it) } }
            } else{
                rightButton.visibility = View.GONE
                rightButton.setOnClickListener(null)
            }
            itemView.setOnClickListener(null)
        }
    }

    /**
     * onSectionAction is called from the row click of an open section and from the right button.
     * This holder does not call onMenuGroupAction.
     */
    interface CustomisationActionListener
    {
        fun onSectionAction(sectionData: MenuCustomisationSectionData)
        fun onMenuGroupAction(menuGroup: ZMenuGroup)
    }
}
