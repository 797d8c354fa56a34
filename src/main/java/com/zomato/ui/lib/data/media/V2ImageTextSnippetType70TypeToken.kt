/*
 * Supplies Gson the V2ImageTextSnippetType70Data class, which HorizontalHybridData selects for
 * TYPE_SNIPPET_70 entries.
 */
package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data

class V2ImageTextSnippetType70TypeToken :
    TypeToken<V2ImageTextSnippetType70Data>(){}
