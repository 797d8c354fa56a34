/*
 * Declares an interface whose body is empty, so implementers owe nothing.
 */
package com.application.zomato.tabbed.bottomnavigationbar

interface BottomNavigationBarCallback {
}
