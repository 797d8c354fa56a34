/*
 * Gson type token that keeps the generic Map<String, String> type for deserialization.
 */
package com.library.zomato.ordering.menucart.viewmodels

class StringMapTypeToken : com.google.gson.reflect.TypeToken<Map<String, String>>()
