/*
 * A horizontal row of image containers, each a FrameLayout that wraps a rounded image view and is
 * drawn above the ones after it. Construction reads sizes, spacing, count and stroke from styled
 * attributes, and the count builds a cache of container pairs. setData clears the row and walks
 * the image list, reusing a cached pair or creating one. Each container is sized from the image
 * width and aspect ratio, or else from the fallback size, before the image is loaded and a stroked
 * rounded background is drawn. Pairs created beyond the cache are not stored, so they are rebuilt
 * on every call.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.getWindowBackgroundColor
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getWindowBackgroundColor
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setMarginsWithDefaults
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.lib.data.interfaces.ImageListProvider
import unnamed.CartButtonStyleables

class ZMultipleStackedImageView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {

    /**
     * Applied as a start margin to every container after the first.
     */
    var imageBetweenSpacing: Int =
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    /**
     * Setting the count discards the cache and rebuilds it with stack numbers 1 to the new value,
     * using the width, height and spacing current at that moment; zero or less leaves it empty.
     */
    var maxImageCount: Int = 1
        set(value) {
            field = value
            this.stackedViews.clear()
            repeat(field) {
                val stackItem = createStackItem(it + 1)
                this.stackedViews.add(stackItem)
            }
        }
    private var itemWidth: Int =
        context.resources.getDimensionPixelOffset(R.dimen.size_52)
    private var itemHeight: Int =
        context.resources.getDimensionPixelOffset(R.dimen.size_52)
    var imageStrokeWidth: Int =
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    var imageStrokeColor: Int =
        androidx.core.content.ContextCompat.getColor(
            context,
            R.color.sushi_white
        )
    /**
     * Container width used when an image has no width of its own.
     */
    private var fallbackWidth =  ResourceHelper.getDimensionOffset(R.dimen.size_96)
    /**
     * Each read uses the current field as its default, so a missing attribute keeps the resource
     * value; the count defaults to 1.
     */
    private fun setupAttributes(typedArray: TypedArray) {
        itemWidth = typedArray.getDimensionPixelOffset(
            2,
            itemWidth
        )
        itemHeight = typedArray.getDimensionPixelOffset(
            0,
            itemHeight
        )
        imageBetweenSpacing = typedArray.getDimensionPixelOffset(
            3,
            imageBetweenSpacing
        )
        // Assigning here runs the count setter, which needs stackedViews to exist already.
        maxImageCount = typedArray.getInteger(5, 1)
        imageStrokeWidth =
            typedArray.getDimensionPixelOffset(
                4,
                imageStrokeWidth
            )
        imageStrokeColor =
            typedArray.getColor(6, imageStrokeColor)
        fallbackWidth = typedArray.getDimensionPixelOffset(1,fallbackWidth)
    }
    private lateinit var stackedViews: ArrayList<Pair<FrameLayout,ZRoundedImageView>>

    init {
        // Must run before setupAttributes, because the count setter it triggers reads this
        // lateinit list and would throw if it were unset.
        this.stackedViews = arrayListOf<Pair<FrameLayout,ZRoundedImageView>>()

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            CartButtonStyleables.MultipleStackedImageView,
            defStyleAttr,
            0
        )
        setupAttributes(typedArray)
        typedArray.recycle()
        // Drops the pairs the setter built and rebuilds the same count.
        stackedViews.clear()
        repeat(maxImageCount) {
            val item = createStackItem(it + 1)
            stackedViews.add(item)
        }

    }

    /**
     * stackNumber is 1-based. Only items after the first get the start spacing.
     */
    private fun createStackItem(stackNumber: Int) : Pair<FrameLayout, ZRoundedImageView> {

        val imageView = ZRoundedImageView(ctx)
        // Wrap the image view in a FrameLayout container.
        val imageContainer = FrameLayout(ctx)

        // These params are replaced in setData, so they matter only until data is bound.
        val frameLayoutParams =
            LinearLayout.LayoutParams(itemWidth, itemHeight).apply {
                gravity = Gravity.CENTER
            }
        imageContainer.layoutParams = frameLayoutParams

        val params = FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        imageView.layoutParams = params

        // Manage margins (for all items except the first one).
        if (stackNumber > 1) {
            imageContainer.setMarginsWithDefaults(start = imageBetweenSpacing)
        }

        // Add the ImageView inside the FrameLayout
        imageContainer.addView(imageView)

        // z is 1, 0.5, 0.33… for stackNumber = 1, 2, 3.
        imageContainer.z = 1f / stackNumber // Earlier items are drawn above later ones

        return imageContainer to imageView
    }

    fun setData(imageList: ImageListProvider?) {
        // Everything is removed first, so a null or empty list leaves the row empty.
        removeAllViews()
        if (imageList?.images.isNullOrEmpty()) return
        repeat(imageList?.images?.size!!) {
            // Falls back to a new pair when getItemAt gives nothing for this index.
            val stackData = getItemAt(it, stackedViews) ?: createStackItem(it + 1)
            addView(stackData.first)
            // Hidden until an image is bound; it stays GONE when this index has no image data.
            stackData.first.visibility = View.GONE
            val imageData = imageList.images?.let { images -> getItemAt(it, images) }

            // Size the container from the image width, or fall back to the default size
            var containerHeight = itemHeight
            val widthPx = imageData?.width?.toPixels()
            if (widthPx != null) {
                // Height is width divided by aspect ratio, e.g. 200 px at ratio 2 gives 100 px;
                // with no ratio it is square.
                containerHeight = (widthPx / (imageData?.aspectRatio ?: 1f)).toInt()
                // New params replace those from createStackItem and drop its margin, so the start
                // spacing is set again for index 1 and on.
                stackData.first.layoutParams = LinearLayout.LayoutParams(widthPx, containerHeight)
                if (it >= 1) {
                    stackData.first.setMarginsWithDefaults(start = imageBetweenSpacing)
                }
            } else {
                stackData.first.layoutParams = LinearLayout.LayoutParams(fallbackWidth, itemHeight)
                if (it >= 1) {
                    stackData.first.setMarginsWithDefaults(start = imageBetweenSpacing)
                }
            }

            imageData?.let { data ->
                val radius = when (data.type) {
                    ImageType.ROUNDED -> context.resources.getDimension(R.dimen.sushi_spacing_macro)
                    // Half the container height makes a circle, e.g. 100 px gives 50; on the
                    // fallback path this uses itemHeight.
                    ImageType.CIRCLE -> (containerHeight / 2f)
                    else -> context.resources.getDimension(R.dimen.sushi_spacing_femto)
                }
                // Falls back to the window background when the image's color does not resolve.
                val bgColor = context.resolveColorData(data.bgColor) ?: getWindowBackgroundColor(context)

                // Load the image and draw the stroked, rounded container around it
                stackData.second.adjustViewBounds = true
                stackData.second.loadZImage(
                    zImageData = ZImageData.create(
                        imageList.images?.let { images -> getItemAt(it, images) },
                        scaleType = ImageView.ScaleType.FIT_XY
                    ),
                )
                stackData.second.cornerRadius = radius
                // Insets the image by the stroke width so the container's stroke stays visible
                // around it.
                stackData.second.setMarginsIfChanged(
                    left = imageStrokeWidth,
                    top = imageStrokeWidth,
                    right = imageStrokeWidth,
                    bottom = imageStrokeWidth,
                )
                stackData.first.setStrokedRoundedBackground(
                    bgColor,
                    cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                    strokeColor = imageStrokeColor,
                    strokeWidth = imageStrokeWidth
                )
                stackData.first.visibility = View.VISIBLE
            }?:run{
                stackData.first.visibility = View.GONE
            }
        }


    }
}
