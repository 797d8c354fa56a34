/*
 * Shows a snackbar-style row: the constructor inflates a fixed layout, caches its child views and
 * wires three click targets, and setData fills those views from a SnackbarSnippetDataType3. Every
 * click handler reads currentData when the click happens, so a click reports the data bound most
 * recently, not the data present at construction. setData chooses a gradient or a flat background,
 * shows or hides the image and Lottie views, styles the texts and the button, and can fix the
 * container height from the title's line count. The optional Interaction gets onRefresh on each
 * non-null bind and onActionClick for clicks.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.graphics.drawable.GradientDrawable
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.countLines
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.lib.utils.ViewStyleUtils

class SnackbarSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    val interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<SnackbarSnippetDataType3> {
    /**
     * Stays null until setData receives a non-null argument, so a click before then passes a null
     * action and null snippet data.
     */
    var currentData: SnackbarSnippetDataType3? = null
    /**
     * Only used to shrink the screen width when the title's line count is estimated.
     */
    private val baseSpacing = getDimenPixels(R.dimen.sushi_spacing_base, context)
    private val extraSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat()
    /**
     * Used as the radius of the bottom corners; the actual border width comes from data.border.
     */
    private val cornerStrokeWidth = resources.getDimensionPixelOffset(R.dimen.corner_stroke_one).toFloat()

    interface Interaction {
        fun onRefresh()
        fun onActionClick(actionItemData: ActionItemData?, snippetData: SnackbarSnippetDataType3?)
    }

    /**
     * Filled once in init; they are nullable, so every later use goes through ?. and a missing
     * view is skipped.
     */
    var itemContainer: LinearLayout? = null
    var title: ZTextView? = null
    var subtitle: ZTextView? = null
    var image: ZCircularImageView? = null
    var button: ZTextView? = null
    var rightIcon: ZIconFontTextView? = null
    var leftAnimationView: ZLottieAnimationView? = null
    var bottomSeparator: ZSeparator? = null
    var overlayImage: ZRoundedImageView? = null

    init {
        View.inflate(context, R.layout.layout_snackbar_snippet_type_3, this)

        itemContainer = findViewById(R.id.itemcontainer)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        image = findViewById(R.id.image)
        button = findViewById(R.id.right_button)
        rightIcon = findViewById(R.id.right_icon)
        leftAnimationView = findViewById(R.id.left_animation_view)
        bottomSeparator = findViewById(R.id.bottom_separator)
        overlayImage = findViewById(R.id.overlay_image)

        // The first lambda supplies the tracking data lazily, so it also reflects the latest bind;
        // the click forwards only the button's own clickAction.
        button?.setOnClickWithTracking({ currentData?.button }, View.OnClickListener {
            interaction?.onActionClick(currentData?.button?.clickAction, currentData)
        })
        button?.compoundDrawablePadding = getDimenPixels(R.dimen.dimen_2, context)

        rightIcon?.setOnClickWithTracking({ currentData?.iconData }, View.OnClickListener {
            interaction?.onActionClick(currentData?.iconData?.clickAction, currentData)
        })
        // Taps outside the button and the right icon fall through to this handler and report the
        // snippet-level clickAction.
        isClickable = true
        this.setOnClickWithTracking({ currentData }, View.OnClickListener {
            interaction?.onActionClick(currentData?.clickAction, currentData)
        })
        // Full width and content height. A parent that adds this view with its own params replaces
        // these.
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Turning off both kinds of clipping lets children draw outside this view's bounds and
        // padding.
        clipChildren = false
        clipToPadding = false
        // Only a placeholder; every setData call replaces it with a drawable.
        this.setBackgroundColor(resources.getColor(R.color.color_transparent))
    }

    /**
     * A null argument returns at once, so the view keeps whatever the previous bind showed.
     */
    override fun setData(data: SnackbarSnippetDataType3?) {
        if (data == null) {
            return
        }
        currentData = data
        // Called before any child view is updated.
        interaction?.onRefresh()

        // Changes the data's gradient object in place. Eight radii give x and y pairs for
        // top-left, top-right, bottom-right and bottom-left. The stroke color is the first border
        // color, and the stroke width is the border width in density pixels. Both become null when
        // border is absent.
        data.gradientColorData?.let {
            it.cornerRadiusArray = arrayListOf(
                extraSpacing,
                extraSpacing,
                extraSpacing,
                extraSpacing,
                cornerStrokeWidth,
                cornerStrokeWidth,
                cornerStrokeWidth,
                cornerStrokeWidth
            )
            it.strokeColor = getItemAt(0, data.border?.colors)
            it.strokeWidth = data.border?.width?.getDensityPixels()
            this.setGradientBackground(it)
        } ?: run {
            val color = context.resolveColorData(currentData?.bgColor)
            // If bgColor does not resolve, the color resource used elsewhere as the default
            // applies. When cornerStrokeWidth is 0, no radii are set and the corners stay square.
            val drawable = GradientDrawable().apply { shape = 0; setColor(color ?: resources.getColor(R.color.sushi_blue_500)) }
            // Top corners use the extra spacing radius, bottom corners the stroke radius
            if (cornerStrokeWidth > 0f) {
                drawable.cornerRadii = floatArrayOf(
                    extraSpacing,
                    extraSpacing,
                    extraSpacing,
                    extraSpacing,
                    cornerStrokeWidth,
                    cornerStrokeWidth,
                    cornerStrokeWidth,
                    cornerStrokeWidth
                )
            }
            background = drawable
        }

        var isImageVisible = false
        val imageData = currentData?.image
        if (imageData != null) {
            image?.loadImageAndToggleVisibilityDefault(imageData, null)
            image?.let {
                // The resolved bgColor is used for both color arguments, with a dimen_20 size.
                setCircleStrokeBackground(
                    it,
                    context.resolveColorData(
                        currentData?.bgColor
                    ) ?: ContextCompat.getColor(context, R.color.sushi_blue_500),
                    context.resolveColorData(
                        currentData?.bgColor
                    ) ?: ContextCompat.getColor(context, R.color.sushi_blue_500),
                    getDimenPixels(R.dimen.dimen_20, context)
                )
                isImageVisible = true
            }
        }

        // Hides the image whenever no image data exists, so a reused view doesn't keep an earlier
        // image.
        if(!isImageVisible) {
            image?.visibility = View.GONE
        }

        overlayImage?.loadImageAndToggleVisibilityDefault(data.overlayImage, null)

        title?.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                22,
                data = currentData?.titleData,
                colorId = R.color.sushi_blue_500,
            )
        )
        // The alignment string is turned into a Gravity value; each text view has its own
        // alignment.
        title?.gravity = getGravityFromString(currentData?.titleData?.alignment)

        subtitle?.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    textType = 22,
                    colorId = R.color.sushi_blue_500,
                    data = currentData?.subtitleData
                )
            )
        subtitle?.gravity = getGravityFromString(currentData?.subtitleData?.alignment)

        // A fresh TextData is built from only the button's text and suffix icon. The suffix icon's
        // size is overwritten on the data object itself.
        button?.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    textType = 41,
                    colorId = R.color.sushi_white,
                    data = TextData(
                        currentData?.button?.text,
                        suffixIcon = currentData?.button?.suffixIcon?.apply {
                            size = resources.getDimensionPixelOffset(R.dimen.size_8)
                        }
                    )
                )
            )

        // Called without ?. on a nullable view, so this extension accepts a nullable receiver.
        rightIcon.setIconDataWithFallback(data.iconData)

        var isIconAnimationVisible = false
        // The animation runs only for a non-empty URL, and the view is resized to size_36 in both
        // dimensions.
        currentData?.image?.animationData?.takeIf { !it.url.isNullOrEmpty() }?.let {
            ViewStyleUtils.resizeLottieView(leftAnimationView, it, R.dimen.size_36, R.dimen.size_36)
            leftAnimationView?.visibility = View.VISIBLE
            // A missing repeatCount becomes 0, so the animation plays once.
            leftAnimationView?.repeatCount = it.repeatCount ?: 0
            leftAnimationView?.setAnimationFromUrl(it.url)
            // When shouldPlayLottie is false, the view jumps to the last frame and shows the end
            // state without playing. A null or true value plays the animation.
            if (currentData?.shouldPlayLottie == false) {
                leftAnimationView?.progress = 1f
                isIconAnimationVisible = true
            } else {
                leftAnimationView?.playAnimation()
                isIconAnimationVisible = true
            }
        }

        // Hides a view that a previous bind may have left visible.
        if(!isIconAnimationVisible) {
            leftAnimationView?.visibility = View.GONE
        }

        // Example: if the estimate gives 3 lines, the container first gets size_64. The posted
        // check then applies the real line count, for instance 2 lines and size_44.
        if(currentData?.shouldComputeTitleContainerHeight == true) {
            title?.let {
                val s = it.text.toString()
                // Available width is the screen width minus baseSpacing minus
                // stepper_textview_width.
                val totalWidth = getScreenWidthPx(context) - baseSpacing.toFloat()
                val elementsWidth =  totalWidth - getDimenPixels(R.dimen.stepper_textview_width, context)
                val lines = countLines(s, elementsWidth, it.paint)
                setHeightBasedOnLineCount(lines)
            }
            // Recompute once the title has been laid out and its real line count is known
            title?.post {
                // title?.lineCount is null only when title is null, which makes the !! below hold.
                if (title?.lineCount != null) {
                    setHeightBasedOnLineCount(title!!.lineCount)
                }
            }
        } else if (itemContainer?.layoutParams?.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            itemContainer?.let {
                it.layoutParams = it.layoutParams?.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    /**
     * Zero, one or two lines map to size_44, and three or more map to size_64.
     */
    private fun setHeightBasedOnLineCount(lineCount: Int) {
        val height = when {
            lineCount <= 2 -> resources.getDimensionPixelOffset(R.dimen.size_44)
            else -> resources.getDimensionPixelOffset(R.dimen.size_64)
        }

        // measuredHeight is 0 before the first measure, so the first call writes the params for
        // any positive target. Later calls skip writing when the height already matches.
        if(itemContainer?.measuredHeight != height) {
            itemContainer?.let {
                it.layoutParams = it.layoutParams?.apply {
                    this.height = height
                }
            }
        }
    }

    companion object {
        /**
         * Passed as defStyleAttr by default; 0 means no default style attribute is applied.
         */
        const val DEFAULT_VALUE = 0
    }

}
