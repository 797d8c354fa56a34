/*
 * Hosts the schedule form screen. It inflates the form layout and sets up a RecyclerView backed by
 * a `UniversalAdapter` of row renderers. It connects the overlay, the list, the view section,
 * schedule and post streams from `ScheduleFormViewModel`, and then requests the form using the
 * `kyc_type` argument as `flowType`. Renderer listeners receive the fragment so they can reach its
 * adapter and the helpers at the bottom: trimming rows, reading the selected grid radio, and
 * clearing radio groups. The host activity serves as the toolbar callback only between `onAttach`
 * and `onDetach`.
 */
package com.zomato.edition.form.schedule.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.application.zomato.R
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.menucart.views.ActionClickListener
import com.library.zomato.ordering.newpromos.view.SwitchingObserver
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.edition.form.additional.views.SwitchObserver
import com.zomato.edition.form.base.views.FormViewObserver
import com.zomato.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.edition.form.schedule.repositories.ScheduleRepository
import com.zomato.edition.form.schedule.viewmodels.ScheduleFormViewModel
import com.zomato.library.editiontsp.misc.helpers.RadioGroupResetter
import com.zomato.library.editiontsp.misc.helpers.RadioGroupResetterImpl
import com.zomato.library.editiontsp.misc.interfaces.APIResponseInterface
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.library.editiontsp.misc.models.EditionRvGridData
import com.zomato.library.editiontsp.misc.viewrenderers.EditionGenericBannerRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionRadioButtonRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionRvGridRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionSpaceRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionZTextViewRenderer
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.lib.utils.rv.viewrenderer.ZCellViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer

class EditionScheduleFormFragment : BaseFragment(), RadioGroupResetter {

    /**
     * Read from the "kyc_type" argument in `onCreateView` and sent as `flowType` with every form
     * fetch. It stays null when the argument is absent.
     */
    var kycType : String? = null
    /**
     * Set only when the host context implements `EditionToolbarView`. It is cleared in `onDetach`
     * so the fragment holds no reference to a detached activity.
     */
    var callback : EditionToolbarView? = null
    private var recyclerView: RecyclerView? =  null
    var submitButton: ZButton? = null
    var footerText: ZTextView? = null
    private val formViewHelper = FormViewObserver
    private val itemHelper = RadioGroupResetterImpl()
    private var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * A new `ScheduleRepository` is built here each time this lazy runs. After a configuration
     * change, the provider returns the view model it already holds for this fragment, which keeps
     * its original repository.
     */
    val viewModel by lazy {
        val repositoryFactory = ScheduleFormViewModel.Companion.ScheduleFormViewModelFactory(
            editionFormRepo = ScheduleRepository()
        )

        ViewModelProvider(this, repositoryFactory)[ScheduleFormViewModel::class.java]
    }

    /**
     * Lazy, so the view model is created only when this stream is first needed, after the fragment
     * is attached.
     */
    private val curatedListData: LiveData<List<UniversalRvData>> by lazy {
        viewModel.curatedListLiveData
    }

    private val viewSectionData: LiveData<APIResponseInterface?> by lazy {
        viewModel.viewSectionLiveData
    }

    /**
     * The nested `AdapterChange` and `EditionRvGridRenderer` carry their own renderer lists for
     * rows shown inside horizontal and grid items. Radio buttons inside the grid report through
     * `EditionAddressRadioListener`, unlike top-level radio rows, which use
     * `EditionRadioGroupListener`.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            listOf(
                EditionSpaceRenderer(),
                EditionGenericBannerRenderer(EditionBannerActionListener(this)),
                EditionRadioButtonRenderer(EditionRadioGroupListener(this)),
                ZCellViewRenderer(
                    EditionCellStateListener(this),
                    1
                ),
                ZTextViewItemRenderer(),
                AdapterChange(
                    listOf(
                        ZCellViewRenderer(
                            EditionHorizontalCellStateListener(this),
                        )
                    ) as List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
                ),
                EditionZTextViewRenderer(),
                EditionRvGridRenderer(
                    listOf(EditionRadioButtonRenderer(EditionAddressRadioListener(this))) as List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
                    1
                )
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? EditionToolbarView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // `attachToRoot` is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_edition_form, container, false)
        arguments?.getString("form_type")
        kycType = arguments?.getString("kyc_type")
        recyclerView = view.findViewById(R.id.rv_edition_form)
        submitButton = view.findViewById(R.id.btn_edition_form_submit)
        footerText = view.findViewById(R.id.tv_edition_form_footer)
        overlay = view.findViewById(R.id.overlay_edition_form)

        overlay?.apply {
            setSizeType(5)
        }

        // Change animations are turned off so that rebinding a row in place, such as toggling a
        // radio, does not cross-fade.
        recyclerView?.apply {
            adapter = this@EditionScheduleFormFragment.adapter
            // Span sizes come from the fragment through `EditionItemAtPositionProvider`, so rows
            // can occupy different widths in the grid.
            layoutManager = SpanLayoutConfigGridLayoutManager(
                requireActivity(),
                itemLookup = EditionItemAtPositionProvider(this@EditionScheduleFormFragment))
            addItemDecoration(SpacingItemDecoration(EditionSpacingConfigProvider(this@EditionScheduleFormFragment)))
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        submitButton?.setOnClickListener(ActionClickListener(this@EditionScheduleFormFragment, 25))
        return view
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Form observation is wired only if the overlay view was found. The lambda handed to the
        // overlay LiveData issues the same fetch as the end of this method, using the current
        // `kycType`.
        overlay?.apply {
            formViewHelper.observeForm(
                this@EditionScheduleFormFragment,
                viewModel.formViewModel.getNitroOverlayLD({
                    val request = EditionFormScheduleGetRequestModel().apply {
                        flowType = kycType
                    }
                    viewModel.formViewModel.repo.fetchForm(request)
                }),
                viewModel.formViewModel.getPostResult(),
                this,
                curatedListData,
                adapter
            )
        }

        // Bound to `viewLifecycleOwner` so these observers end with the view and are not added
        // twice when the view is recreated from the back stack.
        viewSectionData.observe(viewLifecycleOwner, SwitchObserver(this@EditionScheduleFormFragment, 1))
        viewModel.scheduleLiveData.observe(viewLifecycleOwner, SwitchingObserver(this@EditionScheduleFormFragment, 19))
        viewModel.postResultLiveData.observe(viewLifecycleOwner, TaggedObserver(this@EditionScheduleFormFragment, 22))

        // Runs on every view creation after the observers are registered, so returning to this
        // fragment refetches the form.
        val request = EditionFormScheduleGetRequestModel().apply {
            flowType = kycType
        }
        viewModel.formViewModel.repo.fetchForm(request)
    }

    /**
     * Satisfies `RadioGroupResetter` by delegating to the shared `RadioGroupResetterImpl`.
     */
    override fun clearRadioSelection(radioIndex: Int, item: String?, adapter: UniversalAdapter) {
        itemHelper.clearRadioSelection(radioIndex, item, adapter)
    }


    fun removeRowsAfter(fragment: EditionScheduleFormFragment, index: Int) {
        // Drops every row after `index`. With `itemCount` 10 and `index` 3, this asks for 6 rows
        // starting at 4, which are positions 4 to 9. If `index` is the last position, the count is
        // 0.
        fragment.adapter.removeRange(index + 1, fragment.adapter.itemCount - index - 1)
    }

    fun getSelectedRadioId(fragment: EditionScheduleFormFragment): String? {
        // Only the first grid item is checked. The result is the id of the first selected radio
        // among its horizontal items, and null when there is no grid or nothing is selected.
        val index = fragment.adapter.items.indexOfFirst { it is EditionRvGridData }
        if (index != -1) {
            val data = fragment.adapter.getItem(index) as? EditionRvGridData
            return data?.horizontalListItems?.find {
                (it as? ZRadioButtonData)?.isSelected == true
            }.let {
                (it as? ZRadioButtonData)?.radioButtonData?.id
            }
        }
        return null
    }

    companion object
}
