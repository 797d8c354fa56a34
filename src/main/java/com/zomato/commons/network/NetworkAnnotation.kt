/*
 * Function marker, retained at runtime so reflection can read it.
 */
package com.zomato.commons.network

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NetworkAnnotation
