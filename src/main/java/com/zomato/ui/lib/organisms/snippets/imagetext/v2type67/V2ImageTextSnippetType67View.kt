/*
 * Renders a card cell built around a paging image carousel, with a title, subtitle, rating and
 * top-left image strip, plus a right-hand tag and container that follow the page being dragged to.
 * setData stores the bound data in currentData, configures the pager and dots, then binds the
 * static parts. After that, pageChangeCallback drives the right-hand overlays: it writes
 * pagerScrollState, currentPosition and nextPosition back into currentData and calls
 * updateTopTagContainer and setTopRightTag with the page the user is heading to. A touch
 * interceptor on the pager classifies each gesture by angle, decides whether the parent may take
 * it, turns short taps into click callbacks and stops auto-scroll on vertical drags or taps.
 * onViewInflated must run before setData, because setData reaches lateinit views that only
 * onViewInflated assigns.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

import android.animation.AnimatorInflater
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat.getColor
import androidx.viewpager2.widget.ViewPager2
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.gamification.trivia.lobby.TriviaLobbyUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.ZStaticTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.atomiclib.utils.recyclerview.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.createSolidDrawable
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.organisms.snippets.helper.RightToggleClickListener
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2

/**
 * Constructor arguments go straight to AsyncCell; listener is optional, and when it is null, page
 * selections and taps are not reported anywhere.
 */
class V2ImageTextSnippetType67View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: V2ImageTextSnippetType67Interaction? = null,
) : AsyncCell(ctx, set, defStyleAttr), DataSetter<V2ImageTextSnippetType67Data> {

    /**
     * Doubled platform slop, so a tap may wander up to twice the scaled touch slop and still count
     * as a click; for example, a scaled slop of 8 px gives 16 px.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop * 2

    /**
     * Bound data, and also the shared store for pagerScrollState, currentPosition and
     * nextPosition, which the page callback and both overlay updaters read and write.
     */
    var currentData: V2ImageTextSnippetType67Data? = null
    private var items: List<*>? = null
    /**
     * Pager configuration from the bound data; its enableAutoScroll flag is cleared in place when
     * the interceptor stops auto-scroll, so a later bind of the same object keeps it off.
     */
    var viewPagerData: ZViewPagerV2Data? = null
    /**
     * Last MotionEvent action seen by setCoordinates; the interceptor counts a click only when
     * this is ACTION_UP.
     */
    private var lastAction = 0
    /**
     * Point of the most recent ACTION_DOWN, the start of the gesture being classified.
     */
    private var downCoordinates: Pair<Float, Float> = Pair(0f, 0f)
    /**
     * Point of the latest UP, MOVE or CANCEL event, so during a drag it tracks the finger rather
     * than only the lift.
     */
    private var upCoordinates: Pair<Float, Float> = Pair(0f, 0f)
    /**
     * Computed once in init from the screen width and handed to the pager in onViewInflated.
     */
    private val pagerHeight: Int

    /**
     * Held here as well as through pageChangeListener, so that weak reference is never cleared.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // Stored so onPageScrolled can tell a drag apart from settling and idle frames.
            override fun onPageScrollStateChanged(state: Int) {
                currentData?.pagerScrollState = state
            }

            // Moves the right-hand overlays to whichever page is more than half in view during a
            // drag. ViewPager2 reports position as the lower-index page of the pair, so position
            // equal to currentPosition means the drag leads toward the next page. Example: with
            // currentPosition 3, position 3 and offset 0.6, nextPosition becomes 4 and page 4's
            // tag shows; at offset 0.4 it returns to 3. Views are rebound only when nextPosition
            // changes, not on every frame.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Settling frames skip the fade and position switching, so a fling's animation
                // does not flip the overlays back and forth.
                val isTransitionalState = currentData?.pagerScrollState == ViewPager2.SCROLL_STATE_SETTLING
                if (isTransitionalState.not()) {
                    applyFadeAlpha(positionOffset)
                    if (position == (currentData?.currentPosition ?: 0)) {
                        if (positionOffset > 0.5) {
                            if (currentData?.nextPosition != position + 1) {
                                currentData?.nextPosition = position + 1
                                updateTopTagContainer(currentPosition = currentData?.nextPosition)
                                setTopRightTag(currentData?.nextPosition)
                            }
                        } else if (currentData?.nextPosition != position) {
                            currentData?.nextPosition = position
                            updateTopTagContainer(currentPosition = currentData?.nextPosition)
                            setTopRightTag(currentData?.nextPosition)
                        }
                    } else {
                        // Here position is below currentPosition, meaning a drag back. Example:
                        // currentPosition 5, position 4 and offset 0.3 give base 5 and
                        // nextPosition 4; at offset 0.7 nextPosition returns to 5.
                        var currentNextPosition = position + 1
                        // Until the first rebind of this drag sets isUserScrolling, the stored
                        // nextPosition is used as the base instead of the page after the reported position.
                        if (!isUserScrolling) {
                            currentNextPosition = currentData?.nextPosition ?: 0
                        }
                        if (positionOffset < 0.5) {
                            if (currentData?.nextPosition != currentNextPosition - 1) {
                                currentData?.nextPosition = currentNextPosition - 1
                                updateTopTagContainer(currentPosition = currentData?.nextPosition)
                                setTopRightTag(currentData?.nextPosition)
                                // Set only on a change toward the lower page; onPageSelected and
                                // onViewInflated clear it.
                                isUserScrolling = true
                            }
                        } else if (currentData?.nextPosition != currentNextPosition) {
                            currentData?.nextPosition = currentNextPosition
                            updateTopTagContainer(currentPosition = currentData?.nextPosition)
                            setTopRightTag(currentData?.nextPosition)
                        } else {
                            // When the offset is at least 0.5 and nextPosition already equals the
                            // base, the overlays are drawn for currentPosition.
                            updateTopTagContainer(currentPosition = currentData?.currentPosition)
                            setTopRightTag(currentData?.currentPosition)
                        }
                    }
                }
                // reset alpha while the pager is settling or idle
                if (currentData?.pagerScrollState in listOf(ViewPager2.SCROLL_STATE_SETTLING, ViewPager2.SCROLL_STATE_IDLE)){
                    // Restores full opacity and redraws both overlays for currentPosition, undoing
                    // any fade left over from the drag.
                    outerRightActionContainer.alpha = 1f
                    topRightTag.alpha = 1f
                    updateTopTagContainer(currentPosition = currentData?.currentPosition)
                    setTopRightTag(currentData?.currentPosition)
                }
            }

            // Makes the selected page both current and next position and clears isUserScrolling,
            // so the drag logic starts fresh. It then prefetches the neighbours' images and resets
            // the overlays for the new page. currentPosition is written before the listener call,
            // so the listener already sees the new position in the data it receives.
            override fun onPageSelected(position: Int) {
                currentData?.currentPosition = position
                listener?.onV2ImageTextSnippetType67PageSelected(position, currentData)
                currentData?.currentPosition = position
                currentData?.nextPosition = position
                isUserScrolling = false
                listOf(position - 1, position + 1).forEach {
                    // prefetch next and previous item images
                    var pos: Int = it
                    // The raw neighbour positions pass through normalisePosition before they are
                    // used to index items.
                    this@V2ImageTextSnippetType67View.viewPager?.let { viewPager -> pos = viewPager.normalisePosition(position = pos) }
                    val item = currentData?.items?.getItemAt(pos) as? V2ImageTextSnippetType68Data
                    val imgData = item?.mediaContent?.mediaData as? ImageData
                    // Only image media is prefetched; items that are not
                    // V2ImageTextSnippetType68Data, or whose mediaData is not ImageData, drop out
                    // through the safe casts.
                    imgData?.let { data ->  ZImageLoader.loadWithScale(data.url, 7, ImageView.ScaleType.FIT_CENTER, null) }
                }
                // An offset of 0 falls in the 0 to 0.20 branch of applyFadeAlpha, setting both
                // overlays to alpha 1.
                applyFadeAlpha(0f)
                // pagerSet true makes updateTopTagContainer request a layout of the container
                // after rebinding it.
                updateTopTagContainer(pagerSet = true, currentPosition = position)
                setTopRightTag(currentPosition = position)
            }
        }

    private val pageChangeListener = WeakReference(pageChangeCallback)

    /**
     * Host callbacks: a tap sends the current item's clickAction, and each page selection sends
     * the position together with the bound data. The interface also extends ToggleInteraction and
     * is passed to RightToggleClickListener.
     */
    interface V2ImageTextSnippetType67Interaction: ToggleInteraction {
        fun onV2ImageTextSnippetType67Clicked(actionItemData: ActionItemData?)
        fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?)
    }

    /**
     * Stroke width of the top tag container's border.
     */
    private val borderWidth: Int
    /**
     * Corner radius passed to resizeAppCompatImage for every top-left image.
     */
    private val imageCornerRadius: Float
    private val miniSpacing: Int
    private val microSpacing: Int
    private val whiteColor: Int
    /**
     * Fallback tag background used when the tag's colour data resolves to null.
     */
    private val themeColor: Int
    private val transparentColor: Int
    /**
     * Fallback background of the top tag container when its bgColor resolves to null.
     */
    private val grey050Color: Int
    private val grey300Color: Int

    /**
     * Layout that AsyncCell inflates; onViewInflated looks up its child views.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_image_text_v2_type67
    }

    /**
     * Resolves dimensions and colours once per instance. The fields are vals, so a later theme or
     * screen-width change is not reflected in this instance.
     */
    init {
        imageCornerRadius = 2.5f
        microSpacing = getDimenPixels(R.dimen.sushi_spacing_micro, context)
        val pagerHeightDefault = getDimenPixels(R.dimen.size_28, context)
        miniSpacing = getDimenPixels(R.dimen.sushi_spacing_mini, context)
        borderWidth = getDimenPixels(R.dimen.dimen_point_five, context)
        whiteColor = getColor(context, R.color.sushi_white)
        themeColor = ThemeUtils.resolveThemeColor(R.attr.themeColor500, context)
        transparentColor = getColor(
            context,
            R.color.color_transparent
        )
        grey050Color = getColor(
            context,
            R.color.sushi_grey_050
        )
        grey300Color = getColor(
            context,
            R.color.sushi_grey_300
        )
        // Pager height follows a fixed width/height ratio of the width left after the horizontal spacings
        val maxCentreSnippetWidth: Int = (getScreenWidthPx(
            context
        )) - microSpacing*2 - miniSpacing*4 - pagerHeightDefault*2
        // Example: a 1080 px screen with spacings summing to 100 px leaves 980 px, and 980 / 1.671
        // truncates to 586 px.
        pagerHeight = (maxCentreSnippetWidth / 1.671f)
            .toInt()
    }

    /**
     * Placeholder view handed to AsyncCell: a full-width, size_100-tall grey block with rounded
     * corners and id ghost_view.
     */
    override fun getShimmerView(): View {
        val shimmerView = View(context)
        val height = getDimenPixels(R.dimen.size_100, shimmerView.context)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            height
        )
        shimmerView.layoutParams = layoutParams
        shimmerView.id = R.id.ghost_view
        val groupBackgroundColor = getColor(
            shimmerView.context,
            R.color.sushi_grey_100
        )
        shimmerView.background = createSolidDrawable(
            shimmerView.context.resources.getDimension(R.dimen.sushi_spacing_extra),
            groupBackgroundColor,
            shimmerView
        )
        return shimmerView
    }

    /**
     * Assigned in onViewInflated; any method that touches these views before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var outerRightActionContainer: View
    private lateinit var ratingSnippet: RatingSnippetItem
    private lateinit var topTagContainer: LinearLayout
    lateinit var topRightLottie: ZLottieAnimationView
    private lateinit var topRightContainerTitle: ZStaticTextView
    private lateinit var topRightContainerSubtitle: ZStaticTextView
    private lateinit var title: ZStaticTextView
    private lateinit var subtitle: ZStaticTextView
    private lateinit var topLeftImage: ZRoundedImageView
    private lateinit var topLeftImage1: ZRoundedImageView
    private lateinit var topLeftImage2: ZRoundedImageView
    private lateinit var topLeftImageContainer: LinearLayout
    private lateinit var topRightTag: ZTag
    /**
     * Nullable rather than lateinit, and each use in this class is null-safe.
     */
    @JvmField var viewPager: ZViewPagerV2? = null
    private lateinit var dotsIndicator: ViewPager2OverflowIndicator
    private lateinit var rightContainer: FrameLayout
    private lateinit var rightActionContainer: FrameLayout
    /**
     * Chooses the base that onPageScrolled uses for backward drags; it becomes true once a
     * backward drag moves nextPosition.
     */
    private var isUserScrolling: Boolean = false

    /**
     * Looks up the child views and paints the circular white background of the right action. It
     * hides the top tag and right containers until data arrives. It then sets up the pager: its
     * height, one off-screen page on each side, nested scrolling, a clip outline of radius
     * 16.toPixels() and the touch interceptor.
     */
    override fun onViewInflated(view: View) {
        outerRightActionContainer = findViewById(R.id.outer_right_action_container)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        subtitle = findViewById(R.id.subtitle1)
        title = findViewById(R.id.title)
        topRightLottie = outerRightActionContainer.findViewById(R.id.lottieAnimationView)
        topLeftImage = findViewById(R.id.top_left_image)
        // Gives the whole cell the state list animator from scale_animator, so it reacts to the
        // pressed state.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context, R.animator.scale_animator)
        viewPager = findViewById(R.id.viewPager)
        dotsIndicator = findViewById(R.id.dotsRightIndicator)
        topRightTag = findViewById(R.id.top_right_tag)
        topLeftImage1 = findViewById(R.id.topImage1)
        topLeftImage2 = findViewById(R.id.topImage2)
        topLeftImageContainer = findViewById(R.id.topLeftImageContainer)
        rightActionContainer = outerRightActionContainer
            .findViewById(R.id.rightActionContainer)
        outerRightActionContainer
            .findViewById<ZButton>(R.id.rightAction)
        rightContainer = outerRightActionContainer
            .findViewById(R.id.rightContainer)
        topTagContainer = outerRightActionContainer
            .findViewById<LinearLayout>(R.id.top_tag_container)
        topRightContainerTitle =
            outerRightActionContainer.findViewById(R.id.top_tag_container_title)
        topRightContainerSubtitle =
            outerRightActionContainer.findViewById(R.id.top_tag_container_subtitle)

        setCircleStrokeBackground(
            rightActionContainer,
            whiteColor,
            whiteColor,
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )
        topRightLottie = findViewById(R.id.top_right_lottie)
        topRightContainerTitle.setPadding(microSpacing, 0, microSpacing, 0)
        topRightContainerSubtitle.setPadding(microSpacing, 0, microSpacing, 0)
        rightContainer.setMarginsFromDimensWithDefaults(bottom = R.dimen.dimen_14)
        // Both containers start GONE; updateTopTagContainer reveals the top tag container only for
        // pages that have a topRightContainer.
        topTagContainer.visibility = View.GONE
        rightContainer.visibility = View.GONE
        outerRightActionContainer.visibility = View.VISIBLE
        setOutlineWithRadius(16.toPixels(), 0, viewPager)
        viewPager?.let {
            it.setPagerHeight(pagerHeight)
            it.setOffScreenPageLimit(1) // only one next and one prev
            it.setNestedScrolling(true)
            isUserScrolling = false

            // Pager interceptor resolving touch interception between the parent and this pager
            it.setOnInterceptTouchEvent(object : ZViewPagerV2.TouchInterceptor {
                // Runs for each motion event the pager passes in. It records coordinates and works
                // out the swipe direction from the angle between the down point and the latest
                // point. It lets the parent intercept only for horizontal swipes or when there is
                // at most one item, reports a tap on the current item, and stops auto-scroll on a
                // vertical drag beyond touchSlop or on a tap.
                override fun intercept(event: MotionEvent?) {
                    event ?: return
                    setCoordinates(event)
                    val distStartX = downCoordinates.first
                    val distStartY = downCoordinates.second
                    val distEndX = upCoordinates.first
                    val distEndY = upCoordinates.second
                    // Screen y grows downward, so startY minus endY is positive when the finger
                    // moves up. Example: (100,200) to (100,100) gives atan2(100,0) = π/2; adding π
                    // gives 270 degrees, plus 180 is 450, and modulo 360 that is 90, which is UP.
                    // (100,100) to (200,100) gives 0 + π, which is 180 + 180 = 360, then 0, which
                    // is RIGHT.
                    val radians = atan2((distStartY - distEndY).toDouble(), (distEndX - distStartX).toDouble()) + PI
                    val degreeTemp = radians * 180 / PI + 180
                    val degree: Double = degreeTemp % 360
                    val direction: SwipeDirection
                    if (SwipeDirection.isInRange(degree, 45f, 135f)) {
                        direction = SwipeDirection.UP
                    } else if (SwipeDirection.isInRange(degree, 0f, 45f) || SwipeDirection.isInRange(degree, 315f, 360f)) {
                        direction = SwipeDirection.RIGHT
                    } else if (SwipeDirection.isInRange(degree, 225f, 315f)) {
                        direction = SwipeDirection.DOWN
                    } else {
                        direction = SwipeDirection.LEFT
                    }
                    // UP and DOWN both count as vertical here.
                    val isVerticalSwipe = listOf(SwipeDirection.LEFT, SwipeDirection.RIGHT)
                        .contains(direction).not()
                    var isHorizontal = true
                    // With a single item there is no page to move to, so even a vertical swipe
                    // leaves the parent free to intercept.
                    if (isVerticalSwipe &&
                        // check if further and previous elements exist
                        (currentData?.items?.size ?: 0) > 1
                    ) {
                        isHorizontal = false
                    }
                    // Passing true stops the parent from intercepting the rest of this gesture,
                    // keeping it with the pager.
                    it.parent.requestDisallowInterceptTouchEvent(isHorizontal.not())

                    val movement = maxOf(
                        abs(downCoordinates.first - upCoordinates.first),
                        abs(downCoordinates.second - upCoordinates.second)
                    )
                    // A tap needs travel within touchSlop on both axes and the current event to be
                    // the lift itself, so a down event alone never counts.
                    val isClick = (movement <= touchSlop) && lastAction == MotionEvent.ACTION_UP
                    if (isClick) {
                        // performClick is posted to run after the current dispatch and triggers
                        // the cell's own click handling, while the item's clickAction goes to the
                        // listener directly.
                        post { performClick() }
                        // The item is read at the pager's normalised current position; if it is
                        // not V2ImageTextSnippetType68Data, null is passed on to both the listener
                        // and trackClick.
                        val currentNormalizedPageNumber =
                            currentData?.items?.getItemAt(position = viewPager?.currentNormalisedPosition ?: 0)
                        val currentItem = currentNormalizedPageNumber as? V2ImageTextSnippetType68Data
                        listener?.onV2ImageTextSnippetType67Clicked(currentItem?.clickAction)
                        com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.trackClick(currentItem)
                    }

                    val dist = maxOf(
                        abs(0f - 0f),
                        abs(downCoordinates.second - upCoordinates.second)
                    )
                    // Only vertical travel counts, so a drag is scrolling once it moves more than
                    // touchSlop up or down.
                    val isScrolling = (dist > touchSlop)

                    // Stopping auto-scroll also sets enableAutoScroll false on the shared pager
                    // data, so setViewPager will not restart it for this object.
                    viewPagerData?.let { pagerData ->
                        if ((isVerticalSwipe && isScrolling) || isClick) {
                            viewPager?.let { pager ->
                                pagerData.enableAutoScroll = false
                                pager.stopAutoScroll()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Binds in a fixed order. currentData and viewPagerData are set first, because setViewPager
     * registers the page callback and the overlay methods read positions from currentData. Null
     * data, or data without items, is ignored and the previous binding stays. The coordinates are
     * reset so the interceptor does not measure from a point recorded before the rebind.
     */
    override fun setData(data: V2ImageTextSnippetType67Data?) {
        data ?: return
        items = data.items ?: return
        currentData = data
        viewPagerData = data.zViewPagerV2Data
        upCoordinates = Pair(0f, 0f)
        downCoordinates = upCoordinates
        setViewPager(data)
        setTitleSubtitle(data)
        setRating(data)
        updateTopTagContainer(currentPosition = data.currentPosition)
        setTopLeftImagesContainer(data)
        setTopRightTag(currentPosition = data.currentPosition)
        setTopLeftImage(data.topLeftImage)
    }

    /**
     * Fades the right action container and the top tag with the drag offset. They stay fully
     * opaque up to 0.20. From 0.20 to 0.45 they take 1 minus a TriviaLobbyUtils.lerp result. From
     * 0.60 to 0.85 they take a second lerp whose upper argument is 0.85, and from 0.85 to 1 they
     * are fully opaque again. Offsets between 0.45 and 0.60 match no branch, so the previous
     * frame's alpha stays. Because when picks the first match, 0.20 takes the first fade and 0.85
     * the second.
     */
    private fun applyFadeAlpha(positionOffset: Float) {
        // Scale range for sub-ranges
        val startScaleInTime = 0.20f
        val endScaleInTime = 0.45f
        val startScaleOutTime = 0.60f
        val endScaleOutTime = 0.85f
        val minAlpha = 0.20f
        val maxAlpha = 1.0f
        val maxTransparencyAlpha = 1f
        val minTransparencyAlpha = 0f
        val midTransparencyAlpha = 0.85f
        val currentAlpha = TriviaLobbyUtils.lerp(
            positionOffset,
            startScaleInTime,
            endScaleInTime,
            minAlpha,
            maxAlpha
        )
        val currentTransparencyAlpha = TriviaLobbyUtils.lerp(
            positionOffset,
            startScaleOutTime,
            endScaleOutTime,
            minTransparencyAlpha,
            midTransparencyAlpha
        )
        when {
            positionOffset in startScaleInTime..endScaleInTime -> {
                outerRightActionContainer.alpha = 1 - currentAlpha
                topRightTag.alpha = 1 - currentAlpha
            }
            positionOffset in startScaleOutTime..endScaleOutTime -> {
                outerRightActionContainer.alpha = currentTransparencyAlpha
                topRightTag.alpha = currentTransparencyAlpha
            }
            positionOffset in 0.0f..startScaleInTime -> {
                outerRightActionContainer.alpha = maxTransparencyAlpha
                topRightTag.alpha = maxTransparencyAlpha
            }
            positionOffset in endScaleOutTime..1.0f -> {
                outerRightActionContainer.alpha = maxTransparencyAlpha
                topRightTag.alpha = maxTransparencyAlpha
            }
        }
    }

    /**
     * Keeps the down point apart from the latest point of the gesture; ACTION_MOVE also overwrites
     * the up pair, so mid-gesture angles use the current finger position. Any other action leaves
     * both pairs untouched but still updates lastAction.
     */
    private fun setCoordinates(event: MotionEvent) {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                downCoordinates = Pair(event.x, event.y)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_CANCEL -> {
                upCoordinates  = Pair(event.x, event.y)
            }
        }
        lastAction = event.action
    }

    /**
     * Shows dots only when there is more than one item. On each bind, detachListeners runs before
     * attachToViewPager, and the pager is then synced to viewPagerData. With zero or one item the
     * dots are detached and hidden.
     */
    private fun setDotsIndicator(data: V2ImageTextSnippetType67Data) {
        data.items?.takeIf { it.size > 1 }?.let {
            dotsIndicator.visibility = View.VISIBLE
            viewPager?.let {
                dotsIndicator.apply {
                    if (it.viewPager2 != null) {
                        detachListeners()
                        attachToViewPager(it.viewPager2 as ViewPager2)
                        it.syncPagerPosition(viewPagerData)
                    }
                }
            }
        } ?: run {
            viewPager?.let { dotsIndicator.detachListeners() }
            dotsIndicator.visibility = View.GONE
        }
    }

    /**
     * The rating row is shown, at SnippetDefaults.DEFAULT_RATING_SIZE, only when
     * ratingSnippetItemData is present.
     */
    private fun setRating(data: V2ImageTextSnippetType67Data) {
        data.ratingSnippetItemData?.let {
            ratingSnippet.visibility = View.VISIBLE
            ratingSnippet.bindRatingData(SnippetDefaults.DEFAULT_RATING_SIZE, it)
        } ?: run {
            ratingSnippet.visibility = View.GONE
        }
    }

    private fun setTitleSubtitle(data: V2ImageTextSnippetType67Data) {
        title.bindTextData(data.zTitleTextData, true)
        subtitle.bindTextData(data.zSubtitleTextData, true)
    }

    /**
     * ZImageData.create wraps the possibly null ImageData, and loadZImageAndToggleVisibility
     * handles both loading and visibility.
     */
    private fun setTopLeftImage(data: ImageData?) {
        topLeftImage.loadZImageAndToggleVisibility(ZImageData.create(data), null)
    }

    /**
     * A null or empty topLeftImages hides the container and both fixed image views. Up to two
     * images are loaded into the two fixed views. More than two hide the fixed views and add one
     * new rounded image view per image, in list order, each with a microSpacing start margin.
     */
    private fun setTopLeftImagesContainer(data: V2ImageTextSnippetType67Data) {
        data.topLeftImages?.takeUnless { it.isEmpty() }?.let {
            topLeftImageContainer.visibility = View.VISIBLE
            if (it.size <= 2) {
                topLeftImageContainer.removeAllViews()
                ViewStyleUtils.resizeAppCompatImage(
                    topLeftImage1,
                    it.getItemAt(0),
                    imageCornerRadius,
                    R.dimen.dimen_18)
                ViewStyleUtils.resizeAppCompatImage(
                    topLeftImage2,
                    it.getItemAt(0),
                    imageCornerRadius,
                    R.dimen.dimen_18)

                topLeftImage1.loadImageAndToggleVisibilityDefault(it.getItemAt(0), null)
                topLeftImage2.loadImageAndToggleVisibilityDefault(it.getItemAt(1), null)
            } else {
                topLeftImage1.visibility = View.GONE
                topLeftImage2.visibility = View.GONE
                topLeftImageContainer.removeAllViews()
                data.topLeftImages?.forEach {
                    // These views are created anew on every bind with more than two images, after
                    // removeAllViews has dropped those from the previous bind.
                    val topLeftImageViewItem = ZRoundedImageView(ctx = context).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                    }
                    topLeftImageViewItem.loadImageAndToggleVisibilityDefault(it, null)
                    ViewStyleUtils.resizeAppCompatImage(
                        topLeftImageViewItem,
                        it,
                        imageCornerRadius,
                        R.dimen.dimen_18
                    )
                    topLeftImageContainer.addView(topLeftImageViewItem)
                    topLeftImageViewItem.setMarginsIfChangedWithDefaults(
                        start = microSpacing,
                    )
                }

            }
        }?: run {
            topLeftImage1.visibility = View.GONE
            topLeftImage2.visibility = View.GONE
            topLeftImageContainer.visibility = View.GONE
        }
    }

    /**
     * Binds the tag of the item at currentPosition, normalised through the pager. A position more
     * than one page from currentData.currentPosition is ignored: with currentPosition 4, a request
     * for 5 proceeds and a request for 6 returns. A missing item hides the tag.
     */
    private fun setTopRightTag(currentPosition: Int?) {
        val correctedPosition = viewPager?.normalisePosition(currentPosition ?: 0) ?: 0
        if (abs((currentPosition ?: 0) - (currentData?.currentPosition ?: 0)) > 1) {
            // dont proceed if changed item is not adjacent for smooth scroll
            return
        }
        if (correctedPosition < 0) return
        val currentItem = currentData
            ?.items?.getItemAt(correctedPosition)
            as? V2ImageTextSnippetType68Data
        currentItem?.let {
            it.tag?.let { tag ->
                topRightTag.visibility = View.VISIBLE
                topRightTag.bindTagData(tag)
                val cornerRadius = microSpacing.toFloat()
                // Only the first two and last two radii are non-zero, so two corners are rounded
                // by microSpacing and two stay square; the stroke is transparent with width 0.
                topRightTag.setStrokedRoundedBackground(
                    bgColor = context.getColorWithTransparency(tag.tagColorData) ?: themeColor,
                    cornerRadii = floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        0f,
                        0f,
                        0f,
                        0f,
                        cornerRadius,
                        cornerRadius
                    ),
                    strokeColor = transparentColor,
                    strokeWidth = 0
                )
            }
        } ?: return run {
            topRightTag.visibility = View.GONE
        }
    }

    /**
     * Rebinds the top tag container for the page at currentPosition, showing topRightContainer's
     * title and subtitle on its background colour or on grey050, and hiding the container when
     * there is none. It then decides the toggle lottie for the current page and requests a layout
     * when pagerSet is true. Negative positions, and positions more than one page from
     * currentData.currentPosition, return at once.
     */
    fun updateTopTagContainer(pagerSet: Boolean = false,
                          currentPosition: Int? = 0) {
        if (currentPosition != null && currentPosition < 0 ) {
            return
        }
        if (abs((currentPosition ?: 0) - (currentData?.currentPosition ?: 0)) > 1) {
            return
        }
        var newCurrentPosition = currentPosition ?: 0
        var currentCorrectedPosition = newCurrentPosition
        viewPager?.let { currentCorrectedPosition = it.normalisePosition(position = currentCorrectedPosition)  }
        val item = currentData?.items?.getItemAt(position = currentCorrectedPosition) as? V2ImageTextSnippetType68Data
        item?.apply {
            this.topRightContainer?.let {
                val topRightToContainerTitle = ZTextData.create(
                    data = it.titleData,
                    maxLines = 1,
                    size = 32,
                    textColorResId = R.color.sushi_grey_900,
                    ellipsize = TextUtils.TruncateAt.END
                )
                val topRightToContainerSubtitle = ZTextData.create(
                    data = it.subtitleData,
                    size = 21,
                    textColorResId = R.color.sushi_grey_900
                )
                val topLeftRadius = miniSpacing.toFloat()
                topTagContainer.visibility = View.VISIBLE
                // Same corner pattern as topRightTag, but rounded by miniSpacing and with a
                // grey300 border of borderWidth.
                topTagContainer.setStrokedRoundedBackground(
                    bgColor = context.getColorWithTransparency(it.bgColor) ?: grey050Color,
                    cornerRadii = floatArrayOf(
                        topLeftRadius, topLeftRadius,
                        0f, 0f, 0f, 0f,
                        topLeftRadius, topLeftRadius
                    ),
                    strokeColor = grey300Color,
                    strokeWidth = borderWidth
                )
                topRightContainerTitle.bindTextData(topRightToContainerTitle)
                topRightContainerSubtitle.bindTextData(topRightToContainerSubtitle)
            } ?: run {
                topTagContainer.visibility = View.GONE
            }
        }
        // With no items, the position used for the toggle check falls back to 0.
        if (currentData?.items.isNullOrEmpty())
            newCurrentPosition = 0
        if (abs(newCurrentPosition - (currentData?.currentPosition ?: 0)) <= 1) {
            // If nextPosition has drifted more than one page from currentPosition, for example
            // current 10 and next 2, currentPosition is reset to the pager's initial position for
            // viewPagerData.
            if (abs((currentData?.nextPosition ?: 0) - (currentData?.currentPosition ?: 0)) > 1) {
                currentData?.currentPosition = viewPager?.getInitialPosition(data = viewPagerData) ?: 0
            }
            var correctedCurrentPosition = 0
            viewPager?.let {
                correctedCurrentPosition = it.normalisePosition(position = newCurrentPosition) }
            val itemCurrent = viewPagerData?.let { data ->
                data.items?.getItemAt(correctedCurrentPosition) as? V2ImageTextSnippetType68Data }

            // The toggle is bound only when the normalised page is index 0 and that item has a
            // rightToggleButton; binding it also hides the top tag container, and every other case
            // hides the lottie.
            itemCurrent?.rightToggleButton?.takeIf { correctedCurrentPosition == 0 }?.let {
                SnippetToggleHelper.bindAnimationState(topRightLottie, itemCurrent)
                topRightLottie.setOnClickListener(RightToggleClickListener(itemCurrent!!, listener))
                topTagContainer.visibility = View.GONE
            } ?: run {
                topRightLottie.visibility = View.GONE
            }
        }
        if (pagerSet)
            topTagContainer.requestLayout()
    }

    /**
     * Pushes viewPagerData into the pager, sets orientation 1 and refreshes the dots. It starts
     * auto-scroll with autoScrollDuration when enableAutoScroll is set and stops it otherwise. The
     * page callback is unregistered and registered again, so repeated binds keep a single
     * registration on the same ViewPager2.
     */
    private fun setViewPager(data: V2ImageTextSnippetType67Data) {
        viewPager?.let { pager ->
            pager.setData(viewPagerData)
            pager.setViewPagerOrientation(1)
            setDotsIndicator(data)
            viewPagerData?.let {
                if (it.enableAutoScroll) {
                    pager.startAutoScroll(it.autoScrollDuration?.toLong())
                } else {
                    pager.stopAutoScroll()
                }
            }
            pageChangeListener.get()?.let { pager.viewPager2?.unregisterOnPageChangeCallback(it)  }
            pageChangeListener.get()?.let { pager.viewPager2?.registerOnPageChangeCallback(it)  }
        }
        // onViewInflated already clips the pager with radius 16.toPixels(), so only a different
        // cornerRadius re-applies the outline. The check compares toInt values, so 16.4 counts as
        // 16 and is skipped.
        if (data.cornerRadius != null) {
            if (data.cornerRadius?.toInt() != 16) {
                setOutlineWithRadius(
                    data.cornerRadius.toPixels(), 0, viewPager)
            }
        }
    }
}
