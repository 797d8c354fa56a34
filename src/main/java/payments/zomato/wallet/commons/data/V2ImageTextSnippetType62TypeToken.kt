/*
 * Keeps the full SnippetItemListResponse<V2ImageTextSnippetDataType62> type for Gson, so
 * v2_image_text_snippet_type_62 items decode into the right class instead of being erased.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType62TypeToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType62>>()
