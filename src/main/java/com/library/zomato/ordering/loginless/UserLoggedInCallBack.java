/*
 * Callback fired after login, which also reports its action; it is Serializable.
 */
package com.library.zomato.ordering.loginless;

import java.io.Serializable;

public interface UserLoggedInCallBack extends Serializable {
    void userHasLoggedIn();
    UserLoggedInAction getUserLoggedInAction();

}
