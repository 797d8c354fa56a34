/*
 * Wraps deeplink parameters as a string-to-string map in a Serializable object.
 */
package com.zomato.crystal.data

import java.io.Serializable
import java.util.HashMap

/**
 * The map is required and non-null. HashMap itself implements Serializable.
 */
class CrystalPageInitModel(val deeplinkParams : HashMap<String, String>): Serializable
