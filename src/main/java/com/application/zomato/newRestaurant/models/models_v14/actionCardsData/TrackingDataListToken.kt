/*
 * Gson type token that keeps the nullable TrackingData list type available at runtime.
 */
package com.application.zomato.newRestaurant.models.models_v14.actionCardsData

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.uitracking.TrackingData

class TrackingDataListToken: TypeToken<List<TrackingData?>?>()
