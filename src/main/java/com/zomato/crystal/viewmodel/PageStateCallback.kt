package com.zomato.crystal.viewmodel

/**
 * Type of the view model's unused pageStateCallback field. Nothing implements or calls it, so it
 * declares no members.
 */
interface PageStateCallback
