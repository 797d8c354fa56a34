/*
 * Gson decodes values of this type through QrBSStateItemDeserializer; each carries a nullable,
 * mutable state.
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(QrBSStateItemDeserializer::class)
interface QrBSStateItem {
    var state: String?
}
