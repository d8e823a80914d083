/*
 * Loads one article and enriches it for display: it gives the article and its read-more items
 * comment counts and read flags, and it resolves embeds for media blocks in the body. For each
 * Article the repository emits, concatMap runs the enrichment in order. Inside, zip joins the
 * enriched item list with the resolved body list and rebuilds a new Article from both. If
 * enrichment fails, the unenriched article is emitted instead. The whole stream is lifted with
 * OperatorThrottleError on the job scheduler.
 */
package ru.vellavio.championat.domain.interactor.lenta;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.vellavio.championat.domain.model.lenta.Article;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.lenta.body.ArticleBody;
import ru.vellavio.championat.domain.model.lenta.body.Embed;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.presentation.utils.OperatorThrottleError;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class GetArticleInteractor extends BaseLentaItemInteractor<Article, LentaItemRef> {
    /**
     * Passed to OperatorThrottleError with TimeUnit.MILLISECONDS and the job scheduler.
     */
    private final static long DELAY_ERROR_LOAD_MILLISECONDS = 1000L;
    private final ChampionatRepository repository;

    public GetArticleInteractor(ChampionatRepository repository, CommentsRepository commentsRepository, LocalRepository localRepository) {
        super(commentsRepository, localRepository);
        this.repository = repository;
    }

    @Override
    protected Observable<Article> buildObservable(LentaItemRef parameter) {
        return repository.getArticle(parameter)
                .concatMap(new Func1<Article, Observable<Article>>() {
                    @Override
                    public Observable<Article> call(final Article article) {
                        // The article goes first, followed by its read-mores, so a single batched
                        // comment-count request covers all of them.
                        final List<LentaItem> lentaItems = new ArrayList<>();
                        lentaItems.add(article);
                        lentaItems.addAll(article.getReadMores());
                        // zip waits for both the enriched list and the full body list, which
                        // toList collects in block order; any error in either is replaced by the
                        // original article by the onErrorResumeNext after the zip.
                        return Observable
                                .zip(
                                        addCommentsAndMarkRead(Observable.just(lentaItems)),
                                        getBodyWithEmbedsObservable(article).toList(),
                                        new Func2<List<LentaItem>, List<ArticleBody>, Article>() {
                                            @Override
                                            public Article call(List<LentaItem> lentaItems, List<ArticleBody> articleBodies) {
                                                LentaItem currentLentaItem = null;
                                                List<LentaItem> readMore = new ArrayList<>();
                                                for (LentaItem lentaItem : lentaItems) {
                                                    // Split the enriched list back apart with equals:
                                                    // the element equal to the original becomes the main
                                                    // item and all others become read-more; if several
                                                    // match, the last wins, and if none match it stays
                                                    // null.
                                                    if (article.equals(lentaItem)) {
                                                        currentLentaItem = lentaItem;
                                                    } else {
                                                        readMore.add(lentaItem);
                                                    }
                                                }
                                                // The rebuilt Article takes author and source from
                                                // the original and everything else from the enriched
                                                // results.
                                                return new Article(currentLentaItem, article.getAuthor(), article.getSource(), readMore, articleBodies);
                                            }
                                        }
                                ).onErrorResumeNext(Observable.just(article));
                    }
                }).lift(new OperatorThrottleError<Article>(DELAY_ERROR_LOAD_MILLISECONDS, TimeUnit.MILLISECONDS, getJobScheduler()));
    }

    @NonNull
    protected Observable<ArticleBody> getBodyWithEmbedsObservable(final Article article) {
        final List<ArticleBody> body = article.getBody();
        // concatMap keeps blocks in their original order even though embed lookups run per block.
        return Observable.from(body).concatMap(new Func1<ArticleBody, Observable<ArticleBody>>() {
            @Override
            public Observable<ArticleBody> call(final ArticleBody articleBody) {
                Observable<ArticleBody> result;
                if (articleBody instanceof MediaBody) {
                    final MediaBody mediaBody = (MediaBody) articleBody;
                    // The embed is set on the existing MediaBody in place; an empty response or an
                    // error keeps the block without an embed, so a failed lookup never drops a
                    // block or fails the article.
                    result = repository.getEmbed(mediaBody)
                            .flatMap(new Func1<Embed, Observable<MediaBody>>() {
                                @Override
                                public Observable<MediaBody> call(Embed embed) {
                                    mediaBody.setEmbed(embed);
                                    return Observable.just(mediaBody);
                                }
                            }).cast(ArticleBody.class).switchIfEmpty(Observable.just(articleBody))
                            .onErrorResumeNext(Observable.just(articleBody));
                } else {
                    result = Observable.just(articleBody);
                }
                return result;
            }
        });
    }
}
