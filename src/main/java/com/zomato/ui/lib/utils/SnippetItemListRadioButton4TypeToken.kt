/*
 * Subclassing TypeToken keeps the generic SnippetItemListResponse<RadioButton4Data> type at
 * runtime, so Gson can deserialize the parameterized response.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetItemListRadioButton4TypeToken :
    TypeToken<SnippetItemListResponse<RadioButton4Data>>()
