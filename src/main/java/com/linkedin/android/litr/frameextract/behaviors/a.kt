/*
 * Declares the empty interface a, which has no members.
 */
package com.linkedin.android.litr.frameextract.behaviors

interface a
