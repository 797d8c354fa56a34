package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.molecules.TextImageTagData

/**
 * Small rounded card with a title over a subtitle (calorie info on menu items). [setType] picks
 * the text size and padding; size changes are reported to the [DimensionChangeListener] so the
 * host can place the card.
 */
class CalorieInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class Size { SMALL, MEDIUM }

    interface DimensionChangeListener {
        fun onDimensionChanged(width: Int, height: Int)
    }

    private var listener: DimensionChangeListener? = null
    var titleView: ZTextView? = ZTextView(context)
    var subtitleView: ZTextView? = ZTextView(context)
    private val cardBackground = GradientDrawable()

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        cardBackground.cornerRadius = resources.getDimension(R.dimen.sushi_spacing_mini)
        cardBackground.setColor(Color.WHITE)
        setBackground(cardBackground)
        titleView?.gravity = Gravity.CENTER
        subtitleView?.gravity = Gravity.CENTER
        addView(titleView)
        addView(subtitleView)
        setType(Size.MEDIUM)
    }

    fun setListener(listener: DimensionChangeListener?) {
        this.listener = listener
    }

    fun setData(data: TextImageTagData?) {
        data ?: return
        titleView.bindTextDataWithDefaults(ZTextData.create(23, data.title))
        subtitleView.bindTextDataWithDefaults(ZTextData.create(21, data.subtitle))
        cardBackground.setColor(resolveColorData(context, data.tagColorData) ?: Color.WHITE)
        val border = resolveColorData(context, data.borderColor)
        cardBackground.setStroke(if (border != null) getDimenPixels(R.dimen.sushi_spacing_pico, context) else 0, border ?: Color.TRANSPARENT)
    }

    fun setType(size: Size) {
        val padding = getDimenPixels(if (size == Size.MEDIUM) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_micro, context)
        setPadding(padding, padding / 2, padding, padding / 2)
        val titleSize = if (size == Size.MEDIUM) R.dimen.sushi_textsize_200 else R.dimen.sushi_textsize_100
        val subtitleSize = if (size == Size.MEDIUM) R.dimen.sushi_textsize_100 else R.dimen.sushi_textsize_050
        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(titleSize))
        subtitleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(subtitleSize))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        listener?.onDimensionChanged(w, h)
    }
}
