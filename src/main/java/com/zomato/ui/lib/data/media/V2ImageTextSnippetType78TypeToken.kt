/*
 * Supplies Gson the V2ImageTextSnippetDataType78 class, which HorizontalHybridData selects for
 * TYPE_SNIPPET_78 entries.
 */
package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78

class V2ImageTextSnippetType78TypeToken :
    TypeToken<V2ImageTextSnippetDataType78>(){}
