package com.zomato.crystal.viewmodel

/**
 * Type of the view model's unused currentTask/pollingTask field. Nothing implements or calls it, so it
 * declares no members.
 */
interface ViewModelTask
