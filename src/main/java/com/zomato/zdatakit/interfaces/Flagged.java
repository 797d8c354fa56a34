/*
 * Marker interface with no methods; implementing it only adds the type.
 */
package com.zomato.zdatakit.interfaces;

public interface Flagged {
}
