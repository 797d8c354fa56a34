/*
 * Gives Gson the type BaseActionCardData, which the resolver returns for TYPE_ACTION_CARD section
 * items.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseActionCardData
import com.google.gson.reflect.TypeToken

class ActionCardTypeToken : TypeToken<BaseActionCardData>()
