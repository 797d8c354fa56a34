/*
 * An empty class whose companion object exists only as a target for extensions.
 */
package com.application.zomato.newRestaurant.tabs

class TabsCompanion {
    companion object
}
