/*
 * Two shared integer constants: a default code of 0 and a search code.
 */
package com.application.zomato;

public final class AppConstants {

    public static final Integer DEFAULT_CODE = 0;

    public static final Integer SEARCH_CODE = 757;

}
