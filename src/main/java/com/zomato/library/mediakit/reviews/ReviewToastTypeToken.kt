/*
 * Gives Gson the ReviewToastSectionItemData type used for TOAST section data.
 */
package com.zomato.library.mediakit.reviews

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData

class ReviewToastTypeToken : TypeToken<ReviewToastSectionItemData>()
