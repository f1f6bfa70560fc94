/*
 * Robolectric tests that drive the Q&A circle screens and check both what they show and what the
 * stub server's CircleApi area records (likes, comments, posts, deletions). Each test stores a
 * session first, then taps views and polls with idleUntil until the main looper has carried the
 * server's answer into the lists. The row and rowOrNull helpers scroll a RecyclerView and idle the
 * looper so a holder is bound before it is read. The ids and contents helpers read the adapter's
 * data. The circle fragment is hosted in a bare FragmentActivity, and other screens are started
 * from the intents the taps recorded.
 */
package com.renvenia.jjxsw.module.circle;

import static com.renvenia.jjxsw.TestSupport.count;
import static com.renvenia.jjxsw.TestSupport.dialog;
import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.latestToast;
import static com.renvenia.jjxsw.TestSupport.server;
import static com.renvenia.jjxsw.TestSupport.started;
import static com.renvenia.jjxsw.TestSupport.storeSession;
import static com.renvenia.jjxsw.TestSupport.submit;
import static com.renvenia.jjxsw.TestSupport.tap;
import static com.renvenia.jjxsw.TestSupport.text;
import static com.renvenia.jjxsw.TestSupport.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.utils.SPUtil;
import com.renvenia.jjxsw.AppTestRunner;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.TestSupport.Screens;
import com.renvenia.jjxsw.bean.PicBean;
import com.renvenia.jjxsw.bean.SquareBean;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.module.login.ChooseColumnActivity;
import com.renvenia.jjxsw.module.main.MainActivity;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.stub.CircleApi;
import com.renvenia.jjxsw.stub.MineApi;
import com.renvenia.jjxsw.stub.StubServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Q&A circle (C1-C5): the circle, one category, a post, my posts, publishing. */
@RunWith(AppTestRunner.class)
public class CircleJobsTest {
    private Context app;
    private CircleApi circle;
    private String uid;
    /**
     * Starts the activities the tests open, as a per-test JUnit rule.
     */
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        circle = server().area(CircleApi.class);
        app = RuntimeEnvironment.getApplication();
        // The session is stored before any screen starts, and uid is kept to match against the
        // likes, comments and posts the stub records.
        storeSession(app);
        uid = uid();
    }

    // ---- the circle

    @Test
    public void theCircleListsPagesSearchesLikesAndSwitchesSubjectAndColumn() {
        View root = circleScreen();
        RecyclerView posts = root.findViewById(R.id.rc_circle);
        // Row 0 of rc_circle is a header holding the subject switcher, the search box and the
        // category list, so posts begin at row 1.
        assertEquals("当前科目:建设工程经济", text(row(posts, 0), R.id.tv_change));
        assertEquals("一级建造师", text(root, R.id.rtv_change));
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.rc_jx)).getAdapter().getItemCount());
        assertEquals(List.of("11", "10"), ids(posts));
        // The first page holds posts 11 and 10; asking for the last row scrolls to the end, which
        // loads the next page with post 9.
        row(posts, posts.getAdapter().getItemCount() - 1);   // scrolled to the end: the next page
        idleUntil("the second page", () -> ids(posts).equals(List.of("11", "10", "9")));
        assertEquals("分享一下我的学习计划：先听课，再做题，最后看真题。", text(row(posts, 1), R.id.item_circle_content));

        tap(row(posts, 2).findViewById(R.id.item_tv_dz));   // post 10
        // The wait ends only when the stub has the like and the row's count reads 1, so both the
        // request and the redraw are checked.
        idleUntil("the like", () -> circle.post("10").likes.contains(uid) && shows(posts, 2, R.id.item_tv_dz, "1"));
        tap(row(posts, 2).findViewById(R.id.item_tv_dz));
        // A second tap on the same row takes the like back, leaving the count at 0.
        idleUntil("the like taken back", () -> circle.post("10").likes.isEmpty() && shows(posts, 2, R.id.item_tv_dz, "0"));

        ((EditText) row(posts, 0).findViewById(R.id.ct_search)).setText("计划");
        // A second of looper time passes before polling, so any delay on the search text runs
        // first.
        idle(Duration.ofSeconds(1));
        // Only post 11, whose content was read at row 1 above, contains the search word.
        idleUntil("the search", () -> ids(posts).equals(List.of("11")));

        tap(row(posts, 0).findViewById(R.id.rl_change));
        RecyclerView subjects = ShadowDialog.getLatestDialog().findViewById(R.id.rc_choose);
        // Picking the second subject reloads the list (post 12) and stores its id 212 under
        // COURSE_SUBJECT_ID.
        tap(row(subjects, 1));
        idleUntil("the second subject", () -> ids(posts).equals(List.of("12")));
        assertEquals("212", SPUtil.getString(app, "COURSE_SUBJECT_ID"));
        assertEquals("当前科目:建设工程项目管理", text(row(posts, 0), R.id.tv_change));

        tap(root.findViewById(R.id.rtv_change));
        // Robolectric only records started intents, so the test starts the chooser itself from the
        // recorded intent.
        Intent choose = started(ChooseColumnActivity.class);
        assertEquals(2, choose.getIntExtra("type", 0));
        ChooseColumnActivity chooser = screens.start(ChooseColumnActivity.class, choose);
        RecyclerView groups = chooser.findViewById(R.id.rc_choose);
        idleUntil("the columns", () -> groups.getAdapter().getItemCount() == 3);
        tap(row(row(groups, 1).findViewById(R.id.rc_teacher), 1));   // 建造师 / 二级建造师
        // The chooser closes as soon as a column is tapped, and the circle reloads for the new
        // column (posts 15 and 14).
        assertTrue(chooser.isFinishing());
        idleUntil("the other column", () -> ids(posts).equals(List.of("15", "14")));
        assertEquals("二级建造师", text(root, R.id.rtv_change));
        assertEquals("当前科目:建设工程施工管理", text(row(posts, 0), R.id.tv_change));
    }

    // ---- one category

    @Test
    public void aCategoryShowsItsHeaderAndPostsWhichCanBeLikedAndOpened() {
        View root = circleScreen();
        RecyclerView cats = row((RecyclerView) root.findViewById(R.id.rc_circle), 0).findViewById(R.id.rc_jx);
        // The first category is 2111 under subject 211, the subject selected when the circle
        // opens.
        tap(row(cats, 0));
        Intent intent = started(JingXuanActivity.class);
        assertEquals("2111", intent.getStringExtra("cat_id"));
        assertEquals("211", intent.getStringExtra("subject_id"));
        JingXuanActivity category = screens.start(JingXuanActivity.class, intent);
        RecyclerView posts = category.findViewById(R.id.rc_circle);
        idleUntil("the category", () -> ids(posts).equals(List.of("9")));
        assertEquals("#备考经验#", text(category.getWindow().getDecorView(), R.id.tv_cate_title));
        assertEquals("1条讨论·1人围观", text(category.getWindow().getDecorView(), R.id.tv_cate_desc));
        assertEquals("每天坚持做一章练习，错题当天复盘，一个月下来进步很明显。", text(row(posts, 0), R.id.item_circle_content));

        tap(row(posts, 0).findViewById(R.id.item_tv_dz));
        idleUntil("the like", () -> circle.post("9").likes.contains(uid) && shows(posts, 0, R.id.item_tv_dz, "1"));
        // Tapping the row body, not the like, opens the post's details with its id.
        tap(row(posts, 0));
        assertEquals("9", started(JXCircleDetailsActivity.class).getStringExtra("id"));
    }

    // ---- a post

    @Test
    public void aPostCanBeReadLikedCommentedAndRepliedToAndItsCommentsLiked() {
        JXCircleDetailsActivity details = screens.start(JXCircleDetailsActivity.class,
                new Intent(app, JXCircleDetailsActivity.class).putExtra("id", "9"));
        RecyclerView list = details.findViewById(R.id.rc_details);
        idleUntil("the post", () -> text(details.getWindow().getDecorView(), R.id.tv_details_name).equals("学员小王")
                && count(list) == 1);
        View head = row(list, 0);
        assertEquals("每天坚持做一章练习，错题当天复盘，一个月下来进步很明显。", text(head, R.id.tv_details_content));
        assertEquals("2", text(head, R.id.tv_details_reply));
        assertEquals("同感，错题本很有用。", text(row(list, 1), R.id.item_circle_dl_content));
        // Replies sit in a nested list under their comment, and their text is shown with a leading
        // colon.
        assertEquals(":一起加油！", text(row(row(list, 1).findViewById(R.id.item_dl_circle), 0), R.id.item_child_content));

        tap(head.findViewById(R.id.rtv_details_dz));
        idleUntil("the like", () -> circle.post("9").likes.contains(uid) && shows(list, 0, R.id.rtv_details_dz, "1"));

        tap(details.findViewById(R.id.tv_comment));
        submit("复盘真的有用");
        // The new comment appears at row 1 above comment 5, and the post's reply count goes from 2
        // to 3.
        idleUntil("the comment", () -> count(list) == 2
                && shows(list, 1, R.id.item_circle_dl_content, "复盘真的有用") && shows(list, 0, R.id.tv_details_reply, "3"));
        CircleApi.Comment comment = last(circle.comments("9"));
        // A top-level comment is sent with par_id 0, while a reply carries its parent's id.
        assertEquals("0", comment.par_id);
        assertEquals(uid, comment.uid);

        tap(row(list, 2).findViewById(R.id.item_tv_reply));   // comment 5
        assertEquals("回复学员小李", text(dialog().findViewById(R.id.tv_title)));
        submit("我也在用");
        // rowOrNull is used because the list may be rebuilding when polled; the reply must be the
        // second child of comment 5, now at row 2.
        idleUntil("the reply", () -> {
            View row = rowOrNull(list, 2);
            return row != null && shows(row.findViewById(R.id.item_dl_circle), 1, R.id.item_child_content, ":我也在用");
        });
        assertEquals("5", last(circle.comments("9")).par_id);

        tap(row(list, 2).findViewById(R.id.item_tv_dz));
        // get(0) is the earliest stored comment, comment 5, which now sits at row 2 below the new
        // one.
        idleUntil("the comment's like", () -> circle.comments("9").get(0).likes.contains(uid)
                && shows(list, 2, R.id.item_tv_dz, "1"));
    }

    // ---- my posts

    @Test
    public void myPostsFromTheLearnTabListMineAndDeleteOneAfterConfirming() {
        // Two posts are made through the app's own network call before the main screen starts, so
        // my posts list has content to show.
        publish("2111", "第一个问题");
        publish("2112", "第二个问题");
        MainActivity main = screens.start(MainActivity.class);
        idleUntil("the profile", () -> AccountManager.getInstance().getAccount(main).id != null);
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(2);
        idle(Duration.ofMillis(100));
        while (shadowOf(main).getNextStartedActivity() != null) ;   // what the main screen's start asked for
        tap(main.findViewById(R.id.rtv_dy));
        Intent intent = started(MyCircleActivity.class);
        assertEquals(uid, intent.getStringExtra("my_id"));
        MyCircleActivity mine = screens.start(MyCircleActivity.class, intent);
        RecyclerView posts = mine.findViewById(R.id.rc_circle);
        idleUntil("my posts", () -> List.of("第二个问题", "第一个问题").equals(contents(posts)));

        // Row 0 is the newest post; cancelling the confirmation leaves both posts in column 21 on
        // the stub.
        tap(row(posts, 0).findViewById(R.id.item_tv_del));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您确定删除吗", text(ask.findViewById(R.id.content_tv)));
        tap(ask.findViewById(R.id.cancel_bt));
        assertEquals(2, circle.posts("21", "").stream().filter(p -> p.uid.equals(uid)).count());

        tap(row(posts, 0).findViewById(R.id.item_tv_del));
        // Confirming deletes the newest post, so only the first remains both on screen and on the
        // stub.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_bt));
        idleUntil("the deletion", () -> List.of("第一个问题").equals(contents(posts)));
        assertEquals(List.of("第一个问题"), mineOnServer());
        assertEquals("删除成功", latestToast());
    }

    // ---- publishing

    @Test
    public void publishingNeedsTextAndATopicUploadsThePictureAndShowsInTheCircleAndMyPosts() throws Exception {
        View root = circleScreen();
        RecyclerView circlePosts = root.findViewById(R.id.rc_circle);
        tap(root.findViewById(R.id.rtv_fb));
        Intent intent = started(ReportQuestionActivity.class);
        assertEquals("211", intent.getStringExtra("subject_id"));
        ReportQuestionActivity report = screens.start(ReportQuestionActivity.class, intent);
        View form = report.getWindow().getDecorView();
        // The total is taken first so the three rejected taps can be shown to add nothing.
        int before = circle.posts("", "").size();

        tap(form.findViewById(R.id.rtv_fb));
        assertEquals("您还没有输入内容", latestToast());
        EditText content = form.findViewById(R.id.et_content);
        content.setText("   ");
        // Content made only of spaces is refused like empty content.
        tap(form.findViewById(R.id.rtv_fb));
        assertEquals("您还没有输入内容", latestToast());
        content.setText("这道题怎么做？");
        tap(form.findViewById(R.id.rtv_fb));
        assertEquals("您还没有选择话题", latestToast());
        assertEquals(before, circle.posts("", "").size());
        assertFalse(report.isFinishing());

        // The topic dialog lists the topics the screen holds when it opens.
        idleUntil("the screen's topics", () -> !((List<?>) ReflectionHelpers.getField(report, "cateBeans")).isEmpty());
        tap(form.findViewById(R.id.rl_hauti));
        RecyclerView topics = ShadowDialog.getLatestDialog().findViewById(R.id.rc_right);
        idleUntil("the topics", () -> topics.getAdapter().getItemCount() == 3);
        // The second topic is category 2112, as the stored post checks below.
        tap(row(topics, 1));
        assertEquals("#考点讨论#", text(form, R.id.rtv_cate));

        // The permissions are granted so tapping the picture slot starts the picker instead of
        // asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView pics = form.findViewById(R.id.choose_pic);
        tap(row(pics, 0).findViewById(R.id.iv_goods));
        Intent pick = shadowOf(report).getNextStartedActivity();
        assertNotNull(pick);
        // A 4096-byte file in the cache dir is the path handed back as the picker's selection.
        File picture = new File(app.getCacheDir(), "question.jpg");
        try (OutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[4096]);
        }
        // The picker's answer is delivered with the selection under the
        // extra_result_selection_path key.
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "extra_result_selection_path", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        MineApi mineApi = StubServer.get().area(MineApi.class);
        List<PicBean> chosen = ((BaseQuickAdapter<PicBean, ?>) pics.getAdapter()).getData();
        // The picture counts as uploaded once the stub holds one upload for the user and the
        // adapter's first entry has a url.
        idleUntil("the upload", () -> mineApi.uploads(uid).size() == 1 && chosen.get(0).url != null);
        assertEquals(2, pics.getAdapter().getItemCount());

        tap(form.findViewById(R.id.rtv_fb));
        idleUntil("the post", () -> report.isFinishing());
        assertEquals("发布成功", latestToast());
        // get(0) is taken as the newest post in column 21, the one just published.
        CircleApi.Post post = circle.posts("21", "").get(0);
        assertEquals("这道题怎么做？", post.content);
        assertEquals("2112", post.cate_id);
        assertEquals(uid, post.uid);
        // The post's pictures must be exactly the uploads stored for the user.
        assertEquals(mineApi.uploads(uid), post.pics);

        idleUntil("the circle", () -> !ids(circlePosts).isEmpty() && ids(circlePosts).get(0).equals(post.id));
        // Row 1 is the first post, because row 0 is the header.
        View first = row(circlePosts, 1);
        assertEquals("这道题怎么做？", text(first, R.id.item_circle_content));
        assertEquals(1, ((RecyclerView) first.findViewById(R.id.item_rc_circle)).getAdapter().getItemCount());
        // The header's counter covers the user's own posts: one published, none answered.
        assertEquals("发布话题:1个(0已回复)", text(row(circlePosts, 0), R.id.tv_left));

        tap(row(circlePosts, 0).findViewById(R.id.rl_ck));
        Intent my = started(MyCircleActivity.class);
        assertEquals(uid, my.getStringExtra("my_id"));
        RecyclerView mine = screens.start(MyCircleActivity.class, my).findViewById(R.id.rc_circle);
        idleUntil("my posts", () -> List.of("这道题怎么做？").equals(contents(mine)));
    }

    // ---- helpers

    /** The circle hosted as a test hosts a fragment (the app hosts it nowhere), once its first page shows. */
    private View circleScreen() {
        // commitNow attaches the fragment at once, so requireView does not throw on the next line.
        FragmentActivity host = screens.start(FragmentActivity.class);
        CircleFragment fragment = new CircleFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        RecyclerView posts = root.findViewById(R.id.rc_circle);
        idleUntil("the circle", () -> !ids(posts).isEmpty());
        return root;
    }

    /** Posts as the user through the app's own call. */
    private void publish(String cate, String text) {
        // Both the result and any error go into done, so the wait also ends when the call fails.
        List<Object> done = new ArrayList<>();
        // Column 21 is fixed, and the subject is the first three digits of the category, so 2111
        // gives 211.
        NetBiz.setSquare("21", cate.substring(0, 3), cate, "", text).subscribe(done::add, done::add);
        idleUntil("publishing " + text, () -> !done.isEmpty());
    }

    /**
     * The contents of every post by this user on the stub, in the stub's order.
     */
    private List<String> mineOnServer() {
        List<String> texts = new ArrayList<>();
        for (CircleApi.Post p : circle.posts("", "")) if (p.uid.equals(uid)) texts.add(p.content);
        return texts;
    }

    @SuppressWarnings("unchecked")
    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (SquareBean.DataBean d : ((BaseQuickAdapter<SquareBean.DataBean, ?>) list.getAdapter()).getData()) ids.add(d.id);
        return ids;
    }

    /** The texts the list's post rows show (null while an answer from the server changes the list). */
    private static List<String> contents(RecyclerView list) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            View row = rowOrNull(list, i);
            if (row == null || data != ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) return null;
            texts.add(text(row, R.id.item_circle_content));
        }
        return texts;
    }

    /**
     * Throws on an empty list.
     */
    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    /** The row at the adapter position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        View row = rowOrNull(list, position);
        if (row == null) fail("no row " + position);
        return row;
    }

    /** The row, or null while an answer from the server is changing the list. */
    private static View rowOrNull(RecyclerView list, int position) {
        // Scrolling and then idling 100 ms lets layout bind the holder;
        // findViewHolderForAdapterPosition gives null for a position not laid out.
        list.scrollToPosition(position);
        idle(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Gives false instead of failing, so it can be polled inside idleUntil.
     */
    private static boolean shows(RecyclerView list, int position, int id, String expected) {
        View row = rowOrNull(list, position);
        return row != null && expected.equals(text(row, id));
    }

    private static void idle(Duration time) {
        // Advances the main looper's clock by the given time, running what falls due.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
