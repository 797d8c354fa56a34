/*
 * Renders one accordion header from AccordionSnippetType6Data, with a left image, title, subtitle,
 * right icon, tag and separator. The init block inflates the layout and attaches an
 * AccordionHeaderClickListener to the container. That listener reads snippetData and the
 * constructor's interaction when a tap comes in. setData stores the data, binds the content views
 * and then calls updateExpandedState, which can also be called alone to refresh only the expanded
 * or collapsed visuals.
 */
package com.zomato.ui.lib.organisms.snippets.accordion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.snippets.ZImageTagView

class AccordionSnippetType6View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: AccordionInteraction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<AccordionSnippetType6Data> {

    val leftImageView: ZRoundedImageView
    val rightIconView: ZIconFontTextView
    val separatorView: ZSeparator
    val subtitleView: ZTextView
    val tagTriangleView: View
    val tagView: ZImageTagView
    val titleView: ZTextView

    /**
     * This is read by AccordionHeaderClickListener on each tap, so a tap before the first non-null
     * setData reports null.
     */
    var snippetData: AccordionSnippetType6Data? = null

    init {
        inflate(ctx, R.layout.layout_accordion_snippet_type_6, this)
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        leftImageView = findViewById(R.id.leftImage)
        rightIconView = findViewById(R.id.right_icon)
        separatorView = findViewById(R.id.separator)
        val snippetContainer = findViewById<ConstraintLayout>(R.id.snippet_container)
        subtitleView = findViewById(R.id.subtitle)
        tagTriangleView = findViewById(R.id.tag_triangle_view)
        tagView = findViewById(R.id.tag_view)
        titleView = findViewById(R.id.title)

        // Only taps on the inner container reach the listener, not taps anywhere on this
        // LinearLayout.
        snippetContainer.setOnClickListener(AccordionHeaderClickListener(this))
    }

    override fun setData(data: AccordionSnippetType6Data?) {
        // Null data leaves the previous binding and snippetData untouched.
        data ?: return
        this.snippetData = data

        leftImageView.loadImageAndToggleVisibilityDefault(data.leftImage, null)
        titleView.setTextDataWithDefaults(data.title)
        subtitleView.setTextDataWithDefaults(data.subtitle)
        rightIconView.setIconDataWithFallback(data.rightIcon)

        // The tag is hidden here only when tagData is null; otherwise it is bound with the given
        // data.
        data.tagData?.let {
            tagView.bindTag(it)
        } ?: run {
            tagView.visibility = View.GONE
        }

        updateExpandedState(data)
    }

    fun updateExpandedState(data: AccordionSnippetType6Data?) {
        // A null data object counts as collapsed.
        val isExpanded = data?.isExpanded == true

        if (isExpanded) {
            // An expanded row shows the icon flipped to 180 degrees and a collapsed row shows it
            // at 0. The comparison skips the assignment when the value is already correct.
            if (rightIconView.rotation != 180f) {
                rightIconView.rotation = 180f
            }
            tagTriangleView.visibility = View.VISIBLE
            // An expanded row always hides the separator, whatever shouldShowSeparator says.
            separatorView.visibility = View.GONE

        } else {
            if (rightIconView.rotation != 0f) {
                rightIconView.rotation = 0f
            }
            tagTriangleView.visibility = View.GONE

            // The separator shows only when the row is collapsed and shouldShowSeparator is true.
            // For example, collapsed with the flag null gives GONE.
            if (data?.shouldShowSeparator == true) {
                separatorView.visibility = VISIBLE
            }
            else {
                separatorView.visibility = View.GONE
            }
        }
    }
}
