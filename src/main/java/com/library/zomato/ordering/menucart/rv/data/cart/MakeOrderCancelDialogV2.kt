/*
 * Shows a bottom sheet that cannot be dismissed by back press or outside taps, with a timed
 * progress bar that the user can stop with a cancel button before the order goes ahead. Callers
 * pass the popup content and callbacks through with(). onViewCreated then binds the views, sets up
 * the cancel button and calls setData. setData renders the title and one row per popup item, then
 * starts the progress animation. When the animation finishes and the user has not cancelled, a
 * connectivity check picks doOnAnimationEnd or doOnNoNetwork, and the sheet dismisses itself. A
 * cancel tap sets isCancelled so that the end listener does nothing, resets the bar, fires
 * tracking and dismisses.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.application.zomato.R
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.OrderPlacePopupData
import com.library.zomato.ordering.data.OrderPlacePopupItemData
import com.library.zomato.ordering.menucart.tracking.TrackingCallback
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.BottomSheetUtils
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.lib.utils.ProgressAnimation

class MakeOrderCancelDialogV2 : BaseBottomSheetProviderFragment() {
    /**
     * Assigned only in with(); setData reads it during onViewCreated, so with() has to run before
     * the view is created or the sheet shows no title or items and uses the default duration.
     */
    private var popupData: OrderPlacePopupData? = null
    private var doOnAnimationEnd: (() -> Unit)? = null
    private var doOnNoNetwork: (() -> Unit)? = null
    private val DEFAULT_PROGESS_DURATION = 5
    /**
     * Length of the progress animation in seconds; showProgressAnim multiplies it by 1000, so the
     * default 5 becomes a 5000 ms animation.
     */
    private var progressTime = DEFAULT_PROGESS_DURATION
    private lateinit var cancelDialogCancelButton: ZButton

    private lateinit var cancelDialogProgressView: ProgressBar

    private lateinit var popupItemContainer: LinearLayout

    private lateinit var popupTitle: ZTextView

    private lateinit var sendingOrderTv: ZTextView

    /**
     * Once true, the animation end listener returns early, so neither doOnAnimationEnd nor
     * doOnNoNetwork runs after a cancel tap.
     */
    private var isCancelled = false

    private var cancelTapTrackHelper: TrackingCallback? = null

    /**
     * Fixed pixel size of the left image in image rows, applied as its layout params whatever the
     * image's own ratio is.
     */
    private var imageWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.size_48)

    private var imageHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.size_28)

    /**
     * Used for the left, top and right margins of each item row; verticaltMargin is the bottom
     * margin.
     */
    private var defaultMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    private var verticaltMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

    private var imageTextMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    private var textTopMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)

    /**
     * Delay in milliseconds between resetting the bar and starting the animation, posted through
     * the progress bar instead of started inline.
     */
    private val ANIM_DELAY = 30L

    private val IMAGE_DEFAULT_RATIO = 1.42f

    companion object {
        const val TAG = "MakeOrderCancelDialogV2"
        private const val INIT_MODEL = "init_model"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.layout_cart_make_order_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cancelDialogCancelButton = view.findViewById(R.id.cancel_dialog_cancel_button)
        cancelDialogProgressView = view.findViewById(R.id.cancel_dialog_progress_view)
        popupItemContainer = view.findViewById(R.id.popup_item_container)
        popupTitle = view.findViewById(R.id.popup_title)
        sendingOrderTv = view.findViewById(R.id.sending_order_tv)

        // Applies the shared bottom sheet defaults to this fragment's dialog before the content is
        // filled in.
        BottomSheetUtils.setupBottomSheetWithDefaults(this.dialog, view)

        setupCancelButton()

        // Back press and outside taps no longer close the sheet; only the cancel button or the end
        // of the animation dismisses it.
        isCancelable = false

        setData(savedInstanceState ?: arguments)
    }

    /**
     * Stores the content and callbacks and returns the same instance so it can be chained before
     * showing. With doOnNoNetwork left null, a run that ends offline only dismisses.
     */
    fun with(
        popup: OrderPlacePopupData,
        doOnAnimationEnd: () -> Unit,
        doOnNoNetwork: (() -> Unit)? = null,
        cancelTapTrackHelper: TrackingCallback? = null) : MakeOrderCancelDialogV2 {
        this.doOnAnimationEnd = doOnAnimationEnd
        this.doOnNoNetwork = doOnNoNetwork
        this.cancelTapTrackHelper = cancelTapTrackHelper
        this.popupData = popup
        return this
    }

    private fun setData(bundle: Bundle?) {
        val progressData = popupData?.progressBar
        // Falls back to DEFAULT_PROGESS_DURATION when popupData, its progressBar or
        // displayDuration is null.
        this.progressTime = progressData?.displayDuration ?: DEFAULT_PROGESS_DURATION
        popupTitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                textSize = 26,
                textData = popupData?.header?.title,
                color = R.color.sushi_black
            )
        )

        addItemsToView()

        // Items are added before the animation starts, so the rows are in place while the bar
        // fills.
        showProgressAnim()

        // Sends an impression event for the popup data once the content is bound.
        UIKitDataTrackerProviderImpl.trackAll(popupData, "impression", null, null, null)
    }

    private fun setupCancelButton() {
        cancelDialogCancelButton.apply {
            buttonDimension = 2
            // The same micro spacing sets both the inner padding and the corner radius of the
            // button.
            val padding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            setPadding(padding, padding, padding, padding)
            cornerRadius = padding
            setOnClickListener {
                handleCancelClick(it)
            }
        }
    }

    private fun handleCancelClick(view: View) {
        // Set before the animation is cleared so that any end callback sees the cancel and returns
        // early.
        isCancelled = true

        cancelDialogProgressView.clearAnimation()
        // Empties the bar visually, since clearing the animation alone does not reset the progress
        // value.
        cancelDialogProgressView.progress = 0
        AnalyticsTracker.track("MakeOrderCancelDialog", "cancelled")
        cancelTapTrackHelper?.onTrackingComplete()
        // Closes the sheet without calling doOnAnimationEnd or doOnNoNetwork; the caller learns of
        // the cancel only through cancelTapTrackHelper.
        this.dismiss()
    }

    private fun showProgressAnim() {
        sendingOrderTv.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                textSize = 23,
                textData = popupData?.progressBar?.title,
                color = R.color.sushi_black
            )
        )
        val animation = ProgressAnimation(cancelDialogProgressView, 0f, 1f).apply {
            // Converts seconds to milliseconds; for example, a displayDuration of 3 gives a 3000
            // ms fill from 0 to 1.
            duration = (progressTime * 1000).toLong()
            interpolator = AccelerateDecelerateInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                // Checks the network with the fragment's context when it is attached, and
                // otherwise with the context-free overload of isNetworkConnected.
                override fun onAnimationEnd(animation: Animation) {
                    if (isCancelled) return
                    // With a network connection continue, otherwise hand over to the no-network callback
                    if (context?.let { NetworkUtils.isNetworkConnected(it) } ?: NetworkUtils.isNetworkConnected()) {
                        doOnAnimationEnd?.invoke()
                    } else {
                        doOnNoNetwork?.invoke()
                    }
                    // Dismisses on both the online and offline paths, after the matching callback
                    // has run.
                    this@MakeOrderCancelDialogV2.dismiss()
                }
            })
        }
        // Starts from an empty bar so the fill always begins at zero.
        cancelDialogProgressView.progress = 0
        cancelDialogProgressView.postDelayed({
            runProgressAnimation(animation)
        }, ANIM_DELAY)
    }

    private fun addItemsToView() {
        // Clears earlier rows so that binding again does not duplicate items; a null or empty item
        // list leaves the container empty.
        popupItemContainer.removeAllViews()
        popupData?.items?.forEachIndexed { _, item ->
            val itemView = createPopupItemView(item)
            popupItemContainer.addView(itemView)
        }
    }

    /**
     * Builds one of two layouts. With no left image URL, the title is stacked over the subtitle,
     * centred. Otherwise the row is horizontal, with the image followed by a vertical text column.
     */
    private fun createPopupItemView(orderPopupItem: OrderPlacePopupItemData?): View {
        return LinearLayout(popupItemContainer.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(defaultMargin, defaultMargin, defaultMargin, verticaltMargin)
            }
            val leftImageUrl = orderPopupItem?.leftImage?.url
            if (leftImageUrl == null) {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

                addTextViewToGivenLayout(this, ZTextData.create(
                    textSize = 34,
                    textData = orderPopupItem?.title,
                    color = R.color.sushi_grey_900
                ))

                addTextViewToGivenLayout(this, ZTextData.create(
                    textSize = 22,
                    textData = orderPopupItem?.subtitle,
                    color =  R.color.sushi_grey_700
                ), topMargin = textTopMargin)

            } else {
                orientation = LinearLayout.HORIZONTAL
                // A row with no subtitle centres the image against the single title line; with a
                // subtitle, the row aligns to the top.
                gravity = if (orderPopupItem?.subtitle?.text.isNullOrEmpty()) {
                    Gravity.CENTER
                } else {
                    Gravity.TOP
                }

                val imageView = ZRoundedImageView(context).apply {
                    adjustViewBounds = true
                    scaleType = ImageView.ScaleType.FIT_XY

                    cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_femto)

                    layoutParams = LinearLayout.LayoutParams(imageWidth, imageHeight)
                    loadZImageAndToggleVisibility(
                        ZImageData.create(imageData = orderPopupItem?.leftImage),
                        IMAGE_DEFAULT_RATIO
                    )
                }
                addView(imageView)
                addViewWithImageToLayout(this, orderPopupItem)
            }
        }
    }

    private fun addViewWithImageToLayout(layout: LinearLayout, orderPopupItem: OrderPlacePopupItemData?) {
        // A null item adds nothing beyond the image already placed in the row.
        orderPopupItem?.let {
            val containerStep = LinearLayout(layout.context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Only a start margin is set here, which separates the text column from the
                    // image.
                    setMargins(imageTextMargin, 0,0, 0)
                }

                // isTitleText swaps the second padding dimension in addTextViewToGivenLayout for
                // the negative micro spacing.
                addTextViewToGivenLayout(this,  ZTextData.create(
                    textSize = 34,
                    textData = orderPopupItem.title,
                    color = R.color.sushi_grey_900
                ), isTitleText = true)

                addTextViewToGivenLayout(this,  ZTextData.create(
                    textSize = 22,
                    textData = orderPopupItem.subtitle,
                    color = R.color.sushi_grey_700
                ), topMargin = textTopMargin)
            }
            layout.addView(containerStep)
        }
    }

    private fun addTextViewToGivenLayout(
        layout: LinearLayout,
        textData: ZTextData?,
        topMargin: Int = 0,
        startMargin: Int = 0,
        isTitleText: Boolean = false
    ) {
        // Adds no view when textData is null; otherwise the text view fills the row width with the
        // given margins.
        textData?.let {
            val textView = ZTextView(layout.context).apply {
                bindTextDataWithDefaults(textData)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(startMargin, topMargin, 0, 0)
                }
                setPaddingFromDimens(
                    R.dimen.sushi_spacing_femto,
                    if (isTitleText) {
                        R.dimen.sushi_spacing_micro_negative
                    } else {
                        R.dimen.sushi_spacing_femto
                    },
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
            }

            layout.addView(textView)
        }
    }

    /**
     * Runs from the delayed post in showProgressAnim, after the bar has been reset to 0.
     */
    private fun runProgressAnimation(animation: ProgressAnimation) {
        cancelDialogProgressView.startAnimation(animation)
    }
}
