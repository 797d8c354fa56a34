/*
 * Two LiveData observers pass view-model events to an EditionKYCOptionsFragment. The first sends a
 * location request to the fragment's formListener. The second reloads the page when a refresh
 * event names the KYC options page type.
 */
package com.zomato.edition.options

import androidx.lifecycle.Observer
import com.zomato.commons.events.EventMessage
import com.zomato.library.editiontsp.misc.helpers.EditionPageType
import com.zomato.library.editiontsp.misc.models.EditionRequestLocationModel
import com.zomato.ui.lib.data.action.EditionRefreshPagesModel

class EditionKYCOptionsLocationRefreshObserver(
    private val fragment: EditionKYCOptionsFragment
) : Observer<EditionRequestLocationModel?> {

    override fun onChanged(model: EditionRequestLocationModel?) {
        model?.let {
            // A null model is dropped, and when formListener is null the safe call skips the
            // request.
            fragment.formListener?.openLocationRequest(model)
        }
    }

}

class EditionKYCOptionsRefreshPagesObserver(
    private val fragment: EditionKYCOptionsFragment
) : Observer<EventMessage?> {

    override fun onChanged(eventMessage: EventMessage?) {
        eventMessage?.let {
            val editionPageType = EditionPageType.KYC_OPTIONS

            val onRefresh: (EventMessage) -> Unit = {
                fragment.run {
                    // The page is fetched again with the event's postback params, as
                    // RefreshPagesEventListener does.
                    viewModel.requestParams = (it.data as? EditionRefreshPagesModel)?.postbackParams
                    // requestParams is set before getPageDetails so that the new fetch carries the
                    // postback params.
                    viewModel.getPageDetails()
                }
            }

            // Refresh only when the event targets this page type
            val refreshPagesModel = eventMessage.data as? EditionRefreshPagesModel
            // Events with no EditionRefreshPagesModel data, or with a pageType other than
            // KYC_OPTIONS.value, do nothing; a matching pageType triggers the refetch.
            if (refreshPagesModel != null && editionPageType.value == refreshPagesModel.pageType) {
                onRefresh(eventMessage)
            }
        }
    }

}
