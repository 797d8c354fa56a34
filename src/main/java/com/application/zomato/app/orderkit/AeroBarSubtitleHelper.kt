/*
 * Builds the subtitle TextData for a saved cart's aerobar, but only when AeroBarManager reports
 * the type-2 layout; otherwise getSubtitleTextData returns null.
 */
package com.application.zomato.app.orderkit

import com.application.zomato.R
import com.library.zomato.ordering.db.SavedCart
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

class AeroBarSubtitleHelper {
    val aeroBarType2: Boolean = AeroBarManager.isAeroBarType2()

    fun getSubtitleTextData(savedCart: SavedCart): TextData? {
        return if (aeroBarType2) {

            // A null or blank cart subtitle falls back to the string resource, so the returned
            // TextData always has text, with the same red suffix icon in either case.
            val subtitle = savedCart.subtitle?.takeIf { it.isNotBlank() }
                ?: ResourceHelper.getString(R.string.aerobar_saved_cart_v2_subtitle2)
            TextData(
                text = subtitle,
                suffixIcon = IconData(
                    code = "e875",
                    size = 30,
                    color = ColorData(type = "red")
                )
            )
        } else {
            null
        }
    }


}
