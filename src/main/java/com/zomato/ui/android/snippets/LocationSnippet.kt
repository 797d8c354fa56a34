/*
 * A location header bar that shows a location title and subtitle over an underline, an optional
 * left icon or image, up to three icon-font action buttons, a profile image with a Lottie overlay
 * and highlight dots, and a GPS-off tag that can fade out. The init block inflates the layout,
 * looks up every child view once and styles the dots and the white, elevated button container;
 * after that, each public setter changes only its own part of the view. The flags passed to
 * setLocationSnippetFlags are kept in locationFlags, and mainHandler holds the delayed tag
 * fade-out, which onDetachedFromWindow cancels. Both setTitle overloads hide the subtitle, so
 * callers must call setSubtitle after setTitle. The title and subtitle setters all write the
 * location container's content description, so the last one called sets what TalkBack reads.
 */
package com.zomato.ui.android.snippets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.LocationFlagConfigHolder
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.measureViewHeight
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.zimageloader.ZImageLoader

/**
 * If tagListener is given, setGPSOffTag sends the first impression of each tag to it instead of to
 * the tracking provider.
 */
class LocationSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val tagListener: TagClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Created on first use and bound to the main looper, so the fade-out runnable runs on the UI
     * thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Bitmask stored by setLocationSnippetFlags and read only inside that method.
     */
    private var locationFlags = 0

    private var titleView: ZTextView
    var action1: ViewGroup
    var action2: View
    private var action3: View
    private var subtitleView: ZTextView
    private var headerImage: ZCircularImageView
    private var leftImage: ZImageView
    private var overlayAnimation: ZLottieAnimationView
    private var leftActionContainer: ViewGroup
    private var locationContainer: ViewGroup
    private var profileDot: View
    private var secondActionDot: View
    private val underline: ZImageView

    var leftActionIconFontView: ZIconFontTextView
    var action1IconFontView: ZIconFontTextView
    private var action2IconFontView: ZIconFontTextView
    /**
     * Gives read-only access to the icon view of the second action, whose field is private.
     */
    val secondActionIconFont: ZIconFontTextView get() = action2IconFontView
    private var action3IconFontView: ZIconFontTextView

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending fade-out of the GPS tag, so the fade does not run after the view has
        // left the window.
        mainHandler.removeCallbacksAndMessages(null)
    }

    private var rootLayout: ConstraintLayout
    private val bottomSpace: Space

    private var locationInnerContainer: LinearLayout
    private var headerContainer: FrameLayout
    private var buttonContainer: FrameLayout
    private var langNotificationDot: View
    /**
     * Nullable, and every use below goes through a safe call, so a layout without the tag view
     * simply skips the tag logic.
     */
    private var gpsOffTag: ZTextView?

    fun setRoundedBackground(view: View?, color: ColorData?, defaultColor: Int?) {
        if (view == null) return
        // Color fallback order: the ColorData resolved with its transparency, then defaultColor,
        // then the transparent color resource.
        val finalColor = getColorWithTransparency(context, color) ?: defaultColor ?: ContextCompat.getColor(context, R.color.color_transparent)
        // Using half the measured height as the radius rounds the short ends fully; for example, a
        // 40 px tall view gets a 20 px radius and a pill shape.
        setSolidBackgroundWithRadius(view.measureViewHeight(context) / 2f, finalColor, view)
    }

    init {
        // With attachToRoot true, inflate returns this snippet itself, so every lookup below
        // searches the whole inflated tree.
        val container: View = LayoutInflater.from(context).inflate(R.layout.location_snippet, this, true)
        titleView = container.findViewById(R.id.location_title)
        subtitleView = container.findViewById(R.id.location_subtitle)
        rootLayout = container.findViewById(R.id.location_container_root)
        leftActionContainer = container.findViewById(R.id.left_action)
        leftActionIconFontView = leftActionContainer.findViewById(R.id.icon_font)
        action1 = container.findViewById(R.id.action_1)
        action1IconFontView = action1.findViewById(R.id.icon_font)
        action2 = container.findViewById(R.id.action_2)
        action2IconFontView = action2.findViewById(R.id.icon_font)
        action3 = container.findViewById(R.id.action_3)
        action3IconFontView = action3.findViewById(R.id.icon_font)
        locationContainer = container.findViewById(R.id.location_container)
        subtitleView = locationContainer.findViewById(R.id.location_subtitle)
        locationInnerContainer = locationContainer.findViewById(R.id.location_inner_container)
        headerImage = container.findViewById(R.id.profile_image)
        overlayAnimation = container.findViewById(R.id.profile_animation)
        profileDot = container.findViewById(R.id.highlight)
        secondActionDot = container.findViewById(R.id.chat_highlight)
        leftImage = container.findViewById(R.id.left_action_image_view)
        bottomSpace = container.findViewById(R.id.bottomSpace)
        val changeLanguageBtn = container.findViewById<ZButton>(R.id.change_language_btn)
        buttonContainer = container.findViewById(R.id.button_container)
        langNotificationDot = container.findViewById(R.id.lang_notification_dot)
        headerContainer = container.findViewById(R.id.profile_container)
        gpsOffTag = container.findViewById(R.id.tv_location_tag)

        // The same radius fills all eight entries (an x and a y radius for each of the four
        // corners), so both dots get uniformly rounded corners.
        val cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()

        // The profile dot gets the theme color as fill and a white stroke sushi_spacing_nano wide;
        // the second-action dot below is styled the same way.
        profileDot.setStrokedRoundedBackground(
            ResourceHelper.getStyledColor(R.attr.themeColor500),
            floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
            ResourceHelper.getColor(R.color.sushi_white),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        )

        secondActionDot.setStrokedRoundedBackground(
            ResourceHelper.getStyledColor(R.attr.themeColor500),
            floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
            ResourceHelper.getColor(R.color.sushi_white),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        )

        // The title's own description is blanked; the spoken label is set on locationContainer
        // through setTitleTalkbackText.
        titleView.contentDescription = ""

        // Do not show the action container by default
        setLeftActionVisibility(false)

        // Looked up from rootLayout, and it must be assigned before any setter that touches the
        // underline can run.
        underline = rootLayout.findViewById(R.id.location_dashed_underline)
        buttonContainer.elevation = resources.getDimensionPixelOffset(R.dimen.size_3).toFloat()
        // Giving the dot the same elevation as the button container keeps the dot level with the
        // container instead of below it when their shadows are drawn.
        langNotificationDot.elevation = buttonContainer.elevation
        setShadowColors(
            buttonContainer,
            ContextCompat.getColor(context, R.color.sushi_grey_600),
            ContextCompat.getColor(context, R.color.sushi_grey_600),
        )
        // The button container gets a white background with all four corners rounded by dimen_10.
        val dimension = resources.getDimension(R.dimen.dimen_10)
        ViewUtils.setBackgroundWithCornerRadii(
            ResourceHelper.getColor(R.color.sushi_white),
            buttonContainer,
            floatArrayOf(dimension, dimension, dimension, dimension, dimension, dimension, dimension, dimension)
        )
    }


    /**
     * Each flag is tested as (flags and value) == value, so every bit of the config value must be
     * set; with a value of 4, flags 6 pass (6 and 4 = 4) and flags 2 fail (2 and 4 = 0).
     */
    fun setLocationSnippetFlags(flags: Int, icon: ImageData?) {
        locationFlags = flags

        // Hidden first, so a later call without the image flag hides an image shown earlier; with
        // the flag set and a null icon, the view is shown but nothing is loaded.
        leftImage.visibility = GONE

        if ((locationFlags and LocationFlagConfigHolder.locationImageEnabled.value) == LocationFlagConfigHolder.locationImageEnabled.value) {
            leftImage.visibility = VISIBLE
            icon?.let { leftImage.loadImageWithDefaults(it) }
        }

        // Only the constraint change depends on locationContainer being a ConstraintLayout; the
        // three margin changes below run either way. None of these changes is undone by a later
        // call without the flag.
        if ((locationFlags and LocationFlagConfigHolder.locationUnderlineExtended.value) == LocationFlagConfigHolder.locationUnderlineExtended.value) {
            val constraintSet = ConstraintSet()
            locationContainer.apply {
                if (this is ConstraintLayout) {
                    // The current constraints are cloned before the underline's start is moved to
                    // the left image's start, so every other constraint stays as it is when the
                    // set is applied.
                    constraintSet.clone(this)
                    constraintSet.connect(
                        R.id.location_dashed_underline,
                        ConstraintSet.START,
                        R.id.left_action_image_view,
                        ConstraintSet.START
                    )
                    constraintSet.applyTo(this)
                }
            }
            leftActionIconFontView.setMarginsIfChangedWithDefaults(left = 0)
            locationInnerContainer.setMarginsFromDimensWithDefaults(left = R.dimen.sushi_spacing_nano)
            underline.setMarginsFromDimensWithDefaults(left = R.dimen.sushi_spacing_mini)
        }

        // Shows the left action with the location glyph, with the text size given in pixels from
        // the sushi_spacing_loose dimension.
        if ((locationFlags and LocationFlagConfigHolder.locationDefaultIcon.value) == LocationFlagConfigHolder.locationDefaultIcon.value) {
            leftActionIconFontView.text = ResourceHelper.getString(R.string.icon_font_location)
            setLeftActionVisibility(true)
            leftActionIconFontView.setTextSize(
                TypedValue
                    .COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.sushi_spacing_loose)
            )
        }
    }

    fun setBackGroundColor(color: Int) {
        rootLayout.setBackgroundColor(color)
    }

    fun setBottomSpaceHeight(height: Int) {
        // The argument is a dimension resource id, not pixels; it is turned into pixels here, and
        // assigning layoutParams again makes the new height take effect.
        bottomSpace.layoutParams = bottomSpace.layoutParams.apply {
            this.height = ResourceHelper.getDimensionPixelOffset(height)
        }
    }

    fun setFirstActionClickListener(clickListener: OnClickListener) {
        action1.setOnClickListener(clickListener)
    }

    fun setFirstActionColor(color: Int) {
        action1IconFontView.setTextColor(color)
    }

    fun setFirstActionVisibility(visibility: Boolean) {
        action1.visibility = if (visibility) VISIBLE else GONE
    }

    /**
     * Sets the visibility, bg, color, and the text for the gps off tag
     */

    fun setGPSOffTag(bubbleData: LocationSnippetData?) {
        // The tag is shown only when both the data and its locationTag are non-null; otherwise the
        // else branch clears and hides it.
        val tagData = bubbleData?.locationTag
        if (bubbleData != null && tagData != null) {
            // isTracked is stored on the data object, so binding the same tag object again does
            // not report a second impression.
            if (!tagData.isTracked) {
                if (tagListener != null) {
                    tagListener.onTagClick(tagData)
                } else {
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(tagData)
                }
                tagData.isTracked = true
            }
            gpsOffTag?.visibility = View.VISIBLE
            gpsOffTag?.bindTextDataWithDefaults(
                ZTextData.create(type = 11, textData = tagData.tagText, colorRes = R.color.sushi_white)
            )

            // Fill and stroke both come from tagColorData with the same red fallback, so they
            // always match.
            val bgColor = ViewUtils.getColorOrDefault(
                context,
                tagData.tagColorData,
                ResourceHelper.getColor(R.color.sushi_red_500)
            )
            val radius = ResourceHelper.getDimension(R.dimen.sushi_spacing_micro)

            val strokeColor = ViewUtils.getColorOrDefault(
                context,
                tagData.tagColorData,
                ResourceHelper.getColor(R.color.sushi_red_500)
            )

            gpsOffTag?.let {
                ViewUtils.setBubbleBackground(
                    radius,
                    bgColor,
                    strokeColor,
                    it
                )
            }
            // tagFadeOutTime counts whole seconds: a value of 3 posts the fade 3000 ms later, and
            // the fade then takes 700 ms.
            val time = bubbleData.tagFadeOutTime
            if (time != null) {
                val fadeOutTime = time.toInt()
                // Any earlier timer is cancelled first, so only the latest binding's fade runs.
                mainHandler.removeCallbacksAndMessages(null)
                mainHandler.postDelayed({
                    gpsOffTag?.let { ViewAnimations.fadeOut(it, 700L, true).start() }
                }, fadeOutTime * 1000L)
            } else {
                // Without a fade time, a timer left from an earlier binding is cancelled so that
                // it cannot hide a tag that should stay visible.
                mainHandler.removeCallbacksAndMessages(null)
                gpsOffTag?.visibility = VISIBLE
            }

        } else {
            // The bubble background is cleared as well as hidden, so stale styling is not shown if
            // the tag appears again.
            gpsOffTag?.background = null
            gpsOffTag?.visibility = GONE
        }
    }

    fun setHeaderClickListener(clickAction: () -> Unit) {
        headerImage.setOnClickListener { clickAction.invoke() }
    }

    fun setHeaderImage(image: String) {
        ZImageLoader.loadUrlInto(image, headerImage)
    }

    fun setHeaderImageAccessibilityText(text: String?) {
        headerImage.contentDescription = text
    }

    fun setHeaderVisibility(visibility: Boolean) {
        headerContainer.visibility = if (visibility) VISIBLE else GONE
    }

    /**
     * The Boolean that the listener returns is discarded by the click wrapper.
     */
    fun setLeftActionClickListener(listener: () -> Boolean) {
        leftActionContainer.setOnClickListener { listener.invoke() }
    }

    fun setLeftActionColor(color: Int) {
        leftActionIconFontView.setTextColor(color)
    }

    fun setLeftActionTalbackText(text: String) {
        leftActionContainer.contentDescription = text
    }

    fun setLeftActionVisibility(visible: Boolean) {
        leftActionContainer.visibility = if (visible) VISIBLE else GONE
    }

    fun setLeftImage(image: ImageData?) {
        leftImage.loadImageAndToggleVisibilityDefault(image, null)
    }

    fun setLocationClickListener(onClickListener: OnClickListener) {
        locationContainer.setOnClickListener(onClickListener)
    }

    fun setLocationUnderlineVisible(visible: Boolean) {
        underline.visibility = if (visible) VISIBLE else GONE
    }

    fun setOverlayAnimation(data: AnimationData?) {
        // The overlay is shown only for data with a non-empty url; null data or an empty url hides
        // it.
        data?.takeIf { !(it.url.isNullOrEmpty()) }?.let {
            overlayAnimation.visibility = View.VISIBLE
            overlayAnimation.setAnimationFromUrl(it.url)
            // A null animate counts as true. After one play, animate is set to false on the data,
            // so binding the same object again jumps to the last frame instead of replaying.
            if (it.animate != false) {
                overlayAnimation.apply {
                    // A null repeatCount becomes 0, which plays the animation once.
                    setRepeatCount(it.repeatCount ?: 0)
                    playAnimation()
                }
                it.animate = false
            } else {
                overlayAnimation.progress = 1f
            }
        } ?: run {
            overlayAnimation.visibility = View.GONE
        }
    }

    fun setProfileDotVisible(profileDotVisible: Boolean?) {
        // Both null and false leave the dot hidden.
        profileDot.visibility = GONE
        if (profileDotVisible == true) {
            profileDot.visibility = VISIBLE
        }
    }

    fun setSecondActionClickListener(clickListener: OnClickListener) {
        action2.setOnClickListener(clickListener)
    }

    fun setSecondActionColor(color: Int) {
        action2IconFontView.setTextColor(color)
    }

    fun setSecondActionDotVisibility(visibility: Boolean) {
        secondActionDot.visibility = if (visibility) VISIBLE else GONE
    }

    fun setSecondActionVisibility(visibility: Boolean) {
        action2.visibility = if (visibility) VISIBLE else GONE
    }

    /**
     * A non-null subtitle replaces the title's spoken text with the subtitle text; null hides the
     * view but leaves the current description unchanged.
     */
    fun setSubtitle(text: String?) {
        if (text != null) {
            subtitleView.text = text
            subtitleView.visibility = VISIBLE
            setTitleTalkbackText(getAccessibilityText(text))
        } else {
            subtitleView.visibility = GONE
        }
    }

    fun setSubtitleColor(color: Int?) {
        color?.let { subtitleView.setTextColor(color) }
    }

    fun setThirdActionColor(color: Int) {
        action3IconFontView.setTextColor(color)
    }

    fun setThirdActionIconFont(text: String) {
        action3IconFontView.text = text
    }

    fun setThirdActionIconFontClickAction(clickListener: OnClickListener) {
        action3.setOnClickListener(clickListener)
    }

    fun setThirdActionVisibility(visibility: Boolean) {
        action3.visibility = if (visibility) VISIBLE else GONE
    }

    /**
     * Hides the subtitle, so a subtitle set before this call disappears.
     */
    fun setTitle(text: String?) {
        titleView.text = text
        setTitleTalkbackText(getAccessibilityText(text))
        subtitleView.visibility = GONE
    }

    fun setTitleColor(color: Int?) {
        color?.let {
            titleView.setTextColor(color)
            // The same color is also applied through setCompoundDrawableColor.
            titleView.setCompoundDrawableColor(color)
        }
    }

    fun setTitleTalkbackText(text: String) {
        locationContainer.contentDescription = text
    }

    fun setTitleVisibility(visibility: Boolean) {
        titleView.visibility = if (visibility) VISIBLE else GONE
    }

    /**
     * Only an explicit true hides the line; null and false both show it.
     */
    fun setUnderLineVisibility(hideLineForSpecialLocationSnippet: Boolean?) {
        if (hideLineForSpecialLocationSnippet == true) {
            underline.visibility = GONE
        } else {
            underline.visibility = VISIBLE
        }
    }

    fun setUnderlineColor(color: Int) {
        underline.setColorFilter(color)
    }

    fun setTitle(data: TextData?) {
        // Sets the suffix icon size on the caller's TextData object itself before binding, so the
        // caller sees the change.
        data?.suffixIcon?.size = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_textsize_200)
        titleView.bindTextDataWithDefaults(ZTextData.create(type = 45, textData = data, colorAttr = R.attr.themeColor500))
        titleView.compoundDrawablePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        // The description is built from the plain text of data; when data is null, null is passed
        // to the formatter.
        setTitleTalkbackText(getAccessibilityText(data?.text))
        subtitleView.visibility = GONE
    }

    /**
     * Works like the String overload, but binds the full TextData with a grey default color.
     */
    fun setSubtitle(data: TextData?) {
        if (data != null) {
            subtitleView.bindTextDataWithDefaults(
                ZTextData.create(type = 22, textData = data, colorRes = R.color.sushi_grey_900)
            )
            subtitleView.visibility = VISIBLE
            setTitleTalkbackText(getAccessibilityText(data.text))
        } else {
            subtitleView.visibility = GONE
        }
    }

    companion object {
        /**
         * Puts the location string into the accessibility_location_snippet format; every title and
         * subtitle setter above builds its TalkBack label this way.
         */
        fun getAccessibilityText(locString: String?): String {
            return ResourceHelper.getFormattedString(R.string.accessibility_location_snippet, locString)
        }
    }

}
