/*
 * Protocol for an individual auto/moto match. It rebuilds the IndividualMatch base from an
 * existing match and adds the about text, a notice, the translation entries and the per-player
 * scores. The source match is not kept.
 */
package ru.vellavio.championat.domain.model.match.protocols;

import java.util.List;

import ru.vellavio.championat.domain.model.match.IndividualMatch;
import ru.vellavio.championat.domain.model.match.PlayerScore;

/**
 * Информация о индивидуальном матче типа "Авто-Мото"
 */
public class ProtocolAutoMatch extends IndividualMatch implements ProtocolMatch {
    private final String about;
    private final String notice;
    private final List<Translation> translation;
    private final List<PlayerScore> playerScores;

    public ProtocolAutoMatch(IndividualMatch match, String about, String notice, List<Translation> translation,
                             List<PlayerScore> playerScores) {
        // The parent's ten base values are read once through the match's getters, so only the new
        // object needs to be retained.
        super(match.getUid(), match.getId(), match.getTour(), match.getTimestamp(), match.getStatus(),
                match.isLive(), match.getConditions(), match.getName(), match.getTop(), match.isPlayed());
        this.about = about;
        this.notice = notice;
        this.translation = translation;
        this.playerScores = playerScores;
    }

    @Override
    public String getAbout() {
        return about;
    }

    @Override
    public String getNotice() {
        return notice;
    }

    @Override
    public List<Translation> getTranslation() {
        return translation;
    }

    /**
     * Player scores are not part of ProtocolMatch, so callers need this concrete type to reach
     * them.
     */
    public List<PlayerScore> getPlayerScores() {
        return playerScores;
    }

}
