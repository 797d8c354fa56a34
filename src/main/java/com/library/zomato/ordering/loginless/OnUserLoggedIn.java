/*
 * Marks a method to be run after login and names the action it stands for. It is kept at runtime
 * so that UserLoggedInCallbacks.register can find it through reflection; the action defaults to
 * REFRESH.
 */
package com.library.zomato.ordering.loginless;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnUserLoggedIn {
    UserLoggedInAction action() default UserLoggedInAction.REFRESH;
}
