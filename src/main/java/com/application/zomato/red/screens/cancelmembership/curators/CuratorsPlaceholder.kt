/*
 * Declares an empty class with no members.
 */
package com.application.zomato.red.screens.cancelmembership.curators

class CuratorsPlaceholder {}
