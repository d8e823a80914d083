/*
 * Exception that also passes errorMessage up as its standard message; errorMessage is empty by
 * default.
 */
package ru.vellavio.championat.data.common.exception

class AuthException(val errorMessage: String = "") : Exception(errorMessage)
