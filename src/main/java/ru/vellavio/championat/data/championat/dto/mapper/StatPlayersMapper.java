/*
 * Flattens a player statistics response into one StatPlayersVO per player. Only the first
 * main-data group is read. The response-level playersType decides which VO fields receive the
 * player's generic numbers. Common fields (name, amplua, team, flag) are filled for every player
 * before the type-specific switch runs. Any exception ends the loop and returns the players
 * collected so far.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.data.championat.dto.StatPlayersDto;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.stat.StatPlayersVO;

public class StatPlayersMapper implements Mapper<StatPlayersDto, List<StatPlayersVO>> {

    private static final String LOG_TAG = StatPlayersMapper.class.getSimpleName();
    public static final String TEAM = "team";
    public static final String VISIBLE = "visible";

    @Override
    public List<StatPlayersVO> transform(StatPlayersDto dto) {
        List<StatPlayersVO> res = new ArrayList<StatPlayersVO>();
        // The whole mapping sits in one try block, so a failure on player n leaves a list holding
        // players 0 to n-1. That player and all later ones are lost.
        try {
            List<StatPlayersDto.MainData> data = dto.data;
            // An absent or empty data list skips mapping and returns the empty list.
            if (data != null && data.size() > 0) {
                StatPlayersDto.MainData fdata = data.get(0);

                // One type applies to every player in the response, so all VOs in a result share
                // the same populated field set.
                String type = dto.playersType;
                List<StatPlayersDto.PlayerData> playerDatas = fdata.data;
                for (StatPlayersDto.PlayerData playerData : playerDatas) {
                    StatPlayersVO pl = new StatPlayersVO();
                    pl.name = playerData.player;
                    pl.amplua = playerData.amplua;
                    pl.team = playerData.team;
                    List<StatPlayersDto.Country> country = playerData.country;
                    // Only the first country's code is used as the flag; with no countries the
                    // flag stays unset.
                    if (country != null && country.size() > 0) pl.flag = country.get(0).code;
                    // The same generic data value lands in a different VO field per type. For
                    // example, it goes to pass for "assistent", to goal for "bombardir", and to
                    // rating for "goalpass", "best", "vote" and the point-to-kp group. A type with
                    // no case sets only the common fields. A null type makes the switch throw on
                    // the first player, which the catch turns into an empty result.
                    switch (type) {
                        case "assistent":
                            pl.pass = playerData.data;
                            pl.game = playerData.game;
                            break;
                        case "bombardir":
                            pl.goal = playerData.data;
                            pl.min = playerData.mins;
                            pl.rating = playerData.avgGoal;
                            pl.game = playerData.game;
                            break;
                        case "goalpass":
                            pl.goal = playerData.goal;
                            pl.pass = playerData.pass;
                            pl.rating = playerData.data;
                            pl.game = playerData.game;
                            break;
                        case "best":
                            pl.rating = playerData.data;
                            pl.game = playerData.game;
                            break;
                        case "point":
                        case "rebound":
                        case "steal":
                        case "block":
                        case "turnover":
                        case "foul":
                        case "kp":
                            pl.rating = playerData.data;
                            pl.game = playerData.game;
                            break;
                        case "realization":
                            pl.value1 = playerData.ft;
                            pl.value2 = playerData.fg2;
                            pl.value3 = playerData.fg3;
                            pl.game = playerData.game;
                            break;
                        case "own":
                            pl.autogoal = playerData.data;
                            pl.game = playerData.game;
                            break;
                        case "warning":
                            pl.yellowcard = playerData.yellow;
                            pl.yellowcard2 = playerData.yellow2;
                            pl.redcard = playerData.red;
                            pl.penalty = playerData.data;
                            pl.game = playerData.game;
                            break;
                        case "keeper":
                            pl.goalsMissedAvr = playerData.average;
                            pl.game = playerData.game;
                            pl.goalsMissed = playerData.data;
                            break;
                        // Unlike the other cases, "time" does not copy the game count.
                        case "time":
                            pl.time = playerData.data;
                            break;
                        case "injury":
                            pl.injuries = playerData.data;
                            pl.daysInjury = playerData.days;
                            pl.gamesInjuryMissed = playerData.games;
                            pl.game = playerData.game;
                            break;
                        case "vote":
                            pl.rating = playerData.data;
                            pl.game = playerData.game;
                            break;
                    }
                    res.add(pl);
                }
            }
        } catch (Exception e) {
        }

        return res;
    }

}
