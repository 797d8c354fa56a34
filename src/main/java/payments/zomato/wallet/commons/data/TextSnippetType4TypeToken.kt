/*
 * Supplies the TextSnippetType4Data type that Gson uses when decoding text_snippet_type_4
 * payloads.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data

class TextSnippetType4TypeToken : TypeToken<TextSnippetType4Data>()
