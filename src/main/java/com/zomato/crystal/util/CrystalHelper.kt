/*
 * A singleton whose behaviour comes entirely from extending SharedPrefs.
 */
package com.zomato.crystal.util

import com.zomato.commons.helpers.SharedPrefs

object CrystalHelper : SharedPrefs()
