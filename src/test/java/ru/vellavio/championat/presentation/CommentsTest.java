package ru.vellavio.championat.presentation;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import ru.vellavio.championat.ClassicDriver;
import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.lenta.LentaItemType;
import ru.vellavio.championat.presentation.views.comments.CommentsListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The comments of an article, from MainActivity's comments route, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        ClassicDriver.serverUp();
        main = MainDriver.start().get();
    }

    private CommentsListFragment openComments(String articleId) throws Exception {
        main.onShowCommentsListFragment(new LentaItemRef(articleId, articleId, LentaItemType.ARTICLE).getCommentableRef());
        final CommentsListFragment fragment = MainDriver.waitFor(main, CommentsListFragment.class);
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.comments_list);
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            }
        });
        return fragment;
    }

    @Test
    public void readsTheCommentsOfAnArticleWithTheirReplies() throws Exception {
        CommentsListFragment fragment = openComments("1001");
        List<String> texts = ClassicDriver.visibleTexts(fragment.getView());
        assertTrue(texts.toString(), texts.contains("Отличный матч, давно так не играли!"));
        assertTrue(texts.toString(), texts.contains("Судья опять ошибся с пенальти."));
        assertTrue(texts.toString(), texts.contains("1 ответ"));
        assertTrue(texts.toString(), !texts.contains("Согласна, второй тайм особенно."));

        fragment.getView().findViewById(R.id.fold_children).performClick();
        ClassicDriver.runUntil(() -> ClassicDriver.visibleTexts(fragment.getView()).contains("Согласна, второй тайм особенно."));
        System.out.println(ClassicDriver.visibleTexts(fragment.getView()));
    }
}
