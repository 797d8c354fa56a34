/*
 * Shows one scratch-card reward on a dimmed full-screen page. The activity builds a
 * DetailedScratchCardViewModel from an API-backed repository and gives it either the card data
 * from the intent or an id to fetch. It then draws each LiveData the view model publishes into the
 * binding. When the card has an overlay image, showOverlay draws the overlay into a bitmap and
 * hands it to ZScratchViewV2. Touches routed through onTouchEvent scratch that layer, and once it
 * is revealed, onScratchRevealed fades it out and runs the card's action through handleAction.
 * Flings and taps close the page, except while an overlay still waits to be scratched or a scratch
 * is under way.
 */
package com.library.zomato.ordering.referralScratchCard.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItem
import com.library.zomato.ordering.databinding.ActivityScratchCardDetailedBinding
import com.library.zomato.ordering.home.SnippetRendererFactory.createSnippetRenderers
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.referralScratchCard.RefreshPageData
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardApi
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import com.library.zomato.ordering.referralScratchCard.domain.DetailedScratchCardRepo
import com.library.zomato.ordering.referralScratchCard.domain.DetailedScratchCardViewModel
import com.library.zomato.ordering.referralScratchCard.domain.ScratchCardRepository
import com.library.zomato.ordering.referralScratchCard.domain.ScratchCardViewModel
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ApiCallHelper
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.library.zomato.ordering.utils.OrderingEventKeys
import com.library.zomato.ordering.utils.ScratchCardScratchedEvent
import com.library.zomato.ordering.views.genericbottomsheet.BottomSheetInteractionListener
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.finishActivitySafely
import com.zomato.ui.atomiclib.utils.getActivity
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setIconSizeAndColor
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.lib.atom.ZScratchViewV2
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.ImageTextSnippetView
import com.zomato.ui.lib.utils.setGradientBackground
import com.zomato.zimageloader.ZImageLoader
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Also listens to the bottom sheets it opens. Of those callbacks only the sheet-state change does
 * anything: it closes this page.
 */
class DetailedScratchCardActivity : BaseActivity(), BottomSheetInteractionListener {

    companion object {
        /**
         * Resolved once, when the companion is first used. It colours the root layout and is also
         * pushed into the nitro overlay data, so both share the same dim backdrop.
         */
        private val backgroundColor = ResourceHelper.getColor(com.application.zomato.R.color.color_black_alpha_ninety)

        /**
         * Fallback background for the overlay title, used when the card's bgColor does not resolve
         * to a colour.
         */
        private val overlayTitleColor = Color.parseColor("#3A2777")
    }

    internal lateinit var binding: ActivityScratchCardDetailedBinding
    /**
     * Declared as ScratchCardViewModel but assigned a DetailedScratchCardViewModel in onCreate.
     * Because it is nullable, every observer and call below goes through safe calls.
     */
    internal var viewModel: ScratchCardViewModel? = null
    private var initModel: InitModel? = null
    internal var adapter: UniversalAdapter? = null
    /**
     * Built in onCreate. It is fed both by the activity's onTouchEvent and by the touch listener
     * set on the card snippet view.
     */
    private var gestureDetector: GestureDetectorCompat? = null

    /**
     * True while an overlay with a reveal action is shown and not yet revealed. While true, flings
     * and taps do not close the page, so scratch strokes are not taken as gestures. It is set in
     * showOverlay and cleared in onScratchRevealed.
     */
    private var isOverlayActive = false
    // Either a V2ImageTextSnippetDataType40 or a V2ImageTextSnippetDataType74
    private var lastSnippetData: Any? = null
    internal var shimmerAnimation: TranslateAnimation? = null
    /**
     * Length in milliseconds of one left-to-right sweep of the shimmer strip.
     */
    internal val shimmerDuration = 1800L
    /**
     * Kept so stopShimmer can remove a delayed start that is still queued on tvShimmer.
     */
    private var shimmerStartRunnable: Runnable? = null
    /**
     * Set once an API action succeeds. From then on, every onStop posts the scratch refresh event
     * again; no shown code resets it.
     */
    private var shouldRefreshOnStop = false
    /**
     * The ApiCallActionData whose call succeeded. onStop sends it in its refresh event after a
     * cast, so any other type would go out as null.
     */
    private var pendingActionData: Any? = null

    /**
     * Lazy, so the API service is only created when onCreate builds the view model factory.
     */
    private val repoLazy = lazy<ScratchCardRepository> {
        DetailedScratchCardRepo(ZomatoNetworkHelper.createService(ReferralScratchCardApi::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the fast fade pair is used for this activity's entry.
        overridePendingTransition(com.application.zomato.R.anim.fade_in_fast, com.application.zomato.R.anim.fade_out_fast)
        super.onCreate(savedInstanceState)

        binding = ActivityScratchCardDetailedBinding.inflate(layoutInflater)

        // The factory is only used on first creation. After a configuration change,
        // ViewModelProvider returns the retained instance, along with the repository it was built
        // with.
        viewModel = ViewModelProvider(
            this,
            DetailedScratchCardViewModel.Factory(repoLazy.value)
        ).get(DetailedScratchCardViewModel::class.java)

        setContentView(binding.root)

        // Example: InitModel(id = 7, src = s) starts a fetch for reward 7. InitModel(data = d)
        // binds d with no network call. If both are set, data wins, because the fetch branch needs
        // data to be null. With neither set, nothing is loaded.
        initModel = intent.getSerializableExtra("init_model") as? InitModel
        initModel?.also {
            when {
                it.data == null && it.id != null -> viewModel?.fetchLoyaltyReward(it.id, it.src)
                it.data != null -> viewModel?.bindData(it.data)
            }
        }

        // Registered after the load is started. LiveData still delivers its latest value once the
        // activity is started, so an early emission is not lost.
        setUpObservers()

        binding.constraintLayout.setBackgroundColor(backgroundColor)
        binding.closeButtonTop.setOnClickListener { onBackPressed() }
        binding.bottomCardView.radius = ResourceHelper.getDimension(com.application.zomato.R.dimen.sushi_spacing_base)

        // The renderers for the bottom list get this provider, so their interactions carry the
        // rewards-page source key.
        val snippetInteractionProvider = object : SnippetInteractionProvider(this@DetailedScratchCardActivity, "key_interaction_source_rewards_page") {}
        val renderers = createSnippetRenderers(snippetInteractionProvider)
        adapter = UniversalAdapter(renderers)
        // The grid layout manager asks for the item at each position through this lookup. It reads
        // the adapter field at call time, and the adapter is already set on the line above.
        binding.bottomCardRv.layoutManager = SpanLayoutConfigGridLayoutManager(
            this,
            itemLookup = object : SpanLayoutConfigGridLayoutManager.ItemLookup {
                override fun getItemAtPosition(position: Int): Any? = adapter?.getItem(position)
            }
        )
        binding.bottomCardRv.adapter = adapter

        // Drives both fling-to-close and tap handling. onTouchEvent skips it while an overlay is
        // active or a scratch is in progress.
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {

            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Example: a fling from y = 200 to y = 800 moves 600 pixels down, passes the 500
                // threshold and clicks the close button. An upward fling gives a negative
                // difference and is ignored.
                if ((e2.y - e1.y > 500) && !isOverlayActive) {
                    // The close button only gets its listener when bottom-container data arrives.
                    // Until then, this call does nothing, though the fling is still reported as
                    // consumed.
                    binding.closeButton.callOnClick()
                    return true
                }
                return false
            }

            // GestureDetector drops the rest of a gesture unless onDown returns true. Without
            // this, onFling and onSingleTapUp would never fire.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Ignore taps while the overlay is still to be scratched
                if (isOverlayActive) return false

                // Filled with the visible bounds of cardView in global coordinates; the tap's raw
                // position is then tested against it.
                val cardRect = Rect()
                binding.cardView.getGlobalVisibleRect(cardRect)

                // The tap's screen position is used for the containment check, so taps given in
                // window or in view coordinates are tested the same way.
                val tapX = e.rawX.toInt()
                val tapY = e.rawY.toInt()

                // A tap on the card performs its click action if it has one, otherwise closes the page
                if (cardRect.contains(tapX, tapY)) {
                    // Only type 40 data offers a click action here. For type 74 data, or none, the
                    // cast gives null and the tap falls through to closing the page.
                    val snippet = lastSnippetData as? V2ImageTextSnippetDataType40
                    val clickAction = snippet?.clickAction
                    if (clickAction != null) {
                        // The tap is tracked only when an action is about to run.
                        UIKitDataTrackerProviderImpl.trackAll(lastSnippetData as? V2ImageTextSnippetDataType40, "tap", null, null, null)
                        handleAction(clickAction)
                        return true
                    }
                }

                // Reached for taps outside the card and for card taps without a click action. Like
                // a fling, it depends on the close button's listener having been set.
                binding.closeButton.callOnClick()
                return true
            }
        })

        initModel?.data?.let {
            UIKitDataTrackerProviderImpl.trackEvent(it, "page_success", null)
        }
    }

    /**
     * Every close path in this class ends here, whether close buttons, flings, taps or sheet
     * changes, so the caller always gets RESULT_OK. super.onBackPressed is not called;
     * finishActivitySafely does the finishing.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finishActivitySafely()
        // Applied after finishing so the exit uses this fade pair instead of the default
        // transition.
        overridePendingTransition(com.application.zomato.R.anim.fade_in, com.application.zomato.R.anim.fade_out_fast)
    }

    private fun setUpObservers() {
        // Fills the lower text block and button. It also attaches the close button's listener,
        // which the fling, tap and sheet paths reach through callOnClick.
        viewModel?.getBottomContainerLD()?.observe(this) { data ->
            if (data != null) {
                binding.title.bindTextDataWithDefaults(ZTextData.create(25, data.titleData))
                binding.title.setTextData(
                    ZTextData.create(24, data.titleData, colorRes = com.application.zomato.R.color.sushi_white)
                )
                binding.subtitle.setTextData(
                    ZTextData.create(22, data.subtitleData, colorRes = com.application.zomato.R.color.sushi_white)
                )
                binding.subtitle2.setTextData(
                    ZTextData.create(22, data.subtitle2Data, colorRes = com.application.zomato.R.color.sushi_white)
                )
                binding.button.setButtonData(data.button, com.application.zomato.R.dimen.dimen_0)
                // Each emission sets a new listener that captures its own button, so the newest
                // button's action is the one that runs.
                binding.button.setOnClickListener { handleAction(data.button?.clickAction) }
                binding.closeButton.setOnClickListener { onBackPressed() }
            }
        }

        // Fills the three top texts. A null value hides them instead of clearing their text.
        viewModel?.getTopContainerLD()?.observe(this) { data ->
            if (data != null) {
                binding.titleTop.setTextData(
                    ZTextData.create(24, data.titleData, colorRes = com.application.zomato.R.color.sushi_white)
                )
                binding.subtitleTop.setTextData(
                    ZTextData.create(22, data.subtitleData, colorRes = com.application.zomato.R.color.sushi_white)
                )
                binding.subtitle2Top.setTextData(
                    ZTextData.create(22, data.subtitle2Data, colorRes = com.application.zomato.R.color.sushi_white)
                )
            } else {
                binding.titleTop.visibility = View.GONE
                binding.subtitleTop.visibility = View.GONE
                binding.subtitle2Top.visibility = View.GONE
            }
        }

        // Each emission pairs the card's snippet wrapper (first) with the action to run on reveal
        // (second). Only type 40 and type 74 snippets are drawn; other types are stored in
        // lastSnippetData but not shown.
        viewModel?.getSuccessActionLD()?.observe(this) { pair ->
            if (pair == null) return@observe
            val first = pair.first
            val second = pair.second
            first?.snippetData?.let { lastSnippetData = it }
            val snippetData = first?.snippetData
            if (snippetData is V2ImageTextSnippetDataType40) {
                val snippetView = ZV2ImageTextSnippetType40(this)
                // Same object as snippetData, already known to be type 40.
                val snippet = first.snippetData as? V2ImageTextSnippetDataType40
                showOverlay(
                    snippet?.overlayContainer?.imageData,
                    ZTextData.create(
                        21,
                        snippet?.overlayContainer?.bottomContainer?.titleData,
                        colorRes = com.application.zomato.R.color.sushi_white
                    ),
                    snippet?.overlayContainer?.bottomContainer?.bgColor,
                    snippet?.overlayContainer?.showShimmer,
                    second
                )
                // The overlay is detached while the snippet view binds, so setData draws the card
                // without it and the scratch layer from showOverlay covers the card instead. It is
                // put back afterwards so the shared data object keeps it.
                val overlayContainer = snippet?.overlayContainer
                snippet?.overlayContainer = null
                snippetView.setData(snippet)
                snippet?.overlayContainer = overlayContainer
                snippet?.overlayContainer?.imageData
                snippetView.setCardElevation(com.application.zomato.R.dimen.sushi_spacing_femto)
                snippetView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Touches on the card go to the page's gesture detector first. If it does not
                // consume them, they go to the base activity's onTouchEvent, not this class's
                // override.
                snippetView.setOnTouchListener { _, event ->
                    gestureDetector?.onTouchEvent(event) == true || super.onTouchEvent(event)
                }
                // The container holds one snippet view, so each emission replaces the last one.
                binding.scratchCardSnippet.removeAllViews()
                binding.scratchCardSnippet.addView(snippetView)
                // Requests layout again on the next frame so the newly added view is measured
                // against the container's settled size.
                binding.scratchCardSnippet.post { binding.scratchCardSnippet.requestLayout() }
                UIKitDataTrackerProviderImpl.trackAll(snippet, "impression", null, null, null)
            } else if (snippetData is V2ImageTextSnippetDataType74) {
                val snippetView = ImageTextSnippetView(this)
                val snippet = first.snippetData as? V2ImageTextSnippetDataType74
                showOverlay(
                    snippet?.overlayContainer?.imageData,
                    ZTextData.create(
                        21,
                        snippet?.overlayContainer?.bottomContainer?.titleData,
                        colorRes = com.application.zomato.R.color.sushi_white
                    ),
                    snippet?.overlayContainer?.bottomContainer?.bgColor,
                    snippet?.overlayContainer?.showShimmer,
                    second
                )
                val overlayContainer = snippet?.overlayContainer
                snippet?.overlayContainer = null
                snippetView.setData(snippet)
                snippet?.overlayContainer = overlayContainer
                snippet?.overlayContainer?.imageData
                snippetView.setCardElevation(com.application.zomato.R.dimen.sushi_spacing_femto)
                snippetView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                snippetView.setOnTouchListener { _, event ->
                    gestureDetector?.onTouchEvent(event) == true || super.onTouchEvent(event)
                }
                binding.scratchCardSnippet.removeAllViews()
                binding.scratchCardSnippet.addView(snippetView)
                binding.scratchCardSnippet.post { binding.scratchCardSnippet.requestLayout() }
                UIKitDataTrackerProviderImpl.trackAll(snippet, "impression", null, null, null)
            }
        }

        // Each retry signal refetches with the id and src from the intent. Without an id the
        // signal is ignored.
        viewModel?.getShowRetryLD()?.observe(this) {
            initModel?.id?.let { id ->
                viewModel?.fetchLoyaltyReward(id, initModel?.src)
            }
        }

        // The shared backdrop colour is applied to the data first. Overlay type 0 switches the
        // nitro overlay to type 3 and fades cardView in. Any other type hands the data to the
        // overlay and hides cardView. Both paths animate.
        viewModel?.getNitroOverlayLD()?.observe(this) { data ->
            if (data == null) return@observe
            data.setBackgroundColor(backgroundColor)
            if (data.overlayType == 0) {
                binding.nitroOverlay.setOverlayType(3)
                setViewsVisible(true, true, binding.cardView)
            } else {
                binding.nitroOverlay.setItem(data)
                setViewsVisible(false, true, binding.cardView)
            }
        }

        // An empty list hides the whole bottom card and leaves the adapter's old items in place. A
        // non-empty list replaces them.
        viewModel?.getRvDataLD()?.observe(this) { list ->
            if (list.isEmpty()) {
                binding.bottomCardView.visibility = View.GONE
            } else {
                binding.bottomCardView.visibility = View.VISIBLE
                adapter?.replaceItems(list)
            }
        }

        // A null value counts as "show", so the close button appears with a white icon sized by
        // size24.
        viewModel?.getShouldHideCrossLD()?.observe(this) { hide ->
            if (hide == true) {
                binding.closeButton.visibility = View.GONE
            } else {
                binding.closeButton.visibility = View.VISIBLE
                val color = ResourceHelper.getColor(com.application.zomato.R.color.sushi_white)
                setIconSizeAndColor(
                    ResourceHelper.getDimension(com.application.zomato.R.dimen.size24),
                    color,
                    binding.closeButton
                )
            }
        }

        // A null header leaves the top close button as it was. A header without leftIcon hides it.
        viewModel?.getPageHeaderLD()?.observe(this) { header ->
            if (header != null) {
                val leftIcon = header.leftIcon
                if (leftIcon != null) {
                    binding.closeButtonTop.visibility = View.VISIBLE
                    binding.closeButtonTop.setIconFontData(leftIcon)
                } else {
                    binding.closeButtonTop.visibility = View.GONE
                }
            }
        }
    }

    override fun onActionClick(actionData: ActionItemData) {}
    /**
     * Any state change, opening or closing, closes this page. handleAction hides the page content
     * before showing a sheet, so there is nothing left to return to.
     */
    override fun onSheetStateChanged(isOpen: Boolean, data: GenericBottomSheetData?) {
        binding.closeButton.callOnClick()
    }
    override fun onExtrasUpdated(map: java.util.LinkedHashMap<*, *>?) {}
    /**
     * Receives touches no child consumed, plus those the card view does not hand to its gesture
     * detector. While no overlay is active and no scratch is running, the gesture detector may
     * consume the event. Otherwise, events that land on the scratch view are turned into its local
     * coordinates and passed to it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        // ACTION_UP ends the current stroke, so the next touch can reach the gesture detector
        // again.
        if (event.action == MotionEvent.ACTION_UP) {
            isScratching = false
        }
        // Gestures are not used while the overlay is active or a scratch is in progress
        if (!isOverlayActive && !isScratching && gestureDetector?.onTouchEvent(event) == true) return true

        val cardRect = Rect()
        // Visible bounds of the scratch view in global coordinates, used both to hit-test the
        // event and to shift it into the view's space.
        binding.scratchview.getGlobalVisibleRect(cardRect)
        if (cardRect.contains(event.x.toInt(), event.y.toInt())) {
            // Create a new event with local coordinates relative to the scratchview
            val localEvent = MotionEvent.obtain(event)
            // Example: a touch at (420, 900) over a scratch view whose bounds start at (60, 700)
            // reaches the view as (360, 200).
            val localX = event.x - cardRect.left
            val localY = event.y - cardRect.top
            localEvent.setLocation(localX, localY)
            // When the scratch view asks for a down event, the event is delivered as ACTION_DOWN,
            // so a move that enters its bounds can start a stroke.
            if (binding.scratchview.needsDownEvent) localEvent.setAction(MotionEvent.ACTION_DOWN)
            isScratching = true
            binding.scratchview.onTouchEvent(localEvent)
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * True from the first event sent to the scratch view until the next ACTION_UP.
     */
    private var isScratching = false
    /**
     * Removes a queued start, cancels the running sweep and clears its listener, so onAnimationEnd
     * schedules no further sweep. A restart already queued finds shimmerAnimation null and does
     * nothing. With no shimmer set up, it only hides tvShimmer.
     */
    internal fun stopShimmer() {
        binding.tvShimmer?.removeCallbacks(shimmerStartRunnable)
        binding.tvShimmer?.visibility = View.GONE
        shimmerAnimation?.cancel()
        binding.tvShimmer?.clearAnimation()
        shimmerAnimation?.setAnimationListener(null)
        shimmerAnimation = null
    }

    /**
     * Sends the scratch refresh event again, but only after an API action has succeeded in
     * handleAction.
     */
    override fun onStop() {
        super.onStop()
        if (shouldRefreshOnStop) {
            EventBus.post(
                EventMessage(
                    OrderingEventKeys.REFERRAL_SCRATCH_CARD_EVENT,
                    RefreshPageData("refresh_event_card_scratched", pendingActionData as? ApiCallActionData)
                )
            )
        }
    }

    /**
     * Runs when the scratch view reports a reveal. It ends the overlay state, fades the scratch
     * layer out over 300 ms and sets it GONE when the fade ends. It then plays the bg image's
     * animation, tracks the scratch, runs the reveal action, and finally clears the reveal
     * listener so the view cannot report again.
     */
    internal fun onScratchRevealed(data: ActionItemData?) {
        isOverlayActive = false
        binding.scratchview.animate()
            .setDuration(300L)
            .alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.scratchview.visibility = View.GONE
                }
            })
            .start()
        // Play the reveal animation if one is configured. GUESS: the page's bg_image carries it
        // (its "animation"); nothing else reads the bound bg image.
        viewModel?.getBgImage()?.animationData?.let { animationData ->
            animationData.url?.takeIf { it.isNotEmpty() }?.let { url ->
                binding.lottieAnimationView.apply {
                    setAnimationFromUrl(url)
                    visibility = View.VISIBLE
                    playAnimation()
                }
            } ?: run { binding.lottieAnimationView.visibility = View.GONE }
        }

        viewModel?.getScratchCardData()?.let { tracking ->
            UIKitDataTrackerProviderImpl.trackEvent(tracking, "scratch", null)
        }

        handleAction(data)
        binding.scratchview.setRevealListener(null)
    }


    /**
     * Chooses by the payload type. An API call goes through ApiCallHelper and rebinds the page
     * from its response. A bottom sheet hides the page and opens the sheet. Anything else,
     * including a null action, goes to resolveActionItem.
     */
    fun handleAction(actionData: ActionItemData?) {
        val action = actionData?.actionData

        if (action is ApiCallActionData) {
            ApiCallHelper.callApi(
                action,
                object : ResponseCallback<Any> {
                    override fun onSuccess(response: Any) {
                        // The untyped response is turned back into a JSON tree and read as the
                        // page container. A parse error is reported and null is bound instead of
                        // failing the callback.
                        val type = object : TypeToken<DetailedScratchCardData.Container>() {}.type
                        val model: DetailedScratchCardData.Container? = try {
                            val gson = ZomatoNetworkHelper.getGson2()
                            gson.fromJson(gson.toJsonTree(response).asJsonObject, type)
                        } catch (e: Exception) {
                            CrashReporter.logException(e)
                            null
                        }
                        // Rebinding re-emits the view model's LiveData, so the observers above
                        // redraw the page with the response.
                        viewModel?.bindData(model?.response)
                        // Dispatches a refresh_pages action naming crystal, with no extra payload.
                        RefreshDispatcher.dispatchRefresh(
                            ActionItemData("refresh_pages", arrayListOf(RefreshPagesData("crystal"))),
                            null
                        )

                        // From here on, onStop also posts the refresh event, carrying this action.
                        shouldRefreshOnStop = true

                        pendingActionData = action

                        // Posted after 250 ms from a coroutine on the Default dispatcher, so it is
                        // sent off the main thread, later than the event just below.
                        GlobalScope.launch(Dispatchers.Default) {
                            delay(250)
                            EventBus.post(
                                EventMessage(
                                    OrderingEventKeys.REFERRAL_SCRATCH_CARD_EVENT,
                                    RefreshPageData("refresh_event_card_scratched", action)
                                )
                            )
                        }
                        // Posted at once, before the delayed refresh event.
                        EventBus.post(EventMessage(ScratchCardScratchedEvent))
                    }

                    // On failure the page keeps its current data and onStop does not start sending
                    // refresh events.
                    override fun onFailure(error: Throwable?) {
                    }
                },
                activityRef = WeakReference(this)
            )

        } else if (action is GenericBottomSheetData) {
            // The page content is hidden while the sheet is up. Any sheet state change then closes
            // the activity through onSheetStateChanged.
            binding.constraintLayout.visibility = View.GONE
            val sheet = GenericBottomSheet.newInstance(action)
            sheet.show(supportFragmentManager, "GenericBottomSheet")
        } else {
            resolveActionItem(actionData, this, null, null)
        }
    }

    /**
     * Hidden views become INVISIBLE, not GONE, so they keep their layout space. Example: visible
     * with animate fades alpha towards 1 and sets a 0.5-to-1 scale around the centre lasting 500
     * ms. Without animate, alpha is set straight to 1 or 0.
     */
    private fun setViewsVisible(visible: Boolean, animate: Boolean,  vararg view: View?) {
        view.forEach { v ->
            when {
                visible -> {
                    v?.visibility = View.VISIBLE
                    when {
                        animate -> {
                            v?.animate()?.alpha(1f)
                            v?.animation = ScaleAnimation(
                                0.5f, 1f,
                                0.5f, 1f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f
                            ).apply {
                                duration = 500L
                            }
                        }
                        else -> v?.alpha = 1f
                    }
                }
                else -> {
                    v?.visibility = View.INVISIBLE
                    when {
                        animate -> {
                            v?.animate()?.alpha(0f)
                        }
                        else -> v?.alpha = 0f
                    }
                }
            }
        }
    }
    /**
     * Show overlay images and configure scratch touch handling.
     */
    private fun showOverlay(
        imageData: ImageData?,
        overlayTitle: ZTextData?,
        color: ColorData?,
        isShimmerEnabled: Boolean?,
        actionData: ActionItemData?
    ) {
        // With no overlay image there is nothing to scratch. Gestures are enabled again, the
        // overlay is hidden, and the nitro overlay is set to type 0.
        if (imageData == null) {
            isOverlayActive = false
            binding.overlayContainer.visibility = View.GONE
            binding.nitroOverlay.setOverlayType(0)
            return
        }

        // Scratching is only possible when there is an action to perform on reveal
        isOverlayActive = actionData != null

        binding.overlayContainer.visibility = View.VISIBLE

        // The scratch layer is built only after the image loads and the container lays out, so the
        // bitmap holds the drawn image and title. A load error goes through the same path.
        binding.overlayImage.loadImage(
            ZImageData.create(imageData),
            loadCallback = object : ZImageLoader.LoadCallback {
                override fun onStart() {
                }

                override fun onResourceReady(image: ImageView?, bitmap: Bitmap?) {
                    binding.overlayContainer.runAfterLayout {
                        // Snapshot the rendered overlay and use it as the scratch layer
                        val overlayContainer = binding.overlayContainer
                        // Before the container has been measured (zero width or height), no bitmap
                        // is made and the scratch view is hidden instead.
                        val bytes: ByteArray? = if (overlayContainer.width > 0 && overlayContainer.height > 0) {
                            val snapshot = Bitmap.createBitmap(
                                overlayContainer.width,
                                overlayContainer.height,
                                Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(snapshot)
                            overlayContainer.draw(canvas)
                            // JPEG has no alpha channel, so the scratch layer comes out opaque
                            // even where the overlay was transparent.
                            ByteArrayOutputStream().run {
                                snapshot.compress(Bitmap.CompressFormat.JPEG, 100, this)
                                toByteArray()
                            }
                        } else {
                            null
                        }

                        // The bytes are decoded again, sampled to the container's size.
                        val createdBitmap = bytes?.let {
                            ViewUtils.decodeSampledBitmap(
                                binding.overlayContainer.width,
                                binding.overlayContainer.height,
                                it
                            )
                        }
                        val width = binding.overlayContainer.width.toFloat()
                        val height = binding.overlayContainer.height.toFloat()

                        createdBitmap?.let {
                            binding.scratchview.apply {
                                // Height and width are set before the bitmap so the view can size
                                // the bitmap to the overlay.
                                setOverlayHeight(height)
                                setOverlayWidth(width)
                                setScratchBitmap(it)
                            }
                            setViewsVisible(true, false, binding.scratchview)
                            // Redrawn 150 ms later so the new bitmap shows once the view is
                            // visible.
                            binding.scratchview.postDelayed({ binding.scratchview.invalidate() }, 150)

                            binding.scratchview.setRevealListener(object : ZScratchViewV2.RevealListener {
                                override fun onRevealed() {
                                    this@DetailedScratchCardActivity.onScratchRevealed(actionData)
                                }
                            })

                            // Without a reveal action the layer is shown but cannot be scratched;
                            // this matches isOverlayActive staying false.
                            binding.scratchview.setScratchAllowed(actionData != null)
                        } ?: kotlin.run { setViewsVisible(false, true, binding.scratchview) }

                        // The nitro overlay is set to type 0 once the scratch layer, or its
                        // absence, is settled.
                        binding.nitroOverlay.setOverlayType(0)

                        // overlayTitle2 is INVISIBLE when the overlay is drawn, so the bitmap
                        // leaves it out. It appears 500 ms after the layer is ready.
                        Handler(Looper.getMainLooper()).postDelayed(
                            { binding.overlayTitle2.visibility = View.VISIBLE },
                            500
                        )
                    }
                }

                // An error is handled as a load with no bitmap, so the container is still drawn
                // with whatever it shows.
                override fun onError(
                    error: Exception?,
                    errors: List<Throwable>?
                ) { onResourceReady(null, null) }
            }
        )

        // Set while the image is still loading, so overlayTitle is part of the drawn bitmap.
        binding.overlayTitle.setTextData(overlayTitle)
        binding.overlayTitle2.setTextData(overlayTitle)
        binding.overlayTitle2.visibility = View.INVISIBLE
        // The card's colour is used when it resolves; otherwise the fallback colour is used.
        binding.overlayTitle.setBackgroundColor(resolveColorData(this, color) ?: overlayTitleColor)

        // A transparent-to-white gradient, left to right, forms the moving shine strip.
        binding.tvShimmer.setGradientBackground(
            intArrayOf(
                ContextCompat.getColor(this, com.application.zomato.R.color.color_transparent),
                ContextCompat.getColor(this, com.application.zomato.R.color.color_white_with_alpha_forty)
            ),
            GradientDrawable.Orientation.LEFT_RIGHT
        )

        // Example timeline: 700 ms after showOverlay, the strip appears and sweeps from 0.2 of the
        // parent's width left of it to 1.2 on the right, taking 1800 ms. fillAfter holds it off
        // the right edge until the next sweep starts 700 ms later, so one cycle takes about 2.5 s.
        if (isShimmerEnabled == true) {
            // Stopped first so a second overlay emission does not leave two sweep loops running.
            stopShimmer()
            shimmerAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -0.2f,
                Animation.RELATIVE_TO_PARENT, 1.2f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f
            ).apply {
                fillAfter = true
            }
            shimmerAnimation?.duration = shimmerDuration

            shimmerStartRunnable = Runnable {
                binding.tvShimmer?.visibility = View.VISIBLE
                shimmerAnimation?.let { binding.tvShimmer?.startAnimation(it) }
            }
            binding.tvShimmer?.postDelayed(
                shimmerStartRunnable,
                700
            )

            shimmerAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {}
                // Each finished sweep queues the next one. stopShimmer ends the loop by clearing
                // this listener and nulling shimmerAnimation.
                override fun onAnimationEnd(p0: Animation?) {
                    binding.tvShimmer?.postDelayed(
                        { shimmerAnimation?.let { binding.tvShimmer?.startAnimation(it) } },
                        700
                    )
                }
                override fun onAnimationRepeat(p0: Animation?) {}
            })
        } else {
            stopShimmer()
        }
    }

    /**
     * Read from the init_model intent extra. id and src are used to fetch and retry; data is bound
     * directly without a fetch.
     */
    class InitModel(
        val id: Int?,
        val src: String?,
        val data: DetailedScratchCardData? = null
    ) : Serializable
}
