/*
 * Gives Gson the SubmitButtonItemData type used for SUBMIT_BUTTON section data.
 */
package com.zomato.library.mediakit.reviews

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.SubmitButtonItemData

class SubmitButtonTypeToken : TypeToken<SubmitButtonItemData>()
