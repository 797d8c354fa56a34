package com.zomato.crystal.viewmodel

/**
 * Type of the view model's unused mainCallback/activeCallback field. Nothing implements or calls it, so it
 * declares no members.
 */
interface ViewModelCallback
