/*
 * Shows a bottom sheet built from GenericBottomSheetData. onCreateView inflates the layout and
 * binds the view fields. onViewCreated restores the data, dismisses at once when there is nothing
 * to show, and otherwise creates the view models, sets up the header and list, and observes the
 * view model's LiveData before asking it to load. Button and snippet taps go through
 * handleClickAction. Every close goes through dismissSheet, which does nothing once the host
 * activity is gone. onDismiss tells the host and sends the dismiss event only if
 * updateSheetState(true) asked for it.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.rv.viewholders.ActionRunnable
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatcher
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher
import com.library.zomato.ordering.newpromos.view.SwitchingObserver
import com.library.zomato.ordering.utils.BottomSheetUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.viewmodel.AudioPlayerViewModel
import com.zomato.crystal.viewmodel.AudioRecordingViewModel
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.crystal.repository.CrystalService
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * Bottom sheet that shows a GenericBottomSheetData: a header, a snippet list (inline items or
 * loaded from apiData by GenericBottomSheetVMImpl), a snack bar, up to two bottom buttons and two
 * bottom texts. Subclasses (SubCartBottomSheet, ECardBottomSheet) swap the interaction provider
 * and the click handling.
 */
open class GenericBottomSheet : BottomSheetDialogFragment() {

    /** Implemented by host activities that want to hear about the sheet. */
    interface GenericBottomSheetListener {
        /**
         * The only member with no default body, so every host that implements the listener has to
         * answer it.
         */
        fun shouldFixSheetHeight(): Boolean
        fun onSheetShown() {}
        fun onSheetStateChanged(statusCode: Int) {}
        fun onSheetDismissed() {}
    }

    /**
     * Filled in onViewCreated from saved state or arguments, and written back in
     * onSaveInstanceState.
     */
    var sheetData: GenericBottomSheetData? = null
    /**
     * Stays null when onViewCreated dismisses early, which is why onDismiss reaches it through a
     * safe call.
     */
    var viewModel: GenericBottomSheetVM? = null
    var adapter: UniversalAdapter? = null
    /**
     * Set from outside the sheet. It hears about each non-dismiss click action and whether the
     * sheet is expanded.
     */
    var interactionListener: BottomSheetInteractionListener? = null

    /**
     * These views are assigned in onCreateView. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var topView: View
    lateinit var headerLayout: View
    lateinit var crossButtonContainer: FrameLayout
    lateinit var bottomText: ZTextView
    lateinit var bottomText1: ZTextView
    lateinit var doneButton: View
    lateinit var bottomButton2: View
    lateinit var snackBarContainer: FrameLayout
    lateinit var bottomSheetSnackbar: ZTextView
    private lateinit var dataContainer: LinearLayout
    private lateinit var crossButton: ZIconFontTextView
    private lateinit var buttonContainer: LinearLayout
    private lateinit var titleView: ZTextView
    private lateinit var subtitleView: ZTextView
    private lateinit var nitroOverlay: NitroOverlay<NitroOverlayData>

    /**
     * Assigned only after onViewCreated gets past the empty-data check. After an early dismiss
     * they stay uninitialised, and reading them throws.
     */
    lateinit var audioPlayerViewModel: AudioPlayerViewModel
    lateinit var audioRecordingViewModel: AudioRecordingViewModel
    /**
     * Like the view models, set only after the data check passes.
     */
    internal lateinit var smoothScroller: SheetSmoothScroller

    /** Background the done button gets back when a subclass enables it again. */
    var doneButtonBackground: ColorData? = null

    /** Share of the screen height the sheet may take (ActionRunnable case 12 caps it). */
    val sheetHeightRatio = 0.8
    val defaultDensityDpi = 160
    val baseScrollSpeed = 100f

    /** Whether onDismiss sends the view model's dismiss event. */
    private var shouldTrackDismiss = false

    /**
     * The dialog takes this style instead of the host's bottom-sheet theme.
     */
    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating through a context wrapped in AppTheme makes the layout resolve its attributes
        // from that theme, whatever theme the host activity uses.
        val themed = ContextThemeWrapper(activity, R.style.AppTheme)
        val view = LayoutInflater.from(themed).inflate(R.layout.layout_ordering_generic_bottomsheet, container, false)
        dataContainer = view.findViewById(R.id.dataContainer)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        crossButton = view.findViewById(R.id.crossButton)
        topView = view.findViewById(R.id.top_view)
        headerLayout = view.findViewById(R.id.header_layout)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        recyclerView = view.findViewById(R.id.recycler_view)
        nitroOverlay = view.findViewById(R.id.gbs_overlay)
        snackBarContainer = view.findViewById(R.id.snackBarContainer)
        bottomSheetSnackbar = view.findViewById(R.id.bottomSheetSnackbar)
        bottomText = view.findViewById(R.id.bottom_text)
        bottomText1 = view.findViewById(R.id.bottom_text_1)
        buttonContainer = view.findViewById(R.id.button_container)
        doneButton = view.findViewById(R.id.bottom_button)
        bottomButton2 = view.findViewById(R.id.bottom_button_2)
        setBottomRoundOutline(view, ResourceHelper.getDimension(R.dimen.sushi_spacing_base))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state comes before arguments, so after recreation the saved copy wins. Data of any
        // other type casts to null, and the sheet then dismisses.
        sheetData = (savedInstanceState ?: arguments)?.getSerializable(KEY_INIT_MODEL) as? GenericBottomSheetData
        val data = sheetData
        // With neither inline items nor a url there is nothing to show.
        if (data == null || (data.items == null && data.apiData?.url == null)) {
            // Closes without animation and returns before any view model, adapter or observer
            // exists.
            dismissSheet(false)
            return
        }
        audioPlayerViewModel = ViewModelProvider(this).get(AudioPlayerViewModel::class.java)
        // The factory gets the app's external cache directory path, which is null when there is no
        // context or no external storage, plus a Retrofit service.
        audioRecordingViewModel = ViewModelProvider(
            this,
            AudioRecordingViewModel.Factory(
                context?.externalCacheDir?.absolutePath,
                RetrofitHelper.createRetrofitService(CrystalService::class.java, "Zomato")
            )
        ).get(AudioRecordingViewModel::class.java)

        // The provider keeps one instance per fragment and calls the factory only the first time.
        // After recreation the existing view model is reused with the data it was first given.
        val vm = ViewModelProvider(
            this,
            GenericBottomSheetVMImpl.GenericBottomSheetVMFactory(data, getSnippetInteractionProvider())
        ).get(GenericBottomSheetVMImpl::class.java)
        viewModel = vm

        titleView.bindTextDataWithDefaults(ZTextData.create(type = 26, textData = data.header?.title))
        subtitleView.bindTextDataWithDefaults(ZTextData.create(type = 13, textData = data.header?.subtitle))
        // The whole header hides when there is no title, even if a subtitle exists.
        headerLayout.visibility = if (data.header?.title != null) View.VISIBLE else View.GONE
        topView.visibility = if (data.shouldShowOverlayCross == true) View.VISIBLE else View.GONE
        // A null flag counts as cancellable. Only an explicit true blocks cancelling the sheet.
        isCancelable = data.shouldDisableDimmingTap != true

        // The renderers get the view model, so snippet interactions reach it and, through it, the
        // interaction provider.
        adapter = UniversalAdapter(SnippetRendererFactory.createSnippetRenderers(vm))
        smoothScroller = SheetSmoothScroller(this, recyclerView.context)
        recyclerView.layoutManager = SheetLayoutManager(SheetItemProvider(this), this, recyclerView.context)
        recyclerView.addItemDecoration(SpacingItemDecoration(SheetSpacingProvider(this)))
        recyclerView.addItemDecoration(
            GradientDividerDecoration(
                BottomSheetSnippetStyleProvider(this),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose),
                context = context
            )
        )
        recyclerView.adapter = adapter

        BottomSheetUtils.setupBottomSheet(dialog, dataContainer, crossButtonContainer, crossButton, DismissWhenActive(this))
        crossButton.setOnClickListener(ClickDispatcher(this, 23))

        // Observing with the view's lifecycle drops these observers when the view is destroyed, so
        // no update touches a destroyed view.
        val owner = viewLifecycleOwner
        vm.pageContent.observe(owner, Observer { onItemsUpdated(it) })
        vm.pageRvPayload.observe(owner, Observer { it?.let(DineRvChangeHandler(this)) })
        vm.overlayLiveData.observe(owner, SheetLiveDataObserver(this, 0))
        vm.bottomTextLD.observe(owner, SwitchingObserver(this, 8))
        vm.bottomTextLD1.observe(owner, SheetLiveDataObserver(this, 1))
        vm.snackBarDataLD.observe(owner, Observer { SnackBarUpdater(this)(it) })
        vm.bottomSheetConfigLD.observe(owner, Observer { SheetPaddingUpdater(this)(it) })
        vm.bottomButtonLD.observe(owner, Observer { bindDoneButton(it) })
        vm.bottomButton2LD.observe(owner, EventDispatcher(this, 23))
        // Called last, once every observer above is attached.
        vm.loadBottomSheetContent()

        // Posted so it runs once the view has been attached to the dialog's container. Without a
        // parent the callback is not added. BottomSheetBehavior.from throws if that parent has no
        // BottomSheetBehavior.
        view.post {
            val parent = view.parent as? View ?: return@post
            BottomSheetBehavior.from(parent).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    (context as? GenericBottomSheetListener)?.onSheetStateChanged(newState)
                    // The listener gets true only for STATE_EXPANDED. Every other state, dragging
                    // included, arrives as false.
                    interactionListener?.onSheetStateChanged(newState == BottomSheetBehavior.STATE_EXPANDED, sheetData)
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key onViewCreated reads first, so the content survives recreation.
        sheetData?.let { outState.putSerializable(KEY_INIT_MODEL, it) }
    }

    override fun onStart() {
        super.onStart()
        (context as? GenericBottomSheetListener)?.onSheetShown()
    }

    override fun onDismiss(dialog: DialogInterface) {
        (context as? GenericBottomSheetListener)?.onSheetDismissed()
        // Off by default. The dismiss event goes out only after updateSheetState(true), and always
        // after the host has been told.
        if (shouldTrackDismiss) viewModel?.trackDismissEvent()
        super.onDismiss(dialog)
    }

    /** The interaction provider the view model delegates snippet taps to. */
    open fun getSnippetInteractionProvider(): BaseSnippetInteractionProvider =
        object : SnippetInteractionProvider(requireActivity(), "key_interaction_source_generic_bottomsheet") {
            // Snippet clicks come back into this sheet's handleClickAction, so subclass overrides
            // cover them too.
            override fun handleClickAction(clickAction: ActionItemData) {
                clickAction?.let { this@GenericBottomSheet.handleClickAction(it) }
            }
        }

    /** Called with every new item list, before it is shown. */
    open fun onItemsLoaded(items: List<UniversalRvData?>) = Unit

    /** Subclasses that gate the done button recompute its state here. */
    open fun updateDoneButtonState() = Unit

    /** Handles a bottom button (or snippet) action: "dismiss_page" closes, anything else is resolved. */
    open fun handleClickAction(clickAction: ActionItemData) {
        // Compared without regard to case. A dismiss action closes the sheet and is not passed to
        // interactionListener.
        if (clickAction.actionType.equals("dismiss_page", true)) {
            dismissSheet(false)
            return
        }
        interactionListener?.onActionClick(clickAction)
        // The listener is told even when the host is gone. The action is resolved only with an
        // attached, live activity.
        val host = if (isAdded) activity else null
        if (host != null && !host.isFinishing && !host.isDestroyed) {
            resolveActionItemIfPresent(clickAction, host, ActionButtonClickHandler(this), null)
        }
    }

    /** Shows the overlay for a load state; a SUCCESS overlay (type 0) hides it. */
    fun showNitroOverlay(data: NitroOverlayData, fromAction: Boolean) {
        nitroOverlay.setItem(data)
        nitroOverlay.visibility = if (data.overlayType == 0) View.GONE else View.VISIBLE
        // The button row hides only for overlays raised by an action. Nothing here shows it again,
        // so the next updateLayout decides that.
        if (fromAction) buttonContainer.visibility = View.GONE
    }

    /** Closes the sheet; trackDismiss decides whether the dismiss event is sent. */
    fun updateSheetState(trackDismiss: Boolean) {
        // The flag stays set, and onDismiss reads it when the dialog goes away.
        shouldTrackDismiss = trackDismiss
        dismissSheet(false)
    }

    /** Slides the sheet away when animate is set and the sheet can hide, else dismisses at once. */
    fun dismissSheet(animate: Boolean = true) {
        val host = activity
        // Does nothing when detached or when the host is finishing or destroyed, so no dismissal
        // runs against a dead activity.
        if (!isAdded || host == null || host.isFinishing || host.isDestroyed) return
        val parent = view?.parent as? View
        val behavior = parent?.let { BottomSheetBehavior.from(it) }
        // Every call in this class passes animate = false. With true and a hideable behavior, the
        // behavior slides the sheet out. Otherwise dismissAllowingStateLoss closes it even after
        // the state has been saved.
        if (animate && behavior != null && behavior.isHideable) {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            dismissAllowingStateLoss()
        }
    }

    /** Caps the sheet at sheetHeightRatio of the screen (see ActionRunnable case 12). */
    fun adjustSheetHeight() {
        // Posted so it runs after the current layout pass.
        view?.post(ActionRunnable(this, 12))
    }

    /** Shows the button row when either button is visible and re-checks the height. */
    fun updateLayout() {
        // The row is visible when at least one button is visible, and hidden when both are gone.
        buttonContainer.visibility =
            if (doneButton.visibility == View.VISIBLE || bottomButton2.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // Waits for the list's next layout, so the check sees measured heights.
        recyclerView.runAfterLayout { HeightFixCheck(this)(recyclerView) }
    }

    private fun onItemsUpdated(items: List<UniversalRvData>?) {
        // A null list is ignored and the current items stay.
        val list = items ?: return
        // Subclasses see each list before the adapter shows it.
        onItemsLoaded(list)
        recyclerView.visibility = View.VISIBLE
        adapter?.replaceItems(list)
        recyclerView.runAfterLayout { HeightFixCheck(this)(recyclerView) }
    }

    private fun bindDoneButton(data: ButtonData?) {
        if (data == null) {
            doneButton.visibility = View.GONE
        } else {
            // The defaults are written into the passed ButtonData itself, so the caller's object
            // changes too.
            data.type = data.type ?: "solid"
            data.size = data.size ?: "large"
            // Kept so a subclass can restore this background after disabling the button.
            doneButtonBackground = data.bgColor
            (doneButton as? ZButton)?.setButtonData(data)
            doneButton.visibility = View.VISIBLE
            // The main action runs first, then each secondary action in order. A "dismiss_page"
            // among them does not stop the ones after it.
            doneButton.setOnClickListener {
                data.clickAction?.let { handleClickAction(it) }
                data.secondaryClickActions?.forEach { action -> action?.let { handleClickAction(it) } }
            }
        }
        // Runs for null data too, so the button row hides once neither button is visible.
        updateLayout()
    }

    companion object {
        private const val KEY_INIT_MODEL = "init_model"

        /** Sheets of this type keep their wrapped height (SubCartBottomSheet sets it). */
        const val EXCLUDED_SHEET_TYPE = "wrapped_height_sheet"

        @JvmStatic
        fun newInstance(data: GenericBottomSheetData?): GenericBottomSheet {
            val fragment = GenericBottomSheet()
            // Null data is stored as well. onViewCreated then finds nothing to show and dismisses.
            fragment.arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, data) }
            return fragment
        }

        /** Height of a visible view including its vertical margins; 0 when gone. */
        @JvmStatic
        fun getViewHeight(view: View?): Int {
            // Example: measured height 120 with margins 8 and 16 gives 144. Params without margins
            // add 0.
            if (view == null || view.visibility == View.GONE) return 0
            val lp = view.layoutParams as? ViewGroup.MarginLayoutParams
            return view.measuredHeight + (lp?.topMargin ?: 0) + (lp?.bottomMargin ?: 0)
        }

        /** Runs each action of an emitted action list through the sheet's click handling. */
        @JvmStatic
        fun onActionItemsChanged(sheet: GenericBottomSheet, actions: List<*>?) {
            // Entries that are null or not ActionItemData are skipped. Each of the others goes
            // through handleClickAction in list order.
            actions?.forEach { (it as? ActionItemData)?.let(sheet::handleClickAction) }
        }

    }
}
