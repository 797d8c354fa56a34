/*
 * Empty marker interface that types can implement to be grouped together.
 */
package com.application.zomato.newRestaurant.models.models_v14.actionCardsData

interface AdditionalActionCardMarker
