/*
 * The generic argument BrunchActionData is kept in this subclass for Gson.
 */
package com.application.zomato.app.uikit

import com.application.zomato.newRestaurant.models.data.v14.action.BrunchActionData
import com.google.gson.reflect.TypeToken

class BrunchActionDataTypeToken : TypeToken<BrunchActionData>()
