/*
 * Shows contact-permission tabs in a view pager, driven by a view model that a factory creates for
 * this fragment. onAttach reads the init model from the arguments. onViewCreated binds the views
 * and builds the pager adapter. It then observes the header, response, single-event and overlay
 * LiveData, subscribes to the event bus and starts the first fetch. Item actions from the pager
 * come in through onItemAction, pass through the view model's singleEvent, and are dispatched by
 * the singleEvent observer. The bus subscription made in onViewCreated is removed in
 * onDestroyView.
 */
package com.application.zomato.user.contactPermissions.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.brandreferral.view.ClickDispatcher
import com.application.zomato.user.contactPermissions.data.ContactPermissionsInitModel
import com.application.zomato.user.contactPermissions.viewmodel.ContactPermissionsVMImpl
import com.library.zomato.ordering.utils.GeneralUtils
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabModeUtils

class ContactPermissionsFragment : BaseFragment(), ContactPermissionsPagerAdapter.Interaction {
    private lateinit var toolbar: Toolbar
    private var overlay: NitroOverlay<NitroOverlayData>? = null
    private lateinit var tabsLayout: ZTabsLayout
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException because it is lateinit.
     */
    lateinit var viewPager: NoSwipeViewPager
    private lateinit var toolbarArrowBack: ZIconFontTextView
    private lateinit var toolbarTitle: ZTextView
    private lateinit var tabsContainer: LinearLayout

    // Registered on the event bus while the view exists. An event of this type means the
    // permissions may have changed elsewhere, so the page is fetched again.
    private val eventSubscriber = Observer<Event> { viewModel?.fetchPermissionsData() }

    var initModel: ContactPermissionsInitModel? = null
    var viewModel: ContactPermissionsVMImpl? = null
    var pagerAdapter: ContactPermissionsPagerAdapter? = null
    /**
     * Kept so the listener added for an earlier response can be removed before a new one is added.
     */
    private var tabSelectionListener: TabSelectionListener? = null

    companion object {}

    override fun onItemAction(
        data: ActionItemData,
        actionListener: ApiCallActionListener?
    ) {
        // The action is not handled here; it goes through the view model's singleEvent so that the
        // observer registered in onViewCreated performs the dispatch.
        viewModel?.singleEvent?.postValue(Pair(data, actionListener))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The safe cast leaves initModel null when the argument is missing or has another type.
        initModel = arguments?.getSerializable("init_model") as? ContactPermissionsInitModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_contact_permissions, container, false)
    }

    override fun onDestroyView() {
        // Matches the subscribe call in onViewCreated, so bus events stop triggering fetches once
        // the view is gone.
        EventBus.unsubscribe(GeneralUtils.INSTANCE, eventSubscriber)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is scoped to this fragment, so it returns the existing view model while the
        // fragment's ViewModelStore lives; the factory is used only when none exists yet.
        val factory = ContactPermissionsViewModelFactory(this)
        viewModel =
            ViewModelProvider(this, factory).get(ContactPermissionsVMImpl::class.java)

        toolbar = view.findViewById(R.id.toolbar)
        overlay = view.findViewById(R.id.overlay)
        tabsLayout = view.findViewById(R.id.tabsLayout)
        viewPager = view.findViewById(R.id.viewPager)
        toolbarTitle = view.findViewById(R.id.toolbarTitle)
        toolbarArrowBack = view.findViewById(R.id.toolbarArrowBack)
        tabsContainer = view.findViewById(R.id.tabsContainer)
        tabsLayout.setupWithViewPager(viewPager)


        // pagerAdapter stays null when the fragment is detached or the activity is finishing or
        // destroyed. The pager then gets no adapter, and the apply block in the response observer
        // is skipped.
        if (isAdded) {
            activity?.let {
                if (!it.isFinishing && !it.isDestroyed) {
                    pagerAdapter = ContactPermissionsPagerAdapter(this, it.supportFragmentManager)
                }
            }
        }

        viewPager.adapter = pagerAdapter
        viewPager.setSwipeable(true)

        viewModel?.headerData?.observe(viewLifecycleOwner) { header ->
            toolbarTitle.setMarkdownTextDataWithDefaults(
                ZTextData.create(25, header?.title)
            )
            // The back-arrow listener is reattached each time header data arrives.
            toolbarArrowBack.setOnClickListener(ClickDispatcher(this, 24))
        }

        viewModel?.responseData?.observe(viewLifecycleOwner) { response ->
            pagerAdapter?.apply {
                // The tab list is replaced and the cached fragments are cleared before
                // notifyDataSetChanged, so pages are rebuilt for the new tabs instead of reusing
                // stale ones.
                this.tabs = response?.tabsList
                fragments.clear()
                notifyDataSetChanged()
            }

            // A null response or tab list gives zero iterations, and getTabAt returning null skips
            // that index.
            for (i in 0 until (response?.tabsList?.size ?: 0)) {
                tabsLayout.getTabAt(i)?.let { tab ->

                    val tabsList = response?.tabsList

                    val inflater = LayoutInflater.from(context)
                    val tabView =
                        inflater.inflate(R.layout.order_scheduling_custom_tab, tabsLayout, false)
                    val container = tabView.findViewById<LinearLayout>(R.id.ll_tab)
                    container.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, // width
                        FrameLayout.LayoutParams.WRAP_CONTENT  // height
                    )


                    val title = tabView.findViewById<ZTextView>(R.id.title)
                    val subtitle = tabView.findViewById<ZTextView>(R.id.subtitle)

                    val titleData = getOrNull(i, tabsList)?.tabData?.titleData

                    // The colors are fixed when the response arrives. With three tabs and position
                    // 1 selected, tab 1 gets grey 900 and tabs 0 and 2 get grey 500. Later
                    // selection changes are left to TabSelectionListener.
                    val titleColorRes = if (tabsLayout.selectedTabPosition == i) {
                        R.color.sushi_grey_900
                    } else {
                        R.color.sushi_grey_500
                    }
                    val titleZTextData = ZTextData.create(
                        34,
                        titleData,
                        colorRes = titleColorRes
                    )

                    title.setMarkdownTextDataWithDefaults(
                        titleZTextData
                    )

                    subtitle.visibility = View.GONE

                    // For the selected tab, the server color from the title data is used; it falls
                    // back to grey 900 when the context is null or the color cannot be resolved.
                    // setTextColor runs after the markdown text is set, so this color overrides
                    // the colorRes passed above.
                    val selectedColor =
                        if (tabsLayout.selectedTabPosition == i) {
                            context?.let {
                                resolveColorData(
                                    it,
                                    getOrNull(i, tabsList)?.tabData?.titleData?.color
                                ) ?: ResourceHelper.getColor(R.color.sushi_grey_900)
                            } ?: ResourceHelper.getColor(R.color.sushi_grey_900)
                        } else {
                            ResourceHelper.getColor(R.color.sushi_grey_500)
                        }

                    title.setTextColor(selectedColor)

                    tab.setCustomView(tabView)
                }
            }

            // Removing the old listener first keeps a single TabSelectionListener registered
            // however many responses arrive.
            tabSelectionListener?.let { tabsLayout.removeOnTabSelectedListener(it) }
            tabSelectionListener = TabSelectionListener(this).also { tabsLayout.addOnTabSelectedListener(it) }

            // Falls back to red 500 when there is no context or the configured indicator color
            // cannot be resolved.
            val indicatorColor = context?.let {
                resolveColorData(it, response?.tabConfig?.indicatorColor)
            } ?: ResourceHelper.getColor(R.color.sushi_red_500)

            tabsLayout.setSelectedTabIndicatorColor(indicatorColor)

            tabsLayout.setTabMode(TabModeUtils.toFixedFlag(response?.tabConfig?.tabMode))
            tabsLayout.setTabIndicatorFullWidth(false)
        }

        // A null pair or a null action is ignored. An action is dispatched only while the fragment
        // is added and its activity is alive, and nothing happens if the communicator is null.
        viewModel?.singleEvent?.observe(viewLifecycleOwner) { pair ->
            if (pair != null) {
                pair.first?.let { first ->
                    if (isAdded) {
                        activity?.let {
                            if (!it.isFinishing && !it.isDestroyed) {
                                OrderingUtils.communicator?.handleItemAction(it, first, pair.second)
                            }
                        }
                    }
                }
            }
        }

        viewModel?.overlayData?.observe(viewLifecycleOwner) {
            overlay?.setItem(it)
            // The tabs and toolbar are visible only for overlay type 0. Any other type, including
            // null overlay data, hides both so that the overlay takes their place.
            if(it?.overlayType == 0){
                tabsContainer.visibility = View.VISIBLE
                toolbar.visibility = View.VISIBLE
            }
            else {
                tabsContainer.visibility = View.GONE
                toolbar.visibility = View.GONE
            }
        }

        // The subscription is made before the first fetch, so any bus event that arrives later
        // triggers another fetch through eventSubscriber.
        EventBus.subscribe(GeneralUtils.INSTANCE, eventSubscriber)
        viewModel?.fetchPermissionsData()
    }

}
