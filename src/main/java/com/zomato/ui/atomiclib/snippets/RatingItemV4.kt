package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet

/**
 * One star of ZMenuRating: a RatingItemV2 whose fill is set as rating (0.0 empty .. 1.0 full) and
 * drawn on updateStar().
 */
class RatingItemV4 @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : RatingItemV2(context, attrs, defStyle, defStyleRes) {

    var rating: Double = 0.0

    fun updateStar() {
        fillRatio = rating
        invalidate()
    }
}
