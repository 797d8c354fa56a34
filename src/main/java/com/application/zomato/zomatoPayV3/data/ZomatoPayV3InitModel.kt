/*
 * Serializable holder for one mutable String-to-String HashMap.
 */
package com.application.zomato.zomatoPayV3.data

import java.io.Serializable

data class ZomatoPayV3InitModel(
    val map: HashMap<String, String>
) : Serializable
