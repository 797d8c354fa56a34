/*
 * Shows one centred, vertically stacked info item made of a markdown title, a square image and an
 * optional icon, all filled from a ZInfoItemData. The layout is inflated first, then the child
 * views are looked up, and setData pushes each part of the data into its view. The last data set
 * is kept in a field, and the icon block reads it back from there.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setLayoutSize
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.utils.resizeAppCompatImage

class ZV2ResCardType13Item @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(ctx, set, defStyle), DataSetter<ZInfoItemData> {

    /**
     * Kotlin runs init blocks and property initializers in the order they are written, so the
     * layout must be inflated here, before the findViewById lookups below, or those lookups find
     * no children.
     */
    init {
        inflate(ctx, R.layout.v2_res_card_type_13_info_item, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    private val titleView: ZTextView = findViewById(R.id.title)
    private val iconView: ZIconFontTextView = findViewById(R.id.icon)
    private val imageView: ZRoundedImageView = findViewById(R.id.image)
    private var data: ZInfoItemData? = null
    /**
     * Used as the icon's width and height when the icon data gives no size.
     */
    private val spacingBase = ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_base)

    override fun setData(d: ZInfoItemData?) {
        // A null item returns at once and leaves every view showing what it had before.
        d ?: return

        this.data = d
        titleView.setMarkdownTextDataWithDefaults(d.zTextData)

        // The image view is sized first, as a square because the aspect ratio is 1.0, and the
        // image is loaded into it afterwards; the dimen_20 value applies when the image data
        // carries no size of its own.
        imageView.resizeAppCompatImage(
            imageData = data?.imageData,
            aspectRatio = 1.0f,
            defaultDimenRes = R.dimen.dimen_20
        )
        imageView.loadImageAndToggleVisibilityDefault(d.imageData, null)

        // Without icon data the icon view is hidden
        data?.let { d ->
            d.iconData?.let { iconData ->
                iconView.setIconDataWithFallback(data?.iconData)
                // The icon is always square, for example a null size gives spacingBase by
                // spacingBase pixels.
                val size = (iconData.size?.toPixels() ?: spacingBase)
                iconView.setLayoutSize(size, size)
            }
        } ?: run {
            iconView.visibility = View.GONE
        }
    }
}
