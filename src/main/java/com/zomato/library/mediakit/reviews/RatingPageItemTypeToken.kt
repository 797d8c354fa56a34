/*
 * Gives Gson the RatingPageItemData type for deserializing section data.
 */
package com.zomato.library.mediakit.reviews

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.RatingPageItemData

class RatingPageItemTypeToken : TypeToken<RatingPageItemData>()
