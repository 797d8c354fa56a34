/*
 * Renders a full-width benefits header strip: init inflates the layout into this LinearLayout, the
 * properties below look up its title and two icons, and setData fills them and the background from
 * a BenefitsHeaderDataWrapper.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.ui.atomiclib.utils.setTextData
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.data.BenefitsHeaderDataWrapper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback

class BenefitsHeaderView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<BenefitsHeaderDataWrapper> {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block must
     * stay above the findViewById properties or they would search an empty layout.
     */
    init {
        View.inflate(context, R.layout.layout_benefits_header, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }
    val prefixIcon = findViewById<ZIconFontTextView>(R.id.prefixIcon)
    val suffixIcon = findViewById<ZIconFontTextView>(R.id.suffixIcon)
    val title = findViewById<ZTextView>(com.appsflyer.R.id.title)

    private var data: BenefitsHeaderDataWrapper? = null
    override fun setData(data: BenefitsHeaderDataWrapper?) {
        this.data = data
        // A null wrapper is still stored, but the views keep showing whatever was bound before.
        data ?: return
        // Uses the sushi_blue_050 fallback whenever resolveColorData gives null for bgColor.
        setBackgroundColor(resolveColorData(context, data.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_blue_050))
        title.setTextData(
            ZTextData.create(45, data.headerData?.titleData, colorRes = R.color.sushi_grey_900)
        )
        prefixIcon.setIconDataWithFallback(data.headerData?.prefixIcon)
        suffixIcon.setIconDataWithFallback(data.headerData?.suffixIcon)
    }
}
