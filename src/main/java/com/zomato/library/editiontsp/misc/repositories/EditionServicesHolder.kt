/*
 * Pairs an API service with the LiveData that EditionFailureCallback fills, so callers issue
 * requests and observe results through one object.
 */
package com.zomato.library.editiontsp.misc.repositories

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.misc.models.EditionFailureResponse

class EditionServicesHolder(val services: EditionApiService) {
    val responseLiveData = MutableLiveData<Resource<EditionFailureResponse?>>()
}
