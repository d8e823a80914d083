package ru.vellavio.championat.presentation.views.match;

import android.support.v4.app.Fragment;

import ru.vellavio.championat.domain.model.match.MatchRef;

/**
 * Pending: stands in for src/main/java/.../presentation/views/match/BaseMatchProtocolFragment.java,
 * which is not in the build yet, so that FragmentFactories and MatchPushHelper compile. Delete this
 * file when that one is brought in (the build then reports a duplicate class).
 */
public class BaseMatchProtocolFragment extends Fragment {

    public static BaseMatchProtocolFragment newInstance(MatchRef matchRef) {
        return new BaseMatchProtocolFragment();
    }

    public static MatchRef getMatch(BaseMatchProtocolFragment fragment) {
        return null;
    }
}
