/*
 * Keeps the full SnippetItemListResponse<ImageTextSnippetDataType33> type for Gson, so
 * image_text_snippet_type_33 items decode into the right class instead of being erased.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetType33TypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType33>>()
