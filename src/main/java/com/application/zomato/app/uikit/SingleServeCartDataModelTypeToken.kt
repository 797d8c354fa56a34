/*
 * Subclassing TypeToken records SingleServeCartDataModel as the target Type for Gson.
 */
package com.application.zomato.app.uikit

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.home.data.SingleServeCartDataModel

class SingleServeCartDataModelTypeToken : TypeToken<SingleServeCartDataModel>()
