package com.zomato.ui.lib.utils
