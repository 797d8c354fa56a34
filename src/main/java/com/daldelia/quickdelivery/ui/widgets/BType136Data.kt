/*
 * Holds one non-null time string, with no Expose or SerializedName annotations.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

data class BType136Data(
        val time: String
) : BaseWidgetData()
