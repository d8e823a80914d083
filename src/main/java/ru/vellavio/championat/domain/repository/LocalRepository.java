package ru.vellavio.championat.domain.repository;

import android.support.annotation.NonNull;

import java.util.Collection;
import java.util.List;
import java.util.Set;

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

/**
 * Репозиторий получения данных из локального хранилища.
 */
public interface LocalRepository {
    /**
     * Получить сохраненный id сессии
     *
     * @return id сессии
     */
    String getSessionId();

    /**
     * Получить сохраненного пользователя
     *
     * @return объект пользователя или null, если пользователь ещё не был сохранен
     */
    User getCurrentUser();

    /**
     * Сохранить объект пользователя
     *
     * @param user объект пользователя
     */
    void setCurrentUser(User user);

    /**
     * Отметить комментарий лайкнутым
     *
     * @param comment комментарий
     */
    void setLike(Comment comment);

    /**
     * Отметить комментарий дизлайкнутым
     */
    void setDislike(Comment comment);

    /**
     * Проверяет, лайкнут ли комментарий.
     */
    //TODO переделать для множественного рейтинга
    Boolean isLike(Comment comment);

    /**
     * Проверяет прочитана ли новость
     */
    boolean isRead(LentaItemRef articleRef);

    /**
     * Отмечает новость прочитанной
     */
    void setRead(LentaItemRef articleRef);

    /**
     * Unsent comments are stored locally until a later send succeeds and deletedSentComment
     * removes them.
     */
    void saveSendingComment(NewComment comment);

    void deletedSentComment(NewComment comment);

    List<NewComment> getNotSendingComments(CommentableRef ref);

    /**
     * Получить список спортов для фильрации ленты
     *
     * @return список спортов
     */
    List<SportModel> getSportsForLentaFilter();

    /**
     * Установить список спортов для фильрации ленты
     *
     * @param sports список спортов
     */
    void setSportsForLentaFilter(List<SportModel> sports);

    /**
     * Получить список спортов для фильрации матчей
     *
     * @return список спортов
     */
    List<SportModel> getSportsForMatchFilter();

    /**
     * Установить список спортов для фильрации матчей
     *
     * @param sports список спортов
     */
    void setSportsForMatchFilter(List<SportModel> sports);

    /**
     * Получить список последних запрошеных пользователем туров
     *
     * @return список туров
     */
    List<Tournament> getCachedTours();

    /**
     * Добавить тур в список последних запрошеных пользователем туров
     *
     * @param tour тур
     */
    void setCachedTours(Tournament tour);

    /**
     * Очистить список последних запрошеных пользователем туров
     */
    void clearCachedTours();

    /**
     * Confirmed subscriptions are per type only; temp ones are also keyed by user id and
     * optionally by version.
     */
    FilterSubscriptionsDao getConfirmedFilterSubscriptionsDao(@SubscriptionType int filterType);

    FilterSubscriptionsDao getTempFilterSubscriptionsDao(@SubscriptionType int filterType, long userId, long version);

    FilterSubscriptionsDao getTempFilterSubscriptionsDao(@SubscriptionType int filterType, long userId);

    /**
     * Tells whether the pending temp subscriptions for this type and user differ from what was
     * stored, so callers can decide to commit or discard.
     */
    boolean isTempFilterSubscriptionsTxModified(@SubscriptionType int filterType, long userId);

    /**
     * Discards the pending temp subscriptions for this type and user.
     */
    void removeTempFilterSubscriptionsTx(@SubscriptionType int filterType, long userId);

    /**
     * Throws LimitExceededException when the filter already holds the allowed number of entries;
     * the team is then not added.
     */
    void saveTeamToFilter(Team team) throws LimitExceededException;

    void removeTeamFromFilter(Team team);

    /**
     * Same limit rule as for teams applies to players.
     */
    void savePlayerToFilter(Player player) throws LimitExceededException;

    void removePlayerFromFilter(Player player);

    List<Team> getTeamFilter();

    List<Player> getPlayerFilter();

    /**
     * Fills the passed set with the stored tags and returns a boolean status, so the caller owns
     * the set.
     */
    boolean getPushSubscriptionTags(Set<String> tagsToSubscribe);

    /**
     * Returns a set of tags; timeout bounds how long the call may wait.
     */
    Set<String> addPushSubscriptionTags(long timeout, String... tags);

    Set<String> removePushSubscriptionTags(Collection<String> tags);

    void removePushSubscriptionTag(String tagToUnsubscribe);

    boolean clearPushSubscriptionTags();

    /**
     * Stays true once setHadPushSubscriptions has been called; there is no reset method here.
     */
    boolean isHadPushSubscriptions();

    void setHadPushSubscriptions();

    /**
     * Once set by the user it cannot be cleared through this interface.
     */
    boolean isPushSubscriptionTutorialClosedByUser();

    void setPushSubscriptionTutorialClosedByUser();

    /**
     * Storage for one list of subscriptions; add and remove reject null by contract.
     */
    interface FilterSubscriptionsDao {

        boolean isEmpty();

        <T extends FilterSubscription> List<T> getAll();

        int count();

        void add(@NonNull FilterSubscription subscription);

        void remove(@NonNull FilterSubscription subscription);

        void removeAll();
    }
}
