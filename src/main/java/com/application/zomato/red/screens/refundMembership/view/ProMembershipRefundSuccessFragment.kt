/*
 * Shows the refund page that follows cancellation. It builds a repository from the init model,
 * creates RefundMembershipViewModel with a cancel-submit repository, starts a fetch and sets up a
 * loading overlay whose retry fetches again. It then observes the title, the cross-button action
 * and the page list. Every snippet, button and bottom-sheet callback leads into handleAction. That
 * method finishes the activity, opens a refund-info bottom sheet, submits a cancellation and opens
 * the feedback screen, or defers to resolveActionItem.
 */
package com.application.zomato.red.screens.refundMembership.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.red.screens.cancelmembership.BottomSheetGoldRefundInfo
import com.application.zomato.red.screens.cancelmembership.MembershipRefundDecorationProvider
import com.application.zomato.red.screens.cancelmembership.RefundGoldFeedbackActivity
import com.application.zomato.red.screens.cancelmembership.data.GoldRefundInfoNextPageActionData
import com.application.zomato.red.screens.cancelmembership.data.RefundMembershipInitModel
import com.application.zomato.red.screens.cancelmembership.data.RefundReasonData
import com.application.zomato.red.screens.cancelmembership.repo.CancelSubmitRepositoryImpl
import com.application.zomato.red.screens.cancelmembership.repo.RefundMembershipRepositoryImpl
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippet
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippetRenderer
import com.application.zomato.red.screens.cancelmembership.snippets.MembershipRefundHeaderRenderer
import com.application.zomato.red.screens.refundMembership.domain.RefundMembershipViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.ActionButtonRenderer
import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.ActionButtonViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetView
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSavingSnippetType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType16Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer

class ProMembershipRefundSuccessFragment : Fragment(),
    ImageTextSnippetView.ImageTextType16Interaction,
    GoldRefundInfoSnippet.Interaction,
    ActionButtonViewModel.ActionButtonClickListener,
    BottomSheetGoldRefundInfo.ActionItemListener,
    ZSavingSnippetView.SnippetInteraction {

    var overlay: NitroOverlay<NitroOverlayData>? = null
    var loaderContainer: FrameLayout? = null
    private var recyclerView: RecyclerView? = null

    var listener: SuccessFragmentListener? = null
    var viewModel: RefundMembershipViewModel? = null
    /**
     * Created eagerly at construction with this fragment as the click listener of four renderers,
     * so it exists before any view and is reused if the view is recreated.
     */
    var adapter = UniversalAdapter(
        listOf(
            ZTextViewItemRenderer(),
            ImageTextType16Renderer(this),
            ActionButtonRenderer(this),
            GoldRefundInfoSnippetRenderer(this),
            MembershipRefundHeaderRenderer(),
            ZSavingSnippetType1Renderer(this)
        )
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the context is checked here; unlike the refund fragment, a parent fragment
        // implementing SuccessFragmentListener is not picked up, and the listener then stays null.
        listener = context as? SuccessFragmentListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_cancel_membership, container, false)

    override fun onImageTextType16Click(type: ImageTextSnippetDataType16) {
        type.clickAction?.let { action ->
            handleAction(action)
        }
    }

    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        type: ZSavingSnippetDataType1?
    ) {
        // Passes the action on only when it is non-null; the snippet type is ignored.
        data?.let(::handleAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loaderContainer = view.findViewById(R.id.loader_container)
        recyclerView = view.findViewById(R.id.rv)
        recyclerView?.let { it.layoutManager = LinearLayoutManager(context) }
        recyclerView?.let { it.adapter = adapter }
        // The spacing provider reads the adapter to decide spacing per item.
        recyclerView?.addItemDecoration(SpacingItemDecoration(MembershipRefundDecorationProvider(adapter)))


        // Saved state takes precedence over arguments, which are used when it lacks the key. A value
        // missing from both, or differently typed, reaches the repository as a null initModel.
        val model = savedInstanceState?.getSerializable("init_model") ?: arguments?.getSerializable("init_model")

        // A missing or differently typed model reaches the repository as a null initModel.
        val repo =
            RefundMembershipRepositoryImpl(initModel = model as? RefundMembershipInitModel)

        val factory =
            RefundMembershipViewModel.RefundMembershipViewModelFactory(
                repository = repo,
                actionRepository = CancelSubmitRepositoryImpl()
            )
        viewModel = ViewModelProvider(this, factory)[RefundMembershipViewModel::class.java]
        // Runs on every onViewCreated, so a view recreated with a retained view model fetches the
        // page again.
        viewModel?.repository?.fetchData()

        overlay = view.findViewById(R.id.overlay)
        overlay?.let {
            val overlayData =
                NitroOverlayData()
            // The overlay, size and progress-bar type codes are set as given.
            overlayData.overlayType = 2
            overlayData.sizeType = 1
            overlayData.progressBarType = 1
            // The overlay's retry triggers the same fetch as the initial load.
            overlayData.setNcvRefreshClickListener {
                viewModel?.repository?.fetchData()
            }

            it.item = overlayData
        }

        // These observers are registered after fetchData, and LiveData hands the latest value to a
        // new observer, so a result that arrived earlier is still shown.
        viewModel?.titleLiveData?.observe(viewLifecycleOwner) {
            listener?.onTitleChanged(it)
        }

        viewModel?.actionLiveData?.observe(viewLifecycleOwner) {
            // The page's cross-button action (set by the page mapping) is forwarded to the host.
            listener?.onActionSelected(it)
        }

        // Only a Resource whose data is a List is applied; any other value, or null data, leaves
        // the current list unchanged.
        viewModel?.pageData?.observe(viewLifecycleOwner) { data ->
            ((data as? Resource<*>)?.data as? List<UniversalRvData>)?.let { zContactData ->
                adapter.setItems(zContactData)
            }
        }
    }

    /**
     * Callback from the refund-info bottom sheet; a null action is ignored.
     */
    override fun onActionItemSelected(data: ActionItemData?) {
        data?.let { handleAction(it) }
    }


    override fun onRefundActionClicked(actionItemData: ActionItemData) {
        handleAction(actionItemData)
    }

    /**
     * Button id, type and tag are ignored; only the attached action is handled.
     */
    override fun onActionButtonClicked(buttonId: String?, buttonType: String?, buttonTag: String?, data: ActionItemData?) {
        data?.let { rowData ->
            handleAction(rowData)
        }
    }


    /**
     * A "dismiss_page" action finishes the activity. Any other action with null actionData does
     * nothing, and one whose data is neither GoldRefundInfoNextPageActionData nor RefundReasonData
     * goes to resolveActionItem. All of it is skipped while the fragment is detached.
     */
    private fun handleAction(data: ActionItemData) {
        activity?.let { activity ->
            when (data.actionType) {
                "dismiss_page" -> {
                    activity.finish()
                }

                else -> {
                    data.actionData?.let {
                        when (it) {
                            is GoldRefundInfoNextPageActionData -> {
                                val bottomSheet = BottomSheetGoldRefundInfo()
                                val bundle = Bundle()
                                bundle.putSerializable("model_data", it)
                                bottomSheet.arguments = bundle
                                // Shown on childFragmentManager, so the sheet belongs to this
                                // fragment and is removed with it.
                                bottomSheet.show(this.childFragmentManager, "BottomSheetGoldRefundInfo")
                            }
                            is RefundReasonData -> {
                                // A cancellation is submitted only when reasonId is non-null;
                                // refundId is passed as it is, even if null.
                                it.reasonId?.let { reasonId ->
                                    viewModel?.actionRepository?.submitCancellation(reasonId, it.refundId)
                                }

                                // The feedback screen opens only when the view model has feedback
                                // page data.
                                viewModel?.feedbackPageData?.let { feedbackPageData ->
                                    val intent = Intent(activity, RefundGoldFeedbackActivity::class.java)
                                    intent.putExtra("init_model", feedbackPageData)
                                    activity.startActivity(intent)
                                }
                                // The activity finishes right after starting the submit call and
                                // the optional feedback screen, without waiting for the submission
                                // result.
                                activity.finish()
                            }
                            else -> {
                                resolveActionItem(
                                    activity,
                                    data,
                                    null
                                )
                            }
                        }
                    }

                }
            }
        }
    }

    companion object

    /**
     * onActionSelected receives the view model's action LiveData values, and onTitleChanged
     * receives its title values.
     */
    interface SuccessFragmentListener {
        fun onActionSelected(data: ActionItemData)
        fun onTitleChanged(title: String)
    }
}
