package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import java.io.Serializable

/**
 * The "sticky_container" of a type-4 input's middle container. Nothing reads its content yet, so
 * it carries no fields of its own.
 */
class MiddleStickyContainerData : Serializable
