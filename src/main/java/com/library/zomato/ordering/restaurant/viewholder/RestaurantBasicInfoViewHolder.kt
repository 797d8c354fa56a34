/*
 * Holds the views of a restaurant header card and forwards their taps to a
 * RestaurantBasicInfoListener through small click listener classes that read holder.listener. It
 * also rotates a list of rating trailing blocks. startTrailingRotation shows the item at
 * trailingIndex and posts a TrailingBlockRotationTask on a main-looper handler, and that task
 * slides the block and advances the index. onHide cancels posted tasks, drops the handler and
 * resets the index, so the next start begins at the first item. rendererData must be set by the
 * binder, or a link button tap sends nothing.
 */
package com.library.zomato.ordering.restaurant.viewholder

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderExtraData
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.library.zomato.ordering.utils.CommonUtils3
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZIconSupportTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.lib.atom.ZLinkButton
import com.zomato.ui.lib.atom.ZTrailingBlock
import com.zomato.ui.lib.data.ZTrailingBlockData

class RestaurantBasicInfoViewHolder : RecyclerView.ViewHolder, ActionListener {
    internal val titleView: ZTextView
    internal val typeView: ZTextView
    internal val timingsView: ZIconSupportTextView
    internal val locationView: ZTextView
    internal val costView: ZTextView
    internal val callButton: ZIconFontTextView
    private val ratingView: ZIconSupportTextView
    internal val linkButton: ZLinkButton
    private val reviewCountView: ZTextView
    private val reviewTextView: ZTextView
    internal val ratingSnippet: RatingSnippetItem
    internal val coreFeaturesLayout: FlowLayout
    val listener: RestaurantBasicInfoListener?
    internal val ddtTitleView: ZTextView
    internal val runnerTitleView: ZTextView
    val ratingTrailingBlock: ZTrailingBlock
    internal val headerImage: ImageView
    internal val basicInfoParent : ConstraintLayout
    /**
     * Index of the trailing block now shown; TrailingBlockRotationTask advances it and wraps it to
     * INITIAL_INDEX.
     */
    var trailingIndex = INITIAL_INDEX
    /**
     * Created in startTrailingRotation and cleared in onHide; while it is null,
     * scheduleTrailingRotation posts nothing.
     */
    internal var trailingHandler : Handler?= null
    /**
     * Last bound item; LinkButtonClickListener reads the header link button action from it.
     */
    var rendererData : RestaurantBasicInfoRendererData ?= null

    /**
     * Separate rating container passed in by the caller; it gets a border and opens reviews when
     * tapped.
     */
    val ratingLayout: View

    val viewType:Int

    companion object {
        const val INITIAL_INDEX = 0
        /**
         * Binds text in grey 900 (ZTextData has no background colour) with micro drawable padding;
         * null data hides the view.
         */
        fun bindText(view: ZTextView?, data: TextData?) {
            if (data != null) {
                view?.bindTextDataWithDefaults(
                    ZTextData.create(
                        23,
                        data,
                        colorRes = R.color.sushi_grey_900
                    )
                )
                view?.compoundDrawablePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            } else {
                view?.visibility = View.GONE
            }
        }
    }

    /**
     * One callback per tappable part of the header; the click listener classes skip the call when
     * the listener is null.
     */
    interface RestaurantBasicInfoListener {
        fun onTimingDetailsTapped(view: View, data: RestaurantHeaderExtraData)
        fun openReviewsScreen(pageSource: String)
        fun onLinkButtonClicked(clickAction: ActionItemData, rendererData: RestaurantBasicInfoRendererData?)
        fun openInfoCoreFeatures(featureId: String)
        fun onRatingTrailingBlockClicked()
        fun onBasicInfoCallTriggered()
    }

    @JvmOverloads
    constructor(
        itemView: View,
        restaurantInteractionListener: RestaurantBasicInfoListener?,
        ratingLayout : View,
        type:Int
    ) : super(itemView) {
        this.ratingLayout = ratingLayout
        this.viewType = type

        titleView = itemView.findViewById(R.id.restaurantTitle)
        typeView = itemView.findViewById(R.id.restaurantType)
        timingsView = itemView.findViewById(R.id.restarurantTimings)
        locationView = itemView.findViewById(R.id.restaurantLocation)
        costView = itemView.findViewById(R.id.costForDetails)
        callButton = itemView.findViewById(R.id.callButton)
        ratingView = itemView.findViewById(R.id.rating)
        linkButton = itemView.findViewById(R.id.linkButton)
        ratingSnippet = itemView.findViewById(R.id.ratingSnippet)
        reviewCountView = itemView.findViewById(R.id.reviewCount)
        reviewTextView = itemView.findViewById(R.id.reviewText)
        coreFeaturesLayout = itemView.findViewById(R.id.coreFeaturesFlowLayout)
        ddtTitleView = itemView.findViewById<ZTextView>(R.id.o2DdtTitle)
        runnerTitleView = itemView.findViewById<ZTextView>(R.id.o2RunnerTitle)
        ratingTrailingBlock = itemView.findViewById(R.id.rating_trailing_block)
        headerImage = itemView.findViewById(R.id.headerImage)
        basicInfoParent = itemView.findViewById(R.id.resBasicInfoParent)
        listener = restaurantInteractionListener
        // Borders the rating layout using mini spacing, the background colour, grey 100 and a
        // half-dp width.
        ViewBindingAdapters.applyBorder(
            ratingLayout,
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat(),
            ContextCompat.getColor(ratingLayout.context, R.color.z_color_background),
            ResourceHelper.getColor(R.color.sushi_grey_100),
            ResourceHelper.getDimensionPixelOffset(R.dimen.half_dp).toFloat()
        )

        // Every listener here gets type 1, so the rating layout and rating snippet open reviews,
        // the link button sends its click action and the call button triggers a call.
        ratingLayout.setOnClickListener(TrailingBlockClickListener(this, 1))

        linkButton.setOnClickListener(LinkButtonClickListener(this, 1))

        ratingSnippet.setOnClickListener(ReviewCountClickListener(this, 1))

        callButton.setOnClickListener(BasicInfoCallClickListener(this, 1))

        CommonUtils3.setEmptyContentDescription(reviewCountView)

        CommonUtils3.setEmptyContentDescription(reviewTextView)
    }

    fun startTrailingRotation(payload:ArrayList<ZTrailingBlockData>?){
        // Clears anything already posted so repeated starts never stack rotations; an existing
        // handler is reused.
        trailingHandler?.removeCallbacksAndMessages(null)
        if (trailingHandler == null) {
            trailingHandler = Handler(Looper.getMainLooper())
        }
        // A null payload gives an item count of 0, and scheduling then returns at once.
        scheduleTrailingRotation(payload?.size ?: 0, payload, true)
    }

    /**
     * With isInit true, the block is set to the item at trailingIndex and the posted task advances
     * the index. With false, the task rebinds without moving it. A one-item list is shown but
     * never rotated. Example: with three items and index 2, the third item shows, and 1.2 s later
     * the task wraps the index to 0.
     */
    fun scheduleTrailingRotation(itemCount: Int, payload:ArrayList<ZTrailingBlockData>?, isInit:Boolean){
        if (payload == null) return
        if (isInit) {
            ratingTrailingBlock.setData(getItemAt(trailingIndex, payload))
        }
        if (payload.size == 1) {
            return
        }
        // The slide distance is the block's measured width, which is 0 before the first layout.
        val offset = ratingTrailingBlock.measuredWidth
        trailingHandler?.postDelayed(
            TrailingBlockRotationTask(this, offset, payload, isInit, itemCount),
            1200L
        )
    }

    override fun onShow() {}

    /**
     * Stops rotation when the item leaves view; after the index reset, the next start shows the
     * first item again.
     */
    override fun onHide() {
        trailingHandler?.removeCallbacksAndMessages(null)
        trailingHandler = null
        trailingIndex = INITIAL_INDEX
    }
}
