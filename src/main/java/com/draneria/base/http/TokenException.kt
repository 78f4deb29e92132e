package com.draneria.base.http

/**
 *@Description  TokenException.kt
 */
class TokenException : Exception("")
