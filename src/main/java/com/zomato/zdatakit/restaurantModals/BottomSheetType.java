package com.zomato.zdatakit.restaurantModals;

/**
 * Kinds of bottom sheet a restaurant page can open (the map sheet of the address block).
 */
public enum BottomSheetType {
    MAP
}
