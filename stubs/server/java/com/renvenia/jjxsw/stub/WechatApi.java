/* Stand-in for WeChat's sns HTTP API (the app's HOST2): oauth2/access_token and userinfo, in WeChat's own JSON
 * (no envelope; errcode/errmsg on failure). The WeChat app is absent: a test registers the auth code that it would
 * deliver, with wechatAuthCode(). */
package com.renvenia.jjxsw.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static com.renvenia.jjxsw.stub.StubServer.obj;
import static com.renvenia.jjxsw.stub.StubServer.raw;

public class WechatApi implements StubServer.Area {
    private StubServer s;
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();  // unionid -> WeChat user
    private final Map<String, String> codes = new ConcurrentHashMap<>();      // auth code -> unionid
    private final Map<String, String> tokens = new ConcurrentHashMap<>();     // access_token -> unionid

    @Override
    public void register(StubServer server) {
        s = server;
        s.route("sns/oauth2/access_token", r -> {
            // Any non-empty appid and secret pass in this stub, unlike WeChat, which checks them
            // against the registered app.
            if (r.field("appid").isEmpty()) return error(41002, "appid missing");
            if (r.field("secret").isEmpty()) return error(41004, "appsecret missing");
            if (!r.field("grant_type").equals("authorization_code")) return error(40002, "invalid grant_type");
            String unionid = codes.remove(r.field("code"));   // an auth code is used once
            if (unionid == null) return error(40029, "invalid code");
            String token = StubServer.hex(16);
            tokens.put(token, unionid);
            JsonObject u = users.get(unionid);
            // The token never expires here despite expires_in, unlike WeChat, where it lapses
            // after that many seconds; the refresh_token is random and not stored.
            return raw(obj("access_token", token, "expires_in", 7200, "refresh_token", StubServer.hex(16),
                    "openid", u.get("openid").getAsString(), "scope", "snsapi_userinfo", "unionid", unionid));
        });
        s.route("sns/userinfo", r -> {
            String unionid = tokens.get(r.field("access_token"));
            if (unionid == null) return error(40001, "invalid credential, access_token is invalid or not latest");
            JsonObject u = users.get(unionid);
            if (!u.get("openid").getAsString().equals(r.field("openid"))) return error(40003, "invalid openid");
            return raw(u);
        });
    }

    @Override
    public void reset() {
        users.clear();
        codes.clear();
        tokens.clear();
    }

    /** Makes code an auth code for the WeChat user unionid (created with this nickname on first use); gives its openid. */
    public String wechatAuthCode(String code, String unionid, String nickname) {
        JsonObject u = users.computeIfAbsent(unionid, k -> obj("openid", "o" + AccountApi.sha(k).substring(0, 27),
                "nickname", nickname, "sex", 0, "province", "", "city", "", "country", "CN",
                "headimgurl", s.url("avatar.png"), "privilege", new JsonArray(), "unionid", k));
        codes.put(code, unionid);
        return u.get("openid").getAsString();
    }

    private static StubServer.Reply error(int code, String msg) {
        return raw(obj("errcode", code, "errmsg", msg));
    }
}
