/*
 * Header row that carries only the ITEM_HEADER type code and no data.
 */
package com.library.zomato.ordering.order.address.v2.rv

class LocationHeaderData : LocationData(ITEM_HEADER) {
}
