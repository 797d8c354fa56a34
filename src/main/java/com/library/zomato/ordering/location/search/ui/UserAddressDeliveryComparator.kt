/*
 * Orders addresses by isRestaurantDelivers ascending, and since false sorts before true,
 * non-delivering addresses come first.
 */
package com.library.zomato.ordering.location.search.ui

import com.library.zomato.ordering.data.UserAddress

class UserAddressDeliveryComparator: Comparator<UserAddress> {
    override fun compare(first: UserAddress, second: UserAddress): Int = compareValues(first.isRestaurantDelivers, second.isRestaurantDelivers)
}
