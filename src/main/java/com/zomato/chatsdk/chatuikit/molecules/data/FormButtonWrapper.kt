/*
 * Wraps a single ChatFormButtonData. ChatMediaInputFieldData holds its attachment methods as a
 * list of these.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.chatsdk.chatuikit.atoms.data.ChatFormButtonData

class FormButtonWrapper(val formButton: ChatFormButtonData)
