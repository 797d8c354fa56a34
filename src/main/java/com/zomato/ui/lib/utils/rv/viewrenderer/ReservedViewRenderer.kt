package com.zomato.ui.lib.utils.rv.viewrenderer

// Empty placeholder class without members.
class ReservedViewRenderer
