/*
 * Builds, in the constructor, a vertical white card that shows one interactive child of type
 * ZiaCardNonInteractiveType and takes no clicks. A "label" card holds one text view. A "pair" card
 * inflates a key/value row for each item, with spacer views between rows. Any other child type or
 * card type leaves the card empty apart from its size and margins.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.ZiaCardNonInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.helpers.setTextData
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getDimenPixels

class ZiaCardNonInteractiveView @JvmOverloads constructor(
    private val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,ziaInteractiveChildData: ZiaInteractiveChildData) : LinearLayout (ctx, attrs, defStyleAttr, defStyleRes) {

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        // The width matches the parent with base spacing at both ends. These params are used when
        // the bubble adds the card without params of its own.
        val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.marginStart = ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_base)
        params.marginEnd = ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_base)
        layoutParams = params
        this.orientation = VERTICAL
        val type = ziaInteractiveChildData.type
        // Children of other types fall through and add nothing.
        if(type is  ZiaCardNonInteractiveType ) {
            when (type.cardType) {
                "label" -> {
                   setCardLabelType(type)
                }
                "pair" -> {
                    // A null item list adds no rows.
                    val content = type.cardContent.items
                    content?.forEachIndexed { index, item ->
                        val view = inflate(ctx, R.layout.zia_card_view_type_pair, null)
                        view.findViewById<ZTextView>(R.id.keyTextView).setTextData(item.key)
                        view.findViewById<ZTextView>(R.id.valueTextView).setTextData(item.value)
                        this@ZiaCardNonInteractiveView.addView(view)
                        // Spacers go only between rows, so three items get spacers after index 0
                        // and 1.
                        if(index != content.size - 1) {
                            val divider = View(ctx)
                            val margin = type.cardContent.margin
                            // Spacer height is size_6 for null or "medium" and size_2 for "small"
                            // or any other value. The spacer has no colour of its own, so the
                            // card's white background shows through.
                            divider.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, if(margin == null) getDimenPixels(R.dimen.size_6, ctx) else if(margin == "medium") getDimenPixels(R.dimen.size_6, ctx) else if(margin == "small") getDimenPixels(R.dimen.size_2, ctx) else getDimenPixels(R.dimen.size_2, ctx))
                            addView(divider)
                        }

                    }
                }
            }
        }
    }

    private fun setCardLabelType(data: ZiaCardNonInteractiveType) {
        val text = ZTextView(ctx)
        // A label card shows cardContent.content, not the items list.
        text.setTextData(data.cardContent.content)
        addView(text)
    }

}
