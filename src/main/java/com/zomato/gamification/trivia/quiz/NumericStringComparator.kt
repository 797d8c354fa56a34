/*
 * Orders strings by their integer values; non-numeric input throws NumberFormatException.
 */
package com.zomato.gamification.trivia.quiz

class NumericStringComparator : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        return o1.toInt().compareTo(o2.toInt())
    }
}
