/*
 * Loads a restaurant's know-more page and exposes it as LiveData states. fetchData posts a loading
 * state and calls the API on an IO coroutine. It then curates the snippets and footer into list
 * items and hides the children of collapsed accordions. Finally it posts either the list with its
 * header and bottom button, or an error message. displayItems keeps the full curated list from the
 * latest success, and the posted state carries only the visible items.
 */
package com.application.zomato.newRestaurant.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.newRestaurant.models.RestaurantKnowMoreApiResponseData
import com.application.zomato.newRestaurant.network.KnowMoreApi
import com.application.zomato.newRestaurant.repository.RestaurantApiHolder
import com.application.zomato.newRestaurant.uiHelpers.RestaurantKnowMoreDisplayData
import com.application.zomato.newRestaurant.uiHelpers.RestaurantKnowMoreDisplayDataType
import com.application.zomato.newRestaurant.uiHelpers.RestaurantKnowMoreListDisplayData
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RestaurantKnowMoreFragmentViewModel : ViewModel() {

    private val knowMoreRepository =
        RestaurantApiHolder(RetrofitHelper.createRetrofitService(KnowMoreApi::class.java, "Zomato"))

    /**
     * Full curated list, including hidden accordion children; the rebuild is synchronized so
     * overlapping fetches do not interleave their clear and add steps.
     */
    val displayItems = ArrayList<UniversalRvData>()

    val mutableDisplayData = MutableLiveData<RestaurantKnowMoreDisplayData>()
    val displayData: MutableLiveData<RestaurantKnowMoreDisplayData> = mutableDisplayData

    fun fetchData(resId: String?) {
        // Assigned synchronously, so fetchData must be called on the main thread; later states
        // arrive through postValue from the IO thread.
        mutableDisplayData.value =
            RestaurantKnowMoreDisplayData(RestaurantKnowMoreDisplayDataType.SHOW_LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            val result: NetworkResource<RestaurantKnowMoreApiResponseData> = try {
                // execute() blocks, which is why this runs on Dispatchers.IO; any thrown exception
                // becomes an error result carrying its message.
                val response = knowMoreRepository.apiService.fetchKnowMore(resId).execute()
                if (response.isSuccessful) {
                    val body = response.body()
                    // A successful response with an empty body is treated as an error, using the
                    // HTTP message.
                    if (body != null) {
                        NetworkResource.success(body)
                    } else {
                        NetworkResource.error(response.message())
                    }
                } else {
                    NetworkResource.error(response.message())
                }
            } catch (e: Exception) {
                NetworkResource.error(e.message)
            }
            when (result.status) {
                NetworkResource.Status.SUCCESS -> {
                    // A success without data posts nothing, which leaves the loading state in
                    // place.
                    result.data?.let { data -> synchronized(displayItems) {
                        displayItems.clear()
                        displayItems.addAll(SearchSnippetCurator.curateSnippets(data.snippets).toList())
                        // The footer, if present, is curated as one more snippet and appended
                        // after the body items.
                        data.footer?.let { displayItems.addAll(SearchSnippetCurator.curateSnippets(listOf(it)).toList()) }

                        val displayType = RestaurantKnowMoreDisplayDataType.SHOW_DATA
                        val header = data.header
                        // Children of a collapsed accordion follow it and are left out
                        val visibleItems = ArrayList<UniversalRvData>()
                        // Counts how many following items still belong to a collapsed accordion.
                        // Example: [A collapsed with childCount 2, c1, c2, B] sets this to 2 after
                        // A, drops c1 and c2, then keeps B, so visibleItems is [A, B].
                        var itemsToSkip = 0
                        displayItems.forEach { item ->
                            if (itemsToSkip > 0) {
                                itemsToSkip--
                            } else {
                                if (item is AccordionType2Data && !item.isExpanded) {
                                    // The collapsed accordion itself is still shown; only the next
                                    // childCount items are dropped.
                                    itemsToSkip += item.childCount
                                }
                                visibleItems.add(item)
                            }
                        }
                        val displayData =
                            RestaurantKnowMoreListDisplayData(
                                header,
                                visibleItems,
                                data.bottomButton
                            )

                        mutableDisplayData.postValue(
                            RestaurantKnowMoreDisplayData(
                                displayType,
                                displayData
                            )
                        )
                    } }
                }
                else -> {
                    val displayType = RestaurantKnowMoreDisplayDataType.SHOW_ERROR
                    // Any extra that is not a String yields a null message.
                    val displayData = result.extra as? String
                    mutableDisplayData.postValue(
                        RestaurantKnowMoreDisplayData(
                            displayType,
                            displayData
                        )
                    )
                }
            }
        }
    }
}
