/*
 * Builds a floating menu button whose list of FabListData rows opens and closes with a circular
 * reveal. A position attribute picks the layout. init inflates that layout into this view and
 * wraps it in a FabViewHolder. setupView installs the listener and list styling, then builds the
 * adapter. Only after that do setList and highlightItem reach rows, marking highlighted ones in
 * place. FabViewHolder holds the button, overlay and tooltip state, switching between open and
 * closed by swapping the button's click listener. RevealAnimatorListener finishes each reveal and
 * reports when the list has been hidden.
 */
package com.zomato.ui.android.fab

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import kotlin.math.hypot

class MenuFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var viewHolder: FabViewHolder? = null
    /**
     * Created only by setupAdapter once a click listener exists; while it is null, setList and
     * highlightItem leave rows untouched.
     */
    var adapter: UniversalAdapter? = null

    private var clickListener: FabClickListener? = null
    // 1 = top, 2 = center, anything else = end
    var fabPosition = 0
    /**
     * Compared against every incoming item in setHighlightedFlag, so an id set before setList
     * still applies to the next list.
     */
    var highlightIdentifier: String = ""
    /**
     * Read only when setupAdapter builds the renderer, so changing either colour later reaches
     * rows only if setupAdapter runs again.
     */
    var themeColor = ResourceHelper.getStyledColor(R.attr.themeColor500)
    var greyColor = ResourceHelper.getColor(R.color.sushi_grey_800)


    init {
        init(attrs)
    }

    /**
     * Every top-level item is reset, so flags from an earlier list never carry over; subListItem
     * entries are not visited.
     */
    private fun setHighlightedFlag(fabListData: List<FabListData>) {
        fabListData.forEach {
            it.isHighlighted = it.menuId == highlightIdentifier
            it.isExpanded = it.isHighlighted
        }
    }

    /**
     * Changes rows already in the adapter instead of a new list. The id is stored before the empty
     * check, so an empty id still affects the next setList while leaving current rows as they are.
     */
    fun highlightItem(categoryIdentifier: String) {
        highlightIdentifier = categoryIdentifier
        if (TextUtils.isEmpty(categoryIdentifier))
            return
        adapter?.let { adapter ->
            for (i in 0 until adapter.itemCount) {
                (adapter.getItem(i) as FabListData?)?.let {
                    // Example: rows A, B, C with B highlighted, called with C's id. B and C flip,
                    // so only indices 1 and 2 are notified. isExpanded is written on all three
                    // rows, but alone it triggers no redraw.
                    val shouldHighlight = it.menuId == categoryIdentifier
                    it.isExpanded = shouldHighlight
                    if (it.isHighlighted != shouldHighlight) {
                        it.isHighlighted = shouldHighlight
                        this.adapter?.notifyItemChanged(i)
                    }
                }

            }
        }
    }


    fun init(attrs: AttributeSet?) {
        // Load attributes
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MenuFab)

        // The first entry of the MenuFab styleable; when it is absent the current value 0 is kept,
        // which falls into the end case.
        fabPosition = typedArray.getInt(0, fabPosition)
        typedArray.recycle()

        // attachToRoot is true, so the returned view is this MenuFab itself; the holder's root
        // background and clickability therefore cover the whole widget.
        val view = LayoutInflater.from(context)
            .inflate(
                if (fabPosition == 1) R.layout.menu_fab_top_right
                else R.layout.menu_fab,
                this,
                true)
        viewHolder = FabViewHolder(view, fabPosition)
    }

    /**
     * Without a listener nothing happens, so calling this before setupView leaves adapter null and
     * setList keeps only toggling visibility.
     */
    fun setupAdapter() {
        clickListener?.let { listener ->
            val rvData = arrayListOf(
                FabListRenderer(
                    FabListListenerAdapter(this, listener),
                    themeColor,
                    greyColor
                )
            )

            adapter = UniversalAdapter(rvData).apply {
                diffHelper = FabListDiffCallback()
            }
            viewHolder?.fabList?.adapter = adapter
        }

    }

    /**
     * Stores the value on the holder too, so animateReveal picks the new reveal origin. Position 1
     * applies no gravity, and no value re-inflates the layout.
     */
    fun applyGravity(gravity: Int) {
        fabPosition = gravity
        viewHolder?.fabPosition = fabPosition


        if (fabPosition == 1) {
            // the top position comes from its own layout
        } else if (gravity == 2) {
            viewHolder?.applyGravity(Gravity.CENTER)
        } else {
            // Gravity defaulted to END
            viewHolder?.applyGravity(Gravity.END)
        }

    }

    /**
     * Visibility follows emptiness even when no adapter exists yet.
     */
    fun setList(fabListData: List<FabListData>) {
        if (ListUtils.isNullOrEmpty(fabListData)) {
            viewHolder?.fabList?.visibility = GONE
        } else {
            viewHolder?.fabList?.visibility = VISIBLE

            if (adapter != null) {
                // Flags are set before the list reaches the adapter, so the diff sees the
                // highlight state.
                setHighlightedFlag(fabListData)
                adapter?.setItems(fabListData, true)
            }
        }


    }

    /**
     * Must run before setList for rows to appear. It installs the listener on both this view and
     * the holder, then calls setupAdapter.
     */
    fun setupView(fabClickListener: FabClickListener) {
        clickListener = fabClickListener
        viewHolder?.clickListener = fabClickListener
        viewHolder?.apply {
            fabList.layoutManager = LinearLayoutManager(context)
            fabList.itemAnimator = null
            // Example for the height cap: a 2000 px screen gives 2000 * 45 / 100 = 900 px.
            // Multiplying first keeps the integer division exact enough.
            setOutlineWithRadius(
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose).toFloat(),
                0,
                fabListHolder
            )
            (fabList as? MaxHeightRecyclerView)?.setMaxHeight(
                ViewUtils.getScreenHeight() * maxHeightPercent / 100
            )
        }

        setupAdapter()
    }

    /**
     * One object serves both row clicks and FAB events. onVisibilityChanged(true) fires as a
     * reveal starts; false fires only after a hide ends.
     */
    interface FabClickListener : FabListViewHolder.FabListItemListener {
        fun onPositionChanged(gravity: Int)
        fun onVisibilityChanged(visible: Boolean)
        fun onTooltipDismissed()
    }

    /**
     * isHighlighted and isExpanded are changed in place by MenuFab on the same instances the
     * adapter holds.
     */
    data class FabListData(
        val title: String,
        var subTitle: String,
        val menuId: String,
        var isHighlighted: Boolean = false,
        var isFavorite: Boolean,
        val subListItem: List<FabListData>? = null,
        var isExpanded: Boolean = false,
        var subCategoryId: String? = null,
        val categoryId: String? = null,
        val fabListItemType: String? = "category"
    ) : UniversalRvData

    class FabViewHolder(
        val root: View,
        var fabPosition: Int
    ) {

        val buttonText = root.findViewById<ZTextView>(R.id.fabButton)
        val buttonContainer = root.findViewById<LinearLayout>(R.id.fabButtonContainer)
        /**
         * Tooltip views further down are nullable and used only through safe calls.
         */
        val fabList = root.findViewById<View>(R.id.fab_list) as RecyclerView
        private val layoutHolder = root.findViewById<View>(R.id.layout_holder)
        val fabListHolder = root.findViewById<View>(R.id.fab_list_holder)
        private val headerTitle = root.findViewById<ZTextView>(R.id.menu_fab_header_title)
        private val headerSubtitle = root.findViewById<ZTextView>(R.id.menu_fab_header_subtitle)
        private val fabListHeader = root.findViewById<LinearLayout>(R.id.fab_list_holder_header)
        private val fabImage = root.findViewById<ZRoundedImageView>(R.id.fab_button_image)
        val tooltipLayout: LinearLayout? = root.findViewById(R.id.menu_fab_tool_tip)
        val tooltipTitle: ZTextView? = root.findViewById(R.id.info_tool_tip_title)
        val tooltipSubtitle: ZTextView? = root.findViewById(R.id.info_tool_tip_subtitle)
        val tooltipDismissButton: ZButton? = root.findViewById(R.id.tooltip_dismiss_button)

        /**
         * Painted on root while the list or tooltip is open. Root is also made clickable then, so
         * touches stop at the overlay.
         */
        var overlayColor: Int = ResourceHelper.getColorWithAlpha(0.8f, R.color.sushi_black)
        var clickListener: FabClickListener? = null
        /**
         * Supplies button text, icon images and tooltip config; when null, hideFab falls back to a
         * string resource and icon-font glyphs.
         */
        var buttonData: MenuFabButtonData? = null

        // Opens the list when the collapsed button is tapped
        private var buttonClickListener: View.OnClickListener = View.OnClickListener {
            root.isClickable = true
            root.setBackgroundColor(overlayColor)
            animateReveal(true, null)
            buttonContainer.setOnClickListener(dismissListener)
            updateFabIcon(false)
        }

        /**
         * After opening, the button carries this listener; hideFab puts buttonClickListener back,
         * so one tap target alternates between open and close.
         */
        private var dismissListener: View.OnClickListener = View.OnClickListener {
            hideFab(null)
        }

        /**
         * Undoes buttonClickListener's steps. A visible tooltip is dismissed through
         * dismissTooltip, so closing the list also counts as a tooltip dismissal. The runnable
         * runs once the reveal ends or is cancelled.
         */
        fun hideFab(runnable: Runnable?) {
            root.isClickable = false
            root.setBackgroundColor(Color.TRANSPARENT)
            if (tooltipLayout?.visibility == View.VISIBLE) {
                dismissTooltip(buttonData?.tooltipConfig)
            }
            tooltipLayout?.visibility = View.GONE
            animateReveal(false, runnable)
            buttonContainer.setOnClickListener(buttonClickListener)

            TransitionManager.beginDelayedTransition(buttonContainer, null)
            buttonText.text = buttonData?.text ?: ResourceHelper.getString(R.string.browse_order_menu)
            updateFabIcon(true)
        }

        /**
         * With no image data, an icon-font glyph is drawn before the text. Otherwise the glyph is
         * cleared and the collapse or expand image is loaded.
         */
        fun updateFabIcon(isCollapsed: Boolean) {
            if (buttonData?.fabImageData == null) {
                fabImage.visibility = View.GONE
                if (isCollapsed) {
                    buttonText.setTextDrawableStart(ResourceHelper.getString(R.string.icon_font_fork_spoon))
                } else {
                    buttonText.setTextDrawableStart(ResourceHelper.getString(R.string.icon_font_cross))
                }
            } else {
                val imageData = if (isCollapsed) {
                    buttonData?.fabImageData?.collapseStateImage
                } else {
                    buttonData?.fabImageData?.expandStateImage
                }
                buttonText.setTextDrawableStart(null)
                fabImage.loadImageAndToggleVisibilityDefault(imageData, 0.75f)
            }
        }

        private var isAnimating = false
        private var revealAnimator: Animator? = null
        fun animateReveal(show: Boolean, runnable: Runnable?) {
            // Cancelling first makes the old listener run its end handling. An interrupted hide
            // therefore sets INVISIBLE before a new show sets VISIBLE below, not after.
            revealAnimator?.cancel()

            // Position 2 centres the circle at half the holder's width; others use its right
            // value. cy is the top for position 1 and the bottom otherwise.
            val cx = if (fabPosition == 2) {
                (fabListHolder.right - fabListHolder.left) / 2
            } else {
                fabListHolder.right
            }

            val cy = if (fabPosition == 1) {
                fabListHolder.top
            } else {
                fabListHolder.bottom
            }

            // get the final radius for the clipping circle
            val finalRadius = hypot(
                fabListHolder.width.toDouble(), fabListHolder.height.toDouble()
            ).toInt()

            val startRadius = if (show) 0 else finalRadius
            val endRadius = if (show) finalRadius else 0

            revealAnimator = ViewAnimationUtils.createCircularReveal(
                fabListHolder,
                cx,
                cy,
                startRadius.toFloat(),
                endRadius.toFloat()
            )
            revealAnimator?.addListener(RevealAnimatorListener(show, this, runnable))

            // Showing needs the holder visible before the circle grows. A hide leaves it visible
            // until the listener sets INVISIBLE.
            if (show) {
                fabListHolder.visibility = View.VISIBLE
                clickListener?.onVisibilityChanged(true)
            }
            revealAnimator?.start()
        }

        /**
         * Pairs BOTTOM with the horizontal gravity on both param objects in place; the change
         * shows when the views are next laid out.
         */
        fun applyGravity(gravity: Int) {

            (layoutHolder.layoutParams as? FrameLayout.LayoutParams)?.apply {
                this.gravity = Gravity.BOTTOM or gravity
            }

            (buttonContainer.layoutParams as? LinearLayout.LayoutParams)?.apply {
                this.gravity = Gravity.BOTTOM or gravity
            }
        }


        /** Read from the name: shows the tooltip over the overlay with the config's title, subtitle and button; the button dismisses it. */
        fun showToolTip(tooltipConfig: ToolTipConfigData?) {
            // A null config shows nothing and leaves the overlay unchanged.
            tooltipConfig ?: return
            tooltipTitle?.text = tooltipConfig.titleData?.text
            tooltipSubtitle?.text = tooltipConfig.subtitle1Data?.text
            tooltipDismissButton?.setButtonData(tooltipConfig.buttonData)
            // The same config goes to dismissTooltip so its button data is tracked on dismissal.
            tooltipDismissButton?.setOnClickListener { dismissTooltip(tooltipConfig) }
            root.isClickable = true
            root.setBackgroundColor(overlayColor)
            tooltipLayout?.visibility = View.VISIBLE
        }

        /**
         * Notifies the listener before tracking; each link in the tracking chain is reached with
         * safe calls.
         */
        fun dismissTooltip(tooltipConfig: ToolTipConfigData?) {
            tooltipLayout?.visibility = View.GONE
            root.isClickable = false
            clickListener?.onTooltipDismissed()
            root.setBackgroundColor(Color.TRANSPARENT)
            root.setBackgroundColor(Color.TRANSPARENT)
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(tooltipConfig?.buttonData)
        }

        init {
            ResourceHelper.getColorWithAlpha(0.2f, R.color.sushi_black)
            // The holder starts in the closed state with the opening listener attached.
            buttonContainer.setOnClickListener(buttonClickListener)

        }

    }

    companion object {
        /**
         * Percent of screen height used by setupView to cap the list.
         */
        const val maxHeightPercent = 45
    }

    /**
     * One instance is made per animator, carrying the direction and the runnable for that reveal.
     */
    class RevealAnimatorListener(
        private val show: Boolean,
        private val holder: FabViewHolder,
        private val onEnd: Runnable?
    ) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            // A cancelled reveal finishes like a completed one: a cancelled hide still hides and
            // still runs its runnable.
            onAnimationEnd(animation)
        }

        /**
         * Animator calls onAnimationEnd after onAnimationCancel as well, so without this flag the
         * hide work and runnable would run twice.
         */
        private var ended = false

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            if (ended) return
            ended = true
            // Only the hide path changes visibility here; the show path did its work before the
            // animator started.
            if (!show) {
                holder.fabListHolder.visibility = View.INVISIBLE
                holder.clickListener?.onVisibilityChanged(false)
            }

            onEnd?.run()
        }
    }
}
