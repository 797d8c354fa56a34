/*
 * Hosts a server-driven form. On view creation it fetches the form for the type given in its
 * arguments. It then connects the view model's LiveData to observers that fill a
 * UniversalAdapter-backed RecyclerView and update the host toolbar, the footer and the submit
 * button. The host activity supplies listeners through onAttach. When the host is a
 * FormStateHolder, its state is either captured into the view model or restored after recreation.
 * submitForm turns the adapter items into post data and then either posts the form or publishes
 * the validation result.
 */
package com.zomato.edition.form.basic.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.utils.AppCommunicator
import com.library.zomato.ordering.menucart.views.UiEventDispatcher
import com.library.zomato.ordering.menucart.views.ObserverDispatcher2
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener
import com.zomato.commons.logging.CrashReporter
import com.zomato.edition.address.views.AddressViewObserver
import com.zomato.edition.form.base.views.FormViewObserver
import com.zomato.edition.form.basic.models.EditionFormGetRequestModel
import com.zomato.edition.form.basic.models.EditionFormPostResponseModel
import com.zomato.edition.form.basic.viewmodels.EditionFormBasicViewModel
import com.zomato.edition.form.basic.repositories.EditionFormRepository
import com.zomato.edition.form.helpers.InputStateSaver
import com.zomato.edition.form.interfaces.EditionFormActions
import com.zomato.edition.form.interfaces.FormStateHolder
import com.zomato.edition.misc.helpers.EditionActionHelper
import com.zomato.library.editiontsp.misc.helpers.RadioGroupResetter
import com.zomato.library.editiontsp.misc.helpers.RadioGroupResetterImpl
import com.zomato.library.editiontsp.misc.interfaces.APIResponseInterface
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.library.editiontsp.misc.models.EditionFormPostRequestModel
import com.zomato.library.editiontsp.misc.viewrenderers.EditionInputTextRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionRadioButtonRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionSpaceRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.CheckBox2Renderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionZTextViewRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.ZInputTypeRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionGenericBannerRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionRvGridRenderer
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer

/**
 * Implements RadioGroupResetter by handing clearRadioSelection straight to formHelper.
 */
class EditionBasicFormFragment() : BaseFragment(), RadioGroupResetter {

    val baseViewHelper = FormViewObserver
    val formHelper = RadioGroupResetterImpl()
    val stateHelper = InputStateSaver()

    /**
     * Null until onCreateView runs. After that it is never null, because a missing or null
     * argument falls back to "basic".
     */
    var formType: String? = null
    /**
     * Set only when the attached context implements the interface, and cleared in onDetach, so
     * every use goes through a safe call.
     */
    var formListener: EditionFormActions? = null
    var toolbarListener: EditionToolbarView? = null

    /**
     * These views are null before onCreateView, and also if the layout lacks the id, so each
     * access uses a safe call.
     */
    var recyclerView: RecyclerView? = null
    var submitButton: ZButton? = null
    var footerText: ZTextView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null

    val miscHelper = EditionActionHelper()

    /**
     * Each LiveData is resolved on first access in onViewCreated, and that access also creates
     * viewModel.
     */
    private val curatedListLiveData: LiveData<List<UniversalRvData>> by lazy {
        viewModel.curatedList
    }
    private val viewSectionLiveData: LiveData<APIResponseInterface?> by lazy {
        viewModel.viewSection
    }
    private val nextActionLiveData: LiveData<ActionItemData?> by lazy {
        viewModel.nextAction
    }

    // The post response's data; EditionFormStateObserver (mode 0) verifies, acts or polls from it.
    private val postFormBasicLiveData: LiveData<EditionFormPostResponseModel?> by lazy {
        // A null post response maps to null, so EditionFormStateObserver also receives null
        // values.
        AppCommunicator.mediateLiveData(viewModel.repository.getFormPostResponse()) { it?.data }
    }

    /**
     * Scoped to this fragment through ViewModelProvider, so the same instance survives recreation.
     * The factory, and with it the EditionFormRepository built from this fragment, is used only
     * when no instance exists yet.
     */
    val viewModel: EditionFormBasicViewModel by lazy {
        ViewModelProvider(
            this,
            EditionFormBasicViewModel.Companion.ViewModelFactory(
                editionFormRepo = EditionFormRepository(this)
            )

        ).get(EditionFormBasicViewModel::class.java)

    }

    /**
     * Built on first access in onCreateView. The text input and radio renderers report back
     * through listeners that hold this fragment. The radio renderer is wrapped in the grid
     * renderer through an unchecked list cast.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            listOf(
                ZInputTypeRenderer(),
                EditionSpaceRenderer(),
                EditionInputTextRenderer(TextInputSubmitListener(this)),
                ZTextViewItemRenderer(),
                EditionRvGridRenderer(listOf(EditionRadioButtonRenderer(RadioCheckListener(this))) as List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>, 1),
                EditionZTextViewRenderer(),
                CheckBox2Renderer(NoOpSelectionListener()),
                EditionGenericBannerRenderer()
            )
        )
    }

    companion object {
        /**
         * For example, newInstance(null) stores a null "form_type", and onCreateView then resolves
         * formType to "basic".
         */
        fun newInstance(formType: String?): EditionBasicFormFragment {
            val fragment = EditionBasicFormFragment()
            val args = Bundle()
            args.putString("form_type", formType)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Here the context is the host activity; each listener is picked up only if the host
     * implements that interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EditionFormActions) {
            formListener = context
        }
        if (context is EditionToolbarView) {
            toolbarListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_edition_form, container, false)
        formType = arguments?.getString("form_type") ?: "basic"
        recyclerView = view.findViewById(R.id.rv_edition_form)
        submitButton = view.findViewById(R.id.btn_edition_form_submit)
        footerText = view.findViewById(R.id.tv_edition_form_footer)
        overlay = view.findViewById(R.id.overlay_edition_form)
        // Each observer below reads these fields, so they must be assigned before onViewCreated
        // runs.
        overlay?.sizeType = 5

        recyclerView?.adapter = adapter
        // Span sizes per item come from FormItemProvider and spacing from FormSpacingProvider,
        // both of which read this fragment. requireActivity throws if the fragment is not
        // attached.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            requireActivity(),
            itemLookup = FormItemProvider(this)
        )
        recyclerView?.addItemDecoration(SpacingItemDecoration(FormSpacingProvider(this)))
        submitButton?.setOnClickListener(SnippetClickListener(this, 3))
        return view
    }

    override fun onDetach() {
        super.onDetach()
        formListener = null
        toolbarListener = null
    }

    /**
     * The input state is written before super, so that it lands in the same bundle the framework
     * keeps.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        stateHelper.saveInputState(adapter.items, outState)
        super.onSaveInstanceState(outState)
    }

    override fun clearRadioSelection(
        position: Int,
        radioButtonGroupId: String?,
        adapter: UniversalAdapter
    ) {
        formHelper.clearRadioSelection(position, radioButtonGroupId, adapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When a FormStateHolder host is recreated, the host's state is restored instead of
        // captured. Observers are attached and the form is fetched in both cases.
        if (savedInstanceState != null && activity is FormStateHolder) {
            (activity as? FormStateHolder)?.restoreState(savedInstanceState)
        } else {

            // Stores null when the host is not a FormStateHolder.
            viewModel.bundle = (activity as? FormStateHolder)?.saveState()
        }
        run {

            // observeForm is wired only when the overlay view was found. The lambda passed to
            // getNitroOverlayLD fetches the same formType again, independently of the initial
            // fetch below.
            overlay?.let { overlay ->

                baseViewHelper.observeForm(
                    this@EditionBasicFormFragment,
                    viewModel.formViewModel.getNitroOverlayLD {
                        formType?.let {
                            viewModel.formViewModel.repo.fetchForm(
                                EditionFormGetRequestModel().apply {
                                    type = it
                                }
                            )
                        }
                    },
                    // Poll messages are toasted (TaggedObserver 20).
                    AppCommunicator.mediateLiveData(viewModel.postMessage) { it },
                    overlay,
                    nitroVM = curatedListLiveData,
                    adapter = adapter
                )
            }
            // The kind argument picks the branch in each observer class. For EditionFormObserver,
            // 0 applies the form get response and 1 prefills fields from fieldResult.
            viewSectionLiveData.observe(viewLifecycleOwner, EditionFormObserver(this, 0))
            postFormBasicLiveData.observe(viewLifecycleOwner, EditionFormStateObserver(this, 0))
            nextActionLiveData.observe(
                viewLifecycleOwner,
                TaggedObserver(this, 21)
            )
            viewModel.pollOverlay.observe(viewLifecycleOwner, UiEventDispatcher(this, 27))
            viewModel.mTag.observe(viewLifecycleOwner, ObserverDispatcher2(this, 27))
            // Receives the validation result that submitForm publishes when no post map was built.
            viewModel.postData.observe(viewLifecycleOwner, AddressViewObserver(this, 3))
            viewModel.fieldResult.observe(viewLifecycleOwner, EditionFormObserver(this, 1))
            viewModel.fieldLoading.observe(viewLifecycleOwner, EditionFormStateObserver(this, 1))

            // Runs on every view creation, including after a state restore, so the form is always
            // fetched again.
            formType?.let {
                viewModel.formViewModel.repo.fetchForm(EditionFormGetRequestModel().apply { type = it })
            }
        }
    }

    /**
     * Handles three cases from preparePostData. A non-null hashMapValues fills the request, using
     * pendingGetId as retryCount. If both hashMapValues and position are null, only a message is
     * logged. A null hashMapValues with a non-null position goes to postData for the observer to
     * show.
     */
    fun submitForm() {
        val result = viewModel.preparePostData(adapter.items)
        val data = EditionFormPostRequestModel()
        if (result.hashMapValues != null || result.position == null) {
            if (result.hashMapValues != null) {
                data.apply {
                    retryCount = viewModel.pendingGetId
                    mapPostData = result.hashMapValues
                }
            } else {
                CrashReporter.logMessage("Validation Illegal State: Pan Page -> Position: ${result.position}")
            }
        } else {
            viewModel.postData.postValue(result)
        }
        // An empty or missing map skips the post, so the logged case and the validation case never
        // reach postForm.
        if (!(data.mapPostData.isNullOrEmpty())) {
            viewModel.formViewModel.repo.postForm(data)
        }
    }

}
