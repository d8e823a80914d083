/*
 * Shows the home, guest and draw coefficients of one FonbetCoefficient in three text fields and
 * makes a tap on the view open the model's url. The layout is inflated in init before the field
 * lookups run. Assigning model calls updateViews, which registers the click listener again and
 * reformats all three values.
 */
package ru.vellavio.championat.presentation.views.match.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import java.util.Locale
import ru.vellavio.championat.R
import ru.vellavio.championat.domain.model.match.FonbetCoefficient

/**
 * Вью для отображения коэффициентов фонбета
 */
class FonbetCoefficientTeamView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                          defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.include_fonbet_coefficient_team, this)
    }

    var model: FonbetCoefficient = FonbetCoefficient()
        set(value) {
            field = value
            updateViews()
        }

    private val firstValueView: TextView = findViewById(R.id.fonbet_coefficient_team_first_value)
    private val secondValueView: TextView = findViewById(R.id.fonbet_coefficient_team_second_value)
    private val drawValueView: TextView = findViewById(R.id.fonbet_coefficient_team_draw_value)


    fun updateViews() {
        // The lambda reads model when tapped, so it follows the latest assignment.
        setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(model.url)))
        }

        firstValueView.text = String.format(Locale.US, "%.2f", model.firstValue)

        secondValueView.text = String.format(Locale.US, "%.2f", model.secondValue)

        // A zero draw value is shown as a dash instead of "0.00", while 3.4 shows as "3.40".
        drawValueView.text = if (model.drawValue != 0.toDouble())
            String.format(Locale.US, "%.2f", model.drawValue)
        else
            "–"
    }
}
