/*
 * Styles a MenuFab from MenuFabButtonData. It requests the expand, collapse and list-config images
 * from ZImageLoader at fixed sizes. It colors and labels the button text, falling back to white,
 * sushi_blue_500 and browse_order_menu. It gives the button container a ripple and a rounded solid
 * background. Finally it hands buttonData to the view holder to refresh the icon. With null
 * buttonData the default colors and text are still applied, and then the fab is hidden.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import android.widget.ImageView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.fab.MenuFabButtonData
import com.zomato.ui.android.fab.MenuFabListConfigData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.lib.utils.setRippleBackground
import com.zomato.zimageloader.ZImageLoader

internal class FabStyleLambda(private val buttonData: MenuFabButtonData?) : (MenuFab?) -> Unit {
    override fun invoke(menuFab: MenuFab?) {
        menuFab?.let {
            // The height comes from size_32 and the width from size24; both the expand and
            // collapse images are requested at this width by height.
            val actualImageHeight = ResourceHelper.getDimensionPixelSize(R.dimen.size_32)
            val actualImageWidth = ResourceHelper.getDimensionPixelSize(R.dimen.size24)
            if (buttonData != null) {
//                fab list expand images
                buttonData.fabImageData?.run {
                    expandStateImage?.url?.let { url ->
                        ZImageLoader.loadWithScale(
                            url,
                            8,
                            ImageView.ScaleType.FIT_XY,
                            ZImageLoader.ImageSize(actualImageWidth, actualImageHeight)
                        )
                    }
                }
//                fab list collapse images
                buttonData.fabImageData?.run {
                    collapseStateImage?.url?.let { url ->
                        ZImageLoader.loadWithScale(
                            url,
                            8,
                            ImageView.ScaleType.FIT_XY,
                            ZImageLoader.ImageSize(actualImageWidth, actualImageHeight)
                        )
                    }
                }
            }

            val fabConfig: MenuFabListConfigData? = buttonData?.fabListConfigData

            val expandHeight = ResourceHelper.getDimensionPixelSize(R.dimen.size_7)
            // The width is derived from the height. If size_7 resolved to 20 px, the width would
            // be 446.0, and toInt below passes 446.
            val expandWidth = expandHeight * 22.3f
            if (fabConfig != null) {
                val imageUrl = fabConfig.image?.url
                if (imageUrl != null) {
                    ZImageLoader.loadWithScale(
                        imageUrl,
                        8,
                        ImageView.ScaleType.FIT_XY,
                        ZImageLoader.ImageSize(expandWidth.toInt(), expandHeight)
                    )
                }
            }

            val buttonText = it.viewHolder?.buttonText
            buttonText?.apply {
                // resolveColorData returning null, including when buttonData is null, falls back
                // to the white color resource.
                val bgColor =
                    resolveColorData(context, buttonData?.bgColor)
                        ?: ResourceHelper.getColor(R.color.sushi_color_white)
                val textColor =
                    resolveColorData(context, buttonData?.color)
                    ?: ResourceHelper.getColor(R.color.sushi_blue_500)
                setBackgroundColor(bgColor)
                setTextColor(textColor)
                val button_text = buttonData?.text
                // Both a null text and an empty text fall back to the browse_order_menu string.
                text = if (button_text.isNullOrEmpty()) {
                    ResourceHelper.getString(R.string.browse_order_menu)
                } else {
                    button_text
                }
                val size8 = ResourceHelper.getDimension(R.dimen.sushi_spacing_extra)
                // The ripple and the solid background both use the sushi_spacing_extra radius and
                // the resolved background color on the same container.
                it.viewHolder?.let { viewHolder ->
                    viewHolder.buttonContainer.setRippleBackground(
                        R.color.white_trans_twenty,
                        size8
                    )
                    setSolidBackgroundWithRadius(
                        size8,
                        bgColor,
                        viewHolder.buttonContainer
                    )
                }
            }
            it.viewHolder?.let { fabViewHolder ->
                fabViewHolder.buttonData = buttonData
                // buttonData is assigned first so updateFabIcon reads the new data rather than the
                // previous one.
                fabViewHolder.updateFabIcon(true)
            }
            // The fab is hidden when there is no buttonData, even though the text styling above
            // has already run.
            it.visibility = if (buttonData != null) View.VISIBLE else View.GONE
        }
    }
}
