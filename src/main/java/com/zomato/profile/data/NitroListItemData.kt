/*
 * Describes one settings row as plain values and maps it to ZCListItemData during composition,
 * where colour, dimension and string resources are resolved. A null title or description becomes
 * an empty string. The colour fields hold resource ids, not colours. The click listener and id
 * stay on this class and are not copied into the view data.
 */
package com.zomato.profile.data

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import com.application.zomato.R
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zomato.ui.common.views.data.ZCListItemData

data class NitroListItemData(
    val title: String? = null,
    val description: String? = null,
    val isEnabled: Boolean = false,
    val showBottomSeparator: Boolean = true,
    val showTopSeparator: Boolean = false,
    val showRightIconFont: Boolean = false,
    @ColorRes val titleColor: Int = R.color.color_absolute_black,
    @ColorRes val descriptionColor: Int = R.color.color_text_grey,
    val clickListener: ((Context) -> Unit)? = null,
    val id: Int = 0
) {
    /**
     * This must run inside a composable, because colorResource, dimensionResource and
     * stringResource read the current composition. Both top and bottom padding use the same base
     * spacing dimension.
     */
    @Composable
    fun toViewData(): ZCListItemData {
        return ZCListItemData(
            titleText = title ?: "",
            descriptionText = description ?: "",
            titleColor = colorResource(titleColor),
            descriptionColor = colorResource(descriptionColor),
            showTopSeparator = showTopSeparator,
            showBottomSeparator = showBottomSeparator,
            topPadding = dimensionResource(R.dimen.sushi_spacing_base),
            bottomPadding = dimensionResource(R.dimen.sushi_spacing_base),
            // The chevron is always resolved, but only shown when enabled
            icon = stringResource(R.string.icon_font_chevron_right_large).takeIf { showRightIconFont }
        )
    }
}
