/*
 * Gson type token that keeps the nullable BaseAdditionalActionCardData type available at runtime.
 */
package com.application.zomato.newRestaurant.models.models_v14.actionCardsData

import com.google.gson.reflect.TypeToken

class BaseAdditionalActionCardDataToken: TypeToken<BaseAdditionalActionCardData?>()
