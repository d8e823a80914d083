package ru.vellavio.championat.presentation.views.match;

import android.support.v4.app.Fragment;

/**
 * Pending: stands in for src/main/java/.../presentation/views/match/MatchesFragment.java, which is not in the
 * build yet, so that FragmentFactories compiles. Delete this file when that one is brought in
 * (the build then reports a duplicate class).
 */
public class MatchesFragment extends Fragment {
}
