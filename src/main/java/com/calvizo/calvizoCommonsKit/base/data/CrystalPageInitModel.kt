/*
 * Serializable holder for deep-link parameters as a string-to-string HashMap.
 */
package com.calvizo.calvizoCommonsKit.base.data

import java.io.Serializable
import java.util.HashMap

class CrystalPageInitModel(
        val deeplinkParams: HashMap<String, String>
): Serializable
