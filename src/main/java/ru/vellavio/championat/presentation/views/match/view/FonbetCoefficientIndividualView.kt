/*
 * Shows one team's betting coefficient: the layout is inflated first, and each assignment to model
 * refills a title and a two-decimal value, and makes a tap open the model's url through an
 * ACTION_VIEW intent.
 */
package ru.vellavio.championat.presentation.views.match.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.pushwoosh.R
import java.util.Locale
import ru.vellavio.championat.domain.model.match.FonbetCoefficient

class FonbetCoefficientIndividualView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                                defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.include_fonbet_coefficient_individual, this)
    }

    /**
     * Picks home (firstValue) or guest (secondValue), but is read only in updateViews, so set it
     * before model or call updateViews again.
     */
    var firstTeam: Boolean = true

    var model: FonbetCoefficient = FonbetCoefficient()
        set(value) {
            field = value
            updateViews()
        }

    /**
     * Works because the init block above has already inflated the layout; initializers run in
     * declaration order.
     */
    private val titleView: TextView = findViewById(R.id.title)
    private val valueView: TextView = findViewById(R.id.value)


    fun updateViews() {
        setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(model.url)))
        }

        if (firstTeam) {
            titleView.text = context.getString(R.string.coef_home_team)
            // Locale.US keeps a dot separator: 1.857 becomes "1.86".
            valueView.text = String.format(Locale.US, "%.2f", model.firstValue)
        } else {
            titleView.text = context.getString(R.string.coef_guest_team)
            valueView.text = String.format(Locale.US, "%.2f", model.secondValue)
        }
    }
}
