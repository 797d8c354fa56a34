package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/**
 * The gold plan section that CartData carries next to its gold data. Nothing reads a field of it
 * yet, so it holds none.
 */
class CartGoldPlanSection : Serializable
