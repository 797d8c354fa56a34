package com.zomato.loginkit.helpers

/* The names LoginAction's social actions give their data (googleAuthData, facebookAuthData). */
typealias GoogleAuthData = GoogleAccountData

typealias FacebookAuthData = FacebookCredentials
