/*
 * Compares the negated isRestaurantDelivers flags, so addresses where the restaurant delivers sort
 * first in ascending order.
 */
package com.library.zomato.ordering.location.search.ui

import com.library.zomato.ordering.data.UserAddress

class UserAddressNonDeliveryComparator: Comparator<UserAddress> {
    override fun compare(first: UserAddress, second: UserAddress): Int = compareValues(!first.isRestaurantDelivers, !second.isRestaurantDelivers)
}
