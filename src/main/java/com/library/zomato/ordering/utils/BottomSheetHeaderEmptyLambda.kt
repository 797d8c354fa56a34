/*
 * Shared no-argument lambda that does nothing and returns Unit.
 */
package com.library.zomato.ordering.utils

val BottomSheetHeaderEmptyLambda = {  }
