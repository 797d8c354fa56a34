/*
 * Gives Gson the LabelData type for deserializing a section's data.
 */
package com.zomato.library.mediakit.reviews

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.LabelData

class LabelTypeToken : TypeToken<LabelData>()
