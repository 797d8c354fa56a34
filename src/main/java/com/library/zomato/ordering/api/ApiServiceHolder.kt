/*
 * Holds one OrderingApi instance, exposed to Java as a plain field.
 */
package com.library.zomato.ordering.api

class ApiServiceHolder(@JvmField val apiService: OrderingApi)
