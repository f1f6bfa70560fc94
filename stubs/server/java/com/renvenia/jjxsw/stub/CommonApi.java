/* Stand-in for the app's own server: agreements, the column list and the version check, from stub-data/
 * agreements.json, columns.json and version.json. */
package com.renvenia.jjxsw.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvenia.jjxsw.stub.StubServer.Refused;

import static com.renvenia.jjxsw.stub.StubServer.obj;
import static com.renvenia.jjxsw.stub.StubServer.ok;

/**
 * Handles three requests from whatever the last reset loaded, so reset must run before any
 * request. The version check compares dotted parts one by one, counting missing or non-digit parts
 * as 0 and cutting each to nine digits so parsing cannot overflow.
 */
public class CommonApi implements StubServer.Area {
    private StubServer s;
    private JsonArray agreements, columns;
    private JsonObject newest;

    @Override
    public void register(StubServer server) {
        s = server;
        s.api("m/getAgreement", r -> {
            String id = r.need("id", "缺少协议编号");
            for (JsonElement a : agreements) if (a.getAsJsonObject().get("id").getAsString().equals(id)) return ok(a);
            throw new Refused("协议不存在");
        });
        s.api("m/getColumnList", r -> ok(columns));
        s.api("m/getVersion", r -> {
            // The newest version's file always; update 1 only when it is newer than the caller's.
            boolean newer = compare(r.need("version", "缺少版本号"), newest.get("version").getAsString()) < 0;
            return ok(obj("url", newest.get("url").getAsString(), "update", newer ? 1 : 0, "desc", newest.get("desc").getAsString()),
                    newer ? "发现新版本" : "已是最新版本");
        });
    }

    @Override
    public void reset() {
        agreements = s.data("agreements.json").getAsJsonArray();
        columns = s.data("columns.json").getAsJsonArray();
        newest = s.data("version.json").getAsJsonObject();
    }

    /** Compares dotted versions number by number ("1.10" is newer than "1.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(num(x, i), num(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits.length() > 9 ? digits.substring(0, 9) : digits);
    }
}
