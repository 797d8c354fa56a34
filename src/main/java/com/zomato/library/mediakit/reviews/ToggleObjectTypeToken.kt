/*
 * Gives Gson the ToggleItemData type used for TOGGLE_OBJECT section data.
 */
package com.zomato.library.mediakit.reviews

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.ToggleItemData

class ToggleObjectTypeToken : TypeToken<ToggleItemData>()
