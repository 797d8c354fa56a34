/*
 * Declares an empty marker interface with no members to implement.
 */
package com.application.zomato.tabbed.bottomnavigationbar

interface BottomNavigationBarAware
