/*
 * Shows the top half of the order-tracking screen: a delivery background built from view-model
 * data, a map view, and an overlay of offer snippet cards placed at given points. The view model
 * drives it through LiveData observers registered in onViewCreated. showMap runs when the
 * should-show-map value turns true; it swaps the map's drag listener, fades the offer overlay out
 * and registers more observers through observeViewModel, which getShouldShowMap later removes when
 * it emits false. Offer cards share the views list, their rest positions and the expanded-offer
 * id, so expanding, collapsing or pushing one card can move or redraw the others. Two EventBus
 * listeners are subscribed in onViewCreated and unsubscribed in onDestroy.
 */
package com.zomato.crystal.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventObserver
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.data.DeliveryBgData2
import com.zomato.crystal.data.ResourceHelper
import com.zomato.crystal.data.CrystalExplorerRefreshEvent
import com.zomato.crystal.init.OrderTrackingSDK
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.crystal.view.snippets.viewholder.CrystalMediaHolder
import com.zomato.crystal.viewmodel.CrystalMapContract
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.disableParentClipping
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.organisms.snippets.crystal.CrystalSnippetView
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetView
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.OfferSnippetInteraction
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.ScaleSpringListener

class CrystalTopFragmentV2 : BaseFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set only by showMap. It stops the map from being shown twice and lets the zoom helper move
     * the camera only once the map is visible.
     */
    var mapShown: Boolean = false
    var crystalViewModel: CrystalMapContract? = null
    private var deliveryBgViewHolder: CrystalMediaHolder? = null
    var mapView: CrystalMapView? = null
    var coordinatorLayout: FrameLayout? = null
    private var deliveryBgView: View? = null
    var offersOverlay: FrameLayout? = null
    /**
     * addOfferSnippet appends to offerSnippetViews and offerSnippetPositions together, so index i
     * in one list matches index i in the other; translateOfferSnippetOut depends on that pairing.
     */
    var offerSnippetViews: ArrayList<CrystalOfferSnippetView>? = ArrayList()
    private var offerSnippetPositions: ArrayList<Pair<Float, Float>>? = ArrayList()
    var isOfferExpanded = false
    /**
     * Holds the id of the offer card that is currently expanded, or null when none is;
     * onExpandCollapseTriggered writes it and the collapse animation reads it when it ends.
     */
    var currentExpandedOfferId: String? = null
    var expandedSnippetId: String? = null // To store the ID of the offer that was expanded before map opening
    var crystalSnippetHelper: CrystalSnippetView? = null

    /**
     * Bound to the main looper so posted work runs on the UI thread; onDestroy drops everything
     * still queued on it.
     */
    val handler = Handler(Looper.getMainLooper())
    val initialDelayMs = 2000L   // 2 seconds
    val fadeDurationMs = 650L    // 0.65 seconds
    val shortDelayMs = 250L      // 0.25 seconds
    val slideDurationMs = 800L   // 0.8 seconds
    val holdDurationMs = 2000L   // 2 seconds
    val longDelayMs = 3000L      // 3 seconds
    private val pulseIntervalMs = 1500L  // 1.5 seconds
    val cycleDurationMs = 3600L  // 3.6 seconds

    /**
     * Registers the map-phase observers and is called from showMap. LiveData.removeObservers works
     * per lifecycle owner, so when removeViewModelObservers runs it drops every observer of those
     * streams tied to viewLifecycleOwner, including the ones onViewCreated added.
     */
    fun observeViewModel() {
        crystalViewModel?.deliveryBgLiveData?.observe(viewLifecycleOwner) {
            setDeliveryBgData(it)
        }
        crystalViewModel?.openGoogleMapsEvent?.observe(viewLifecycleOwner, LiveDataEventObserver { openMapDirections(it) })
        crystalViewModel?.resetMapLiveData?.observe(viewLifecycleOwner) {
            mapView?.mapFragment?.resetMapState()
        }
        crystalViewModel?.mapDataAndPaddingLiveData?.observe(viewLifecycleOwner) {
            mapView?.setMapData(it)
        }
        crystalViewModel?.getShouldShowMap()?.observe(viewLifecycleOwner) {
            // Only an explicit false removes the observers; a null value leaves them in place.
            if (it == false) removeViewModelObservers()
        }
    }

    /**
     * Null data is ignored. A missing latitude or longitude falls back to 0.0 before the
     * walking-directions URI is built and passed to whatever activity handles ACTION_VIEW.
     */
    fun openMapDirections(data: MapActionData?) {
        if (data != null) {
            val lat = data.latitude ?: 0.0
            val long = data.longitude ?: 0.0
            val uri = OrderUtils.getWalkingDirectionsUri(lat, long)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * The triple carries top padding, background data and bottom padding, in that order. The third
     * value is used as bottom padding only when the image or the background image declares an
     * aspect ratio; otherwise the view model's deliveryBgDataBottomPadding applies, and a null in
     * either case becomes 0. Null data hides the whole background view.
     */
    fun setDeliveryBgData(triple: Triple<Int?, DeliveryBgData2?, Int?>) {
        val deliveryBgData = triple.second
        val hasAspectRatio = deliveryBgData?.image?.aspectRatio != null ||
                deliveryBgData?.bgImage?.aspectRatio != null
        val bottomPadding = if (hasAspectRatio) triple.third else crystalViewModel?.deliveryBgDataBottomPadding
        triple.second?.let { data ->
            deliveryBgView?.setPadding(0, triple.first ?: 0, 0, bottomPadding ?: 0)
            deliveryBgViewHolder?.let { viewHolder ->
                viewHolder.data = data
                val image = data.image
                // The foreground is chosen in priority order: an animation URL shows the Lottie
                // view, else a plain image URL shows the rounded image, else both are hidden.
                if (!image?.animationData?.url.isNullOrEmpty()) {
                    viewHolder.animatedImageView?.setAnimationFromUrl(image?.animationData?.url.orEmptyString())
                    viewHolder.roundedImageView?.visibility = View.GONE
                    viewHolder.animatedImageView?.visibility = View.VISIBLE
                    viewHolder.backgroundAnimationView?.visibility = View.GONE
                } else if (image?.url.isNullOrEmpty().not()) {
                    // The height follows the image's aspect ratio against the screen width. For
                    // example, a 1080 px screen at ratio 1.5 gives 720 px, and a missing ratio
                    // gives a square.
                    viewHolder.roundedImageView?.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (getScreenWidth() / (image?.aspectRatio ?: 1f)).toInt()
                    )
                    viewHolder.roundedImageView.loadImageWithDefaults(image)
                    viewHolder.roundedImageView?.visibility = View.VISIBLE
                    viewHolder.animatedImageView?.visibility = View.GONE
                    viewHolder.backgroundAnimationView?.visibility = View.GONE
                } else {
                    // Both image and animation are null/empty
                    viewHolder.roundedImageView?.visibility = View.GONE
                    viewHolder.animatedImageView?.visibility = View.GONE
                    viewHolder.backgroundAnimationView?.visibility = View.GONE
                }
                // Every branch above hides the background animation view, and this block runs
                // afterwards, so it alone decides whether that view ends up visible.
                val bgImage = data.bgImage
                if (!bgImage?.animationData?.url.isNullOrEmpty()) {
                    viewHolder.backgroundAnimationView?.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (getScreenWidth() / (bgImage?.aspectRatio ?: 1f)).toInt()
                    )
                    viewHolder.backgroundAnimationView?.setAnimationFromUrl(bgImage?.animationData?.url.orEmptyString())
                    // A missing repeat count falls back to -1, which Lottie treats as infinite, so
                    // the background loops and restarts from the first frame each time.
                    viewHolder.backgroundAnimationView?.repeatCount = bgImage?.animationData?.repeatCount ?: -1
                    viewHolder.backgroundAnimationView?.repeatMode = LottieDrawable.RESTART
                    viewHolder.backgroundAnimationView?.visibility = View.VISIBLE
                    viewHolder.backgroundAnimationView?.playAnimation()
                } else {
                    viewHolder.backgroundAnimationView?.visibility = View.GONE
                }
                // Colours that fail to resolve are dropped, and if none resolve the background is
                // left unchanged. A single colour is doubled, so [blue] becomes [blue, blue] and
                // gives a flat fill.
                data.colors?.let { colorList ->
                    GradientDrawable().apply {
                        val context = viewHolder.itemView?.context
                        val colorInts = colorList.mapNotNull { color ->
                            context?.resolveColorData(color)
                        }.toMutableList()
                        if (colorInts.isEmpty()) return@apply
                        // A gradient needs at least two colors
                        if (colorInts.size < 2) colorInts.add(colorInts[0])
                        colors = colorInts.toIntArray()
                        gradientType = GradientDrawable.LINEAR_GRADIENT
                        shape = GradientDrawable.RECTANGLE
                        viewHolder.itemView?.background = this
                    }
                }
            }
            deliveryBgView?.visibility = View.VISIBLE
        } ?: run {
            deliveryBgView?.visibility = View.GONE
        }
    }

    /**
     * Builds one offer card, places it at pos offset by (startX, startY) inside the overlay, and
     * records that point as the card's rest position. A card that arrives expanded is added
     * collapsed, and its id is kept in expandedSnippetId. Nothing is added if snippetData is null
     * or the fragment has no context.
     */
    fun addOfferSnippet(snippetData: CrystalOfferSnippetData?, shimmerMaxPlayCount: Int?, pos: Point, startX: Float, startY: Float) {
        if (snippetData == null) return
        if (snippetData.isExpanded == true) {
            expandedSnippetId = snippetData.id
            snippetData.isExpanded = false
        }

        val crystalOfferSnippetView = context?.let {
            CrystalOfferSnippetView(it, interaction = object : OfferSnippetInteraction {
                override fun onCrystalOfferSnippetButtonTapped(
                    data: CrystalOfferSnippetData,
                    actionItemData: ActionItemData?
                ) {
                    crystalViewModel?.handleMapAction(actionItemData)
                }

                // When a card expands while no card is marked expanded, the card with the same id
                // is redrawn from its own data, and then its id is stored as the expanded one. Any
                // collapse clears the stored id, whichever card reports it.
                override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
                    if (data?.isExpanded == true) {
                        if (currentExpandedOfferId.isNullOrEmpty()) {
                            offerSnippetViews?.let { snippetViews ->
                                val previousItem =
                                    snippetViews.firstOrNull { it.getSnippetId().equals(data.id) }
                                if (previousItem != null) {
                                    previousItem.setData(previousItem.snippetData)
                                }
                            }
                        }
                        currentExpandedOfferId = data.id
                    } else {
                        currentExpandedOfferId = null
                    }
                }

                // Animates every card except the one whose id matches snippetData toward its
                // recorded rest position, moving x and y together over 300 ms with deceleration. A
                // card with no recorded position at its index is left where it is.
                private fun translateOfferSnippetOut(
                    snippetList: ArrayList<CrystalOfferSnippetView>?,
                    positionsList: ArrayList<Pair<Float, Float>>?,
                    snippetData: CrystalOfferSnippetData?
                ) {
                    val set = AnimatorSet()
                    val list = ArrayList<Animator>()
                    snippetList?.forEachIndexed { i, currentSnippet ->
                        if (currentSnippet.getSnippetId()?.equals(snippetData?.id) == true) {
                            return@forEachIndexed
                        } else {
                            val pos = positionsList?.let { positions -> getItemAt(i, positions) }
                            if (pos != null) {
                                list.add(
                                    ViewAnimations.FACTORY.translateX(
                                        currentSnippet,
                                        300L,
                                        ViewAnimations.DECELERATE,
                                        getItemAt(i, positionsList)?.first ?: 0f
                                    )
                                )
                                list.add(
                                    ViewAnimations.FACTORY.translateY(
                                        currentSnippet,
                                        300L,
                                        ViewAnimations.DECELERATE,
                                        getItemAt(i, positionsList)?.second ?: 0f
                                    )
                                )
                            }
                        }
                    }
                    set.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        // Once the cards settle, if the collapsing card is collapsed and another
                        // card is still recorded as expanded, that other card is redrawn from its
                        // own data.
                        override fun onAnimationEnd(animation: Animator) {
                            // Update the expanded offer's card if it's still expanded
                            if (snippetData?.isExpanded == false && !currentExpandedOfferId.isNullOrEmpty()) {
                                offerSnippetViews?.firstOrNull { it.getSnippetId().equals(currentExpandedOfferId) }
                                    ?.let { offerSnippetView ->
                                        offerSnippetView.setData(offerSnippetView.snippetData)
                                    }
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    set.playTogether(list)
                    set.start()
                }

                // Passes the id of the card this interaction was built for, together with false,
                // to every card in the overlay; nothing happens if that id is null.
                override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
                    offerSnippetViews?.forEach { snippetView ->
                        snippetData.id?.let { id -> snippetView.toggleExpandedState(id, false) }
                    }
                }

                // The shimmer play count is shared: every card receives the new count, and it is
                // saved under button_shimmer_play_count, where addOfferSnippet reads it for cards
                // added later.
                override fun onButtonShimmerAnimationPlayed(currCount: Int) {
                    offerSnippetViews?.forEach {
                        it.buttonShimmerPlayedCount = currCount
                    }
                    SharedPrefs.putInt(currCount, "button_shimmer_play_count")
                }

                // The card whose id matches data's id stays fixed, and each other card with a
                // non-null id is pushed out of it by offerSnippetCollisionCheck. If no card
                // matches data's id, nothing moves.
                override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
                    offerSnippetViews?.forEach {
                        if (it.getSnippetId() != null &&
                            !it.getSnippetId().equals(data?.id)
                        ) {
                            offerSnippetViews?.let { snippetViews ->
                                val currentSnippet =
                                    snippetViews.firstOrNull { currentIt -> currentIt.getSnippetId().equals(data?.id, false) }
                                currentSnippet?.let { current ->
                                    offerSnippetCollisionCheck(it, current)
                                }
                            }
                        }
                    }
                }

                override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
                    translateOfferSnippetOut(
                        offerSnippetViews,
                        offerSnippetPositions,
                        data
                    )
                }

            }).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
        // Read before setData so the new card starts from the shimmer count that earlier cards
        // saved.
        crystalOfferSnippetView?.buttonShimmerPlayedCount = SharedPrefs.getInt("button_shimmer_play_count", 0)
        crystalOfferSnippetView?.setButtonShimmerMaxPlayCount(shimmerMaxPlayCount)
        crystalOfferSnippetView?.setData(snippetData)
        crystalOfferSnippetView?.x = pos.x + startX
        crystalOfferSnippetView?.y = pos.y + startY
        // Clipping is turned off on the card, its parents and its children so the card can draw
        // past its bounds while it scales.
        if (crystalOfferSnippetView != null) {
            offerSnippetPositions?.add(Pair(pos.x + startX, pos.y + startY))
            crystalOfferSnippetView.clipToPadding = false
            disableParentClipping(crystalOfferSnippetView)
            crystalOfferSnippetView.clipChildren = false
            offersOverlay?.addView(crystalOfferSnippetView)
            offerSnippetViews?.add(crystalOfferSnippetView)
            // Bouncy appearance driven by a spring
            AnimationHelper(null)
            // A spring running from 0 toward 0.5, with origami tension 3 and friction 0.8, drives
            // the card's scale through ScaleSpringListener.
            val spring = SpringSystem.create().createSpring()
            spring.setCurrentValue(0.0)
            spring.setEndValue(0.5)
            spring.removeAllListeners()
            spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(3.0, 0.8))
            spring.addListener(ScaleSpringListener(crystalOfferSnippetView))
        }
    }

    /**
     * Adds the offset from checkForRectangleCollision to snippetView1's x and y and writes the
     * results as its translation with zero duration, so the change happens at once.
     */
    private fun offerSnippetCollisionCheck(
        snippetView1: CrystalOfferSnippetView,
        snippetView2: CrystalOfferSnippetView
    ) {

        val offset = checkForRectangleCollision(snippetView1, snippetView2)

        // Calculate new positions based on offset
        val newX = snippetView1.x + offset.first
        val newY = snippetView1.y + offset.second

        snippetView1.animate()
            .translationX(newX)
            .translationY(newY)
            .setDuration(0)
            .start()
    }

    // Offset (x, y) that moves movingView out of fixedView, with a 15px margin; (0, 0) when they don't overlap
    private fun checkForRectangleCollision(
        movingView: View,
        fixedView: View
    ): Pair<Int, Int> {
        val fixedRect = Rect()
        val movingRect = Rect()
        fixedView.getHitRect(fixedRect)
        movingView.getHitRect(movingRect)
        // intersect also shrinks fixedRect to the overlap area, but only the boolean it returns is
        // used here.
        if (!fixedRect.intersect(movingRect)) {
            return Pair(0, 0)
        }
        val margin = 15f
        // Worked example with margin 15: the moving card has y 0 and top 100, and the fixed card
        // has y 0, top 50 and bottom 150. Since 100 lies between 65 and 165, offsetY = 0 + 15 +
        // 150 - 100 = 65.
        val offsetY = if (movingView.y + movingView.top <= fixedView.y + fixedView.bottom + margin &&
            movingView.y + movingView.top >= fixedView.y + margin + fixedView.top
        ) {
            (fixedView.y + margin + fixedView.bottom - (movingView.y + movingView.top)).toInt()
        } else if (movingView.y + movingView.top <= fixedView.y + margin + fixedView.bottom &&
            movingView.y + movingView.bottom >= fixedView.y + fixedView.top + margin
        ) {
            (movingView.y + movingView.bottom - (fixedView.y + fixedView.top + margin)).toInt()
        } else {
            0
        }
        // The horizontal offset follows the same pattern. A left edge inside the fixed span gives
        // the distance to the fixed right edge plus the margin, a right edge inside it gives the
        // fixed left edge plus the margin minus the moving left edge, and any other case gives 0.
        val offsetX = if (movingView.x + movingView.left <= fixedView.x + margin + fixedView.right &&
            movingView.x + movingView.left >= fixedView.x + margin + fixedView.left
        ) {
            (fixedView.x + margin + fixedView.right - (movingView.x + movingView.left)).toInt()
        } else if (movingView.x + movingView.right <= fixedView.x + margin + fixedView.right &&
            movingView.x + movingView.right >= fixedView.x + margin + fixedView.left
        ) {
            (fixedView.x + margin + fixedView.left - (movingView.x + movingView.left)).toInt()
        } else {
            0
        }
        return Pair(offsetX, offsetY)
    }

    /**
     * Paints the delivery background as a top-to-bottom gradient between the two colours the
     * triple carries, in order. Both observers call this: one sends (colour, colour, context), the
     * other (padding, colour, colour).
     */
    fun updateDeliveryBg(triple: Triple<*, *, *>) {
        // The context comes from the triple's third value when that value is a Context, otherwise
        // from the fragment; with neither, nothing is painted.
        val ctx = (triple.third as? android.content.Context) ?: context ?: return
        // Only ColorData entries survive, in order, so an Int padding in the first slot is skipped
        // and the two colours still land at index 0 and 1. If either colour is missing or fails to
        // resolve, the background is left as it was.
        val colors = listOf(triple.first, triple.second, triple.third)
            .filterIsInstance<com.zomato.ui.atomiclib.data.ColorData>()
        val startColor = com.zomato.ui.atomiclib.utils.getColorResolved(ctx, colors.getOrNull(0)) ?: return
        val endColor = com.zomato.ui.atomiclib.utils.getColorResolved(ctx, colors.getOrNull(1)) ?: return
        deliveryBgView?.background = android.graphics.drawable.GradientDrawable(
            android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor)
        )
    }

    /**
     * Moves and resizes the radar view from its current bounds to the given ones over one slide.
     */
    fun animateViewSize(targetWidth: Int, targetHeight: Int, targetX: Float, targetY: Float) {
        val view = crystalSnippetHelper ?: return
        val startWidth = view.width
        val startHeight = view.height
        val startX = view.x
        val startY = view.y
        // Each frame interpolates linearly from the starting bounds over slideDurationMs, 800 ms.
        // For example, a width going from 100 to 300 is 200 at fraction 0.5. Reassigning
        // layoutParams makes the new size take effect on the next layout pass.
        android.animation.ValueAnimator.ofFloat(0f, 1f).apply {
            duration = slideDurationMs
            addUpdateListener {
                val fraction = it.animatedFraction
                view.layoutParams = view.layoutParams?.apply {
                    width = (startWidth + (targetWidth - startWidth) * fraction).toInt()
                    height = (startHeight + (targetHeight - startHeight) * fraction).toInt()
                }
                view.x = startX + (targetX - startX) * fraction
                view.y = startY + (targetY - startY) * fraction
            }
            start()
        }
    }

    /**
     * Dereferences offersOverlay, so it has to run after onViewCreated. mapShown is set before
     * observeViewModel so the zoom helper can move the camera as soon as map data arrives, and
     * refreshMap runs last, after the observers are in place.
     */
    private fun showMap() {
        // Replaces the TopTouchInterceptListener set in onViewCreated.
        mapView?.setMapDragListener(CrystalTopTouchListener(this))
        mapView?.isMarkerOverlayHidden = false
        ViewAnimations.FACTORY.fadeOut(
            offersOverlay!!,
            700L,
            true
        ).start()

        mapView?.mapFragment?.configureUiSettings()

        mapShown = true
        observeViewModel()
        crystalViewModel?.refreshMap()
    }

    fun removeViewModelObservers() {
        crystalViewModel?.mapDataAndPaddingLiveData?.removeObservers(viewLifecycleOwner)
        crystalViewModel?.resetMapLiveData?.removeObservers(viewLifecycleOwner)
        crystalViewModel?.openGoogleMapsEvent?.removeObservers(viewLifecycleOwner)
        crystalViewModel?.deliveryBgLiveData?.removeObservers(viewLifecycleOwner)
        crystalViewModel?.getShouldShowMap()?.removeObservers(viewLifecycleOwner)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_crystal_base_v2, container, false)

    /**
     * Undoes the two EventBus subscriptions made in onViewCreated and clears queued handler work
     * before the base class tears down.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null) // Clean up all handler callbacks
        EventBus.unsubscribe(ResourceHelper, eventListener)
        EventBus.unsubscribe(CrystalExplorerRefreshEvent, explorerEventListener)
        super.onDestroy()
    }

    /**
     * Starts playback only on the Lottie views whose data has an animation URL; onStop calls
     * clearAnimation on those same views.
     */
    override fun onStart() {
        super.onStart()
        deliveryBgViewHolder?.let {
            if (it.data?.image?.animationData?.url.isNullOrEmpty().not()) {
                it.animatedImageView?.playAnimation()
            }
            if (it.data?.bgImage?.animationData?.url.isNullOrEmpty().not()) {
                it.backgroundAnimationView?.playAnimation()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        deliveryBgViewHolder?.let {
            if (it.data?.image?.animationData?.url.isNullOrEmpty().not()) {
                it.animatedImageView?.clearAnimation()
            }
            if (it.data?.bgImage?.animationData?.url.isNullOrEmpty().not()) {
                it.backgroundAnimationView?.clearAnimation()
            }
        }
    }

    /**
     * The views are looked up before CrystalMediaHolder wraps deliveryBgView, so the holder
     * receives the inflated view. The overlay is given a hardware layer so its fade can be drawn
     * from an offscreen texture.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView = view.findViewById(R.id.map_fragment_container)
        coordinatorLayout = view.findViewById(R.id.coordinator)
        deliveryBgView = view.findViewById(R.id.crystal_delivery_bg_data)
        offersOverlay = view.findViewById(R.id.crystal_offers_overlay)
        offersOverlay?.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        crystalViewModel = get(CrystalMapContract::class.java)
        deliveryBgViewHolder = CrystalMediaHolder(deliveryBgView)



        mapView?.setMapDragListener(TopTouchInterceptListener(this))
        mapView?.clickListener = CrystalFragmentClickListener2(this, 1)
        mapView?.cameraHelper = androidx.camera.camera2.internal.n(this, 28)
        // Moves the camera on zoom only after showMap has set mapShown; before that, the call does
        // nothing.
        mapView?.zoomHelper = { if (mapShown) mapView?.mapFragment?.updateCamera() }
        mapView?.actionListener = CrystalTopActionListener(this)

        crystalViewModel?.deliveryBgLiveData?.observe(viewLifecycleOwner) {
            setDeliveryBgData(it)
        }
        crystalViewModel?.openGoogleMapsEvent?.observe(viewLifecycleOwner, LiveDataEventObserver { openMapDirections(it) })
        crystalViewModel?.resetMapLiveData?.observe(viewLifecycleOwner) {
            mapView?.mapFragment?.resetMapState()
        }
        crystalViewModel?.mapDataAndPaddingLiveData?.observe(viewLifecycleOwner) {
            mapView?.setMapData(it)
        }
        crystalViewModel?.getMapZoomLiveData()?.observe(viewLifecycleOwner) {
            mapView?.updateOrderTimer(it)
        }
        // Only a true value while the map is still hidden calls showMap, so repeated true
        // emissions have no further effect.
        crystalViewModel?.getShouldShowMap()?.observe(viewLifecycleOwner) {
            if (it == true && !mapShown) showMap()
        }
        crystalViewModel?.animateMapScale2xTo1x?.observe(viewLifecycleOwner, TopFragmentEventObserver(this, 1))
        crystalViewModel?.getMapCenterLiveData()?.observe(viewLifecycleOwner) {
            mapView?.centerMap(it)
        }
        crystalViewModel?.getMapStateLiveData()?.observe(viewLifecycleOwner, CrystalTopLiveDataObserver(this, 1))
        crystalViewModel?.getMapLoadingLiveData()?.observe(viewLifecycleOwner) {
            mapView?.setLoading(it)
        }
        // These subscriptions pair with the unsubscribes in onDestroy.
        EventBus.subscribe(ResourceHelper, eventListener)
        EventBus.subscribe(CrystalExplorerRefreshEvent, explorerEventListener)
    }

    /**
     * Each ResourceHelper event is forwarded to onDeliveryBgAnimationsVisibilityEvent on the
     * holder, if a holder exists.
     */
    private val eventListener = EventObserver {
        deliveryBgViewHolder?.onDeliveryBgAnimationsVisibilityEvent()
    }

    /** Offer-explorer messages go to the offer snippets through TopFragmentEventObserver kind 0. */
    private val explorerEventListener = EventObserver { TopFragmentEventObserver(this, 0).onChanged(it) }
}
