package com.application.zomato.login

/**
 * Login callback
 */
interface LoginCallback : com.zomato.loginkit.callbacks.LoginCallback
