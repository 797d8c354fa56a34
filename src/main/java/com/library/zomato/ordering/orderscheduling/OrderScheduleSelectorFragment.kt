/*
 * Shows a bottom sheet where the user picks a scheduling time slot from tabs of time options, then
 * hands a follow-up action back to a listener. `newInstance` stores an `InitModel` in the
 * arguments. `onViewCreated` binds the views, builds the view model, reads that model and asks the
 * view model to fetch timings with its url, post body and deeplink params. It also observes the
 * view model's response, loading, overlay and retry LiveData through dispatcher objects.
 * `bindResponse` turns a `ResponseData` into buttons, a title, pager tabs and a selected tab.
 * `handleButtonClick` and `onDismiss` decide whether the success or failure action reaches
 * `listener`.
 */
package com.library.zomato.ordering.orderscheduling

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.application.zomato.genericHeaderFragmentComponents.ActionClickListener
import com.application.zomato.newRestaurant.viewmodel.SwitchingClickListener
import com.google.android.material.tabs.TabLayout
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatcher
import com.library.zomato.ordering.newpromos.view.SwitchingObserver
import com.library.zomato.ordering.orderscheduling.api.OrderSchedulingApi
import com.library.zomato.ordering.orderscheduling.data.ResponseData
import com.library.zomato.ordering.orderscheduling.data.SchedulingItemConfig
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeSelectorData
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeTabData
import com.library.zomato.ordering.orderscheduling.repo.OrderSchedulingRepositoryImpl
import com.library.zomato.ordering.orderscheduling.viewmodel.OrderSchedulingSelectorViewModel
import com.library.zomato.ordering.orderscheduling.viewmodel.OrderSchedulingSelectorViewModelImpl
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import java.io.Serializable

class OrderScheduleSelectorFragment : BaseViewPagerBottomSheetFragment() {

    /**
     * All view references are lateinit and assigned in onViewCreated, so touching any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var primaryButton: ZButton
    lateinit var secondaryButton: ZButton
    lateinit var titleView: ZTextView
    lateinit var closeButton: ZIconFontTextView
    lateinit var constraintLayout: LinearLayout
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    lateinit var shimmerView: ShimmerView
    lateinit var tabsLayout: ZTabsLayout
    lateinit var viewPager: ViewPager


    /**
     * Created in onViewCreated from a factory wrapping a repository over the OrderSchedulingApi
     * service.
     */
    var viewModel: OrderSchedulingSelectorViewModel? = null
    /**
     * Read from the "init_model" argument; when it is null the sheet dismisses itself and fires no
     * failure action.
     */
    var initModel: InitModel? = null
    var itemConfig: SchedulingItemConfig? = null
    /**
     * Position of the slot picked inside the current tab, updated by the pager adapter's callback;
     * paired with viewPager.currentItem to look up the slot id.
     */
    var currentPosition: Int = 0

    var listener: ButtonClickListener? = null

    /**
     * Becomes true only in handleButtonClick, just before dismiss, so onDismiss can tell a
     * button-driven close from any other close.
     */
    var actionTaken: Boolean = false

    /**
     * Serializable so it can travel in the fragment's argument Bundle; actionData supplies the
     * fetch url and post body, and its successAction and failureAction are forwarded to the
     * listener.
     */
    class InitModel(
        val type: Companion.EntryPoint, val actionData: ApiCallActionData? = null,
        val deeplinkQueryParams: HashMap<String, String>? = null
    ) : Serializable

    companion object {

        enum class EntryPoint {
            TYPE_HOME, TYPE_MENU, TYPE_CART, TYPE_CLEAR_CART, TYPE_DEEPLINK

        }

        /**
         * Lives in the companion, so it is shared by every instance and outlasts a single sheet;
         * it starts at 1, the second tab, until a response supplies a default.
         */
        @JvmStatic
        var selectedTabIndex: Int = 1

        /**
         * The InitModel is read back under the same "init_model" key in onViewCreated.
         */
        @JvmStatic
        fun newInstance(initModel: InitModel): OrderScheduleSelectorFragment {
            val fragment = OrderScheduleSelectorFragment()
            val args = Bundle()
            args.putSerializable("init_model", initModel)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Only "change_scheduling_slot" and "clear_scheduling_slot" forward a success action and log
     * tracking; any other action type or a null button still marks the action taken and dismisses.
     */
    fun handleButtonClick(buttonData: ButtonData?) {
        val clickAction = buttonData?.clickAction

        if (clickAction?.actionType == "change_scheduling_slot") {
            // The slot id comes from the visible tab index and the slot position in it, e.g.
            // getSlotId(2, 0) for the first slot of the third tab.
            OrderSchedulingConstants.text = viewModel?.getSlotId(viewPager.currentItem, currentPosition)
            (clickAction.actionData as? ApiCallActionData)?.successAction?.let {
                listener?.onButtonClicked(it)
            }
            if (buttonData is AtomicTrackingInteraction) {
                // The chosen slot id goes out as "var3", or an empty string when no id was found.
                UIKitDataTrackerProviderImpl.trackAll(buttonData, "tap", hashMapOf("var3" to (OrderSchedulingConstants.text ?: "")), null, null)
            }
        } else if (clickAction?.actionType == "clear_scheduling_slot") {
            // Clearing drops the stored slot id, so later readers of OrderSchedulingConstants.text
            // see no selection.
            OrderSchedulingConstants.text = null
            (clickAction.actionData as? ApiCallActionData)?.successAction?.let {
                listener?.onButtonClicked(it)
            }
            if (buttonData is AtomicTrackingInteraction) {
                UIKitDataTrackerProviderImpl.trackAll(buttonData, "tap", null, null, null)
            }
        }
        // Must precede dismiss, because dismiss leads to onDismiss, which checks this flag.
        actionTaken = true
        dismiss()
    }

    /**
     * Builds the whole sheet from a response; a null response hides both buttons and the title and
     * leaves the pager with no tabs.
     */
    fun bindResponse(responseData: ResponseData?) {
        val button = responseData?.primaryButton
        if (button != null) {
            primaryButton.visibility = VISIBLE
            // Missing type and size fall back to "solid" and "large"; these defaults are written
            // into the response's ButtonData object itself.
            if (button.type == null) {
                button.type = "solid"
            }
            if (button.size == null) {
                button.size = "large"
            }
            primaryButton.setButtonData(button)
        } else {
            primaryButton.visibility = GONE
        }
        // The click listener is set even when the button is null and hidden.
        primaryButton.setOnClickListener(ActionClickListener(this, button, 28))

        val secondaryButton1 = responseData?.secondaryButton
        if (secondaryButton1 != null) {
            secondaryButton.visibility = VISIBLE
            if (secondaryButton1.type == null) {
                secondaryButton1.type = "solid"
            }
            if (secondaryButton1.size == null) {
                secondaryButton1.size = "large"
            }
            secondaryButton.setButtonData(secondaryButton1)
        } else {
            secondaryButton.visibility = GONE
        }
        secondaryButton.setOnClickListener(SwitchingClickListener(this, 26, secondaryButton1))

        // Without a default from the response, the previously selected tab is kept
        selectedTabIndex = responseData?.config?.headerConfigData?.defaultSelectedTitle?.let { it }
            ?: selectedTabIndex

        // itemConfig hands the tab index and the item colours from the response to the pager
        // adapter.
        itemConfig = SchedulingItemConfig(selectedTabIndex,
            responseData?.config?.itemConfigData?.defaultSelectedTitle,
            responseData?.config?.itemConfigData?.selectedTitleColor,
            responseData?.config?.itemConfigData?.unSelectedTitleColor
            )

        responseData?.header?.title?.let {
            titleView.visibility = VISIBLE
            titleView.bindTextDataWithDefaults(
                ZTextData.create(26, it)
            )
        } ?: kotlin.run {
            titleView.visibility =
                GONE
        }

        // One SchedulingTimeTabData per response item, each holding that tab's title, subtitle and
        // slot rows.
        val schedulingTimeDataList = ArrayList<SchedulingTimeTabData>()

        responseData?.items?.let { scheduleData ->

            scheduleData.forEach { schedule ->
                val timeTabData = schedule?.data
                val tabItemData = responseData.config?.itemConfigData

                val timeSelectorDataList = ArrayList<UniversalRvData>()
                timeTabData?.forEach { timeData ->
                    timeData?.title?.color = tabItemData?.unSelectedTitleColor
                    timeSelectorDataList.add(
                        SchedulingTimeSelectorData(
                            ZTextData.create(24, timeData?.title),
                            {}
                        )
                    )
                }
                // Tab titles and subtitles start in their unselected colours; onTabUnselected
                // rebinds this data to restore them.
                schedule?.title?.color =
                    responseData.config?.headerConfigData?.unSelectedTitleColor
                schedule?.subTitle?.color =
                    responseData.config?.headerConfigData?.unSelectedSubTitleColor

                schedulingTimeDataList.add(
                    SchedulingTimeTabData(
                        ZTextData.create(36, schedule?.title),
                        ZTextData.create(23, schedule?.subTitle),
                        timeSelectorDataList
                    )
                )

            }
        }

        // Remembers the position of the slot picked inside the current tab
        viewPager.adapter = OrderSchedulingPagerAdapter(childFragmentManager, schedulingTimeDataList, itemConfig) { position ->
            currentPosition = position
        }
        // setupWithViewPager creates the tabs from the adapter, so the custom tab views below can
        // only be attached after this call.
        tabsLayout.setupWithViewPager(viewPager)

        // Swaps each tab's default view for a layout with a title and a subtitle; tab?.let skips
        // any index for which getTabAt gives no tab.
        for (i in 0..schedulingTimeDataList.size) {
            val tab = tabsLayout.getTabAt(i)
            tab?.let {
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(R.layout.order_scheduling_custom_tab, tabsLayout, false)
                val tabLayout: ZTextView = view.findViewById(R.id.title)
                val tabLayout1: ZTextView = view.findViewById(R.id.subtitle)

                tabLayout.bindTextDataWithDefaults(schedulingTimeDataList[i].title)
                tabLayout1.bindTextDataWithDefaults(schedulingTimeDataList[i].subtitle)
                it.setCustomView(view)
            }
        }

        // Highlights the remembered or default tab and moves the pager to it before the listeners
        // are added.
        selectTab(tabsLayout.getTabAt(selectedTabIndex), selectedTabIndex)
        // Keeps the tab strip in step when the user swipes pages.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabsLayout))
        tabsLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { selectTab(it, tab.position) }
            }

            // Rebinding the original text data brings back the unselected colours set above,
            // undoing selectTab's red.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    it.customView?.findViewById<ZTextView>(R.id.title)
                        ?.bindTextDataWithDefaults(schedulingTimeDataList[it.position].title)
                    it.customView?.findViewById<ZTextView>(R.id.subtitle)
                        ?.bindTextDataWithDefaults(schedulingTimeDataList[it.position].subtitle)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        // Logs an impression with the view model's scheduling response when that response supports
        // tracking; otherwise a null is passed.
        UIKitDataTrackerProviderImpl.trackAll(
            viewModel?.getSchedulingTimeResponse() as? AtomicTrackingInteraction,
            "impression",
            null,
            null,
            null
        )
    }

    /**
     * Moves the pager to position and colours the tab's title and subtitle red; a null tab still
     * moves the pager.
     */
    fun selectTab(tab: TabLayout.Tab?, position: Int) {
        val title = tab?.customView?.findViewById<TextView>(R.id.subTitle)?.text
        title.toString()
        viewPager.currentItem = position

        tab?.customView?.findViewById<TextView>(R.id.title)
            ?.setTextColor(ResourceHelper.getColor(R.color.sushi_red_500))
        tab?.customView?.findViewById<TextView>(R.id.subtitle)
            ?.setTextColor(ResourceHelper.getColor(R.color.sushi_red_500))

    }

    /**
     * When the sheet is hosted by OrderSchedulingActivity, closing it also finishes that activity.
     */
    override fun dismiss() {
        super.dismiss()
        if (activity is OrderSchedulingActivity)
            activity?.finish()
    }

    /**
     * Inflates with the app theme wrapped around the activity; with no activity attached no view
     * is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.let {
            val contextThemeWrapper = ContextThemeWrapper(it, R.style.AppTheme)
            return View.inflate(contextThemeWrapper, R.layout.layout_update_order_schedule_promt, container)
        }
        return null
    }

    /**
     * A close without a handled button click, such as the close icon or a back press, forwards the
     * failure action from the InitModel.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!actionTaken && initModel != null) {
            initModel.apply {
                this?.actionData?.failureAction?.let {
                    listener?.onButtonClicked(it)
                }
            }
        }
        super.onDismiss(dialog)
    }

    /**
     * Binding, fetching and observing all happen here, so bindResponse and handleButtonClick
     * depend on this having run first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        primaryButton = view.findViewById(R.id.primaryButton)
        secondaryButton = view.findViewById(R.id.secondaryButton)
        titleView = view.findViewById(R.id.title)
        closeButton = view.findViewById(R.id.close)
        constraintLayout = view.findViewById(R.id.constraint_layout)
        overlay = view.findViewById(R.id.parent_overlay)
        shimmerView = view.findViewById(R.id.shimmerView)
        tabsLayout = view.findViewById(R.id.tabsLayout)
        viewPager = view.findViewById(R.id.viewPager)

        viewModel = ViewModelProvider(
            this, OrderSchedulingSelectorViewModelImpl.Factory(
                OrderSchedulingRepositoryImpl(ZomatoNetworkHelper.createService(OrderSchedulingApi::class.java))
            )
        )[OrderSchedulingSelectorViewModelImpl::class.java]

        // A missing argument triggers dismiss, but the code below still runs, so the fetch is made
        // with null url, body and params.
        initModel = arguments?.getSerializable("init_model") as? InitModel
        if (initModel == null) {
            dismiss()
        }

        // The close icon, the response observer and the other observers are routed through shared
        // dispatcher classes built with this fragment and an integer.
        closeButton.setOnClickListener(ClickDispatcher(this, 19))

        // Observation starts after this call; LiveData still delivers the latest stored value to
        // an observer that subscribes later.
        viewModel?.fetchTimings(
            initModel?.actionData?.url,
            initModel?.actionData?.postBody, initModel?.deeplinkQueryParams
        )

        viewModel?.getResponseDataLiveData()
            ?.observe(viewLifecycleOwner, EventDispatcher(this, 20))

        viewModel?.getLoadingLiveData()
            ?.observe(viewLifecycleOwner, LiveDataObserver(this, 18))

        viewModel?.getOverlayLiveData()
            ?.observe(viewLifecycleOwner, SwitchingObserver(this, 5))

        viewModel?.getRetryLiveData()
            ?.observe(viewLifecycleOwner, TaggedObserver(this, 8))

        // Paints the content white with eight corner radius values, the first four set to the base
        // spacing and the last four to the femto spacing.
        ViewUtils.setBackgroundWithCornerRadii(ResourceHelper.getColor(R.color.sushi_white), constraintLayout,
            floatArrayOf(
                ResourceHelper.getDimension(R.dimen.sushi_spacing_base),
                ResourceHelper.getDimension(R.dimen.sushi_spacing_base),
                ResourceHelper.getDimension(R.dimen.sushi_spacing_base),
                ResourceHelper.getDimension(R.dimen.sushi_spacing_base),
                ResourceHelper.getDimension(R.dimen.sushi_spacing_femto),
                ResourceHelper.getDimension(R.dimen.sushi_spacing_femto),
                ResourceHelper.getDimension(R.dimen.sushi_spacing_femto),
                ResourceHelper.getDimension(R.dimen.sushi_spacing_femto))
        )
    }

    /**
     * Receives the success or failure action chosen by this sheet.
     */
    interface ButtonClickListener {
        fun onButtonClicked(actionItemData: ActionItemData)
    }
}
