package com.zomato.feature

// data class for passing the pair of  name-value for flags
data class FlagNameValue<T>(val name: String, val value: T, val isOverridden: Boolean = false)
