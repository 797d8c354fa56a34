package com.library.zomato.ordering.data

import java.io.Serializable

/**
 * One extra entry of a calculated cart. The cart repositories only carry the list
 * (MenuCartRepo.calculateCartExtras, CartData.extras); no field of an entry is read.
 */
class CalculateCartExtra : Serializable
