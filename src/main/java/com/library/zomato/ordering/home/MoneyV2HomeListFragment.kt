/*
 * Adapts the shared home list screen to the money tab: it uses MoneyTabV2DataFetcherImpl as the
 * data source and MoneyV2HomeListViewModel as the view model, and adds spacing and gradient
 * decorations, padding, an empty-snippet renderer and a load-more footer. The onStart, onStop and
 * onResume overrides together trigger a pull-to-refresh when the screen comes back after more than
 * five seconds stopped.
 */
package com.library.zomato.ordering.home

import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.home.repo.SnippetSearchResultsRepo
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetViewRenderer
import payments.zomato.paymentkit.common.PaymentSdkState

class MoneyV2HomeListFragment : HomeListFragment() {
    /**
     * Wall-clock seconds written in onStart and onStop; onResume compares them and resets both to
     * zero after a refresh.
     */
    var startTimeSeconds: Long = 0
    var stopTimeSeconds: Long = 0
    companion object {}

    override fun addItemDecorations() {
        recyclerView?.addItemDecoration(SpacingItemDecoration(
            MoneyV2HomeSpacingConfiguration(
                dividerMarginStart = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                adapter = adapter
            )
        ))
        // Only corner radii, background colour and corner radius data come from the items; every
        // other hook returns null for all positions.
        recyclerView?.addItemDecoration(GradientDividerDecoration(object: GradientDividerDecoration.DecorationDataProvider {
            override fun getLineColor(position: Int): Int? {
                return null
            }

            override fun getTopCornerRadius(position: Int): Float? {
                // Items that are not RadiusHolder yield null through the safe cast, and the same
                // holds for the bottom radius below.
                val item = getItemAt(position, adapter.items) as? RadiusHolder
                return item?.topRadius
            }

            override fun getBottomCornerRadius(position: Int): Float? {
                val item = getItemAt(position, adapter.items) as? RadiusHolder
                return item?.bottomRadius
            }

            override fun getBackgroundColor2(position: Int): Int? {
                val item = getItemAt(position, adapter.items)
                val bgColor = (item as? BgColorAware)?.bgColor
                // The local copy reads the fragment's context once, so a detached fragment gives
                // null instead of a colour.
                val context = context
                return if(bgColor != null && context != null) resolveColorData(context, bgColor) else null
            }

            override fun getDecorationState(position: Int): DecorationToggle? {
                return null
            }

            override fun getGradientStop(position: Int): Float? {
                return null
            }

            override fun getCornerRadiusData(position: Int): CornerRadiusData? {
                val item = getItemAt(position, adapter.items)
                return (item as? CornerRadiusHolder)?.cornerRadiusData
            }

            override fun getLinePosition(position: Int): String? {
                return null
            }

            override fun getItemData(position: Int): GradientDataProvider? {
                return null
            }
        }))
        // Left, top and right use the base spacing, while the bottom uses size_170 to leave room
        // below the last item.
        recyclerView?.setPadding(
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            ResourceHelper.getDimensionPixelOffset(R.dimen.size_170)
        )
    }

    override fun createRepositoryFetcher(): SnippetSearchResultsRepo {
        // The device uid is read only while the fragment is attached; otherwise null reaches the
        // fetcher.
        val deviceUid = context?.let { PaymentSdkState.getDeviceUid(it) }
        return MoneyTabV2DataFetcherImpl(deviceUid)
    }

    override fun getMicroSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    }

    override fun createViewHolders(): ArrayList<ScalableViewRenderer<out UniversalRvData, *>?> {
        // Keeps every renderer from the parent and appends EmptySnippetViewRenderer so items of
        // that type can be bound.
        val rendererList = super.createViewHolders()
        rendererList.add(EmptySnippetViewRenderer())
        return rendererList
    }

    override fun createViewModel(): HomeListViewModel {
        val extraQueryParams = arguments?.getSerializable("KEY_EXTRA_QUERY_PARAMS") as? HashMap<String, String>
        // Falls back to false when activityCallbacks is absent.
        val isHideableScrollerOnTopEligible =
            activityCallbacks?.isSubTabEligible(subTabPageType ?: "") ?: false

        val viewModelFactory = MoneyV2HomeListViewModel.ViewModelFactory(repository,
            curator, this, getSnippetInteractionProvider(requireActivity(), subTabPageType),
            isSubTabEligibleForGoldOnlyData = isHideableScrollerOnTopEligible)
        // ViewModelProvider returns the existing view model for this fragment if there is one, so
        // the factory only matters on first creation, while the setters below run on every call.
        val viewModel: MoneyV2HomeListViewModel =
            ViewModelProvider(this, viewModelFactory).get(MoneyV2HomeListViewModel::class.java)
        // Arguments are applied after creation: extra query params through a setter, post body
        // params and subTabPageType as properties.
        val postBodyParams = arguments?.getString("KEY_EXTRA_POST_BODY_PARAMS")
        viewModel.setExtraQueryParams(extraQueryParams)
        viewModel.postBodyParams = postBodyParams
        viewModel.subTabPageType = this@MoneyV2HomeListFragment.subTabPageType
        return viewModel
    }

    override fun createAdapter(): UniversalAdapter {
        return UniversalAdapter(buildAdapterItems()).apply {
            // LoadMoreHelper pages in more items; the footer below appears only once the view
            // model reports no more pages, and shows its current footer data.
            setLoadMoreListener(LoadMoreHelper())
            setFooterListener(object: FooterRendererFactory() {
                override fun shouldShowFooter(): Boolean {
                    return !viewModel.getHasMore()
                }

                override fun getFooterData(): UniversalFooterViewRenderer.FooterData? {
                    return viewModel.currentFooterData
                }
            })
        }
    }

    override fun renderSuccessState(list: List<UniversalRvData>) {
        super.renderSuccessState(list)
        // Set after super, so this is the last background applied during success rendering.
        recyclerView?.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_indigo_050))
    }

    override fun onResume() {
        super.onResume()
        // Example: a stop at 1000 and a start at 1007 give 7, above 5, so the list refreshes and
        // both times reset; a gap of exactly 5 neither refreshes nor resets. A stopTimeSeconds of
        // 0 means no stop since creation or the last refresh, so no refresh happens then.
        if (userVisibleHint) {
            if (stopTimeSeconds > 0 && startTimeSeconds - stopTimeSeconds > 5) {
                viewModel.onPullToRefresh()
                stopTimeSeconds = 0
                startTimeSeconds = 0
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Integer division by 1000 truncates milliseconds to whole seconds.
        startTimeSeconds = System.currentTimeMillis() / 1000
    }

    override fun onStop() {
        super.onStop()
        // The next onStart writes startTimeSeconds after this, so their difference is the time
        // spent stopped.
        stopTimeSeconds = System.currentTimeMillis() / 1000
    }
}
