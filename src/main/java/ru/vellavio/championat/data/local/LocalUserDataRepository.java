/*
 * Stores a signed-in user's local state: read feed items, comment likes, comments waiting to be
 * sent, cached tournaments, team and player filter subscriptions, sport filters and push
 * subscription tags. Structured data goes into DbTable tables registered with DBStorage in the
 * constructor, with objects kept as Gson JSON in a text column, while the current user, sport
 * filters and push flags live in SharedPreferences. Filter subscriptions have a confirmed set per
 * type code (1 for teams, 2 for players) and temporary copies keyed by a transaction number, which
 * are seeded from the confirmed set or from another transaction and flag themselves modified on
 * change. Filter and push-tag access is serialized on the repository's own monitor, which the DAO
 * wrapper also locks. Readers that meet unparsable or inconsistent rows delete them while reading.
 */
package ru.vellavio.championat.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.google.common.collect.Sets;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.vellavio.championat.data.common.db.DBStorage;
import ru.vellavio.championat.data.common.db.DbTable;
import ru.vellavio.championat.data.common.db.DbTextField;
import ru.vellavio.championat.data.local.predecates.SportModelPredicate;
import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.domain.model.comments.Comment;
import ru.vellavio.championat.domain.model.comments.CommentableRef;
import ru.vellavio.championat.domain.model.comments.NewComment;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.domain.model.tags.Player;
import ru.vellavio.championat.domain.model.tags.SubscriptionType;
import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.domain.repository.LimitExceededException;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.rambler.id.client.model.internal.request.common.Gender;

public class LocalUserDataRepository implements LocalRepository {

    /**
     * Caps enforced by saveTeamToFilter and savePlayerToFilter: once a list holds 50 entries,
     * saving a new id throws LimitExceededException, while rewriting an id already saved is still
     * allowed.
     */
    private static final int TEAMS_LIMIT = 50;
    private static final int PLAYERS_LIMIT = 50;

    private static final String LIKE = "like";
    private static final String COMMENT_ID = "comment_id";
    private static final String USER_ACCOUNT_ID = "account_id";

    private static final String NEW_COMMENT_ID = "new_comment_id";
    private static final String COMMENTABLE_ITEM_REF = "commentable_item_ref";
    private static final String JSON = "json";

    /**
     * Column name of the "id" key shared by most tables here, and the key used to read that value
     * back from the row maps returned by selectAll and findById.
     */
    private static final String ID = "id";

    // table/shared preferences for filters
    private static final String LENTA_FILTER_PREF = "lenta_filter";
    /**
     * SharedPreferences file names for the lenta and match sport filters; each file holds one JSON
     * list under SPORT_FILTER or MATCH_FILTER.
     */
    private static final String MATCH_FILTER_PREF = "match_filter_list";

    private static final String SPORT_FILTER = "sport_filter";
    private static final String MATCH_FILTER = "match_filter";

    // temporal filter subscriptions table
    private static final String FS_TX_ID_FIELD = "tx_id";
    /**
     * Columns of the temp tables: tx_id and type tag each temp subscription row with its
     * transaction and its letter "t" or "p", and modified holds "true" or "false" in the
     * transaction table.
     */
    private static final String FS_TX_MODIFIED_FIELD = "modified";
    private static final String FS_TYPE_FIELD = "type";

    /**
     * SharedPreferences file and keys for the current user; the account id is stored under
     * USER_ACCOUNT_ID, the same name as the commentLikes column.
     */
    private static final String USER_PREF = "user";
    private static final String USER_DISPLAY_NAME = "displayName";
    private static final String USER_GENDER = "gender";
    private static final String USER_SESSION_ID = "session_id";

    /**
     * One Gson instance writes and reads every JSON value stored by this class; it is static and
     * shared by all instances.
     */
    private static final Gson gson = new Gson();

    /**
     * Carries the generic list type to Gson so sport filter JSON decodes to SportModel elements
     * rather than untyped maps.
     */
    public static final TypeToken<List<SportModel>> SPORT_MODEL_TYPE_TOKEN = new TypeToken<List<SportModel>>() {
    };

    private final DbTable readLentaItem;
    /**
     * Cache of read feed item ids, static and therefore shared by all repository instances; null
     * until ensureReadSet loads it from readLentaItem, then kept in step by setRead.
     */
    private static Set<String> readIds = null;
    private final DbTable commentLikes;
    private final DbTable sendingComments;
    private final DbTable playersFilter;
    private final DbTable teamsFilter;
    private final DbTable tempFilterSubscriptions;
    private final DbTable tempFilterSubscriptionsTx;
    private final DbTable savedTours;

    /**
     * Both confirmed DAOs are wrapped so each call locks this repository;
     * getConfirmedFilterSubscriptionsDao hands out these same instances by type.
     */
    private final FilterSubscriptionsDao confirmedTeamsDao;
    private final FilterSubscriptionsDao confirmedPlayersDao;

    private final Context context;

    /**
     * Field initializers, including pushSubscriptions declared further down, run before this body,
     * so that table already exists when it is passed to DBStorage.init.
     */
    public LocalUserDataRepository(Context context, String dbLocalRepositoryName) {
        this.context = context;

        // local database
        readLentaItem = new DbTable("readLentaItem",
                new DbTextField("id", true));
        // The field built with true is the one the lookups below use as the row key, e.g.
        // comment_id here is what findById(comment.getId()) matches.
        commentLikes = new DbTable("commentLikes",
                new DbTextField("comment_id", true),
                new DbTextField("account_id"),
                new DbTextField("like"));
        savedTours = new DbTable("savedTours",
                new DbTextField("id", true),
                new DbTextField("json"));
        sendingComments = new DbTable("sendingComments",
                new DbTextField("new_comment_id", true),
                new DbTextField("commentable_item_ref"),
                new DbTextField("json"));

        playersFilter = new DbTable("playersFilter",
                new DbTextField("id", true),
                new DbTextField("json")
        );
        teamsFilter = new DbTable("teamsFilter",
                new DbTextField("id", true),
                new DbTextField("json")
        );
        tempFilterSubscriptions = new DbTable("tempFilterSubscriptions",
                new DbTextField("id", true),
                new DbTextField("json"),
                new DbTextField("type"),
                new DbTextField("tx_id")
        );
        tempFilterSubscriptionsTx = new DbTable("tempFilterSubscriptionsTx",
                new DbTextField("id", true),
                new DbTextField("modified")
        );

        // Hands all nine tables to DBStorage under the given database name before the DAOs that
        // read them are created.
        DBStorage.init(dbLocalRepositoryName,
                context,
                readLentaItem,
                savedTours,
                commentLikes,
                sendingComments,
                playersFilter, teamsFilter, tempFilterSubscriptions, tempFilterSubscriptionsTx,
                pushSubscriptions
        );
        // Type code 2 selects playersFilter and Player, code 1 teamsFilter and Team; every switch
        // in this class uses the same two codes.
        confirmedPlayersDao = new SynchronizedFilterSubscriptionsDao(
                new ConfirmedFilterSubscriptionsDao(2)
        );
        confirmedTeamsDao = new SynchronizedFilterSubscriptionsDao(
                new ConfirmedFilterSubscriptionsDao(1)
        );
    }

    @Override
    public void saveSendingComment(NewComment newComment) {
        // The key is the commentable ref plus the comment text, so saving the same text for the
        // same item again replaces the pending row instead of adding one; deletedSentComment
        // rebuilds the same key to drop it.
        sendingComments.setValue(NEW_COMMENT_ID, createNewCommentId(newComment));
        sendingComments.setValue(COMMENTABLE_ITEM_REF, getCommentableItemRef(newComment.getCommentableRef()));
        // The stored JSON is read back by getNotSendingComments, which finds rows through the
        // commentable_item_ref column.
        sendingComments.setValue(JSON, gson.toJson(newComment));
        sendingComments.replace();
    }

    @Override
    public void deletedSentComment(NewComment newComment) {
        sendingComments.remove(createNewCommentId(newComment));
    }

    /**
     * Maps a type code to the Gson target class, 1 to Team and 2 to Player; any other code throws
     * IllegalArgumentException.
     */
    private static Class<? extends FilterSubscription> detectFilterSubscriptionClass(int type) {
        Class clazz;
        switch (type) {
            case 1:
                clazz = Team.class;
                break;
            case 2:
                clazz = Player.class;
                break;
            default:
                throw new IllegalArgumentException("Unsupported filter subscription type: " + type);
        }
        return clazz;
    }

    /**
     * Returns the long-lived synchronized confirmed DAO for a type, the same instance on every
     * call rather than a new one.
     */
    @Override
    public FilterSubscriptionsDao getConfirmedFilterSubscriptionsDao(int type) {
        FilterSubscriptionsDao dao;
        switch (type) {
            case 1:
                dao = confirmedTeamsDao;
                break;
            case 2:
                dao = confirmedPlayersDao;
                break;
            default:
                throw new IllegalArgumentException("Unsupported filter subscription type: " + type);
        }
        return dao;
    }

    /**
     * Builds the transaction-table key from the type letter and number, e.g. type 1 with tx 42
     * gives "t-42" and type 2 with tx 42 gives "p-42", so the two types never share a transaction
     * row.
     */
    @NonNull
    private String formatFilterSubscriptionsTx(int type, long tx) {
        String template;
        switch (type) {
            case 1:
                template = "t-%s";
                break;
            case 2:
                template = "p-%s";
                break;
            default:
                throw new IllegalArgumentException("Unsupported filter subscription type: " + type);
        }
        return String.format(template, tx);
    }

    /**
     * Both overloads go through one synchronized helper; this one seeds a new transaction from the
     * confirmed set, the other from the temp set of transaction source.
     */
    @Override
    public FilterSubscriptionsDao getTempFilterSubscriptionsDao(int type, long tx) {
        return getTempFilterSubscriptionsDao0(type, null, tx);
    }

    @Override
    public FilterSubscriptionsDao getTempFilterSubscriptionsDao(int type, long source, long tx) {
        return getTempFilterSubscriptionsDao0(type, source, tx);
    }

    /**
     * Opening a transaction that already has a row in tempFilterSubscriptionsTx just wraps a new
     * DAO over its existing rows; only the first open copies any data in.
     */
    private synchronized FilterSubscriptionsDao getTempFilterSubscriptionsDao0(int type, Long source, long tx) {
        TempFilterSubscriptionsDao dao = new TempFilterSubscriptionsDao(type, tx);
        String txStr = formatFilterSubscriptionsTx(type, tx);
        // First open: record the transaction as unmodified, then copy the source subscriptions
        // into it.
        if (tempFilterSubscriptionsTx.findById(txStr) == null) {
            tempFilterSubscriptionsTx.setValue(ID, txStr);
            tempFilterSubscriptionsTx.setValue(FS_TX_MODIFIED_FIELD, Boolean.FALSE.toString());
            tempFilterSubscriptionsTx.replace();

            // When source is given, the recursive call opens that transaction too, seeding it from
            // the confirmed set if it had no row yet; the monitor is reentrant, so the nested
            // synchronized call does not block.
            FilterSubscriptionsDao source0;
            if (source == null) {
                source0 = getConfirmedFilterSubscriptionsDao(type);
            } else {
                source0 = getTempFilterSubscriptionsDao0(type, null, source);
            }
            for (FilterSubscription fs : source0.getAll()) {
                // Seeding passes false so copying does not flag the transaction as modified;
                // isTempFilterSubscriptionsTxModified then reflects only changes made afterwards.
                dao.add(fs, false);
            }
        }
        // The returned wrapper locks this repository on each call, the same monitor held by the
        // synchronized methods here.
        return new SynchronizedFilterSubscriptionsDao(dao);
    }

    /**
     * Deletes only the transaction's bookkeeping row; rows in tempFilterSubscriptions tagged with
     * this transaction stay in place.
     */
    @Override
    public synchronized void removeTempFilterSubscriptionsTx(int type, long tx) {
        tempFilterSubscriptionsTx.remove(formatFilterSubscriptionsTx(type, tx));
    }

    /**
     * False when the transaction has no row or its modified value is anything other than "true",
     * since Boolean.parseBoolean is case-insensitive and returns false for null.
     */
    @Override
    public synchronized boolean isTempFilterSubscriptionsTxModified(int type, long tx) {
        Map<String, String> txField = tempFilterSubscriptionsTx.findById(formatFilterSubscriptionsTx(type, tx));
        return txField != null && Boolean.parseBoolean(txField.get(FS_TX_MODIFIED_FIELD));
    }

    @Override
    public void savePlayerToFilter(Player player) throws LimitExceededException {
        // check limits - single thread access
        synchronized (this) {
            // Counts the confirmed players, then subtracts one if this id is already saved, since
            // replacing it does not grow the list; e.g. with 50 saved, a new id gives size 50 and
            // throws, while an existing id gives 49 and is rewritten.
            List<Player> players = getPlayerFilter();
            int size = players.size();
            for (Player playerFromSet : players) {
                if (Objects.equal(playerFromSet.getId(), player.getId())) {
                    size--;
                    break;
                }
            }
            if (size >= PLAYERS_LIMIT) {
                // The exception carries the list size before the same-id adjustment.
                throw new LimitExceededException(PLAYERS_LIMIT, players.size());
            }
            // Writes straight into playersFilter, the table the confirmed players DAO reads, keyed
            // by player id.
            playersFilter.setValue(ID, player.getId());
            playersFilter.setValue(JSON, gson.toJson(player));
            playersFilter.replace();
        }
    }

    @Override
    public void removePlayerFromFilter(Player player) {
        playersFilter.remove(player.getId());
    }

    @Override
    public void saveTeamToFilter(Team team) throws LimitExceededException {
        // check limits - single thread access
        synchronized (this) {
            // Same rule as for players: an already saved team id does not count against
            // TEAMS_LIMIT.
            List<Team> teams = getTeamFilter();
            int size = teams.size();
            for (Team teamFromSet : teams) {
                if (Objects.equal(teamFromSet.getId(), team.getId())) {
                    size--;
                    break;
                }
            }
            if (size >= TEAMS_LIMIT) {
                throw new LimitExceededException(TEAMS_LIMIT, teams.size());
            }
            teamsFilter.setValue(ID, team.getId());
            teamsFilter.setValue(JSON, gson.toJson(team));
            teamsFilter.replace();
        }
    }

    @Override
    public void removeTeamFromFilter(Team team) {
        teamsFilter.remove(team.getId());
    }

    /**
     * Reads through the confirmed DAO, which also deletes rows that fail to parse or whose JSON id
     * or name does not check out.
     */
    @Override
    public List<Team> getTeamFilter() {
        return getConfirmedFilterSubscriptionsDao(1).getAll();
    }

    @Override
    public List<Player> getPlayerFilter() {
        return getConfirmedFilterSubscriptionsDao(2).getAll();
    }

    @Override
    public List<NewComment> getNotSendingComments(CommentableRef commentableRef) {
        // With no signed-in user an empty list is returned and the stored rows are left untouched.
        final User user = getCurrentUser();
        if (user.isEmpty()) return new ArrayList<>();
        final DbTextField field = new DbTextField(COMMENTABLE_ITEM_REF);
        field.setValue(getCommentableItemRef(commentableRef));
        // Rows are matched on the concatenated type and id of the commentable item.
        final List<Map<String, String>> result = sendingComments.findByField(field);
        final List<NewComment> list = new ArrayList<>();
        for (Map<String, String> map : result) {
            NewComment comment = null;
            try {
                comment = gson.fromJson(map.get(JSON), NewComment.class);
            } catch (JsonSyntaxException e) {
                // ignore
            }
            // A row whose JSON is malformed or parses to null is deleted by its new_comment_id key
            // so it is not read again.
            if (comment != null) {
                list.add(comment);
            } else {
                sendingComments.remove(map.get(NEW_COMMENT_ID));
            }
        }
        return list;
    }

    /**
     * Joins type and id with no separator.
     */
    private String getCommentableItemRef(CommentableRef commentableRef) {
        return commentableRef.getType() + commentableRef.getId();
    }

    /**
     * Key for a pending comment: the item ref followed by the full comment text.
     */
    private String createNewCommentId(NewComment newComment) {
        return getCommentableItemRef(newComment.getCommentableRef()) + newComment.getText();
    }

    /**
     * Tri-state: null when nothing is stored for the comment or it was stored under another
     * account, otherwise the stored like or dislike value.
     */
    @Override
    public Boolean isLike(Comment comment) {
        final Map<String, String> item = commentLikes.findById(comment.getId());
        Boolean isLike = null;
        if (item != null) {
            final String userId = item.get(USER_ACCOUNT_ID);
            // Rows are keyed by comment id alone, so a like set by a different account on this
            // device replaces the row and hides the earlier one.
            if (userId.equals(getCurrentUser().getAccountId())) {
                isLike = Boolean.valueOf(item.get(LIKE));
            }
        }
        return isLike;
    }

    /**
     * setLike and setDislike write the same row with "true" or "false" under the current account
     * id, so the last call wins.
     */
    @Override
    public void setLike(Comment comment) {
        commentLikes.setValue(COMMENT_ID, comment.getId());
        commentLikes.setValue(USER_ACCOUNT_ID, getCurrentUser().getAccountId());
        commentLikes.setValue(LIKE, Boolean.TRUE.toString());
        commentLikes.replace();
    }

    @Override
    public void setDislike(Comment comment) {
        commentLikes.setValue(COMMENT_ID, comment.getId());
        commentLikes.setValue(USER_ACCOUNT_ID, getCurrentUser().getAccountId());
        commentLikes.setValue(LIKE, Boolean.FALSE.toString());
        commentLikes.replace();
    }

    /**
     * Loads the cache on the first call, then answers from memory without touching the table.
     */
    @Override
    public boolean isRead(LentaItemRef ref) {
        ensureReadSet();
        return readIds.contains(getComplexId(ref));
    }

    @Override
    public void setRead(LentaItemRef ref) {
        // isRead also loads the cache, so readIds is non-null below.
        if (!isRead(ref)) {
            String complexId = getComplexId(ref);
            readLentaItem.setValue(ID, complexId);
            // The cache is updated only when insert reports success, so a failed insert leaves the
            // item unread.
            boolean result = readLentaItem.insert();
            if (result) {
                readIds.add(complexId);
            }
        }
    }

    /**
     * Prefers the uid; without one it builds the id, a dash, then the type.
     */
    private String getComplexId(LentaItemRef ref) {
        return Strings.isNullOrEmpty(ref.getUid()) ? ref.getId() + "-" + ref.getType() : ref.getUid();
    }

    private void ensureReadSet() {
        // Loaded once; afterwards only setRead changes the set, so rows written to readLentaItem
        // by other means are not seen.
        if (readIds == null) {
            final List<Map<String, String>> mapList = readLentaItem.selectAll();
            readIds = new HashSet<>();
            for (Map<String, String> m : mapList) {
                readIds.add(m.get(ID));
            }
        }
    }

    /**
     * Same column names "id" and "json" as the other tables use.
     */
    private static final String TOURS_ID = "id";
    private static final String TOURS_JSON = "json";

    @Override
    public List<Tournament> getCachedTours() {
        final List<Map<String, String>> mapList = savedTours.selectAll();
        final List<Tournament> tours = new ArrayList<>();
        for (Map<String, String> m : mapList) {
            final String id = m.get(TOURS_ID);
            Tournament tour = null;
            try {
                tour = gson.fromJson(m.get(TOURS_JSON), Tournament.class);
            } catch (JsonSyntaxException e) {
                // ignore
            }
            // Drops a row whose JSON fails, whose tour id differs from the row key, or whose tour
            // has no name, deleting it from savedTours as it goes.
            if (tour == null || !tour.getId().equals(id) || Strings.isNullOrEmpty(tour.getName())) {
                savedTours.remove(id);
                continue;
            }
            tours.add(tour);
        }
        return tours;
    }

    @Override
    public void setCachedTours(Tournament tour) {
        // Keyed by tour id, so saving a tour again replaces its cached copy.
        savedTours.setValue(TOURS_ID, tour.getId());
        savedTours.setValue(TOURS_JSON, gson.toJson(tour));
        savedTours.replace();
    }

    @Override
    public void clearCachedTours() {
        savedTours.clear();
    }

    /**
     * Empty input, or input where nothing passes the predicate, yields "" rather than "[]";
     * readListFromJson treats "" as an empty list.
     */
    private <T> String toJson(@NonNull Collection<T> collection, Predicate<? super T> predicate) {
        String json;
        if (collection.isEmpty()) {
            json = "";
        } else {
            List<T> list = new ArrayList<>(Collections2.filter(collection, predicate));
            json = list.isEmpty() ? "" : gson.toJson(list);
        }
        return json;
    }

    /**
     * Null or rejected objects become "".
     */
    private <T> String toJson(T object, Predicate<? super T> predicate) {
        return object != null && predicate.apply(object) ? gson.toJson(object) : "";
    }

    /**
     * Only null removes the key; the "" produced by toJson is stored as an empty string. apply
     * writes asynchronously.
     */
    private void saveString(SharedPreferences prefs, String name, String value) {
        SharedPreferences.Editor spEditor = prefs.edit();
        if (value == null) {
            spEditor.remove(name);
        } else {
            spEditor.putString(name, value);
        }
        spEditor.apply();
    }

    private <T> void saveJson(String pref, String name, Collection<T> collection, Predicate<? super T> predicate) {
        SharedPreferences prefs = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
        saveString(prefs, name, toJson(collection, predicate));
    }

    private <T> void saveJson(String pref, String name, T obj, Predicate<? super T> predicate) {
        SharedPreferences prefs = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
        saveString(prefs, name, toJson(obj, predicate));
    }

    /**
     * Reads a JSON list, keeps the elements the predicate accepts and, if any were dropped,
     * rewrites the preference with the filtered list; e.g. 5 stored sports with 2 rejected return
     * 3 and store those 3.
     */
    private <T> List<T> readListFromJson(String pref, String name, TypeToken<List<T>> token, Predicate<T> predicate) {
        final SharedPreferences prefs = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
        List<T> list;
        final String json = prefs.getString(name, "");
        if (Strings.isNullOrEmpty(json)) {
            list = Collections.emptyList();
        } else {
            try {
                final List<T> fromJson = gson.fromJson(json, token.getType());
                list = new ArrayList<>(Collections2.filter(fromJson, predicate));
                if (fromJson.size() != list.size()) {
                    saveJson(pref, name, list, predicate);
                }
            } catch (JsonSyntaxException ex) {
                // Malformed JSON is replaced with an empty list, which toJson stores as "", and an
                // empty list is returned.
                saveJson(pref, name, Collections.emptyList(), com.google.common.base.Predicates.<T>alwaysTrue());
                list = Collections.emptyList();
            }
        }
        return list;
    }

    /**
     * Single-object counterpart: returns null when the value is absent, malformed or rejected, and
     * in the last two cases overwrites it with "".
     */
    private <T> T readFromJson(String pref, String name, Class<T> type, Predicate<T> predicate) {
        final SharedPreferences prefs = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
        T obj;
        final String json = prefs.getString(name, null);
        if (Strings.isNullOrEmpty(json)) {
            obj = null;
        } else {
            try {
                obj = gson.fromJson(json, type);
                if (!predicate.apply(obj)) {
                    saveJson(pref, name, (T) null, com.google.common.base.Predicates.<T>alwaysTrue());
                    obj = null;
                }
            } catch (JsonSyntaxException ex) {
                saveJson(pref, name, (T) null, com.google.common.base.Predicates.<T>alwaysTrue());
                obj = null;
            }
        }
        return obj;
    }

    /**
     * Shared by both sport filters for reading and writing, so invalid sports are dropped both on
     * save and on load.
     */
    private final SportModelPredicate sportModelPredicate = new SportModelPredicate();

    @Override
    public List<SportModel> getSportsForLentaFilter() {
        return readListFromJson(LENTA_FILTER_PREF, SPORT_FILTER,
                SPORT_MODEL_TYPE_TOKEN, sportModelPredicate);
    }

    /**
     * Sports failing the predicate are not saved; if none pass, "" is stored.
     */
    @Override
    public void setSportsForLentaFilter(List<SportModel> sports) {
        saveJson(LENTA_FILTER_PREF, SPORT_FILTER, sports, sportModelPredicate);
    }

    @Override
    public List<SportModel> getSportsForMatchFilter() {
        return readListFromJson(MATCH_FILTER_PREF, MATCH_FILTER,
                SPORT_MODEL_TYPE_TOKEN, sportModelPredicate);
    }

    @Override
    public void setSportsForMatchFilter(List<SportModel> sports) {
        saveJson(MATCH_FILTER_PREF, MATCH_FILTER, sports, sportModelPredicate);
    }

    // shared preferences
    @Override
    public User getCurrentUser() {
        // A user exists only when both session id and account id are non-empty; the display name
        // may be null.
        final String sessionId = getSessionId();

        final SharedPreferences prefs = context.getSharedPreferences(USER_PREF, Context.MODE_PRIVATE);
        final String accountId = prefs.getString(USER_ACCOUNT_ID, null);
        final String displayName = prefs.getString(USER_DISPLAY_NAME, null);
        if (Strings.isNullOrEmpty(sessionId) || Strings.isNullOrEmpty(accountId)) {
            return User.EMPTY;
        } else {
            return new User(sessionId, accountId, displayName);
        }
    }

    @Override
    public void setCurrentUser(User user) {
        final SharedPreferences prefs = context.getSharedPreferences(USER_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Signing out removes all four keys and clears every pending comment from sendingComments.
        if (user == null || user.isEmpty()) {
            editor.remove(USER_ACCOUNT_ID);
            editor.remove(USER_DISPLAY_NAME);
            editor.remove(USER_GENDER);
            editor.remove(USER_SESSION_ID);
            sendingComments.clear();
        } else {
            editor.putString(USER_ACCOUNT_ID, user.getAccountId());
            editor.putString(USER_DISPLAY_NAME, user.getDisplayName());
            Gender gender = user.getGender();
            // A null gender goes to putString, which SharedPreferences treats the same as removing
            // the key.
            editor.putString(USER_GENDER, gender == null ? null : gender.toString());
            editor.putString(USER_SESSION_ID, user.getSessionId());
        }
        editor.apply();
    }

    @Override
    public String getSessionId() {
        final SharedPreferences prefs = context.getSharedPreferences(USER_PREF, Context.MODE_PRIVATE);
        return prefs.getString(USER_SESSION_ID, null);
    }

    // shared preferences - push notification
    private static final String PUSH_PREFS = "push";
    /**
     * Flags in the push SharedPreferences file; both read as false until their setter writes true,
     * and nothing here resets them.
     */
    private static final String PUSH_HAS_SUBS_KEY = "has_subs";
    private static final String PUSH_SUBS_TUTORIAL_CLOSED_BY_USER_KEY = "tutorial_closed_by_user";

    @Override
    public void setHadPushSubscriptions() {
        context.getSharedPreferences(PUSH_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(PUSH_HAS_SUBS_KEY, true).apply();
    }

    @Override
    public boolean isHadPushSubscriptions() {
        return context.getSharedPreferences(PUSH_PREFS, Context.MODE_PRIVATE)
                .getBoolean(PUSH_HAS_SUBS_KEY, false);
    }

    @Override
    public void setPushSubscriptionTutorialClosedByUser() {
        context.getSharedPreferences(PUSH_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(PUSH_SUBS_TUTORIAL_CLOSED_BY_USER_KEY, true).apply();
    }

    @Override
    public boolean isPushSubscriptionTutorialClosedByUser() {
        return context.getSharedPreferences(PUSH_PREFS, Context.MODE_PRIVATE)
                .getBoolean(PUSH_SUBS_TUTORIAL_CLOSED_BY_USER_KEY, false);
    }

    // database - push notification

    private static final String PUSH_SUBS_TIMESTAMP = "timestamp";

    /**
     * Each tag row stores an expiry time in epoch milliseconds as text, compared with
     * System.currentTimeMillis when read.
     */
    private final DbTable pushSubscriptions = new DbTable("pushSubscriptions",
            new DbTextField("id", true),
            new DbTextField("timestamp", false));

    /**
     * Adds the unexpired tags to set and deletes the expired ones; returns true if any were
     * deleted. The set is added to, never cleared.
     */
    private synchronized boolean getPushSubscriptionTags0(Set<String> set) {
        final List<Map<String, String>> list = pushSubscriptions.selectAll();
        boolean modified = false;
        long time = System.currentTimeMillis();
        for (Map<String, String> map : list) {
            final String id = map.get(ID);
            final long lifeTime = Long.parseLong(map.get(PUSH_SUBS_TIMESTAMP));
            // A timestamp equal to the current time still counts as live.
            if (time > lifeTime) {
                // expired
                pushSubscriptions.remove(id);
                modified = true;
                continue;
            }
            set.add(id);
        }
        return modified;

    }

    /**
     * The result says whether expired tags were purged, not whether set changed.
     */
    @Override
    public synchronized boolean getPushSubscriptionTags(final Set<String> set) {
        return getPushSubscriptionTags0(set);
    }

    /**
     * Returns the result of DbTable.clear.
     */
    @Override
    public synchronized boolean clearPushSubscriptionTags() {
        return pushSubscriptions.clear();
    }

    /**
     * Returns the live tags plus the new ones; each given tag gets tsExpire, replacing any earlier
     * expiry, e.g. with live {a} and tags b, a it returns {a, b} and both expire at tsExpire.
     */
    @Override
    public synchronized Set<String> addPushSubscriptionTags(long tsExpire, String... tags) {
        final Set<String> set = Sets.newHashSet();
        getPushSubscriptionTags0(set);
        final String time = String.valueOf(tsExpire);
        for (String tag : tags) {
            set.add(tag);
            pushSubscriptions.setValue(ID, tag);
            pushSubscriptions.setValue(PUSH_SUBS_TIMESTAMP, time);
            pushSubscriptions.replace();
        }
        return set;
    }

    /**
     * Only tags that are present and unexpired are deleted from the table; returns the live tags
     * left over.
     */
    @Override
    public synchronized Set<String> removePushSubscriptionTags(Collection<String> tags) {
        final Set<String> set = Sets.newHashSet();
        getPushSubscriptionTags0(set);
        for (String tag : tags) {
            if (set.remove(tag)) pushSubscriptions.remove(tag);
        }
        return set;
    }

    /**
     * Deletes the tag whether or not it has expired.
     */
    @Override
    public synchronized void removePushSubscriptionTag(String tag) {
        pushSubscriptions.remove(tag);
    }

    /**
     * Simple wrapper for thread safe access to filter subscription table
     */
    private final class SynchronizedFilterSubscriptionsDao implements FilterSubscriptionsDao {
        /**
         * Every call below holds the outer repository's monitor, the same one held by synchronized
         * methods such as saveTeamToFilter, so DAO calls and limit checks do not interleave.
         */
        private final FilterSubscriptionsDao dao;

        private SynchronizedFilterSubscriptionsDao(FilterSubscriptionsDao dao) {
            this.dao = dao;
        }

        @Override
        public void add(@NonNull FilterSubscription filterSubscription) {
            synchronized (LocalUserDataRepository.this) {
                dao.add(filterSubscription);
            }
        }

        @Override
        public void remove(@NonNull FilterSubscription filterSubscription) {
            synchronized (LocalUserDataRepository.this) {
                dao.remove(filterSubscription);
            }
        }

        @Override
        public void removeAll() {
            synchronized (LocalUserDataRepository.this) {
                dao.removeAll();
            }
        }

        @Override
        public <T extends FilterSubscription> List<T> getAll() {
            synchronized (LocalUserDataRepository.this) {
                // The list is built entirely while the lock is held.
                return dao.getAll();
            }
        }

        @Override
        public boolean isEmpty() {
            synchronized (LocalUserDataRepository.this) {
                return dao.isEmpty();
            }
        }

        @Override
        public int count() {
            synchronized (LocalUserDataRepository.this) {
                return dao.count();
            }
        }
    }

    /**
     * Views the rows of one transaction and type in the shared tempFilterSubscriptions table,
     * selected by the type letter and transaction id in filterFields.
     */
    private class TempFilterSubscriptionsDao implements FilterSubscriptionsDao {
        private final String playerLetter = "p";
        private final String teamLetter = "t";

        private final int type;
        private final long txId;

        private final String txIdStr;
        private final String typeStr;

        private final List<DbTextField> filterFields;
        private final Class<? extends FilterSubscription> targetClass;

        /**
         * Per instance: after its first change this DAO writes modified=true to the transaction
         * row once; a new DAO for the same transaction starts false here but only ever writes
         * true.
         */
        private boolean modified;

        public TempFilterSubscriptionsDao(int type, long txId) {
            targetClass = detectFilterSubscriptionClass(type);

            this.type = type;
            this.txId = txId;
            this.txIdStr = String.valueOf(txId);

            switch (type) {
                case 1:
                    typeStr = teamLetter;
                    break;
                case 2:
                    typeStr = playerLetter;
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported filter subscription type: " + type);
            }

            // Criteria matching type=typeStr and tx_id=txIdStr, shared by removeAll, getAll,
            // isEmpty and count.
            filterFields = Collections.unmodifiableList(Arrays.asList(
                    new DbTextField(FS_TYPE_FIELD).setValue(typeStr),
                    new DbTextField(FS_TX_ID_FIELD).setValue(txIdStr)
            ));
        }

        /**
         * Rewrites the transaction row through replace with modified set to "true".
         */
        private void setModified() {
            if (!modified) {
                modified = true;
                tempFilterSubscriptionsTx.setValue(ID, formatFilterSubscriptionsTx(type, txId));
                tempFilterSubscriptionsTx.setValue(FS_TX_MODIFIED_FIELD, Boolean.TRUE.toString());
                tempFilterSubscriptionsTx.replace();
            }
        }

        @Override
        public void add(@NonNull FilterSubscription filterSubscription) {
            add(filterSubscription, true);
        }

        /**
         * Rows are keyed by formatKey, so the same subscription id in different transactions or
         * types stays distinct, and re-adding within one transaction replaces the row.
         */
        public void add(@NonNull FilterSubscription filterSubscription, boolean setModified) {
            tempFilterSubscriptions.setValue(ID, formatKey(filterSubscription.getId()));
            tempFilterSubscriptions.setValue(JSON, gson.toJson(filterSubscription));
            tempFilterSubscriptions.setValue(FS_TYPE_FIELD, typeStr);
            tempFilterSubscriptions.setValue(FS_TX_ID_FIELD, txIdStr);
            tempFilterSubscriptions.replace();
            if (setModified) setModified();
        }

        @Override
        public void remove(@NonNull FilterSubscription filterSubscription) {
            // Marked modified only when the table reports that a row was removed.
            if (tempFilterSubscriptions.remove(formatKey(filterSubscription.getId())))
                setModified();
        }

        @Override
        public void removeAll() {
            if (tempFilterSubscriptions.remove(filterFields) > 0) setModified();
        }

        /**
         * Any exception yields null, so getAll deletes the row; unlike the confirmed DAO, id and
         * name are not checked.
         */
        private FilterSubscription parse(String json) {
            FilterSubscription fs = null;
            try {
                fs = gson.fromJson(json, targetClass);
            } catch (Exception e) {
                // ignore
            }
            return fs;
        }

        @Override
        public <T extends FilterSubscription> List<T> getAll() {
            // Rows that fail to parse are deleted while listing.
            List<Map<String, String>> selectedRows = tempFilterSubscriptions.findByFields(filterFields, -1);
            List<T> list = new ArrayList<>();
            for (Map<String, String> map : selectedRows) {
                String id = map.get(ID);
                T fs = (T) parse(map.get(JSON));
                if (fs == null) {
                    tempFilterSubscriptions.remove(id);
                } else {
                    list.add(fs);
                }
            }
            return list;
        }

        @Override
        public boolean isEmpty() {
            // Passes 1 where getAll passes -1, and reports whether any row matched.
            return tempFilterSubscriptions.findByFields(filterFields, 1).isEmpty();
        }

        @Override
        public int count() {
            return tempFilterSubscriptions.count(filterFields);
        }

        /**
         * E.g. tx 42, team type and id "7" give "42:t:7".
         */
        public String formatKey(@NonNull String id) {
            return txIdStr + ":" + typeStr + ":" + id;
        }

        /**
         * Parses a key built by formatKey back into its transaction, type and id.
         */
        private class Key {
            public String id;
            public String txId;
            public int type;

            /**
             * The letter fields are compile-time constants, so they work as switch labels; any
             * other letter gives -1.
             */
            private int parseType(@NonNull String typeStr) {
                switch (typeStr) {
                    case playerLetter:
                        return 2;
                    case teamLetter:
                        return 1;
                    default:
                        return -1;
                }
            }

            /**
             * For "42:t:7" it sets txId "42", type 1 and id "7". It returns false, leaving the
             * fields unchanged, if the tx part is empty, the type part is empty or its code is not
             * in SubscriptionType.VALUES, or the id is empty; any later colons stay inside the id.
             */
            public boolean parse(@NonNull String str) {
                int start = 0;
                int end = str.indexOf(':');
                if (end <= 0) return false;
                String txId = str.substring(start, end);

                start = end + 1;
                end = str.indexOf(':', start);
                if (end <= start) return false;
                int type = parseType(str.substring(start, end));
                if (!SubscriptionType.VALUES.contains(type)) return false;

                start = end + 1;
                String id = str.substring(start);
                if (Strings.isNullOrEmpty(id)) return false;

                this.txId = txId;
                this.type = type;
                this.id = id;

                return true;
            }
        }
    }

    /**
     * Confirmed DAO over teamsFilter or playersFilter, keyed by the subscription id itself.
     */
    private class ConfirmedFilterSubscriptionsDao implements FilterSubscriptionsDao {
        private final Class<? extends FilterSubscription> targetClass;
        private final DbTable table;

        private ConfirmedFilterSubscriptionsDao(int type) {
            switch (type) {
                case 1:
                    table = teamsFilter;
                    break;
                case 2:
                    table = playersFilter;
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported filter subscription type: " + type);
            }
            targetClass = detectFilterSubscriptionClass(type);
        }

        @Override
        public void add(@NonNull FilterSubscription filterSubscription) {
            table.setValue(ID, filterSubscription.getId());
            table.setValue(JSON, gson.toJson(filterSubscription));
            table.replace();
        }

        @Override
        public void remove(@NonNull FilterSubscription filterSubscription) {
            table.remove(filterSubscription.getId());
        }

        @Override
        public void removeAll() {
            table.clear();
        }

        /**
         * Rejects a parse failure, an id that differs from the row key, or an empty name; getAll
         * then deletes that row.
         */
        private FilterSubscription parse(String json, String id) {
            FilterSubscription fs = null;
            try {
                fs = gson.fromJson(json, targetClass);
            } catch (Exception e) {
                //ignore
            }
            if (fs == null || !id.equals(fs.getId()) || Strings.isNullOrEmpty(fs.getName())) {
                fs = null;
            }
            return fs;
        }

        @Override
        public <T extends FilterSubscription> List<T> getAll() {
            List<Map<String, String>> selectedRows = table.selectAll();
            List<T> list = new ArrayList<>();
            for (Map<String, String> map : selectedRows) {
                String id = map.get(ID);
                T fs = (T) parse(map.get(JSON), id);
                if (fs == null) {
                    table.remove(id);
                } else {
                    list.add(fs);
                }
            }
            return list;
        }

        @Override
        public boolean isEmpty() {
            return table.isEmpty();
        }

        @Override
        public int count() {
            // An empty criteria list, used here to count every row in the table.
            return table.count(Collections.emptyList());
        }
    }

}
