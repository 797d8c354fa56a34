/*
 * Gives Gson the ReviewTagItemData type used for TAG section data.
 */
package com.zomato.library.mediakit.reviews

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

class ReviewTagTypeToken : TypeToken<ReviewTagItemData>()
