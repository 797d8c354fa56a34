/*
 * Runs the additional step of a form. The view model's form fields fill a multi-renderer
 * RecyclerView. Form details, post results, messages and validation events are observed to set the
 * toolbar, submit button and footer, show toasts, pass actions to the activity, start verification
 * and mark failing fields. The host activity is captured in onAttach and released in onDetach.
 * Views are bound in onCreateView, and onViewCreated wires the observers and sends the first form
 * request while no fields are held.
 */
package com.zomato.edition.form.additional.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.edition.confirmaddress.ViewClickDispatcher
import com.zomato.edition.form.additional.repositories.AdditionalFormRepository
import com.zomato.edition.form.additional.viewmodels.AdditionalFormViewModel
import com.zomato.edition.form.base.views.FormViewObserver
import com.zomato.edition.form.basic.models.EditionFormGetRequestModel
import com.zomato.edition.form.helpers.InputStateSaver
import com.zomato.edition.form.interfaces.EditionFormActions
import com.zomato.edition.form.interfaces.FormStateHolder
import com.zomato.edition.misc.helpers.EditionVerificationType
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.helpers.RadioGroupResetter
import com.zomato.library.editiontsp.misc.helpers.RadioGroupResetterImpl
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import com.zomato.library.editiontsp.misc.models.EditionPhoneVerificationModel
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.library.editiontsp.misc.viewrenderers.CheckBox2Renderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionCardSnippetType2Renderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionRadioButtonRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionRvGridRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionSpaceRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionZInputTypeRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionZTextViewRenderer
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.InputTypeViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer

/**
 * Implements RadioGroupResetter by forwarding to adapterHelper, so renderer listeners built with
 * this fragment can reset radio groups in the adapter.
 */
class EditionFormAdditionalFragment : BaseFragment(), RadioGroupResetter {

    companion object {}

    /**
     * Set in onCreateView from the "form_type" argument, falling back to "additional". Until then
     * it is null, so fetchFormData and the first request do nothing.
     */
    private var formType: String? = null

    private val baseViewHelper = FormViewObserver

    /**
     * One helper serves two paths: clearRadioSelection and the validation errors shown from
     * formEvent.
     */
    val adapterHelper = RadioGroupResetterImpl()

    private val formSaveHelper = InputStateSaver()

    private var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Scoped to this fragment through the factory. The lazy LiveData properties below read from
     * it, so the first access to any of them also creates the view model and its repository.
     */
    val viewModel: AdditionalFormViewModel by lazy {
        ViewModelProvider(this, AdditionalFormViewModel.Companion
            .AdditionalFormViewModelFactory(AdditionalFormRepository()))
            .get(AdditionalFormViewModel::class.java)
    }

    /**
     * Besides feeding observeForm, a null value here is the signal that onViewCreated uses to
     * request the form.
     */
    private val curatedListLiveData: LiveData<List<UniversalRvData>?> by lazy {
        viewModel.formFields
    }

    private val viewSectionLiveData: LiveData<EditionFormGetResponseModel?> by lazy {
        viewModel.formDetails
    }

    private val formVerificationLiveData: LiveData<EditionPhoneVerificationModel?> by lazy {
        viewModel.postVerification
    }


    /**
     * The nested grid renderer gets its own radio renderer with a different listener from the
     * top-level radio renderer, and both listeners receive this fragment. The cast only changes
     * the list's static type to what EditionRvGridRenderer takes.
     */
    val adapter by lazy {
        val tempList = listOf(
            EditionSpaceRenderer(),
            InputTypeViewRenderer(),
            EditionRadioButtonRenderer(EditionFormTopRadioListener(this)),
            ZTextViewItemRenderer(),
            EditionZTextViewRenderer(),
            EditionZInputTypeRenderer(),
            EditionCardSnippetType2Renderer(),
            CheckBox2Renderer(NoOpFormListener()),
            EditionRvGridRenderer(
                listOf(EditionRadioButtonRenderer(EditionFormRadioCheckListener(this))) as List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>, 1))

        UniversalAdapter(tempList)
    }

    /**
     * These stay null until onCreateView binds them. Every use goes through a null check, so an
     * observer that fires without them does nothing.
     */
    var recyclerView : RecyclerView? = null
    var submitButton : ZButton? = null
    var footerText: ZTextView? = null

    var formListener: EditionFormActions? = null
    var activityCallback: EditionToolbarView? = null

    /**
     * Each interface is checked on its own, so the host may implement either, both or neither. If
     * it implements neither, the calls made through formListener and activityCallback are skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EditionFormActions) {
            formListener = context
        }
        if (context is EditionToolbarView) {
            activityCallback = context
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view =  inflater.inflate(R.layout.fragment_edition_form, container, false)
        // The argument is read again on every view creation, not once per fragment instance.
        formType = arguments?.getString("form_type") ?: "additional"
        recyclerView = view.findViewById(R.id.rv_edition_form)
        submitButton = view.findViewById(R.id.btn_edition_form_submit)
        footerText = view.findViewById(R.id.tv_edition_form_footer)

        overlay = view.findViewById(R.id.overlay_edition_form)
        overlay?.setSizeType(5)
        recyclerView?.adapter = adapter
        // Span sizes come from SpanItemProvider, which is built on this fragment.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(requireActivity(), itemLookup = SpanItemProvider(this@EditionFormAdditionalFragment))
        recyclerView?.addItemDecoration(SpacingItemDecoration(EditionAdditionalFormSpacingConfiguration()))
        submitButton?.setOnClickListener(ViewClickDispatcher(this@EditionFormAdditionalFragment, 1))
        return view
    }

    override fun onDetach() {
        super.onDetach()
        formListener = null
        activityCallback = null
    }

    /**
     * The adapter's current items are written into outState before the superclass call, so they
     * are stored in the same bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val items = adapter.items
        formSaveHelper.saveInputState(items, outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a restore, the activity's FormStateHolder state is restored. The observers below are
        // set up in both cases.
        if (savedInstanceState != null) {
            activity?.let {
                (it as? FormStateHolder)?.restoreState(savedInstanceState)
            }
        } else {
            // On a fresh start, the activity's snapshot is kept in the view model. It is null when
            // the activity is not a FormStateHolder.
            viewModel.savedState = (activity as? FormStateHolder)?.saveState()
        }
        run {
            // observeForm is wired only when the overlay view was found. Without it, nothing feeds
            // the field list into the adapter. ::fetchFormData is handed over for the overlay to
            // call again.
            overlay?.let {
                baseViewHelper.observeForm(this,
                    viewModel.formViewModel.getNitroOverlayLD(::fetchFormData),
                    // Messages of the form fetch are toasted (TaggedObserver 20).
                    viewModel.formMessage,
                    it,
                    curatedListLiveData,
                    adapter
                )
            }
            viewSectionLiveData.observe(viewLifecycleOwner, Observer {
                // The toolbar changes only when the details carry a toolbar model. The submit
                // button and footer are set even when the details are null, in which case they
                // receive null data.
                it?.toolbarModel?.let { toolbar -> activityCallback?.setToolbarModel(ZEditionToolbarModel.fromEditionToolbarModel(toolbar)) }
                submitButton?.setButtonData(it?.submitButton)
                footerText?.bindTextDataWithDefaults(ZTextData.create(13, it?.footerText))
            })

            // Only a post response that asks for verification reaches the host.
            formVerificationLiveData.observe(viewLifecycleOwner, Observer {
                it?.let { model -> formListener?.showVerification(EditionVerificationType.FORM, model) }
            })

            viewModel.toastMessage.observe(viewLifecycleOwner, Observer {
                // isAdded is checked before requireContext, which would throw once the fragment is
                // detached.
                if (isAdded && it != null) Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            })

            viewModel.formEvent.observe(viewLifecycleOwner, Observer {
                // A failed validation scrolls to the field and shows its error, as the basic form does.
                val position = it?.position
                val rv = recyclerView
                // An error is shown only when the event has a position and the RecyclerView is
                // bound. A null event is ignored.
                if (position != null && rv != null) adapterHelper.showErrorAtPosition(position, rv, it.errorMessage)
            })

            viewModel.postMessage.observe(viewLifecycleOwner, Observer { data: EditionActionItemData? ->
                checkNotNull(data) {
                    return@Observer
                }
                if (isAdded) {
                    // The action runs only while the fragment is added and its activity is neither
                    // finishing nor destroyed.
                    activity?.takeIf {
                        !it.isFinishing && !it.isDestroyed
                    }?.let {
                        EditionTSPHelper.handleEditionAction(it, data)
                    }
                }
            })

            // A second source of verification models. A non-null value is passed to the host with
            // the FORM type, the same as postVerification.
            viewModel.formVerification.observe(viewLifecycleOwner, Observer { _it: EditionPhoneVerificationModel? ->
                _it?.let {
                    formListener?.showVerification(EditionVerificationType.FORM, it)
                }
            })


            // Same request as fetchFormData. It runs only while no form fields are held.
            if (curatedListLiveData.value == null) formType?.let {
                val model = EditionFormGetRequestModel()
                model.type = it
                viewModel.formViewModel.repo.fetchForm(model)
            }
        }
    }

    /**
     * Called through the overlay LiveData. It builds a fresh request typed by formType each time.
     */
    private fun fetchFormData() {
        formType?.let {
            val model = EditionFormGetRequestModel()
            model.type = it
            viewModel.formViewModel.repo.fetchForm(model)
        }
    }

    /**
     * Forwards to adapterHelper together with the adapter the caller supplies, which need not be
     * this fragment's own adapter.
     */
    override fun clearRadioSelection(
        position: Int,
        selectionId: String?,
        adapter: UniversalAdapter
    ) {
        adapterHelper.clearRadioSelection(position, selectionId, adapter)
    }
}
