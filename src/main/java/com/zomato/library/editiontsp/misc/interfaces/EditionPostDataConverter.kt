package com.zomato.library.editiontsp.misc.interfaces

import com.zomato.library.editiontsp.misc.models.EditionFormValidationModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.HashMap

/**
 * Both methods accept null input, so implementations must define what null yields.
 */
interface EditionPostDataConverter {
    fun preparePostData(validationModel: MutableList<out UniversalRvData?>?): EditionFormValidationModel?

    fun convertHashMapToPostBody(hashMap: HashMap<String?, Any?>?): String?
}
