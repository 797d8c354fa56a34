/*
 * Pairs a nullable tag-string list with an enabled flag, both exposed as Java fields.
 */
package com.application.zomato.newRestaurant.models.data

class TagListHolder(@JvmField val tags: List<String>?, @JvmField val enabled: Boolean)
