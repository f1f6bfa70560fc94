/* Stand-in for the app's own server: the question bank. stub-data/questions.json holds one set of chapters and papers
 * that every subject of every child column gets (subject titles from courses.json "subjects"), and each course of its
 * "courses" gets the chapters as its chapter exercises. Ids: subject = column + n ("211"), chapter = subject + n
 * ("2111"), section = chapter + n ("21111"), paper = subject + "0" + n ("21101"), question = section or paper +
 * 2-digit place ("2111101"); course k's exercises hang under subject "9" + 2-digit k ("901"). Question type: "0"
 * true/false, "1" single, "2" multiple, "3" written, "4" material (parent par_id "0", sub-questions by type_id).
 * Paper type "1" 历年真题, "0" 建匠密卷. Per user it keeps section and 真题解密 answers, paper attempts (records),
 * wrong questions, favourites, questions asked and error reports; grades and scores are computed here. */
package com.renvenia.jjxsw.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvenia.jjxsw.stub.StubServer.Refused;
import com.renvenia.jjxsw.stub.StubServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;

import static com.renvenia.jjxsw.stub.StubServer.obj;
import static com.renvenia.jjxsw.stub.StubServer.now;
import static com.renvenia.jjxsw.stub.StubServer.ok;

public class QuestionApi implements StubServer.Area {
    /** A question, or a material question's parent entry (type "4", par_id "0": shown as material, not answered). */
    static class Q {
        String id, type, typeId, parId, title, material, answer, desc, content, testing, urls;
        JsonArray options = new JsonArray();   // select_list: {key, value}
        Bank bank;
        int number;                            // place among the bank's answerable questions, from 1

        boolean parent() {
            return type.equals("4") && parId.equals("0");
        }
    }

    /** A section (chapter practice, course exercise) or a paper: its questions in order. */
    static class Bank {
        String id, title, column, subject, kind, paperType = "", years = "";
        int stime, attr;
        final List<Q> items = new ArrayList<>(), answerable = new ArrayList<>();
    }

    static class Chapter {
        String id, title;
        final List<Bank> sections = new ArrayList<>();
    }

    /** A paper attempt. status "0" practice, "1" exam; ending "0" practising, "2" exam saved to go on, "1" handed in. */
    public static class Record {
        public String id, uid, paper_id, type, status, ending, created_at, updated_at;
        public long times;
        /** Question id -> answer as stored (choice keys in order, e.g. "AC"; written text). */
        public final Map<String, String> answers = new LinkedHashMap<>();
        long seq;
    }

    /** A question in the user's wrong-question book (chapter practice), with the last wrong answer. */
    public static class Wrong {
        public String id, uid, question_id, answer, created_at, updated_at;
    }

    public static class Favourite {
        public String id, uid, question_id, type, created_at;
        long seq;
    }

    /** A question asked about a question; uid "0" for the seeded ones. */
    public static class Ask {
        public String id, uid, username, header, question_id, type, desc, reply = "", reply_time = "", created_at;
        long seq;
    }

    public static class Mistake {
        public String id, uid, question_id, names, desc, type, created_at;
    }

    /** One answer given, for the summaries. */
    static class Answered {
        String uid;
        Q q;
        boolean right;
        LocalDate day;
    }

    private static final int PER_PAGE = 10;
    private StubServer s;
    private int perPage, nextId;
    private long seq;
    private String video;
    private final Map<String, String> columns = new LinkedHashMap<>();            // child column -> title
    private final Map<String, List<String>> subjects = new LinkedHashMap<>();     // column -> subject ids
    private final Map<String, String> subjectTitles = new HashMap<>();
    private final Map<String, String> courseSubjects = new HashMap<>();           // course id -> its exercises' subject
    private final Map<String, List<Chapter>> chapters = new HashMap<>();          // subject -> chapters
    private final Map<String, Bank> sections = new HashMap<>(), papers = new LinkedHashMap<>();
    private final Map<String, Q> questions = new HashMap<>();
    private final Map<String, Map<String, String>> progress = new HashMap<>();    // user|"0"/"4"|bank -> answers
    private final List<Answered> answered = new ArrayList<>();
    private final Map<String, Record> records = new LinkedHashMap<>();
    private final Map<String, Wrong> wrongs = new LinkedHashMap<>();
    private final List<Favourite> favourites = new ArrayList<>();
    private final List<Ask> asks = new ArrayList<>();
    private final List<Mistake> mistakes = new ArrayList<>();

    @Override
    public void register(StubServer server) {
        s = server;
        // ---- catalogue and chapter practice
        s.api("m/getSubjectList", r -> ok(subjectRows(r.field("column_id"))));
        s.api("m/chapter", r -> ok(obj("subject", subjectRows(r.field("column_id")), "chapter", chapterRows(r.user(), r.field("subject_id")))));
        s.api("m/getCourseChapter", r -> {
            String uid = r.user(), sub = courseSubjects.get(r.need("course_id", "缺少课程编号"));
            if (sub == null) throw new Refused("课程不存在");
            return ok(chapterRows(uid, sub));
        });
        s.api("m/getChapterQuestionDetails", r -> {
            String uid = r.user();
            Bank b = section(r.field("chapter_id"));
            Map<String, String> p = answers(uid, "0", b.id);
            JsonArray slots = new JsonArray();   // each slot names its question; the app fills it from a page
            for (Q q : b.answerable) {
                String a = p.get(q.id);
                slots.add(obj("id", q.id, "number", q.number, "type", q.type, "type_id", q.typeId, "par_id", q.parId, "title", "",
                        "material", "", "answer", "", "urls", "", "total", "0", "error", "0", "is_coll", coll(uid, q),
                        "user_answer", a == null ? "" : a, "user_answer_right", grade(q, a), "select_list", new JsonArray(),
                        "question_list", new JsonArray()));
            }
            return ok(obj("id", b.id, "title", b.title, "nums", String.valueOf(b.answerable.size()), "total", b.answerable.size(),
                    "per_page", perPage, "last_id", next(b, p), "lists", slots));
        });
        s.api("m/getChapterQuestionLists", r -> {
            String uid = r.user();
            Bank b = section(r.field("chapter_id"));
            Map<String, String> p = answers(uid, "0", b.id);
            List<JsonElement> rows = new ArrayList<>();
            for (Q q : b.answerable) rows.add(question(uid, q, p.get(q.id), true));
            return ok(paged(rows, r.page(), perPage));
        });
        s.api("m/getChapter", r -> {
            String uid = r.user();
            Bank b = section(r.field("chapter_id"));
            return ok(sheet(uid, b, answers(uid, "0", b.id), true));
        });
        s.api("m/recordLearning", r -> {
            String uid = r.user(), type = r.field("type");
            Q q = question(r.need("examid", "缺少试题编号"));
            if (!List.of("0", "1", "3", "4").contains(type)) throw new Refused("做题类型错误");
            if (q.parent() || !q.bank.id.equals(r.field("id")) || q.bank.kind.equals("paper") == type.equals("0")) {
                throw new Refused("试题不属于该章节");
            }
            String answer = normal(q, r.field("answer"));
            if (answer.isEmpty()) throw new Refused("请先作答");
            boolean right = right(q, answer);
            if (type.equals("1") || type.equals("3")) {
                Record rec = open(uid, q.bank.id, "0");
                if (rec == null) rec = newRecord(uid, q.bank, type, "0");
                rec.answers.put(q.id, answer);
                touch(rec);
            } else {
                progress.computeIfAbsent(uid + "|" + type + "|" + q.bank.id, k -> new LinkedHashMap<>()).put(q.id, answer);
                if (type.equals("0") && !right) wrong(uid, q, answer);
            }
            log(uid, q, right);
            return ok(obj("right", right ? "1" : "0"), right ? "回答正确" : "回答错误");
        });
        s.api("m/clearDoexam", r -> {
            String uid = r.user(), id = r.need("chapter_id", "缺少章节编号"), type = r.field("type");
            switch (type) {
                case "0": progress.remove(uid + "|0|" + section(id).id); break;
                case "4": progress.remove(uid + "|4|" + paper(id).id); break;
                case "1": case "3":   // the attempts not handed in; handed-in ones stay in the records
                    paper(id);
                    records.values().removeIf(x -> x.uid.equals(uid) && x.paper_id.equals(id) && !x.ending.equals("1"));
                    break;
                default: throw new Refused("做题类型错误");
            }
            return ok(null, "已清除做题记录");
        });
        // ---- papers
        s.api("m/exam", r -> {
            String uid = r.user(), col = r.field("column_id"), sub = r.field("subject_id");
            String type = r.field("type").isEmpty() ? "1" : r.field("type");
            JsonArray a = new JsonArray();
            for (Bank b : papers.values()) {
                if (b.column.equals(col) && (all(sub) || b.subject.equals(sub)) && b.paperType.equals(type)) a.add(paperRow(uid, b));
            }
            return ok(a);
        });
        s.api("m/examdetails", r -> ok(obj("paper", paperRow(r.user(), paper(r.need("id", "缺少试卷编号"))))));
        s.api("m/examquestion", r -> {
            String uid = r.user();
            Bank b = paper(r.need("id", "缺少试卷编号"));
            boolean exam = r.field("type").equals("1");
            Record rec = open(uid, b.id, exam ? "1" : "0");
            JsonObject o = sheet(uid, b, rec == null ? Map.of() : rec.answers, !exam);
            if (exam) o.addProperty("etime", Math.max(0, b.stime * 60L - (rec == null ? 0 : rec.times)));
            return ok(o);
        });
        s.api("m/examLearning", r -> {
            String uid = r.user(), ending = r.field("ending"), times = r.field("times");
            Bank b = paper(r.need("paper_id", "缺少试卷编号"));
            if (!ending.equals("1") && !ending.equals("2")) throw new Refused("交卷状态错误");
            Map<String, String> given = submitted(b, r.field("list"));
            String status = ending.equals("2") || !times.isEmpty() ? "1" : "0";   // an untimed hand-in is a practice
            Record rec = open(uid, b.id, status);
            if (rec == null) rec = newRecord(uid, b, r.field("type"), status);
            if (status.equals("1")) rec.answers.clear();   // an exam sheet is sent whole
            rec.answers.putAll(given);
            if (!times.isEmpty()) {
                try {
                    rec.times = Math.max(0, Long.parseLong(times));
                } catch (NumberFormatException e) {
                    throw new Refused("用时格式错误");
                }
            }
            rec.ending = ending;
            touch(rec);
            if (ending.equals("1") && status.equals("1")) {
                for (Map.Entry<String, String> e : rec.answers.entrySet()) {
                    Q q = questions.get(e.getKey());
                    log(uid, q, right(q, e.getValue()));
                }
            }
            return ok(rec.id, ending.equals("1") ? "交卷成功" : "已保存");
        });
        s.api("m/viewResult", r -> {
            String uid = r.user();
            Record rec = record(uid, r.field("id"));
            Bank b = papers.get(rec.paper_id);
            int n = b.answerable.size(), done = 0, right = 0;
            for (Q q : b.answerable) {
                String a = rec.answers.get(q.id);
                if (a != null) done++;
                if (right(q, a)) right++;
            }
            JsonObject result = obj("id", num(rec.id), "uid", num(uid), "column_id", num(b.column), "subject_id", num(b.subject),
                    "chapter_id", b.id, "title", b.title, "column_name", columns.get(b.column), "subject_name", subjectTitles.get(b.subject),
                    "type", num(rec.type), "type_name", b.paperType.equals("1") ? "历年真题" : "建匠密卷", "status", num(rec.status),
                    "ending", num(rec.ending), "total", n, "do", done, "error", done - right, "times", String.valueOf(rec.times),
                    "score", decimal(b.attr * right, n), "percent", decimal(100 * right, done), "is_more", 0, "is_reset", 1,
                    "created_at", rec.created_at, "updated_at", rec.updated_at);
            JsonObject paper = obj("id", num(b.id), "title", b.title, "type", num(b.paperType), "years", num(b.years), "stime", b.stime,
                    "etime", b.stime * 60, "nums", n, "attr", b.attr, "column_id", num(b.column), "subject_id", num(b.subject),
                    "column_name", columns.get(b.column), "subject_name", subjectTitles.get(b.subject), "click", takers(b.id),
                    "do_chapter", num(doPractice(uid, b)), "do_exam", num(doExam(uid, b)));
            return ok(obj("result", result, "paper", paper));
        });
        s.api("m/viewParsing", r -> {
            String uid = r.user();
            Record rec = record(uid, r.field("id"));
            JsonObject o = sheet(uid, papers.get(rec.paper_id), rec.answers, true);
            for (JsonElement e : o.getAsJsonArray("lists")) {
                JsonObject q = e.getAsJsonObject();
                q.add("user_parsing_answer", q.get("user_answer"));
                q.add("user_parsing_answer_right", q.get("user_answer_right"));
            }
            o.addProperty("last_id", 0);
            return ok(o);
        });
        s.api("m/viewPaperErrors", r -> {
            String uid = r.user();
            Record rec = record(uid, r.field("id"));
            Bank b = papers.get(rec.paper_id);
            JsonArray lists = new JsonArray();
            for (Q q : b.answerable) {
                String a = rec.answers.get(q.id);
                if (a != null && !right(q, a)) lists.add(errorRow(uid, q, q.id, a, rec.type, lists.size() + 1, rec.updated_at));
            }
            return ok(obj("id", rec.id, "title", b.title, "type", b.paperType, "nums", String.valueOf(lists.size()),
                    "stime", b.stime, "etime", b.stime * 60, "last_id", 0, "lists", lists));
        });
        s.api("m/getMyHistory", r -> {
            String uid = r.user(), col = r.field("column_id"), sub = r.field("subject_id"), type = r.field("type");
            List<JsonElement> rows = new ArrayList<>();
            for (Record rec : records(uid)) {
                Bank b = papers.get(rec.paper_id);
                if ((!col.isEmpty() && !b.column.equals(col)) || !(all(sub) || b.subject.equals(sub)) || !(all(type) || rec.type.equals(type))) continue;
                int done = 0, wrong = 0;
                for (Q q : b.answerable) {
                    String a = rec.answers.get(q.id);
                    if (a != null) done++;
                    if (a != null && !right(q, a)) wrong++;
                }
                rows.add(obj("id", rec.id, "chapter_id", b.id, "title", b.title, "type", rec.type, "status", rec.status,
                        "ending", rec.ending, "date", rec.updated_at.substring(0, 10), "created_at", rec.created_at,
                        "updated_at", rec.updated_at, "total", String.valueOf(b.answerable.size()), "do", String.valueOf(done),
                        "error", String.valueOf(wrong)));
            }
            return ok(paged(rows, r.page(), PER_PAGE));
        });
        s.api("m/clearAllPapers", r -> {
            String uid = r.user(), sub = r.field("subject_id"), type = r.field("type");
            records.values().removeIf(x -> x.uid.equals(uid) && (all(sub) || papers.get(x.paper_id).subject.equals(sub))
                    && (all(type) || x.type.equals(type)));
            return ok(null, "已清除模考记录");
        });
        // ---- 真题解密: the 历年真题 papers again, with video explanations and their own progress
        s.api("m/practice", r -> {
            String uid = r.user(), col = r.field("column_id"), sub = r.field("subject_id");
            JsonArray rows = new JsonArray();
            for (Bank b : papers.values()) {
                if (!b.column.equals(col) || !b.subject.equals(sub) || !b.paperType.equals("1")) continue;
                Map<String, String> p = answers(uid, "4", b.id);
                rows.add(obj("id", b.id, "title", b.title, "subject_id", b.subject, "column_id", b.column, "par_id", "0",
                        "nums", String.valueOf(b.answerable.size()), "total", String.valueOf(b.answerable.size()),
                        "do", String.valueOf(done(b, p)), "correct", String.valueOf(correct(b, p)), "last_id", String.valueOf(next(b, p)),
                        "is_free", "0"));
            }
            return ok(obj("subject", subjectRows(col), "chapter", rows));
        });
        s.api("m/praquestion", r -> {
            String uid = r.user();
            Bank b = paper(r.need("id", "缺少试卷编号"));
            JsonObject o = sheet(uid, b, answers(uid, "4", b.id), true);
            for (Q q : b.items) {   // the lists follow b.items
                if (!q.parent()) o.getAsJsonArray("lists").get(b.items.indexOf(q)).getAsJsonObject().addProperty("urls", video);
            }
            return ok(o);
        });
        // ---- wrong questions
        s.api("m/getMyError", r -> {
            String uid = r.user(), sub = r.field("subject_id");
            JsonArray list = new JsonArray();
            int total = 0;
            for (Chapter c : chapters.getOrDefault(sub, List.of())) {
                JsonArray childs = new JsonArray();
                int nums = 0, errors = 0, done = 0;
                for (Bank b : c.sections) {
                    int n = b.answerable.size(), e = wrongs(uid, b).size(), d = done(b, answers(uid, "0", b.id));
                    childs.add(obj("id", b.id, "par_id", c.id, "subject_id", sub, "column_id", b.column, "title", b.title,
                            "nums", n, "errors", e, "do", d, "correct", String.valueOf(correct(b, answers(uid, "0", b.id))), "is_free", "0"));
                    nums += n;
                    errors += e;
                    done += d;
                }
                list.add(obj("id", c.id, "par_id", "0", "subject_id", sub, "column_id", columnOf(sub), "title", c.title,
                        "nums", nums, "errors", errors, "do", done, "is_free", "0", "childs", childs));
                total += errors;
            }
            return ok(obj("errors", total, "list", list));
        });
        s.api("m/getErrorQuestion", r -> {
            String uid = r.user();
            Bank b = section(r.field("chapter_id"));
            JsonArray a = new JsonArray();
            for (Wrong w : wrongs(uid, b)) a.add(errorRow(uid, questions.get(w.question_id), w.id, w.answer, "0", a.size() + 1, w.updated_at));
            return ok(a);
        });
        s.api("m/setErrorsQuestion", r -> {
            String uid = r.user();
            Wrong w = wrongs.get(r.need("id", "缺少错题编号"));
            if (w == null || !w.uid.equals(uid)) throw new Refused("错题不存在");
            Q q = questions.get(w.question_id);
            String answer = normal(q, r.field("answer"));
            if (answer.isEmpty()) throw new Refused("请先作答");
            boolean right = right(q, answer);
            log(uid, q, right);
            if (right) {
                wrongs.remove(w.id);   // answered right: it leaves the book
            } else {
                w.answer = answer;
                w.updated_at = now();
            }
            return ok(obj("right", right ? "1" : "0"), right ? "回答正确，已移出错题本" : "回答错误");
        });
        // ---- favourites
        s.api("m/mockColl", r -> {
            String uid = r.user();
            Q q = question(r.need("id", "缺少试题编号"));
            if (q.parent()) throw new Refused("试题不存在");
            Favourite f = favourite(uid, q.id);
            if (f != null) {
                favourites.remove(f);
                return ok(obj("is_coll", "0"), "取消收藏成功");
            }
            f = new Favourite();
            f.id = id();
            f.uid = uid;
            f.question_id = q.id;
            f.type = r.field("type").isEmpty() ? "0" : r.field("type");
            f.created_at = now();
            f.seq = ++seq;
            favourites.add(f);
            return ok(obj("is_coll", "1"), "收藏成功");
        });
        s.api("m/getUsersColl", r -> {
            String uid = r.user(), col = r.field("column_id");
            List<JsonElement> rows = new ArrayList<>();
            for (Favourite f : favourites(uid, col, r.field("subject_id"), r.field("type"))) {
                Q q = questions.get(f.question_id);
                rows.add(obj("id", f.id, "item_id", q.id, "uid", uid, "type", f.type, "paper_id", q.bank.id, "paper_name", q.bank.title,
                        "column_id", q.bank.column, "column_name", columns.getOrDefault(q.bank.column, ""), "subject_id", q.bank.subject,
                        "subject_name", subjectTitles.getOrDefault(q.bank.subject, ""), "created_at", f.created_at,
                        "updated_at", f.created_at, "question", question(uid, q, null, false)));
            }
            return ok(obj("subject", subjectRows(col), "list", paged(rows, r.page(), PER_PAGE)));
        });
        s.api("m/getPageMyColl", r -> {
            String uid = r.user();
            List<JsonElement> rows = new ArrayList<>();
            for (Favourite f : favourites(uid, r.field("column_id"), r.field("subject_id"), r.field("type"))) {
                rows.add(errorRow(uid, questions.get(f.question_id), f.id, "", f.type, rows.size() + 1, f.created_at));
            }
            return ok(paged(rows, r.page(), PER_PAGE));
        });
        s.api("m/delUsersColl", r -> {
            List<Favourite> gone = favourites(r.user(), r.field("column_id"), r.field("subject_id"), r.field("type"));
            favourites.removeAll(gone);
            return ok(null, "已删除" + gone.size() + "道收藏试题");
        });
        // ---- questions asked, error reports
        s.api("m/saveQuestionAsk", r -> {
            String uid = r.user();
            Q q = question(r.need("examid", "缺少试题编号"));
            AccountApi.Account me = s.area(AccountApi.class).byId(uid);
            Ask a = new Ask();
            a.id = id();
            a.uid = uid;
            a.username = me.nickname;
            a.header = me.headImgUrl.isEmpty() ? s.url("avatar.png") : me.headImgUrl;
            a.question_id = q.id;
            a.type = r.field("type");
            a.desc = r.need("txt", "请输入你要提问的问题");
            a.created_at = now();
            a.seq = ++seq;
            asks.add(a);
            return ok(obj("id", a.id), "提交成功");
        });
        s.api("m/questionAsk", r -> {
            String uid = r.user();
            Q q = question(r.need("examid", "缺少试题编号"));
            List<JsonElement> rows = new ArrayList<>();
            List<Ask> list = asksOf(q.id);
            for (int i = list.size() - 1; i >= 0; i--) rows.add(askRow(uid, list.get(i)));
            return ok(paged(rows, r.page(), PER_PAGE));
        });
        s.api("m/myQuestionAsk", r -> {
            String uid = r.user(), col = r.field("column_id");
            List<JsonElement> rows = new ArrayList<>();
            asks.stream().filter(a -> a.uid.equals(uid) && (col.isEmpty() || questions.get(a.question_id).bank.column.equals(col)))
                    .sorted(Comparator.comparingLong((Ask a) -> a.seq).reversed()).forEach(a -> rows.add(askRow(uid, a)));
            return ok(paged(rows, r.page(), PER_PAGE));
        });
        s.api("m/setMistake", r -> {
            Mistake m = new Mistake();
            m.uid = r.user();
            m.question_id = r.need("jctkid", "缺少试题编号");
            m.names = r.field("jcname");
            m.desc = r.field("jcdesc");
            if (m.names.isEmpty() && m.desc.isEmpty()) throw new Refused("请选择或填写纠错内容");
            m.id = id();
            m.type = r.field("jstype");
            m.created_at = now();
            mistakes.add(m);
            return ok(null, "提交成功");
        });
        // ---- summaries
        s.api("m/getSummary", r -> {
            String col = r.field("column_id");
            int[] t = tally(r.user(), q -> q.bank.column.equals(col), null);
            return ok(obj("rate", String.valueOf(rate(t)), "total", String.valueOf(t[0])));
        });
        s.api("m/getDoReport", r -> {
            String uid = r.user(), col = r.field("column_id"), sub = r.field("subject_id");
            Predicate<Q> in = q -> q.bank.column.equals(col) && (all(sub) || q.bank.subject.equals(sub));
            int[] t = tally(uid, in, null), w = tally(uid, in, LocalDate.now().minusDays(6));
            return ok(obj("total", String.valueOf(t[0]), "week", String.valueOf(w[0]), "total_rate", String.valueOf(rate(t)),
                    "week_rate", String.valueOf(rate(w))));
        });
    }

    @Override
    public void reset() {
        columns.clear();
        subjects.clear();
        subjectTitles.clear();
        courseSubjects.clear();
        chapters.clear();
        sections.clear();
        papers.clear();
        questions.clear();
        progress.clear();
        answered.clear();
        records.clear();
        wrongs.clear();
        favourites.clear();
        asks.clear();
        mistakes.clear();
        nextId = 1;
        seq = 0;
        JsonObject d = s.data("questions.json").getAsJsonObject();
        JsonObject titles = s.data("courses.json").getAsJsonObject().getAsJsonObject("subjects");
        perPage = d.get("per_page").getAsInt();
        video = d.get("video").getAsString();
        for (JsonElement e : s.data("columns.json").getAsJsonArray()) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("childs")) {
                String col = c.getAsJsonObject().get("id").getAsString();
                columns.put(col, c.getAsJsonObject().get("title").getAsString());
                List<String> ids = new ArrayList<>();
                JsonArray names = titles.getAsJsonArray(col);
                for (int i = 0; i < names.size(); i++) {
                    String sub = col + (i + 1);
                    ids.add(sub);
                    subjectTitles.put(sub, names.get(i).getAsString());
                    chapters.put(sub, chapters(sub, col, d.getAsJsonArray("chapters")));
                    int p = 0;
                    for (JsonElement pe : d.getAsJsonArray("papers")) {
                        JsonObject o = pe.getAsJsonObject();
                        String years = o.get("years").getAsString();
                        Bank b = bank(sub + "0" + (++p), str(o, "title").replace("{years}", years).replace("{subject}", subjectTitles.get(sub)),
                                col, sub, "paper", o.getAsJsonArray("questions"));
                        b.paperType = str(o, "type");
                        b.years = years;
                        b.stime = o.get("stime").getAsInt();
                        b.attr = o.get("attr").getAsInt();
                        papers.put(b.id, b);
                    }
                }
                subjects.put(col, ids);
            }
        }
        for (JsonElement c : d.getAsJsonArray("courses")) {
            String sub = "9" + String.format("%02d", Integer.parseInt(c.getAsString()));
            courseSubjects.put(c.getAsString(), sub);
            chapters.put(sub, chapters(sub, "", d.getAsJsonArray("chapters")));
        }
    }

    /** The subject under which a course's chapter exercises stand, null when it has none. */
    public String exerciseSubject(String courseId) {
        return courseSubjects.get(courseId);
    }

    // ---- for tests

    /** The right answer ("AC" for a multiple choice, the reference text for a written one). */
    public String answerOf(String questionId) {
        return questions.get(questionId).answer;
    }

    /** The questions to answer in a section or paper, in order (material parents left out). */
    public List<String> questionIds(String bankId) {
        Bank b = sections.containsKey(bankId) ? sections.get(bankId) : papers.get(bankId);
        List<String> ids = new ArrayList<>();
        for (Q q : b.answerable) ids.add(q.id);
        return ids;
    }

    /** Whether the answer is right for the question, by the grading rules. */
    public boolean isRight(String questionId, String answer) {
        Q q = questions.get(questionId);
        return right(q, normal(q, answer));
    }

    /** The user's paper records, newest first. */
    public List<Record> records(String userId) {
        synchronized (s) {
            List<Record> list = new ArrayList<>();
            for (Record r : records.values()) if (r.uid.equals(userId)) list.add(r);
            list.sort(Comparator.comparingLong((Record r) -> r.seq).reversed());
            return list;
        }
    }

    public List<Wrong> wrongs(String userId) {
        synchronized (s) {
            List<Wrong> list = new ArrayList<>();
            for (Wrong w : wrongs.values()) if (w.uid.equals(userId)) list.add(w);
            return list;
        }
    }

    /** The user's favourites, newest first. */
    public List<Favourite> favourites(String userId) {
        synchronized (s) {
            return favourites(userId, "", "", "");
        }
    }

    /** Questions asked about the question, oldest first (seeded ones included). */
    public List<Ask> asks(String questionId) {
        synchronized (s) {
            return asksOf(questionId);
        }
    }

    public List<Mistake> mistakes() {
        synchronized (s) {
            return new ArrayList<>(mistakes);
        }
    }

    /** A teacher's reply to a question asked; false when there is no such ask. */
    public boolean reply(String askId, String text) {
        synchronized (s) {
            for (Ask a : asks) {
                if (a.id.equals(askId)) {
                    a.reply = text;
                    a.reply_time = now();
                    return true;
                }
            }
            return false;
        }
    }

    // ---- catalogue

    private List<Chapter> chapters(String sub, String col, JsonArray template) {
        List<Chapter> list = new ArrayList<>();
        for (JsonElement ce : template) {
            Chapter c = new Chapter();
            c.id = sub + (list.size() + 1);
            c.title = str(ce.getAsJsonObject(), "title");
            for (JsonElement se : ce.getAsJsonObject().getAsJsonArray("sections")) {
                JsonObject o = se.getAsJsonObject();
                Bank b = bank(c.id + (c.sections.size() + 1), str(o, "title"), col, sub, "section", o.getAsJsonArray("questions"));
                sections.put(b.id, b);
                c.sections.add(b);
            }
            list.add(c);
        }
        return list;
    }

    private Bank bank(String id, String title, String col, String sub, String kind, JsonArray template) {
        Bank b = new Bank();
        b.id = id;
        b.title = title;
        b.column = col;
        b.subject = sub;
        b.kind = kind;
        for (JsonElement e : template) {
            JsonObject o = e.getAsJsonObject();
            Q q = add(b, o, str(o, "type"), "0");
            if (q.parent()) {
                q.title = q.material;
                for (JsonElement sub1 : o.getAsJsonArray("subs")) add(b, sub1.getAsJsonObject(), "4", q.id).material = q.material;
            }
        }
        return b;
    }

    private Q add(Bank b, JsonObject o, String type, String parId) {
        Q q = new Q();
        q.id = b.id + String.format("%02d", b.items.size() + 1);
        q.type = type;
        q.parId = parId;
        q.typeId = type.equals("4") ? str(o, "type_id") : type;
        q.title = str(o, "title");
        q.material = str(o, "material");
        q.answer = str(o, "answer");
        q.desc = str(o, "desc");
        q.content = str(o, "content");
        q.testing = str(o, "testing");
        q.urls = o.has("video") && o.get("video").getAsBoolean() ? video : "";
        if (o.has("options")) {
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("options").entrySet()) {
                q.options.add(obj("key", e.getKey(), "value", e.getValue().getAsString()));
            }
        }
        q.bank = b;
        b.items.add(q);
        if (!q.parent()) {
            b.answerable.add(q);
            q.number = b.answerable.size();
        }
        questions.put(q.id, q);
        if (o.has("asks")) {
            for (JsonElement e : o.getAsJsonArray("asks")) {
                JsonObject m = e.getAsJsonObject();
                Ask a = new Ask();
                a.id = id();
                a.uid = "0";
                a.username = str(m, "username");
                a.header = s.url("avatar.png");
                a.question_id = q.id;
                a.type = "0";
                a.desc = str(m, "desc");
                a.reply = str(m, "reply");
                a.created_at = a.reply_time = str(m, "created_at");
                a.seq = ++seq;
                asks.add(a);
            }
        }
        return q;
    }

    // ---- grading

    /** The kind a question is graded as: "0" true/false, "1" single, "2" multiple, "3" written. */
    static String kind(Q q) {
        if (!q.type.equals("4")) return q.type;
        return q.typeId.equals("0") || q.typeId.equals("2") ? q.typeId : "1";
    }

    /** The answer as stored: choice keys upper case, each once, in key order ("C,a" -> "AC"); written text trimmed. */
    static String normal(Q q, String raw) {
        if (kind(q).equals("3")) return raw.trim();
        TreeSet<Character> keys = new TreeSet<>();
        for (char c : raw.toUpperCase().toCharArray()) if (c >= 'A' && c <= 'Z') keys.add(c);
        StringBuilder sb = new StringBuilder();
        for (char c : keys) sb.append(c);
        return sb.toString();
    }

    /** True/false and single choice: the one right key; multiple choice: exactly the right keys, in any order. A
     *  written answer is not machine-graded and counts wrong, as the app shows it. */
    static boolean right(Q q, String answer) {
        if (answer == null || answer.isEmpty() || kind(q).equals("3")) return false;
        return normal(q, answer).equals(normal(q, q.answer));
    }

    /** user_answer_right: "-1" unanswered, "1" right, "0" wrong. */
    private static String grade(Q q, String answer) {
        return answer == null ? "-1" : right(q, answer) ? "1" : "0";
    }

    // ---- replies

    /** A question as QuestionChildBean for the user; graded false leaves user_answer_right "-1" (exam mode). */
    private JsonObject question(String uid, Q q, String answer, boolean graded) {
        int total = 0, error = 0;
        for (Answered a : answered) {
            if (a.q == q) {
                total++;
                if (!a.right) error++;
            }
        }
        JsonArray list = new JsonArray();
        for (Ask a : asksOf(q.id)) list.add(obj("header", a.header, "username", a.username, "created_at", a.created_at, "desc", a.desc, "reply", a.reply));
        return obj("id", q.id, "number", q.number, "title", q.title, "type", q.type, "type_id", q.typeId, "par_id", q.parId,
                "material", q.material, "answer", q.answer, "desc", q.desc, "content", q.content, "testing", q.testing, "reads", "",
                "urls", q.urls, "is_coll", coll(uid, q), "total", String.valueOf(total), "error", String.valueOf(error),
                "user_answer", answer == null ? "" : answer, "user_answer_right", graded ? grade(q, answer) : "-1",
                "select_list", q.options, "question_list", list);
    }

    /** A bank as ChapterQuestionBean: material parents stay in lists (the app drops them); last_id is the place of the
     *  first unanswered question among the answerable ones. */
    private JsonObject sheet(String uid, Bank b, Map<String, String> answers, boolean graded) {
        JsonArray lists = new JsonArray();
        for (Q q : b.items) lists.add(question(uid, q, q.parent() ? null : answers.get(q.id), graded));
        return obj("id", b.id, "title", b.title, "nums", String.valueOf(b.answerable.size()), "total", b.answerable.size(),
                "per_page", perPage, "last_id", next(b, answers), "stime", b.stime, "etime", b.stime * 60, "lists", lists);
    }

    /** An ErrorQuestionBean: a question with the user's answer, under an entry id. */
    private JsonObject errorRow(String uid, Q q, String id, String answer, String type, int number, String time) {
        boolean paper = q.bank.kind.equals("paper");
        return obj("id", id, "question_id", q.id, "chapter_id", paper ? "" : q.bank.id, "paper_id", paper ? q.bank.id : "",
                "column_id", q.bank.column, "subject_id", q.bank.subject, "uid", uid, "type", type, "answer", answer,
                "user_answer", answer, "user_answer_right", answer.isEmpty() ? "-1" : grade(q, answer), "par_id", q.parId,
                "number", number, "urls", q.urls, "created_at", time, "updated_at", time,
                "question", question(uid, q, answer.isEmpty() ? null : answer, false));
    }

    /** An ExamBean / PapersDetailsBean.PaperBean with the user's practice and exam state. */
    private JsonObject paperRow(String uid, Bank b) {
        return obj("id", b.id, "title", b.title, "type", b.paperType, "years", b.years, "stime", String.valueOf(b.stime),
                "etime", String.valueOf(b.stime * 60), "attr", String.valueOf(b.attr), "nums", String.valueOf(b.answerable.size()),
                "click", String.valueOf(takers(b.id)), "column_id", b.column, "column_name", columns.get(b.column),
                "subject_id", b.subject, "subject_name", subjectTitles.get(b.subject), "is_free", "0", "status", "1",
                "do_chapter", doPractice(uid, b), "do_exam", doExam(uid, b));
    }

    private JsonArray subjectRows(String col) {
        JsonArray a = new JsonArray();
        for (String id : subjects.getOrDefault(col, List.of())) {
            a.add(obj("id", id, "title", subjectTitles.get(id), "ntitle", subjectTitles.get(id), "column_id", col));
        }
        return a;
    }

    /** The subject's chapters (CourseChapterBean) with the user's progress in each section. */
    private JsonArray chapterRows(String uid, String sub) {
        JsonArray a = new JsonArray();
        for (Chapter c : chapters.getOrDefault(sub, List.of())) {
            JsonArray childs = new JsonArray();
            int nums = 0, done = 0, right = 0;
            for (Bank b : c.sections) {
                Map<String, String> p = answers(uid, "0", b.id);
                int n = b.answerable.size(), d = done(b, p), k = correct(b, p);
                childs.add(obj("id", b.id, "par_id", c.id, "title", b.title, "subject_id", sub, "column_id", b.column,
                        "nums", String.valueOf(n), "total", String.valueOf(n), "do", String.valueOf(d), "correct", String.valueOf(k),
                        "last_id", String.valueOf(next(b, p)), "is_free", "0"));
                nums += n;
                done += d;
                right += k;
            }
            a.add(obj("id", c.id, "par_id", "0", "title", c.title, "subject_id", sub, "column_id", columnOf(sub),
                    "nums", String.valueOf(nums), "total", String.valueOf(nums), "do", String.valueOf(done),
                    "correct", String.valueOf(right), "is_free", "0", "childs", childs));
        }
        return a;
    }

    private JsonObject askRow(String uid, Ask a) {
        Q q = questions.get(a.question_id);
        JsonObject z = obj("id", q.id, "title", q.title, "type", q.type, "par_id", q.parId, "answer", q.answer, "desc", q.desc,
                "content", q.content, "testing", q.testing, "urls", q.urls, "is_coll", coll(uid, q), "select_list", q.options);
        return obj("id", a.id, "uid", a.uid, "username", a.username, "header", a.header, "question_id", q.id, "type", a.type,
                "desc", a.desc, "reply", a.reply, "is_reply", a.reply.isEmpty() ? "0" : "1", "reply_time", a.reply_time,
                "created_at", a.created_at, "updated_at", a.created_at, "chapter_id", q.bank.id, "chapter_name", q.bank.title,
                "column_id", q.bank.column, "column_name", columns.getOrDefault(q.bank.column, ""), "subject_id", q.bank.subject,
                "subject_name", subjectTitles.getOrDefault(q.bank.subject, ""), "par_id", q.parId, "z", z);
    }

    /** One page of rows, Laravel style. */
    private static JsonObject paged(List<JsonElement> rows, int page, int per) {
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(rows.size(), page * per); i++) data.add(rows.get(i));
        return obj("total", rows.size(), "per_page", per, "current_page", page,
                "last_page", Math.max(1, (rows.size() + per - 1) / per), "data", data);
    }

    // ---- state

    private Bank section(String id) {
        Bank b = sections.get(id);
        if (b == null) throw new Refused("章节不存在");
        return b;
    }

    private Bank paper(String id) {
        Bank b = papers.get(id);
        if (b == null) throw new Refused("试卷不存在");
        return b;
    }

    private Q question(String id) {
        Q q = questions.get(id);
        if (q == null) throw new Refused("试题不存在");
        return q;
    }

    private Record record(String uid, String id) {
        Record rec = records.get(id);
        if (rec == null || !rec.uid.equals(uid)) throw new Refused("记录不存在");
        return rec;
    }

    /** The user's answers in a section ("0") or 真题解密 paper ("4"); empty when none. */
    private Map<String, String> answers(String uid, String kind, String bank) {
        return progress.getOrDefault(uid + "|" + kind + "|" + bank, Map.of());
    }

    private static int done(Bank b, Map<String, String> answers) {
        int n = 0;
        for (Q q : b.answerable) if (answers.containsKey(q.id)) n++;
        return n;
    }

    private static int correct(Bank b, Map<String, String> answers) {
        int n = 0;
        for (Q q : b.answerable) if (right(q, answers.get(q.id))) n++;
        return n;
    }

    private static int next(Bank b, Map<String, String> answers) {
        for (int i = 0; i < b.answerable.size(); i++) if (!answers.containsKey(b.answerable.get(i).id)) return i;
        return 0;
    }

    /** The user's newest attempt at the paper in that status that is not handed in, or null. */
    private Record open(String uid, String paperId, String status) {
        Record found = null;
        for (Record r : records.values()) {
            if (r.uid.equals(uid) && r.paper_id.equals(paperId) && r.status.equals(status) && !r.ending.equals("1")) found = r;
        }
        return found;
    }

    private Record newRecord(String uid, Bank b, String type, String status) {
        Record rec = new Record();
        rec.id = id();
        rec.uid = uid;
        rec.paper_id = b.id;
        rec.type = type.equals("1") || type.equals("3") ? type : b.paperType.equals("1") ? "1" : "3";
        rec.status = status;
        rec.ending = "0";
        rec.created_at = now();
        touch(rec);
        records.put(rec.id, rec);
        return rec;
    }

    private void touch(Record rec) {
        rec.updated_at = now();
        rec.seq = ++seq;
    }

    /** Practice state of the paper (do_chapter): "0" not started, "1" every question answered, "2" under way. */
    private String doPractice(String uid, Bank b) {
        Record rec = open(uid, b.id, "0");
        if (rec == null || rec.answers.isEmpty()) return "0";
        return rec.answers.size() >= b.answerable.size() ? "1" : "2";
    }

    /** Exam state of the paper (do_exam): "2" one saved to go on, "1" handed in before, "0" never. */
    private String doExam(String uid, Bank b) {
        if (open(uid, b.id, "1") != null) return "2";
        for (Record r : records.values()) if (r.uid.equals(uid) && r.paper_id.equals(b.id) && r.status.equals("1")) return "1";
        return "0";
    }

    private int takers(String paperId) {
        return (int) records.values().stream().filter(r -> r.paper_id.equals(paperId)).map(r -> r.uid).distinct().count();
    }

    /** The hand-in list [{cid, res: "A" | ["A","C"] | text}] as question id -> stored answer; blank answers left out. */
    private static Map<String, String> submitted(Bank b, String list) {
        Map<String, String> given = new LinkedHashMap<>();
        JsonArray a;
        try {
            a = new JsonParser().parse(list.isEmpty() ? "[]" : list).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Refused("答题数据格式错误");
        }
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            Q q = null;
            for (Q x : b.answerable) if (x.id.equals(str(o, "cid"))) q = x;
            if (q == null) throw new Refused("试题不属于该试卷");
            StringBuilder res = new StringBuilder();
            if (o.has("res") && o.get("res").isJsonArray()) {
                for (JsonElement k : o.getAsJsonArray("res")) res.append(k.getAsString()).append(',');
            } else {
                res.append(str(o, "res"));
            }
            String answer = normal(q, res.toString());
            if (!answer.isEmpty()) given.put(q.id, answer);
        }
        return given;
    }

    private void wrong(String uid, Q q, String answer) {
        for (Wrong w : wrongs.values()) {
            if (w.uid.equals(uid) && w.question_id.equals(q.id)) {
                w.answer = answer;
                w.updated_at = now();
                return;
            }
        }
        Wrong w = new Wrong();
        w.id = id();
        w.uid = uid;
        w.question_id = q.id;
        w.answer = answer;
        w.created_at = w.updated_at = now();
        wrongs.put(w.id, w);
    }

    /** The user's wrong questions of a section, in question order. */
    private List<Wrong> wrongs(String uid, Bank b) {
        List<Wrong> list = new ArrayList<>();
        for (Q q : b.answerable) {
            for (Wrong w : wrongs.values()) if (w.uid.equals(uid) && w.question_id.equals(q.id)) list.add(w);
        }
        return list;
    }

    private Favourite favourite(String uid, String questionId) {
        for (Favourite f : favourites) if (f.uid.equals(uid) && f.question_id.equals(questionId)) return f;
        return null;
    }

    private String coll(String uid, Q q) {
        return favourite(uid, q.id) != null ? "1" : "0";
    }

    /** The user's favourites in the column ("" any), subject and type ("", "0" / "-1": all), newest first. */
    private List<Favourite> favourites(String uid, String col, String sub, String type) {
        List<Favourite> list = new ArrayList<>();
        for (Favourite f : favourites) {
            Bank b = questions.get(f.question_id).bank;
            if (f.uid.equals(uid) && (col.isEmpty() || b.column.equals(col)) && (all(sub) || b.subject.equals(sub))
                    && (type.isEmpty() || type.equals("-1") || f.type.equals(type))) list.add(f);
        }
        list.sort(Comparator.comparingLong((Favourite f) -> f.seq).reversed());
        return list;
    }

    private List<Ask> asksOf(String questionId) {
        List<Ask> list = new ArrayList<>();
        for (Ask a : asks) if (a.question_id.equals(questionId)) list.add(a);
        list.sort(Comparator.comparingLong(a -> a.seq));
        return list;
    }

    private void log(String uid, Q q, boolean right) {
        Answered a = new Answered();
        a.uid = uid;
        a.q = q;
        a.right = right;
        a.day = LocalDate.now();
        answered.add(a);
    }

    /** The user's answers [given, right] to questions passing the filter, since the day (null: ever). */
    private int[] tally(String uid, Predicate<Q> filter, LocalDate since) {
        int[] t = new int[2];
        for (Answered a : answered) {
            if (a.uid.equals(uid) && filter.test(a.q) && (since == null || !a.day.isBefore(since))) {
                t[0]++;
                if (a.right) t[1]++;
            }
        }
        return t;
    }

    private static int rate(int[] t) {
        return t[0] == 0 ? 0 : Math.round(t[1] * 100f / t[0]);
    }

    /** part / whole to one decimal place, without a trailing ".0" ("0" when whole is 0). */
    private static String decimal(int part, int whole) {
        if (whole == 0) return "0";
        return new BigDecimal(part).divide(new BigDecimal(whole), 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private String columnOf(String sub) {
        for (Map.Entry<String, List<String>> e : subjects.entrySet()) if (e.getValue().contains(sub)) return e.getKey();
        return "";
    }

    /** "", "0" and "-1" mean every subject / type. */
    private static boolean all(String v) {
        return v.isEmpty() || v.equals("0") || v.equals("-1");
    }

    private static long num(String v) {
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : "";
    }
}
