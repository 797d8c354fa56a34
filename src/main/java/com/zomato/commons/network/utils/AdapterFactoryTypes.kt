/*
 * Declares two constants, NETWORK and APP, under AdapterFactoryTypes.
 */
package com.zomato.commons.network.utils

enum class AdapterFactoryTypes { NETWORK, APP }
