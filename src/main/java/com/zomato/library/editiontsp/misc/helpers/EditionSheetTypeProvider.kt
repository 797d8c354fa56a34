/*
 * Maps action type strings to the Gson reflection types of their payload models: the generic sheet
 * to EditionAPIData, the form sheet to EditionDynamicFormSheetModel, and any other string to null.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.reflect.TypeToken
import com.zomato.library.editiontsp.misc.models.EditionAPIData
import com.zomato.library.editiontsp.misc.models.EditionDynamicFormSheetModel
import com.zomato.ui.atomiclib.init.providers.ActionTypeResolver
import java.lang.reflect.Type

class EditionSheetTypeProvider : ActionTypeResolver {
    companion object

    /**
     * Subclassing TypeToken keeps the generic argument available at runtime.
     */
    class EditionAPIDataType : TypeToken<EditionAPIData>()
    class EditionDynamicFormSheetType : TypeToken<EditionDynamicFormSheetModel>()

    override fun resolveType(type: String): Type? {
        return when (type) {
            "edition_generic_sheet" -> EditionAPIDataType().type
            "edition_generic_form_sheet" -> EditionDynamicFormSheetType().type
            else -> null
        }
    }
}
