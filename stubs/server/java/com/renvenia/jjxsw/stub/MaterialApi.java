/* Stand-in for the app's own server: study materials (PDF) by column and subject, download records per user and
 * my downloaded materials. stub-data/materials.json lists one set that serves every child column of columns.json:
 * material id = column id + 2-digit place in that list (column 21, first: "2101"), subject id = column id + its
 * "subject" (1 or 2), title = the subject's name (courses.json "subjects") + "·" + title + ".pdf". A paid one
 * (is_free "1") names a course: it is bought when the user owns that course (CourseApi). */
package com.renvenia.jjxsw.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvenia.jjxsw.stub.StubServer.Refused;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.renvenia.jjxsw.stub.StubServer.obj;
import static com.renvenia.jjxsw.stub.StubServer.now;
import static com.renvenia.jjxsw.stub.StubServer.ok;

public class MaterialApi implements StubServer.Area {
    /** A material of one column. */
    public static class Material {
        public String id, title, column_id, column_title, subject_id, subject_title, is_free, course_id, urls;
    }

    /** A user's download of a material; its JSON (with "down") is MyZiLiaoBean.DataBean. */
    public static class Record {
        public String id, uid, type = "1", download_id, column_id, subject_id, created_at, updated_at;
        transient long seq;
    }

    private StubServer s;
    private int perPage;
    private long size;
    private final Map<String, Material> materials = new LinkedHashMap<>();
    private final List<Record> records = new ArrayList<>();
    private int nextId;
    private long seq;

    @Override
    public void register(StubServer server) {
        s = server;
        s.api("m/download", r -> {
            String uid = r.user();
            List<JsonObject> rows = rows(uid, r.need("column_id", "请选择栏目"), r.field("subject_id"));
            return ok(obj("per_page", perPage, "data", StubServer.page(rows, r.page(), perPage)));
        });
        s.api("m/recordDownload", r -> {
            String uid = r.user();
            Material m = materials.get(r.need("id", "缺少资料编号"));
            if (m == null) throw new Refused("资料不存在");
            if (!m.is_free.equals("0") && !owns(uid, m)) throw new Refused("无下载权限，您还未购买此课程！");
            record(uid, m);
            return ok(null, "已记录");
        });
        s.api("m/mydownload", r -> {
            String uid = r.user(), col = r.field("column_id"), subject = r.field("subject_id");
            List<JsonObject> rows = new ArrayList<>();
            records.stream().filter(x -> x.uid.equals(uid) && (col.isEmpty() || x.column_id.equals(col))
                            && (subject.isEmpty() || x.subject_id.equals(subject)))
                    .sorted((a, b) -> Long.compare(b.seq, a.seq))
                    .forEach(x -> {
                        JsonObject o = StubServer.GSON.toJsonTree(x).getAsJsonObject();
                        o.add("down", row(uid, materials.get(x.download_id)));
                        rows.add(o);
                    });
            int page = r.page(), last = Math.max(1, (rows.size() + perPage - 1) / perPage);
            return ok(obj("current_page", String.valueOf(page), "last_page", String.valueOf(last), "per_page", perPage,
                    "total", String.valueOf(rows.size()), "data", StubServer.page(rows, page, perPage)));
        });
    }

    @Override
    public void reset() {
        materials.clear();
        records.clear();
        nextId = 1;
        seq = 0;
        JsonObject d = s.data("materials.json").getAsJsonObject();
        JsonObject subjects = s.data("courses.json").getAsJsonObject().getAsJsonObject("subjects");
        perPage = d.get("per_page").getAsInt();
        String url = d.get("file").getAsString();
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data/files/" + url.substring(url.lastIndexOf('/') + 1))) {
            size = in.readAllBytes().length;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : s.data("columns.json").getAsJsonArray()) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("childs")) {
                String col = c.getAsJsonObject().get("id").getAsString(), colTitle = c.getAsJsonObject().get("title").getAsString();
                int i = 0;
                for (JsonElement t : d.getAsJsonArray("materials")) {
                    JsonObject o = t.getAsJsonObject();
                    int subject = o.get("subject").getAsInt();
                    Material m = new Material();
                    m.id = col + String.format("%02d", ++i);
                    m.column_id = col;
                    m.column_title = colTitle;
                    m.subject_id = col + subject;
                    m.subject_title = subjects != null && subjects.has(col) && subjects.getAsJsonArray(col).size() >= subject
                            ? subjects.getAsJsonArray(col).get(subject - 1).getAsString() : colTitle;
                    m.title = m.subject_title + "·" + o.get("title").getAsString() + ".pdf";
                    m.is_free = o.get("is_free").getAsString();
                    m.course_id = o.has("course_id") ? o.get("course_id").getAsString() : "";
                    m.urls = url;
                    materials.put(m.id, m);
                }
            }
        }
    }

    // ---- for other areas (the home page's material list) and tests

    /** The column's materials as DownloadBean rows for the user (subject "" or "0": all subjects). */
    public List<JsonObject> rows(String uid, String column, String subject) {
        List<JsonObject> rows = new ArrayList<>();
        for (Material m : materials.values()) {
            if (m.column_id.equals(column) && (subject.isEmpty() || subject.equals("0") || m.subject_id.equals(subject))) {
                rows.add(row(uid, m));
            }
        }
        return rows;
    }

    public Material material(String id) {
        return materials.get(id);
    }

    /** Records that the user downloaded the material (as m/recordDownload does). */
    public void record(String uid, Material m) {
        synchronized (s) {
            Record rec = record(uid, m.id);
            if (rec == null) {
                rec = new Record();
                rec.id = String.valueOf(nextId++);
                rec.uid = uid;
                rec.download_id = m.id;
                rec.column_id = m.column_id;
                rec.subject_id = m.subject_id;
                rec.created_at = now();
                records.add(rec);
            }
            rec.updated_at = now();
            rec.seq = ++seq;
        }
    }

    /** The ids of the materials the user downloaded, newest first. */
    public List<String> downloaded(String uid) {
        List<String> ids = new ArrayList<>();
        synchronized (s) {
            records.stream().filter(x -> x.uid.equals(uid)).sorted((a, b) -> Long.compare(b.seq, a.seq))
                    .forEach(x -> ids.add(x.download_id));
        }
        return ids;
    }

    // ---- rules

    private JsonObject row(String uid, Material m) {
        long users = records.stream().filter(x -> x.download_id.equals(m.id)).count();
        return obj("id", m.id, "title", m.title, "urls", m.urls, "size", size, "suffix", "pdf", "type", "1",
                "column_id", m.column_id, "column_title", m.column_title, "subject_id", m.subject_id,
                "subject_title", m.subject_title, "course_id", m.course_id, "is_free", m.is_free,
                "is_buy", owns(uid, m) ? "1" : "0", "is_down", record(uid, m.id) != null ? "1" : "0",
                "click", String.valueOf(users));
    }

    private boolean owns(String uid, Material m) {
        return !m.course_id.isEmpty() && s.area(CourseApi.class).owns(uid, m.course_id);
    }

    private Record record(String uid, String materialId) {
        for (Record x : records) if (x.uid.equals(uid) && x.download_id.equals(materialId)) return x;
        return null;
    }

}
