/*
 * Shows the membership plan page. It builds a view model through ProMembershipViewModelFactory and
 * fills a video-capable RecyclerView with snippet renderers. It then turns view-model events into
 * screen changes: opening the cart, opening the thank-you page, or hiding the keyboard. The view
 * model, adapter and views are all created in onViewInflated. The factory reads `listener`, which
 * onAttach sets, and `initModel`, which is set just before the factory runs.
 * ProMembershipItemProvider and ProMembershipSpacingProvider read `adapter` back from this
 * fragment on every lookup, so they see null until the adapter exists.
 */
package com.application.zomato.pro.membership.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.gold.newgold.cart.views.GoldCartActivity
import com.application.zomato.pro.common.ProApi
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.membership.domain.ProMembershipCuratorImpl
import com.application.zomato.pro.membership.domain.ProMembershipPlanParams
import com.application.zomato.pro.membership.domain.ProMembershipThankYouData
import com.application.zomato.pro.membership.domain.ProMembershipView
import com.application.zomato.pro.membership.domain.ProMembershipViewModelImpl
import com.application.zomato.pro.planPage.v1.data.ProHomePageData
import com.application.zomato.red.thankyoupage.GoldThankYouActivity
import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.CrystalEventKey
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.StatusBarListener
import com.zomato.ui.android.baseClasses.TabFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.RvScrollHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.toQueryString
import com.zomato.ui.atomiclib.utils.video.toro.DefaultCacheManager
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerSelector

class ProMembershipFragment : TabFragment() {

    /**
     * Assigned in onViewInflated, so every use goes through ?. and does nothing before then.
     */
    var viewModel: ProMembershipView? = null

    lateinit var overlay: NitroOverlay<NitroOverlayData>

    /**
     * Assigned in onViewInflated; goToTopLevel and the form-focus callback throw if they touch it
     * earlier.
     */
    lateinit var rv: Container

    /**
     * Created only inside runOnActivity. If the activity was finishing or destroyed during
     * inflation, it stays null, no adapter or loose-spacing decoration is attached, and the
     * providers return null for every position.
     */
    var adapter: UniversalAdapter? = null

    /**
     * A single shared instance, so ProMembershipScrollListener can remove itself by reference
     * after the first scroll.
     */
    val scrollListener = ProMembershipScrollListener(this)

    /**
     * Comes from the "initModel" argument and is null when that argument is missing or of another
     * type. Its deeplink params go to the cart, and the factory hands it to the repo.
     */
    var initModel: ProHomePageInitModel? = null

    /**
     * Non-null only when the host context implements HomePageDataProvider. Otherwise the view
     * model receives null home-page data.
     */
    var listener: HomePageDataProvider? = null

    interface HomePageDataProvider {
        fun getHomePageData(): ProHomePageData?
    }

    /**
     * Runs block only while the fragment has an activity that is neither finishing nor destroyed.
     * Otherwise navigation and keyboard hiding are silently skipped.
     */
    fun runOnActivity(block: (Activity) -> Unit) {
        activity?.takeUnless { it.isFinishing || it.isDestroyed }?.let(block)
    }

    /**
     * Always reports the event as handled.
     */
    override fun goToTopLevel(): Boolean {
        RvScrollHelper.handleGoToTopLevel(rv, adapter)
        return true

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? HomePageDataProvider
    }

    companion object {}

    /**
     * Runs for each planSelectEvent. It passes the plan id, price and discount, plus initModel's
     * deeplink params serialised as a query string.
     */
    private fun openCart(planParams: ProMembershipPlanParams) {
        runOnActivity { activity ->
            GoldCartActivity.start(
                activity,
                planParams.planId,
                planParams.price,
                planParams.discount,
                initModel?.deeplinkParams.toQueryString(),
                true,
            )
        }
    }

    /**
     * Runs for each thankYouEvent. The Crystal event is posted only when the activity is alive and
     * the thank-you page was started.
     */
    fun openGoldThankYouPage(thankYouData: ProMembershipThankYouData) {
        runOnActivity { activity ->
            GoldThankYouActivity.start(
                activity,
                thankYouData.thankYouPage,
                null,
                thankYouData.trackBundle,
            )
            EventBus.post(EventMessage(CrystalEventKey, null))
        }
    }

    override fun onViewInflated(
        view: View,
        bundle: Bundle?,
    ) {
        initModel = arguments?.getSerializable("initModel") as? ProHomePageInitModel

        // One curator instance goes to the factory, which gives it to both the view model and the
        // repo.
        val curator = ProMembershipCuratorImpl()
        val proCommonApi = RetrofitHelper.createRetrofitService(ProApi::class.java, "Zomato")
        // ViewModelProvider reuses an existing ProMembershipViewModelImpl for this fragment. The
        // factory, and its reads of listener and initModel, run only when none exists yet.
        viewModel = ViewModelProvider(this, ProMembershipViewModelFactory(this, proCommonApi, curator)).get(ProMembershipViewModelImpl::class.java)

        overlay = view.findViewById(R.id.overlay)
        rv = view.findViewById(R.id.rv)

        runOnActivity { activity ->
            adapter =
                UniversalAdapter(
                    SnippetRendererFactory.createSnippetRenderers(
                        object : SnippetInteractionProvider(activity as FragmentActivity, "key_interaction_source_gold_plan_page") {
                            // actionItemData wins and is resolved against the current activity.
                            // actionUrl is fired as a deeplink when actionItemData is null, and
                            // also when the activity is gone, because the inner let then yields
                            // null.
                            override fun onActionButtonClicked(actionUrl: String?, trackingData: String?, sourceIdentifier: String?, actionItemData: ActionItemData?) {
                                actionItemData?.let {
                                    this@ProMembershipFragment.activity?.let { context ->
                                        resolveActionItem(context, actionItemData, null)
                                        // Makes the block non-null after resolving, so the elvis
                                        // does not also fire the deeplink.
                                        Unit
                                    }
                                } ?: fireDeeplink(actionUrl)
                            }

                            override fun onFormActionButtonClicked(formData: ZFormSnippetDataType1?, inputFieldText: CharSequence?, view: View?) {
                                // A null text is passed as an empty string. A null formData is
                                // ignored.
                                formData?.let { viewModel?.handleFormActionButtonClicked(it, inputFieldText ?: "") }
                            }

                            override fun onCopyTapped(type1: ZShareSnippetDataType1?) {
                                super.onCopyTapped(type1)
                                type1?.let { viewModel?.showShareSnippet(it) }
                            }

                            override fun onFormSnippetEditTextHasFocus(formData: ZFormSnippetDataType1?) {
                                // Registers the shared scroll listener, so the next scroll hides
                                // the keyboard and unregisters it.
                                rv.addOnScrollListener(scrollListener)
                            }

                            override fun onShareButtonTapped(type1: ZShareSnippetDataType1?) {
                                super.onShareButtonTapped(type1)
                                type1?.let { viewModel?.showCopySnippet(it) }
                            }
                        },
                    ),
                )
        }

        // Grid with 5 spans. The layout manager resolves each position's item through
        // ProMembershipItemProvider, which reads the adapter.
        rv.layoutManager =
            SpanLayoutConfigGridLayoutManager(
                rv.context,
                5,
                LinearLayoutManager.VERTICAL,
                ProMembershipItemProvider(this),
            ).apply {
                recycleChildrenOnDetach = true
            }
        // This decoration uses the loose spacing dimension and is added only when the adapter
        // exists.
        adapter?.let { adapter ->
            rv.adapter = adapter
            rv.addItemDecoration(
                SpacingItemDecoration(
                    HomeSpacingConfigurationProvider(
                        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose),
                        adapter,
                    ),
                ),
            )
        }
        // Video playback settings for the Container. They are used when snippets hold players.
        rv.cacheManager = DefaultCacheManager
        rv.playerSelector = PlayerSelector.playingSelector
        // A second decoration that applies each item's own SpacingConfiguration, if it has one.
        rv.addItemDecoration(SpacingItemDecoration(ProMembershipSpacingProvider(this)))
        viewModel?.apply {
            pageModel.observe(viewLifecycleOwner) {
            }
            planSelectEvent.observe(viewLifecycleOwner) {
                openCart(it)
            }

            thankYouEvent.observe(viewLifecycleOwner) {
                openGoldThankYouPage(it)
            }

            // A retry hides the keyboard, provided the activity is still alive.
            retryEvent.observe(viewLifecycleOwner) {
                runOnActivity { activity ->
                    KeyboardPaddingHelper.hideKeyboardForActivity(activity)
                }
            }
        }
        // The first load is requested after all observers are registered.
        viewModel?.loadPage(false)
    }

    override fun setupStatusBar() {
        super.setupStatusBar()
        // Applies the dark status bar only when a parent implements StatusBarListener.
        getFromParent(StatusBarListener::class.java)?.setStatusBarConfig(StatusBarConfig.darkConfig)
    }

    override fun getLayoutResourceId() = R.layout.gold_plan_page_v15_fragment
}
