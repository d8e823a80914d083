/*
 * Base for social-network auth screens. It keeps a web flag set by the caller and, when an account
 * is created, passes that flag with the social token to the presenter.
 */
package ru.vellavio.championat.presentation.views.auth;

import ru.vellavio.championat.presentation.presenters.auth.AuthSocialPresenter;
import ru.vellavio.championat.presentation.views.interfaces.AuthSocialView;

public abstract class AuthSocialFragment<T extends AuthSocialPresenter<?>> extends AuthBaseFragment<T> implements AuthSocialView {

	private boolean web;
	
	public boolean isWeb() {
		return web;
	}

	public void setWeb(boolean web) {
		this.web = web;		
	}
	
	@Override
	public void createAccount(final String socialToken) {
		presenter.onAuthCreate(isWeb(), socialToken);	
	}
	
}
