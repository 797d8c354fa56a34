package com.zomato.crystal.util

/**
 * Type of the view model's unused stateTracker field. Nothing implements or calls it, so it
 * declares no members.
 */
interface CrystalStateTracker
