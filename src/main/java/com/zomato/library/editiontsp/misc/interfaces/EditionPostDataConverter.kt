/*
 * Turns form items into a validation result with preparePostData, and serializes a key-value map
 * into a request body string.
 */
package com.zomato.library.editiontsp.misc.interfaces

import com.zomato.library.editiontsp.misc.models.EditionFormValidationModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.HashMap

interface EditionPostDataConverter {
    fun preparePostData(list: List<UniversalRvData>): EditionFormValidationModel

    fun convertHashMapToPostBody(hashMap: HashMap<String, Any>): String
}
