/*
 * Keeps the full SnippetItemListResponse<V2ImageTextSnippetType66Data> type for Gson, so
 * v2_image_text_snippet_type_66 items decode into the right class instead of being erased.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType66TypeToken: TypeToken<SnippetItemListResponse<V2ImageTextSnippetType66Data>>()
