/*
 * Empty, non-data class, so instances hold nothing and compare by identity.
 */
package com.library.zomato.ordering.data

class ScrollToO2MenuData
