/*
 * Gson type token used to parse JSON into APICallMultiActionResponse.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse

class ResMenuMultiActionTypeTokenD : TypeToken<APICallMultiActionResponse>()
