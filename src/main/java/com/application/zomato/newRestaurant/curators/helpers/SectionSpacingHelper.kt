/*
 * Holds only an empty companion object and so offers no members.
 */
package com.application.zomato.newRestaurant.curators.helpers

class SectionSpacingHelper {
    companion object {

    }
}
