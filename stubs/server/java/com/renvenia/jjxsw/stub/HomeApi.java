/* Stand-in for the app's own server: a column's home page (m/getOptimizeIndex). Banner and activity entries and each
 * column's exam date come from stub-data/home.json; the packages are CourseApi's rows for the column,
 * the materials MaterialApi's rows for the user; the day countdown runs to the column's next exam date. */
package com.renvenia.jjxsw.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvenia.jjxsw.stub.StubServer.Refused;

import java.time.LocalDate;
import java.time.MonthDay;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.renvenia.jjxsw.stub.StubServer.GSON;
import static com.renvenia.jjxsw.stub.StubServer.ok;

public class HomeApi implements StubServer.Area {
    private StubServer s;
    private JsonObject home;
    private final Map<String, String> columns = new LinkedHashMap<>();   // child column id -> title

    @Override
    public void register(StubServer server) {
        s = server;
        s.api("m/getOptimizeIndex", r -> {
            String uid = r.user(), col = r.need("column_id", "请选择栏目"), title = columns.get(col);
            if (title == null) throw new Refused("栏目不存在");
            s.area(CourseApi.class).browse(uid, col);   // course screens opened from here take this column
            JsonObject o = new JsonObject();
            o.add("carousel", entries("carousel", col, title));
            o.add("activity", entries("activity", col, title));
            o.add("advert", new JsonArray());
            o.add("package", packages(uid, col, title));
            o.add("download", GSON.toJsonTree(s.area(MaterialApi.class).rows(uid, col, "")));
            o.add("lives", new JsonArray());
            o.addProperty("days", String.valueOf(daysTo(home.getAsJsonObject("exam_dates").get(col).getAsString())));
            return ok(o);
        });
    }

    @Override
    public void reset() {
        home = s.data("home.json").getAsJsonObject();
        columns.clear();
        for (JsonElement e : s.data("columns.json").getAsJsonArray()) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("childs")) {
                columns.put(c.getAsJsonObject().get("id").getAsString(), c.getAsJsonObject().get("title").getAsString());
            }
        }
    }

    /** Days from today to the next date "MM-dd" (0 on the day itself). */
    static long daysTo(String monthDay) {
        LocalDate today = LocalDate.now(), next = MonthDay.parse("--" + monthDay).atYear(today.getYear());
        if (next.isBefore(today)) next = next.plusYears(1);
        return ChronoUnit.DAYS.between(today, next);
    }

    /** home.json's banner or activity entries, as the column's (CarouselBean / ActivityBean). */
    private JsonArray entries(String key, String col, String title) {
        JsonArray a = new JsonArray();
        int i = 0;
        for (JsonElement e : home.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("id", String.valueOf(++i));
            o.addProperty("sort", String.valueOf(i));
            o.addProperty("column_id", col);
            o.addProperty("column_title", title);
            o.addProperty("status", "1");
            a.add(o);
        }
        return a;
    }

    /** The column's packages (PackageBean), as the course area lists them, with their course count and column title. */
    private JsonArray packages(String uid, String col, String title) {
        JsonArray a = new JsonArray();
        for (JsonObject p : s.area(CourseApi.class).packageRows(uid, col)) {
            p.addProperty("course_nums", String.valueOf(p.getAsJsonArray("packs_ary").size()));
            p.addProperty("column_title", title);
            a.add(p);
        }
        return a;
    }
}
