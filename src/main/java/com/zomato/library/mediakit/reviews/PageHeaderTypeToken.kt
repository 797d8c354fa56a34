/*
 * Gives Gson the PageHeaderData2 type for deserializing section data.
 */
package com.zomato.library.mediakit.reviews

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.PageHeaderData2

class PageHeaderTypeToken : TypeToken<PageHeaderData2>()
