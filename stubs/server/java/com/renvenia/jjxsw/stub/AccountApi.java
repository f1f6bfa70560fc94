/* Stand-in for the app's own server: accounts. Image captchas, SMS codes (none is sent: the code is logged and
 * kept for tests), password / SMS / WeChat login, register, reset, profile, nickname, password change, freezing.
 * Seed accounts come from stub-data/accounts.json. */
package com.renvenia.jjxsw.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvenia.jjxsw.stub.StubServer.Refused;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

import static com.renvenia.jjxsw.stub.StubServer.now;
import static com.renvenia.jjxsw.stub.StubServer.ok;

public class AccountApi implements StubServer.Area {
    /** An account; its JSON is the app's AccountBean (the password hash is never sent). */
    public static class Account {
        public String id, nickname, mobile, headImgUrl = "", unionid = "", openid = "";
        /** "1" active, "0" frozen (cancelled). */
        public String status = "1";
        public String created_at, updated_at;
        transient String hash;
    }

    private StubServer s;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> captchas = new ConcurrentHashMap<>();   // key -> code
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();   // mobile|type -> code
    private final Map<String, String> lastSms = new ConcurrentHashMap<>();    // mobile -> code
    private volatile String lastCaptcha;                                       // key of the newest captcha
    private int nextId;

    @Override
    public void register(StubServer server) {
        s = server;
        s.api("m/getImageCode", r -> {
            String key = StubServer.hex(8), code = String.format("%04d", StubServer.RND.nextInt(10000));
            captchas.put(key, code);
            lastCaptcha = key;
            return ok(StubServer.obj("key", key, "img", s.putFile("captcha-" + key + ".png", png(code))));
        });
        s.api("m/getMobileCode", r -> {
            String mobile = mobile(r), type = r.field("type");
            if (!type.equals("0") && !type.equals("1")) throw new Refused("短信类型错误");
            String expect = captchas.remove(r.field("key"));
            if (expect == null || !expect.equals(r.field("code"))) throw new Refused("图形验证码错误");
            String code = String.format("%06d", StubServer.RND.nextInt(1000000));
            smsCodes.put(mobile + "|" + type, code);
            lastSms.put(mobile, code);
            System.out.println("[stub] SMS to " + mobile + " (type " + type + "): " + code);
            return ok(null, "验证码已发送");
        });
        s.api("m/login", r -> {
            Account a = byMobile(mobile(r));
            String password = r.need("password", "请输入密码");
            if (a == null || a.hash == null || !a.hash.equals(sha(password))) throw new Refused("手机号或密码错误");
            return ok(token(a), "登录成功");
        });
        s.api("m/mlogin", r -> {
            String mobile = mobile(r);
            Account a = byMobile(mobile);
            if (a == null) throw new Refused("该手机号未注册");
            alive(a);
            useSms(mobile, "0", r.field("msgcode"));
            return ok(token(a), "登录成功");
        });
        s.api("m/register", r -> {
            String mobile = mobile(r), password = r.need("password", "请输入密码");
            if (byMobile(mobile) != null) throw new Refused("该手机号已注册");
            useSms(mobile, "1", r.field("msgcode"));
            addAccount(mobile, password, "用户" + mobile.substring(7));
            return ok(null, "注册成功");
        });
        s.api("m/forget", r -> {
            String mobile = mobile(r), password = r.need("password", "请输入新密码");
            Account a = byMobile(mobile);
            if (a == null) throw new Refused("该手机号未注册");
            useSms(mobile, "0", r.field("msgcode"));
            a.hash = sha(password);
            touch(a);
            s.revokeTokens(a.id);
            return ok(null, "密码已重置");
        });
        s.api("m/alogin", r -> {
            String unionid = r.need("unionid", "微信授权失败");
            Account a = accounts.values().stream().filter(x -> unionid.equals(x.unionid)).findFirst().orElse(null);
            if (a == null) throw new Refused("该微信未绑定手机号");
            return ok(token(a), "登录成功");
        });
        s.api("m/aMobileLogin", r -> {
            String mobile = mobile(r);
            JsonObject wx;
            try {
                JsonElement e = new JsonParser().parse(r.field("userinfo"));
                wx = e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                wx = null;
            }
            String unionid = wx == null ? "" : str(wx, "unionid");
            if (unionid.isEmpty()) throw new Refused("微信用户信息无效");
            Account a = byMobile(mobile);
            boolean boundElsewhere = accounts.values().stream().anyMatch(x -> unionid.equals(x.unionid) && x != a);
            if (boundElsewhere) throw new Refused("该微信已绑定其他手机号");
            if (a != null && !a.unionid.isEmpty() && !a.unionid.equals(unionid)) throw new Refused("该手机号已绑定其他微信");
            if (a != null) alive(a);
            useSms(mobile, "0", r.field("msgcode"));
            Account b = a != null ? a : byId(addAccount(mobile, null, str(wx, "nickname")));
            b.unionid = unionid;
            b.openid = str(wx, "openid");
            if (b.headImgUrl.isEmpty()) b.headImgUrl = str(wx, "headimgurl");
            if (b.nickname.isEmpty()) b.nickname = "用户" + mobile.substring(7);
            touch(b);
            return ok(token(b), "登录成功");
        });
        s.api("m/userInfo", r -> ok(byId(r.user())));
        s.api("m/setUserEdit", r -> {
            Account a = byId(r.user());
            a.nickname = r.need("nickname", "请输入昵称");
            touch(a);
            return ok(null, "修改成功");
        });
        s.api("m/setChangePwd", r -> {
            Account a = byId(r.user());
            if (a.hash == null || !a.hash.equals(sha(r.field("oldPassword")))) throw new Refused("原密码错误");
            String password = r.need("newPassword", "请输入新密码");
            if (!password.equals(r.field("repPassword"))) throw new Refused("两次输入的新密码不一致");
            a.hash = sha(password);
            touch(a);
            return ok(null, "修改成功");
        });
        s.api("m/setUserFrozen", r -> {
            Account a = byId(r.user());
            a.status = "0";
            touch(a);
            s.revokeTokens(a.id);
            return ok(null, "账号已注销");
        });
    }

    @Override
    public void reset() {
        accounts.clear();
        captchas.clear();
        smsCodes.clear();
        lastSms.clear();
        lastCaptcha = null;
        nextId = 1;
        for (JsonElement e : s.data("accounts.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            addAccount(str(o, "mobile"), str(o, "password"), str(o, "nickname"));
        }
    }

    // ---- for tests and other areas

    /** The code of a captcha not yet used, or null. */
    public String captchaCode(String key) {
        return captchas.get(key);
    }

    /** The key of the newest captcha made (the one a screen shows), or null. */
    public String lastCaptchaKey() {
        return lastCaptcha;
    }

    /** The last SMS code made for the mobile (any type), or null. */
    public String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** Creates an account (password may be null: none) and gives its id. */
    public String addAccount(String mobile, String password, String nickname) {
        Account a = new Account();
        synchronized (s) {
            a.id = String.valueOf(nextId++);
        }
        a.mobile = mobile;
        a.nickname = nickname == null ? "" : nickname;
        a.hash = password == null || password.isEmpty() ? null : sha(password);
        a.created_at = now();
        a.updated_at = a.created_at;
        accounts.put(a.id, a);
        return a.id;
    }

    public Account byId(String id) {
        Account a = accounts.get(id);
        if (a == null) throw new Refused(401, "登录已过期，请重新登录");
        return a;
    }

    public Account byMobile(String mobile) {
        return accounts.values().stream().filter(a -> a.mobile.equals(mobile)).findFirst().orElse(null);
    }

    // ---- rules

    private static String mobile(StubServer.Req r) {
        String m = r.need("mobile", "请输入手机号");
        if (!m.matches("1\\d{10}")) throw new Refused("手机号格式不正确");
        return m;
    }

    /** The account, unless it is frozen. */
    private static Account alive(Account a) {
        if (!a.status.equals("1")) throw new Refused("该账号已注销");
        return a;
    }

    private String token(Account a) {
        return s.issueToken(alive(a).id);
    }

    /** Checks the SMS code of (mobile, type); a right one is used up. */
    private void useSms(String mobile, String type, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile + "|" + type))) throw new Refused("短信验证码错误");
        smsCodes.remove(mobile + "|" + type);
    }

    private static void touch(Account a) {
        a.updated_at = now();
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : "";
    }

    static String sha(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 5x7 digits, row by row. */
    private static final String[] DIGITS = {
            "01110100011001110101110011000101110", "00100011000010000100001000010001110",
            "01110100010000100010001000100011111", "11111000100010000010000011000101110",
            "00010001100101010010111110001000010", "11111100001111000001000011000101110",
            "00110010001000011110100011000101110", "11111000010001000100010000100001000",
            "01110100011000101110100011000101110", "01110100011000101111000010001001100"};

    /** The captcha picture: the code's digits drawn 4x on a light ground with a few dots. */
    private static byte[] png(String code) throws IOException {
        int scale = 4, w = code.length() * 6 * scale + 8, h = 7 * scale + 12;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, 0xEEF2F7);
        for (int i = 0; i < 60; i++) img.setRGB(StubServer.RND.nextInt(w), StubServer.RND.nextInt(h), 0x9AA5B1);
        for (int c = 0; c < code.length(); c++) {
            String glyph = DIGITS[code.charAt(c) - '0'];
            for (int p = 0; p < 35; p++) {
                if (glyph.charAt(p) != '1') continue;
                int x0 = 4 + c * 6 * scale + (p % 5) * scale, y0 = 6 + (p / 5) * scale;
                for (int dy = 0; dy < scale; dy++) for (int dx = 0; dx < scale; dx++) img.setRGB(x0 + dx, y0 + dy, 0x2B4C7E);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
