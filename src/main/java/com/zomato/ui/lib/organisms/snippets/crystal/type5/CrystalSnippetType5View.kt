/*
 * Builds a vertical snippet in code from three parts. A header row holds a fixed-size rounded
 * image beside a title and subtitle. Below it is a container of reusable CrystalSnippetType1 rows,
 * then one more CrystalSnippetType1 that acts as the state button. setData stores the item and
 * binds the header. refreshExpandedState then reads isExpanded and verticalSubtitles to decide how
 * many rows and which button show. The data's isExpanded flag is the shared state: the expanded
 * button clears it itself, while expanding taps go through CrystalSnippetType5ClickListener.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1

/**
 * Left image, title and subtitle, then a list of vertical subtitle rows. While collapsed only the
 * first collapsedStateCount rows show, followed by the collapsed-state button (tap expands);
 * while expanded all rows show, followed by the expanded-state button (tap collapses).
 * A tap on the snippet itself reports clickAction.
 */
class CrystalSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: CrystalSnippetType5Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<CrystalSnippetDataType5> {

    /**
     * JvmName renames the generated Java setter so it does not clash with setData(item) from
     * DataSetter. Assigning data directly does not rebind any view.
     */
    @set:JvmName("assignData")
    var data: CrystalSnippetDataType5? = null
    val snippetData: CrystalSnippetDataType5?
        get() = data

    private val leftImage = ZRoundedImageView(context)
    private val titleTextView = ZTextView(context)
    private val subtitleTextView = ZTextView(context)
    private val itemsContainer = LinearLayout(context)
    /**
     * This reuses CrystalSnippetType1 to draw the expand or collapse button data.
     */
    private val stateButton = CrystalSnippetType1(context)

    init {
        orientation = VERTICAL
        val spacing = getDimenPixels(R.dimen.sushi_spacing_base, context)
        val small = getDimenPixels(R.dimen.sushi_spacing_mini, context)
        // Horizontal padding is the base spacing and vertical padding the mini spacing. The mini
        // spacing is also the gap after the image.
        setPadding(spacing, small, spacing, small)

        val header = LinearLayout(context)
        header.orientation = HORIZONTAL
        header.gravity = Gravity.CENTER_VERTICAL
        val imageSize = getDimenPixels(R.dimen.size_36, context)
        header.addView(leftImage, LayoutParams(imageSize, imageSize).apply { marginEnd = small })
        val texts = LinearLayout(context)
        texts.orientation = VERTICAL
        texts.addView(titleTextView)
        texts.addView(subtitleTextView)
        // Zero width with weight 1 lets the text column take all width left after the image.
        header.addView(texts, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        addView(header, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        itemsContainer.orientation = VERTICAL
        addView(itemsContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(stateButton, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // The whole snippet uses the click listener in DEFAULT_STATE. What a tap does is decided
        // in CrystalSnippetType5ClickListener.
        setOnClickListener(CrystalSnippetType5ClickListener(this, CrystalSnippetType5ClickListener.DEFAULT_STATE))
    }

    override fun setData(item: CrystalSnippetDataType5?) {
        data = item
        // A null item is still stored, but the views keep their previous content.
        item ?: return
        leftImage.visibility = if (item.leftImage != null) View.VISIBLE else View.GONE
        leftImage.loadImageWithDefaults(item.leftImage)
        titleTextView.bindTextDataWithDefaults(ZTextData.create(24, item.title))
        subtitleTextView.bindTextDataWithDefaults(ZTextData.create(22, item.subtitle1))
        // Rows and the button are rebound for the new item's isExpanded flag.
        refreshExpandedState()
    }

    /** Re-binds the subtitle rows and the state button for the current isExpanded flag. */
    fun refreshExpandedState() {
        val subtitles = data?.verticalSubtitles
        val items = subtitles?.items.orEmpty()
        val expanded = data?.isExpanded == true
        // Example with 5 items and collapsedStateCount 2: collapsed gives shown = 2 and expanded
        // gives 5. A null count shows all 5, and a count of 7 is capped at 5.
        val shown = if (expanded) items.size else minOf(items.size, subtitles?.collapsedStateCount ?: items.size)

        // Row views are kept and reused; extra ones are hidden.
        while (itemsContainer.childCount < shown) {
            // Rows are only ever added, never removed, so the container grows to the largest count
            // seen.
            itemsContainer.addView(CrystalSnippetType1(context), LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        for (index in 0 until itemsContainer.childCount) {
            // The cast holds because only CrystalSnippetType1 rows are added to itemsContainer.
            val row = itemsContainer.getChildAt(index) as CrystalSnippetType1
            if (index < shown) {
                row.visibility = View.VISIBLE
                // items[index] stays in range because shown never exceeds items.size.
                row.setData(items[index])
            } else {
                row.visibility = View.GONE
            }
        }

        // The collapsed-state button only makes sense when rows are hidden.
        val button = if (expanded) subtitles?.expandedStateButton
        else subtitles?.collapsedStateButton?.takeIf { shown < items.size }
        // Example: collapsed with 2 of 5 rows shown gives the collapsed button. With a count of 5
        // or more, shown equals the size and no button shows.
        if (button == null) {
            stateButton.visibility = View.GONE
        } else {
            stateButton.visibility = View.VISIBLE
            stateButton.setData(button)
            if (expanded) {
                // Collapsing happens in place: the listener clears the flag, rebinds, then tells
                // the interaction with the current data.
                stateButton.setOnClickListener {
                    data?.isExpanded = false
                    refreshExpandedState()
                    interaction?.onExpandChanged(data, false)
                }
            } else {
                // Each refresh replaces the button's listener, so only the listener for the
                // current state stays attached.
                stateButton.setOnClickListener(CrystalSnippetType5ClickListener(this, 1))
            }
        }
    }

    /**
     * refreshView, refresh and refreshExpandState only delegate to refreshExpandedState.
     */
    fun refreshView() = refreshExpandedState()

    fun refresh() = refreshExpandedState()

    fun refreshExpandState() = refreshExpandedState()
}
