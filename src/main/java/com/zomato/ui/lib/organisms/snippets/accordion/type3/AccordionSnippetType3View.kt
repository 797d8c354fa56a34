/*
 * Shows a horizontal row with a title, a subtitle and an icon whose rotation shows whether the
 * accordion is open. setData keeps the item, applies padding and text, and sets the icon angle
 * without animation. A tap passes that stored item to the interaction, so taps do nothing until a
 * non-null item has been bound. Calling setExpanded later with isInit false animates the icon to
 * its new angle.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type3

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class AccordionSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: AccordionSnippetType3Interaction? = null
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
),
    DataSetter<ZAccordionSnippetDataType3> {

    val label = "var5"
    /**
     * The click listener reads this property when the tap happens, so assigning a new interaction
     * after construction takes effect at once.
     */
    var interaction: AccordionSnippetType3Interaction? = interaction
    var snippetData: ZAccordionSnippetDataType3? = null
    private val expandedRotation = 180f.toFloat()
    private val animationDuration = 200L
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    val iconView: ZIconFontTextView

    companion object {
        const val INITIAL_STATE = 0
    }

    init {
        inflate(context, R.layout.layout_accordion_snippet_type_3, this)

        layoutParams = MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL

        iconView = findViewById(R.id.icon)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)

        setOnClickListener {
            // The early return makes a tap a no-op while snippetData is still null.
            this.interaction?.handleAccordionSnippetType3Tap(snippetData ?: return@setOnClickListener)
        }
    }

   // Rotates the icon to reflect the expanded state, instantly on bind or animated otherwise
   fun setExpanded(expanded: Boolean, isInit: Boolean) {

       // Expanded gives 180 degrees and collapsed gives 0. animate().rotation targets an absolute
       // angle, so calling again with the same state leaves the icon where it is.
       val targetRotation = if (expanded) expandedRotation else 0f
       if (isInit) {
           iconView.rotation = targetRotation
       } else {
        // The animation runs over animationDuration, which is 200 ms.
        iconView.animate().rotation(targetRotation).setDuration(animationDuration).start()
       }
    }

    override fun setData(data: ZAccordionSnippetDataType3?) {
        // A null item returns early and keeps whatever was bound before, including the stored
        // snippetData.
        data ?: return
        snippetData = data

        setPaddingFromData(this, data.paddingLayoutConfig)

        bindTextDataWithDefaults(titleView, data.title)
        bindTextDataWithDefaults(subtitleView, data.subtitle)

        setIconDataSimple(iconView, data.icon)

        // Passing isInit as true snaps a rebound view straight to the item's state instead of
        // animating from the previous item's angle.
        setExpanded(data.expanded, true)
    }

    /**
     * The view itself never changes its state on tap. The listener gets the bound item and decides
     * what happens next.
     */
    interface AccordionSnippetType3Interaction {
        fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)
    }

}
