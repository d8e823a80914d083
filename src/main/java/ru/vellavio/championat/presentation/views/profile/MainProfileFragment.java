/*
 * Shows the profile screen: the user's photo and name or a login prompt, a push-notification
 * switch, and rows that hand clicks to the presenter for login, logout, font settings, the action
 * screen and about-app. The switch state lives in private shared preferences. onCreateView reads
 * it into the switch before listening, and each toggle writes it back and tells the presenter. The
 * presenter pushes the user in through showUser, which loads the photo with a Picasso instance
 * made on first use and shut down in onDestroy.
 */
package ru.vellavio.championat.presentation.views.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Collections;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.presenters.profile.MainProfilePresenter;
import ru.vellavio.championat.presentation.utils.CircleTransform;
import ru.vellavio.championat.presentation.views.BaseCollapseToolbarFragment;
import ru.vellavio.championat.presentation.views.interfaces.MainProfileView;

public class MainProfileFragment extends BaseCollapseToolbarFragment<MainProfilePresenter, MainRouter> implements CompoundButton.OnCheckedChangeListener, MainProfileView {

    public static final String TAG = MainProfileFragment.class.toString();
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.title_txt) TextView titleText;
    @Bind(R.id.profile_img) ImageView profileImg;
    @Bind(R.id.push_state) SwitchCompat pushState;
    @Bind(R.id.exit_ll) LinearLayout exitLl;
    @Bind(R.id.push_state_wrapper) LinearLayout pushStateWrapper;

    SharedPreferences preferences = null;

    private Picasso picasso;

    public static MainProfileFragment newInstance() {
        return new MainProfileFragment();
    }

    @OnClick(R.id.exit_ll)
    void logOut() {
        getPresenter().logOut();
    }

    @OnClick(R.id.title_txt)
    void login() {
        getPresenter().login();
    }

    @OnClick(R.id.text_font_rl)
    void onTextFontSizeClick() {
        getPresenter().openFontSettings();
    }

    @OnClick(R.id.author_text_rl)
    void onActionClick() {
        getPresenter().openAction();
    }

    @OnClick(R.id.about_app_rl)
    void onAboutAppClick() {
        getPresenter().openAboutApp();
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        return null;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return null;
    }

    @Override
    protected MainProfilePresenter createPresenter() {
        return getFragmentComponent().getMainProfilePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_profile_fragment, container, false);

        ButterKnife.bind(this, view);

        resolveActionBar();

        setupPreferences();

        loadPushState();

        // The listener is attached only after the stored state is applied, so restoring the switch
        // does not fire onCheckedChanged, write the value straight back or notify the presenter.
        pushState.setOnCheckedChangeListener(this);

        return view;
    }

    private void setupPreferences() {
        // Uses the application context, so the preferences object holds no activity. The same file
        // name and mode give the same shared store wherever else it is opened.
        preferences = getContext().getApplicationContext().getSharedPreferences("ru.vellavio.championat", Context.MODE_PRIVATE);
    }

    private void loadPushState() {
        // A key that was never written reads as false, so the switch starts off on a fresh
        // install.
        pushState.setChecked(preferences.getBoolean(getString(R.string.push_state_key), false));
    }

    @Override
    public void showUser(final User user) {
        final Context context = getActivity();

        // The client and Picasso instance are built on the first showUser call and then reused.
        if (picasso == null) {
            OkHttpClient okHttpClient = new OkHttpClient();
            // Limits the client to HTTP/1.1, so image downloads never negotiate HTTP/2 or SPDY.
            okHttpClient.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
            picasso = new Picasso.Builder(context).downloader(new OkHttpDownloader(okHttpClient)).build();
        }
        // An empty user is treated as signed out: the exit row is hidden and the default picture
        // with the login prompt is shown. A signed-in user gets the exit row, their image URL and
        // their display name.
        exitLl.setVisibility(user.isEmpty() ? View.GONE : View.VISIBLE);
        RequestCreator requestCreator;
        if (user.isEmpty()) {
            requestCreator = picasso.load(R.drawable.profile_default).error(R.drawable.profile_default).placeholder(R.drawable.profile_default);
            titleText.setText(getString(R.string.activity_main_toolbar_title_login).toUpperCase());
            titleText.setTextAppearance(context, R.style.Profile_Unauthorized_Title);
        } else {
            requestCreator = picasso.load(user.getImageUrl()).placeholder(R.drawable.profile_img_wrapper).error(R.drawable.profile_img_wrapper);
            titleText.setText(user.getDisplayName());
            titleText.setTextAppearance(context, R.style.Profile_Authorized_Title);
        }
        // Both branches end here. The image is resized to a square whose side is the profile photo
        // width in pixels, for example 96 by 96 if the dimension resolves to 96px, and is then
        // passed through CircleTransform into profileImg.
        int size = context.getResources().getDimensionPixelSize(R.dimen.profile_user_photo_width);
        requestCreator.resize(size, size).transform(new CircleTransform(context)).into(profileImg);
    }

    @Override
    public void onDestroy() {
        // Shutting down releases the instance's resources. Nulling it means a later showUser
        // builds a fresh one instead of using a shut-down instance.
        if (picasso != null) {
            picasso.shutdown();
            picasso = null;
        }
        super.onDestroy();
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
        if (state) {
            // Both branches write under the same key with apply, which updates the in-memory
            // preferences at once and saves to disk in the background. Any read of these
            // preferences after this line already sees the new value.
            preferences.edit().putBoolean(getString(R.string.push_state_key), true).apply();
        } else {
            preferences.edit().putBoolean(getString(R.string.push_state_key), false).apply();
        }
        getPresenter().onPushStateChanged();
    }
}
