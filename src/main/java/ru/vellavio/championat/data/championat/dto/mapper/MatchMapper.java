/*
 * Converts match DTOs from a MatchesHolder into domain Match objects, choosing IndividualMatch,
 * TeamMatch or TennisMatch by the SportType of each DTO's sport. transform walks the holder's data
 * and keeps only what getMatch returns non-null. getMatch builds the shared Tournament, score
 * conditions and status, then hands teams, players and scores to the private helpers. Scores that
 * share a column are left-padded with "&nbsp;" entities by addSpaceBefore so they line up, and
 * player scores are sorted by position with playerScoreComparator. isLive derives the live flag by
 * excluding a fixed set of raw status values.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import android.text.TextUtils;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.vellavio.championat.data.championat.dto.Flags;
import ru.vellavio.championat.data.championat.dto.MatchDto;
import ru.vellavio.championat.data.championat.dto.MatchesHolder;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.match.IndividualMatch;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.match.PlayerScore;
import ru.vellavio.championat.domain.model.match.TeamMatch;
import ru.vellavio.championat.domain.model.match.TennisMatch;
import ru.vellavio.championat.domain.model.match.TennisScore;
import ru.vellavio.championat.domain.model.match.TennisTeam;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.sport.SportType;
import ru.vellavio.championat.domain.model.tags.Player;
import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.domain.model.tour.Tournament;

public class MatchMapper implements Mapper<MatchesHolder, List<Match>> {
    // Raw statuses that mean the match is not live
    private static final String RAW_STATUS_POST = "post";
    private static final String RAW_STATUS_CANCEL = "cancel";
    private static final String RAW_STATUS_NTL = "ntl";
    private static final String RAW_STATUS_DNS = "dns";
    private static final String RAW_STATUS_FIN = "fin";
    private static final String RAW_STATUS_DELAY = "delay";


    /**
     * Returns an empty list, never null, when the holder or its data is null; DTOs that getMatch
     * rejects are dropped, so the result can be shorter than the input.
     */
    @Override
    public List<Match> transform(MatchesHolder holder) {
        List<Match> result = new ArrayList<>();

        if (holder != null && holder.data != null) {
            Match match;
            for (MatchDto dto : holder.data) {
                match = getMatch(dto);
                if (match != null) {
                    result.add(match);
                }
            }
        }
        return result;
    }

    /**
     * Returns null when the DTO is missing, has neither _id nor id, or lacks a tournament name,
     * and also when the type-specific checks below fail; otherwise returns one of the three Match
     * subclasses.
     */
    public static Match getMatch(final MatchDto dto) {
        if (dto == null
                || (Strings.isNullOrEmpty(dto._id) && Strings.isNullOrEmpty(dto.id))
                || dto.tournament == null || Strings.isNullOrEmpty(dto.tournament.name)) {
            return null;
        }

        Match match = null;
        final Sport sport = Sport.getByName(dto.sport);
        // The round is preferred as the tournament group; only when it is null or empty does the
        // group's name take its place, and the result is never null.
        String group = Strings.nullToEmpty(dto.round);
        if (Strings.isNullOrEmpty(group) && dto.group != null) {
            group = Strings.nullToEmpty(dto.group.name);
        }

        final Tournament tournament = new Tournament(Long.toString(dto.tournament.id),
                sport,
                dto.tournament.name,
                dto.tournament.priority,
                group);
        String conditions = "";
        String suffixConditions = "";

        // Only football, tennis, basketball, volleyball and hockey fill conditions; any other
        // sport, or a null result, leaves both condition strings empty.
        if (dto.result != null) {

            switch (sport) {
                case FOOTBALL:
                case TENNIS:
                    if (!Strings.isNullOrEmpty(dto.result.extra)) {
                        conditions = dto.result.extra.replace(" ", "");
                    }
                    break;
                case BASKETBALL:
                case VOLLEYBALL:
                    if (!Strings.isNullOrEmpty(dto.result.fullRes)) {
                        // Brackets and commas are stripped, e.g. "(20:18, 22:25)" becomes "20:18
                        // 22:25".
                        conditions = dto.result.fullRes.replace("(", "")
                                .replace(")", "").replace(",", "");
                    }
                    break;

                // Hockey keeps fullRes as it is and also carries hockeySuffix, which only
                // TeamMatch receives, as suffixConditions.
                case HOCKEY:
                    if (!Strings.isNullOrEmpty(dto.result.fullRes)) {
                        conditions = dto.result.fullRes;
                    }
                    if (!Strings.isNullOrEmpty(dto.result.hockeySuffix)) {
                        suffixConditions = dto.result.hockeySuffix;
                    }
                    break;
            }
        }

        String status = dto.status;
        // The extra status is appended on a new line, so status "x" with extra "y" becomes "x\ny".
        if (!Strings.isNullOrEmpty(dto.status_extra)) {
            status += "\n" + dto.status_extra;
        }

        // pubDate is in seconds and the match timestamp in milliseconds, e.g. 90 becomes 90000;
        // multiplying by 1000L makes the product a long.
        final long timestamp = dto.pubDate * 1000L;
        // A SportType outside these three cases leaves match null, and that null is what is
        // returned.
        switch (SportType.getBySport(sport)) {
            case INDIVIDUAL:
                // Individual events need a name; scores stay null when the result has no top list.
                if (Strings.isNullOrEmpty(dto.name)) {
                    return null;
                }
                List<PlayerScore> scores = null;
                if (dto.result != null && dto.result.top != null) {
                    scores = getPlayerScores(dto.result.top);
                }
                match = new IndividualMatch(Strings.nullToEmpty(dto._id),
                        Strings.nullToEmpty(dto.id),
                        tournament,
                        timestamp,
                        status,
                        isLive(dto.rawStatus),
                        conditions,
                        dto.name,
                        scores,
                        isPlayed(dto.flags));
                break;
            case TEAM:
                // Team sports need exactly two team entries; if createTeam rejects either side,
                // the switch is left with match still null, so the DTO is dropped as well.
                if (dto.teams == null || dto.teams.length != 2) {
                    return null;
                }

                Team team1 = createTeam(dto.teams[0]);
                Team team2 = createTeam(dto.teams[1]);
                if (team1 == null || team2 == null) {
                    break;
                }
                String score1 = null;
                String score2 = null;
                if (dto.result != null) {
                    String rescore = Strings.nullToEmpty(dto.result.main);
                    final int indColon = rescore.indexOf(":");
                    // A colon at index 0, or no colon at all, leaves both scores null; otherwise
                    // "3 : 10" splits into the trimmed parts "3" and "10".
                    if (indColon > 0) {
                        score1 = rescore.substring(0, indColon).trim();
                        score2 = rescore.substring(indColon + 1).trim();
                        // Both scores are padded to the same width so they line up, e.g. "10" and
                        // "2" become "10" and "&nbsp;2".
                        final int length = Math.max(score1.length(), score2.length());
                        score1 = addSpaceBefore(score1, length);
                        score2 = addSpaceBefore(score2, length);
                    }
                }
                match = new TeamMatch(Strings.nullToEmpty(dto._id),
                        Strings.nullToEmpty(dto.id),
                        tournament,
                        timestamp,
                        status,
                        isLive(dto.rawStatus),
                        conditions,
                        team1,
                        team2,
                        score1,
                        score2,
                        suffixConditions,
                        isPlayed(dto.flags)
                );
                break;
            case TENNIS:
                // Tennis also needs two team entries; each must be non-null and have at least one
                // player, or the match stays null.
                if (dto.teams == null || dto.teams.length != 2) {
                    return null;
                }

                MatchDto.TeamDto teamDto1 = dto.teams[0];
                MatchDto.TeamDto teamDto2 = dto.teams[1];
                if (teamDto1 == null || teamDto2 == null) {
                    break;
                }

                final List<Player> players1 = getPlayers(teamDto1.players);
                final List<Player> players2 = getPlayers(teamDto2.players);
                if (players1 == null || players2 == null) {
                    break;
                }
                List<TennisScore> tennisScores1 = null;
                List<TennisScore> tennisScores2 = null;

                // Set lists are built only when bySet exists; otherwise both TennisTeams get null
                // scores.
                if (dto.result != null && dto.result.bySet != null) {
                    tennisScores1 = new ArrayList<>();
                    tennisScores2 = new ArrayList<>();

                    for (MatchDto.ResultDto.Set set : dto.result.bySet) {
                        final String setScore1 = Integer.toString(set.game1);
                        final String setScore2 = Integer.toString(set.game2);
                        // Each set is padded on its own, e.g. games 10 and 8 give "10" and
                        // "&nbsp;8".
                        final int length = Math.max(setScore1.length(), setScore2.length());
                        // A tiebreak of 0 is shown as an empty string, so a 6:4 set has no
                        // tiebreak text, while a 7:6 set with tiebreaks 7 and 5 keeps both
                        // numbers.
                        final String tieScore1 = (set.tiebreak1 == 0) ? "" : Integer.toString(set
                                .tiebreak1);
                        final String tieScore2 = (set.tiebreak2 == 0) ? "" : Integer.toString(set
                                .tiebreak2);

                        tennisScores1.add(new TennisScore(addSpaceBefore(setScore1, length),
                                tieScore1));
                        tennisScores2.add(new TennisScore(addSpaceBefore(setScore2, length),
                                tieScore2));
                    }

                }

                match = new TennisMatch(Strings.nullToEmpty(dto._id),
                        Strings.nullToEmpty(dto.id),
                        tournament,
                        timestamp,
                        status,
                        isLive(dto.rawStatus),
                        conditions,
                        new TennisTeam(Integer.toString(teamDto1.id),
                                teamDto1.name,
                                teamDto1.placeFrom,
                                tennisScores1,
                                players1),
                        new TennisTeam(Integer.toString(teamDto2.id),
                                teamDto2.name,
                                teamDto2.placeFrom,
                                tennisScores2,
                                players2),
                        isPlayed(dto.flags)
                );

        }
        return match;
    }

    /**
     * Only flags whose isPlayed equals 1 count as played; null flags mean not played.
     */
    private static boolean isPlayed(final Flags flags) {
        return (flags != null && flags.isPlayed == 1);
    }


    /**
     * Returns null for a null entry or an empty name, which makes getMatch skip the team match;
     * the logo goes through getPhotoLink and a null placeFrom becomes empty.
     */
    private static Team createTeam(MatchDto.TeamDto teamDto) {
        return (teamDto == null || Strings.isNullOrEmpty(teamDto.name)) ? null :
                new Team(Integer.toString(teamDto.id), "", teamDto.name, getPhotoLink(teamDto.logo)
                        , Strings.nullToEmpty(teamDto.placeFrom));
    }

    /**
     * The array must be non-null, as getMatch checks before calling. Each photo path is appended
     * to the img.root system property, or to a built-in default when the property is unset, and
     * the list comes back sorted by ascending position.
     */
    public static List<PlayerScore> getPlayerScores(final MatchDto.ResultDto.Top[] array) {
        final List<PlayerScore> scores = new ArrayList<>();
        Player player;
        for (MatchDto.ResultDto.Top item : array) {
            player = new Player(item.playerId, "", item.player,
                    System.getProperty("img.root", "http://img.sportsite.example/") + "astat/player/" + item.playerPhoto
                    , item.countryCode, item.country);
            scores.add(new PlayerScore(player, item.result, item.team, item.position));
        }
        Collections.sort(scores, playerScoreComparator);
        return scores;
    }

    /**
     * Returns null for a null or empty array, which makes getMatch drop the tennis match; null
     * entries are skipped, and the display name joins name and surname with a space, with missing
     * parts becoming empty.
     */
    private static List<Player> getPlayers(final MatchDto.PlayerDto[] players) {
        if (players == null || players.length == 0) {
            return null;
        }

        List<Player> result = new ArrayList<>();
        for (MatchDto.PlayerDto item : players) {
            if (item != null) {
                result.add(new Player(Integer.toString(item.id),
                        "",
                        (Strings.nullToEmpty(item.name)
                                + " "
                                + Strings.nullToEmpty(item.surname)),
                        getPhotoLink(item.photo),
                        Strings.nullToEmpty(item.countryCode),
                        Strings.nullToEmpty(item.countryName)));
            }
        }
        return result;
    }

    /**
     * Left-pads the source with one "&nbsp;" per missing character up to length; a source already
     * that long or longer comes back unchanged. For example, "2" padded to 3 gives two entities
     * before "2".
     */
    private static String addSpaceBefore(final String source, final int length) {
        String result = source;
        final int difference = length - result.length();
        if (difference > 0) {
            final StringBuilder builder = new StringBuilder();
            for (int i = 0; i < difference; i++) {
                builder.append("&nbsp;");
            }
            builder.append(result);
            result = builder.toString();
        }
        return result;
    }

    /**
     * Null or empty paths give null; otherwise the path is appended to the fixed image host
     * prefix.
     */
    private static String getPhotoLink(String url) {
        return (Strings.isNullOrEmpty(url)) ? null :
                "http://img.sportsite.example" + url;
    }

    /**
     * Orders by ascending position and reports equal positions as equal, so Collections.sort keeps
     * their input order.
     */
    static final Comparator<PlayerScore> playerScoreComparator = new Comparator<PlayerScore>() {
        @Override
        public int compare(PlayerScore p1, PlayerScore p2) {
            return (p1.getPosition() > p2.getPosition()) ? 1 : ((p1.getPosition() < p2.getPosition()) ? -1 : 0);
        }
    };

    /**
     * A null or empty raw status is not live; any other value is live unless it is one of the six
     * statuses listed above, so an unknown value counts as live.
     */
    public static boolean isLive(String liveStatusString) {
        return !TextUtils.isEmpty(liveStatusString)
                && !liveStatusString.equals(RAW_STATUS_POST)
                && !liveStatusString.equals(RAW_STATUS_CANCEL)
                && !liveStatusString.equals(RAW_STATUS_NTL)
                && !liveStatusString.equals(RAW_STATUS_DNS)
                && !liveStatusString.equals(RAW_STATUS_FIN)
                && !liveStatusString.equals(RAW_STATUS_DELAY);
    }

}
