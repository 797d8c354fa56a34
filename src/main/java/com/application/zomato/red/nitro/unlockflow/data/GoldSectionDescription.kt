/*
 * An open text row where every ItemResTextData argument except the text is fixed.
 */
package com.application.zomato.red.nitro.unlockflow.data

import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData

open class GoldSectionDescription(text:CharSequence) : ItemResTextData(text, 13, 1, 0, 0, 0)
