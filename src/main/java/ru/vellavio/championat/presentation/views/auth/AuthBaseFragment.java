/*
 * Base for authentication screens that shows progress as a dialog and shows network errors as an
 * alert dialog instead of an inline layout. The dialog reports the user's choice to the presenter.
 * Cancelling or pressing the negative button calls onUserDeclinedRepeat, and the optional positive
 * button calls onRepeatLastOperation. closeView ends the hosting activity with RESULT_OK, while
 * goBack pops the fragment back stack.
 */
package ru.vellavio.championat.presentation.views.auth;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.BaseActivity;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.AuthRouter;
import ru.vellavio.championat.presentation.presenters.auth.AuthBasePresenter;
import ru.vellavio.championat.presentation.views.BaseToolbarFragment;
import ru.vellavio.championat.presentation.views.interfaces.AuthView;

@SuppressWarnings("unchecked")
public abstract class AuthBaseFragment<T extends AuthBasePresenter<?>> extends BaseToolbarFragment<T, AuthRouter> implements AuthView{

	/*
	 * Настройка отображения прогрессов и ошибок
	 */

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Auth screens present progress as a dialog rather than an inline indicator.
		setProgressType(BaseActivity.ProgressType.DIALOG);
	}

	@Override
	protected LayoutWithInformation getViewForPresentingErrorMessage() {
		// No inline error layout here. Errors are shown as dialogs through
		// showLayoutWithInformation.
		return null;
	}
	
	/**
	 * Returns false and shows nothing while the activity is finishing, so no dialog is attached to
	 * an activity that is going away. Otherwise it shows the dialog and returns true.
	 */
	private boolean showNetworkErrorDialog(boolean allowRepeat) {
		if (getActivity().isFinishing()) {
			return false;
		}
		//TODO правильный текст
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
				.setTitle(R.string.auth_dialog_no_connection_title)
				.setMessage(R.string.auth_dialog_no_connection_text)
				.setNegativeButton(R.string.auth_dialog_no_connection_negative,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// cancel, unlike dismiss, fires the cancel listener below, so the
								// presenter learns the user declined.
								dialog.cancel();
							}
						})
				.setCancelable(true)
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						presenter.onUserDeclinedRepeat();
					}
				});
		// Without allowRepeat the dialog offers only the decline button, plus cancelling by back
		// or an outside tap.
		if (allowRepeat) {
			builder.setPositiveButton(R.string.auth_dialog_no_connection_positive,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// dismiss does not fire the cancel listener, so choosing repeat
							// reports only onRepeatLastOperation, never a decline.
							dialog.dismiss(); //TODO непонятно, нужно ли это (оно и так, наверное, исчезает; а если повторный запрос вернет ошибку, будет просто новый диалог?)
							presenter.onRepeatLastOperation();
						}
					});
		}
		builder.show(); //TODO tag?
		return true;
	}

	@Override
	public boolean showLayoutWithInformation() {
		// The result tells the caller whether a dialog was actually shown.
		return showNetworkErrorDialog(false);
	}

	@Override
	public void showNoConnectionMessageAllowingRepeat() {
		showNetworkErrorDialog(true);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Ends any running progress when the screen stops, so a progress dialog is not left open.
		progressFinish();
	}

	@Override
	public List<ToolbarButton> getToolbarButtons() {
		return null;
	}

	/**
	 * Empty: auth screens start no load when the presenter is initialised.
	 */
	@Override
	protected void onInitializePresenter() {
	}

	@Override
	public void closeView() {
		FragmentActivity activity = getActivity();
		activity.setResult(Activity.RESULT_OK); //TODO нужно ли?
		activity.finish();
	}
	
	@Override
	public void goBack() {
		// Pops synchronously, so the previous fragment is back before this returns.
		getFragmentManager().popBackStackImmediate();
	}
}
