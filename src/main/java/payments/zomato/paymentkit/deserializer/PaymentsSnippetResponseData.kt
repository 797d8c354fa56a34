/*
 * Marks the payments response type so that Gson builds it through PaymentsSnippetJsonDeserializer.
 */
package payments.zomato.paymentkit.deserializer

import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.lib.snippets.SnippetResponseData

@JsonAdapter(PaymentsSnippetJsonDeserializer::class)
class PaymentsSnippetResponseData : SnippetResponseData()
