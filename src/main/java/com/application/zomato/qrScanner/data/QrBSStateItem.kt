package com.application.zomato.qrScanner.data

import com.google.gson.annotations.JsonAdapter

/**
 * Gson builds concrete items through QrBSStateItemDeserializer, since an interface cannot be
 * instantiated.
 */
@JsonAdapter(QrBSStateItemDeserializer::class)
interface QrBSStateItem {
    /** Which sheet state this item describes. */
    var state: String?
}
