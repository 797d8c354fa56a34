/*
 * Gathers display values for a retry row: the given title and subtitle, plus a chevron icon string
 * and two spacings resolved from resources at construction.
 */
package payments.zomato.paymentkit.retry.recyclerview

import android.app.Application
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper

class RetryItemStyle(
    application: Application,
    val title: String?,
    val subtitle: String?
) {
    val chevronIcon =
        application.resources.getString(R.string.icon_font_chevron_right_large)

    /**
     * Converted to Float, while smallSpacing stays an Int pixel offset.
     */
    val largeSpacing = ResourceHelper.getDimensionPixelOffset(
        R.dimen.sushi_spacing_macro
    ).toFloat()

    val smallSpacing = ResourceHelper.getDimensionPixelOffset(
        R.dimen.sushi_spacing_pico
    )

}
