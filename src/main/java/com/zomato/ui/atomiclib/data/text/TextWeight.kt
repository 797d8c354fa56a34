/*
 * Holds a text weight name and a numeric weight and turns the pair into one flat index.
 * getWeightIndex picks a block of ten by name (light 0–9, regular 10–19, medium 20–29, semibold
 * 30–39, bold 40–49, extrabold 50–59). It then adds the position of the numeric weight, from 50
 * through 900, within that block. Both fields are mutable, so the index is worked out again on
 * every call.
 */
package com.zomato.ui.atomiclib.data.text

class TextWeight(
    @JvmField var weight: String = "regular",
    @JvmField var weightValue: Int = 100) {

    // Maps the weight name and numeric weight to a flat index; unknown numeric weights fall back to the 500 slot
    fun getWeightIndex(): Int {
        // Names must match exactly, so for example "Bold" gets 11, the same slot as the
        // regular/100 defaults. As a worked case, "bold" with 700 gives 47, and "bold" with 750
        // falls back to 45.
        return when (weight) {
            "light" -> when (weightValue) {
                50 -> 0
                100 -> 1
                200 -> 2
                300 -> 3
                400 -> 4
                500 -> 5
                600 -> 6
                700 -> 7
                800 -> 8
                900 -> 9
                else -> 5
            }

            "regular" -> when (weightValue) {
                50 -> 10
                100 -> 11
                200 -> 12
                300 -> 13
                400 -> 14
                500 -> 15
                600 -> 16
                700 -> 17
                800 -> 18
                900 -> 19
                else -> 15
            }

            "medium" -> when (weightValue) {
                50 -> 20
                100 -> 21
                200 -> 22
                300 -> 23
                400 -> 24
                500 -> 25
                600 -> 26
                700 -> 27
                800 -> 28
                900 -> 29
                else -> 25
            }

            "semiBold", "semibold" -> when (weightValue) {
                50 -> 30
                100 -> 31
                200 -> 32
                300 -> 33
                400 -> 34
                500 -> 35
                600 -> 36
                700 -> 37
                800 -> 38
                900 -> 39
                else -> 35
            }

            "bold" -> when (weightValue) {
                50 -> 40
                100 -> 41
                200 -> 42
                300 -> 43
                400 -> 44
                500 -> 45
                600 -> 46
                700 -> 47
                800 -> 48
                900 -> 49
                else -> 45
            }

            "extrabold" -> when (weightValue) {
                50 -> 50
                100 -> 51
                200 -> 52
                300 -> 53
                400 -> 54
                500 -> 55
                600 -> 56
                700 -> 57
                800 -> 58
                900 -> 59
                else -> 55
            }
            else -> 11
        }
    }
}
