package com.zomato.sushilib.molecules.tags

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * A short label of the design system; its look is set through its background and text colour.
 */
open class TagView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
    defStyleRes: Int = 0
) : SushiTextView(ctx, attrs, defStyleAttr, defStyleRes)
