/*
 * Fills the injected fields of an ArticlePresenter from one provider per field, after the
 * Presenter base injector has filled the inherited fields. The constructor asserts that every
 * dependency is non-null, a check that runs only when assertions are enabled. create builds the
 * injector from the same arguments. Each injectMembers call asks every provider again, so whether
 * presenters share an interactor, the Twitter client or the activity depends on how those
 * providers are scoped.
 */
package ru.vellavio.championat.presentation.presenters.lenta;

import android.app.Activity;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import dagger.MembersInjector;
import javax.inject.Provider;
import ru.vellavio.championat.domain.interactor.bookmark.AddLentaBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.HasLentaBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.RemoveLentaBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.lenta.GetArticleInteractor;
import ru.vellavio.championat.domain.interactor.lenta.SaveEmbedInteractor;
import ru.vellavio.championat.domain.interactor.lenta.SetLentaItemReadInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.ArticleView;

public final class ArticlePresenter_MembersInjector implements MembersInjector<ArticlePresenter> {
  /**
   * Handles the fields declared on Presenter, which this injector does not set itself.
   */
  private final MembersInjector<Presenter<ArticleView, MainRouter>> supertypeInjector;
  private final Provider<GetArticleInteractor> getArticleInteractorProvider;
  private final Provider<SetLentaItemReadInteractor> setLentaItemReadInteractorProvider;
  private final Provider<TwitterAuthClient> twitterAuthClientProvider;
  private final Provider<SaveEmbedInteractor> saveEmbedInteractorProvider;
  private final Provider<HasLentaBookmarkInteractor> hasLentaBookmarkInteractorProvider;
  private final Provider<AddLentaBookmarkInteractor> addLentaBookmarkInteractorProvider;
  private final Provider<RemoveLentaBookmarkInteractor> removeLentaBookmarkInteractorProvider;
  /**
   * Supplies the Activity that onAuthTwitter starts the Twitter sign-in from.
   */
  private final Provider<Activity> activityProvider;

  public ArticlePresenter_MembersInjector(
      MembersInjector<Presenter<ArticleView, MainRouter>> supertypeInjector,
      Provider<GetArticleInteractor> getArticleInteractorProvider,
      Provider<SetLentaItemReadInteractor> setLentaItemReadInteractorProvider,
      Provider<TwitterAuthClient> twitterAuthClientProvider,
      Provider<SaveEmbedInteractor> saveEmbedInteractorProvider,
      Provider<HasLentaBookmarkInteractor> hasLentaBookmarkInteractorProvider,
      Provider<AddLentaBookmarkInteractor> addLentaBookmarkInteractorProvider,
      Provider<RemoveLentaBookmarkInteractor> removeLentaBookmarkInteractorProvider,
      Provider<Activity> activityProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails later, at the first injectMembers call that reaches it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getArticleInteractorProvider != null;
    this.getArticleInteractorProvider = getArticleInteractorProvider;
    assert setLentaItemReadInteractorProvider != null;
    this.setLentaItemReadInteractorProvider = setLentaItemReadInteractorProvider;
    assert twitterAuthClientProvider != null;
    this.twitterAuthClientProvider = twitterAuthClientProvider;
    assert saveEmbedInteractorProvider != null;
    this.saveEmbedInteractorProvider = saveEmbedInteractorProvider;
    assert hasLentaBookmarkInteractorProvider != null;
    this.hasLentaBookmarkInteractorProvider = hasLentaBookmarkInteractorProvider;
    assert addLentaBookmarkInteractorProvider != null;
    this.addLentaBookmarkInteractorProvider = addLentaBookmarkInteractorProvider;
    assert removeLentaBookmarkInteractorProvider != null;
    this.removeLentaBookmarkInteractorProvider = removeLentaBookmarkInteractorProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(ArticlePresenter instance) {
    // A null target fails at once with a message, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected first, then the eight fields declared on ArticlePresenter.
    supertypeInjector.injectMembers(instance);
    // The fields are package-private, which is why this injector sits in the same package as the
    // presenter and can write them directly.
    instance.getArticleInteractor = getArticleInteractorProvider.get();
    instance.setLentaItemReadInteractor = setLentaItemReadInteractorProvider.get();
    instance.twitterAuthClient = twitterAuthClientProvider.get();
    instance.saveEmbedInteractor = saveEmbedInteractorProvider.get();
    instance.hasLentaBookmarkInteractor = hasLentaBookmarkInteractorProvider.get();
    instance.addLentaBookmarkInteractor = addLentaBookmarkInteractorProvider.get();
    instance.removeLentaBookmarkInteractor = removeLentaBookmarkInteractorProvider.get();
    // The activity is set here, and onAuthTwitter needs it before it can start the sign-in.
    instance.activity = activityProvider.get();
  }

  /**
   * Static builder that takes the same nine arguments as the constructor, in the same order, and
   * returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<ArticlePresenter> create(
      MembersInjector<Presenter<ArticleView, MainRouter>> supertypeInjector,
      Provider<GetArticleInteractor> getArticleInteractorProvider,
      Provider<SetLentaItemReadInteractor> setLentaItemReadInteractorProvider,
      Provider<TwitterAuthClient> twitterAuthClientProvider,
      Provider<SaveEmbedInteractor> saveEmbedInteractorProvider,
      Provider<HasLentaBookmarkInteractor> hasLentaBookmarkInteractorProvider,
      Provider<AddLentaBookmarkInteractor> addLentaBookmarkInteractorProvider,
      Provider<RemoveLentaBookmarkInteractor> removeLentaBookmarkInteractorProvider,
      Provider<Activity> activityProvider) {
    return new ArticlePresenter_MembersInjector(supertypeInjector, getArticleInteractorProvider, setLentaItemReadInteractorProvider, twitterAuthClientProvider, saveEmbedInteractorProvider, hasLentaBookmarkInteractorProvider, addLentaBookmarkInteractorProvider, removeLentaBookmarkInteractorProvider, activityProvider);
  }
}
