/*
 * Maps a HomeListGenericResponse resource onto header rows held in liveData. Success with both
 * data and header posts the curated one-header list; success lacking either, and any error, post
 * null; loading keeps the current value. Assigning value means invoke must run on the main thread.
 */
package com.application.zomato.genericHeaderFragmentComponents

import androidx.lifecycle.MediatorLiveData
import com.application.zomato.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

internal class HeaderDataResourceHandler(private val liveData: MediatorLiveData<List<UniversalRvData>?>) :
    Function1<Resource<HomeListGenericResponse>, Unit> {
    override fun invoke(resource: Resource<HomeListGenericResponse>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val data = resource.data
                val header = data?.header
                liveData.value =
                    if (data != null && header != null)
                        SearchSnippetCurator.curateSnippets(listOf(header))
                    else
                        null

            }
            Resource.Status.ERROR -> {
                liveData.value = null
            }
            // No update here, so rows shown before a reload stay visible until it finishes.
            Resource.Status.LOADING -> {

            }
        }
    }
}
