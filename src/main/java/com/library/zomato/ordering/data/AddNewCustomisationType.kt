/*
 * Enum with two variants, TYPE_1 and TYPE_2, carrying no data.
 */
package com.library.zomato.ordering.data

enum class AddNewCustomisationType {
    TYPE_1, TYPE_2
}
