/*
 * Shows a RecyclerView bottom sheet that a view model drives. onAttach looks up a ParentHost.
 * onViewCreated builds the audio view models, renderers, adapter and decorations, then subscribes
 * to the view model's LiveData streams: these refill or patch the list, open dialogs and sheets,
 * queue blocker items, and restyle the top gradient and background. Activity results come in
 * through onActivityResult or onActivityResult2. They go to child fragments first and are then
 * dispatched by request code to the interaction provider, the purchase helper or the view model.
 * Keyboard visibility lives in keyboardState, fed between onStart and onDestroy. dataList and
 * instructionSheetType are set when an instructions sheet opens and are read back through getData
 * and postInstructions.
 */
package com.zomato.crystal.view

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import com.application.zomato.R
import com.library.zomato.ordering.crystalrevolution.util.dismissAppRating
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.library.zomato.ordering.utils.CoroutineUtils
import com.library.zomato.ordering.utils.GeneralUtils
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseinterface.KeyboardAwareActivity
import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.CrystalFragmentCallbacks
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.data.InstructionResponse
import com.zomato.crystal.data.PostOrderCartActionData
import com.zomato.crystal.repository.CrystalService
import com.zomato.crystal.util.BlockerItemQueue
import com.zomato.crystal.util.CrystalActionHandler
import com.zomato.crystal.util.CrystalActionHandler2
import com.zomato.crystal.util.CrystalBottomSheetSpacingConfigurationProvider
import com.zomato.crystal.util.CrystalSnippetInteractionProviderV2Impl
import com.zomato.crystal.util.RVType
import com.zomato.crystal.util.RecentTasksUtils
import com.zomato.crystal.util.SnippetRendererFactory
import com.zomato.crystal.viewmodel.AudioPlayerViewModel
import com.zomato.crystal.viewmodel.AudioRecordingViewModel
import com.zomato.crystal.viewmodel.CrystalBottomSheetContract
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.crystal.viewmodel.SeekBarViewModel
import com.zomato.crystal.viewmodel.TitleViewModel
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.isActivityDestroyed
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.ToggleCarouselAutoScrollData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.SnippetUpdateListener
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.crystal.data.RvDataSource
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerType2ViewRenderer
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.rv.viewrenderer.AudioInstructionsViewRenderer
import com.zomato.zdatakit.utils.AppIntentUtils
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * Acts as its own data source, snippet update listener and fragment callback target, so the sheets
 * and renderers it launches call back into the methods below.
 */
class CrystalBottomSheetFragmentV2 :
    BaseFragment(),
    CoroutineScope,
    RvDataSource,
    SnippetUpdateListener,
    CrystalFragmentCallbacks {
    /**
     * The parent fragment or activity may implement this contract. onAttach looks it up and
     * onDetach clears it, so every use must allow it to be null.
     */
    interface ParentHost {
        fun getHostIntValue(): Int?

        fun getOverlayLottieView(): ZLottieAnimationView

        fun getScratchCardIntroAnimView(): ScratchCardIntroAnimView

        fun curateSnippetData(snippet: SnippetResponseData): List<UniversalRvData>
    }

    companion object {}

    private var host: ParentHost? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    private var topGradientView: ZRoundedImageView? = null
    private var topSeparator: ZSeparator? = null
    /**
     * Handed to the instructions sheet through getData. Set only when an open-instructions event
     * arrives.
     */
    private var dataList: List<UniversalRvData>? = null
    // Type value of the instructions sheet opened last; postInstructions submits under it.
    private var instructionSheetType: String? = null
    var adapter: UniversalAdapter? = null
    var viewModel: CrystalBottomSheetContract? = null
    lateinit var audioPlayerViewModel: SeekBarViewModel
    lateinit var audioRecordingViewModel: TitleViewModel
    var snippetInteractionProvider: CrystalSnippetInteractionProviderV2Impl? = null
    /**
     * Keyboard visibility, reset to false in onCreateView and flipped by the activity listener
     * registered in onStart. getLiveData exposes it.
     */
    private val keyboardState = MutableLiveData<Boolean>()
    /**
     * Main-thread handler shared with the blocker queue. onDestroy drops every message still
     * pending on it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Built on first access and captures host and activity as they are at that moment. If it is
     * first touched before onAttach, the null host stays in it for the fragment's lifetime.
     */
    val blockerItemsHelper by lazy {
        BlockerItemQueue(
            BottomSheetInteractionHandler(this, host, WeakReference(activity)),
            mainHandler
        )
    }

    /**
     * Registered on the fragment lifecycle in onCreate, removed in onDestroy, and passed to the
     * timer renderer.
     */
    private var lifecycleObserver = ZLifecycleObserver()

    /**
     * Main-thread scope for coroutines launched from this fragment. onDestroy cancels it, and
     * after that no newly launched coroutine body starts.
     */
    override val coroutineContext: CoroutineContext = CoroutineUtils.createCoroutineJob() + Dispatchers.Main

    /**
     * Lets callers that cannot reach onActivityResult take the same path.
     */
    override fun onActivityResult2(requestCode: Int, resultCode: Int, data: Intent?) {
        onActivityResult(requestCode, resultCode, data)
    }

    override fun updateItems(idPath: String?, newItems: ArrayList<*>) {
        viewModel?.updateCarouselItems(idPath, newItems)
    }

    override fun getLiveData(): MutableLiveData<Boolean> = keyboardState

    /**
     * Submits under the type of the last sheet opened. Before any sheet opens, that type is null
     * and the list goes out with a null id path; null entries are copied along.
     */
    override fun postInstructions(instructions: List<InstructionData?>) {
        viewModel?.updateCarouselItems(instructionSheetType, ArrayList(instructions))
    }

    /**
     * Empty list until an instructions sheet has been opened.
     */
    override fun getData(): List<UniversalRvData> = dataList ?: arrayListOf()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each attached child fragment sees every result first, whatever the request code.
        // Detached children are skipped.
        childFragmentManager.fragments.forEach {
            if (it.isAdded) it.onActivityResult(requestCode, resultCode, data)
        }
        when (requestCode) {
            401 -> {
                // A missing extra, or one of another type, gives null, so no action runs.
                val successActionList =
                    (data?.getSerializableExtra("instruction_response") as? InstructionResponse)
                        ?.successActionList

                // Success actions run in list order. Nothing runs if onViewCreated has not yet
                // created the interaction provider.
                successActionList?.forEach { props ->
                    snippetInteractionProvider?.let {
                        it.handleAction(props)
                    }
                }
            }
            2727278 -> {
                // blockerItemsHelper is lazy, so if it was never used before, the queue is created
                // at this point.
                blockerItemsHelper.purchaseHelper.finish()
            }
            else -> {
                // Only request code 111 with an address extra is handled here; any other code
                // falls through with no effect.
                if (requestCode == 111 && data?.hasExtra("extra_user_address") == true) {
                    val addressData = data.getSerializableExtra(
                        "extra_user_address"
                    ) as? AddressResultModel
                    // The chosen address id is written into the success action's data before the
                    // view model runs it, but only when that data is a PostOrderCartActionData.
                    // Other action data passes through unchanged.
                    val addressUpdateSuccessActionData =
                        addressData?.addressUpdateSuccessActionData
                    (addressUpdateSuccessActionData?.actionData as? PostOrderCartActionData)
                        ?.addressId = addressData?.zomatoLocation?.addressId
                    viewModel?.handleRvAction(
                        addressUpdateSuccessActionData,
                        null,
                        null,
                        null
                    )
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the context. If a parent fragment exists but is not a
        // ParentHost, host stays null even when the activity implements it.
        host = ((parentFragment ?: context) as? ParentHost)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleObserver.observe(lifecycle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_crystal_bottom_sheet_v2, container, false)
        keyboardState.value = false
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down, in order, the lifecycle observer, the keyboard listener, the coroutine
        // scope, the scroll listeners and pending handler posts, so none of them outlives the
        // fragment.
        lifecycle.removeObserver(lifecycleObserver)
        (activity as? KeyboardAwareActivity)?.setKeyboardListener(null)
        coroutineContext.cancel(null)
        recyclerView?.clearOnScrollListeners()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onStart() {
        super.onStart()
        (activity as? KeyboardAwareActivity)?.setKeyboardListener(
            object : KeyboardVisibilityListener {
                override fun onKeyboardShown() {
                    keyboardState.value = true
                }

                override fun onKeyboardHidden() {
                    keyboardState.value = false
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recyclerView)
        topGradientView = view.findViewById(R.id.bottom_sheet_top_gradient)
        topSeparator = view.findViewById(R.id.bottomsheet_top_separator)
        val successLottie = view.findViewById<ZLottieAnimationView>(R.id.crystal_success_confetti)
        viewModel = get(CrystalBottomSheetContract::class.java)
        // Both audio view models are scoped to this fragment, so the renderers and the observer
        // registry share one instance of each.
        audioPlayerViewModel =
            ViewModelProvider(this)[AudioPlayerViewModel::class.java]
        // Recordings go to the external cache directory; when that is unavailable, the factory
        // receives a null path.
        val audioRecordingSaveDirPath = context?.getExternalCacheDir()?.absolutePath
        val service = RetrofitHelper.createRetrofitService(CrystalService::class.java, "Zomato")
        val crystalAudioRecordingViewModelFactory =
            AudioRecordingViewModel.Factory(
                audioRecordingSaveDirPath,
                service,
                "upload_audio"
            )
        // The store consults the factory only when it has no instance yet, so a recreated view
        // reuses the existing recording model.
        audioRecordingViewModel =
            ViewModelProvider(viewModelStore, crystalAudioRecordingViewModelFactory)
                .get(AudioRecordingViewModel::class.java)
        // The cast requires the view model to be a CrystalFragmentV2VMImpl. Any other type, or
        // null, throws here.
        val interactionProvider =
            CrystalSnippetInteractionProviderV2Impl(activity, viewModel as CrystalFragmentV2VMImpl)
        snippetInteractionProvider = interactionProvider

        // Starts from the standard renderers for this list type and appends the timer and audio
        // instruction renderers to the same mutable list. The audio renderer receives both audio
        // view models plus the registry that lets it observe them.
        val list = SnippetRendererFactory.createFullRenderers(
            interactionProvider,
            viewLifecycleOwner,
            audioPlayerViewModel,
            RVType.CRYSTAL_BOTTOMSHEET_RV
        ).also {
            it.addAll(listOf(
                TimerType2ViewRenderer(interactionProvider, lifecycleObserver),
                AudioInstructionsViewRenderer(
                    audioRecordingViewModel,
                    audioPlayerViewModel,
                    viewLifecycleOwner,
                    CrystalBottomSheetAudioListener(this@CrystalBottomSheetFragmentV2),
                    interactionProvider,
                    AudioObserverRegistryImpl(this@CrystalBottomSheetFragmentV2)
                )
            ))
        }

        adapter = UniversalAdapter(list as List<com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer<out UniversalRvData, *>?>)
        // Three decorations are stacked, and RecyclerView sums the offsets of all of them for each
        // item. Spacing from this provider therefore adds to spacing from
        // BottomSheetSpacingProvider.
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                CrystalBottomSheetSpacingConfigurationProvider(
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                    adapter!!
                )
            )
        )
        // BottomSheetSpanItemProvider decides how many grid spans each item takes.
        recyclerView?.setLayoutManager(
            SpanLayoutConfigGridLayoutManager(
                requireContext(),
                itemLookup = BottomSheetSpanItemProvider(this)
            )
        )
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                BottomSheetSpacingProvider(this)
            )
        )

        // Dividers fall back to the view model's background colour, read once here.
        recyclerView?.addItemDecoration(
            GradientDividerDecoration(
                BottomSheetSnippetHelper(this),
                fallbackColor = viewModel?.getBackgroundColor(),
                context = context
            )
        )
        recyclerView?.setAdapter(adapter)
        recyclerView?.setItemAnimator(DefaultItemAnimator())
        // Adds and removals show without animation, while moves take 150 ms, so reordered items
        // slide and new ones appear at once.
        recyclerView?.getItemAnimator()?.addDuration = 0
        recyclerView?.getItemAnimator()?.removeDuration = 0
        recyclerView?.getItemAnimator()?.moveDuration = 150L
        // Items enter with the fall layout animation over 300 ms.
        AnimationHelper.applyLayoutAnimation(
            R.anim.layout_animation_fall, recyclerView, 300L
        )

        viewModel?.getAccentColorLD()?.observe(
            viewLifecycleOwner,
            CrystalBottomSheetObserver(
                this,
                CrystalBottomSheetObserverOperations.ACCENT_COLOR
            )
        )

        // The page's snippets (second of the pair the view model posts) fill the list.
        viewModel?.getPeekHeightLiveData()?.observe(viewLifecycleOwner, Observer {
            @Suppress("UNCHECKED_CAST")
            adapter?.setItems((it as Pair<*, List<UniversalRvData>>).second)
        })

        viewModel?.getNewBlockersLD()?.observe(
            viewLifecycleOwner,
            Observer {
                // Each new blocker list is handed to queueBlockers as a whole.
                blockerItemsHelper.queueBlockers(it)
            }
        )

        viewModel?.getBlockerItemsLD()?.observe(viewLifecycleOwner, Observer { list ->
            val helper = blockerItemsHelper
            // Records whether any item passed the filter; this decides between starting the queue
            // and reporting it empty.
            var added = false
            list?.forEach { item ->
                val blockerConfig = item.blockerConfig
                // Blockers whose config id resolves to 2 are not queued here
                if (!(blockerConfig != null && GeneralUtils.getBlockerStateAsInt(blockerConfig.id) == 2)) {
                    helper.queue.add(item)
                    added = true
                }
            }
            // Two eligible items with an idle queue mark the queue running and start processing.
            // Zero eligible items with an idle queue call onQueueEmpty. If the queue is already
            // running, eligible items are only appended and neither call is made.
            if (added && !helper.isRunning.get()) {
                helper.isRunning.set(true)
                helper.processNext()
            } else if (!added && !helper.isRunning.get()) {
                helper.interaction.onQueueEmpty()
            }
        })

        // Tip events are one-shot. The action handler gets a communicator bound to this fragment.
        viewModel?.getTipRiderEvent()?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver { data ->
                CrystalActionHandler2.handleActionClick(
                    WeakReference(activity),
                    ActionItemData(actionData = data),
                    communicator = CrystalBottomSheetCommunicator(this)
                )
            }
        )

        viewModel?.getOpenInstructionsEvent()?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver { instruction ->
                dataList = instruction.dataList
                instructionSheetType = instruction.bottomSheetType.value
                CrystalActionHandler2.handleActionClick(
                    WeakReference(activity),
                    ActionItemData(actionData = instruction),
                    communicator = BottomSheetCommunicatorAdapter(this)
                )
            }
        )

        viewModel?.getOpenBottomSheetLD()?.observe(
            viewLifecycleOwner,
            Observer { instruction -> instruction ?: return@Observer
                // Drops the event when there is no activity, when the activity is destroyed, or
                // when the action data is not a GenericBottomSheetData.
                val activityRef = activity ?: return@Observer
                if (isActivityDestroyed(activityRef)) return@Observer
                val data = instruction.actionData as? GenericBottomSheetData ?: return@Observer
                // Rider rating opens its own sheet on the activity's fragment manager; every other
                // action type goes through the shared action handler.
                if (instruction.actionType == "open_rider_rating_bottomsheet") {
                    RiderRatingBottomSheet.newInstance(data)
                        .show(
                            activityRef.supportFragmentManager,
                            "RiderRatingBottomSheet"
                        )
                } else {
                    CrystalActionHandler2.handleActionClick(
                        WeakReference(activity),
                        instruction,
                        communicator = BottomSheetCommunicator(this)
                    )
                }
            }
        )

        viewModel?.getStatusLD()?.observe(viewLifecycleOwner) { }

        viewModel?.getShowAlertDialogEvent()?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver { alertData ->
                RecentTasksUtils.enabled = false
                // Both dialog callbacks set the recent-tasks flag back to true. The dialog is not
                // shown when alertData is null or the activity is absent or finishing.
                context?.let { context ->
                    if (alertData != null && activity?.isFinishing == false) {
                        AlertDialogHelper.showAlertDialog(alertData, context,
                                { btnData ->
                                    RecentTasksUtils.enabled = true
                                    // A button tap runs that button's click action through the
                                    // interaction provider.
                                    snippetInteractionProvider?.let {
                                        it.handleAction(
                                            btnData?.clickAction
                                        )
                                    }
                                }, {
                                    RecentTasksUtils.enabled = true
                                }
                        )
                    }
                }

                // The overlay is taken from the parent fragment only; when the parent is not a
                // ParentHost, the animation steps below do nothing.
                val lottie = (parentFragment as? ParentHost)?.getOverlayLottieView()

                // A missing or empty URL hides the overlay; otherwise the overlay loads the
                // animation from the URL and starts it.
                if (alertData?.overlayAnimation?.url.isNullOrEmpty()) {
                    lottie?.setVisibility(View.GONE)
                } else {
                    lottie?.setVisibility(View.VISIBLE)
                    lottie?.setAnimationFromUrl(alertData?.overlayAnimation?.url)
                    lottie?.playAnimation()
                    // The listener removes itself on end or cancel, so listeners left from earlier
                    // alerts do not pile up on the shared view.
                    lottie?.addAnimatorListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animator: Animator) {}

                            override fun onAnimationEnd(animator: Animator) {
                                lottie?.removeAnimatorListener(this)
                                lottie?.cancelAnimation()
                            }

                            override fun onAnimationCancel(animator: Animator) {
                                lottie?.removeAnimatorListener(this)
                                lottie?.cancelAnimation()
                            }

                            override fun onAnimationStart(animator: Animator) {}
                        }
                    )
                }
            }
        )

        viewModel?.getShowFailureToast()?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver<Boolean> {
                Toast.makeText(
                    activity,
                    context?.getString(R.string.something_went_wrong_generic),
                    Toast.LENGTH_SHORT
                ).show()
            }
        )

        viewModel?.getNotifyItemChangeOnAdapter()?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver {
                adapter?.items?.indexOf(it)?.let { index ->
                    recyclerView?.post {
                        adapter?.setItem(index, it)
                    }
                }
            }
        )

        viewModel?.getDismissAppRatingEvent()?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver<Boolean> {
                dismissAppRating(activity)
            }
        )

        viewModel?.getNativeAlertDialogEventLiveData()?.observe(viewLifecycleOwner, LiveDataEventObserver<com.zomato.ui.lib.data.action.AlertActionData> { alertActionData ->
            context?.let { ctx -> CustomDialog.CustomDialogBuilder(ctx).apply {
                // Missing fields become empty strings. The negative button shows the neutral
                // action's text.
                title = alertActionData.title.orEmpty()
                message = alertActionData.message.orEmpty()
                positiveText = alertActionData.postivedialogActionItem?.text.orEmpty()
                negativeText = alertActionData.neutralAction?.text.orEmpty()
                actionListener =
                    NativeAlertDialogListener(this@CrystalBottomSheetFragmentV2, alertActionData)
            }.show() }
            // Recent-tasks handling is switched off once the dialog has been requested.
            RecentTasksUtils.enabled = false
        })

        viewModel?.getCalculateRvChildVisibilityPercentEvent()?.observe(
            viewLifecycleOwner,
            CrystalBottomSheetObserver(
                this,
                1
            )
        )
        viewModel?.getPayloadUsedLD()?.observe(
            viewLifecycleOwner,
            CrystalBottomSheetObserver(
                this,
                CrystalBottomSheetObserverOperations.PAYLOAD_USED
            )
        )
        viewModel?.getCopyToClipboardEvent()?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver {
                // Missing text is copied as an empty string.
                context?.let { c ->
                    AppIntentUtils.copyToClipboard(c,
                        it.text ?: "",
                        c.getString(R.string.copied_to_clipboard))
                }
            }
        )

        viewModel?.getCopyToClipboardEvent()?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver {
                context?.let { c ->
                    AppIntentUtils.copyToClipboard(c,
                        it.text ?: "",
                        c.getString(R.string.copied_to_clipboard))
                }
            }
        )

        viewModel?.getBottomSheetTopGradientData()?.observe(
            viewLifecycleOwner,
            Observer {
                // A gradient replaces the separator; a null value brings the separator back and
                // clears the gradient background.
                if (it != null) {
                    topGradientView?.setVisibility(View.VISIBLE)
                    topSeparator?.setVisibility(View.GONE)
                    topGradientView?.setBackground(
                        context?.let { context ->
                            it.getLinearGradientColorDrawable(
                                context,
                                orientation = GradientDrawable.Orientation.BOTTOM_TOP
                            )
                        }
                    )
                } else {
                    topGradientView?.setVisibility(View.GONE)
                    topSeparator?.setVisibility(View.VISIBLE)
                    topGradientView?.setBackground(null)
                }
            }
        )

        viewModel?.getUpdateGradientHeightWithSlideOffsetLD()?.observe(viewLifecycleOwner, Observer {
            if (context != null) {
                val maxPixel = ResourceHelper.getDimension(R.dimen.sushi_spacing_loose)
                topGradientView?.apply {
                    // The height shrinks as the slide offset grows. With a 32 px dimension, offset
                    // 0.25 gives (1 - 0.25) * 32 = 24 px, and offset 1 collapses it to 0.
                    LoaderUtils.setViewHeight(((1 - it) * maxPixel).toInt(), this)
                }
            }
        })
        viewModel?.getToggleCarouselAutoScrollLD()?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val actionData = it.actionData as? ToggleCarouselAutoScrollData
                // Waits for the next layout, then checks again that the fragment is added and the
                // activity is alive, since either may have gone by then.
                recyclerView?.runAfterLayout {
                    if (isAdded) {
                        val fragmentActivity = activity
                        if (fragmentActivity != null && !fragmentActivity.isFinishing &&
                            !fragmentActivity.isDestroyed && actionData != null
                        ) {
                            // Only the first carousel whose id matches the snippet id is updated;
                            // with no match, the list is left untouched.
                            val index = adapter?.items?.indexOfFirst { item ->
                                item is ZCarouselGalleryRvData && item.id == actionData.snippetId
                            }
                            if (index != null && index != -1) {
                                (adapter?.getItem(index) as? ZCarouselGalleryRvData)
                                    ?.shouldAutoScroll = actionData.autoScroll
                                adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        })
        // Re-reads the colour from the view model on each refresh signal; the emitted value itself
        // is ignored.
        viewModel?.getRefreshBackgroundColorLD()?.observe(viewLifecycleOwner, Observer {
            viewModel?.getBackgroundColor()?.let { color ->
                recyclerView?.setBackgroundColor(color)
            }
        })
        // Applies the current colour straight away rather than waiting for a refresh.
        viewModel?.getBackgroundColor()?.let { color ->
            recyclerView?.setBackgroundColor(color)
        }
    }

    override fun onSnippetUpdated(updateSnippetActionData: UpdateSnippetActionData) {
        updateSnippetActionData.data?.apply {
            // Curates the single updated snippet into list items and swaps each one into the slot
            // of the first adapter item with the same id. Curated items whose id is not in the
            // list are dropped.
            SearchSnippetCurator.curateSnippets(arrayListOf(this))
                .forEach { data ->
                    val snippetId = (data as? IdentifiableData)?.id
                    val position = adapter?.items?.indexOfFirst { (it as? IdentifiableData)?.id == snippetId }
                    // Elvis binds tighter than the comparison, so with no adapter the size counts
                    // as 0 and nothing is replaced.
                    if (position != null && position >= 0 && position < adapter?.items?.size ?: 0) {
                        adapter?.setItem(position, data)
                    }
                }
        }
    }
}
