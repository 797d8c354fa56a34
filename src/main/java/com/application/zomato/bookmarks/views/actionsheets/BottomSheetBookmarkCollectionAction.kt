/*
 * Shows a bottom-sheet dialog where the user picks bookmark collections, enters text, toggles a
 * private flag and submits. onViewCreated binds the views and reads the init model from the
 * arguments, dismissing the sheet when it is missing. It then builds a BookmarkCollectionViewModel
 * over a repository made from that model, starts the fetch and observes the view model's LiveData
 * streams with the view's lifecycle owner. Callbacks from the selection, text-input and
 * private-collection holders fold each change into the view model's selectionState.postbackParams
 * through BookmarkCollectionSelections, then refresh the done button. Clicked actions go through
 * handleActionItem, which routes by action type and action-data class, and primary-button clicks
 * are forwarded to actionListener.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.bookmarks.BottomSheetBookmarkCollectionInitModel
import com.application.zomato.bookmarks.data.CreateCollectionActionData
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.SaveToCollectionActionData
import com.application.zomato.bookmarks.repo.BookmarkCollectionRepositoryImpl
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.application.zomato.bookmarks.views.snippets.vr.BookmarkCollectionActionRenderer
import com.application.zomato.bookmarks.views.snippets.vr.BookmarkCollectionSelectionRenderer
import com.application.zomato.bookmarks.views.snippets.vr.BookmarkCollectionTextInputRenderer
import com.application.zomato.bookmarks.views.snippets.viewholders.ActionItemViewHolder
import com.application.zomato.bookmarks.views.snippets.viewholders.PrivateCollectionViewHolder
import com.application.zomato.bookmarks.views.snippets.viewholders.SelectionViewHolder
import com.application.zomato.bookmarks.views.snippets.viewholders.TextInputViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.library.zomato.ordering.views.GenericSpacingDecorationProvider
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.ActionButtonRenderer
import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.ActionButtonViewModel
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class BottomSheetBookmarkCollectionAction :
    BaseBottomSheetProviderFragment(),
    ActionButtonViewModel.ActionButtonClickListener,
    ActionItemViewHolder.ActionItemListener,
    SelectionViewHolder.SelectionListener,
    TextInputViewHolder.TextInputListener,
    PrivateCollectionViewHolder.PrivateCollectionListener {

    /**
     * Bound in onViewCreated, like the other view fields below; null until then.
     */
    private var recyclerView: RecyclerView? = null

    var primaryButton: ZButton? = null
    private var closeButton: ZIconFontTextView? = null

    var actionListener: BottomSheetActionListener? = null

    var titleView: ZTextView? = null

    var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Stays null when no init model was passed; every callback then does nothing, because each one
     * goes through viewModel?.
     */
    private var viewModel: BookmarkCollectionViewModel? = null

    var initModel: BottomSheetBookmarkCollectionInitModel? = null

    /**
     * Each renderer gets this fragment as its listener, so clicks and edits inside list rows
     * arrive at the callbacks below.
     */
    val adapter = UniversalAdapter(
        listOf(
            BookmarkCollectionSelectionRenderer(this),
            BookmarkCollectionTextInputRenderer(this),
            ActionButtonRenderer(this),
            BookmarkCollectionActionRenderer(this)
        )
    )

    var loaderContainer: FrameLayout? = null
    private var privateSnippetContainer: View? = null

    var privateSnippetHolder: PrivateCollectionViewHolder? = null

    private var noteContainer: View? = null
    var noteHolder: TextInputViewHolder? = null

    /**
     * Implemented by the host and set through actionListener; onActionSelected receives a clicked
     * action button's data when that data is not null.
     */
    interface BottomSheetActionListener {
        fun onActionSelected(data: ActionItemData)
        fun onSecondaryActionSelected(data: ActionItemData?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, which DialogFragment does after onCreate, so the
        // EditTextBottomSheet theme takes effect.
        setStyle(STYLE_NORMAL, R.style.EditTextBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass's view is discarded; this layout is inflated instead and not attached to
        // container.
        super.onCreateView(inflater, container, savedInstanceState)

        val view = LayoutInflater.from(activity).inflate(
            R.layout.bottomsheet_bookmark_collection_action, container, false
        )
        // Window attributes are read, changed and assigned back so the window applies the 0.7 dim
        // and the animation style; nothing happens when there is no dialog or window.
        dialog?.window?.apply {
            val wlp = attributes
            wlp.dimAmount = 0.7f
            wlp.windowAnimations = R.style.DialogAnimationCart
            attributes = wlp
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeButton = view.findViewById(R.id.close)
        loaderContainer = view.findViewById(R.id.loader_container)
        noteContainer = view.findViewById(R.id.note_container)
        primaryButton = view.findViewById(R.id.primaryButton)
        recyclerView = view.findViewById(R.id.rv)
        privateSnippetContainer = view.findViewById(R.id.snippet_private_container)
        titleView = view.findViewById(R.id.title)
        overlay = view.findViewById(R.id.overlay)

        // Posted so it runs after the view is attached to the sheet's parent; if that parent is
        // not a View, the block returns and the behaviour is left as is.
        view.post {
            val h = getSheetHeight()

            val behavior =
                (view.parent as? View)?.let { BottomSheetBehavior.from<View>(it) } ?: return@post

            behavior.apply {
                // Peek height comes from getSheetHeight, e.g. medium on a 2000 px screen gives
                // 0.35 × 2000 = 700 px, and the sheet opens half expanded.
                peekHeight = h
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
                isFitToContents = true
                skipCollapsed = false
                isHideable = true
            }
        }

        closeButton?.setOnClickListener {
            dismiss()
        }

        // The note and private-collection rows sit outside the list, so they get their own holders
        // that report to this fragment.
        noteHolder = noteContainer?.let {
            TextInputViewHolder(it, this)
        }

        privateSnippetHolder = privateSnippetContainer?.let {
            PrivateCollectionViewHolder(it, this)
        }

        recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@BottomSheetBookmarkCollectionAction.context)
        }
        recyclerView?.adapter = adapter


        // The decoration reads per-item spacing through a provider built on the same adapter.
        recyclerView?.also {
            val provider = GenericSpacingDecorationProvider(adapter)
            val decoration = SpacingItemDecoration(provider)
            it.addItemDecoration(decoration)
        }


        overlay?.apply {
            val data = NitroOverlayData()
            data.overlayType = 3
            data.sizeType = 1
            data.progressBarType = 1
            setItem(data)
        }

        // Applies the same flags to the material dialog's sheet container once it is shown; unlike
        // the posted block, it leaves peekHeight alone.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.application.zomato.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.isFitToContents = true
                behavior.isHideable = true
                behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                behavior.skipCollapsed = false
            }
        }

        // A missing or differently typed argument leaves initModel null, which makes the elvis
        // below dismiss the sheet.
        initModel = arguments?.getSerializable(ARG_INIT_MODEL) as? BottomSheetBookmarkCollectionInitModel
        initModel?.also {
            val viewModelFactory = BookmarkCollectionViewModel.Factory(
                BookmarkTextInputFactory,
                BookmarkCollectionRepositoryImpl(it),
                viewLifecycleOwner
            )
            val provider = ViewModelProvider(this, viewModelFactory)
            viewModel = provider.get(BookmarkCollectionViewModel::class.java)
            viewModel?.apply {
                // A reused view model gets the new view's owner in place of the destroyed one.
                owner = viewLifecycleOwner
                // Loading is shown before the fetch starts; next-page results are observed with
                // the view's owner.
                showLoading()
                repo.fetchData()
                repo.nextPageLiveData.observe(viewLifecycleOwner, ObserverRouter(this, 0))
            }
        } ?: dismiss()

        // Runs even when the view model is null, in which case each this?. call is skipped and
        // nothing is observed; each observer is tied to the view's lifecycle owner, so it stops
        // with the view.
        with(viewModel) {
            this?.titleLiveData?.observe(viewLifecycleOwner, BookmarkCollectionPrivateObserver(this@BottomSheetBookmarkCollectionAction, 0))
            this?.overlayLiveData?.observe(viewLifecycleOwner, BookmarkCollectionToastObserver(this@BottomSheetBookmarkCollectionAction, 1))
            this?.loadingLiveData?.observe(viewLifecycleOwner, BookmarkCollectionActionObserver(this@BottomSheetBookmarkCollectionAction, 1))
            this?.actionButtonLiveData?.observe(viewLifecycleOwner, BookmarkCollectionButtonObserver(this@BottomSheetBookmarkCollectionAction, 1))
            this?.privateSnippetLiveData?.observe(viewLifecycleOwner, BookmarkCollectionPrivateObserver(this@BottomSheetBookmarkCollectionAction, 2))
            this?.textInputLiveData?.observe(viewLifecycleOwner, BookmarkCollectionListObserver(this@BottomSheetBookmarkCollectionAction, 2))
            this?.snippetsLiveData?.observe(viewLifecycleOwner, BookmarkCollectionListObserver(this@BottomSheetBookmarkCollectionAction, 0))


            this?.messageEvent?.observe(viewLifecycleOwner, BookmarkCollectionToastObserver(this@BottomSheetBookmarkCollectionAction, 0))
            this?.submitActionEvent?.observe(viewLifecycleOwner, BookmarkCollectionActionObserver(this@BottomSheetBookmarkCollectionAction, 0))
            // The toast is shown only while the fragment has a context.
            this?.toastEvent?.observe(viewLifecycleOwner) { text ->
                context?.let {
                    Toast.makeText(it, text?.toString(), Toast.LENGTH_SHORT).show()
                }
            }
            this?.navigationUrlEvent?.observe(viewLifecycleOwner, BookmarkCollectionButtonObserver(this@BottomSheetBookmarkCollectionAction, 0))
            this?.refreshEvent?.observe(viewLifecycleOwner, BookmarkCollectionPrivateObserver(this@BottomSheetBookmarkCollectionAction, 1))
            this?.dismissActionEvent?.observe(viewLifecycleOwner, BookmarkCollectionListObserver(this@BottomSheetBookmarkCollectionAction, 1))
        }
    }

    /**
     * Size is read from modalData, then from resData, defaulting to medium, and any other string
     * also falls to 0.35. The fraction times the screen height gives pixels, e.g. large on a 2000
     * px screen gives 1200.
     */
    fun getSheetHeight() = when (initModel?.modalData?.size ?: initModel?.resData?.size ?: "medium") {
            "small" -> 0.25
            "large" -> 0.6
            else -> 0.35 // medium
        }
        .let { (ViewUtils.getScreenHeight() * it).toInt() }

    /**
     * Stores 1 or 0 for the key, replacing the earlier value, then lets the view model recompute
     * the done button.
     */
    override fun onPrivateCollectionSelected(data: BookmarkCollectionPrivateSnippetData) {
        viewModel?.apply {
            BookmarkCollectionSelections.applyPrivateSnippet(selectionState.postbackParams, data)
            updateDoneButtonState()
        }
    }

    /**
     * A selected snippet moves each postback value from its unselected key to its selected key,
     * and a deselected one moves it the other way.
     */
    override fun onSelectionChanged(data: BookmarkCollectionSelectionSnippetData) {
        viewModel?.apply {
            BookmarkCollectionSelections.applySelectionSnippet(selectionState.postbackParams, data)
            updateDoneButtonState()
        }
    }

    override fun onTextInputChanged(data: BookmarkCollectionTextInputSnippetData) {
        viewModel?.apply {
            // Text longer than maxLength, e.g. 51 characters with a limit of 50, disables the
            // action button and returns without storing the text, so the last accepted value stays
            // in the selections. Reassigning the value makes observers redraw the changed button;
            // nothing changes when no button value is set.
            if (data.value.orEmpty().length > data.maxLength) {
                actionButtonLiveData.value.also {
                    it?.isActionDisabled = 1
                }.let {
                    actionButtonLiveData.value = it
                }
                return
            }

            // Blank text removes the key; any other text replaces its stored value.
            BookmarkCollectionSelections.applyTextInputSnippet(selectionState.postbackParams, data)
            updateDoneButtonState()
        }
    }
    /**
     * Hides the keyboard first; the action is forwarded only when data is not null, and
     * actionType, text and url are not used.
     */
    override fun onActionButtonClicked(actionType: String?, text: String?, url: String?, data: ActionItemData?) {
        view?.let {
            KeyboardPaddingHelper.hideKeyboard(context, it)
        }
        data?.let {
            actionListener?.onActionSelected(it)
        }
    }

    override fun onActionItemClicked(data: ActionItemData) = handleActionItem(data)

    /**
     * Nothing happens without an activity. Branch order matters: the action type is checked before
     * actionData, so that type reaches the view model even when its action data is null.
     */
    fun handleActionItem(data: ActionItemData) {
        activity?.let { act ->
            when {
                data.actionType == "create_collection_and_perform_action" ->
                    viewModel?.onActionClicked(data)

                // nothing to resolve without action data
                data.actionData == null -> {}

                data.actionData is CreateCollectionActionData ->
                    viewModel?.onActionClicked(data)

                data.actionData is SaveToCollectionActionData -> {
                    viewModel?.apply {
                        // The request body holds the current selections plus the action's own
                        // postback params. The result is observed with the view's lifecycle owner,
                        // replacing any earlier observer.
                        repo.createAndSaveCollection(
                            selectionState.buildFormBody((data.actionData as? SaveToCollectionActionData)?.postBackParams)
                        ).run {
                            repo.createCollectionLiveData.removeObservers(viewLifecycleOwner)
                            repo.createCollectionLiveData.observe(viewLifecycleOwner, MultiCaseObserver(this@apply, 0, data))
                        }
                    }
                }

                // Resolved and dismissed only while the activity is neither finishing nor
                // destroyed; otherwise the click is dropped.
                data.actionData is NextPageBookmarkCollectionData -> act.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    resolveActionItem(it, data, null)
                    dismiss()
                }
                else -> resolveActionItem(act, data, null)
            }
        }
    }

    companion object {
        /**
         * Argument key under which the serializable init model must be passed for the sheet to
         * stay open.
         */
        private const val ARG_INIT_MODEL = "init_model"
    }
}
