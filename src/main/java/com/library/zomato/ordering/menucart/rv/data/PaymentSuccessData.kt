/*
 * Holds three non-null strings: a title, a message and button text.
 */
package com.library.zomato.ordering.menucart.rv.data

class PaymentSuccessData(val title: String, val message: String, val buttonText: String)
