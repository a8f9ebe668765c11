// Stands in for the account paths of the app's backend (personal/*, userAccount/*, claims and collections).
package com.obbero.youdaocar.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.obbero.youdaocar.server.Content.coupon;
import static com.obbero.youdaocar.server.Content.filter;
import static com.obbero.youdaocar.server.Content.map;
import static com.obbero.youdaocar.server.Content.open;
import static com.obbero.youdaocar.server.StubServer.Api;
import static com.obbero.youdaocar.server.StubServer.Fail;
import static com.obbero.youdaocar.server.StubServer.Req;
import static com.obbero.youdaocar.server.StubServer.db;
import static com.obbero.youdaocar.server.StubServer.fail;
import static com.obbero.youdaocar.server.StubServer.next;
import static com.obbero.youdaocar.server.StubServer.obj;
import static com.obbero.youdaocar.server.StubServer.page;
import static com.obbero.youdaocar.server.StubServer.pick;
import static com.obbero.youdaocar.server.StubServer.rows;

/**
 * Users, codes and tokens. The captcha and the SMS code are printed, as no gateway sends them; a token from a
 * login is read from "Authorization: Bearer …" (or an Authorization parameter).
 */
class Account {
    private static final long MINUTE = 60_000L, DAY = 86_400_000L;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** captcha → expiry; "phone:code" → expiry; phone verified for a reset → expiry; token → user id. */
    private static Map<String, Long> captchas, sms, verified;
    private static Map<String, String> tokens;

    static void reset() {
        captchas = new HashMap<>();
        sms = new HashMap<>();
        verified = new HashMap<>();
        tokens = new HashMap<>();
        long now = System.currentTimeMillis();
        for (JSONObject c : rows("userCoupons")) {
            c.fluentPut("id", next("uc")).fluentPut("createDate", now - c.getIntValue("daysAgo") * DAY)
                    .put("updateDate", c.get("createDate"));
        }
        for (JSONObject m : rows("messages")) {
            m.fluentPut("id", next("m")).put("createDate", time(now - m.getIntValue("daysAgo") * DAY));
        }
        for (JSONObject u : rows("users")) {
            u.putIfAbsent("collects", new JSONArray());
        }
        db.put("feedback", new JSONArray());
    }

    static void routes(Map<String, Api> m) {
        m.put("personal/createImage", r -> captcha());
        m.put("personal/getCode", r -> {
            String phone = phone(r), code = String.format("%06d", RANDOM.nextInt(1_000_000));
            sms.keySet().removeIf(k -> k.startsWith(phone + ":"));
            sms.put(phone + ":" + code, System.currentTimeMillis() + 5 * MINUTE);
            System.out.println("[短信] " + phone + " 验证码: " + code);
            r.message = "验证码已发送";
            return null;
        });
        m.put("personal/mobileRegister", r -> {
            String phone = phone(r), password = r.need("password", "请输入密码");
            if (!password.equals(r.need("passwordAgain", "请再次输入密码"))) {
                throw fail("两次密码不一致");
            }
            if (byPhone(phone) != null) {
                throw fail("该手机号已注册");
            }
            checkCodes(r, phone);
            JSONObject u = newUser("车友" + phone.substring(7)).fluentPut("phone", phone).fluentPut("password", password);
            message(u, "注册成功", "欢迎加入，领券购车更实惠。");
            r.message = "注册成功";
            return null;
        });
        m.put("personal/mobileLogin", r -> {
            String phone = r.need("phone", "请输入手机号"), password = r.need("password", "请输入密码");
            JSONObject u = byPhone(phone);
            if (u == null) {
                throw fail("该手机号未注册");
            }
            if (!password.equals(u.getString("password"))) {
                throw fail("密码错误");
            }
            r.message = "登录成功";
            return login(u);
        });
        m.put("userAccount/thirdlogin", r -> {
            String type = r.need("thirdType", "缺少登录方式"), no = r.need("thirdNo", "缺少第三方账号");
            JSONObject u = filter(rows("users"), o -> type.equals(o.getString("thirdType")) && no.equals(o.getString("thirdNo")))
                    .stream().findFirst().orElse(null);
            if (u == null) {
                String nick = r.str("nickName");
                u = newUser(nick.isEmpty() ? "车友" + no.substring(Math.max(0, no.length() - 4)) : nick)
                        .fluentPut("thirdType", type).fluentPut("thirdNo", no).fluentPut("sex", r.str("sex"));
                if (!r.str("headImage").isEmpty()) {
                    u.put("headImage", r.str("headImage"));
                }
            }
            r.message = "登录成功";
            return login(u);
        });
        m.put("userAccount/thirdLoginOut", r -> {
            tokens.remove(token(r));
            r.message = "已退出登录";
            return null;
        });
        m.put("personal/retrievePassword", r -> {
            String phone = phone(r);
            if (byPhone(phone) == null) {
                throw fail("该手机号未注册");
            }
            checkCodes(r, phone);
            verified.put(phone, System.currentTimeMillis() + 10 * MINUTE);
            r.message = "验证成功";
            return null;
        });
        m.put("personal/resetPassword", r -> {
            String phone = r.need("phone", "请输入手机号");
            Long until = verified.get(phone);
            JSONObject u = byPhone(phone);
            if (until == null || until < System.currentTimeMillis() || u == null) {
                throw fail("请先验证手机号");
            }
            setPassword(r, u, "password", "passwordAgain");
            verified.remove(phone);
            r.message = "密码重置成功";
            return null;
        });
        m.put("personal/modifyPassword", r -> {
            JSONObject u = user(r);
            String old = r.need("oldPassword", "请输入原密码");
            if (!u.containsKey("password")) {
                throw fail("第三方登录账号未设置密码");
            }
            if (!old.equals(u.getString("password"))) {
                throw fail("原密码错误");
            }
            setPassword(r, u, "newPassword", "newPasswordAgain");
            r.message = "密码修改成功";
            return null;
        });
        m.put("personal/bindingPhone", r -> {
            JSONObject u = user(r);
            String phone = phone(r);
            JSONObject other = byPhone(phone);
            if (other != null && other != u) {
                throw fail("该手机号已被其他账号绑定");
            }
            checkCodes(r, phone);
            u.put("phone", phone);
            r.message = "绑定成功";
            return null;
        });
        m.put("personal/getUserInfo", r -> {
            JSONObject u = user(r);
            List<JSONObject> convertible = convertible(u);
            long soon = System.currentTimeMillis() + 7 * DAY;
            return obj("nickName", u.getString("nickName"), "headImage", u.getString("headImage"),
                    "couponNumber", convertible.size(), "faceValue", faceValues(convertible),
                    "overdue", filter(convertible, uc -> endTime(uc) < soon).size(),
                    "messageNumber", messages(u).size());
        });
        m.put("personal/updatePersonalDetails", r -> {
            JSONObject u = user(r);
            u.put("nickName", r.need("nickName", "请输入昵称"));
            for (String key : Arrays.asList("sex", "province", "city", "country")) {
                if (r.has(key)) {
                    u.put(key, r.str(key));
                }
            }
            r.message = "修改成功";
            return profile(u);
        });
        m.put("personal/updateHeadPortrait", r -> {
            JSONObject u = user(r);
            Object[] part = r.part("file");
            if (part == null || ((byte[]) part[1]).length == 0) {
                throw fail("请选择头像图片");
            }
            String ext = ((String) part[0]).replaceFirst("^.*\\.", "").toLowerCase();
            String name = u.getString("id") + "_" + System.currentTimeMillis() + "." + (ext.matches("png|jpe?g|gif|webp") ? ext : "jpg");
            StubServer.uploads.put(name, (byte[]) part[1]);
            u.put("headImage", name);
            r.message = "头像修改成功";
            return name;
        });
        // The coupons still to claim: open ones the caller (if any) has not claimed.
        m.put("personal/canGetMoney", r -> filter(rows("coupons"), c -> open(c) && !received(r, c.getString("id")))
                .stream().mapToInt(c -> c.getIntValue("faceValue")).sum());
        m.put("personal/getMessagePushList", r -> {
            List<JSONObject> list = messages(user(r));
            Collections.reverse(list);
            return page(r, map(list, o -> pick(o, "id", "messageTitle", "content", "createDate")));
        });
        m.put("personal/clearMessagePush", r -> {
            String id = user(r).getString("id");
            db.getJSONArray("messages").removeIf(o -> id.equals(((JSONObject) o).getString("userId")));
            r.message = "消息已清空";
            return null;
        });
        m.put("personal/getCollectList", r -> {
            int type = collectType(r);
            return page(r, map(filter(collects(user(r)), o -> o.getIntValue("type") == type), o -> type == 2
                    ? Content.row(Content.article(o.getString("id")))
                    : Content.couponRow(coupon(o.getString("id")))));
        });
        m.put("personal/cancleCollect", r -> {
            String id = r.need("id", "缺少收藏");
            if (!user(r).getJSONArray("collects").removeIf(o -> id.equals(((JSONObject) o).getString("id")))) {
                throw fail("该收藏不存在");
            }
            r.message = "取消收藏成功";
            return null;
        });
        m.put("personal/clearCollectList", r -> {
            int type = collectType(r);
            user(r).getJSONArray("collects").removeIf(o -> ((JSONObject) o).getIntValue("type") == type);
            r.message = "收藏已清空";
            return null;
        });
        m.put("index/collectArticle", r -> collect(r, 2, Content.article(r.need("id", "缺少文章"))));
        m.put("carCoupon/collectCoupon", r -> collect(r, 1, coupon(r.need("id", "缺少券"))));
        m.put("index/coupleBack", r -> {
            JSONObject u = user(r);
            db.getJSONArray("feedback").add(obj("userId", u.getString("id"), "articleId", r.need("articleId", "缺少文章"),
                    "title", r.need("title", "请选择反馈原因"), "replenish", r.str("replenish"), "phone", r.str("phone"),
                    "createDate", time(System.currentTimeMillis())));
            r.message = "反馈成功";
            return null;
        });
        m.put("carCoupon/receiveCoupon", r -> {
            JSONObject u = user(r), c = coupon(r.need("id", "缺少券"));
            if (!open(c)) {
                throw fail("该券已过期");
            }
            if (received(r, c.getString("id"))) {
                throw fail("您已领取过该券");
            }
            String name = r.need("peopleName", "请输入车友姓名"), mobile = r.need("mobile", "请输入车友手机号");
            if (!mobile.matches("\\d{11}")) {
                throw fail("请输入11位手机号");
            }
            long now = System.currentTimeMillis();
            JSONObject uc = obj("id", next("uc"), "userId", u.getString("id"), "couponId", c.getString("id"), "statue", 0,
                    "createDate", now, "updateDate", now, "peopleName", name, "peopleRelation", r.str("peopleRelation"),
                    "mobile", mobile, "mindCar", r.str("mindCar"), "mindCarId", r.str("mindCarId"), "mindDealer", r.str("mindDealer"),
                    "putRegion", r.has("putRegion") ? r.str("putRegion") : u.getString("country"));
            db.getJSONArray("userCoupons").add(uc);
            c.put("getNumber", c.getIntValue("getNumber") + 1);
            JSONObject row = Content.couponRow(c);
            message(u, "领券成功", "您已成功领取" + row.getString("seriesName") + "第" + row.getString("periodId") + "期购车现金券"
                    + row.getIntValue("faceValue") + "元。");
            r.message = "领取成功";
            return myCoupon(uc, u);
        });
        m.put("personal/userCouponGetList", r -> {
            JSONObject u = user(r);
            String status = r.str("status");
            // No status: still to exchange (0, or 3 after a failed review); 4: exchanged or expired; else that statue.
            List<JSONObject> list = status.isEmpty() ? convertible(u) : filter(mine(u), uc -> {
                int statue = uc.getIntValue("statue");
                boolean open = open(coupon(uc.getString("couponId")));
                return status.equals("4") ? statue == 2 || !open : open && status.equals(String.valueOf(statue));
            });
            // sortType 1: expiring first; 2: newest claim first.
            list.sort(r.num("sortType", 1) == 2 ? Comparator.comparingLong((JSONObject uc) -> -uc.getLongValue("createDate"))
                    : Comparator.comparingLong(Account::endTime));
            return page(r, map(list, uc -> myCoupon(uc, u)));
        });
        m.put("personal/userCouponsDelete", r -> {
            String id = user(r).getString("id");
            List<String> ids = Arrays.asList(r.need("ids", "请选择要删除的券").split(","));
            if (!db.getJSONArray("userCoupons").removeIf(o -> id.equals(((JSONObject) o).getString("userId"))
                    && ids.contains(((JSONObject) o).getString("id")))) {
                throw fail("未找到要删除的券");
            }
            r.message = "删除成功";
            return null;
        });
        m.put("personal/revenueRanking", r -> {
            JSONObject me = user(r);
            long weekAgo = System.currentTimeMillis() - 7 * DAY;
            List<JSONObject> ranks = filter(map(rows("users"), u -> obj("userId", u.getString("id"), "headImage", u.getString("headImage"),
                    "nickName", u.getString("nickName"), "weekIncome", faceValues(filter(exchanged(u, 2),
                            uc -> uc.getLongValue("updateDate") >= weekAgo)))), o -> o.getIntValue("weekIncome") > 0);
            ranks.sort(Comparator.comparingInt(o -> -o.getIntValue("weekIncome")));
            for (int i = 0; i < ranks.size(); i++) {
                ranks.get(i).put("rank", i + 1);
            }
            return obj("myEarnings", String.valueOf(faceValues(exchanged(me, 2))), "rankList", page(r, ranks));
        });
        m.put("personal/conversionDetails", r -> {
            JSONObject u = user(r);
            List<JSONObject> done = exchanged(u, 2), doing = exchanged(u, 1);
            return obj("hasChange", done.size(), "changeInThe", doing.size(),
                    "hasChangeList", map(done, Account::conversion), "changeInTheList", map(doing, Account::conversion));
        });
    }

    /** Whether the caller has collected that article (type 2) or coupon (type 1); false when anonymous. */
    static boolean collected(Req r, int type, String id) {
        JSONObject u = userOrNull(r);
        return u != null && collected(u, type, id);
    }

    private static boolean collected(JSONObject u, int type, String id) {
        return !filter(collects(u), o -> o.getIntValue("type") == type && id.equals(o.getString("id"))).isEmpty();
    }

    /** Whether the caller holds a claim of that coupon; false when anonymous. */
    static boolean received(Req r, String couponId) {
        JSONObject u = userOrNull(r);
        return u != null && !filter(mine(u), uc -> couponId.equals(uc.getString("couponId"))).isEmpty();
    }

    private static Object collect(Req r, int type, JSONObject item) {
        JSONArray list = user(r).getJSONArray("collects");
        String id = item.getString("id");
        boolean on = r.need("status", "缺少收藏状态").equals("1");
        list.removeIf(o -> ((JSONObject) o).getIntValue("type") == type && id.equals(((JSONObject) o).getString("id")));
        if (on) {
            list.add(0, obj("type", type, "id", id));
        }
        r.message = on ? "收藏成功" : "取消收藏成功";
        return null;
    }

    private static JSONObject myCoupon(JSONObject uc, JSONObject u) {
        JSONObject c = coupon(uc.getString("couponId")), row = Content.couponRow(c);
        return pick(uc, "id", "couponId", "userId", "statue", "createDate", "updateDate", "peopleName", "peopleRelation",
                "mobile", "mindCar", "mindDealer", "putRegion")
                .fluentPut("periodId", row.getString("periodId")).fluentPut("seriesId", row.getString("seriesId"))
                .fluentPut("seriesName", row.getString("seriesName")).fluentPut("seriesPic", row.getString("seriesPic"))
                .fluentPut("faceValue", row.getIntValue("faceValue")).fluentPut("getNumber", row.getString("getNumber"))
                .fluentPut("endTime", endTime(uc)).fluentPut("abortTime", millis(c.getIntValue("exchangeDays")))
                .fluentPut("isOver", open(c) ? 1 : 0).fluentPut("createUser", uc.getString("userId"))
                .fluentPut("isCollect", collected(u, 1, uc.getString("couponId")) ? 1 : 0);
    }

    private static JSONObject conversion(JSONObject uc) {
        JSONObject row = Content.couponRow(coupon(uc.getString("couponId")));
        return obj("id", uc.getString("id"), "periodId", row.getString("periodId"), "seriesName", row.getString("seriesName"),
                "faceValue", row.getIntValue("faceValue"), "updateDate", time(uc.getLongValue("updateDate")).substring(0, 10));
    }

    private static List<JSONObject> mine(JSONObject u) {
        return filter(rows("userCoupons"), uc -> u.getString("id").equals(uc.getString("userId")));
    }

    /** Claims still to exchange: not expired, statue 0 or 3. */
    private static List<JSONObject> convertible(JSONObject u) {
        return filter(mine(u), uc -> open(coupon(uc.getString("couponId")))
                && (uc.getIntValue("statue") == 0 || uc.getIntValue("statue") == 3));
    }

    private static List<JSONObject> exchanged(JSONObject u, int statue) {
        return filter(mine(u), uc -> uc.getIntValue("statue") == statue);
    }

    private static int faceValues(List<JSONObject> claims) {
        return claims.stream().mapToInt(uc -> coupon(uc.getString("couponId")).getIntValue("faceValue")).sum();
    }

    private static long endTime(JSONObject uc) {
        return millis(coupon(uc.getString("couponId")).getIntValue("endDays"));
    }

    /** The last millisecond of the day that many days ahead. */
    private static long millis(int daysAhead) {
        return LocalDate.now().plusDays(daysAhead + 1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    private static List<JSONObject> messages(JSONObject u) {
        return filter(rows("messages"), o -> u.getString("id").equals(o.getString("userId")));
    }

    private static void message(JSONObject u, String title, String content) {
        db.getJSONArray("messages").add(obj("id", next("m"), "userId", u.getString("id"), "messageTitle", title,
                "content", content, "createDate", time(System.currentTimeMillis())));
    }

    private static List<JSONObject> collects(JSONObject u) {
        return u.getJSONArray("collects").toJavaList(JSONObject.class);
    }

    private static int collectType(Req r) {
        int type = r.num("collectType", 0);
        if (type != 1 && type != 2) {
            throw fail("收藏类型错误");
        }
        return type;
    }

    private static String phone(Req r) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("\\d{11}")) {
            throw fail("请输入11位手机号");
        }
        return phone;
    }

    /** Checks the captcha and the SMS code sent to the phone, and uses both up. */
    private static void checkCodes(Req r, String phone) {
        String image = r.need("imageCode", "请输入图形验证码").toLowerCase(), code = r.need("code", "请输入短信验证码");
        long now = System.currentTimeMillis();
        if (captchas.getOrDefault(image, 0L) < now) {
            throw fail("图形验证码错误");
        }
        if (sms.getOrDefault(phone + ":" + code, 0L) < now) {
            throw fail("短信验证码错误或已过期");
        }
        captchas.remove(image);
        sms.remove(phone + ":" + code);
    }

    private static void setPassword(Req r, JSONObject u, String key, String again) {
        String password = r.need(key, "请输入新密码");
        if (!password.equals(r.need(again, "请再次输入新密码"))) {
            throw fail("两次密码不一致");
        }
        u.put("password", password);
        tokens.values().removeIf(id -> id.equals(u.getString("id")));
    }

    private static JSONObject byPhone(String phone) {
        return filter(rows("users"), u -> phone.equals(u.getString("phone"))).stream().findFirst().orElse(null);
    }

    private static JSONObject newUser(String nickName) {
        JSONObject u = obj("id", next("u"), "phone", "", "nickName", nickName, "headImage", "avatar.png", "sex", "",
                "province", "", "city", "", "country", "", "collects", new JSONArray());
        db.getJSONArray("users").add(u);
        return u;
    }

    private static JSONObject profile(JSONObject u) {
        return pick(u, "id", "phone", "nickName", "headImage", "sex", "province", "city", "country");
    }

    private static JSONObject login(JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.getString("id"));
        return profile(u).fluentPut("token", token);
    }

    private static String token(Req r) {
        String value = r.header("Authorization");
        value = value == null || value.trim().isEmpty() ? r.str("Authorization") : value.trim();
        return value.replaceFirst("^Bearer\\s*", "");
    }

    private static JSONObject userOrNull(Req r) {
        String id = tokens.get(token(r));
        return id == null ? null : StubServer.byId("users", id, "用户不存在");
    }

    private static JSONObject user(Req r) {
        JSONObject u = userOrNull(r);
        if (u == null) {
            throw new Fail(401, "请先登录");
        }
        return u;
    }

    private static byte[] captcha() {
        String letters = "ABCDEFGHJKMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(letters.charAt(RANDOM.nextInt(letters.length())));
        }
        captchas.put(code.toString().toLowerCase(), System.currentTimeMillis() + 5 * MINUTE);
        System.out.println("[图形验证码] " + code);
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(RANDOM.nextInt(0xFFFFFF)));
            g.drawLine(RANDOM.nextInt(100), RANDOM.nextInt(40), RANDOM.nextInt(100), RANDOM.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(RANDOM.nextInt(140), RANDOM.nextInt(140), RANDOM.nextInt(140)));
            g.drawString(String.valueOf(code.charAt(i)), 8 + i * 23, 29 + RANDOM.nextInt(5) - 2);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
