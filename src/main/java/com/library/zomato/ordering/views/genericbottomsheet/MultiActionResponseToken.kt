package com.library.zomato.ordering.views.genericbottomsheet

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse

/** Token used to deserialize multi-action callback responses. */
internal class MultiActionResponseToken : TypeToken<APICallMultiActionResponse>()
