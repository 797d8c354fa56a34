/*
 * Gson type token for reading replies as APICallMultiActionResponse.
 */
package com.library.zomato.ordering.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse

class ApiResponseTypeToken : TypeToken<APICallMultiActionResponse>()
