/*
 * Three states for a recommended cart add-on action: adding, removing, or neither.
 */
package com.library.zomato.ordering.menucart.tracking

enum class RecommendCartAddOnTrackHelper { ADDING, REMOVING, NONE }
