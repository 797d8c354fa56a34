/*
 * Shows a horizontal row of filter pills in a RecyclerView, with optional fixed lead and trail
 * pills at its ends and optional fade gradients at both edges. setData is the entry point. It
 * creates the UniversalAdapter once and attaches it. When the data's hash code differs from the
 * last refreshed one, it replaces the list items and rebinds both end pills through bindPill.
 * Container padding, background, gradients and any requested scroll are applied on every call,
 * whether or not the data changed.
 */
package com.library.zomato.ordering.searchv14.viewholders

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.filterv14.PillDiffCallback
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.setupRecyclerView
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.doOnWindowInsetsSet
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class HorizontalPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: PillView.PillListener? = null
) : FrameLayout(context, attrs, defStyleAttr),
    DataSetter<HorizontalPillRvData> {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * This is the hash code of the last data that was actually refreshed. It starts at
     * DEFAULT_VALUE, so the first data whose hash code is non-zero always refreshes.
     */
    var previousHashCode: Int = DEFAULT_VALUE

    private val leftGradient: View
    private val rightGradient: View
    internal val pillRv: ZTouchInterceptRecyclerView
    val stickyRecyclerContainer: FrameLayout
    private val leadPillView: PillView
    private val trailPillView: PillView
    /**
     * This is built on the first setData call and reused afterwards, so the diff helper keeps
     * comparing against the items already shown.
     */
    var adapter: UniversalAdapter? = null

    init {
        val view = inflate(context, R.layout.pill_recycler_container, this)
        leftGradient = view.findViewById(R.id.left_gradient)
        rightGradient = view.findViewById(R.id.right_gradient)

        pillRv = view.findViewById(R.id.pillRv)
        stickyRecyclerContainer = view.findViewById(R.id.sticky_recycler_container)
        leadPillView = stickyRecyclerContainer.findViewById(R.id.leadPillView)
        trailPillView = stickyRecyclerContainer.findViewById(R.id.trailPillView)
    }

    private fun setUpRv(data: HorizontalPillRvData?) {
        setupRecyclerView(pillRv, data)
    }

    /**
     * Null data returns early and leaves the gradients exactly as the last call set them.
     */
    private fun setupGradients(data: HorizontalPillRvData?) {
        data ?: return
        // Only true shows the gradients; false and a null flag both fall to the else branch and
        // hide them.
        when (data.shouldShowGradient) {
            true -> {
                val gradientColor = ResourceHelper.getColor(R.color.sushi_white)
                val gradientColorEnd = ResourceHelper.getColor(R.color.color_transparent)
                // Each edge fades from white at the outside to transparent toward the middle, so
                // pills scrolling under an edge fade out.
                leftGradient.background = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(gradientColor, gradientColorEnd)
                )
                rightGradient.background = GradientDrawable(
                    GradientDrawable.Orientation.RIGHT_LEFT,
                    intArrayOf(gradientColor, gradientColorEnd)
                )
                leftGradient.visibility = View.VISIBLE
                rightGradient.visibility = View.VISIBLE
            }
            else -> {
                leftGradient.visibility = View.GONE
                rightGradient.visibility = View.GONE
            }
        }
    }

    /**
     * Binds one end pill. A null view does nothing, and a null state hides the pill. Otherwise the
     * pill gets its data and listener, a fresh rounded, stroked background and visibility, and
     * then a padding runnable is posted to it.
     */
    fun bindPill(
        filterButtonState: FilterObject.FilterButtonState?,
        buttonView: PillView?,
        listener: PillView.PillListener?,
        isLeadAlign: Boolean,
        addElevation: Int,
    ) {
        if (buttonView == null) {
            return
        }

        if (filterButtonState == null) {
            buttonView.visibility = View.GONE
            return
        }

        buttonView.setData(PillRenderer.PillData(data = filterButtonState))
        val radius = buttonView.defaultCornerRadius

        // Eight values give two per corner. The lead pill zeroes its first and last pairs and the
        // trail pill zeroes its middle pairs, so the two pills are rounded on opposite sides.
        val radii = if (isLeadAlign) {
            floatArrayOf(
                0f, 0f,
                radius, radius,
                radius, radius,
                0f, 0f
            )
        } else {
            floatArrayOf(
                radius, radius,
                0f, 0f,
                0f, 0f,
                radius, radius
            )
        }

        buttonView.apply {
            pillListener = listener

            // The pill's own corner radius, background and stroke are cleared, so the background
            // set below is the only one drawn.
            setCornerRadius(DEFAULT_VALUE)


            pillButton.background = null
            pillButton.setStrokeColor(null)

            // Because these calls are qualified with this@HorizontalPillView, the elevation and
            // shadow colours go to the outer view, not the pill. Binding the lead and then the
            // trail pill sets them twice, with the same values.
            this@HorizontalPillView.setElevation(addElevation.toFloat())
            this@HorizontalPillView.setShadowColors(ContextCompat.getColor(this@HorizontalPillView.context, R.color.sushi_grey_700),
                ContextCompat.getColor(this@HorizontalPillView.context, R.color.sushi_grey_700))

            // A null or unresolved colour falls back to white for the fill and to grey 200 for the
            // stroke.
            val bgColor = buttonView.context.resolveColorData(filterButtonState.bgColor)
                ?: ResourceHelper.getColor(R.color.sushi_white)

            val stroke = buttonView.context.resolveColorData(filterButtonState.borderColor)
                ?: ResourceHelper.getColor(R.color.sushi_grey_200)

            setStrokedRoundedBackground(
                this,
                bgColor,
                radii,
                stroke,
                ResourceHelper.getDimensionPixelSize(R.dimen.dimen_point_seven)
            )

            visibility = View.VISIBLE

            // Posting defers the runnable to the pill's message queue, so it runs after the
            // current binding and layout requests.
            post(
                PillPaddingRunnable(
                    isLeadAlign,
                    this@HorizontalPillView,
                    this,
                )
            )
        }
    }

    override fun setData(data: HorizontalPillRvData?) {

        if (adapter == null) {
            // The renderers capture listener as it is on the first call; a later change to
            // listener reaches the end pills through bindPill but not the list renderers.
            adapter = UniversalAdapter(
                listOf(
                    PillRenderer(listener),
                    HorizontalPillRenderer(pillInteraction = listener),
                ),
            ).apply {
                diffHelper = PillDiffCallback()
            }
        }

        // The RecyclerView is set up only while it has no adapter, which is normally the first
        // call; the adapter is reassigned on every call after that.
        if (pillRv.adapter == null) {
            setUpRv(data)
        }
        pillRv.adapter = adapter

        data?.let {
            // Data whose hash code equals the last refreshed value is skipped. For example,
            // binding an equal data object twice replaces the items and rebinds the pills only
            // once, while the gradient, padding, background and scroll steps below still run.
            val uniqueDataForRefresh = if (it.hashCode() == previousHashCode) {
                null
            } else {
                it
            }

            uniqueDataForRefresh?.let { refreshData ->
                previousHashCode = refreshData.hashCode()
                adapter?.replaceItems(refreshData.horizontalListItems)
                bindPill(
                    refreshData.leadFilterButtonState,
                    leadPillView,
                    listener,
                    isLeadAlign = true,
                    refreshData.addElevation,
                )
                bindPill(
                    refreshData.trailFilterButtonState,
                    trailPillView,
                    listener,
                    isLeadAlign = false,
                    refreshData.addElevation,
                )
            }
        }

        setupGradients(data)

        // Without layout config the padding is reset to zero, so no padding from an earlier bind
        // survives.
        data?.layoutConfigData?.apply {
            stickyRecyclerContainer.setPaddingFromDimens(paddingStart, paddingTop, paddingEnd, paddingBottom)
        } ?: kotlin.run {
            stickyRecyclerContainer.setPadding(0,0,0,0)
        }
        // The colour value is converted with toInt and used as an ARGB int; without it the
        // container goes back to white.
        data?.backgroundColor?.let { stickyRecyclerContainer.setBackgroundColor(it.toInt()) } ?: kotlin.run {
            stickyRecyclerContainer.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white))
        }

        data?.scrollToPosition?.let { payload ->
            pillRv?.apply {
                // The scroll is not done immediately but inside doOnWindowInsetsSet, and the
                // payload's smooth flag chooses between an animated scroll and a jump.
                doOnWindowInsetsSet {
                    if (payload.smooth) {
                        smoothScrollToPosition(payload.position)
                    } else scrollToPosition(payload.position)
                }
            }
        }
    }
}
