/*
 * Shows the been-here restaurants of the given or stored user in a RecyclerView, and opens
 * restaurant or review screens when a row is tapped. onCreateView inflates the view and
 * onViewCreated attaches the adapter. Only after that does onActivityCreated build the data source
 * and the LiveData paged list, whose observers use both lateinit fields. Paged lists go straight
 * to the adapter, while load states only raise the loading overlay.
 */
package com.application.zomato.user.profile.beenhere

import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import com.application.zomato.R
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.application.zomato.databinding.NitroOverlayRecyclerBinding
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.user.profile.beenhere.rv.BeenHereItemViewModel
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.DiffableItem
import com.zomato.commons.network.LoadState
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetData

class BeenHereFragment : Fragment(), BeenHereItemViewModel.Interaction {

    lateinit var binding: NitroOverlayRecyclerBinding
    lateinit var adapter: BeenHereAdapter

    /**
     * Nullable because it is created in onActivityCreated, after the refresh listener that reads
     * it has been installed.
     */
    var dataSource: BeenHereDataSource? = null

    companion object {}

    fun showOverlay() {
        val data = NitroOverlayData().apply {
            sizeType = 3
            overlayType = 0
        }

        binding.overlay.setItem(data)
    }

    val pagedListObserver =
        Observer<PagedList<DiffableItem>?> { diffableItems ->
            adapter.submitList(diffableItems)
        }

    /**
     * Only LOADING is acted on here; every other state leaves the overlay as it was.
     */
    val loadStateObserver = Observer<LoadState> { loadState ->
        if (loadState == LoadState.LOADING) showOverlay()
    }

    override fun onWriteReviewClick(snippetData: RestaurantSnippetData) {
        activity?.run {
            WriteReviewActivity.startWriteReviewFromStrings(
                this,
                snippetData.resId,
                snippetData.browserGivenRestaurantRating,
                snippetData.browserReviewId,
                "res_page_other"
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dataSource =
            BeenHereDataSource(
                arguments?.getInt("USER_ID_BUNDLE_KEY", UserPrefsHelper.getUid2())
                        ?: UserPrefsHelper.getUid2()
            )
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        dataSource?.loadState?.observe(viewLifecycleOwner, loadStateObserver)
        dataSource?.run {
            // The factory, config, boundary callback and executor all come from the data source
            // itself inside run, so page fetches run on its executor.
            LivePagedListBuilder(dataSourceFactory, config)
                .setBoundaryCallback(boundaryCallback)
                .setFetchExecutor(executor)
                .build()
                .observe(viewLifecycleOwner, pagedListObserver)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<NitroOverlayRecyclerBinding>(inflater, R.layout.recyclerview_overlay_container, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = BeenHereAdapter(this)

        adapter.overlayData.ncvRefreshClickListener = RefreshClickListener {
            dataSource?.invalidate()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    override fun onRestaurantClick(resId: Int) {
        context?.run {
            val initModel = Bundle()

            // Passes an empty Bundle, the dining flow and a null last argument; the restaurant id
            // is added again afterwards as a res_id extra.
            val intent = ResMenuCartActivity.createIntent(
                this,
                initModel,
                resId,
                ResMenuInitModel.Flow.DINING,
                null
            )

            intent.putExtra("res_id", resId)
            startActivity(intent)
        }
    }
}
