/*
 * Shows a list of stepper items fetched for one chat question, lets the user change each item's
 * count, and shows or hides the submit button based on whether the selection is valid. onCreate
 * builds the repository and view model, registers the LiveData observers and starts the fetch
 * through loadOptions. onViewCreated binds the views and shows the loading state. The status of
 * the fetched page decides whether the no-content view or the title, list and submit button are
 * visible. A stepper tap changes the StepperActionContent held in the repository's options in
 * place, then sends the (id, count) pair through selectedItem, and the fragment applies it to the
 * matching row as a partial update.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.StepperActionContent
import com.zomato.chatsdk.chatcorekit.network.response.StepperV2Data
import com.zomato.chatsdk.chatcorekit.network.service.FetchPageService
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.chatsdk.chatuikit.helpers.showFragmentToast
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.rv.renderers.ItemSelectionV2Renderer
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ItemSelectionV2View
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.ItemSelectionV2Repo
import com.zomato.chatsdk.utils.helpers.ActionCallback
import com.zomato.chatsdk.viewmodels.ItemSelectionV2VM
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatchListener
import com.zomato.ui.atomiclib.utils.animateButtonVisibility
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class ItemSelectionV2Fragment : BaseFragment() {

    /**
     * Keys for the fragment arguments. The fetch starts only when both id keys hold strings, and
     * the input-data key must hold a serialized ItemSelectionV2ChatAction for the header and
     * apiParams to be read.
     */
    companion object {
        const val ARG_QUESTION_ID = "ARG_QUESTION_ID"
        const val ARG_CONVERSATION_ID = "ARG_CONVERSATION_ID"
        const val ARG_INPUT_DATA = "ARG_INPUT_DATA"
    }

    /**
     * These stay null until onViewCreated binds them, which is why every use goes through a safe
     * call.
     */
    private var backArrow: ZIconFontTextView? = null
    private var titleView: ZTextView? = null
    private var pageTitleView: ZTextView? = null
    private var recyclerView: RecyclerView? = null
    private var noContentView: ChatSDKNoContentView? = null
    private var submitButton: ZButton? = null

    /**
     * Created in onCreate. The adapter callbacks reach the repository, selectedItem, message and
     * checkAllItemsValid through this reference.
     */
    internal var viewModel: ItemSelectionV2VM? = null
    /**
     * Set only when the host context implements ItemSelectionListener; otherwise it stays null and
     * LOGOUT_USER_ERROR has no effect.
     */
    internal var listener: ItemSelectionListener? = null

    interface ItemSelectionListener : ActionCallback {
        fun onSubmit(data: ItemSelectionV2Repo.ItemSelectionV2SubmitData)
    }

    /**
     * Built once per fragment instance with a single renderer, so it is a field of the fragment
     * rather than of the view. onViewCreated attaches it to the RecyclerView.
     */
    private val adapter = UniversalAdapter(

        listOf(
            ItemSelectionV2Renderer(object : ItemSelectionV2View.ItemSelectionListener {
                // Raises the option's currValue by interval (null means 1) as long as the result
                // stays at or below maxValue (null means Integer.MAX_VALUE). With curr 2, interval
                // 1 and max 3, the value becomes 3 and is emitted. A later tap would give 4, which
                // is above 3, so only the maxQuantityBreach text, if present, is posted to
                // message.
                override fun onItemRemoved(data: ItemSelectionV2Data) {
                    viewModel?.apply {
                        val itemId = data.id
                        // If the option's content is not StepperV2Data, or its action content is
                        // not StepperActionContent, the tap does nothing.
                        val selectedItemData = repository.findOptionById(itemId)?.content as? StepperV2Data
                        (selectedItemData?.action?.content as? StepperActionContent)?.let {
                            val max = it.maxValue ?: Integer.MAX_VALUE
                            val inc = it.interval ?: 1
                            if (it.currValue + inc <= max) {
                                it.currValue += inc
                                // The count was changed in place on the repository's option.
                                // selectedItem carries the new count to the row, and
                                // checkAllItemsValid re-evaluates whether the submit button shows.
                                selectedItem.value = Pair(itemId, it.currValue)
                                checkAllItemsValid()
                            } else {
                                it.maxQuantityBreach?.let { msg ->
                                    message.value = msg
                                }
                            }
                        }
                    }
                }

                // Lowers currValue by interval (null means 1) without going below minValue (null
                // means 0). With curr 1, interval 1 and min 0, the value becomes 0. A further tap
                // is ignored and posts no message.
                override fun onItemAdded(data: ItemSelectionV2Data) {
                    viewModel?.apply {
                        val itemId = data.id
                        val selectedItemData = repository.findOptionById(itemId)?.content as? StepperV2Data
                        (selectedItemData?.action?.content as? StepperActionContent)?.let {
                            val min = it.minValue ?: 0
                            val inc = it.interval ?: 1
                            if (it.currValue - inc >= min) {
                                it.currValue -= inc
                                selectedItem.value = Pair(itemId, it.currValue)
                                checkAllItemsValid()
                            }
                        }
                    }
                }
            })
        )
    )

    /**
     * Picks up the host as listener only if it implements the interface; any other host leaves
     * listener null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? ItemSelectionListener)?.let { listener = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_item_selection_v2, container, false)
    }

    /**
     * Binds the views, sets up the back arrow and header, then starts in the loading state until
     * the fetch reports back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appBarLayout = view.findViewById<AppBarLayout>(R.id.appBarLayout)
        backArrow = view.findViewById(R.id.item_selection_back_arrow)
        titleView = view.findViewById(R.id.item_selection_title)
        pageTitleView = view.findViewById(R.id.item_selection_page_title)
        recyclerView = view.findViewById(R.id.item_selection_recycler_view)
        noContentView = view.findViewById(R.id.item_selection_no_content_view)
        submitButton = view.findViewById(R.id.item_selection_submit_button)
        val toolBar = view.findViewById<Toolbar>(R.id.item_selection_tool_bar)
        val separator = view.findViewById<View>(R.id.item_selection_top_separator)

        // Hands the back press to the hosting activity's back handling.
        backArrow?.setOnClickListener {
            activity?.onBackPressed()
        }

        backArrow?.setIconDataSimple(
            ZIconData.Companion.create(
                defaultIcon = ChatSdk.getApplicationContext().resources.getString(R.string.icon_font_back),
                colorRes = R.color.sushi_black
            )
        )

        // The header text is pageHeader from the serialized input argument. A missing argument, or
        // one of another type, gives null text.
        titleView?.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                25,
                (arguments?.getSerializable(ARG_INPUT_DATA) as? ItemSelectionV2ChatAction)?.pageHeader,
                defaultTextColor = R.color.sushi_grey_900
            )
        )

        // The loading state stays until fetchedPage reports SUCCESS. The observers registered in
        // onCreate deliver only after the fragment has started, which is after this method runs,
        // so the views are already bound when they run.
        showNoContentView()
        noContentView?.setProgressBarVisibility(true)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter

    }

    /**
     * Must run before any callback reads viewModel. The observers are tied to the fragment's
     * lifecycle, not the view's, and loadOptions runs last so that every observer is registered
     * before the fetch begins.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repository = ItemSelectionV2Repo(RetrofitHelper.createRetrofitService(FetchPageService::class.java, "CHAT"))
        viewModel = ViewModelProvider(
            this,
            ItemSelectionV2VM.ItemSelectionViewModelFactory(repository)
        )[ItemSelectionV2VM::class.java]
        // Switches the UI based on fetch status. Statuses not matched below are ignored.
        viewModel?.fetchedPage?.observe(this, Observer { chatResponse ->
            when (chatResponse.status) {
                ChatCoreApiStatus.LOADING -> {
                    showNoContentView()
                    noContentView?.setProgressBarVisibility(true)
                }
                // Shows the generic error data and gives the no-content view an interaction that
                // holds this fragment, with the progress bar hidden.
                ChatCoreApiStatus.ERROR -> {
                    noContentView?.setData(ChatErrorHelper.getSomethingWentWrongViewData())
                    noContentView?.setInteraction(ItemSelectionNoContentListener(this))
                    noContentView?.setProgressBarVisibility(false)
                    showNoContentView()
                }
                ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                    listener?.onAction()
                }

                ChatCoreApiStatus.SUCCESS -> {
                    // The options are stored on the repository before the rows are built, so
                    // findOptionById in the stepper callbacks resolves against this page.
                    viewModel?.repository?.options = chatResponse.data?.options
                    val data = chatResponse.data
                    // Options that are not steppers are dropped. Each row starts at initValue, or
                    // 0 if absent, and any colour that cannot be resolved falls back to white or
                    // red 500. A null options list clears the adapter.
                    adapter.replaceItems(data?.options?.mapNotNull { option ->
                        (option.content as? StepperV2Data)?.let {
                            ItemSelectionV2Data(
                                option.id,
                                it.labels?.filterNotNull(),
                                it.price,
                                it.image,
                                it.tag,
                                (it.action?.content as? StepperActionContent)?.initValue ?: 0,
                                ZStepperV2.ColorConfig(
                                    ChatUiKit.resolveColor((it.action?.content as? StepperActionContent)?.state?.colorConfig?.textColor) ?: ResourceHelper.getColor(R.color.sushi_white),
                                    ChatUiKit.resolveColor((it.action?.content as? StepperActionContent)?.state?.colorConfig?.actionButtonColor) ?: ResourceHelper.getColor(R.color.sushi_white),
                                    ChatUiKit.resolveColor((it.action?.content as? StepperActionContent)?.state?.colorConfig?.actionButtonColor) ?: ResourceHelper.getColor(R.color.sushi_white),
                                    ChatUiKit.resolveColor((it.action?.content as? StepperActionContent)?.state?.colorConfig?.borderColor) ?: ResourceHelper.getColor(R.color.sushi_red_500),
                                    ChatUiKit.resolveColor((it.action?.content as? StepperActionContent)?.state?.colorConfig?.bgColor) ?: ResourceHelper.getColor(R.color.sushi_red_500),
                                )
                            )
                        }
                    }.orEmpty())
                    pageTitleView?.setMarkdownTextDataWithDefaults(
                        ZTextData.Companion.create(
                            14,
                            data?.title,
                            defaultTextColor = R.color.sushi_grey_700
                        )
                    )
                    // Only fills in type and size where the response left them null, and it does
                    // so by changing the response's button data directly.
                    submitButton?.setButtonData(data?.submitButton?.buttonData?.apply {
                        type = type ?: "solid"
                        size = size ?: "large"
                    })
                    submitButton?.setOnClickListener(ClickDispatchListener(this@ItemSelectionV2Fragment, 26))
                    // check if the items just loaded are valid for submission
                    viewModel?.checkAllItemsValid()
                    // Shown only after the rows, title and button are in place, replacing the
                    // no-content view.
                    pageTitleView?.visibility = View.VISIBLE
                    recyclerView?.visibility = View.VISIBLE
                    noContentView?.visibility = View.GONE
                }
                else -> {}
            }
        })

        // Scans the rows for the first one with a matching id, stores the count on it and sends a
        // count payload so only that row is redrawn. return@Observer stops the scan after the
        // first match.
        viewModel?.selectedItem?.observe(this, Observer {
            adapter.items.forEachIndexed { index, renderData ->
                if (renderData is ItemSelectionV2Data && renderData.id == it.first) {
                    renderData.stepperCount = it.second
                    adapter.notifyItemChanged(
                        index,
                        ItemSelectionV2Renderer.ItemSelectionV2Event.ItemCountUpdateEvent(
                            it.second
                        )
                    )
                    return@Observer
                }
            }
        })

        // Shows or hides the submit button with an animation each time the validity check emits.
        viewModel?.allItemsValid?.observe(this, Observer {
            animateButtonVisibility(submitButton!!, it)
        })
        // Shows messages such as the max-quantity text as a toast.
        viewModel?.message?.observe(this, Observer {
            showFragmentToast(it)
        })

        loadOptions()
    }

    /**
     * Hides the title, list and submit button together so that only the no-content view is
     * visible.
     */
    private fun showNoContentView() {
        pageTitleView?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
        submitButton?.visibility = View.GONE
        noContentView?.visibility = View.VISIBLE
    }

    /**
     * Starts a fetch only when both ids are present, passing apiParams from the input argument,
     * which may be null. A missing question id tracks the _QUESTION_ID event, and a missing
     * conversation id tracks the _CONVERSATION_ID event. In either case a retry toast is shown and
     * nothing is fetched.
     */
    fun loadOptions() {
        arguments?.getString(ARG_QUESTION_ID)?.let { questionId ->
            arguments?.getString(ARG_CONVERSATION_ID)?.also { conversaionId ->
                viewModel?.fetchData(
                    questionId,
                    conversaionId,
                    (arguments?.getSerializable(ARG_INPUT_DATA) as? ItemSelectionV2ChatAction)?.apiParams
                )
            } ?: run {
                // Reached only when the conversation id is null, because `also` passes the
                // non-null id through and skips this branch.
                ChatEventTracker.trackEvent(
                    eventName = "ITEM_SELECTION_V2_CONVERSATION_ID",
                )
                showFragmentToast(ChatUiKit.getString(R.string.chat_sdk_retry_toast))
            }
        } ?: run {
            ChatEventTracker.trackEvent(
                eventName = "ITEM_SELECTION_V2_QUESTION_ID"
            )
            showFragmentToast(ChatUiKit.getString(R.string.chat_sdk_retry_toast))
        }
    }
}
