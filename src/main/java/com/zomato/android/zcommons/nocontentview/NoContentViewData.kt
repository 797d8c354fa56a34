package com.zomato.android.zcommons.nocontentview

import androidx.annotation.StringRes
import com.zomato.crystal.data.ResourceHelper

/**
 * A no-content state filled in code: the title from a string resource and the image from an
 * image type. With type -1 (custom), NoContentView shows title and drawableRes as set here.
 */
class NoContentViewData : NoContentViewState() {

    /**
     * Setting a type sets drawableRes to its icon; null leaves drawableRes as it is.
     */
    var imageType: NoContentImageType? = null
        set(value) {
            field = value
            when (value) {
                NoContentImageType.EMPTY -> drawableRes = NoContentViewResources.emptyIcon
                null -> {}
            }
        }

    fun setTitle(@StringRes titleRes: Int) {
        title = ResourceHelper.getString(titleRes)
    }
}
