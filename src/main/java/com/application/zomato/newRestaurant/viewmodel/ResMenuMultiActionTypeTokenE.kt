/*
 * Gson type token for APICallMultiActionResponse, declared the same way as the D variant.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse

class ResMenuMultiActionTypeTokenE : TypeToken<APICallMultiActionResponse>()
