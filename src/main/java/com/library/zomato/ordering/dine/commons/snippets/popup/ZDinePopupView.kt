/*
 * Builds a vertical, padded card with a rounded white background in code, adding image, title, a
 * container of item rows and a close button in that fixed order. setData fills these children from
 * ZDinePopupData and rebuilds the item rows on each call. The companion's show creates a fresh
 * view for each dialog and binds it to that dialog.
 */
package com.library.zomato.ordering.dine.commons.snippets.popup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

/**
 * The dine popup: an image, a title, a list of rows (title, subtitles, optional button and
 * separator) and a close button. The close button runs interaction, which dismisses the dialog
 * the popup is shown in.
 */
class ZDinePopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: () -> Unit = {}
) : LinearLayout(context, attrs, defStyleAttr) {

    // The four children are created once with the view and reused on every setData call; only the
    // rows inside itemsContainer are replaced.
    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val itemsContainer = LinearLayout(context)
    private val closeButton = ZButton(context)

    init {
        orientation = VERTICAL
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        setPadding(padding, padding, padding, padding)
        setRectBackgroundWithDefaults(
            bgColor = resources.getColor(R.color.sushi_white),
            cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        )
        itemsContainer.orientation = VERTICAL
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(itemsContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(closeButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        })
        closeButton.setOnClickListener(ClickActionListener(this, 0))
    }

    // Can be called again with new data: the image, title and button are rebound, and the rows are
    // rebuilt from scratch.
    fun setData(data: ZDinePopupData) {
        image.loadZImageAndToggleVisibility(data.popupImageData, null)
        title.bindTextDataWithDefaults(data.popupTitleData)
        // Clearing first keeps rows from an earlier call from piling up; an empty or null
        // popupItems list leaves the container empty.
        itemsContainer.removeAllViews()
        data.popupItems?.forEach { item -> itemsContainer.addView(createItemView(item)) }
        closeButton.setButtonData(data.popupCloseButtonData)
        // Null close button data hides the button, so the popup then offers no in-view way to run
        // interaction.
        closeButton.visibility = if (data.popupCloseButtonData == null) View.GONE else View.VISIBLE
    }

    // Each row is a vertical layout padded top and bottom by the base spacing. The three text
    // views are always added, the button only when its data is present, and a full-width separator
    // of pico height only when popupItemBottomSeparator is true.
    private fun createItemView(item: ZPopupItemData): View {
        val spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        return LinearLayout(context).apply {
            orientation = VERTICAL
            setPadding(0, spacing, 0, spacing)
            addView(ZTextView(context).apply { bindTextDataWithDefaults(item.title) })
            addView(ZTextView(context).apply { bindTextDataWithDefaults(item.subtitle) })
            addView(ZTextView(context).apply { bindTextDataWithDefaults(item.subtitle2) })
            item.popupItemButtonData?.let { buttonData ->
                addView(ZButton(context).apply { setButtonData(buttonData) })
            }
            if (item.popupItemBottomSeparator) {
                addView(View(context).apply {
                    setBackgroundColor(resources.getColor(R.color.sushi_grey_200))
                }, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                ))
            }
        }
    }

    companion object {
        /** Shows data in a dialog over context (an activity); the close button dismisses it. */
        fun show(context: Context, data: ZDinePopupData) {
            val dialog = Dialog(context)
            val view = ZDinePopupView(context).apply {
                setData(data)
                // interaction is set after construction because the dialog it dismisses has to
                // exist first, so the close button closes this particular dialog.
                interaction = { dialog.dismiss() }
            }
            dialog.setContentView(view)
            // A transparent window background lets the card's rounded corners show, instead of the
            // dialog's default window background behind them.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
    }
}
