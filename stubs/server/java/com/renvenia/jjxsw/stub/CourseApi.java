/* Stand-in for the app's own server: courses, packages, teachers, chapter videos, cart, orders and WeChat Pay
 * requests, activation codes, my courses, listening records, notes, video Q&A and the study report. One catalogue
 * (stub-data/courses.json) serves every column: listed under a column, an item takes that column and its subjects
 * ("<column>1", "<column>2"); elsewhere it takes the column the user last browsed. Video ids are course id +
 * teacher id + 2-digit chapter number (course 1, teacher 2, chapter 1: "1201"). WeChat Pay is a billing service:
 * an order stays unpaid until a test calls markPaid / markPaidByPrepayId, standing for WeChat's payment notice.
 * No activation code works until a test issues it (issueActivationCode), standing for the seller. */
package com.renvenia.jjxsw.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvenia.jjxsw.stub.StubServer.Refused;
import com.renvenia.jjxsw.stub.StubServer.Reply;
import com.renvenia.jjxsw.stub.StubServer.Req;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import static com.renvenia.jjxsw.stub.StubServer.GSON;
import static com.renvenia.jjxsw.stub.StubServer.obj;
import static com.renvenia.jjxsw.stub.StubServer.now;
import static com.renvenia.jjxsw.stub.StubServer.ok;

/**
 * reset parses courses.json into Catalogue, clears every per-user map and rebuilds the lookups,
 * with one Video per course, teacher and chapter; handlers read cat and these maps, so reset must
 * run first. Ownership comes only from the grants list, which markPaid and m/activeCourse fill and
 * which courseRow, packRow, buyable and video read. Listening progress sits in listens under
 * "user|video", with a rising seq that next and m/getNearCourse use to find the most recent video,
 * while daily adds up newly heard seconds per day for the reports. The public test methods lock
 * the StubServer instance before touching this state.
 */
public class CourseApi implements StubServer.Area {
    // ---- catalogue, as in courses.json

    static class Catalogue {
        int per_page, video_seconds;
        String video, handout;
        Map<String, String> wechat;
        Map<String, List<String>> subjects;
        List<Map<String, String>> patterns;
        List<Teacher> teachers;
        List<Course> courses;
        List<Pack> packages;
        JsonArray carousel;
        List<Map<String, String>> questions;
    }

    static class Teacher {
        String id, truename, speaker, thumb, desc;
    }

    static class Course {
        String id, title, pattern_id, years, price, is_free, thumb, content;
        int subject, apply_num;
        List<String> tags, teachers;
        List<Chapter> chapters;
        List<Chapter> handouts;
    }

    static class Chapter {
        String title;
        boolean free;
    }

    static class Pack {
        String id, title, pattern_id, price, money, thumb, content;
        int subject, click;
        List<String> courses;
    }

    /** One teacher's recording of one chapter. */
    static class Video {
        final Course course;
        final String id, teacher;
        final int chapter;
        Video(Course course, String teacher, int chapter) {
            this.course = course;
            this.teacher = teacher;
            this.chapter = chapter;
            id = id(course, teacher, chapter);
        }

        static String id(Course c, String teacher, int chapter) {
            return c.id + teacher + String.format("%02d", chapter + 1);
        }
    }

    // ---- state

    /** An order; its JSON is MyOrderBean.DataBean. status "0" unpaid, "1" paid, "3" cancelled. */
    public static class Order {
        public String id, uid, title, order_sn, out_trade_no, amount, price, money, type, address_id;
        public String status = "0", pay_status = "0", payment = "", paytime = "", pay_desc = "", address = "";
        public String created_at, updated_at;
        public List<JsonObject> goods = new ArrayList<>();
        /** The prepay id of the latest pay request made for this order. */
        public transient String prepayId;
        transient String packId = "", column;
        transient final List<String> courses = new ArrayList<>();
    }

    /** A course or package the user owns (bought or activated): a row of my courses. */
    public static class Grant {
        public String id, uid, pack_id, course_id, code_id, column_id, subject_id, pack_title, pack_thumb, created_at, etime;
        transient List<String> courses;
    }

    /** The user's progress on one video: resume point and seconds heard (at most the video's length). */
    static class Listen {
        Video video;
        int jump, heard;
        long seq;
    }

    static class Note {
        String id, uid, course_id, video_id, desc, video_title, created_at, updated_at;
        long jump_time;
    }

    static class Question {
        String id, course_id, video_id, desc, reply = "", created_at;
        JsonObject users;
    }

    private StubServer s;
    private Catalogue cat;
    private final Map<String, Course> courses = new LinkedHashMap<>();
    private final Map<String, Pack> packs = new LinkedHashMap<>();
    private final Map<String, Teacher> teachers = new HashMap<>();
    private final Map<String, Video> videos = new LinkedHashMap<>();
    private final Map<String, String> columns = new LinkedHashMap<>();      // child column id -> title
    private final Map<String, String> codeCourse = new HashMap<>(), codeUsedBy = new HashMap<>();
    private final Map<String, String> browsing = new HashMap<>();           // user -> column last browsed
    private final Map<String, List<String[]>> carts = new HashMap<>();      // user -> [row id, course id]
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, String> prepays = new HashMap<>();            // prepay id -> order id
    private final List<Grant> grants = new ArrayList<>();
    private final Map<String, Listen> listens = new HashMap<>();            // user|video -> progress
    private final Map<String, Integer> daily = new HashMap<>();             // user|course|date -> seconds heard
    private final List<Note> notes = new ArrayList<>();
    private final List<Question> questions = new ArrayList<>();
    private int nextId;
    private long seq;
    private long handoutSize;

    @Override
    public void register(StubServer server) {
        s = server;
        // ---- catalogue
        s.api("m/course", r -> {
            String uid = r.user(), col = column(r);
            JsonArray carousel = new JsonArray();
            for (JsonElement e : cat.carousel) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("column_id", col);
                carousel.add(c);
            }
            List<JsonObject> p = packageRows(uid, col), c = new ArrayList<>();
            for (Course x : courses.values()) c.add(courseRow(uid, x, col));
            return ok(obj("carousel", carousel, "package", p, "course", c));
        });
        s.api("m/package", r -> listing(r, true));
        s.api("m/courseLists", r -> listing(r, false));
        s.api("m/packageDetails", r -> {
            String uid = r.user(), col = current(uid);
            Pack p = pack(r.need("id", "缺少套餐编号"));
            JsonObject o = packRow(uid, p, col);
            List<JsonObject> list = new ArrayList<>();
            for (String id : p.courses) list.add(courseRow(uid, courses.get(id), col));
            o.add("course_list", GSON.toJsonTree(list));
            return ok(o);
        });
        s.api("m/courseDetails", r -> {
            String uid = r.user();
            Course c = course(r.need("id", "缺少课程编号"));
            JsonObject o = courseRow(uid, c, current(uid));
            Video next = next(uid, c);
            o.add("teacher", teacher(next.teacher));
            o.add("pattern", obj("title", patternTitle(c), "thumb", c.thumb, "teacher_name",
                    teachers.get(next.teacher).truename, "listen_rang", o.get("listen_rang")));
            String exercises = s.area(QuestionApi.class).exerciseSubject(c.id);   // m/getCourseChapter serves them
            o.addProperty("list", exercises == null ? "" : exercises);
            o.add("tags_title", GSON.toJsonTree(c.tags));
            o.add("service_ary", new JsonArray());
            JsonArray video = new JsonArray(), download = new JsonArray();
            for (int i = 0; i < c.chapters.size(); i++) video.add(obj("duration", duration()));
            for (int i = 0; i < c.handouts.size(); i++) {
                Chapter h = c.handouts.get(i);
                download.add(obj("id", c.id + (i + 1), "course_id", c.id, "title", h.title, "urls", cat.handout,
                        "size", handoutSize, "suffix", "pdf", "is_free", h.free ? "0" : "1",
                        "is_buy", o.get("is_buy").getAsString(), "click", "0", "sort", String.valueOf(i + 1)));
            }
            o.add("video", video);
            o.add("download", download);
            return ok(o);
        });
        s.api("m/getVideoList", r -> {
            String uid = r.user(), tid = r.field("tid");
            Course c = course(r.need("course_id", "缺少课程编号"));
            if (tid.isEmpty()) tid = c.teachers.get(0);
            else if (!c.teachers.contains(tid)) throw new Refused("该课程没有这位老师");
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < c.chapters.size(); i++) list.add(videoRow(uid, videos.get(Video.id(c, tid, i))));
            return ok(list);
        });
        // ---- cart, orders, payment
        s.api("m/addcars", r -> {
            String uid = r.user();
            Course c = buyable(uid, course(r.need("course_id", "缺少课程编号")));
            if (cart(uid).stream().anyMatch(x -> x[1].equals(c.id))) throw new Refused("该课程已在购物车中");
            cart(uid).add(new String[]{id(), c.id});
            return ok(null, "加入购物车成功");
        });
        s.api("m/delcars", r -> {
            String uid = r.user(), id = r.need("id", "缺少购物车编号");
            if (!cart(uid).removeIf(x -> x[0].equals(id))) throw new Refused("购物车中没有这门课程");
            return ok(null, "已移出购物车");
        });
        s.api("m/payment", r -> {
            String uid = r.user(), id = r.field("course_id"), col = current(uid);
            List<String[]> cart = cart(uid);
            cart.removeIf(x -> owns(uid, x[1]));
            if (!id.isEmpty()) {
                Course c = buyable(uid, course(id));
                if (cart.stream().noneMatch(x -> x[1].equals(c.id))) cart.add(new String[]{id(), c.id});
            }
            List<JsonObject> list = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (String[] x : cart) {
                Course c = courses.get(x[1]);
                ids.add(c.id);
                total = total.add(new BigDecimal(c.price));
                list.add(obj("id", x[0], "course_id", c.id, "course", obj("id", c.id, "title", c.title,
                        "column_name", columns.get(col), "price", c.price, "thumb", c.thumb)));
            }
            return ok(obj("vid", String.join(",", ids), "price", total.setScale(2).toPlainString(), "list", list,
                    "address", defaultAddress(uid)));
        });
        s.api("m/payment/paypack", r -> {
            String uid = r.user(), col = current(uid);
            Pack p = pack(r.need("id", "缺少套餐编号"));
            if (ownsPack(uid, p.id)) throw new Refused("您已购买该套餐");
            List<JsonObject> list = new ArrayList<>();
            for (String id : p.courses) {
                Course c = courses.get(id);
                list.add(obj("id", c.id, "title", c.title, "column_name", columns.get(col), "money", c.price, "thumb", c.thumb));
            }
            return ok(obj("id", p.id, "title", p.title, "price", p.price, "money", p.money, "vid", String.join(",", p.courses),
                    "list", list, "address", defaultAddress(uid)));
        });
        s.api("m/app/coursepay", r -> {
            String uid = r.user(), address = address(uid, r);
            List<Course> list = new ArrayList<>();
            for (String id : r.need("vid", "请选择要购买的课程").split(",")) {
                if (id.trim().isEmpty()) continue;
                Course c = buyable(uid, course(id.trim()));
                if (!list.contains(c)) list.add(c);
            }
            if (list.isEmpty()) throw new Refused("请选择要购买的课程");
            Order o = newOrder(uid, "1", address);
            BigDecimal total = BigDecimal.ZERO;
            for (Course c : list) {
                o.courses.add(c.id);
                o.goods.add(good(o, c.id, c.title, c.thumb, c.price));
                total = total.add(new BigDecimal(c.price));
            }
            o.title = list.size() == 1 ? list.get(0).title : list.get(0).title + "等" + list.size() + "门课程";
            o.amount = o.price = o.money = total.setScale(2).toPlainString();
            cart(uid).removeIf(x -> o.courses.contains(x[1]));
            return ok(payRequest(o));
        });
        s.api("m/app/packpays", r -> {   // vid (paypack's "vid") is not needed: the package names its courses
            String uid = r.user();
            Pack p = pack(r.need("pack_id", "缺少套餐编号"));
            String address = address(uid, r);
            if (ownsPack(uid, p.id)) throw new Refused("您已购买该套餐");
            Order o = newOrder(uid, "2", address);
            o.packId = p.id;
            o.courses.addAll(p.courses);
            o.goods.add(good(o, p.id, p.title, p.thumb, p.money));
            o.title = p.title;
            o.amount = o.price = o.money = p.money;
            return ok(payRequest(o));
        });
        s.api("m/app/nowpays", r -> {
            Order o = order(r.user(), r.need("id", "缺少订单编号"));
            if (o.status.equals("1")) throw new Refused("订单已支付");
            if (!o.status.equals("0")) throw new Refused("订单已取消");
            return ok(payRequest(o));
        });
        s.api("m/myorder", r -> {
            String uid = r.user(), type = r.field("type");
            List<Order> list = new ArrayList<>();
            for (Order o : orders.values()) {
                boolean show = type.equals("1") ? o.status.equals("0") : !type.equals("2") || o.status.equals("1");
                if (o.uid.equals(uid) && show) list.add(0, o);
            }
            String n = String.valueOf(list.size());
            return ok(obj("current_page", "1", "last_page", "1", "per_page", n, "total", n, "data", list));
        });
        s.api("m/cancelOrder", r -> {
            Order o = order(r.user(), r.need("id", "缺少订单编号"));
            if (!o.status.equals("0")) throw new Refused(o.status.equals("1") ? "订单已支付，不能取消" : "订单已取消");
            o.status = "3";
            o.updated_at = now();
            return ok(null, "订单已取消");
        });
        // ---- activation, my courses, report
        s.api("m/activeCourse", r -> {
            String uid = r.user(), code = r.need("code", "请输入激活码").toUpperCase();
            String id = codeCourse.get(code);
            if (id == null) throw new Refused("激活码无效");
            if (codeUsedBy.containsKey(code)) throw new Refused("激活码已被使用");
            if (owns(uid, id)) throw new Refused("您已拥有该课程，无需激活");
            codeUsedBy.put(code, uid);
            grant(uid, "", List.of(id), code, current(uid));
            return ok(null, "激活成功");
        });
        s.api("m/getOptimizeColumn", r -> {
            Map<String, JsonObject> cols = new LinkedHashMap<>();
            for (Grant g : grants(r.user(), "")) {
                cols.putIfAbsent(g.column_id, obj("column_id", g.column_id, "column_name", columns.get(g.column_id)));
            }
            return ok(new ArrayList<>(cols.values()));
        });
        s.api("m/getOptimizeCourse", r -> {
            String uid = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (Grant g : grants(uid, r.need("column_id", "缺少栏目编号"))) {
                list.add(obj("id", g.id, "pack_title", g.pack_title, "pack_thumb", g.pack_thumb,
                        "listen_rang", rate(heard(uid, g.courses), total(g.courses)), "etime", g.etime));
            }
            return ok(list);
        });
        s.api("m/getOptimizePackage", r -> {   // pack_id is the id of a my-courses row
            String uid = r.user(), id = r.need("pack_id", "缺少课程编号"), year = r.field("years");
            Grant g = grants(uid, "").stream().filter(x -> x.id.equals(id)).findFirst()
                    .orElseThrow(() -> new Refused("课程不存在"));
            Set<String> years = new TreeSet<>();
            List<String> shown = new ArrayList<>();
            for (String c : g.courses) {
                years.add(courses.get(c).years);
                if (year.isEmpty() || year.equals(courses.get(c).years)) shown.add(c);
            }
            List<JsonObject> ys = new ArrayList<>();
            for (String y : years) ys.add(obj("years", y, "isChoose", y.equals(year)));
            List<JsonObject> rows = new ArrayList<>();   // OptimizePackageBean.course: the courses shown, ungrouped
            for (String c : shown) rows.add(courseRow(uid, courses.get(c), g.column_id));
            return ok(obj("id", g.id, "pack_id", g.pack_id, "pack_title", g.pack_title, "pack_thumb", g.pack_thumb,
                    "listen_rang", rate(heard(uid, g.courses), total(g.courses)), "etime", g.etime, "years", ys,
                    "mycours", byPattern(uid, shown, g.column_id), "course", rows));
        });
        s.api("m/getCourseReport", r -> {
            String uid = r.user(), col = r.field("column_id");
            List<String> owned = new ArrayList<>();
            List<JsonObject> rows = new ArrayList<>();
            String etime = "";
            for (Grant g : grants(uid, col)) {
                for (String c : g.courses) if (!owned.contains(c)) owned.add(c);
                if (g.etime.compareTo(etime) > 0) etime = g.etime;
                JsonObject o = GSON.toJsonTree(g).getAsJsonObject();
                o.add("mycours", GSON.toJsonTree(byPattern(uid, g.courses, g.column_id)));
                rows.add(o);
            }
            Set<String> days = new TreeSet<>();
            for (Map.Entry<String, Integer> e : daily.entrySet()) {
                String[] k = e.getKey().split("\\|");
                if (k[0].equals(uid) && owned.contains(k[1]) && e.getValue() > 0) days.add(k[2]);
            }
            int heard = heard(uid, owned), total = total(owned);
            return ok(obj("days", String.valueOf(days.size()), "times", clock(heard),
                    "rate", total == 0 ? 0.0 : Math.round(heard * 10000.0 / total) / 100.0,
                    "stime", days.isEmpty() ? "--" : days.iterator().next(), "etime", etime.isEmpty() ? "--" : etime.substring(0, 10),
                    "course", rows));
        });
        // ---- studying
        s.api("m/getNearCourse", r -> {
            String uid = r.user(), col = current(uid);
            Map<String, Long> last = new HashMap<>();
            for (Map.Entry<String, Listen> e : listens.entrySet()) {
                if (e.getKey().startsWith(uid + "|")) last.merge(e.getValue().video.course.id, e.getValue().seq, Math::max);
            }
            List<String> ids = new ArrayList<>(last.keySet());
            ids.sort((a, b) -> Long.compare(last.get(b), last.get(a)));
            List<JsonObject> list = new ArrayList<>();
            for (String id : ids) list.add(obj("course", courseRow(uid, courses.get(id), col)));
            return ok(list);
        });
        s.api("m/saveListen", r -> {   // time: position (s); num: seconds heard so far (default time); type "1": ended
            String uid = r.user();
            Video v = video(uid, r.need("course_id", "缺少课程编号"), r.need("video_id", "缺少视频编号"));
            int len = cat.video_seconds, time = clamp(num(r.field("time")), len);
            int heard = r.field("type").equals("1") ? len : clamp(r.field("num").isEmpty() ? time : num(r.field("num")), len);
            Listen l = listens.computeIfAbsent(uid + "|" + v.id, k -> new Listen());
            l.video = v;
            l.jump = r.field("type").equals("1") ? 0 : time;
            if (heard > l.heard) {
                daily.merge(uid + "|" + v.course.id + "|" + LocalDate.now(), heard - l.heard, Integer::sum);
                l.heard = heard;
            }
            l.seq = ++seq;
            return ok(null, "已保存");
        });
        s.api("m/recordDetails", r -> {
            String uid = r.user();
            Course c = course(r.need("id", "缺少课程编号"));
            List<JsonObject> list = new ArrayList<>();
            for (Video v : videos.values()) {
                Listen l = listens.get(uid + "|" + v.id);
                if (v.course == c && l != null) list.add(obj("video_title", c.chapters.get(v.chapter).title + "（"
                        + teachers.get(v.teacher).truename + "）", "video", obj("duration", duration()),
                        "listen_time", l.heard, "total_time", cat.video_seconds));
            }
            List<Integer> datas = new ArrayList<>();
            for (int d = 6; d >= 0; d--) datas.add(daily.getOrDefault(uid + "|" + c.id + "|" + LocalDate.now().minusDays(d), 0));
            int heard = heard(uid, List.of(c.id)), total = total(List.of(c.id));
            return ok(obj("course", obj("listen_rang", rate(heard, total), "listen_total", total, "listen_number", heard),
                    "list", list, "datas", datas));
        });
        s.api("m/getCourseNote", r -> {
            String uid = r.user(), course = r.need("course_id", "缺少课程编号"), video = r.field("video_id");
            List<Note> list = new ArrayList<>();
            for (Note n : notes) {
                if (n.uid.equals(uid) && n.course_id.equals(course) && (video.isEmpty() || n.video_id.equals(video))) list.add(0, n);
            }
            return ok(list);
        });
        s.api("m/setCourseNote", r -> {
            String uid = r.user();
            Video v = video(uid, r.need("course_id", "缺少课程编号"), r.need("video_id", "缺少视频编号"));
            Note n = new Note();
            n.desc = r.need("desc", "请输入笔记内容");
            n.id = id();
            n.uid = uid;
            n.course_id = v.course.id;
            n.video_id = v.id;
            n.video_title = v.course.chapters.get(v.chapter).title;
            n.jump_time = Math.max(0, num(r.field("jump_time")));
            n.created_at = n.updated_at = now();
            notes.add(n);
            return ok(null, "笔记已保存");
        });
        s.api("m/getCourseComment", r -> {
            r.user();
            String course = r.need("course_id", "缺少课程编号"), video = r.field("video_id");
            List<Question> list = new ArrayList<>();
            for (Question q : questions) {
                if (q.course_id.equals(course) && (video.isEmpty() || q.video_id.equals(video))) list.add(0, q);
            }
            return ok(list);
        });
        s.api("m/courseComment", r -> {
            AccountApi.Account a = s.area(AccountApi.class).byId(r.user());
            Video v = video(a.id, r.need("course_id", "缺少课程编号"), r.need("video_id", "缺少视频编号"));
            Question q = new Question();
            q.desc = r.need("content", "请输入问题内容");
            q.id = id();
            q.course_id = v.course.id;
            q.video_id = v.id;
            q.created_at = now();
            q.users = obj("nickname", a.nickname, "headImgUrl", a.headImgUrl);
            questions.add(q);
            return ok(null, "提问成功");
        });
    }

    @Override
    public void reset() {
        cat = GSON.fromJson(s.data("courses.json"), Catalogue.class);
        courses.clear();
        packs.clear();
        teachers.clear();
        videos.clear();
        columns.clear();
        codeCourse.clear();
        codeUsedBy.clear();
        browsing.clear();
        carts.clear();
        orders.clear();
        prepays.clear();
        grants.clear();
        listens.clear();
        daily.clear();
        notes.clear();
        questions.clear();
        nextId = 1;
        seq = 0;
        for (Teacher t : cat.teachers) teachers.put(t.id, t);
        for (Course c : cat.courses) {
            courses.put(c.id, c);
            for (String t : c.teachers) for (int i = 0; i < c.chapters.size(); i++) {
                Video v = new Video(c, t, i);
                videos.put(v.id, v);
            }
        }
        for (Pack p : cat.packages) packs.put(p.id, p);
        for (JsonElement e : s.data("columns.json").getAsJsonArray()) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("childs")) {
                columns.put(c.getAsJsonObject().get("id").getAsString(), c.getAsJsonObject().get("title").getAsString());
            }
        }
        for (Map<String, String> m : cat.questions) {
            Question q = new Question();
            q.id = id();
            q.video_id = m.get("video_id");
            q.course_id = videos.get(q.video_id).course.id;
            q.desc = m.get("desc");
            q.reply = m.get("reply");
            q.created_at = m.get("created_at");
            q.users = obj("nickname", m.get("nickname"), "headImgUrl", s.url("avatar.png"));
            questions.add(q);
        }
        String file = cat.handout.substring(cat.handout.indexOf("/files/") + 7);
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data/files/" + file)) {
            handoutSize = in.readAllBytes().length;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- for tests

    /** WeChat's payment notice: marks the unpaid order paid and grants what it bought; false if not unpaid. */
    public boolean markPaid(String orderId) {
        synchronized (s) {
            Order o = orders.get(orderId);
            if (o == null || !o.status.equals("0")) return false;
            o.status = o.pay_status = "1";
            o.payment = "微信支付";
            o.paytime = o.updated_at = now();
            if (o.packId.isEmpty()) for (String c : o.courses) grant(o.uid, "", List.of(c), "", o.column);
            else grant(o.uid, o.packId, o.courses, "", o.column);
            return true;
        }
    }

    /** The seller issues code for the course: m/activeCourse then grants it once. */
    public void issueActivationCode(String code, String courseId) {
        synchronized (s) {
            codeCourse.put(code.toUpperCase(), courseId);
        }
    }

    /** markPaid for the order whose pay request carried this prepay id. */
    public boolean markPaidByPrepayId(String prepayId) {
        synchronized (s) {
            String id = prepays.get(prepayId);
            return id != null && markPaid(id);
        }
    }

    /** The user's orders, oldest first. */
    public List<Order> orders(String userId) {
        synchronized (s) {
            List<Order> list = new ArrayList<>();
            for (Order o : orders.values()) if (o.uid.equals(userId)) list.add(o);
            return list;
        }
    }

    /** Makes column the user's browsing column (as m/course, m/package, m/courseLists with a column_id do). */
    public void browse(String userId, String column) {
        synchronized (s) {
            browsing.put(userId, column);
        }
    }

    /** The user's progress on the video as m/saveListen keeps it: {resume point, seconds heard}; null if none. */
    public int[] listen(String userId, String videoId) {
        synchronized (s) {
            Listen l = listens.get(userId + "|" + videoId);
            return l == null ? null : new int[]{l.jump, l.heard};
        }
    }

    /** Whether the user owns the course (free courses are not owned unless granted). */
    public boolean owns(String userId, String courseId) {
        synchronized (s) {
            for (Grant g : grants) if (g.uid.equals(userId) && g.courses.contains(courseId)) return true;
            return false;
        }
    }

    // ---- rules

    private boolean ownsPack(String uid, String packId) {
        return grants.stream().anyMatch(g -> g.uid.equals(uid) && g.pack_id.equals(packId));
    }

    private Course course(String id) {
        Course c = courses.get(id);
        if (c == null) throw new Refused("课程不存在");
        return c;
    }

    private Pack pack(String id) {
        Pack p = packs.get(id);
        if (p == null) throw new Refused("套餐不存在");
        return p;
    }

    /** The course, when it can be bought by the user. */
    private Course buyable(String uid, Course c) {
        if (c.is_free.equals("0")) throw new Refused("免费课程无需购买");
        if (owns(uid, c.id)) throw new Refused("您已购买该课程");
        return c;
    }

    /** The video of the course, when the user may play it: free course, free chapter, or owned course. */
    private Video video(String uid, String courseId, String videoId) {
        Video v = videos.get(videoId);
        if (v == null || !v.course.id.equals(courseId)) throw new Refused("视频不存在");
        if (!v.course.is_free.equals("0") && !v.course.chapters.get(v.chapter).free && !owns(uid, courseId)) {
            throw new Refused("需要购买才可以观看更多章节");
        }
        return v;
    }

    private Order order(String uid, String id) {
        Order o = orders.get(id);
        if (o == null || !o.uid.equals(uid)) throw new Refused("订单不存在");
        return o;
    }

    /** The user's default address as an m/address row (the order screen's AddressBean); null when none is. */
    private MineApi.Address defaultAddress(String uid) {
        return s.area(MineApi.class).addresses(uid).stream().filter(a -> a.is_default.equals("1")).findFirst().orElse(null);
    }

    /** The request's address_id, when it is one of the user's addresses. */
    private String address(String uid, Req r) {
        String id = r.need("address_id", "请选择收货地址");
        if (s.area(MineApi.class).addresses(uid).stream().noneMatch(a -> a.id.equals(id))) throw new Refused("收货地址不存在");
        return id;
    }

    private List<String[]> cart(String uid) {
        return carts.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private List<Grant> grants(String uid, String column) {
        List<Grant> list = new ArrayList<>();
        for (Grant g : grants) if (g.uid.equals(uid) && (column.isEmpty() || g.column_id.equals(column))) list.add(g);
        return list;
    }

    private void grant(String uid, String packId, List<String> ids, String code, String column) {
        Grant g = new Grant();
        g.id = id();
        g.uid = uid;
        g.pack_id = packId;
        g.course_id = packId.isEmpty() ? ids.get(0) : "";
        g.code_id = code;
        g.column_id = column;
        g.courses = new ArrayList<>(ids);
        Course c = courses.get(ids.get(0));
        Pack p = packs.get(packId);
        g.pack_title = p == null ? c.title : p.title;
        g.pack_thumb = p == null ? c.thumb : p.thumb;
        g.subject_id = column + (p == null ? c.subject : p.subject);
        g.created_at = now();
        g.etime = LocalDateTime.now().plusYears(1).format(TIME);
        grants.add(g);
    }

    private Order newOrder(String uid, String type, String address) {
        Order o = new Order();
        o.id = id();
        o.uid = uid;
        o.type = type;
        o.address_id = address;
        o.column = current(uid);
        o.order_sn = o.out_trade_no = "JJ" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.id;
        o.created_at = o.updated_at = now();
        orders.put(o.id, o);
        return o;
    }

    private JsonObject good(Order o, String itemId, String title, String thumb, String price) {
        return obj("id", id(), "order_id", o.id, "item_id", itemId, "title", title, "thumb", thumb, "price", price,
                "column", columns.get(o.column), "created_at", o.created_at, "updated_at", o.created_at);
    }

    /** A WeChat Pay request (PayBean) for the order, signed as WeChat's APP pay asks: MD5 of the sorted fields and the key. */
    private JsonObject payRequest(Order o) {
        // The prepay id is made up here, unlike WeChat Pay, where it comes back from WeChat's
        // unified order call; prepays maps it back to the order for markPaidByPrepayId.
        o.prepayId = "wx" + StubServer.hex(14);
        prepays.put(o.prepayId, o.id);
        Map<String, String> m = new TreeMap<>();
        m.put("appid", cat.wechat.get("appid"));
        m.put("partnerid", cat.wechat.get("partnerid"));
        m.put("prepayid", o.prepayId);
        m.put("package", "Sign=WXPay");
        m.put("noncestr", StubServer.hex(16));
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : m.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        JsonObject pay = GSON.toJsonTree(m).getAsJsonObject();
        pay.addProperty("sign", md5(sb + "key=" + cat.wechat.get("key")).toUpperCase());
        return pay;
    }

    /** The column of the request (remembered as the user's browsing column), or the one last browsed. */
    private String column(Req r) {
        String col = r.field("column_id");
        if (col.isEmpty()) return current(r.user());
        if (!columns.containsKey(col)) throw new Refused("栏目不存在");
        browsing.put(r.user(), col);
        return col;
    }

    private String current(String uid) {
        return browsing.getOrDefault(uid, columns.keySet().iterator().next());
    }

    /** m/package and m/courseLists: one page of the column's packages or courses, by subject and pattern ("0": all). */
    private Reply listing(Req r, boolean ofPacks) {
        String uid = r.user(), col = column(r), subject = r.field("subject_id"), pattern = r.field("pattern_id");
        List<JsonObject> all = new ArrayList<>();
        if (ofPacks) {
            for (Pack p : packs.values()) if (match(col + p.subject, p.pattern_id, subject, pattern)) all.add(packRow(uid, p, col));
        } else {
            for (Course c : courses.values()) if (match(col + c.subject, c.pattern_id, subject, pattern)) all.add(courseRow(uid, c, col));
        }
        int per = cat.per_page, page = r.page(), last = Math.max(1, (all.size() + per - 1) / per);
        int from = Math.min(all.size(), (page - 1) * per), to = Math.min(all.size(), from + per);
        List<JsonObject> subjects = new ArrayList<>();
        List<String> names = cat.subjects.getOrDefault(col, List.of());
        for (int i = 0; i < names.size(); i++) subjects.add(obj("id", col + (i + 1), "title", names.get(i)));
        return ok(obj("subject", subjects, "pattern", cat.patterns, "course", obj("current_page", String.valueOf(page),
                "per_page", per, "last_page", last, "total", String.valueOf(all.size()), "from", String.valueOf(from + 1),
                "to", String.valueOf(to), "data", all.subList(from, to))));
    }

    private static boolean match(String subjectId, String patternId, String subject, String pattern) {
        return (subject.isEmpty() || subject.equals("0") || subject.equals(subjectId))
                && (pattern.isEmpty() || pattern.equals("0") || pattern.equals(patternId));
    }

    // ---- rows

    private JsonObject courseRow(String uid, Course c, String col) {
        Video next = next(uid, c);
        List<JsonObject> ts = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String t : c.teachers) {
            ts.add(teacher(t));
            names.add(teachers.get(t).truename);
        }
        int heard = heard(uid, List.of(c.id)), total = total(List.of(c.id));
        String n = String.valueOf(c.chapters.size());
        return obj("id", c.id, "title", c.title, "thumb", c.thumb, "content", c.content, "price", c.price,
                "is_free", c.is_free, "is_buy", owns(uid, c.id) ? "1" : "0", "is_put", "1", "status", "1",
                "apply_num", String.valueOf(c.apply_num), "users", String.valueOf(c.apply_num), "click", String.valueOf(c.apply_num),
                "column_id", col, "column_name", columns.get(col), "subject_id", col + c.subject, "subject_name", subjectName(col, c.subject),
                "pattern_id", c.pattern_id, "ntitle", patternTitle(c), "years", c.years, "tags", String.join(",", c.tags), "tags_ary", c.tags,
                "teacher_id", String.join(",", c.teachers), "teacher_ary", names, "teacher_title", ts,
                "teacher_name", teachers.get(next.teacher).truename, "next_teacher_id", next.teacher, "next_course", next.id,
                "class_num", n, "total_video", n, "listen_total", total, "listen_number", heard, "listen_rang", rate(heard, total));
    }

    /** The column's packages as m/course lists them (the home page shows them too). */
    public List<JsonObject> packageRows(String uid, String col) {
        List<JsonObject> rows = new ArrayList<>();
        for (Pack x : packs.values()) rows.add(packRow(uid, x, col));
        return rows;
    }

    private JsonObject packRow(String uid, Pack p, String col) {
        List<String> titles = new ArrayList<>();
        Set<String> tids = new LinkedHashSet<>();
        for (String id : p.courses) {
            titles.add(courses.get(id).title);
            tids.addAll(courses.get(id).teachers);
        }
        List<JsonObject> ts = new ArrayList<>();
        for (String t : tids) ts.add(teacher(t));
        return obj("id", p.id, "title", p.title, "thumb", p.thumb, "content", p.content, "price", p.price, "money", p.money,
                "is_buy", ownsPack(uid, p.id) ? "1" : "0", "status", "1", "click", String.valueOf(p.click),
                "apply_num", String.valueOf(p.click), "users", String.valueOf(p.click),
                "column_id", col, "column_name", columns.get(col), "subject_id", col + p.subject, "subject_name", subjectName(col, p.subject),
                "pattern_id", p.pattern_id, "course", String.join(",", p.courses), "packs", String.join(",", p.courses),
                "packs_ary", titles, "teachers", ts);
    }

    /** A MuluBean: the chapter as recorded by one teacher, with the user's progress. */
    private JsonObject videoRow(String uid, Video v) {
        Listen l = listens.get(uid + "|" + v.id);
        Course c = v.course;
        return obj("id", v.id, "course_id", c.id, "course_name", c.title, "title", c.chapters.get(v.chapter).title,
                "thumb", c.thumb, "urls", cat.video + "?v=" + v.id, "teacher_id", v.teacher,
                "teacher_name", teachers.get(v.teacher).truename, "sort", String.valueOf(v.chapter + 1), "duration", duration(),
                "times", cat.video_seconds, "jump_time", l == null ? 0 : l.jump, "listen_nums", l == null ? 0 : l.heard,
                "status", c.chapters.get(v.chapter).free ? "0" : "1");
    }

    private JsonObject teacher(String id) {
        Teacher t = teachers.get(id);
        return obj("id", t.id, "truename", t.truename, "title", t.truename, "speaker", t.speaker, "thumb", t.thumb, "desc", t.desc);
    }

    /** Courses grouped by pattern: [{pattern_name, pattern: [course rows]}]. */
    private List<JsonObject> byPattern(String uid, List<String> ids, String col) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (String id : ids) {
            Course c = courses.get(id);
            groups.computeIfAbsent(patternTitle(c), k -> new ArrayList<>()).add(courseRow(uid, c, col));
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : groups.entrySet()) list.add(obj("pattern_name", e.getKey(), "pattern", e.getValue()));
        return list;
    }

    /** Where the user goes on in the course: the video last listened to, else the first teacher's first chapter. */
    private Video next(String uid, Course c) {
        Listen best = null;
        for (Map.Entry<String, Listen> e : listens.entrySet()) {
            Listen l = e.getValue();
            if (e.getKey().startsWith(uid + "|") && l.video.course == c && (best == null || l.seq > best.seq)) best = l;
        }
        return best != null ? best.video : videos.get(Video.id(c, c.teachers.get(0), 0));
    }

    /** Seconds heard of the courses: per chapter the best of its teachers' videos. */
    private int heard(String uid, List<String> ids) {
        Map<String, Integer> best = new HashMap<>();
        for (Map.Entry<String, Listen> e : listens.entrySet()) {
            Video v = e.getValue().video;
            if (e.getKey().startsWith(uid + "|") && ids.contains(v.course.id)) {
                best.merge(v.course.id + "|" + v.chapter, e.getValue().heard, Math::max);
            }
        }
        return best.values().stream().mapToInt(Integer::intValue).sum();
    }

    private int total(List<String> ids) {
        int n = 0;
        for (String id : ids) n += courses.get(id).chapters.size() * cat.video_seconds;
        return n;
    }

    private String subjectName(String col, int subject) {
        List<String> names = cat.subjects.getOrDefault(col, List.of());
        return subject <= names.size() ? names.get(subject - 1) : "";
    }

    private String patternTitle(Course c) {
        for (Map<String, String> p : cat.patterns) if (p.get("id").equals(c.pattern_id)) return p.get("title");
        return "";
    }

    private String duration() {
        return String.format("%02d:%02d", cat.video_seconds / 60, cat.video_seconds % 60);
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private static String rate(int heard, int total) {
        return String.valueOf(total == 0 ? 0 : heard * 100 / total);
    }

    private static String clock(int seconds) {
        return seconds >= 3600 ? seconds / 3600 + "小时" + seconds % 3600 / 60 + "分钟" : seconds / 60 + "分钟" + seconds % 60 + "秒";
    }

    private static int num(String v) {
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int clamp(int v, int max) {
        return Math.max(0, Math.min(v, max));
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
