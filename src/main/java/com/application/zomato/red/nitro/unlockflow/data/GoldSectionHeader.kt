/*
 * A header text row: only the text varies, and the other arguments are fixed.
 */
package com.application.zomato.red.nitro.unlockflow.data

import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData

class GoldSectionHeader(text: CharSequence) : ItemResTextData(text, 2, 0, 0, 0, 0)
