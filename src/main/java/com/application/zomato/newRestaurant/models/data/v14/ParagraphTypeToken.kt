/*
 * Gson type for TYPE_PARAGRAPH items, parsed directly into ParagraphData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken

class ParagraphTypeToken : TypeToken<ParagraphData>()
