/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.zomato.chatsdk.curator

class EmptyCurator
