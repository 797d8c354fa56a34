/*
 * The content view of the floating bar is a FrameLayout that inflates its own frame, including a
 * blur view. It acts as the single click listener for every action item. ZFloatingBar creates
 * items through createItemView, stores them in the public item fields and adds them to
 * itemContainer. onClick then compares the clicked view with those fields and calls the matching
 * FloatingUIListener method. One lazily created Handler carries both the posted layout request and
 * each item's click cooldown, and its queue is cleared on detach.
 */
package com.application.zomato.newRestaurant.widgets.floating

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setupBlurWithRootView
import eightbitlab.com.blurview.BlurView
import kotlin.math.min

class ZFloatingBarContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun getIconView(layout: View): ZIconFontTextView {
            // Besides returning the icon, each call reapplies a sushi_grey_100 rounded background
            // whose radius is half the view's smaller side; a 48x40 px icon gives radius 20, while
            // before the first layout both sizes are 0, so the radius is 0.
            return layout.findViewById<ZIconFontTextView>(R.id.icon).apply {
                ViewUtils.setRoundedBackground(
                    this,
                    ResourceHelper.getColor(R.color.sushi_grey_100),
                    (min(height, width) / 2).toFloat(),
                    0,
                    ResourceHelper.getColor(R.color.sushi_white)
                )
            }
        }

        @JvmStatic
        fun getTipView(layout: View): ZTextView {
            return layout.findViewById(R.id.tip)
        }

        @JvmStatic
        fun getTitleView(layout: View): ZTextView {
            return layout.findViewById(R.id.title)
        }

        @JvmStatic
        fun applyRoundedBackground(color: Int, view: ZTextView) {
            // The same radius fills all eight values, the x and y radius of each of the four
            // corners, so every corner is evenly rounded; null inset and inner radii make a filled
            // shape.
            val radius = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2).toFloat()
            ShapeDrawable(
                RoundRectShape(
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                    null,
                    null
                )
            ).apply {
                paint.color = color
            }.let {
                view.background = it
            }
        }
    }

    /**
     * Milliseconds a tapped view stays non-clickable after a click, so a quick double tap reaches
     * its callback once.
     */
    private val clickDelay = 400L
    private val inflater = LayoutInflater.from(context)
    /**
     * Text colours used by setItemDisabled, resolved on first use.
     */
    private val DISABLED_STATE_COLOR by lazy { ResourceHelper.getColor(R.color.sushi_grey_300) }
    private val ENABLED_STATE_COLOR by lazy { ResourceHelper.getColor(R.color.sushi_grey_700) }

    fun setZFloatingListener(floatingListener: FloatingListener) {
        this.floatingListener = floatingListener
        // Posting defers requestLayout until the current message finishes, so in ZFloatingBar's
        // init it runs after the items have been added.
        scheduleLayoutUpdate()
    }

    fun setZFloatingUIListener(uiListener: FloatingUIListener?) {
        this.uiListener = uiListener
    }

    private val mainHandler by lazy { Handler() }

    private val separatorLayoutParams by lazy {
        LinearLayout.LayoutParams(
            ResourceHelper.getDimensionPixelSize(R.dimen.dpi_1),
            LinearLayout.LayoutParams.MATCH_PARENT
        ).apply {
            val padding = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_12)
            bottomMargin = padding
            topMargin = padding
        }
    }

    /**
     * createItemView hands this same instance to every item. Zero width with weight 1 splits a
     * horizontal LinearLayout's width equally; four items each get a quarter.
     */
    private val weightedLayoutParams by lazy {
        LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { weight = 1f }
    }

    lateinit var floatingListener: FloatingListener

    var uiListener: FloatingUIListener? = null

    private val blurView: BlurView

    var itemContainer: ViewGroup? = null
    var bookmarkItem: View? = null
    var addPhotoItem: View? = null
    var directionsItem: View? = null
    var callItem: View? = null
    var reviewItem: View? = null
    var shareItem: View? = null

    init {
        // Inflating with this view as the attached root makes the frame's children, the blur view
        // among them, direct children of this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_zfloating_content, this)
        // A polite live region lets accessibility services announce content changes without
        // interrupting current speech.
        ViewCompat.setAccessibilityLiveRegion(this, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE)
        blurView = findViewById(R.id.floatingBarBlurView)
    }

    fun createItemView(): View {
        // With no parent, the XML root's layout params are dropped, so weightedLayoutParams is set
        // here; the caller adds the view to a container.
        return inflater.inflate(R.layout.layout_zfloating_content_item, null)
            .apply { layoutParams = weightedLayoutParams }
    }

    fun scheduleLayoutUpdate() {
        mainHandler.post {
            requestLayout()
        }
    }

    /**
     * Disabling turns off clickability and greys the icon and title with the lighter grey, and
     * enabling restores both with the darker grey. getIconView also reapplies the icon background
     * each time.
     */
    fun setItemDisabled(item: View, disable: Boolean) {
        return if (disable) {
            item.isClickable = false
            getIconView(item).setTextColor(DISABLED_STATE_COLOR)
            getTitleView(item).setTextColor(DISABLED_STATE_COLOR)
        } else {
            item.isClickable = true
            getIconView(item).setTextColor(ENABLED_STATE_COLOR)
            getTitleView(item).setTextColor(ENABLED_STATE_COLOR)
        }
    }

    /**
     * The tapped view is made non-clickable at once, and a posted callback makes it clickable
     * again clickDelay ms later.
     */
    override fun onClick(v: View?) {
        v?.apply {
            isClickable = false
            mainHandler.postDelayed({ isClickable = true }, clickDelay)
        }

        // Matching uses the stored item fields, and a null view maps to onOptionClicked. A view
        // that matches no field, such as itemContainer, which ZFloatingBar also points here,
        // triggers no callback.
        when (v) {
            null -> {
                uiListener?.apply {
                    // the floating listener has to be set before the click is forwarded
                    floatingListener
                    onOptionClicked()
                }
            }
            bookmarkItem -> {
                uiListener?.apply {
                    // the floating listener has to be set before the click is forwarded
                    floatingListener
                    onBookmarkClicked()
                }
            }
            reviewItem -> {
                uiListener?.onAddReviewClicked()
            }
            addPhotoItem -> {
                uiListener?.onAddPhotoClicked()
            }
            directionsItem -> {
                uiListener?.onDirectionsClicked()
            }
            shareItem -> {
                uiListener?.onShareClicked()
            }
            callItem -> {
                uiListener?.apply {
                    // the floating listener has to be set before the click is forwarded
                    floatingListener
                    onCallClicked()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Clears the pending layout request and any queued click re-enables, so none of them run
        // after the view is detached.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Nothing happens until this view has a ViewGroup parent, so call this after the bar is
     * attached; windowBackground fills the frame behind the blur, whose radius is 15.
     */
    fun setupBlur(windowBackground: Drawable) {
        (parent as? ViewGroup)?.let { root ->
            blurView.setupBlurWithRootView(root).apply {
                setFrameClearDrawable(windowBackground)
                setBlurRadius(15f)
            }
        }
    }
}
