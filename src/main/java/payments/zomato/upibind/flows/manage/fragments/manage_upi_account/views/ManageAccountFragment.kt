/*
 * Shows the manage-UPI-account screen as a RecyclerView built from a serialized response in the
 * arguments, and updates it from PIN results posted to a shared view model. onCreateView inflates
 * the layout and looks up the list and footer views. onActivityCreated runs afterwards: it reads
 * the arguments, gets the view model, curates the snippets, and sets up the layout manager,
 * decorations and adapter. It then observes pinResultLiveData to clear the row spinner and run any
 * returned action. onDestroyView swaps in a fresh LiveData so a recreated view does not replay the
 * last result.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.utils.AppUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type4.V3ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type4.V3ImageTextSnippetType4ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetConfigSeparatorViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer as SnippetHeaderType4V2ViewRenderer
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.response.ManageAccountResponse
import payments.zomato.upibind.flows.manage.viewmodel.ManageViewModelImpl
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheet
import payments.zomato.upibind.generic.curator.UpiSnippetCurator
import payments.zomato.upibind.utils.UpiUtils

class ManageAccountFragment : Fragment() {

    // Data
    private var response: ManageAccountResponse? = null
    /**
     * Shared with the parent fragment or the activity. It stays null until onActivityCreated, and
     * remains null if no activity is attached.
     */
    var viewModel: ManageViewModelImpl? = null

    // Views
    private lateinit var rv: RecyclerView
    /**
     * Set in onCreateView. Safe calls keep a layout without footer_image from crashing.
     */
    private var footerImage: ZRoundedImageView? = null

    // Adapters
    internal val adapter = UniversalAdapter(
        listOf(
            EmptySnippetViewRenderer(),
            SnippetHeaderType4V2ViewRenderer(),
            V3ImageTextSnippetRenderer(ManageUpiType27Listener(this)),
            V3ImageTextSnippetType4ViewRenderer(AppUtils()),
            SnippetConfigSeparatorViewRenderer()
        )
    )
    /**
     * The curated rows. The PIN observer searches this list for the row whose progress flag is
     * set.
     */
    private var items: MutableList<UniversalRvData> = ArrayList()

    companion object {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val initModel = arguments?.getSerializable("init_model")
        // A missing or wrongly typed argument leaves response null, which skips the whole list
        // setup below.
        response = initModel as? ManageAccountResponse
        val actionItem = arguments?.getSerializable("action_item")
        if (actionItem is ActionItemData) {
            actionItem
        } else {
            null
        }
        // When nested, the parent fragment is the scope owner, so every child fragment of that
        // parent gets the same instance. Otherwise the activity is the owner.
        viewModel = activity?.let {
            ViewModelProvider(
                parentFragment ?: it,
                ManageUpiViewModelFactory()
            ).get(ManageViewModelImpl::class.java)
        }

        // With no response, the RecyclerView gets no adapter or layout manager, but the observer
        // below is still registered.
        response?.also { data ->
            items = UpiSnippetCurator.curateSnippets(data.results, false, true)
            adapter.replaceItems(items)
            footerImage?.loadImageAndToggleVisibilityDefault(
                data.footerData?.bottomImage,
                null
            )

            // GridItemLookup reads the adapter to decide the span of each position.
            val layoutManager = SpanLayoutConfigGridLayoutManager(rv.context, itemLookup = GridItemLookup(adapter))
            // Views go back to the pool when the RecyclerView detaches. The pool is set on the
            // adapter further down.
            layoutManager.recycleChildrenOnDetach = true
            rv.layoutManager = layoutManager

            rv.setHasFixedSize(true)
            rv.addItemDecoration(SpacingItemDecoration(object : SpacingItemDecoration.SpacingProvider {
                override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
                    val currentItem = adapter.getItem(position)
                    val nextItem = adapter.getItem(position + 1)
                    // Type-4 rows get only a base bottom gap. Type-27 rows get a base top gap and
                    // zero side gaps. Their bottom gap is base only when the next item is a
                    // SpacingConfigurationHolder, otherwise zero. For example, two type-27 rows in
                    // a row leave no bottom gap under the first unless the second implements the
                    // holder.
                    return when (currentItem) {
                        is V3ImageTextSnippetDataType4 -> {
                            object : SpacingConfiguration {
                                override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                override val leftSpacing: Int get() = Int.MIN_VALUE
                                override val rightSpacing: Int get() = Int.MIN_VALUE
                                override val topSpacing: Int get() = Int.MIN_VALUE
                            }
                        }
                        is V3ImageTextSnippetDataType27 -> {
                            object : SpacingConfiguration {
                                override val bottomSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(if (nextItem is SpacingConfigurationHolder) R.dimen.sushi_spacing_base else R.dimen.dimen_0)
                                override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                                override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                                override val topSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                            }
                        }
                        else -> (currentItem as? SpacingConfigurationHolder)?.spacingConfiguration
                    }
                }
            }))

            // The provider decides which rows get the indigo gradient divider, drawn with loose
            // spacing.
            rv.addItemDecoration(
                GradientDividerDecoration(
                    ManageUpiHighlightProvider(this, adapter),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose),
                    ResourceHelper.getColor(R.color.sushi_indigo_050),
                    context
                )
            )

            // Each setup run creates a new pool for this adapter.
            adapter.recycledViewPool = RecyclerView.RecycledViewPool()
            rv.adapter = adapter
        }

        // Bound to the view lifecycle, so the observer is removed in onDestroyView. The view
        // exists by now because onCreateView has already run.
        viewModel?.pinResultLiveData?.observe(this.viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.ERROR -> {
                    // The row showing progress is the one that started the PIN request. On error,
                    // only its spinner is cleared and redrawn.
                    val item = items.find {
                        (it as? V3ImageTextSnippetDataType27)?.progressLottieCheck == true
                    }
                    (item as? V3ImageTextSnippetDataType27)?.apply {
                        progressLottieCheck = false
                        adapter.updateItem(this)
                    }
                }
                Resource.Status.SUCCESS -> {
                    val data = it?.data
                    val snippetToUpdate = items.find {
                        (it as? V3ImageTextSnippetDataType27)?.progressLottieCheck == true
                    } as? V3ImageTextSnippetDataType27
                    // The nullable equals yields false when status is null, and the match is
                    // case-sensitive.
                    if (data?.status.equals("success")) {
                        snippetToUpdate?.rightTitle = it?.data?.response?.title
                    }
                    // The spinner is cleared whether or not the status was success.
                    snippetToUpdate?.progressLottieCheck = false
                    snippetToUpdate?.apply {
                        adapter.updateItem(this)
                    }

                    val actionData = it?.data?.responseActionResponse?.actionData
                    // Alerts are forwarded through alertEvent for an observer to show. No action
                    // is run here in that case.
                    if (actionData is AlertData) {
                        viewModel?.alertEvent?.postValue(actionData)
                    } else {
                        val activity = this.activity
                        // Actions are run only while the activity is alive.
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            val sheet = parentFragmentManager.findFragmentByTag("GenericBottomSheet") as? UpiGenericBottomSheet
                            // Open sheet plus dismiss_page: the sheet is closed first, then the
                            // inner action item runs 400 ms later on the view's handler.
                            val isOpenSheetWithDismissClicked = sheet != null && it?.data?.responseActionResponse?.actionType == "dismiss_page"
                            if (isOpenSheetWithDismissClicked) {
                                sheet?.dismiss()
                                val actionData = it?.data?.responseActionResponse?.actionData as? ActionItemData
                                if (actionData != null) {
                                    // If the view is already gone, the delayed action is skipped.
                                    view?.postDelayed({
                                        UpiUtils.handleActionItem(activity, actionData)
                                    }, 400)
                                }
                            } else {
                                // In every other case, the whole responseActionResponse is handed
                                // to handleActionItem.
                                it?.data?.responseActionResponse?.let { data ->
                                    UpiUtils.handleActionItem(activity, data)
                                }
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the container's layout params are not applied.
        val view = View.inflate(context, R.layout.fragment_manage_account, null)
        rv = view.findViewById(R.id.recyclerView)
        footerImage = view.findViewById(R.id.footer_image)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new observer would otherwise receive the last PIN result again.
        viewModel?.pinResultLiveData = MutableLiveData()
    }
}
