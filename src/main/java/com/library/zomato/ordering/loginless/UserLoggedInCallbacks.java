/*
 * Registers an object's annotated methods as login callbacks. register scans the methods declared
 * on the object's own class and adds one shared-list entry for each method carrying
 * OnUserLoggedIn. Each entry invokes that method with no arguments and reports the action from the
 * annotation. unregister removes all entries whose listener is the given object.
 */
package com.library.zomato.ordering.loginless;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;

public final class UserLoggedInCallbacks {

    public static void register(final Object objectToRegister) {
        // getDeclaredMethods covers only the runtime class itself, so annotated methods inherited
        // from a superclass are not found.
        Method[] target = objectToRegister.getClass().getDeclaredMethods();
        if (null == target)
            return;
        for (final Method method : target) {
            OnUserLoggedIn annotation = method.getAnnotation(OnUserLoggedIn.class);
            if (null != annotation) {
                // A private method aborts registration with a RuntimeException; entries already
                // added for earlier methods stay in the list. Only private methods are rejected
                // here.
                if (Modifier.isPrivate(method.getModifiers())) {
                    throw new RuntimeException(new StringBuilder().append("Please make ").append(method.getName()).append("public").toString());
                }
                // The action is read once at registration time and captured by the entry.
                final UserLoggedInAction action = annotation.action();
                UserLoggedInCallBackObject userLoggedInCallBackObject = new UserLoggedInCallBackObject(objectToRegister) {
                    @Override
                    public void userHasLoggedIn() {
                        try {
                            // No arguments are passed, so an annotated method must take no
                            // parameters. Access and invocation exceptions are printed rather than
                            // rethrown.
                            method.invoke(objectToRegister);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public UserLoggedInAction getUserLoggedInAction() {
                        return action;
                    }
                };
                // Unlike UserLoggedInCallBackListener.register, nothing checks for an existing
                // entry, so registering the same object twice adds its methods twice.
                UserLoggedInCallBackListener.callbacks.add(userLoggedInCallBackObject);
            }
        }
    }


    public static void unregister(Object objectToUnregister) {
        // Matching is by identity, so this removes every entry created for the object, one for
        // each annotated method.
        for (Iterator<UserLoggedInCallBackObject> iterator = UserLoggedInCallBackListener.callbacks.iterator(); iterator.hasNext(); ) {
            final Object listener = iterator.next().getListener();
            if (objectToUnregister == listener) {
                iterator.remove();
            }
        }

    }

}
