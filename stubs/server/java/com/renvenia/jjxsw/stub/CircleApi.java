/* Stand-in for the app's own server: the Q&A circle. Categories, posts, comments with replies, likes of posts and
 * comments per user, views. stub-data/circle.json holds one set serving every subject of every child column of
 * columns.json: category id = subject id + place in "cates" (subject "211", first: "2111"); its posts are made
 * for each column in columns.json order (posts and comments numbered apart: 1, 2, ...). Lists are newest first. */
package com.renvenia.jjxsw.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvenia.jjxsw.stub.StubServer.Refused;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.renvenia.jjxsw.stub.StubServer.obj;
import static com.renvenia.jjxsw.stub.StubServer.now;
import static com.renvenia.jjxsw.stub.StubServer.ok;

public class CircleApi implements StubServer.Area {
    public static class Cate {
        public String id, title, column_id, subject_id, sort;
        public final Set<String> viewers = new HashSet<>();
    }

    /** A post; uid "" for a seeded post, whose author is nickname / header. */
    public static class Post {
        public String id, uid, nickname, header, column_id, subject_id, cate_id, content, created_at;
        public List<String> pics = new ArrayList<>();
        public final Set<String> likes = new HashSet<>();
        public int views;
        long seq;
    }

    /** A comment on a post (par_id "0") or a reply to one (par_id its id). */
    public static class Comment {
        public String id, sid, par_id, uid, nickname, header, desc, created_at;
        public final Set<String> likes = new HashSet<>();
        long seq;
    }

    private StubServer s;
    private int perPage;
    private final Map<String, Cate> cates = new LinkedHashMap<>();
    private final Map<String, Post> posts = new LinkedHashMap<>();
    private final Map<String, Comment> comments = new LinkedHashMap<>();
    private final Map<String, String> columnNames = new LinkedHashMap<>(), subjectNames = new LinkedHashMap<>();
    private final List<String> teachers = new ArrayList<>();
    private int nextPost, nextComment;
    private long seq;

    @Override
    public void register(StubServer server) {
        s = server;
        s.api("m/getSquare", r -> {
            String uid = r.user(), col = r.field("column_id"), subject = r.field("subject_id");
            List<JsonObject> cats = new ArrayList<>(), teacher = new ArrayList<>();
            for (Cate c : cates.values()) if (inSubject(c.column_id, c.subject_id, col, subject)) cats.add(cate(c));
            for (String t : teachers) teacher.add(obj("thumb", t));
            List<Post> mine = select(p -> p.uid.equals(uid));
            long replied = mine.stream().filter(p -> comments.values().stream().anyMatch(c -> c.sid.equals(p.id) && !c.uid.equals(uid))).count();
            return ok(obj("cats", cats, "teacher", teacher,
                    "userInfo", obj("userId", uid, "total", String.valueOf(mine.size()), "reply", String.valueOf(replied)),
                    "square", square(uid, square(col, subject, r.field("keyword")), 1)));
        });
        s.api("m/getSquareList", r -> {
            String uid = r.user();
            List<Post> list = square(r.field("column_id"), r.field("subject_id"), r.field("keyword"));
            if (!r.field("order").equals("1")) list.sort(Comparator.comparingLong(p -> p.seq));
            return ok(square(uid, list, r.page()));
        });
        s.api("m/getCate", r -> {
            String uid = r.user();
            Cate c = cates.get(r.need("cate_id", "请选择话题"));
            if (c == null) throw new Refused("话题不存在");
            c.viewers.add(uid);
            return ok(obj("re", cate(c), "square", square(uid, select(p -> p.cate_id.equals(c.id)), r.page())));
        });
        s.api("m/getSquareCate", r -> {
            r.user();
            String subject = r.field("subject_id");
            List<JsonObject> list = new ArrayList<>();
            for (Cate c : cates.values()) if (c.subject_id.equals(subject)) list.add(cate(c));
            return ok(list);
        });
        s.api("m/getDetails", r -> {
            String uid = r.user();
            Post p = post(r.need("id", "缺少话题编号"));
            p.views++;
            JsonObject o = postRow(uid, p);
            o.addProperty("uid", p.uid);
            o.addProperty("column_id", p.column_id);
            o.addProperty("subject_id", p.subject_id);
            o.addProperty("cate_id", p.cate_id);
            o.addProperty("content", p.content);
            o.addProperty("pics", String.join(",", p.pics));
            o.addProperty("title", cates.get(p.cate_id).title);
            o.addProperty("column_name", columnNames.getOrDefault(p.column_id, ""));
            o.addProperty("subject_name", subjectNames.getOrDefault(p.subject_id, ""));
            return ok(o);
        });
        s.api("m/getSquareComment", r -> {
            String uid = r.user();
            Post p = post(r.need("id", "缺少话题编号"));
            List<Comment> top = comments.values().stream().filter(c -> c.sid.equals(p.id) && c.par_id.equals("0"))
                    .sorted(Comparator.comparingLong((Comment c) -> c.seq)).collect(Collectors.toList());
            if (r.field("order").equals("1")) Collections.reverse(top);
            int page = r.page(), last = Math.max(1, (top.size() + perPage - 1) / perPage);
            List<JsonObject> rows = new ArrayList<>();
            for (Comment c : StubServer.page(top, page, perPage)) {
                JsonObject o = commentRow(uid, c);
                List<JsonObject> childs = new ArrayList<>();
                comments.values().stream().filter(x -> x.par_id.equals(c.id)).forEach(x -> childs.add(commentRow(uid, x)));
                o.add("childs", StubServer.GSON.toJsonTree(childs));
                rows.add(o);
            }
            return ok(obj("current_page", String.valueOf(page), "last_page", String.valueOf(last), "per_page", perPage,
                    "total", String.valueOf(top.size()), "data", rows));
        });
        s.api("m/setComment", r -> {
            String uid = r.user();
            Post p = post(r.need("id", "缺少话题编号"));
            String pid = r.field("pid").isEmpty() ? "0" : r.field("pid");
            String txt = r.need("txt", "请输入评论内容");
            if (!pid.equals("0")) {
                Comment parent = comments.get(pid);
                if (parent == null || !parent.sid.equals(p.id) || !parent.par_id.equals("0")) throw new Refused("评论不存在");
            }
            Comment c = new Comment();
            c.uid = uid;
            c.sid = p.id;
            c.par_id = pid;
            c.desc = txt;
            c.created_at = now();
            add(c);
            return ok(null, pid.equals("0") ? "评论成功" : "回复成功");
        });
        s.api("m/setClick", r -> {
            String uid = r.user();
            Post p = post(r.need("id", "缺少话题编号"));
            if (!p.likes.remove(uid)) p.likes.add(uid);
            return ok(null, p.likes.contains(uid) ? "点赞成功" : "已取消点赞");
        });
        s.api("m/commonClick", r -> {
            String uid = r.user();
            Comment c = comments.get(r.need("id", "缺少评论编号"));
            if (c == null) throw new Refused("评论不存在");
            if (!c.likes.remove(uid)) c.likes.add(uid);
            return ok(null, c.likes.contains(uid) ? "点赞成功" : "已取消点赞");
        });
        s.api("m/getUserSquare", r -> {
            String me = r.user(), uid = r.field("uid").isEmpty() ? me : r.field("uid");
            AccountApi.Account a;
            try {
                a = s.area(AccountApi.class).byId(uid);
            } catch (Refused e) {
                throw new Refused("用户不存在");
            }
            return ok(obj("re", obj("id", a.id, "nickname", a.nickname, "headImgUrl", a.headImgUrl, "created_at", a.created_at),
                    "square", square(me, select(p -> p.uid.equals(uid)), r.page())));
        });
        s.api("m/delSquare", r -> {
            String uid = r.user();
            List<Post> del = new ArrayList<>();
            for (String id : r.need("ids", "请选择要删除的话题").split(",")) {
                Post p = post(id.trim());
                if (!p.uid.equals(uid)) throw new Refused("只能删除自己发布的话题");
                del.add(p);
            }
            for (Post p : del) {
                posts.remove(p.id);
                comments.values().removeIf(c -> c.sid.equals(p.id));
            }
            return ok(null, "删除成功");
        });
        s.api("m/setSquare", r -> {
            String uid = r.user();
            String content = r.need("content", "您还没有输入内容");
            Cate c = cates.get(r.need("cate_id", "您还没有选择话题"));
            if (c == null) throw new Refused("话题不存在");
            Post p = new Post();
            p.uid = uid;
            p.column_id = c.column_id;
            p.subject_id = c.subject_id;
            p.cate_id = c.id;
            p.content = content;
            p.created_at = now();
            for (String pic : r.field("pics").split(",")) if (!pic.trim().isEmpty()) p.pics.add(pic.trim());
            add(p);
            return ok(null, "发布成功");
        });
    }

    @Override
    public void reset() {
        cates.clear();
        posts.clear();
        comments.clear();
        columnNames.clear();
        subjectNames.clear();
        teachers.clear();
        nextPost = nextComment = 1;
        seq = 0;
        JsonObject d = s.data("circle.json").getAsJsonObject(), courses = s.data("courses.json").getAsJsonObject();
        perPage = d.get("per_page").getAsInt();
        for (JsonElement t : courses.getAsJsonArray("teachers")) teachers.add(t.getAsJsonObject().get("thumb").getAsString());
        JsonObject names = courses.getAsJsonObject("subjects");
        for (JsonElement e : s.data("columns.json").getAsJsonArray()) {
            for (JsonElement ch : e.getAsJsonObject().getAsJsonArray("childs")) {
                String col = ch.getAsJsonObject().get("id").getAsString();
                columnNames.put(col, ch.getAsJsonObject().get("title").getAsString());
                for (int sub = 1; sub <= 2; sub++) {
                    String subject = col + sub;
                    if (names != null && names.has(col) && names.getAsJsonArray(col).size() >= sub) {
                        subjectNames.put(subject, names.getAsJsonArray(col).get(sub - 1).getAsString());
                    }
                    int k = 0;
                    for (JsonElement t : d.getAsJsonArray("cates")) {
                        Cate c = new Cate();
                        c.id = subject + (++k);
                        c.title = t.getAsString();
                        c.column_id = col;
                        c.subject_id = subject;
                        c.sort = String.valueOf(k);
                        cates.put(c.id, c);
                    }
                }
                for (JsonElement t : d.getAsJsonArray("posts")) {
                    JsonObject o = t.getAsJsonObject();
                    Post p = new Post();
                    p.uid = "";
                    p.nickname = o.get("nickname").getAsString();
                    p.header = o.get("header").getAsString();
                    p.column_id = col;
                    p.subject_id = col + o.get("subject").getAsInt();
                    p.cate_id = p.subject_id + o.get("cate").getAsInt();
                    p.content = o.get("content").getAsString();
                    p.created_at = o.get("created_at").getAsString();
                    for (JsonElement pic : o.getAsJsonArray("pics")) p.pics.add(pic.getAsString());
                    add(p);
                    for (JsonElement ce : o.getAsJsonArray("comments")) {
                        Comment c = seeded(p, "0", ce.getAsJsonObject());
                        for (JsonElement re : ce.getAsJsonObject().getAsJsonArray("replies")) seeded(p, c.id, re.getAsJsonObject());
                    }
                }
            }
        }
    }

    // ---- for tests

    public Post post(String id) {
        Post p = posts.get(id);
        if (p == null) throw new Refused("话题不存在");
        return p;
    }

    /** The posts of the column and subject ("" for all), newest first. */
    public List<Post> posts(String column, String subject) {
        return square(column, subject, "");
    }

    /** The comments and replies of the post, oldest first. */
    public List<Comment> comments(String postId) {
        return comments.values().stream().filter(c -> c.sid.equals(postId)).collect(Collectors.toList());
    }

    // ---- rules

    private void add(Post p) {
        p.id = String.valueOf(nextPost++);
        p.seq = ++seq;
        posts.put(p.id, p);
    }

    private void add(Comment c) {
        c.id = String.valueOf(nextComment++);
        c.seq = ++seq;
        comments.put(c.id, c);
    }

    private Comment seeded(Post p, String parent, JsonObject o) {
        Comment c = new Comment();
        c.uid = "";
        c.nickname = o.get("nickname").getAsString();
        c.header = p.header;
        c.sid = p.id;
        c.par_id = parent;
        c.desc = o.get("desc").getAsString();
        c.created_at = p.created_at;
        add(c);
        return c;
    }

    private static boolean inSubject(String col, String subject, String wantCol, String wantSubject) {
        return (wantCol.isEmpty() || col.equals(wantCol)) && (wantSubject.isEmpty() || wantSubject.equals("0") || subject.equals(wantSubject));
    }

    private List<Post> select(Predicate<Post> test) {
        return posts.values().stream().filter(test).sorted(Comparator.comparingLong((Post p) -> p.seq).reversed())
                .collect(Collectors.toList());
    }

    private List<Post> square(String col, String subject, String keyword) {
        return select(p -> inSubject(p.column_id, p.subject_id, col, subject) && (keyword.isEmpty() || p.content.contains(keyword)));
    }

    /** One page of posts as SquareBean. */
    private JsonObject square(String uid, List<Post> list, int page) {
        List<JsonObject> rows = new ArrayList<>();
        for (Post p : StubServer.page(list, page, perPage)) rows.add(postRow(uid, p));
        return obj("per_page", perPage, "data", rows);
    }

    /** A post as SquareBean.DataBean. */
    private JsonObject postRow(String uid, Post p) {
        String[] who = author(p.uid, p.nickname, p.header);
        Cate c = cates.get(p.cate_id);
        long count = comments.values().stream().filter(x -> x.sid.equals(p.id)).count();
        return obj("id", p.id, "header", who[1], "nickname", who[0], "created_at", p.created_at, "desc", p.content,
                "click", String.valueOf(p.views), "comment", String.valueOf(count), "likes", String.valueOf(p.likes.size()),
                "is_click", p.likes.contains(uid) ? "1" : "0", "cats", List.of(obj("id", c.id, "title", c.title)),
                "images", p.pics);
    }

    /** A comment as CircleReplyBean (without childs). */
    private JsonObject commentRow(String uid, Comment c) {
        String[] who = author(c.uid, c.nickname, c.header);
        return obj("id", c.id, "desc", c.desc, "par_id", c.par_id, "uid", c.uid, "sid", c.sid, "type", "0",
                "created_at", c.created_at, "updated_at", c.created_at, "is_click", c.likes.contains(uid) ? "1" : "0",
                "click", String.valueOf(c.likes.size()), "nickname", who[0], "header", who[1], "pics", "");
    }

    /** A category as CatsBean / SquareCateBean / the header "re". */
    private JsonObject cate(Cate c) {
        String n = String.valueOf(posts.values().stream().filter(p -> p.cate_id.equals(c.id)).count());
        return obj("id", c.id, "title", c.title, "column_id", c.column_id, "subject_id", c.subject_id, "sort", c.sort,
                "nums", n, "cate_nums", n, "cate_view", String.valueOf(c.viewers.size()));
    }

    /** {nickname, header} of an account (live), else the seeded ones. */
    private String[] author(String uid, String nickname, String header) {
        if (uid.isEmpty()) return new String[]{nickname, header};
        AccountApi.Account a = s.area(AccountApi.class).byId(uid);
        return new String[]{a.nickname, a.headImgUrl};
    }

}
