/*
 * Gson type token that keeps the nullable ZPayAdditionalActionCardData type available for parsing.
 */
package com.application.zomato.newRestaurant.models.models_v14.actionCardsData

import com.google.gson.reflect.TypeToken

class ZPayAdditionalActionCardDataToken: TypeToken<ZPayAdditionalActionCardData?>()
