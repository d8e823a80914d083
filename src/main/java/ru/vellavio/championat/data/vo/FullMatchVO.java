/*
 * Holds the detailed data of one match as a plain mutable object. Most fields come in Left and
 * Right pairs of the same type, alongside lists for events and statistics. Unlike the other value
 * classes, it implements neither Serializable nor Externalizable, so passing it to an object
 * stream's writeObject throws NotSerializableException.
 */
package ru.vellavio.championat.data.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FullMatchVO {
    public String status = "";
    public String tournament = "";
    /**
     * sport has no initializer and is null until set, unlike the empty-string defaults of status
     * and tournament.
     */
    public String sport;
    /**
     * Defaults to the moment the object is created, not to an unset value.
     */
    public Date date = new Date();
    public List<String> teamsLeft = new ArrayList<String>();
    public List<String> teamsRight = new ArrayList<String>();
    public List<String> placesLeft = new ArrayList<String>();
    public List<String> placesRight = new ArrayList<String>();
    public List<String> scoresLeft = new ArrayList<String>();
    public List<String> scoresRight = new ArrayList<String>();
    public List<String> logosLeft = new ArrayList<String>();
    public List<String> logosRight = new ArrayList<String>();
    /**
     * Both coach entries are null until they are assigned. Every list field, by contrast, starts
     * empty, so callers can add to it without a null check.
     */
    public PlayerVO couchLeft;
    public PlayerVO couchRight;
    public List<TranslationVO> translation = new ArrayList<TranslationVO>();
    public List<TransVideoVO> videos = new ArrayList<TransVideoVO>();
    public List<PlayerVO> keeperLeft = new ArrayList<PlayerVO>();
    public List<PlayerVO> keeperRight = new ArrayList<PlayerVO>();
    public List<PlayerVO> forwLeft = new ArrayList<PlayerVO>();
    public List<PlayerVO> forwRight = new ArrayList<PlayerVO>();
    public List<PlayerVO> defLeft = new ArrayList<PlayerVO>();
    public List<PlayerVO> defRight = new ArrayList<PlayerVO>();
    public List<PlayerVO> semiLeft = new ArrayList<PlayerVO>();
    public List<PlayerVO> semiRight = new ArrayList<PlayerVO>();
    public List<PlayerVO> lineupLeft = new ArrayList<PlayerVO>();
    public List<PlayerVO> lineupRight = new ArrayList<PlayerVO>();
    public List<MatchStatVO> goals = new ArrayList<MatchStatVO>();
    public List<MatchStatVO> pen = new ArrayList<MatchStatVO>();
    public List<MatchStatVO> nopen = new ArrayList<MatchStatVO>();
    public List<MatchStatVO> pass = new ArrayList<MatchStatVO>();
    public List<MatchStatVO> cards = new ArrayList<MatchStatVO>();
    public List<MatchStatVO> statistic = new ArrayList<MatchStatVO>();
    public boolean isBegin = false;
    public boolean isPostponed = false;
    public boolean isCanceled = false;
    public boolean isLive = false;
    public boolean isFin = false;
    public String link = "";
    public String about = "";
    public String extra = "";
}
