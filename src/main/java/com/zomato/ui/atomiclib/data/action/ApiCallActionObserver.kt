/*
 * Extends ApiCallActionListener without new members, so implementers supply the same three
 * callbacks.
 */
package com.zomato.ui.atomiclib.data.action

interface ApiCallActionObserver : ApiCallActionListener
