/*
 * Lists the three modes a location update request can use.
 */
package com.calvizo.calvizoCommonsKit.common.models

  enum class LocationUpdateType {
    ONE_SHOT,
    REGULAR,
    ACCURATE_LOCATION
  }
