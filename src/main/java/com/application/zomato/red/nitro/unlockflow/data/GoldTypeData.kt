/*
 * A text row that passes fixed arguments to ItemResTextData along with the text.
 */
package com.application.zomato.red.nitro.unlockflow.data

import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData

class GoldTypeData(text: CharSequence) : ItemResTextData(text, 30, 9, 0, 0, 0)
