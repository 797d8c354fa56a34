/*
 * Holds a service type and a country ID, passed to the payments SDK client.
 */
package com.zomato.library.paymentskit.models

class TokenRequest(val serviceType: String, val countryID: String)
