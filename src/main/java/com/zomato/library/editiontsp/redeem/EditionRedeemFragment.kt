package com.zomato.library.editiontsp.redeem

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.utils.AppUtils
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.helpers.EditionPageType
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetActionHandler
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.library.editiontsp.misc.helpers.RadioGroupResetter
import com.zomato.library.editiontsp.misc.helpers.RadioGroupResetterImpl
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox2Data
import com.zomato.ui.atomiclib.data.inputtext.ZInputType2Data
import com.zomato.ui.atomiclib.molecules.ZInputType2View
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.EditionRefreshPagesModel

/**
 * Fragment that shows a redeem form as a grid list, fills and updates it from the view model's
 * live data, and hands radio reset and error highlighting to a RadioGroupResetterImpl, so the
 * RadioGroupResetter interface is met by delegation.
 */
class EditionRedeemFragment : BaseFragment(),
    RadioGroupResetter {

    /**
     * Single helper behind both highlightSection and clearRadioSelection, so error display and
     * radio clearing share one object.
     */
    private val radioGroupResetter = RadioGroupResetterImpl()

    /**
     * Lazy, so it is first built in onCreateView once the activity exists; the action handler
     * reaches this fragment through a provider lambda instead of a stored reference.
     */
    val adapter by lazy { EditionRedeemSheetAdapter(
        EditionSnippetInteractionDelegate(
            EditionSnippetActionHandler(
                activity,
                FragmentAdapterProvider { this }
            )
        ).createAllRenderers()
    ) }

    /**
     * Obtained through ViewModelProvider with this fragment as owner, so the instance outlives
     * view recreation; the factory hands it a repository built from the edition service and a page
     * url.
     */
    val viewModel: EditionRedeemSheetViewModelImpl by lazy {
        ViewModelProvider(
            this,
            EditionRedeemSheetViewModelImpl.Companion.RedeemViewModelFactory(
                LegacyRedeemRepository(
                    RetrofitHelper.createEditionTspService(),
                    // The page url comes with the opener's extras, else the router's redeem page.
                    arguments?.getString("url") ?: com.zomato.edition.EditionIntentRouter.redeemPageUrl
                )
            )
        ).get(EditionRedeemSheetViewModelImpl::class.java)
    }

    /**
     * View references are set in onCreateView and stay null before that, which is why every use
     * goes through a safe call.
     */
    var backIcon: ZIconFontTextView? = null
    var recyclerView: RecyclerView? = null
    var submitButton: ZButton? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    /**
     * Kept so onDetach can cancel a toast still on screen.
     */
    var currentToast: Toast? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_edition_redeem, container, false)

        backIcon = view.findViewById(R.id.iftv_redeem_back)
        recyclerView = view.findViewById(R.id.rv_edition_redeem)
        submitButton = view.findViewById(R.id.btn_edition_redeem_submit)
        // Starts hidden; its content comes only from the headerData observer through
        // setButtonData.
        submitButton?.visibility = View.GONE
        overlay = view.findViewById(R.id.overlay_edition_redeem)

        backIcon?.setOnClickListener { finish() }

        // Span sizes for each item are looked up through the fragment via the item provider
        // lambda.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(requireActivity(), itemLookup = FragmentItemProvider { this })
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                FragmentSpacingProvider { this }
            )
        )
        recyclerView?.adapter = adapter
        // Submitting only asks the view model to validate; results arrive through the live data
        // observed in onViewCreated.
        submitButton?.setOnClickListener { postEditionDetailsData() }
        return view
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels any pending toast so it does not keep showing after the fragment leaves its
        // activity, then drops the reference.
        currentToast?.cancel()
        currentToast = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        viewModel.redeemPageData.observe(
            viewLifecycleOwner
        ) { list ->
            list ?: return@observe
            // Each observer checks that the activity is still alive before touching views or
            // adapter data.
            if (!isActivityActive()) return@observe
            for (data in list) {
                // Input items are adjusted and then skip the checkbox check through continue.
                if (data is ZInputType2Data) {
                    // Untitled inputs take the screen width minus the side spacing
                    if (data.inputTextData?.titleData == null) {
                        // Width is the screen width minus three extra spacings, e.g. 1080 px minus
                        // 3 × 32 px gives 984 px.
                        data.editTextWidth = ViewUtils.getScreenWidth() -
                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra) * 3
                    }
                    continue
                }
                if (data is ZCheckBox2Data) {
                    // Stores the dimension resource id, not a pixel value, as the top margin.
                    data.layoutConfigData.marginTop = R.dimen.sushi_spacing_extra
                }
            }
            // Clearing before appending replaces the whole list on each emission instead of adding
            // to it.
            adapter.clearItems()
            adapter.appendAll(list)
            // Waits for layout so view holders exist; if no input item is present indexOfFirst
            // gives -1, no holder matches and editText stays null.
            recyclerView?.runAfterLayout {
                val editText = (recyclerView?.findViewHolderForAdapterPosition(adapter.items.indexOfFirst { item -> item is ZInputType2Data })?.itemView as? ZInputType2View)?.zInputField?.editText
                editText?.requestFocus()
                KeyboardPaddingHelper.showKeyboard(editText)
            }
        }

        // Overlay state for loading the page; postResponseData below drives the same overlay for
        // the submit call.
        viewModel.overlayData.observe(
            viewLifecycleOwner
        ) { data ->
            showNitroOverlay(data)
        }

        viewModel.headerData.observe(
            viewLifecycleOwner
        ) { headerData ->
            if (!isActivityActive()) return@observe
            submitButton?.setButtonData(headerData, R.dimen.dimen_0)
        }

        viewModel.postData.observe(
            viewLifecycleOwner
        ) { pair ->
            pair ?: return@observe
            if (!isActivityActive()) return@observe
            // Only a result with a position is highlighted; the resetter shows the error message
            // at that adapter position.
            pair.position?.let { safePosition ->
                recyclerView?.let {
                    highlightSection(safePosition, it, pair.errorMessage)
                }
            }
        }

        viewModel.alertData.observe(
            viewLifecycleOwner
        ) { data ->
            data ?: return@observe
            // Beyond the shared liveness check this also needs the fragment to be added, since the
            // dialog is shown on the activity.
            activity?.let { safeActivity ->
                if (safeActivity.isFinishing || safeActivity.isDestroyed || !isAdded) return@observe
                // The dialog is shown only when a verification listener is set; a tapped
                // ButtonData with a click action is passed back to that listener.
                EditionDialogHelper.verificationListener?.showAlertDialog(
                    safeActivity, data
                ) {

                    (it as? ButtonData)?.clickAction?.let { clickAction ->
                        EditionDialogHelper.verificationListener?.performAction(safeActivity, clickAction, true)
                    }
                }
            }
        }

        viewModel.postResponseData.observe(
            viewLifecycleOwner
        ) { data ->
            showNitroOverlay(data)
        }

        viewModel.buttonData.observe(
            viewLifecycleOwner
        ) { text ->
            text ?: return@observe
            if (!isActivityActive()) return@observe
            // A new toast replaces the stored one, so onDetach only ever cancels the latest.
            currentToast = Toast.makeText(activity, text, Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, 0)
            }
            currentToast?.show()
        }

        viewModel.toastData.observe(
            viewLifecycleOwner
        ) { isSuccess ->
            if (isSuccess != true) return@observe
            // After success the page is fetched again, the listener is reset and a refresh event
            // for the rewards page is posted, then the flow is finished.
            viewModel.repository.fetchRedeemPage()
            val refreshEventKey = EditionDialogHelper.verificationListener?.let {
                it.reset()
                AppUtils
            }
            // The refresh event is posted only when a verification listener exists, since the key
            // is null otherwise.
            refreshEventKey?.let {
                EventBus.post(EventMessage(it, EditionRefreshPagesModel(EditionPageType.REWARDS.value, null)))
            }
            EditionDialogHelper.verificationListener?.finishFlow()
        }

        // The first fetch starts only after all observers above are registered.
        viewModel.repository.fetchRedeemPage()
    }

    private fun isActivityActive(): Boolean {
        // A fragment that is not added is treated as having no activity.
        val safeActivity = if (isAdded) activity else null
        return safeActivity != null && !safeActivity.isFinishing && !safeActivity.isDestroyed
    }

    private fun showNitroOverlay(data: NitroOverlayData?) {
        // Overlay changes arriving after the activity is finishing or destroyed are dropped.
        if (!isActivityActive()) return
        EditionTSPHelper.showOverlayFullSize(overlay, data)
    }

    private fun postEditionDetailsData() {
        viewModel.validateUserDetails()
    }

    private fun finish() {
        // The back icon leaves through the activity's back handling rather than removing the
        // fragment itself.
        activity?.onBackPressed()
    }

    private fun highlightSection(position: Int, recyclerView: RecyclerView, errorMessage: String?) {
        radioGroupResetter.showErrorAtPosition(position, recyclerView, errorMessage)
    }

    /**
     * Called from the interface; forwards straight to the resetter with the caller's adapter.
     */
    override fun clearRadioSelection(position: Int, groupId: String?, adapter: UniversalAdapter) {
        radioGroupResetter.clearRadioSelection(position, groupId, adapter)
    }

    companion object
}
