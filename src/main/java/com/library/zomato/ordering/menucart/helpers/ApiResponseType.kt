/*
 * Gson type token used to parse responses as APICallMultiActionResponse.
 */
package com.library.zomato.ordering.menucart.helpers

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse

class ApiResponseType: TypeToken<APICallMultiActionResponse>() {}
