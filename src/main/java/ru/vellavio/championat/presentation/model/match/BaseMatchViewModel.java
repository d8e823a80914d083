/*
 * Shared base for match list entries. It holds a match of the subtype set by the type parameter
 * plus two display flags, and leaves getType to each subclass.
 */
package ru.vellavio.championat.presentation.model.match;

import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.presentation.model.BaseViewModel;

public abstract class BaseMatchViewModel<M extends Match> implements BaseViewModel{

    private final M match;
    private final boolean showDate;
    private final boolean lastChild;

    /**
     * The single-argument form sets both lastChild and showDate to false.
     */
    public BaseMatchViewModel(M match){
        this(match, false, false);
    }

    /**
     * The arguments come in the order lastChild, then showDate, which differs from the field
     * order, so callers must pass them in this sequence.
     */
    public BaseMatchViewModel(M match, boolean lastChild, boolean showDate) {
        this.match = match;
        this.showDate = showDate;
        this.lastChild = lastChild;
    }

    public M getMatch() {
        return match;
    }

    public boolean isShowDate() {
        return showDate;
    }

    public boolean isLastChild() {
        return lastChild;
    }
}
