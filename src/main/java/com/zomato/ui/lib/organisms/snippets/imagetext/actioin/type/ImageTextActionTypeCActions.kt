/*
 * Builds its row in code, with no layout file: a square left image, a column with the title over
 * the subtitle that takes the leftover width, and a switch at the end. setData stores the item and
 * binds each view from it. The switch's clicks go to one SnippetClickListener, built with this
 * view and kind 1.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZSwitch
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.headers.SnippetClickListener
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.viewrenderer.ActionSnippetType4Interaction

/**
 * Action snippet type 4: a left image, title and subtitle, and a switch. A tap on the switch flips
 * the toggle data and reports it through [ActionSnippetType4Interaction.onSwitchClicked]
 * (see [SnippetClickListener] kind 1).
 */
class ImageTextActionTypeCActions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ActionSnippetType4Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ActionSnippetType4Data> {

    /**
     * Holds the last item passed to setData, null included. It is set before the null check, so a
     * null item clears it while the views keep showing the previous item.
     */
    var snippetData: ActionSnippetType4Data? = null

    private val leftImage = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    /**
     * Public, but its checked and enabled state comes only from toggleData in setData.
     */
    val zButton = ZSwitch(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // One spacing value serves as the padding on all four sides and as the gap between the
        // image and the texts.
        val base = getDimenPixels(R.dimen.sushi_spacing_base, context)
        setPadding(base, base, base, base)
        val imageSize = getDimenPixels(R.dimen.size_24, context)
        // The image is a square of size_24 on both sides.
        addView(leftImage, LayoutParams(imageSize, imageSize).apply { marginEnd = base })
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        }
        // Width 0 with weight 1 gives the text column all the width the image and the switch
        // leave, so long texts wrap instead of pushing the switch off the row.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(zButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Built once here with this view and kind 1. It is not replaced on each setData.
        zButton.setOnClickListener(SnippetClickListener(this, 1))
    }

    override fun setData(data: ActionSnippetType4Data?) {
        snippetData = data
        if (data == null) return
        leftImage.loadImageAndToggleVisibilityDefault(data.leftImageData, null)
        title.bindTextDataWithDefaults(ZTextData.create(24, data.titleData))
        subtitle.bindTextDataWithDefaults(ZTextData.create(22, data.subtitleData))
        // The switch is checked only when isSelected is exactly true. A missing toggleData or a
        // null flag leaves it unchecked.
        zButton.isChecked = data.toggleData?.isSelected == true
        // The switch is enabled unless isEnabled is exactly false. For example, with toggleData
        // null the switch is unchecked but still enabled.
        zButton.isEnabled = data.toggleData?.isEnabled != false
    }
}
