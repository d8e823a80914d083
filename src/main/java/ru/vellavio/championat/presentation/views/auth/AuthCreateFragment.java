/*
 * Shows the form that registers a login and password for a signed-in session that has a display
 * name but no account yet, and hands the form to AuthCreatePresenter.register. The session id and
 * display name travel in the fragment arguments set by newInstance, so they are still there when
 * the fragment is recreated. The presenter answers through AuthCreateView, and
 * showLoginAlreadyRegisteredError marks the login field.
 */
package ru.vellavio.championat.presentation.views.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.presenters.auth.AuthCreatePresenter;
import ru.vellavio.championat.presentation.views.interfaces.AuthCreateView;

/**
 * Creates the account of this service for a signed-in session that has none (AuthRouter.onAuthCreate).
 */
public class AuthCreateFragment extends AuthBaseFragment<AuthCreatePresenter> implements AuthCreateView {

    /**
     * Argument keys: newInstance writes them and onCreateView and the click handler read them
     * back, so both sides must use these same constants.
     */
    private static final String SESSION_ID = "SESSION_ID";
    private static final String DISPLAY_NAME = "DISPLAY_NAME";

    /**
     * Kept as a field because showLoginAlreadyRegisteredError sets its error after the view is
     * built; it stays null until onCreateView runs.
     */
    private TextInputLayoutEx loginLayout;

    public static AuthCreateFragment newInstance(String sessionId, String displayName) {
        AuthCreateFragment fragment = new AuthCreateFragment();
        Bundle args = new Bundle();
        args.putString(SESSION_ID, sessionId);
        args.putString(DISPLAY_NAME, displayName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected AuthCreatePresenter createPresenter() {
        return getFragmentComponent().getAuthCreatePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth_create, container, false);
        loginLayout = (TextInputLayoutEx) view.findViewById(R.id.login_layout);
        final EditText login = (EditText) view.findViewById(R.id.login);
        final EditText password = (EditText) view.findViewById(R.id.password);
        ((TextView) view.findViewById(R.id.auth_display_name)).setText(getArguments().getString(DISPLAY_NAME));
        // Each tap clears the previous error first, so an error only shows again if the presenter
        // reports it for this attempt; the session id is read from the arguments at tap time.
        view.findViewById(R.id.register_button).setOnClickListener(v -> {
            loginLayout.setError(null);
            presenter.register(getArguments().getString(SESSION_ID), login.getText().toString(), password.getText().toString());
        });
        return view;
    }

    @Override
    public String getTitle() {
        return getString(R.string.auth_create_title);
    }

    @Override
    public void showLoginAlreadyRegisteredError() {
        loginLayout.setError(getString(R.string.auth_login_already_registered));
    }
}
