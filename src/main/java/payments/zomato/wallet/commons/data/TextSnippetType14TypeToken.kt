/*
 * Supplies the TextSnippetType14Data type that Gson uses when decoding text_snippet_type_14
 * payloads.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data

class TextSnippetType14TypeToken : TypeToken<TextSnippetType14Data>()
