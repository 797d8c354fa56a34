package com.zomato.library.editiontsp.misc.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionFailureResponse
import com.zomato.library.editiontsp.misc.repositories.EditionFailureCallback
import com.zomato.library.editiontsp.misc.repositories.EditionServicesHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Failure page: posts the page param to the page's url; the holder's LiveData carries the
 * result, read as page data and as the loading / error overlay (retry loads the same page again).
 * The url is the one the page was opened with (the fragment's "url" argument); without one the
 * page shows the error overlay.
 */
class EditionFailureViewModel(private val holder: EditionServicesHolder, private val url: String?) : ViewModel() {

    /** Click action of the page's footer button, set by the fragment when the page arrives. */
    var actionData: ActionItemData? = null

    private var lastParam: String? = null

    val pageLiveData: LiveData<EditionFailureResponse?> = holder.responseLiveData.map { it.data }

    @Suppress("UNCHECKED_CAST")
    val overlayLiveData: LiveData<NitroOverlayData?> = holder.responseLiveData.map {
        ResourceOverlayMapper(this, 1).apply(it) as NitroOverlayData?
    }

    fun getPage(param: String?) {
        lastParam = param
        val pageUrl = url ?: run {
            holder.responseLiveData.postValue(Resource.error())
            return
        }
        holder.responseLiveData.postValue(Resource.loading())
        val referrer = EditionDialogHelper.verificationListener?.getReferrer() ?: ""
        holder.services.reportFailure(
            referrer, "YOUR_API_KEY", "YOUR_CLIENT_ID", pageUrl,
            EditionTSPHelper.stringToRequestBody(param)
        ).enqueue(EditionFailureCallback(holder))
    }

    /** Loads the last requested page again (the error overlay's retry). */
    fun retry() {
        getPage(lastParam)
    }

    companion object {
        class PageViewModelFactory(private val holder: EditionServicesHolder, private val url: String?) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = EditionFailureViewModel(holder, url) as T
        }
    }
}
