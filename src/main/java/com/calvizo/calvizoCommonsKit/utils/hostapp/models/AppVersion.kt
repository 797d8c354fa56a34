/*
 * Immutable pair of a numeric version code and its display name.
 */
package com.calvizo.calvizoCommonsKit.utils.hostapp.models

data class AppVersion(val code: Int, val name: String)
