/*
 * Holds the single shared list of login callbacks. Both registration paths add their entries here,
 * and each entry is matched by the identity of the object it was created for.
 */
package com.library.zomato.ordering.loginless;

import java.util.ArrayList;
import java.util.Iterator;

public final class UserLoggedInCallBackListener {

    /**
     * This is a static list without synchronisation, and it is also changed directly by
     * UserLoggedInCallbacks.
     */
    public static ArrayList<UserLoggedInCallBackObject> callbacks = new ArrayList<>();

    public static void register(final UserLoggedInCallBack userLoggedInCallBack) {
        // The comparison uses ==, so an equal but different object counts as new and is added.
        for (UserLoggedInCallBackObject obj : callbacks) {
            final Object listener = obj.getListener();
            if (userLoggedInCallBack == listener)
                return;
        }
        // The added wrapper records the callback as its listener and forwards both calls to it.
        callbacks.add(new UserLoggedInCallBackObject(userLoggedInCallBack) {
            @Override
            public UserLoggedInAction getUserLoggedInAction() {
                return userLoggedInCallBack.getUserLoggedInAction();
            }

            @Override
            public void userHasLoggedIn() {
                userLoggedInCallBack.userHasLoggedIn();
            }
        });
    }


    public static void unregister(UserLoggedInCallBack callback) {
        // Removes every entry whose listener is this exact object, including entries added through
        // UserLoggedInCallbacks for it.
        for (Iterator<UserLoggedInCallBackObject> iterator = callbacks.iterator(); iterator.hasNext(); ) {
            final Object listener = iterator.next().getListener();
            if (callback == listener) {
                iterator.remove();
            }
        }
    }

}
