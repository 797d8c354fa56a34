/*
 * Fetches the restaurants a user has been to from FollowApi, with one blocking call per load, and
 * turns them into list items for a positional paged list. loadInitial restarts at zero, and
 * loadRange continues from pageNumber, which toItems advances once per restaurant received, so
 * both loads depend on this one instance. Each load posts LOADING and then LOADED, NO_CONTENT or
 * FAILED to loadState. An empty first page is replaced by a single no-content overlay item.
 */
package com.application.zomato.user.profile.beenhere

import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import com.application.zomato.R
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.tabbed.ui.listfetchers.positionallistfetcher.PositionalListFetcher
import com.application.zomato.user.network.FollowApi
import com.application.zomato.user.profile.beenhere.rv.BeenHereItem
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.android.zcommons.nocontentview.NoContentViewResources
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.DiffableItem
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.zdatakit.userModals.Wishlistitem

class BeenHereDataSource(val userId: Int) :
    PositionalListFetcher<DiffableItem>() {

    /**
     * Read once, when the fetcher is built, from the same preference the screen uses as its
     * default user id.
     */
    val locationId: Int = UserPrefsHelper.getUid2()

    val userApi: FollowApi =
        ZomatoNetworkHelper.createService(FollowApi::class.java)

    /**
     * Counts items rather than pages: after a first page of 10 restaurants it is 10, and that is
     * the value the next loadRange sends.
     */
    var pageNumber: Int = 0
    val sourceTag: String = "beenthere"
    val pageSize: Int = 10

    val loadState = MutableLiveData<LoadState>()

    override fun loadInitial(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<DiffableItem>) {
        loadState.postValue(LoadState.LOADING)
        pageNumber = 0
        try {
            // execute() blocks the calling thread until the response arrives. A null body or null
            // list posts FAILED without calling the callback, and so does any thrown error.
            val response = userApi
                .getBeenHere(userId,
                    locationId,sourceTag, pageNumber, pageSize, NetworkUtils.getLocaleParams()).execute()
            val body = response?.body()
            body?.get_beenthere()?.run {
                when (isEmpty()) {
                    true -> {
                        callback.onResult(noContentItems(), 0)
                        loadState.postValue(LoadState.NO_CONTENT)
                    }
                    else -> {
                       // The position is 0 because this first page starts the list.
                       callback.onResult(toItems(this), 0)
                        loadState.postValue(LoadState.LOADED)
                    }
                }
            } ?: loadState.postValue(LoadState.FAILED)
        } catch (e: Throwable) {
            loadState.postValue(LoadState.FAILED)
        }
    }

    override fun loadRange(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<DiffableItem>) {
        loadState.postValue(LoadState.LOADING)
        try {
            // The offset sent is pageNumber, not params.startPosition or params.loadSize.
            val response = userApi
                .getBeenHere(userId,
                    locationId,sourceTag, pageNumber, pageSize, NetworkUtils.getLocaleParams()).execute()
            val body = response?.body()
            body?.get_beenthere()?.run {
                // An empty list is still passed to the callback and still counts as LOADED.
                callback.onResult(toItems(this))
                loadState.postValue(LoadState.LOADED)
            } ?: loadState.postValue(LoadState.FAILED)
        } catch (e: Throwable) {
            loadState.postValue(LoadState.FAILED)
        }
    }

    fun toItems(wishListItems: ArrayList<Wishlistitem>): ArrayList<DiffableItem> {
        val partialResult = ArrayList<DiffableItem>(wishListItems.size)

        wishListItems.forEach {
            // Advancing inside the conversion ties the next request's offset to the number of rows
            // already delivered.
            pageNumber += 1
            partialResult.add(BeenHereItem(it.get_id(), it.name, it.localityVerbose, it.thumb))
        }

        return partialResult
    }

    fun noContentItems(): ArrayList<DiffableItem> {
        val result = ArrayList<DiffableItem>()
        val error = NitroOverlayData()
        error.sizeType = 2
        error.overlayType = 1
        // Tapping refresh on the empty state calls this fetcher's invalidate().
        error.ncvRefreshClickListener = RefreshClickListener { invalidate() }
        error.ncvType = 2
        val ncvData = NoContentViewState()
        ncvData.type = -1
        ncvData.setMessageResource(R.string.ncv_empty_been_there)
        ncvData.drawableRes = NoContentViewResources.loadingIcon
        error.noContentViewData = ncvData
        result.add(error)
        return result
    }
}
