/*
 * Empty class with no members, so instances carry no data.
 */
package com.application.zomato.newRestaurant.models.models_v14

class EmptyDataHolder
