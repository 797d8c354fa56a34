/*
 * Provides GoldPlanPageActionData to Gson as a Type read from the superclass.
 */
package com.application.zomato.app.uikit

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData

class GoldPlanPageActionDataTypeToken : TypeToken<GoldPlanPageActionData>()
