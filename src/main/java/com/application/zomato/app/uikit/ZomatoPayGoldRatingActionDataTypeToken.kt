/*
 * Subclassing TypeToken keeps ZomatoPayGoldRatingActionData in the generic superclass, where Gson
 * finds the Type.
 */
package com.application.zomato.app.uikit

import com.application.zomato.zomatoPay.success.models.ZomatoPayGoldRatingActionData
import com.google.gson.reflect.TypeToken

class ZomatoPayGoldRatingActionDataTypeToken : TypeToken<ZomatoPayGoldRatingActionData>()
