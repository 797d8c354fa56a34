/*
 * When an input field reports that it reached its max length, this listener posts the field's text
 * under its id to the field's API url. The result is enqueued into EditionFieldCallback on the
 * repository.
 */
package com.zomato.edition.form.basic.views

import com.zomato.commons.network.Resource
import com.zomato.edition.form.basic.repositories.EditionFieldCallback
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionAPIData
import com.zomato.library.editiontsp.misc.models.EditionZAPIDataInputTypeData
import com.zomato.library.editiontsp.misc.viewholders.EditionInputViewHolder

class TextInputSubmitListener(
    val fragment: EditionBasicFormFragment
) : EditionInputViewHolder.InputInteractionListener {
    override fun onMaxLengthReached(
        data: EditionZAPIDataInputTypeData,
        position: Int
    ) {
        // Recorded before any check, even when nothing is sent. The loader observer then looks up
        // the last field that reported max length.
        fragment.viewModel.activeInputPosition = position
        // Only send the field once its text reaches the maximum length
        if (data.text?.length == data.editionInputTextData.maxLength) {
            val viewModel = fragment.viewModel
            // A missing id, text, apiData or url ends the call with no request sent.
            val zAPIDataKey: String
            if (data.editionInputTextData.id != null) {
                zAPIDataKey = data.editionInputTextData.id
            } else return

            val text: String
            if (data.text != null) {
                text = data.text ?: return
            } else return

            val zAPIData: EditionAPIData
            if (data.editionInputTextData.apiData != null) {
                zAPIData = data.editionInputTextData.apiData
            } else return

            val url = zAPIData.url
            if (url != null) {
                // Single entry keyed by field id, for example id "pin" with text "560001" gives
                // {"pin": "560001"}.
                val map = hashMapOf(zAPIDataKey to text)
                val repository = viewModel.repository
                val requestBody = EditionTSPHelper.mapToRequestBody(map)
                if (requestBody != null) {
                    // Loading is posted before the request is enqueued, so fieldLiveData observers
                    // see loading before any result.
                    repository.fieldLiveData.postValue(Resource.loading())
                    repository.editionService.postBasicForm(url, requestBody).enqueue(EditionFieldCallback(repository))
                }
            }
        }
    }
}
