package com.calvizo.calvizoCommonsKit.base.rv.interfaces

/**
 * Marks a screen's snippet interaction provider as the interaction of its recycler view. Nothing
 * calls a member through this type: the renderers take the provider through their own listener
 * interfaces.
 */
interface BaseRvInteraction
