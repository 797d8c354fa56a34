/*
 * Converts a HomeListGenericResponse resource into the list-screen rows held in liveData,
 * mirroring its status. On success it reports the page load once per response, curates results
 * into rows, sets clip-to-padding on horizontal rows and appends an optional footer built by
 * viewModel.
 */
package com.application.zomato.genericHeaderFragmentComponents

import androidx.lifecycle.MediatorLiveData
import com.application.zomato.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetData

internal class RvDataResourceHandler(
    private val liveData: MediatorLiveData<Resource<List<UniversalRvData>>>,
    private val viewModel: HomeListGenericHeaderVM
) : Function1<Resource<HomeListGenericResponse>, Unit> {
    override fun invoke(resource: Resource<HomeListGenericResponse>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // The isTracked flag on the response object stops a second delivery of the same
                // response from reporting the load again.
                if (!(resource.data?.isTracked == true)) {
                    resource.data?.let {
                        viewModel.trackPageLoaded(it)
                        resource.data?.isTracked = true
                    }
                }
                val data = resource.data
                val results = data?.results
                // Success without data or results posts nothing, leaving the previous value in
                // place.
                if (data != null && results != null) {
                    val list = SearchSnippetCurator.curateSnippets(ArrayList(results))
                    for (item in list) {
                        if (item is HorizontalRvData)
                            item.shouldClipToPadding = true
                    }
                    val listOfData = list.toMutableList()
                    // The footer is appended last, and only when one is built; a footer of another
                    // snippet type builds nothing.
                    val footerData = (data.footer?.snippetData as? FooterSnippetData)?.let { viewModel.getRvDataFromFooterTypes(it) }
                    footerData?.let { listOfData.add(footerData) }
                    liveData.value = Resource.Companion.success(listOfData)
                }
            }
            Resource.Status.ERROR -> {
                // Only the message is carried over; any rows already posted are replaced by this
                // error resource.
                liveData.value = Resource.Companion.error(resource.message)
            }
            Resource.Status.LOADING -> {
                // Unlike HeaderDataResourceHandler, loading is posted here and replaces the
                // current value.
                liveData.value = Resource.loading()
            }
        }
    }
}
