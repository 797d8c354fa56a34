/*
 * Contract for objects that expose a title string through getTitle.
 */
package com.zomato.zdatakit.interfaces;

public interface Titled {
    String getTitle();
}
