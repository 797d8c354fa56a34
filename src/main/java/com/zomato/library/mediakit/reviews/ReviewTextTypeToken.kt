/*
 * Gives Gson the ReviewTextSectionItemData type used for REVIEW_TEXT section data.
 */
package com.zomato.library.mediakit.reviews

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.ReviewTextSectionItemData

class ReviewTextTypeToken : TypeToken<ReviewTextSectionItemData>()
