package ru.vellavio.championat.domain.model.match

/**
 * The bookmaker's odds of a match: the win of the first team, of the second, the draw (0 when the
 * sport has none), and the page that takes the bet.
 */
data class FonbetCoefficient(val url: String = "", val firstValue: Double = 0.0, val secondValue: Double = 0.0,
                             val drawValue: Double = 0.0)
