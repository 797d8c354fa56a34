/*
 * Captures ActionSnippetType2Data as a Gson type for decoding action_snippet_type_2 payloads.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data

class ActionSnippetType2TypeToken : TypeToken<ActionSnippetType2Data>()
