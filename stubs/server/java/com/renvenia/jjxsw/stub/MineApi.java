/* Stand-in for the app's own server: delivery addresses per user (seeded from stub-data/addresses.json by the
 * account's mobile) and picture uploads (POST /ossupload, multipart part "image": the file is kept and served
 * under /files/, its address is the reply's msg). */
package com.renvenia.jjxsw.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvenia.jjxsw.stub.StubServer.Refused;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static com.renvenia.jjxsw.stub.StubServer.now;
import static com.renvenia.jjxsw.stub.StubServer.ok;

public class MineApi implements StubServer.Area {
    /** A delivery address; its JSON is the app's AddressBean. is_default "1" or "0". */
    public static class Address {
        public String id, uid, truename, phone, address, is_default = "0";
        public String province_name, city_name, area_name, province_id, city_id, area_id;
        public String created_at, updated_at;
    }

    private StubServer s;
    private final List<Address> addresses = new ArrayList<>();
    private final Map<String, List<String>> uploads = new ConcurrentHashMap<>();   // user -> addresses
    private int nextId;

    @Override
    public void register(StubServer server) {
        s = server;
        s.api("m/address", r -> ok(addresses(r.user())));
        s.api("m/adredit", r -> {
            String uid = r.user(), id = r.field("id");
            Address a = id.isEmpty() ? new Address() : own(uid, id);
            String name = r.need("name", "请输入联系人姓名"), mobile = r.need("mobile", "请输入联系人手机号");
            if (!mobile.matches("1\\d{10}")) throw new Refused("手机号格式不正确");
            String province = r.need("province", "请选择收货地址"), city = r.need("city", "请选择收货地址"),
                    area = r.need("area", "请选择收货地址"), detail = r.need("detaileAddress", "请输入详细地址");
            a.truename = name;
            a.phone = mobile;
            a.address = detail;
            a.province_name = province;
            a.city_name = city;
            a.area_name = area;
            a.province_id = r.field("provinceId");
            a.city_id = r.field("cityId");
            a.area_id = r.field("areaId");
            a.updated_at = now();
            if (id.isEmpty()) {
                a.id = String.valueOf(nextId++);
                a.uid = uid;
                a.created_at = a.updated_at;
                addresses.add(a);
            }
            if (r.field("is_default").equals("1")) makeDefault(a);
            else a.is_default = "0";
            return ok(null, id.isEmpty() ? "添加成功" : "修改成功");
        });
        s.api("m/adrdefault", r -> {
            makeDefault(own(r.user(), r.need("id", "缺少地址编号")));
            return ok(null, "设置成功");
        });
        s.api("m/adrdel", r -> {
            addresses.remove(own(r.user(), r.need("id", "缺少地址编号")));
            return ok(null, "删除成功");
        });
        s.route("ossupload", r -> {
            String uid = r.user();
            StubServer.Part p = r.parts.get("image");
            if (p == null || p.data.length == 0) throw new Refused("请选择图片");
            String name = p.filename == null ? "" : p.filename, ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
            String url = s.putFile("upload-" + StubServer.hex(8) + ext.toLowerCase(), p.data);
            uploads.computeIfAbsent(uid, k -> new ArrayList<>()).add(url);
            return ok(null, url);
        });
    }

    @Override
    public void reset() {
        addresses.clear();
        uploads.clear();
        nextId = 1;
        AccountApi accounts = s.area(AccountApi.class);
        for (JsonElement e : s.data("addresses.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Address a = StubServer.GSON.fromJson(o, Address.class);
            a.id = String.valueOf(nextId++);
            a.uid = accounts.byMobile(o.get("mobile").getAsString()).id;
            a.created_at = a.updated_at = now();
            addresses.add(a);
        }
    }

    // ---- for other areas and tests

    /** The user's addresses, oldest first. */
    public List<Address> addresses(String uid) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) if (a.uid.equals(uid)) list.add(a);
        return list;
    }

    /** The addresses of the user's uploads, in order. */
    public List<String> uploads(String uid) {
        return uploads.getOrDefault(uid, List.of());
    }

    // ---- rules

    private Address own(String uid, String id) {
        for (Address a : addresses) if (a.id.equals(id) && a.uid.equals(uid)) return a;
        throw new Refused("地址不存在");
    }

    private void makeDefault(Address a) {
        for (Address x : addresses) if (x.uid.equals(a.uid)) x.is_default = x == a ? "1" : "0";
    }

}
