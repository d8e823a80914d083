/*
 * Static methods that each return an anonymous DefaultFragmentFactory for one screen fragment:
 * match protocol, my feed, lenta, matches, stat sport selection, subscriptions introduction and
 * bookmarks. Each factory builds a new fragment per getFragment call and reports a fixed class
 * literal as its type, so callers can compare types without building a fragment. The returned
 * factories can be chained with initialize to configure each new instance.
 */
package ru.vellavio.championat.presentation.fragments;

import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.presentation.views.bookmarks.BookmarksTabFragment;
import ru.vellavio.championat.presentation.views.lenta.LentaFragment;
import ru.vellavio.championat.presentation.views.match.BaseMatchProtocolFragment;
import ru.vellavio.championat.presentation.views.match.MatchesFragment;
import ru.vellavio.championat.presentation.views.myfeed.MyFeedTabFragment;
import ru.vellavio.championat.presentation.views.onboarding.SubscriptionsIntroduceFragment;
import ru.vellavio.championat.presentation.views.stat.StatSelectSportFragment;

public class FragmentFactories {

    /**
     * The private constructor leaves this class as a holder of static methods that nothing outside
     * can instantiate.
     */
    private FragmentFactories() {
    }

    /**
     * matchRef is final because the anonymous class captures it. Every fragment this factory
     * creates receives the same MatchRef through newInstance, so a different match needs a new
     * factory.
     */
    public static DefaultFragmentFactory<BaseMatchProtocolFragment> matchProtocolFragmentFactory(final MatchRef matchRef) {
        return new DefaultFragmentFactory<BaseMatchProtocolFragment>() {
            @Override
            protected BaseMatchProtocolFragment doCreateFragment() {
                return BaseMatchProtocolFragment.newInstance(matchRef);
            }

            // Returns the declared class rather than calling getClass on an instance, so the type
            // is known without creating a fragment. CachedFragmentFactory, by contrast, reads the
            // class of the instance it holds.
            @Override
            public Class<?> getFragmentType() {
                return BaseMatchProtocolFragment.class;
            }
        };
    }

    public static DefaultFragmentFactory<MyFeedTabFragment> myFeedFragmentFactory() {
        return new DefaultFragmentFactory<MyFeedTabFragment>() {
            @Override
            protected MyFeedTabFragment doCreateFragment() {
                // These no-argument factories differ only in the fragment class. None passes
                // arguments, so any per-instance setup must go through initialize.
                return new MyFeedTabFragment();
            }

            @Override
            public Class<?> getFragmentType() {
                return MyFeedTabFragment.class;
            }
        };
    }

    public static DefaultFragmentFactory<LentaFragment> lentaFragmentFactory() {
        return new DefaultFragmentFactory<LentaFragment>() {
            @Override
            protected LentaFragment doCreateFragment() {
                return new LentaFragment();
            }

            @Override
            public Class<?> getFragmentType() {
                return LentaFragment.class;
            }
        };
    }

    public static DefaultFragmentFactory<MatchesFragment> matchesFragmentFactory() {
        return new DefaultFragmentFactory<MatchesFragment>() {
            @Override
            protected MatchesFragment doCreateFragment() {
                return new MatchesFragment();
            }

            @Override
            public Class<?> getFragmentType() {
                return MatchesFragment.class;
            }
        };
    }

    public static DefaultFragmentFactory<StatSelectSportFragment> statSelectSportFragmentFactory() {
        return new DefaultFragmentFactory<StatSelectSportFragment>() {
            @Override
            protected StatSelectSportFragment doCreateFragment() {
                return new StatSelectSportFragment();
            }

            @Override
            public Class<?> getFragmentType() {
                return StatSelectSportFragment.class;
            }
        };
    }

    public static DefaultFragmentFactory<SubscriptionsIntroduceFragment> introduceFragmentFactory() {
        return new DefaultFragmentFactory<SubscriptionsIntroduceFragment>() {
            @Override
            protected SubscriptionsIntroduceFragment doCreateFragment() {
                return new SubscriptionsIntroduceFragment();
            }

            @Override
            public Class<?> getFragmentType() {
                return SubscriptionsIntroduceFragment.class;
            }
        };
    }

    public static DefaultFragmentFactory<BookmarksTabFragment> bookmarksFragmentFactory() {
        return new DefaultFragmentFactory<BookmarksTabFragment>() {
            @Override
            protected BookmarksTabFragment doCreateFragment() {
                return new BookmarksTabFragment();
            }

            @Override
            public Class<?> getFragmentType() {
                return BookmarksTabFragment.class;
            }
        };
    }
}
