/*
 * A View that draws a row of ViewPager page indicators, where an OverflowStateMachine gives each
 * page a state and the renderer maps that state to a size. Setting count builds the machine, the
 * per-page offsets (current sizes) and one animator per page. PageChanger then steps the machine
 * on each page selection and either snaps the offsets or animates the visible ones. The machine
 * calls back onShift to move selectedPosition, which slides the row. applyStyleAttributes must
 * have run before count is set, because the machine copies spacing and sizes at construction.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.library.zomato.ordering.utils.AttributeUtils
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import kotlin.math.abs

/**
 * Pager indicator view which animates the sizes of its indicators on page change.
 */
class OverflowPagerIndicatorV2 @JvmOverloads constructor(
  context: Context,
  private val attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), OverflowStateMachine.ShiftListener {

  /**
   * 1 selects RectOverflowIndicator, 2 selects DashLongIndicatorProvider, and any other value
   * selects ShapeOverflowIndicator.
   */
  private var indicatorType = 0
  /**
   * Int.MIN_VALUE means unset. When it is set, the view gets a pill background and a taller
   * indicator height.
   */
  internal var customSpacingColor = Int.MIN_VALUE
  private var indicatorHeight = 0
  /**
   * The MIN_VALUE sentinels here fall back to the renderer's defaults in applyStyleAttributes.
   */
  private var configuredSpacing = Int.MIN_VALUE
  private var defaultColor = Int.MIN_VALUE
  private var selectedColor = Int.MIN_VALUE
  /**
   * Caps the measured width and is passed to the state machine.
   */
  private var maxIndicatorCount = 6
  /**
   * When true, an adapter that implements IndicatorColorProvider picks the draw style for each
   * index.
   */
  private var useAdapterColors = true
  var pageChangeListener: ViewPager.OnPageChangeListener? = null

  val defaultIndicatorCount: Int
    get() = 6

  private var spacing = 0
  var selectedPosition = 0

  /**
   * Number of pages. A count of one or less hides the view, any other count rebuilds the
   * indicator states.
   */
  var count = 0
    set(newCount) {
      // Counts of 0 or 1 only hide the view; the field, the state machine and the arrays keep
      // their previous values.
      if (newCount <= 1) {
        this.visibility = View.GONE
        return
      }
      this.visibility = View.VISIBLE
      field = newCount

      // The machine copies the current item width, spacing and sizes, so later style changes need
      // a new count to reach it.
      OverflowStateMachine(
        newCount,
        indicatorMaxSize,
        spacing,
        indicatorSizes,
        this,
        maxIndicatorCount
      ).let { f ->
        positionCalculator = f
        indicatorOffsets = IntArray(newCount) { 0 }
        // Offsets start at each state's size, so the first draw needs no animation.
        f.states.forEachIndexed { i, it -> indicatorOffsets[i] = f.getStateSize(it) }
        animators = Array(newCount) { ValueAnimator() }
      }

      invalidate()
    }
  private var positionAnimator: ValueAnimator? = null

  /**
   * The running shift animation (an idle one when none runs), so a host can pause and resume it
   * with its own lifecycle.
   */
  val indicatorAnimator: Animator
    get() = positionAnimator ?: ValueAnimator()
  /**
   * Current, possibly animating, size of each page's indicator, indexed by page.
   */
  var indicatorOffsets = intArrayOf()
  private var animators = arrayOf<ValueAnimator>()

  private var viewPager: ViewPager? = null
  private var recyclerView: RecyclerView? = null

  private var positionCalculator: OverflowStateMachine? = null
  private var indicatorSizes = mapOf<Int, Int>()

  internal var defaultColorUnused: Int? = null

  private var indicatorRenderer: AbstractOverflowIndicator
  private var adapterChangeListener: AdapterChangeListener? = null

  internal var scrollListener: OverflowScrollListener? = null
  private val indicatorMaxSize get() = indicatorRenderer.itemWidth
  private val widgetHeight get() = indicatorRenderer.getSpacingAt(indicatorHeight)


  /**
   * Cancels any running shift so two animators never write selectedPosition. The non-animated path
   * does not invalidate by itself.
   */
  override fun onShift(target: Int, animated: Boolean) {
    positionAnimator?.cancel()
    if (animated) {
      positionAnimator = ValueAnimator.ofInt(selectedPosition, target).apply {
        duration = 200
        interpolator = INTERPOLATOR
        addUpdateListener { animation ->
          selectedPosition = animation.animatedValue as Int
          invalidate()
        }
        start()
      }
    } else {
      selectedPosition = target
    }
  }

  /**
   * Back to the first page: stops a running shift and selects position 0. Hosts re-attach the
   * pager afterwards to rebuild the states.
   */
  fun reset() {
    positionAnimator?.cancel()
    selectedPosition = 0
    invalidate()
  }

  fun setRecyclerView(recyclerView: RecyclerView) {
    this.recyclerView = recyclerView
  }

  /**
   * Moves both listeners from the previous pager to this one. count is set before listening
   * starts, and a pager with no adapter gives 0, which hides the view.
   */
  fun attachViewPager(viewPager: ViewPager) {
    val previousPager = this.viewPager
    this.viewPager = viewPager
    pageChangeListener?.let {
      previousPager?.removeOnPageChangeListener(it)
    }
    count = viewPager.getAdapter()?.getCount() ?: 0
    val c = pageListenerOf(this)
    viewPager.addOnPageChangeListener(c)
    pageChangeListener = c
    adapterChangeListener?.let {
      previousPager?.removeOnAdapterChangeListener(it)
    }
    val a1 = AdapterChangeListener()
    viewPager.addOnAdapterChangeListener(a1)
    adapterChangeListener = a1
    // The background waits for the pre-draw pass so that the real height is known.
    if (customSpacingColor != Int.MIN_VALUE) {
      OneShotPreDrawListener.add(this) {
        // Half the height gives a pill shape; before layout (height 0 or 1) the large corner
        // radius is used.
        val dimension = resources.getDimension(R.dimen.sushi_corner_radius_large)
        setSolidBackgroundWithRadius(height.div(2).toFloat().takeIf { it > 0 } ?: dimension, customSpacingColor, this)
      }
    }
    // Slides selectedPosition back to 0.
    onShift(0, true)
  }

  /**
   * Internal page change listener for managing state transitions in the calculator
   * instead of in the listeners.
   */
  inner class PageChanger : ViewPager.OnPageChangeListener {
    /**
     * Starts at 0 for each new PageChanger, including the one made after an adapter change.
     */
    private var lastPosition = 0
    override fun onPageSelected(position: Int) {
      // For example, a move from 2 to 5 is not continuous: the machine steps three times, then the
      // offsets snap with no animation.
      val isContinuous = (abs(lastPosition - position) <= 1)
      notifySteps(
        lastPosition,
        position,
        continuous = isContinuous
      )

      if (!isContinuous) {
        positionCalculator?.let {
          it.states.forEachIndexed { index, _ ->
            indicatorOffsets[index] = it.getStateSize(it.states[index])
          }
        }
        invalidate()
      } else {
        animateIndicators(this@OverflowPagerIndicatorV2)
      }
      lastPosition = position
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {}
  }

  companion object {

    /**
     * Strict decelerator interpolation.
     */
    val INTERPOLATOR = DecelerateInterpolator()

    /**
     * Returns an instance of [PageChanger].
     */
    fun pageListenerOf(v: OverflowPagerIndicatorV2) = v.PageChanger()

    /**
     * Animates the visible indicators in the [v] to their state sizes upon page change.
     */
    fun animateIndicators(v: OverflowPagerIndicatorV2) {
      // Nothing is animated until a count above 1 has built a machine.
      val g = v.positionCalculator ?: return
      val (start, end) = g.getVisibleRange()

      // Only visible indicators animate; off-screen offsets keep old values until the next snap.
      for (i in start until end) {
        // Cancels first so an older animator cannot overwrite the new target.
        v.animators[i].cancel()
        val anim =
          ValueAnimator.ofInt(v.indicatorOffsets[i], g.getStateSize(g.states[i])).apply {
            this.duration = 200
            this.interpolator = INTERPOLATOR
            addUpdateListener { animation ->
              // An index outside the array is ignored, but the indicator still redraws.
              if (i >= 0 && i < v.indicatorOffsets.size) {
                v.indicatorOffsets[i] = animation.animatedValue as Int
              }
              v.invalidate()
            }
          }
        v.animators[i] = anim
        v.animators[i].start()
      }
    }
  }

  /**
   * Reads the style attributes and sets up the renderer.
   */
  init {

    // Values are read by index into AttributeUtils.indicatorAttrs, so these indices must follow
    // that array's order.
    val ta =
      context.obtainStyledAttributes(
        attrs,
        AttributeUtils.indicatorAttrs
      )

    indicatorType = ta.getInt(10, 0)

    // With a null config, a type-2 renderer has no autoScrollTime, so XML alone never turns on the
    // fill.
    val rendererRect = createRenderer(
      null
    )

    indicatorRenderer = rendererRect
    configuredSpacing = ta.getDimensionPixelSize(9, Int.MIN_VALUE)
    defaultColor = ta.getColor(2, Int.MIN_VALUE)
    selectedColor =
      ta.getColor(4, Int.MIN_VALUE)
    maxIndicatorCount =
      ta.getColor(11, 6)
    customSpacingColor = ta.getColor(1, Int.MIN_VALUE)
    useAdapterColors = ta.getBoolean(0, true)

    applyStyleAttributes()
    // The taller dimension is used only when a custom spacing color is set.
    indicatorHeight =
      resources.getDimensionPixelOffset(
        if (customSpacingColor != Int.MIN_VALUE) {
          R.dimen.sushi_spacing_between
        } else {
          R.dimen.sushi_spacing_femto
        }
      )

    ta.recycle()
  }

  private fun drawIndicators(
    canvas: Canvas,
    rangeStart: Int,
    rangeEnd: Int,
    leftX: Int
  ) {
    canvas.apply {
      val step = indicatorMaxSize + spacing

      var x = leftX
      val y = indicatorRenderer.getItemOffset(indicatorHeight)
      (rangeStart until rangeEnd).forEach { i ->
        val state = positionCalculator?.states?.get(i)
        if (useAdapterColors) {

          val adapter = viewPager?.adapter
          // Style 1 draws statically; any other value, including 0 from an adapter without a
          // provider, goes through drawAnimated.
          val ith = (adapter as? IndicatorColorProvider)?.getIndicatorStyle(i) ?: 0

          when (ith) {
            1 -> indicatorRenderer.draw(
              this,
              x.toFloat(),
              y,
              selectedPosition,
              state,
              indicatorOffsets[i]
            )
            else -> {
              val render = indicatorRenderer
              // Indices before the machine's current index count as scrolling. With no machine,
              // MIN_VALUE makes every index non-scrolling.
              val range = positionCalculator?.currentIndex ?: Integer.MIN_VALUE
              render.drawAnimated(
                this,
                x.toFloat(),
                y,
                selectedPosition,
                state,
                indicatorOffsets[i],
                i < range
              )
            }
          }
        } else {
          val render = indicatorRenderer
          render.draw(
            this,
            x.toFloat(),
            y,
            selectedPosition,
            state,
            indicatorOffsets[i]
          )
        }
        x += step
      }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Removing first keeps repeated attaches from registering the same listener twice.
    detachListeners()

    pageChangeListener?.let {
      viewPager?.addOnPageChangeListener(it)
    }

    adapterChangeListener?.let {
      viewPager?.addOnAdapterChangeListener(it)
    }

    scrollListener?.let {
      recyclerView?.addOnScrollListener(it)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    detachListeners()
  }

  /**
   * Draws the indicators of the visible range.
   */
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Called on every draw; for the dash renderer this drops the pending invalidate post before
    // drawing posts a new one.
    indicatorRenderer.onAttach()
    val leftStartX = spacing
    val range =
      positionCalculator?.getVisibleRange() ?: Pair(0, count)
    val rangeStart = range.first
    val rangeEnd = range.second
    // For example, with itemWidth 10, spacing 4 and rangeStart 3: (10 + 4) * 3 + 4 = 46. The
    // renderer then shifts by selectedPosition.
    val leftX =
      (indicatorMaxSize + spacing) * rangeStart + leftStartX
    drawIndicators(canvas, rangeStart, rangeEnd, leftX)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    // For example, count 10, max 6, itemWidth 10 and spacing 4 give 14 * 6 + 4 = 88 px.
    val indicatorCount = minOf(count, maxIndicatorCount)
    setMeasuredDimension(
      ((indicatorMaxSize + spacing) * indicatorCount) + spacing,
      widgetHeight
    )
  }

  /**
   * Invoked when the viewpager adapter is changed. Resets the count and the page change listener.
   */
  inner class AdapterChangeListener : ViewPager.OnAdapterChangeListener {
    override fun onAdapterChanged(
      viewPager: ViewPager,
      oldAdapter: PagerAdapter?,
      newAdapter: PagerAdapter?
    ) {
      // Swaps in a fresh PageChanger so lastPosition restarts at 0. A new count of 0 or 1 hides
      // the view without rebuilding.
      pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
      count = newAdapter?.count ?: 0
      val c = pageListenerOf(this@OverflowPagerIndicatorV2)
      viewPager.addOnPageChangeListener(c)
      pageChangeListener = c
    }
  }

  /**
   * Detaches all the available listeners.
   */
  fun detachListeners() {
    pageChangeListener?.let {
      viewPager?.removeOnPageChangeListener(it)
    }

    adapterChangeListener?.let {
      viewPager?.removeOnAdapterChangeListener(it)
    }

    scrollListener?.let {
      recyclerView?.removeOnScrollListener(it)
    }
  }

  /**
   * Notify the [OverflowStateMachine] of any state transition taking place within the [oldPos]
   * and [currentPos].
   */
  fun notifySteps(oldPos: Int, currentPos: Int, continuous: Boolean) {
    (0 until abs(oldPos - currentPos)).forEach {
      if (oldPos < currentPos) {
        positionCalculator?.moveNext(continuous, indicatorRenderer.isAnimating)
      } else {
        positionCalculator?.movePrevious(continuous)
      }
    }
  }

  /**
   * Reads state sizes, style attributes before [OverflowStateMachine] initialization.
   */
  fun applyStyleAttributes() {
    // Must run before count is set for the state machine to see these values.
    indicatorSizes = indicatorRenderer.getStateSizes()
    val spacingVal =
      if (configuredSpacing == Integer.MIN_VALUE) {
        indicatorRenderer.dotSize
      } else {
        configuredSpacing
      }
    spacing = spacingVal

    val defaultColorVal =
      if (defaultColor == Integer.MIN_VALUE) {
        indicatorRenderer.inactiveColor
      } else {
        defaultColor
      }
    indicatorRenderer.setDefaultColor(defaultColorVal)

    indicatorRenderer.setSelectedColor(
      if (selectedColor == Integer.MIN_VALUE) {
        indicatorRenderer.activeColor
      } else {
        selectedColor
      }
    )

    // The last map value becomes the item width, or 0 for an empty map.
    indicatorRenderer.itemWidth =
      (indicatorSizes.values.lastOrNull() ?: 0)
  }

  /**
   * Only the type-2 renderer uses config, and only for its autoScrollTime.
   */
  fun createRenderer(config: IndicatorConfig?): AbstractOverflowIndicator {
    val indicator = when (indicatorType) {
      1 -> RectOverflowIndicator()
      2 -> DashLongIndicatorProvider(this, config?.autoScrollTime)
      else -> ShapeOverflowIndicator()
    }

    return indicator
  }

  /**
   * The color and spacing fields are kept and applied to the new renderer, but an existing machine
   * keeps its old sizes until count is set again.
   */
  fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
    indicatorType = indicatorConfig.type
    indicatorRenderer = createRenderer(indicatorConfig)

    val ta =
        context.obtainStyledAttributes(
            attrs,
            AttributeUtils.indicatorAttrs
        )
    ta.recycle()

    applyStyleAttributes()
    invalidate()
  }

  /**
   * Null and MIN_VALUE are ignored. The field is not updated, so a later setIndicatorConfig brings
   * back the attribute or renderer default.
   */
  fun setDefaultIndicatorColor(defaultColor: Int?) {
    defaultColor?.let {
      if (defaultColor != Int.MIN_VALUE) {
        indicatorRenderer.setDefaultColor(it)
        invalidate()
      }
    }
  }
  fun setSelectedIndicatorColor(selectedColor: Int?) {
    selectedColor?.let {
      if (selectedColor != Int.MIN_VALUE) {
        indicatorRenderer.setSelectedColor(it)
        invalidate()
      }
    }
  }

  /**
   * The existing machine keeps its old maximum until count is set again, and the width changes
   * only on the next measure.
   */
  fun setMaxIndicatorCount(maxIndicatorCount: Int) {
    this.maxIndicatorCount = maxIndicatorCount
    invalidate()
  }
}
