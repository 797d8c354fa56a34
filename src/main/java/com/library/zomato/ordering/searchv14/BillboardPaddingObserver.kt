/*
 * Sets the container's padding from a dimension resource chosen by a nullable flag; only the
 * fourth padding argument is supplied.
 */
package com.library.zomato.ordering.searchv14

import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults

class BillboardPaddingObserver(private val fragment: SearchV14Fragment) : (Boolean?) -> Unit {
    override fun invoke(isAnimate: Boolean?) {
        fragment.container?.setPaddingFromDimensWithDefaults(
            null,
            null,
            null,
            when (isAnimate) {
                false -> R.dimen.sushi_spacing_extra
                else -> R.dimen.menu_grid_layout_height
            }
        )
    }
}
