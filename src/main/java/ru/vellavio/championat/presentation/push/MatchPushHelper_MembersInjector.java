/*
 * Fills the injected fields of a MatchPushHelper. It first runs the injector for BasePushHelper,
 * then sets the championat repository, the comments repository and the UI tracker from their
 * providers. create is a static shortcut for the constructor.
 */
package ru.vellavio.championat.presentation.push;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import ru.vellavio.championat.presentation.utils.UITracker;

public final class MatchPushHelper_MembersInjector implements MembersInjector<MatchPushHelper> {
  private final MembersInjector<BasePushHelper> supertypeInjector;
  private final Provider<ChampionatRepository> championatRepositoryProvider;
  private final Provider<CommentsRepository> commentsRepositoryProvider;
  private final Provider<UITracker> uiTrackerProvider;

  public MatchPushHelper_MembersInjector(
      MembersInjector<BasePushHelper> supertypeInjector,
      Provider<ChampionatRepository> championatRepositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<UITracker> uiTrackerProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise null providers are
    // stored without complaint.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert championatRepositoryProvider != null;
    this.championatRepositoryProvider = championatRepositoryProvider;  
    assert commentsRepositoryProvider != null;
    this.commentsRepositoryProvider = commentsRepositoryProvider;  
    assert uiTrackerProvider != null;
    this.uiTrackerProvider = uiTrackerProvider;
  }

  @Override
  public void injectMembers(MatchPushHelper instance) {  
    // A null instance fails here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);  
    // Each call asks every provider once; whether that gives a shared or a new object depends on
    // the provider.
    instance.championatRepository = championatRepositoryProvider.get();
    instance.commentsRepository = commentsRepositoryProvider.get();
    instance.uiTracker = uiTrackerProvider.get();
  }

  public static MembersInjector<MatchPushHelper> create(
      MembersInjector<BasePushHelper> supertypeInjector,
      Provider<ChampionatRepository> championatRepositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<UITracker> uiTrackerProvider) {  
      return new MatchPushHelper_MembersInjector(
          supertypeInjector,
          championatRepositoryProvider,
          commentsRepositoryProvider,
          uiTrackerProvider);
  }
}
