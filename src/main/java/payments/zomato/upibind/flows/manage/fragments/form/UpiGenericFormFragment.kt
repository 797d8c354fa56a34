/*
 * Shows a server-driven form as a RecyclerView list and submits what the user entered.
 * onViewCreated builds a view model from the ApiCallActionData argument and observes its LiveData.
 * These observers fill the adapter, toggle the loading overlay and empty view, wire the bottom
 * button, set the activity title and run action items; then the data is fetched. On a button tap,
 * handleButtonTap gathers text-field values and selected radio buttons from the list the view
 * model currently holds into a string map layered over the action's post_body. It sends them
 * through UpiGenericFetcher and runs the response's action on the host activity.
 */
package payments.zomato.upibind.flows.manage.fragments.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.user.genericlisting.repo.GenericListingRepositoryImpl2
import com.application.zomato.user.genericlisting.viewmodel.UpiGenericFormViewModel
import com.application.zomato.user.genericlisting.viewmodel.UpiGenericFormViewModelImpl
import com.library.zomato.ordering.utils.CoroutineUtils
import com.zomato.android.zcommons.utils.SoftKeyboardHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.GsonHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.ResourceHelper as CrystalResourceHelper
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.RadioButtonViewRenderer
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetViewRenderer
import com.zomato.ui.lib.organisms.snippets.textfield.type4.TextFieldSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.textfield.type4.TextFieldSnippetType4ViewRenderer
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer as SnippetHeaderType4V2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer as FormItemViewRenderer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import payments.zomato.upibind.flows.manage.network.ManageUpiService
import payments.zomato.upibind.generic.emptystates.views.UpiNoContentView
import payments.zomato.upibind.network.APICallOnTapResponse
import payments.zomato.upibind.network.ApiCallOnTap
import payments.zomato.upibind.sushi.helpers.UpiGenericFetcher
import payments.zomato.upibind.utils.UpiUtils

class UpiGenericFormFragment : Fragment(), CoroutineScope {

    /**
     * Dispatchers.IO is part of the scope's context, so coroutines launched on this scope without
     * their own dispatcher run off the main thread.
     */
    override val coroutineContext: CoroutineContext = CoroutineUtils.createCoroutineJob() + Dispatchers.IO

    private var recyclerView: RecyclerView? = null
    internal var noContentView: UpiNoContentView? = null
    internal var overlayContainer: FrameLayout? = null
    internal var bottomButton: ZButtonWithLoader? = null
    internal var adapter: UniversalAdapter? = null
    /**
     * Null until onViewCreated; handleButtonTap reads the submitted values from this view model's
     * rvLiveData.
     */
    internal var viewModel: UpiGenericFormViewModel? = null
    private var actionData: ApiCallActionData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_generic_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomButton = view?.findViewById(R.id.bottom_button)
        noContentView = view?.findViewById(R.id.no_content_view)
        overlayContainer = view?.findViewById(R.id.overlay_container)
        recyclerView = view?.findViewById(R.id.recycler_view)
        // The key must match the one UpiGenericFormActivity writes; if it is absent, actionData is
        // null and is still passed into the repository.
        actionData = arguments?.getSerializable("INIT_MODEL") as? ApiCallActionData
        // ViewModelProvider scopes the view model to this fragment, so a recreated view gets the
        // same instance and the factory runs only when none exists yet.
        viewModel = ViewModelProvider(
            this,
            UpiGenericFormViewModelImpl.UpiGenericFormViewModelFactory(GenericListingRepositoryImpl2(
                actionData,
                RetrofitHelper.createRetrofitService(ManageUpiService::class.java, "upi_gateway")
            ))
        ).get(UpiGenericFormViewModelImpl::class.java)
        viewModel?.apply {
            infoLiveData?.observe(viewLifecycleOwner) {
            }
            // A null list is shown as an empty one.
            rvLiveData?.observe(viewLifecycleOwner) {
                adapter?.setItems(it ?: listOf(), true)
            }
            // A null value counts as not loading, so the overlay is hidden.
            isLoadingLiveData?.observe(viewLifecycleOwner) { loading ->
                overlayContainer?.visibility = if (loading == true) View.VISIBLE else View.GONE
            }
            isEmptyLiveData?.observe(viewLifecycleOwner) { isEmpty ->
                noContentView?.visibility = if (isEmpty == true) View.VISIBLE else View.GONE
            }
            // Each emission replaces the click listener, so a tap always uses the latest
            // ButtonData; after a null emission, taps do nothing.
            buttonLiveData?.observe(viewLifecycleOwner) { buttonData ->
                bottomButton?.setOnClickListener {
                    handleButtonTap(buttonData ?: return@setOnClickListener, this@UpiGenericFormFragment)
                }
            }
            // Assumes the host is UpiGenericFormActivity; under any other activity this cast
            // throws.
            titleLiveData?.observe(viewLifecycleOwner) { title ->
                (activity as UpiGenericFormActivity).setTitle(title?.text)
            }
            // Action items are dropped while the fragment has no context.
            actionItemLiveData?.observe(viewLifecycleOwner) { actionItem ->
                context?.let { context ->
                    UpiUtils.handleActionItem(context, actionItem)
                }
            }
        }
        // The observers above read adapter only when they fire. LiveData delivers only once the
        // view lifecycle is at least started, which happens after this method returns, so the
        // adapter exists by then.
        adapter = UniversalAdapter(
            listOf(
                EmptySnippetViewRenderer(),
                SnippetHeaderType4V2ViewRenderer(),
                RadioButtonViewRenderer(UpiFormRadioListener(this)),
                MultilineTextSnippetViewRenderer(),
                FormItemViewRenderer(),
                TextFieldSnippetType4ViewRenderer()
            )
        )
        // Draws dividers between rows, styled per item by UpiFormSnippetStyleProvider, using the
        // loose spacing dimension and the indigo 050 colour.
        recyclerView?.addItemDecoration(
            GradientDividerDecoration(
                UpiFormSnippetStyleProvider(this),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose),
                ResourceHelper.getColor(R.color.sushi_indigo_050),
                context
            )
        )
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                object : SpacingItemDecoration.SpacingProvider {
                    // Multiline text and radio items get base top spacing; headers get extra top
                    // and base bottom spacing. Any other item falls through to its own
                    // SpacingConfigurationHolder settings, or no spacing.
                    override fun getSpacingConfiguration(position: Int, itemView: View, parent: RecyclerView): SpacingConfiguration? {
                        val current = adapter?.getItem(position)
                        adapter?.getItem(position - 1)
                        when (current) {
                            is MultilineTextSnippetDataType1 -> {
                                return object : SpacingConfiguration {
                                    override val topSpacing: Int get() {
                                        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                    }

                                    override val bottomSpacing: Int get() {
                                        return Int.MIN_VALUE
                                    }

                                    override val leftSpacing: Int get() {
                                        return Int.MIN_VALUE
                                    }

                                    override val rightSpacing: Int get() {
                                        return Int.MIN_VALUE
                                    }

                                }
                            }

                            is ZRadioButtonData -> {
                                return object : SpacingConfiguration {
                                    override val topSpacing: Int get() {
                                        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                    }

                                    override val bottomSpacing: Int get() {
                                        return Int.MIN_VALUE
                                    }

                                    override val leftSpacing: Int get() {
                                        return Int.MIN_VALUE

                                    }

                                    override val rightSpacing: Int get() {
                                        return Int.MIN_VALUE

                                    }

                                }
                            }

                            is SnippetHeaderType4DataV2 -> {
                                return object : SpacingConfiguration {
                                    override val topSpacing: Int get() {
                                        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                                    }

                                    override val bottomSpacing: Int get() {
                                        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                    }

                                    override val leftSpacing: Int get() {
                                        return Int.MIN_VALUE

                                    }

                                    override val rightSpacing: Int get() {
                                        return Int.MIN_VALUE

                                    }
                                }
                            }
                        }
                        // Reached only for types not matched above; an item that is not a
                        // SpacingConfigurationHolder yields null.
                        val data = adapter?.getItem(position)
                        return (data as? SpacingConfigurationHolder)?.spacingConfiguration
                    }

                }
            )
        )
        recyclerView?.let {
            val layoutManager = SpanLayoutConfigGridLayoutManager(
                it.context, itemLookup = UpiFormItemProvider(this)
            )
            // When the RecyclerView is detached from the window, its child views are recycled into
            // the pool instead of being kept.
            layoutManager.recycleChildrenOnDetach = true
            it.setLayoutManager(layoutManager)
        }
        recyclerView?.setAdapter(adapter)
        // Retry on the empty state reruns the same fetch as the initial load.
        noContentView?.setRetryClickListener {
            viewModel?.fetchData()
        }
        // Runs on every view creation, including when the fragment returns from the back stack
        // with a retained view model.
        viewModel?.fetchData()
    }

    companion object {
        /**
         * Kept in the companion, so it reaches the fragment's views and view model only through
         * the fragment argument.
         */
        fun handleButtonTap(
            button: ButtonData,
            fragment: UpiGenericFormFragment
        ) {
            // The click is tracked before any action runs, whichever branch follows.
            CrystalResourceHelper.logger?.trackingProvider?.trackClick(button)
            // Only ApiCallOnTap sends a request built from the form; any other action data runs
            // the button's clickAction directly.
            when (val action = button.clickAction?.actionData) {
                is ApiCallOnTap -> {
                    // Both callbacks below hide the loader again, on failure and on success.
                    fragment.bottomButton?.showLoader(true)
                    fragment.activity?.let { SoftKeyboardHelper.hideKeyboardFromActivity(it) }
                    // post_body entries go in first, so a form value with the same key overrides
                    // them; a blank text field leaves the post_body value in place.
                    val map = hashMapOf<String, String>()
                    action.post_body?.let {
                        map.putAll(UpiUtils.parseUpiNetworkMap(it))
                    }
                    // Radio buttons are keyed by the id of the closest identifiable item before them
                    var lastId: String? = null
                    // If the view model or its list is null, only the post_body entries are sent.
                    fragment.viewModel?.let {
                        it.rvLiveData?.value?.forEach { item ->
                            val identity = (item as? Identifiable)
                            // Example: an item with String id "bank" sets lastId to "bank"; a
                            // later selected radio whose radioGroupID is "bank" and whose
                            // radioButtonData id is "b2" adds bank=b2. A radio button whose own
                            // Identifiable id is a String takes the first branch and is never read
                            // as a radio.
                            when (identity?.id) {
                                is String -> {
                                    lastId = identity?.id
                                    // Only TextFieldSnippetType4Data contributes text; other items
                                    // with String ids just move lastId.
                                    val text = (item as? TextFieldSnippetType4Data)?.text
                                    if (!text.isNullOrBlank()) {
                                        map[identity?.id as String] = text
                                    }
                                }

                                else -> {
                                    val radioBtn = (item as? ZRadioButtonData)
                                    if (lastId != null && radioBtn?.radioGroupID == lastId && radioBtn?.isSelected == true) {
                                        map[lastId!!] = radioBtn?.radioButtonData?.id!!
                                    }
                                }
                            }
                        }
                    }
                    // The first callback handles failure and the second handles a response, with
                    // the collected map as the last argument.
                    UpiGenericFetcher.fetchGenericResponse(
                        action,
                        "",
                        fragment,
                        null,
                        {
                            // The toast needs a context, so it is skipped once the fragment is
                            // detached, but the loader is still hidden.
                            fragment.context?.let { context ->
                                Toast.makeText(context, R.string.upi_renamederror_try_again, Toast.LENGTH_LONG).show()
                            }
                            fragment.bottomButton?.showLoader(false)
                        }, { response, url, postbacks ->
                            fragment.bottomButton?.showLoader(false)
                            // Postbacks run before the body is parsed, and only while the fragment
                            // has a context.
                            postbacks?.let {
                                fragment.context?.let { context ->
                                    UpiUtils.handleActionItem(context, it)
                                }
                            }
                            // The raw response body is parsed with the Gson instance registered as
                            // "upi_network".
                            val apiResponse: APICallOnTapResponse = GsonHelper.getGson("upi_network").fromJson(
                                response.body(),
                                APICallOnTapResponse::class.java
                            )
                            CrystalResourceHelper.logger?.trackingProvider?.trackEvent(apiResponse, "success")
                            apiResponse.responseActionResponse?.let {
                                // The response action runs only while the fragment is added and
                                // its activity is neither finishing nor destroyed, so no
                                // navigation starts from a screen that is closing.
                                if (fragment.isAdded) {
                                    fragment.activity?.let { fa ->
                                        if (fa.isFinishing || fa.isDestroyed) {
                                            return@let
                                        }
                                        UpiUtils.handleActionItem(fa, it)
                                    }
                                }
                            }
                        },
                        map
                    )
                }
                else -> {

                    // The whole clickAction, not just its actionData, goes to handleActionItem,
                    // and only while the fragment is attached.
                    fragment.context?.let { context ->
                        button.clickAction?.let { action ->
                            UpiUtils.handleActionItem(context, action)

                        }
                    }
                }
            }
        }
    }
}
