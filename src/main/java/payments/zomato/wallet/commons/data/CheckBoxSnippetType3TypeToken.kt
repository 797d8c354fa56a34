/*
 * Keeps the full SnippetItemListResponse<ImageTextCheckBox3Data> type for Gson, so
 * checkbox_snippet_type_3 items decode into the right class instead of being erased.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class CheckBoxSnippetType3TypeToken: TypeToken<SnippetItemListResponse<ImageTextCheckBox3Data>>()
