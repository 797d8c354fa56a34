/*
 * Holds the key-value pairs that MakeOrderDataFetcher passes to the make-order call.
 */
package com.library.zomato.ordering.menucart.datafetcher

class MakeOrderRequestBody(val map: Map<String, String>)
