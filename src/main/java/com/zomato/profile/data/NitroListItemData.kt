package com.zomato.profile.data

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import com.application.zomato.R
import com.google.android.play.core.assetpacks.h1
import com.library.zomato.ordering.feed.model.action.ComposeResources
import com.library.zomato.ordering.utils.UiUtils
import com.zomato.ui.common.views.data.ZCListItemData

/**
 * The defaults give a row with only a bottom separator, a black title and a grey description.
 */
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
     * Must run inside composition, because colours and the icon string are looked up through
     * composable calls. A null title or description becomes an empty string, so the view data
     * never holds null text.
     */
    @Composable
    fun toViewData(): ZCListItemData {
        return ZCListItemData(
            title = title ?: "",
            description = description ?: "",
            titleColor = UiUtils.colorResource(titleColor),
            descriptionColor = UiUtils.colorResource(descriptionColor),
            showTopSeparator = showTopSeparator,
            showBottomSeparator = showBottomSeparator,
            topSpacing = h1.l(R.dimen.sushi_spacing_base),
            bottomSpacing = h1.l(R.dimen.sushi_spacing_base),
            // The chevron is always resolved, but only shown when enabled
            iconFont = ComposeResources.stringResource(R.string.icon_font_chevron_right_large).takeIf { showRightIconFont }
        )
    }
}
