/*
 * A bullet text row built on ItemBulletTextData with fixed constructor arguments.
 */
package com.application.zomato.red.nitro.unlockflow.data

import com.application.zomato.newRestaurant.models.merchantPost.ItemBulletTextData

class GoldSectionBulletDescription(text:CharSequence) : ItemBulletTextData(text, 13, 1, 0, 0, 0)
