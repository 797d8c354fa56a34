/*
 * Wraps a string-to-string HashMap in a Serializable data class.
 */
package com.application.zomato.zplv2.data

import java.io.Serializable
import java.util.HashMap

data class ZPLMatchInitModel(val map: HashMap<String, String>) : Serializable
