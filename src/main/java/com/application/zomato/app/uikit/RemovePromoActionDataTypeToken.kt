/*
 * Gives Gson the Type RemovePromoActionData, read from the TypeToken superclass signature.
 */
package com.application.zomato.app.uikit

import com.application.zomato.gold.newgold.cart.models.RemovePromoActionData
import com.google.gson.reflect.TypeToken

class RemovePromoActionDataTypeToken : TypeToken<RemovePromoActionData>()
