/*
 * Screen with a single button that asks the navigator to open the app update. In onCreate, the
 * activity is injected from the application's activity component, its layout is inflated, and the
 * button is wired to the navigator.
 */
package ru.vellavio.championat.presentation.activity.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button

import androidx.annotation.LayoutRes
import android.support.v7.app.AppCompatActivity

import ru.vellavio.championat.R
import ru.vellavio.championat.presentation.App

import ru.vellavio.championat.presentation.di.ActivityComponent
import ru.vellavio.championat.presentation.navigation.ActivityNavigator

class UpdateAppActivity : AppCompatActivity() {

    private lateinit var activityComponent: ActivityComponent
    /**
     * Filled by activityComponent.inject; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityNavigator: ActivityNavigator
    private lateinit var updateButton: Button

    companion object {

        /**
         * Can reach the private navigateToUpdate because a companion object shares its class's
         * private scope.
         */
        private fun onUpdateClicked(activity: UpdateAppActivity) {
            activity.navigateToUpdate()
        }

        fun createIntent(context: Context): Intent =
            Intent(context, UpdateAppActivity::class.java)
    }

    private fun navigateToUpdate() {
        activityNavigator.openAppUpdate(this)
    }

    /**
     * Injection runs before super.onCreate, so activityNavigator is already set by the time the
     * click listener can use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val applicationComponent = App.get(this)
        activityComponent = applicationComponent.createActivityComponent(this)
        activityComponent.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(getLayoutId())

        supportFragmentManager.apply {
            App.get(this@UpdateAppActivity).appComponent.uiTracker
        }

        // Must run after setContentView, and activity_update must contain buttonUpdate; otherwise
        // the null view fails on assignment to the non-null Button.
        updateButton = findViewById(R.id.buttonUpdate)
        updateButton.setOnClickListener {
            onUpdateClicked(this)
        }

        // let the window extend beyond the screen bounds
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    @LayoutRes
    fun getLayoutId(): Int = R.layout.activity_update

}
