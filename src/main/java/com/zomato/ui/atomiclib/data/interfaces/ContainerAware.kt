package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data sized by the horizontal container that shows it.
 */
interface ContainerAware : ItemsPerScreenConfigurable
