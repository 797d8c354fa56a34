/*
 * Gson type token that keeps the nullable GoldAdditionalActionCardData type available for parsing.
 */
package com.application.zomato.newRestaurant.models.models_v14.actionCardsData

import com.google.gson.reflect.TypeToken

class GoldAdditionalActionCardDataToken: TypeToken<GoldAdditionalActionCardData?>()
