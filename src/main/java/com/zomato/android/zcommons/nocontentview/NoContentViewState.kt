/*
 * The mutable state NoContentView renders. The type selects the layout case, and the other fields
 * supply custom text, image, title and button label. Type -1 reads most of these fields, while
 * fixed types read only some. The defaults are type -1, sentinel resource ids and empty strings.
 */
package com.zomato.android.zcommons.nocontentview

import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData

open class NoContentViewState() {//No Internet Connection, Something went wrong, Emptyweeee cases, location, (order menu), reviews
    @JvmField
    var type = -1
    @JvmField
    var drawableRes = -2147483647
    var iconFontRes = -2147483647
    var message: String

    @JvmField
    var title: String
    var titleTextData: ZTextData? = null
    var imageData: ZImageData? = null

    var trackingErrorMessage: String

    var refreshButtonText: String

    /**
     * The primary constructor and init run first, so only the type differs from the defaults.
     */
    constructor(type: Int) : this() {
        this.type = type
    }

    init {
        drawableRes = -2147483647
        message = ""
        refreshButtonText = ""
        title = ""
        trackingErrorMessage = ""
        ResourceHelper.getDimensionOffset(R.dimen.no_content_top_padding)
    }

    /**
     * Any id other than the sentinel is resolved to its string at once. The sentinel gives an
     * empty message.
     */
    fun setMessageResource(messageResource: Int) {
        message = if (messageResource != -2147483647) {
            ResourceHelper.getString(messageResource)
        } else {
            ""
        }
    }
}
