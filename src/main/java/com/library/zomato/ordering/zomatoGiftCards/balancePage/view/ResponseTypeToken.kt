/*
 * Holds the generic APICallMultiActionResponse type that ClaimResponseCallback passes to Gson.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse

class ResponseTypeToken : TypeToken<APICallMultiActionResponse>()
