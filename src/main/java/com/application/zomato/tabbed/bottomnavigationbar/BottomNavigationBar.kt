/*
 * Renders a horizontal row of bottom tabs from a pager adapter that also implements
 * BottomNavigationTab.TabFactory, and keeps the selected tab and the HomeViewPager page in step.
 * setupWithViewPager stores the adapter and hooks adapter, page and data-set listeners, then calls
 * populateTabs, which builds one TabView per page. A click runs TabView.performClick, then
 * selectTab, then setSelectedTab. setSelectedTab moves the selected flag from the old child to the
 * new one and notifies tabSelectedListeners, and ViewPagerTabSelector among them moves the pager.
 * Page changes from the pager come back through PageSelectionListener, and each selection change
 * makes the affected TabView rebind its text, icon, Lottie animation and highlight.
 */
package com.application.zomato.tabbed.bottomnavigationbar

import android.animation.Animator
import android.content.Context
import android.database.DataSetObserver
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.transition.TransitionManager
import android.util.AttributeSet
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.PagerAdapter
import com.application.zomato.R
import com.application.zomato.tabbed.widget.HomeViewPager
import com.library.zomato.ordering.data.TabHighlightNetworkData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.lottie.ZLottieImageView
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.math.max

/**
 * Horizontal LinearLayout whose children are TabView instances in adapter order, so a child index
 * is used as the tab position; selectedIndex indexes into these children.
 */
class BottomNavigationBar : LinearLayout, BottomNavigationBarCallback {
    /**
     * Notified with the position and adapter tab id when a tab becomes selected.
     */
    interface TabSelectedListener {
        fun onTabSelected(position: Int, tabId: String?)
    }

    /**
     * Notified when the tab that is already selected is selected again.
     */
    interface TabReselectListener {
        fun onTabReselected(position: Int)
    }

    /**
     * Notified on every tab click, before any selection logic runs, with the tab's position, id
     * and tracking id.
     */
    interface TabClickListener {
        fun onTabClicked(position: Int, tabId: String?, trackId: String?)
    }

    /**
     * Set by setupWithViewPager; ViewPagerTabSelector moves this pager when a tab is selected.
     */
    var viewPager: HomeViewPager? = null
    /**
     * Same object as tabAdapter, held as a PagerAdapter to read the page count and to register
     * TabDataObserver.
     */
    private var pagerAdapter: PagerAdapter? = null
    var tabAdapter: BottomNavigationTab.TabFactory? = null
    /**
     * When set, selectTab hands the selection entirely to this listener and skips setSelectedTab,
     * so neither the selected child nor tabSelectedListeners are touched by the bar.
     */
    private var tabSelectedListener: TabSelectedListener? = null
    private var tabClickListener: TabClickListener? = null
    private var indicator: BottomNavigationBarIndicator? = null
    /**
     * Receives every new selection from setSelectedTab; setupWithViewPager adds one
     * ViewPagerTabSelector here.
     */
    val tabSelectedListeners: MutableList<TabSelectedListener> = ArrayList()
    private val tabReselectListeners: MutableList<TabReselectListener> = ArrayList()
    /**
     * Child index of the selected tab, or -1 when none is selected, as right after populateTabs
     * clears the row.
     */
    private var selectedIndex = -1
    /**
     * Fraction of one tab's width given to the indicator as padding; see populateTabs.
     */
    private var indicatorPaddingRatio = 0.14f
    /**
     * Starts false in every constructor and becomes true from dispatchDraw once a draw happens
     * with at least one tab.
     */
    var tabsDrawn = MutableLiveData<Boolean>()
    /**
     * Weak reference, so the bar does not keep the matcher alive; once collected, get() returns
     * null and bindTabData plays only state animations.
     */
    private var animationTrackerRef: WeakReference<BottomNavigationTab.TabMatcher?>? = null

    constructor(context: Context) : super(context) {
        val textSizeRes = ZTextView.getTextSizeDimen(56)
        context.resources.getDimensionPixelOffset(textSizeRes)
        // Tabs sit side by side; the weights set in populateTabs split the width between them.
        orientation = HORIZONTAL
        tabsDrawn.setValue(false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val textSizeRes = ZTextView.getTextSizeDimen(56)
        context.resources.getDimensionPixelOffset(textSizeRes)
        orientation = HORIZONTAL
        tabsDrawn.setValue(false)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val textSizeRes = ZTextView.getTextSizeDimen(56)
        context.resources.getDimensionPixelOffset(textSizeRes)
        orientation = HORIZONTAL
        tabsDrawn.setValue(false)
    }

    /**
     * Select a tab.
     *
     * @param position position of the tab
     */
    fun selectTab(position: Int, tabId: String?) {
        // With a custom listener set, the bar neither marks the child selected nor notifies
        // tabSelectedListeners; those steps happen only in the else branch.
        if (tabSelectedListener != null) {
            tabSelectedListener!!.onTabSelected(position, tabId)
        } else {
            setSelectedTab(position)
        }
    }

    /**
     * Reload tabs from the tab adapter and draw them.
     *
     * @param defaultIndex index of default tab
     */
    private fun populateTabs(defaultIndex: Int) {
        // Rebuilds the row from scratch, so old TabViews and their stored highlight data are
        // dropped and the selection resets to none.
        removeAllViews()
        selectedIndex = -1
        // No adapter and an empty adapter both leave the row empty.
        val count = if (pagerAdapter != null) pagerAdapter!!.count else null
        if (count == null || count == 0) {
            return
        }
        // Three or more pages use VERSION_1; one or two pages use VERSION_2, which shows subtitles
        // instead of titles.
        val uiType: BottomTabsUIType =
            if (count > 2) BottomTabsUIType.VERSION_1 else BottomTabsUIType.VERSION_2
        if (indicator != null) {
            // Padding is a share of one tab's width: with 5 tabs on a 1080 px screen, 0.14 * 1080
            // / 5 gives about 30.2 px.
            indicator!!.setIndicatorPadding(indicatorPaddingRatio * ViewUtils.getScreenWidth() / count)
        }
        val textSize = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_textsize_200)
        // Stores the chosen layout in shared preferences under show_priority_bottom_tabs: true for
        // VERSION_2, false otherwise.
        if (uiType == BottomTabsUIType.VERSION_2) {
            SharedPrefs.putBoolean("show_priority_bottom_tabs", true)
        } else {
            SharedPrefs.putBoolean("show_priority_bottom_tabs", false)
        }
        for (i in 0 until count) {
            // Positions for which the factory returns null get no view, and the tabs after them
            // then take lower child indices.
            val tab = if (tabAdapter != null) tabAdapter!!.createTab(i) else null
            if (tab != null) {
                // Width 0 plus a weight lets LinearLayout share the width by weight; every tab
                // gets the sushi_textsize_200 text size.
                val tabView = TabView(tab, textSize, 0, uiType)
                // In VERSION_2 a tab with subtitle text gets weight 2 and the others 1, so with
                // two tabs of which one has a subtitle, that tab takes two thirds of the width; in
                // VERSION_1 every weight is 1.
                addView(tabView)
                (tabView.layoutParams as LayoutParams).weight =
                        if (tab.subtitle?.text != null && uiType == BottomTabsUIType.VERSION_2) 2f else 1f
            }
        }
        // Hands the tab count and default index to DeferredUiTask, which runs about 300 ms later
        // on the view's message queue, after the new children were added.
        postDelayed(DeferredUiTask(this, count, defaultIndex), 300)
    }

    /**
     * Redraws the tabs from the tab adapter after its tab list was swapped.
     */
    fun updateCartTabData() {
        // Rebuilds with the default index 0.
        populateTabs(DEFAULT_TAB_INDEX)
    }

    private fun setSelectedTab(position: Int) {
        // Equal positions count as a reselect: only reselect listeners fire, and selected flags
        // and tabSelectedListeners are left alone.
        if (selectedIndex == position) {
            // Dispatch event to tab reselect listeners
            for (listener in tabReselectListeners) {
                tabAdapter?.createTab(position)
                listener.onTabReselected(position)
            }
        } else {
            // Unselect previous tab and select the new tab
            if (selectedIndex != -1) {
                // getChildAt returns null for an index outside the current children, and the safe
                // call then skips it.
                val prevView = getChildAt(selectedIndex)
                prevView?.isSelected = false
            }
            val newSelectedView = getChildAt(position)
            // Setting isSelected runs TabView.setSelected, which rebinds that tab's text color,
            // icon and animation.
            newSelectedView?.isSelected = true
            // Updated before the listeners run, so when ViewPagerTabSelector moves the pager and
            // PageSelectionListener reports the same position, no second selection starts.
            selectedIndex = position

            // Disptach event to tab select listeners
            for (listener in tabSelectedListeners) {
                // The tab id comes from a fresh createTab call for each listener, not from the
                // TabView.
                val tabObj = tabAdapter?.createTab(position)
                val tabId = tabObj?.tabId
                listener.onTabSelected(position, tabId)
            }
        }
    }

    /**
     * Highlight a tab.
     *
     * @param index index of the tab to highlight
     */
    fun highlightTab(index: Int, highlightData: TabHighlightData) {
        // Out-of-range indexes are ignored, and children that aren't Highlightable are skipped by
        // the safe cast.
        if (index > -1 && index < childCount) {
            (getChildAt(index) as? Highlightable)?.setHighlighted(highlightData)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Each draw with children calls setValue(true) again; LiveData delivers every setValue to
        // active observers even when the value is unchanged, and setValue must run on the main
        // thread.
        super.dispatchDraw(canvas)
        if (childCount > 0) {
            tabsDrawn.setValue(true)
        }
    }

    fun setIndicator(indicator: BottomNavigationBarIndicator) {
        // Read only by populateTabs, which sets its padding, so a change takes effect at the next
        // rebuild.
        this.indicator = indicator
    }

    /**
     * Set custom tab click listener.
     *
     * @param listener TabClickListener
     */
    fun setOnTabClickListener(listener: TabClickListener) {
        tabClickListener = listener
    }

    /**
     * Set custom tab select listener.
     *
     * @param listener TabSelectedListener
     */
    fun setOnTabSelectedListener(listener: TabSelectedListener) {
        // Replaces any earlier listener; selectTab explains how this bypasses the built-in
        // selection.
        tabSelectedListener = listener
    }

    fun addTabReselectListener(listener: TabReselectListener) {
        // Listeners accumulate, and duplicates are not filtered.
        tabReselectListeners.add(listener)
    }

    /**
     * Chosen in populateTabs by tab count; VERSION_2 also adds vertical padding to each tab.
     */
    enum class BottomTabsUIType {
        VERSION_1, VERSION_2
    }

    /**
     * A tab view.
     */
    inner class TabView(
        val tabData: BottomNavigationTab,
        textSize: Int? = null, tabWidth: Int,
        private val tabUiType : BottomTabsUIType
    ) : ConstraintLayout(context), Highlightable {
        val textView: ZTextView
        private val endTextView: ZTextView
        private val highlightView: View
        private val tagView: ZTag
        private val imageView: ZRoundedImageView
        val lottieView: ZLottieAnimationView
        private val separatorView: View
        private val lottieCallback: AnimationLoadCallback
        /**
         * Holds the tab's initial, active and inactive animations; playAnimation picks one by
         * AnimationType.
         */
        private val lottieHelper = LottieHelper(
            context, tabData.initialAnimation,
            tabData.activeAnimation, tabData.inactiveAnimation
        )
        private val initialAnimationListener: Animator.AnimatorListener
        private val stateAnimationListener: Animator.AnimatorListener
        /**
         * Last data passed to setHighlighted; kept so that each rebind after a selection change
         * reapplies the same highlight.
         */
        private var highlightData: TabHighlightData? = null

        /**
         * Shows a static icon from Base64 image bytes; a blank string hides the image but keeps
         * its space, since an INVISIBLE view still takes part in layout.
         */
        private fun setBase64Image(imageData: String) {
            if (imageData.isBlank()) {
                imageView.setVisibility(View.INVISIBLE)
                return
            }
            imageView.setVisibility(View.VISIBLE)
            try {
                // Base64.decode throws IllegalArgumentException on malformed input; that case goes
                // to CrashReporter with the raw string as the message, and the image view keeps
                // what it showed before.
                val imageByteArr = Base64.decode(imageData, Base64.DEFAULT)
                imageView.setImageBitmap(
                    BitmapFactory.decodeByteArray(
                        imageByteArr,
                        0,
                        imageByteArr.size
                    )
                )
                // Resets the corner radius to dimen_0, replacing the round radius that
                // setImageWithSaturation applies.
                imageView.setCornerRadius((resources.getDimension(R.dimen.dimen_0)))
            } catch (exception: IllegalArgumentException) {
                val nonFetalException = Exception(imageData, exception)
                CrashReporter.logException(
                    Exception(
                        "BottomNavBarBase64DecodingFailure",
                        nonFetalException
                    )
                )
            }
        }


        /**
         * Loads iconUrl and tints it through a color matrix: saturation 1 keeps full color for the
         * selected tab, and 0 renders the icon in grayscale for the others.
         */
        private fun setImageWithSaturation(saturation: Float) {
            ZImageLoader.loadUrlInto(tabData.iconUrl, imageView)
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(saturation)

            val colorTint = ColorMatrixColorFilter(colorMatrix)
            imageView.setColorFilter(colorTint)
            // Half of the larger side makes the image round; with both sides set to size22 in
            // init, the radius is size22 / 2.
            imageView.setCornerRadius(max(imageView.layoutParams.height,imageView.layoutParams.width)/2f)
        }

        /**
         * Shows the static icon first, then plays the active animation when selected and one
         * exists, otherwise the inactive animation if present; with neither, only the static icon
         * remains.
         */
        fun playStateAnimation() {
            // The Lottie view stays hidden until an animation starts, when the listener's
            // onAnimationStart swaps it in for the image.
            lottieView.visibility = View.GONE
            updateTabImage()
            if (isSelected && tabData.activeAnimation != null)
                lottieHelper.playAnimation(
                    LottieHelper.AnimationType.ACTIVE,
                    lottieView,
                    stateAnimationListener,
                    lottieCallback
                )
            else if (tabData.inactiveAnimation != null) lottieHelper.playAnimation(
                LottieHelper.AnimationType.INACTIVE,
                lottieView,
                stateAnimationListener, lottieCallback
            )
        }


        init {
            // Width comes from populateTabs, which passes 0 and relies on the weight.
            layoutParams = LayoutParams(tabWidth, LayoutParams.WRAP_CONTENT)
            isClickable = true
            contentDescription = tabData.contentDescription
            inflate(
                context, R.layout.layout_bottom_navigation_bar_tab_view,
                this
            )
            // VERSION_2 adds dimen_12 padding at top and bottom, and VERSION_1 has none.
            if (tabUiType == BottomTabsUIType.VERSION_2) {
                setPadding(0, ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_12), 0, ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_12))
            }
            else {
                setPadding(0, 0, 0, 0)
            }
            textView = this.findViewById(R.id.text_view)
            highlightView = findViewById(R.id.highlight)
            tagView = findViewById(R.id.tagView)
            // Image and Lottie views both come from one ZLottieImageView, so the animation
            // listeners can swap between them.
            val lotiiAnimationViewHolder: ZLottieImageView = findViewById(R.id.lottie_image_view)
            endTextView = findViewById(R.id.end_text_view)
            separatorView = findViewById(R.id.vertical_separator)
            imageView = lotiiAnimationViewHolder.imageView
            lottieView = lotiiAnimationViewHolder.lottieAnimationView
            val cornerRadius =
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
            // Gives the dot highlight a rounded background with equal radii on all four corners
            // (two values per corner), using sushi_red_500, sushi_white and sushi_spacing_nano for
            // its colors and stroke width.
            setStrokedRoundedBackground(
                highlightView, resources.getColor(R.color.sushi_red_500),
                floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius
                ), resources.getColor(R.color.sushi_white),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            )
            if (textSize != null) {
                // 0 and Int.MAX_VALUE count as no size and keep the layout's text size.
                if (textSize != 0 && textSize != Int.MAX_VALUE) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                }
            }
            // Fixes both icon views at size22 square; setImageWithSaturation reads these params
            // for its corner radius.
            imageView.getLayoutParams().height =
                ResourceHelper.getDimensionPixelOffset(R.dimen.size22)
            imageView.getLayoutParams().width =
                ResourceHelper.getDimensionPixelOffset(R.dimen.size22)
            lottieView.getLayoutParams().height =
                ResourceHelper.getDimensionPixelOffset(R.dimen.size22)
            lottieView.getLayoutParams().width =
                ResourceHelper.getDimensionPixelOffset(R.dimen.size22)

            lottieCallback = AnimationLoadCallback(
                this, 0
            )

            // Used only for the initial animation and then chains into playStateAnimation, so a
            // tab plays its intro followed by its active or inactive animation.
            initialAnimationListener = object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Removed first so that this listener cannot fire again for later animations
                    // played on the same view.
                    lottieView.removeAnimatorListener(this)
                    playStateAnimation()
                }

                override fun onAnimationStart(animation: Animator) {
                    lottieView.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {
                }
            }


            // Used for active and inactive animations; it removes itself at the end and starts
            // nothing further.
            stateAnimationListener = object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    lottieView.removeAnimatorListener(this)
                }

                override fun onAnimationStart(animation: Animator) {
                    lottieView.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {

                }

            }

            // Binds right away, so a new tab shows its unselected state from the start.
            bindTabData()
        }

        /**
         * Bind tab data to the views.
         */
        fun bindTabData() {
            // A non-empty title shows textView; without one, both text views are hidden.
            var textData: String? = null
            val title = tabData.title
            if (title != null && !title.text.isNullOrEmpty()) {
                textView.visibility = View.VISIBLE
                endTextView.visibility = View.GONE
                textView.setText(tabData.title?.text)
                textData = tabData.title?.text
            }
            textData ?: run {
                textView.visibility = View.GONE
                endTextView.visibility = View.GONE
            }
            // In VERSION_2 the title is never shown: a subtitle replaces it in endTextView, and
            // without a subtitle both text views stay hidden.
            if (tabUiType == BottomTabsUIType.VERSION_2) {
                if (tabData.subtitle?.text != null) {
                    endTextView.visibility = View.VISIBLE
                    textView.visibility = View.GONE
                    endTextView.setMarkdownTextDataWithDefaults(ZTextData.create(44,
                        tabData.subtitle?.apply {
                            // apply writes the font into the tab's own subtitle object, using the
                            // adapter's active or inactive size for the current selection, so each
                            // rebind overwrites it.
                            val textSizeData: TextSizeData? =
                                    if (isSelected) tabAdapter?.getActiveTextSize()
                                    else tabAdapter?.getInactiveTextSize()
                            font = textSizeData
                        }
                    ))
                } else {
                    textView.visibility = View.GONE
                    endTextView.visibility = View.GONE
                }
            }
            // The vertical separator appears only on tabs flagged as default.
            separatorView.visibility = if (tabData.isDefault) View.VISIBLE else View.GONE
            tabData.apply {
                val imageUrl = tabData.initialAnimation?.url
                val initialAnimation = initialAnimation
                if (initialAnimation != null) {
                    // The intro plays only when the matcher accepts this tab id and initial
                    // animation url; with no matcher, or one already collected, the state
                    // animation plays instead.
                    if (animationTrackerRef?.get()?.isSameTab(tabId, imageUrl) == true) {
                        lottieView.visibility = View.GONE
                        updateTabImage()
                        lottieHelper.playAnimation(
                            LottieHelper.AnimationType.INITIAL, lottieView,
                            initialAnimationListener, lottieCallback
                        )
                    } else {
                        playStateAnimation()
                    }
                } else {
                    playStateAnimation()
                }
            }
            // Title color follows selection: black when selected, grey otherwise.
            if (isSelected) {
                textView.setTextColor(ResourceHelper.getColor(R.color.sushi_black))
            } else {
                textView.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_500))
            }
            // Reapplied on every bind so that selection changes keep the stored highlight.
            applyHighlight()
        }

        /**
         * A dot type shows the highlight view and hides the tag; a tag type hides the dot and lets
         * setZTagDataWithVisibility set the tag from its data; any other type leaves both views as
         * they were.
         */
        fun applyHighlight() {
            // Apply Highlight data if available
            if (highlightData?.showHighlight == true) {
                val highlightNetworkData: TabHighlightNetworkData? = highlightData?.highlightNetworkData
                val highlightType: String? = highlightNetworkData?.highlightType
                if (highlightType == "dot") {
                    highlightView.visibility = View.VISIBLE
                    tagView.visibility = View.GONE
                } else if (highlightType == "tag") {
                    highlightView.visibility = View.GONE
                    tagView.setZTagDataWithVisibility(
                        ZTagData.build(
                            highlightNetworkData?.tag
                        )
                    )
                }
            }
            // Hide indicators if highlight data is not available
            else {
                highlightView.visibility = View.GONE
                tagView.visibility = View.GONE
            }
        }

        /**
         * Sets a static icon only for a state without its own animation; a remote iconUrl takes
         * precedence over the Base64 icons.
         */
        fun updateTabImage() {
            if (isSelected) {
                if (tabData.activeAnimation == null) {
                    if (tabData.iconUrl != null) {
                        setImageWithSaturation(1f)
                    } else {
                        setBase64Image(tabData.activeIcon)
                    }
                }

            } else if (tabData.inactiveAnimation == null) {
                if (tabData.iconUrl != null) {
                    setImageWithSaturation(0f)
                } else {
                    setBase64Image(tabData.inactiveIcon)
                }
            }
        }

        /**
         * super.performClick keeps regular click listeners and accessibility click events; the
         * click listener then hears about the tap before selectTab changes anything, and the tap
         * is always reported as handled.
         */
        override fun performClick(): Boolean {
            super.performClick()
            tabClickListener?.onTabClicked(tabData.position, tabData.tabId, tabData.trackId)
            selectTab(tabData.position, tabData.tabId)
            return true
        }

        override fun setHighlighted(highlightData: TabHighlightData) {
            this.highlightData = highlightData
            // Animates the visibility changes that applyHighlight makes inside this tab.
            TransitionManager.beginDelayedTransition(this)
            applyHighlight()
        }

        /**
         * Each selection change rebinds the whole tab, so text color, subtitle size, icon and
         * animation follow isSelected.
         */
        override fun setSelected(selected: Boolean) {
            super.setSelected(selected)
            bindTabData()
        }
    }

    /**
     * Adapter change listener to sync tab content and viewpager.
     */
    inner class AdapterSyncListener : HomeViewPager.OnAdapterChangeListener {
        /**
         * A null adapter also fails this check and throws. On success this listener only swaps
         * both references; it does not rebuild the tabs.
         */
        override fun onAdapterChanged(viewPager: HomeViewPager, adapter: PagerAdapter?) {
            if (adapter !is BottomNavigationTab.TabFactory) {
                throw RuntimeException(
                    "Adapter must be an instance of " + BottomNavigationTab.TabFactory::class.java.name
                )
            }
            pagerAdapter = adapter
            tabAdapter = adapter
        }
    }

    /**
     * Page change listener to sync tab highlight state with viewpager.
     */
    inner class PageSelectionListener : HomeViewPager.OnPageChangeListener {
        /**
         * Skipping the current position ends the round trip started by ViewPagerTabSelector, whose
         * setCurrentItem reports back the position that was just selected.
         */
        override fun onPageSelected(position: Int) {
            if (position != selectedIndex) {
                val tabObj = tabAdapter?.createTab(position)
                val tabId = tabObj?.tabId
                selectTab(position, tabId)
            }
        }

        override fun onPageScrollStarted() {}
        override fun onPageScrollEnded() {}
    }

    /**
     * Tab select listener to select tabs from viewpager.
     */
    inner class ViewPagerTabSelector : TabSelectedListener {
        override fun onTabSelected(position: Int, tabId: String?) {
            // Moves the pager to the tab that was just selected.
            viewPager?.setCurrentItem(position)
        }
    }

    /**
     * Tab adapter observer to render tabs.
     */
    inner class TabDataObserver : DataSetObserver() {
        /**
         * A content change and an invalidation both rebuild every tab with default index 0.
         */
        override fun onChanged() {
            populateTabs(DEFAULT_TAB_INDEX)
        }

        override fun onInvalidated() {
            populateTabs(DEFAULT_TAB_INDEX)
        }
    }

    companion object {
        private const val DEFAULT_TAB_INDEX = 0

        /**
         * Setup Bottom bar with viewpager
         *
         * @param viewPager    Instance of HomeViewPager to use
         * @param startIndex   Start tab index
         * @param tabMatcher   Decides whether a tab plays its initial animation
         */
        @JvmOverloads
        @JvmStatic
        fun setupWithViewPager(
            bar: BottomNavigationBar,
            viewPager: HomeViewPager, startIndex: Int = DEFAULT_TAB_INDEX,
            tabMatcher: BottomNavigationTab.TabMatcher? = null
        ) {
            bar.viewPager = viewPager

            // A pager without an adapter skips this block, leaving both adapter fields and the tab
            // matcher reference unchanged.
            viewPager.getAdapter()?.also {
                if (it !is BottomNavigationTab.TabFactory) {
                    throw RuntimeException(
                        "Adapter must implement " + BottomNavigationTab.TabFactory::class.java.name
                    )
                }
                bar.pagerAdapter = it
                bar.tabAdapter = it
                bar.animationTrackerRef = WeakReference(tabMatcher)
            }

            // Add adapter change listener
            val adapterListener = bar.AdapterSyncListener()
            // Listener lists are created on first use; each call appends a new adapter listener
            // and a new page listener, while the tab selector below is added only once.
            if (viewPager.adapterChangeListeners == null) {
                viewPager.adapterChangeListeners = ArrayList()
            }
            viewPager.adapterChangeListeners?.add(adapterListener)

            // Add page change listener
            val pageListener = bar.PageSelectionListener()
            if (viewPager.pageChangeListeners == null) {
                viewPager.pageChangeListeners = ArrayList()
            }
            viewPager.pageChangeListeners?.add(pageListener)

            // Add default tab select listener
            val viewPagerSelector = bar.ViewPagerTabSelector()
            // Checked by type so that repeated setup does not move the pager twice per selection;
            // the data-set observer and populateTabs(startIndex) that follow still run on every
            // call.
            if (bar.tabSelectedListeners.none { it is ViewPagerTabSelector }) {
                bar.tabSelectedListeners.add(viewPagerSelector)
            }

            // Notify views when adapter changes
            bar.pagerAdapter?.registerDataSetObserver(bar.TabDataObserver())

            // Populate tabs
            bar.populateTabs(startIndex)
        }
    }
}
