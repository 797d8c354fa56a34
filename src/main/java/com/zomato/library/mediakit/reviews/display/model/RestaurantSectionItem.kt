/*
 * Marker interface with no members that makes restaurant section items Serializable.
 */
package com.zomato.library.mediakit.reviews.display.model

import java.io.Serializable

interface RestaurantSectionItem : Serializable
