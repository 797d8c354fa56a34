package com.library.zomato.ordering.newpromos.repo.model

import java.io.Serializable

/**
 * Element of PromoCartData's charges and totals lists. Nothing reads its fields yet, so none are declared;
 * Gson fills an instance per JSON element and ignores the keys.
 */
class PromoCartChargesData : Serializable
