/*
 * Base for form field payloads, with an id that the deserializer can overwrite.
 */
package com.zomato.ui.lib.data.textfield

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface FormFieldData : UniversalRvData {
    var id: String?
}
