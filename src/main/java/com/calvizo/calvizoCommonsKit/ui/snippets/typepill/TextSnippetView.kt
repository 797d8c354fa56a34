/*
 * Draws a TextSnippetDataTypePill as a card. setData stores the data and then styles the card's
 * background, stroke, radius and elevation. After that it binds the text and applies margins and
 * padding to the inflated layout. A click passes the data from the latest non-null setData to the
 * optional listener; before any data is set, a click does nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepill

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.QdLayoutTextSnippetTypePillBinding
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground

class TextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: OnTypePillClickListener? = null
) : CardView(ctx, attrs, defStyleAttr), DataSetter<TextSnippetDataTypePill> {

    companion object {
        /**
         * A radius or elevation the data leaves out becomes 0 through this constant.
         */
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Because attachToRoot is true, the inflated layout is added as a child of this card straight
     * away.
     */
    val binding = QdLayoutTextSnippetTypePillBinding.inflate(LayoutInflater.from(ctx), this, true)

    var snippetData: TextSnippetDataTypePill? = null

    init {
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        // The lambda reads snippetData when the click happens, not when the listener is set up, so
        // it always sends the newest data.
        setOnClickListener {
            listener?.onTypePillClicked(snippetData ?: return@setOnClickListener)
        }
    }

    override fun setData(data: TextSnippetDataTypePill?) {
        // Null data returns before snippetData is assigned, so the earlier data and styling stay
        // as they were.
        data ?: return

        snippetData = data

        // For example, a cornerRadius of 12f sets the card radius to 12 and also fills all eight
        // entries of the background radii below, an x and a y value for each of the four corners.
        radius = data.cornerRadius ?: DEFAULT_VALUE.toFloat()


        // snippetData was just set to data, so this is data.bgColor; if it cannot be resolved,
        // white is used.
        val bgColor = ColorUtils.resolveColor(context, snippetData?.bgColor) ?: ResourceHelper
            .getColor(R.color.sushi_white)

        setStrokedRoundedBackground(
            bgColor = bgColor,
            cornerRadii = FloatArray(8) { data.cornerRadius ?: 0f },
            strokeColor = ColorUtils.resolveColor(context, data.borderColor)
                ?: ResourceHelper.getColor(R.color.transparent_white),
            strokeWidth = data.borderWidth ?: ResourceHelper
                .getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        )

        cardElevation = data.elevation ?: DEFAULT_VALUE.toFloat()

        // If textData sets no text color, the text is drawn in black.
        binding.tvText.bindTextDataWithDefaults(
            data = ZTextData.create(
                23,
                data.textData,
                defaultTextColor = R.color.sushi_black,
            )
        )
        // Drawable padding is set only when there is a prefix or suffix icon; otherwise whatever
        // value was already there stays.
        if (data.textData?.prefixIcon != null || data.textData?.suffixIcon != null)
            binding.tvText.compoundDrawablePadding = ResourceHelper
                .getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

        // Margins and padding go on the inflated child, not on the card itself.
        binding.root.setMarginsFromData(data.layoutConfigData)
        binding.root.setPaddingFromData(data.layoutConfigData)
    }

    /**
     * Implemented by the host screen; it is called only after setData has given the view non-null
     * data.
     */
    interface OnTypePillClickListener {
        fun onTypePillClicked(data: TextSnippetDataTypePill)
    }
}
