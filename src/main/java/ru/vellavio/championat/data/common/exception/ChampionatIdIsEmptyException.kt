/*
 * Exception whose message property is overridden by the constructor argument, which is empty by
 * default.
 */
package ru.vellavio.championat.data.common.exception

class ChampionatIdIsEmptyException(override val message: String = "") : Exception()
