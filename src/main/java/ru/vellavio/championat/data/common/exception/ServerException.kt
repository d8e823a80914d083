package ru.vellavio.championat.data.common.exception

/**
 * The server answered with an error; serverMessage is its message, if it sent one.
 */
class ServerException : Exception {

    val serverMessage: String?

    constructor(cause: Throwable) : super(cause) {
        // Wrapping a cause leaves serverMessage null; only the String constructor sets it.
        serverMessage = null
    }

    constructor(serverMessage: String?) : super(serverMessage) {
        this.serverMessage = serverMessage
    }
}
