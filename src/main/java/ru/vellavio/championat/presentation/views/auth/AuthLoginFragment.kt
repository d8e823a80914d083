/*
 * Hosts a WebView-based sign-in screen. On creating its view it checks connectivity, then either
 * shows a retry panel or sets up the WebView and a clickable span in the description and loads a
 * page. That page is the restored WebView state, a URL remembered by the presenter, or the login
 * page. URL changes, span taps and activity results are forwarded to the presenter, which calls
 * back through the view methods here to load pages, show the welcome dialog, refresh the host or
 * open the main screen. The bound views are only valid between onCreateView and onDestroyView.
 */
package ru.vellavio.championat.presentation.views.auth

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.annotation.RequiresApi
import android.support.v7.app.AlertDialog
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.Bind
import butterknife.ButterKnife
import butterknife.OnClick

import ru.vellavio.championat.R
import ru.vellavio.championat.presentation.BaseActivity
import ru.vellavio.championat.presentation.MainActivity

import unnamed.AuthLoginPresenter
import unnamed.AuthLoginView
import unnamed.BaseActivityDelegate
import unnamed.BaseFragment
import unnamed.NetworkInfoManager
import unnamed.WebSessionUtils

class AuthLoginFragment : BaseFragment(), AuthLoginView {

    @Bind(R.id.registration_text)
    lateinit var description: TextView

    @Bind(R.id.authorisation_title)
    lateinit var title: TextView

    @Bind(R.id.webView)
    lateinit var webView: WebView

    @Bind(R.id.no_internet)
    lateinit var wrapper: RelativeLayout

    /**
     * Assigned in onCreateView, so calling hasInternetConnection before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkInfoManager: NetworkInfoManager

    /**
     * Both fields come from the same host context in onAttach; refreshBaseActivity dereferences
     * baseActivity with !!, so it must not run before attach.
     */
    private var delegate: BaseActivityDelegate? = null
    private var baseActivity: BaseActivity? = null

    override val authorisationTitle: String? get() = getString(R.string.authorisation)

    override val defaultTitle: String get() = getString(R.string.fragment_authorisation)

    override val currentActivity: Activity? get() = activity

    /**
     * Builds a fresh intent on each access; NEW_TASK with CLEAR_TASK makes MainActivity the root
     * of a new task, so back navigation cannot return to this screen.
     */
    private val createIntentForMain: Intent
        get() {
            val intent = Intent(activity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }

    override protected fun createPresenter(): AuthLoginPresenter {
        return fragmentComponent.authLoginPresenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_initialization, container, false)
        ButterKnife.bind(this, view)
        networkInfoManager = NetworkInfoManager(activity)

        if (!networkInfoManager.isConnected) {
            showNoInternetState()
        } else {
            // An empty string means no remembered URL, so loadInitialPage falls through to the
            // login page.
            loadInitialPage(savedInstanceState, "")
        }
        return view
    }

    /**
     * Precedence is saved WebView state, then the login page when lastConnectionUrl is empty, else
     * that URL. For example, checkInternet passes a null bundle and the presenter's URL, so ""
     * loads the login page. setupTermsLink runs on every call, reinstalling the WebView client and
     * span on each retry.
     */
    private fun loadInitialPage(savedInstanceState: Bundle?, lastConnectionUrl: String) {
        setupTermsLink()
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState)
        } else if (lastConnectionUrl.isEmpty()) {
            loadLoginUrl()
        }else loadUrl(lastConnectionUrl)
    }

    fun loadUrl(lastConnectionUrl: String) {
        webView.loadUrl(lastConnectionUrl)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The first cast requires a BaseActivity and the second a BaseActivityDelegate; a failing
        // cast's ClassCastException is rethrown as RuntimeException.
        try {
            baseActivity = context as BaseActivity?
            delegate = context as BaseActivityDelegate?
        } catch (e: ClassCastException) {
            throw RuntimeException("Host activity must implement BaseActivityDelegate interface")
        }

    }

    /**
     * setCancelable(false) blocks back and outside taps, so the user must pick a button. Cancel
     * clears the web session, hides progress and reloads login; the positive button opens
     * registration.
     */
    override fun showWelcomeDialog(activity: Activity) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Добро пожаловать!\n")
                .setMessage("Для текущего пользователя недостаточно прав для комментирования.")
                .setNegativeButton(R.string.cancel,
                        { dialog, which ->
                            WebSessionUtils.clearSession(activity)
                            hideProgress()
                            loadLoginUrl()
                            dialog.dismiss()
                        })
                .setPositiveButton(R.string.registration,
                        { dialog, which ->
                            openRegistrationPage()
                            dialog.dismiss()
                        })
                .setCancelable(false)
        val dialog = builder.create()
        dialog.show()
        // Dialog buttons exist only after show(), so centering must follow it.
        centerDialogButtons(dialog)
    }

    private fun openRegistrationPage() {
        loadRegistrationUrl()
        hideProgress()
    }

    private fun centerDialogButtons(dialog: AlertDialog) {
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // The cast assumes the buttons sit in a LinearLayout, otherwise ClassCastException is
        // thrown.
        val posBtnLayoutParams = positiveButton.layoutParams as LinearLayout.LayoutParams
        posBtnLayoutParams.gravity = Gravity.CENTER
        positiveButton.layoutParams = posBtnLayoutParams

        val negativeBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        val negBtnLayoutParams = negativeBtn.layoutParams as LinearLayout.LayoutParams
        negBtnLayoutParams.gravity = Gravity.CENTER
        negativeBtn.layoutParams = negBtnLayoutParams
    }

    override fun loadLoginUrl() {
        webView.loadUrl(LOGIN_URL)
    }

    override fun loadStubPage() {
        webView.loadUrl("https://www.sportsapp.example/page/stub/")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves only while a view exists, because the bound WebView is valid only then.
        if (view != null) {
            webView.saveState(outState)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ButterKnife.unbind(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (presenter as AuthLoginPresenter).handleActivityResult(requestCode, resultCode, data)
    }


    /**
     * Configuring the WebView here guarantees its client is installed before loadInitialPage loads
     * any URL.
     */
    private fun setupTermsLink() {
        setupWebView()
        // The span is built and attached to the description view.
        val spannableString = SpannableString(getString(R.string.registration_text))
        val termsClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                (presenter as AuthLoginPresenter).onTermsClicked()
            }
        }
        // The span covers offsets 44 inclusive to 57 exclusive, 13 characters, so the string
        // resource must be at least 57 characters long or setSpan throws. EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge out of the span.
        spannableString.setSpan(termsClickableSpan, 44, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        description.text = spannableString
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        description.movementMethod = LinkMovementMethod.getInstance()

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webSettings = webView.settings!!
        webSettings.setJavaScriptEnabled(true)
        webView.setWebChromeClient(WebChromeClient())
        webView.setWebViewClient(object : WebViewClient() {
            // Forwards view.url, the WebView's current URL, rather than the url argument. The safe
            // call skips the report when presenter is null.
            override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                (presenter as AuthLoginPresenter?)?.onUrlChanged(view.url)
            }
        })
    }

    override fun hasInternetConnection(): Boolean {
        return networkInfoManager.isConnected
    }

    @OnClick(R.id.internet)
    fun checkInternet() {
        // Progress is hidden 750 ms later on the main looper whatever happens. The toast there
        // depends on a second connectivity check made at that moment, while the immediate check
        // below decides whether to reload.
        showProgress()
        Handler().postDelayed(Runnable {
            hideProgress()
            if (!hasInternetConnection()) {
                Toast.makeText(context, "Нет подключения к сети", Toast.LENGTH_SHORT).show()
            }
        }, 750)
        if (hasInternetConnection()) {
            wrapper.visibility = View.GONE
            webView.visibility = View.VISIBLE
            // The presenter's remembered URL is reused; if it is empty, loadInitialPage loads the
            // login page instead.
            val lastConnectionUrl = (presenter as AuthLoginPresenter).lastConnectionUrl
            loadInitialPage(null, lastConnectionUrl)
        }
    }

    override fun showNoInternetState() {
        webView.visibility = View.GONE
        wrapper.visibility = View.VISIBLE
    }

    override fun loadRegistrationUrl() {
        webView.loadUrl(REGISTRATION_URL)
    }

    override fun refreshBaseActivity() {
        baseActivity!!.refresh()
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    override fun goToMainActivity() {
        // finish() after startActivity removes the hosting activity, which together with the
        // intent flags leaves MainActivity alone in the task.
        activity!!.startActivity(createIntentForMain)
        activity!!.finish()
    }

    companion object {
        private val TAG = AuthLoginFragment::class.java.getSimpleName()
        private var LOGIN_URL = "https://id.portal.example/login-20/login?theme=sport-android&type=mobile&redirect_to_scheme=sportsapp&rname=sport"
        private val REGISTRATION_URL = "https://id.portal.example/sport/registration?type=mobile&redirect_to_scheme=com.sportsapp.mobile.newuser&rname=sport"
    }
}
