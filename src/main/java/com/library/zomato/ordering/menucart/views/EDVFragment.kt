/*
 * Shows a full-screen dialog for building a combo, with one tab and one pager page for each group
 * of the repository item, plus a review panel that slides in from the side. onPreActivityCreated
 * creates the view model, and onViewCreated binds the views. setupInsetsListeners wires the tabs,
 * header, pager and review fragment, but does nothing unless viewModel already exists.
 * onPostActivityCreated observes the view model's LiveData to keep the tabs, page, tooltip, button
 * text and panel in step. Tab taps come back through onSelectionChanged, and get hands the view
 * model to lookups for MenuItemActionsListener or MenuCheckoutContract.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.helpers.MenuListBuilder
import com.library.zomato.ordering.menucart.repo.DelegatingMenuCartRepository
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.EDVTabDiffCallback
import com.library.zomato.ordering.menucart.rv.renderers.EDVTabRenderer
import com.library.zomato.ordering.menucart.rv.viewholders.EDVTabViewHolder
import com.library.zomato.ordering.menucart.viewmodels.EDVFragmentViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuCheckoutContract
import com.library.zomato.ordering.menucart.viewmodels.MenuItemActionsListener
import com.library.zomato.ordering.utils.ComboTrackingUtils
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.commons.common.Event
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.android.utils.FragmentUtils
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.recyclerview.CenterSnapHelper2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.zimageloader.ZImageLoader

class EDVFragment : BaseEDVFragment(), EDVTabViewHolder.Interaction {

    /**
     * Set in onPreActivityCreated; until then every other method that reads it skips its work.
     */
    var viewModel: EDVFragmentViewModel? = null
    private var adapter: UniversalAdapter? = null
    var tooltip: NitroTooltip? = null
    /**
     * Auto-hide delay for the tooltip in milliseconds, so 4000 keeps it up for four seconds.
     */
    private val tooltipDuration: Long = 4000
    /**
     * Created once and reused, so removeCallbacks can cancel an auto-hide that is still pending.
     */
    private var tooltipRunnable: Runnable? = null
    /**
     * These lateinit views are assigned in onViewCreated, and reading one earlier throws.
     */
    lateinit var tabLayout: RecyclerView
    private lateinit var toolBarArrowBack: ZIconFontTextView
    internal lateinit var reviewButton: ZButton
    private lateinit var reviewViewContainer: FrameLayout
    lateinit var viewPager: NoSwipeViewPager
    private lateinit var toolTip: LinearLayout

    override fun setupInsetsListeners() {
        super.setupInsetsListeners()
        val viewModel = viewModel ?: return
        toolBarArrowBack.setOnClickListener({ dialog?.onBackPressed() })

        reviewButton.setOnClickListener {
            viewModel.onCheckoutTapped()
        }

        tooltip = NitroTooltip(toolTip)
        // Falls back to 0 tabs when the repo, item or groups is null.
        val tabCount = viewModel.getRepo()?.item?.groups?.size ?: 0
        val tabCountDimen =
            if (tabCount <= 2) R.dimen.edv_tab_count_size_fixed else R.dimen.edv_tab_count_size_wrap
        val tabAdapter = UniversalAdapter(arrayListOf(EDVTabRenderer(this@EDVFragment, tabCountDimen)))
        // The diff helper lets replaceItems update only the tabs that changed.
        tabAdapter.diffHelper = EDVTabDiffCallback()
        adapter = tabAdapter
        CenterSnapHelper2().attachToRecyclerView(tabLayout)
        tabLayout.layoutManager = LinearLayoutManager(tabLayout.context, LinearLayoutManager.HORIZONTAL, false)
        tabLayout.adapter = adapter
        viewModel.getComboDetails()?.apply {
            title?.let { bindTextAndColor(this@EDVFragment.titleView, it) }
            subtitle?.let { bindTextAndColor(this@EDVFragment.descriptionView, it) }
            setTextOrHide(toolbarTitle, this.title?.text)
            // A non-blank cover image makes the header expandable and visible; a blank one
            // collapses it, turns off nested scrolling and hides it.
            setAppBarExpanded(!coverImg.isNullOrBlank())
            ViewCompat.setNestedScrollingEnabled(tabsContainer, !coverImg.isNullOrBlank())
            if (!coverImg.isNullOrBlank()) {
                scrollableHeader.visibility = View.VISIBLE
                ZImageLoader.loadUrlInto(coverImg, headerImage)
            } else {
                scrollableHeader.visibility = View.GONE
            }
        }

        // This local adapter shadows the tab adapter field, and the pager gets one page per tab.
        val adapter =
            EdvPagerAdapter(childFragmentManager, tabCount)
        viewPager.adapter = adapter
        val reviewFragment = EDVReviewFragment()
        // The tag is what dismissAllowingStateLoss uses to find and remove this fragment.
        FragmentUtils.addFragment(
            reviewFragment,
            reviewViewContainer.id,
            childFragmentManager,
            "EDVReviewFragment"
        )

        // Keep the review panel off screen until it is shown
        reviewViewContainer.apply {
            // Posted so the width is measured first, because before layout it is 0 and the panel
            // would stay on screen.
            post { translationX = width.toFloat() }
        }
    }

    override fun onPostActivityCreated() {
        viewModel?.apply {
            // Each tabData event replaces the whole tab list, and the diff helper works out the
            // changes.
            tabData.observe(this@EDVFragment, LiveDataEventObserver {
                adapter?.replaceItems(it)
            })

            // The view model's tab index drives the pager page, so tab selection never moves the
            // pager directly.
            currentTabIndex.observe(this@EDVFragment, Observer<Int> { viewPager.currentItem = it })
            cartEvent.observe(this@EDVFragment, LiveDataEventObserver { message ->
                val fragment = this@EDVFragment
                // Does nothing when no tooltip exists yet, so a message that arrives first is
                // dropped.
                fragment.tooltip?.let { tooltip ->
                    if (fragment.tooltipRunnable == null) {
                        fragment.tooltipRunnable = Runnable { tooltip.rootView.visibility = View.GONE }
                    }
                    tooltip.rootView.visibility = View.VISIBLE
                    // The button always reads "ok"; it would be hidden only if that string were
                    // empty.
                    val buttonText = ResourceHelper.getString(R.string.ok)
                    tooltip.rootView.visibility = View.VISIBLE
                    val titleView = tooltip.titleView
                    if (TextUtils.isEmpty(message)) {
                        titleView.visibility = View.GONE
                    } else {
                        titleView.visibility = View.VISIBLE
                        titleView.text = message
                    }
                    val buttonView = tooltip.buttonView
                    if (TextUtils.isEmpty(buttonText)) {
                        buttonView.visibility = View.GONE
                    } else {
                        buttonView.visibility = View.VISIBLE
                        buttonView.text = buttonText
                    }
                    tooltip.buttonView.setOnClickListener { tooltip.rootView.visibility = View.GONE }
                    // Restart the auto-hide timer
                    tooltip.rootView?.removeCallbacks(fragment.tooltipRunnable)
                    // Removing before posting restarts the timer, so a second message 3 seconds
                    // after the first keeps the tooltip up 4 seconds from the second.
                    tooltip.rootView?.postDelayed(fragment.tooltipRunnable, fragment.tooltipDuration)
                }
            })

            reviewButtonText.observe(this@EDVFragment, Observer<String?> { reviewButton.text = it })
            // A reset sends the pager back to the first page.
            resetEvent.observe(this@EDVFragment, Observer<Any?> { viewPager.currentItem = 0 })
            customisationsChanged.observe(this@EDVFragment, LiveDataEventObserver { visible ->
                val view: View = reviewViewContainer
                val visibility = if (visible) View.VISIBLE else View.GONE
                // Runs only when visibility actually changes, so repeated events with the same
                // value do nothing.
                if (view.visibility != visibility) {
                    if (visible) {
                        // A panel being shown starts one width to the right and fully transparent;
                        // the animation then slides it to 0 and fades it in.
                        view.translationX = view.width.toFloat()
                        view.visibility = View.VISIBLE
                        view.alpha = 0f
                    } else {
                        // A panel being hidden starts opaque; it slides out and fades, and the end
                        // action sets it to GONE.
                        view.alpha = 1f
                    }
                    // Slide and fade the review panel after a short delay
                    view.postDelayed({
                        view.animate()
                            .translationX(if (visible) 0f else view.width.toFloat())
                            .alpha(if (visible) 1f else 0f)
                            .withEndAction { if (!visible) view.visibility = View.GONE }
                            .start()
                    }, 200)
                }
            })
            // Proceeding dismisses the dialog, and the override below removes the review fragment
            // first.
            proceedEvent.observe(this@EDVFragment, Observer<Any?> { dismissAllowingStateLoss() })
        }
    }

    override fun onSelectionChanged(position: Int, forced: Boolean) {
        viewModel?.apply {
            // Tapping the current tab returns here, before any tracking.
            if (position == currentTabIndex.value) {
                return
            }

            // Tracking Tab Change
            tracker?.trackTabClicked(position, getTabTitle(position), getRepo()?.isPickupFlow)

            // Checking Currently and saved selected positions
            if ((getRepo()?.itemSlots?.get(position) != null || forced) &&
                (position <= selectedTabIndex || isAllItemsPresent())
            ) {
                // Moves only if the slot at position is filled or the move is forced, and the
                // target is not past selectedTabIndex unless all items are present; for example,
                // with selectedTabIndex 1, tapping a filled tab 3 is refused until
                // isAllItemsPresent.
                setSelectedTabIndex(position)
            } else {
                // On refusal the group's noSelect title is posted to cartEvent, which shows it in
                // the tooltip; a blank title shows nothing.
                val list =
                    getGroupComboDetails(position)?.errorPopups?.noSelect?.title
                if (!list.isNullOrBlank()) {
                    (cartEvent as? MutableLiveData<Event<String>>)?.value =
                        Event(list)
                }
            }
        }
    }

    override fun onPreActivityCreated() {
        // A missing or wrongly typed argument falls back to a default CustomizationHelperData.
        val args = (arguments?.getSerializable("customizationHelperData") as? CustomizationHelperData) ?: CustomizationHelperData()
        // The repo is null when get finds no MenuCartRepository, and the factory then receives
        // null.
        val repo = get(MenuCartRepository::class.java)?.let {
            DelegatingMenuCartRepository(it, ComboTrackingUtils, args)
        }

        // Scoped to this fragment, so ViewModelProvider returns the same view model while the
        // fragment's store lives.
        viewModel = ViewModelProvider(
            this,
            EDVFragmentViewModel.Factory(
                repo,
                get(MenuListBuilder::class.java),
                ComboTrackingUtils
            )
        ).get(EDVFragmentViewModel::class.java)

    }

    override fun dismissAllowingStateLoss() {
        // The review fragment is removed before the dialog is dismissed, using the tag given when
        // it was added.
        val existingFragment =
            childFragmentManager.findFragmentByTag("EDVReviewFragment")
        existingFragment?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        super.dismissAllowingStateLoss()
    }

    override fun <T> get(clazz: Class<T>): T? {
        // A type matches when it is a supertype of the contract, so asking for Any also returns
        // the view model; other types go to super.
        return if (clazz.isAssignableFrom(MenuItemActionsListener::class.java)) {
            viewModel as? T
        } else if (clazz.isAssignableFrom(MenuCheckoutContract::class.java)) {
            viewModel as? T
        } else {
            super.get(clazz)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title and the full-screen style, matching the dialog built below.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object: AppCompatDialog(requireContext(), R.style.FullScreenDialog) {
            // Back, including the toolbar arrow, dismisses only while checkout is not enabled and
            // the fragment is added; otherwise the press is ignored.
            override fun onBackPressed() {
                viewModel?.apply {
                    if(!isCheckoutEnabled() && isAdded){
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
        // Applies the dialog's enter and exit animation style to its window.
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_edv, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds every lateinit view before setupInsetsListeners reads them.
        tabLayout = view.findViewById(R.id.tab_layout)
        toolBarArrowBack = view.findViewById(R.id.toolbar_arrow_back)
        reviewButton = view.findViewById(R.id.review_button)
        reviewViewContainer = view.findViewById(R.id.review_view_container)
        viewPager = view.findViewById(R.id.view_pager)
        toolTip = view.findViewById(R.id.tooltip)
    }

    companion object
}
