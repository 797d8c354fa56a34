/*
 * Lists two card type variants, FOR_TYPE_V1 and FOR_TYPE_V2.
 */
package com.library.zomato.ordering.data

enum class ForCardType {
    FOR_TYPE_V1,
    FOR_TYPE_V2
}
