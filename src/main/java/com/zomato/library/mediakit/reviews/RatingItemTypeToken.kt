/*
 * Gives Gson the RatingItemData type for deserializing section data.
 */
package com.zomato.library.mediakit.reviews

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.RatingItemData

class RatingItemTypeToken : TypeToken<RatingItemData>()
