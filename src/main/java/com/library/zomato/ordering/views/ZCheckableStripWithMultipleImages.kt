/*
 * Builds a vertical layout with a checkable strip on top and, optionally, a horizontally scrolling
 * row of bordered, rounded images below it. Checked state, toggling and both listeners are passed
 * straight to the inner strip, so this view is checkable only through it. setupImages can be
 * called repeatedly: it drops any earlier image row before building a new one. Each image's size
 * comes from the screen width, the spacing, the visibility factor and the aspect ratio held in
 * CheckableImageConfig.
 */
package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.ClickRouter
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.sushilib.molecules.inputfields.SushiCheckable
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStrip
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import java.io.Serializable

class ZCheckableStripWithMultipleImages @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    stripType: Int = 0,
    private var itemCount: Int = DEFAULT_INDEX,
    enableDivider: Boolean = false,
    dividerStrokeType: Int = 0,
) : LinearLayout(ctx, attrs, defStyle, stripType), SushiCheckable {

    /**
     * Assigned once in init and not reassigned here, yet every use goes through a null-safe call.
     */
    var checkableStrip: CheckableStrip?
    private var imageScrollView: HorizontalScrollView? = null

    init {
        orientation = VERTICAL
        // Added before any image row, so the strip is always the first child and images appear
        // below it.
        checkableStrip = CheckableStrip(
            ctx,
            attrs,
            defStyle,
            stripType,
            itemCount,
            enableDivider,
            dividerStrokeType
        )
        addView(checkableStrip)
        // Clicks anywhere on this layout go to a ClickRouter bound to this view.
        setOnClickListener(ClickRouter(this, 15))
    }

    override fun isChecked(): Boolean {
        // Reports unchecked when there is no strip.
        return checkableStrip?.checked ?: false
    }

    override fun setCheckChangeAllowedListener(listener: SushiCheckBox.CheckChangeAllowedListener?) {
        checkableStrip?.setCheckChangeAllowedListener(listener)
    }

    override fun setChecked(checked: Boolean) {
        checkableStrip?.setChecked(checked)
    }

    override fun setOnCheckedChangeListener(listener: SushiCheckableStrip.OnCheckedChangeListener?) {
        checkableStrip?.setOnCheckedChangeListener(listener)
    }

    fun setupImages(data: CheckableImageConfig?) {
        // A null config or an empty list only removes any existing row, leaving just the strip.
        if (data == null || CommonExtensions.isNullOrEmpty(data.imageList)) {
            removeView(imageScrollView)
            return
        }
        // Removing the old row first keeps at most one image row after repeated calls.
        removeView(imageScrollView)
        imageScrollView = HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
        }
        var scrollViewContent = LinearLayout(context).apply {
            orientation = HORIZONTAL
        }
        // Screen width minus the spacing taken by the images that are fully in view
        val screenWidthWithoutVisibleImageOffset = ViewUtils.getScreenWidth() -
                ((data.visibilityFactor?.toInt() ?: 0) * data.betweenImageSpacing)
        // Start and end margins from the layout config are also taken off the width when that
        // config is present.
        val availableWidth = data.layoutConfigData?.let { config ->
            screenWidthWithoutVisibleImageOffset -
                    ResourceHelper.getDimensionPixelOffset(config.marginStart) -
                    ResourceHelper.getDimensionPixelOffset(config.marginEnd)
        }?.toFloat() ?: screenWidthWithoutVisibleImageOffset.toFloat()
        // Example: screen 1080, visibilityFactor 2.2 and spacing 24 give 1080 - 2*24 = 1032, then
        // 1032 / 2.2 = 469 px per image, so about 2.2 images show at once. A null factor counts as
        // 0 in the spacing step but divides by 2.0 here.
        val imageWidth = (availableWidth /
                (data.visibilityFactor ?: 2.0f)).toInt()
        // With aspectRatio 1.0 the height equals the width, for example 469 by 469.
        val imageHeight = (imageWidth / (data.aspectRatio ?: 1.0f)).toInt()
        data.imageList?.forEachIndexed { index, imageData ->
            ZRoundedImageView(context).apply imageView@{
                loadZImage(ZImageData.create(imageData))
                cornerRadius = data.imageRadius
                // Sets the size on the image itself; the wrapping FrameLayout only adds the
                // border.
                layoutParams = LinearLayout.LayoutParams(imageWidth, imageHeight)
                scrollViewContent.addView(
                    FrameLayout(context).apply {
                        // White fill with a thin grey stroke at the same corner radius draws a
                        // border around each image.
                        setRectBackgroundWithDefaults(
                            ResourceHelper.getColor(R.color.sushi_white),
                            data.imageRadius,
                            ResourceHelper.getColor(R.color.sushi_grey_400),
                            ResourceHelper.getDimensionPixelSize(R.dimen.dimen_point_five)
                        )
                        addView(this@imageView)
                    })
            }
            (scrollViewContent.getChildAt(index) as ViewGroup).setMarginsIfChangedWithDefaults(
                start = if (index == 0 && data.layoutConfigData != null)
                    ResourceHelper.getDimensionPixelOffset(data.layoutConfigData.marginStart)
                else
                    data.betweenImageSpacing,
                end = if (index == data.imageList.size - 1) {
                    // Only the last item gets an end margin: the layout's marginEnd when a config
                    // is present, otherwise the spacing.
                    if (data.layoutConfigData != null) {
                        ResourceHelper.getDimensionPixelOffset(data.layoutConfigData.marginEnd)
                    } else {
                        data.betweenImageSpacing
                    }
                } else {
                    // Other items need no end margin, since the next item's start margin makes the
                    // gap. The first item's start uses marginStart when a config is present,
                    // otherwise the spacing.
                    0
                },
            )
        }
        imageScrollView?.addView(scrollViewContent)
        addView(imageScrollView)
        // Adds a small top gap between the strip and the image row.
        imageScrollView.setMarginsIfChangedWithDefaults(
                top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
            )
    }

    override fun toggle() {
        // Flips the strip's current state; does nothing when there is no strip.
        checkableStrip?.let { it.setChecked(!it.checked) }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Serializable image settings; default spacing and radius are read through ResourceHelper each
     * time an instance is built.
     */
    data class CheckableImageConfig(
        val imageList: List<ImageData>? = null,
        val aspectRatio: Float? = 1.0f,
        val visibilityFactor: Float? = 2.2f,
        val betweenImageSpacing: Int =
            ResourceHelper.getDimensionPixelOffset(
                R.dimen.sushi_spacing_base
            ),
        val layoutConfigData: LayoutConfigData? = null,
        val imageRadius: Float = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
    ) : Serializable
}
