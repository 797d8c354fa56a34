/*
 * Contract for objects that expose a string id through getId.
 */
package com.zomato.zdatakit.interfaces;

public interface Identifiable {
    String getId();
}
