package ru.vellavio.championat.data.common.exception

/**
 * The server could not be reached.
 */
class NetworkConnectionException : Exception()
