/*
 * Captures TextSnippetType1Data as a Gson type for decoding text_snippet_type_1 payloads.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

class TextSnippetType1TypeToken : TypeToken<TextSnippetType1Data>()
