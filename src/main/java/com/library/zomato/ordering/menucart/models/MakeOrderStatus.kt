/*
 * States of a make-order request: none, pending, successful or error.
 */
package com.library.zomato.ordering.menucart.models

enum class MakeOrderStatus {
    NONE,
    PENDING,
    SUCCESSFUL,
    ERROR
}
