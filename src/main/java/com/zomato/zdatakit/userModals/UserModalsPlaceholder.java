/*
 * Declares an empty final class with no fields or methods.
 */
package com.zomato.zdatakit.userModals;

public final class UserModalsPlaceholder {
}
