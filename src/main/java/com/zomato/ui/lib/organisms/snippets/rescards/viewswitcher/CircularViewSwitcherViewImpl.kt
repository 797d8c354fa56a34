/*
 * Binds a ResBottomContainer into a child view and appends it to a view switcher, and hands
 * animation work to one lazily built ViewBinder. bind fills the title in one of two styles, sets
 * click handlers, the icon and the image size and visibility, then adds the view to the switcher;
 * if the data or the view is null, both are hidden instead. animateContainer, viewRenderer and
 * animationController all reach the same handler instance. setAnimationProgress only stores
 * textScale, so a progress value affects the next bind that takes the suffix-button path.
 * setCurrentPosition forwards to the listener that setPositionListener stored.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ViewSwitcher
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.DurationData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.ActionFireListener
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.molecules.AnimHandler
import com.zomato.ui.lib.molecules.AnimationEventListener
import com.zomato.ui.lib.molecules.ViewBinder
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer

class CircularViewSwitcherViewImpl(
    private val switcherLayout: LinearLayout?,
    private val switcherView: View?,
    private val animDuration: DurationData,
    val actionListener: ActionFireListener?,
) : ViewSwitcherAnimator<ResBottomContainer> {

    /**
     * Stays null until setPositionListener is called, so setCurrentPosition does nothing before
     * then.
     */
    private var listener: PositionListener? = null

    /**
     * Last value from setAnimationProgress; bind passes it to setExpandableText.
     */
    var textScale = 0f

    /**
     * Built on first access and then reused, so every delegate below shares one ViewBinder that
     * was given this instance.
     */
    private val switchAnimHandler: AnimHandler<ResBottomContainer> by lazy {
        ViewBinder(
            animDuration,
            switcherLayout,
            switcherView,
            this
        )
    }

    fun getAnimHandler(): AnimHandler<ResBottomContainer> = switchAnimHandler

    override fun bind(view: View?, data: ResBottomContainer?, viewSwitcher: View) {

        // Continues only when both data and view are non-null; otherwise the run block at the end
        // hides the view and the switcher. The inner return only narrows view to non-null.
        data?.takeIf { view != null }?.let { container ->
            if (view == null) return
            val textView = view.findViewById<ZTruncatedTextView>(R.id.bottom_container_title)
            val imageView = view.findViewById<ZRoundedImageView>(R.id.bottom_container_image)
            val iconView = view.findViewById<ZIconFontTextView>(R.id.bottom_container_icon)
            // A missing suffix button selects the dashed-underline markdown title; otherwise the
            // title becomes expandable text with a tail button.
            if(container.titleData?.suffixButton == null) {
                // Without a suffix button the title is drawn as markdown text with a dashed underline
                val resources = viewSwitcher.resources
                val paint = Paint()
                // get theme color from context
                val themeColor = switcherLayout?.context?.let {
                        // Falls back to the sushi red resource color when switcherLayout or its
                        // context is null.
                        context -> ThemeUtils.resolveThemeColor(R.attr.themeColor500, context)
                } ?: resources.getColor(R.color.sushi_red_500)

                // Get dimensions from resources
                val defaultFontSize = container.titleData?.font?.buildTextStyle() ?: 21
                // The font size 21 is used when the title has no font; the dimension resource it
                // maps to is turned into pixels for the paint's textSize.
                val fontSize = ZTextView.getTextSizeDimen(defaultFontSize)
                val spaceBetweenLines = resources.getDimension(R.dimen.sushi_spacing_micro)
                val startDashPadding = resources.getDimension(R.dimen.video_play_button_start_padding)
                val spaceBetweenDashes = resources.getDimension(R.dimen.sushi_spacing_pico)
                val spaceBetweenDashesAndText = resources.getDimension(R.dimen.sushi_spacing_nano)

                // Set up Paint properties
                paint.apply {
                    color = themeColor
                    textSize = resources.getDimension(fontSize)
                    isAntiAlias = true
                    typeface = ResourcesCompat.getFont(textView.context, R.font.okra_medium)
                }

                // Create a DashedUnderlineConfig object with desired properties
                val config = DashedUnderlineConfig(
                    color = themeColor,
                    dashLength = spaceBetweenLines,
                    mOffsetY = startDashPadding,
                    strokeWidth = spaceBetweenDashes,
                    dashGap = spaceBetweenDashesAndText,
                    textPaint = paint
                )

                // The title color defaults to grey 600 when the data sets none.
                textView.setMarkdownTextDataWithDefaults(
                    data = ZTextData.create(
                        21,
                        container.titleData,
                        defaultColor = R.color.sushi_grey_600
                    ),
                    isMarkdown = true,
                    dashedUnderlineConfig = config
                )
            }
            else {
                // We are getting text & button data from the server with description as text
                // along with the suffix data as button's data
                textView?.delimiter = textView?.context?.getString(R.string.expandable_text_delimiter)
                    ?.let {
                        "$it "
                    } ?: textView.delimiter

                textView?.includeFontPadding = false
                // apply changes container.titleData in place: color and font are always
                // overwritten, while the suffix button's text, font and color are filled only
                // where null, so the data keeps these values on later binds. Taps on the suffix
                // fire its data through actionListener.
                textView?.setExpandableText(container.titleData?.apply {
                    color = ColorData("grey", "600")
                    font = TextSizeData("medium", "100")
                    suffixButton = (suffixButton ?: ButtonData()).apply {
                        text = text ?: textView.context.getString(R.string.expandable_tail_text)
                        font = font ?: TextSizeData("medium", "100")
                        color = color ?: ColorData("black", "100")
                    }
                }, true, { data ->
                    actionListener?.fireAction(data, null)
                }, textScale)
            }

            // click listeners
            if(container.clickAction != null) {
                textView.setOnClickListener {
                    actionListener?.fireAction(container.clickAction, null)
                }
                view.setOnClickListener {
                    actionListener?.fireAction(container.clickAction, null)
                }
            } else {
                textView.isClickable = false
                view.isClickable = false
            }
            // icon data set
            iconView.setIconDataWithFallback(container.iconData)

            imageView?.let { imageView ->

                if (container.imageData?.width != null && container.imageData?.height != null) {
                    val layoutParams =
                        LinearLayout.LayoutParams(
                            container.imageData?.width?.toPixels() ?: 0,
                            container.imageData?.height?.toPixels() ?: 0
                        )
                    imageView.layoutParams = layoutParams
                } else {
                    val aspectRatio = container.imageData?.aspectRatio ?: 1f
                    val imageViewWidth = (imageView.context.resources.getDimensionPixelOffset(R.dimen.v2_res_card3_left_image_height).toFloat() * aspectRatio).toInt()
                    val imageViewHeight = imageView.context.resources.getDimensionPixelOffset(R.dimen.v2_res_card3_left_image_height)
                    val  layoutParams =
                        LinearLayout.LayoutParams(
                            imageViewWidth,
                            imageViewHeight
                        )
                    // Only the aspect-ratio branch centers the image vertically.
                    layoutParams.gravity = Gravity.CENTER_VERTICAL
                    imageView.layoutParams = layoutParams
                }
                // if url is empty then dont make imageview visible, else keep an end margin after the image
                if (container.imageData?.url.isNullOrEmpty().not()){
                    imageView.visibility = View.VISIBLE
                    imageView.loadImageWithDefaults(container.imageData)
                    imageView.setMarginsFromData(LayoutConfigData(marginEnd = R.dimen.sushi_spacing_mini))
                } else {
                    imageView.setMarginsFromData(LayoutConfigData())
                    imageView.visibility = View.GONE
                }
                // Applies the layout params and margins set above.
                imageView.requestLayout()
            }

            // set visibility of textview
            (viewSwitcher as? ViewGroup)?.let { group ->
                if (group.childCount == 0) {
                    if (!container.titleData?.text.isNullOrEmpty()) {
                        textView.visibility = View.VISIBLE
                    } else {
                        textView.visibility = View.GONE
                    }
                } else {
                    textView.visibility = View.GONE
                }

                group.addView(view)
            }
        } ?: run {
            view?.visibility = View.GONE
            viewSwitcher.visibility = View.GONE
        }
    }

    override fun setPositionListener(positionListener: PositionListenerImpl?) {
        this.listener = positionListener
    }

    /**
     * Only stores the value; nothing is redrawn until the next bind.
     */
    override fun setAnimationProgress(progress: Float) {
        this.textScale = progress
    }

    override fun animateContainer(container: ViewSwitcherAnimContainer<ResBottomContainer>) {
        getAnimHandler().bindContainer(container)
    }

    override val viewRenderer: ActionListener
        get() = getAnimHandler()

    override fun setCurrentPosition(position: Int) {
        listener?.onPositionChanged(position)
    }

    override val animationController: AnimationEventListener
        get() = getAnimHandler()

    override fun trackImpression(atomicTrackingInteraction: AtomicTrackingInteraction?) {
        // isTracked is set before logging, so repeated calls with the same interaction log at most
        // once. A null logger or tracking provider skips the log but still marks it tracked.
        if (atomicTrackingInteraction != null && !atomicTrackingInteraction.isTracked) {
            atomicTrackingInteraction.isTracked = true
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(atomicTrackingInteraction)
        }
    }

    /**
     * Intentionally empty; this switcher needs no setup.
     */
    override fun onSwitcherReady(viewSwitcher: ViewSwitcher, data: ResBottomContainer?) {
        // Nothing to prepare for this switcher
    }
}
