// Stands in for the content and catalogue paths of the app's backend (index/*, ChooseACar/*, car*, regions).
package com.obbero.youdaocar.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.obbero.youdaocar.server.StubServer.Api;
import static com.obbero.youdaocar.server.StubServer.Req;
import static com.obbero.youdaocar.server.StubServer.byId;
import static com.obbero.youdaocar.server.StubServer.day;
import static com.obbero.youdaocar.server.StubServer.obj;
import static com.obbero.youdaocar.server.StubServer.page;
import static com.obbero.youdaocar.server.StubServer.pick;
import static com.obbero.youdaocar.server.StubServer.rows;

/** Feed, articles, quick reads, searches, brands, series, trims, rankings, new cars, coupons on offer, regions. */
class Content {
    private static final String[] CAR_TYPES = {"", "轿车", "SUV", "MPV"};

    static void routes(Map<String, Api> m) {
        m.put("index/getIndexList", r -> obj("adBannerList", banners(1), "indexTextList", page(r, feed(a -> true))));
        m.put("index/getIndexTestDriveList", r -> page(r, feed(a -> a.getBooleanValue("testDrive"))));
        m.put("index/getAdBanner", r -> obj("adBannerList", banners(r.num("adPosition", 1))));
        m.put("index/getIndexCouponPlazaList", r -> obj("adBannerList", banners(2),
                "couponPlazaList", page(r, map(rows("plaza"), p -> dated(pick(p, "id", "defaultImage", "title", "viceTitle",
                        "isLike", "likeNumber", "externalLink"), p)))));
        m.put("index/getDetails", Content::details);
        m.put("index/fastReading", Content::fastReading);
        m.put("index/fastReadingDate", r -> {
            String month = r.need("month", "缺少月份");
            return new ArrayList<>(new TreeSet<>(map(rows("quickReads"), q -> day(q.getIntValue("daysAgo"))))
                    .stream().filter(d -> d.startsWith(month)).collect(Collectors.toList()));
        });
        m.put("index/indexSearch", r -> {
            String words = r.need("searchContent", "请输入搜索内容");
            return obj("carCouponList", obj("list", coupons(c -> matches(words, seriesText(c.getString("seriesId"))))),
                    "articleVideoList", obj("list", map(filter(articles(), a -> a.getIntValue("type") != 2
                            && matches(words, a.getString("articleTitle") + a.getString("articleSource") + seriesText(a))), Content::row)));
        });
        m.put("index/youdaoSeek", r -> {
            String words = r.need("content", "请输入搜索内容");
            List<JSONObject> hits = filter(rows("quickReads"), q -> matches(words, q.getString("articleTitle")
                    + q.getString("articleContent") + seriesText(q)));
            JSONObject result = obj("articleVideoList", obj("list", days((List<JSONObject>) page(r, hits).get("list"))));
            List<JSONObject> coupons = coupons(c -> matches(words, seriesText(c.getString("seriesId"))));
            if (!coupons.isEmpty()) {
                result.put("carCouponList", obj("list", coupons));
            }
            // The search screen shows its "nothing found" panel when the message holds "success".
            r.message = hits.isEmpty() ? "success" : "查询成功";
            return result;
        });
        m.put("carHotBot/getCarHotBotList", r -> {
            JSONArray words = StubServer.db.getJSONObject("hotWords").getJSONArray(String.valueOf(r.num("type", 1)));
            return page(r, map(words == null ? new ArrayList<>() : words.toJavaList(String.class), w -> obj("name", w)));
        });
        m.put("carTips/getCarTips", r -> map(StubServer.db.getJSONArray("tips").toJavaList(String.class), t -> obj("title", t)));
        m.put("carHotBrand/getCarHotBrandList", r -> hotBrands());
        m.put("carBrand/getCarBrandList", r -> brandsByLetter());
        m.put("ChooseACar/chooseCarIndexList", r -> obj("hotCarBrandList", hotBrands(),
                "recommentCarList", map(filter(rows("series"), s -> s.getBooleanValue("recommend")),
                        s -> obj("seriesId", s.getString("id"), "seriesName", s.getString("seriesName"),
                                "seriesPic", s.getString("seriesPic"), "guidePrice", s.getString("guidePrice"))),
                "carBrandList", brandsByLetter()));
        m.put("ChooseACar/carSeries", r -> {
            String brandId = r.need("brandId", "缺少品牌");
            return page(r, map(filter(rows("series"), s -> s.getString("brandId").equals(brandId)), Content::seriesRow));
        });
        m.put("ChooseACar/carDetails", r -> {
            JSONObject s = series(r.need("carSeriesId", "缺少车系"));
            List<JSONObject> offers = coupons(c -> c.getString("seriesId").equals(s.getString("id")));
            return obj("referprice", s.getString("guidePrice"),
                    "carIdList", map(trims(s), t -> t.getString("carId")),
                    "carCoupon", offers.isEmpty() ? null : offers.get(0),
                    "carCarDtos", years(s),
                    "indexTextDtoPageInfo", obj("list", map(filter(articles(), a -> a.getJSONArray("seriesIds") != null
                            && a.getJSONArray("seriesIds").contains(s.getString("id"))), Content::row)));
        });
        m.put("ChooseACar/carCar", r -> years(series(r.need("serialId", "缺少车系"))));
        m.put("ChooseACar/detailsImage", r -> {
            JSONObject s = r.str("carSeriesId").isEmpty() ? filter(rows("series"),
                    o -> o.getString("seriesName").equals(r.str("carCarId"))).stream().findFirst().orElse(null)
                    : series(r.str("carSeriesId"));
            JSONArray pictures = s == null || s.getJSONArray("pictures") == null ? null
                    : s.getJSONArray("pictures").getJSONArray(Math.max(0, Math.min(3, r.num("type", 0))));
            return page(r, map(pictures == null ? new ArrayList<>() : pictures.toJavaList(String.class), p -> obj("image", p)));
        });
        m.put("ChooseACar/selectDealer", r -> page(r, map(rows("dealers"), d -> pick(d, "id", "dealerName", "address",
                "phone", "dealerImage", "brandId").fluentPut("brandName", brand(d.getString("brandId")).getString("brandName")))));
        m.put("ChooseACar/salesRankingList", r -> {
            String type = CAR_TYPES[Math.max(0, Math.min(3, r.num("type", 0)))];
            List<JSONObject> list = filter(rows("series"), s -> type.isEmpty() || type.equals(s.getString("carType")));
            list.sort(Comparator.comparingInt((JSONObject s) -> s.getIntValue("sales")).reversed());
            return map(list, s -> obj("id", s.getString("id"), "image", s.getString("seriesPic"),
                    "carSeriesName", s.getString("seriesName"), "guidePrice", s.getString("guidePrice"), "sales", s.getIntValue("sales")));
        });
        m.put("ChooseACar/newCarLaunch", Content::newCars);
        m.put("ChooseACar/carSeriesList", r -> {
            String brandId = r.str("brandId"), carType = r.str("carType"), country = r.str("seriesCountry");
            int min = r.num("minPrice", 0), max = r.num("maxPrice", 0);
            String payType = r.num("sortType", 1) == 2 ? "补贴" : "优惠";
            List<JSONObject> list = filter(rows("series"), s -> (brandId.isEmpty() || brandId.equals(s.getString("brandId")))
                    && (carType.isEmpty() || carType.equals(s.getString("carType")))
                    && (country.isEmpty() || country.equals(s.getString("seriesCountry")))
                    && (max <= 0 || s.getDoubleValue("minPrice") <= max && s.getDoubleValue("maxPrice") >= min));
            list.sort(Comparator.comparingInt((JSONObject s) -> coupons(c -> c.getString("seriesId").equals(s.getString("id"))
                    && payType.equals(c.getString("payType"))).stream().mapToInt(c -> c.getIntValue("faceValue"))
                    .max().orElse(0)).reversed());
            return obj("seriesList", page(r, map(list, s -> seriesRow(s).fluentPut("carNumber", trims(s).size()))));
        });
        m.put("carCoupon/couponsShow", Content::couponsShow);
        m.put("carCoupon/couponDetails", r -> {
            JSONObject c = coupon(r.need("id", "缺少券"));
            return couponRow(c).fluentPut("movementArea", c.getString("movementArea"))
                    .fluentPut("putRegion", String.join("、", c.getJSONArray("regions").toJavaList(String.class)))
                    .fluentPut("conversionEndTime", day(-c.getIntValue("exchangeDays")))
                    .fluentPut("isCollect", Account.collected(r, 1, c.getString("id")) ? 1 : 0)
                    .fluentPut("isReceive", Account.received(r, c.getString("id")) ? 1 : 0);
        });
        m.put("personal/getProvince", r -> {
            Map<String, List<JSONObject>> groups = new TreeMap<>();
            for (JSONObject p : rows("provinces")) {
                groups.computeIfAbsent(p.getString("letter"), k -> new ArrayList<>()).add(pick(p, "id", "name"));
            }
            return map(new ArrayList<>(groups.entrySet()), e -> obj("letter", e.getKey(), "list", e.getValue()));
        });
        m.put("personal/getCity", r -> places(rows("provinces"), r.need("id", "缺少省份"), "cities"));
        m.put("personal/getArea", r -> {
            List<JSONObject> cities = new ArrayList<>();
            for (JSONObject p : rows("provinces")) {
                cities.addAll(p.getJSONArray("cities").toJavaList(JSONObject.class));
            }
            return places(cities, r.need("id", "缺少城市"), "areas");
        });
    }

    private static List<JSONObject> places(List<JSONObject> parents, String id, String children) {
        for (JSONObject p : parents) {
            if (p.getString("id").equals(id)) {
                return map(p.getJSONArray(children).toJavaList(JSONObject.class), c -> pick(c, "id", "name"));
            }
        }
        throw StubServer.fail("地区不存在");
    }

    private static Object details(Req r) {
        JSONObject a = article(r.need("id", "缺少文章"));
        a.put("readNumber", a.getIntValue("readNumber") + 1);
        List<String> brands = map(series(a), s -> s.getString("brandId"));
        List<JSONObject> related = filter(articles(), o -> o != a && o.getIntValue("type") != 2
                && series(o).stream().anyMatch(s -> brands.contains(s.getString("brandId"))));
        return obj("articleVideo", row(a).fluentPut("articleContent", a.getString("articleContent"))
                        .fluentPut("isCollect", Account.collected(r, 2, a.getString("id")) ? 1 : 0),
                "carList", obj("list", map(series(a), Content::card)),
                "articleList", obj("list", map(related, Content::row)));
    }

    /** Quick reads of the last "date" days (or of "appointedDay"), a page of entries grouped by day. */
    private static Object fastReading(Req r) {
        String appointed = r.str("appointedDay");
        int window = r.num("date", 7);
        List<JSONObject> hits = filter(rows("quickReads"), q -> appointed.isEmpty()
                ? q.getIntValue("daysAgo") < window : day(q.getIntValue("daysAgo")).equals(appointed));
        List<JSONObject> days = days((List<JSONObject>) page(r, hits).get("list"));
        r.message = days.isEmpty() ? "暂无数据" : "查询成功";
        return days;
    }

    private static List<JSONObject> days(List<JSONObject> entries) {
        Map<String, List<JSONObject>> byDay = new LinkedHashMap<>();
        for (JSONObject q : entries) {
            byDay.computeIfAbsent(day(q.getIntValue("daysAgo")), k -> new ArrayList<>()).add(obj(
                    "articleVideoEntity", pick(q, "id", "articleTitle", "articleContent", "imageUrlList", "relateArticle",
                            "wonderfulScreenUrl", "videoUrl"),
                    "carSeriesEntityList", obj("list", map(series(q), Content::card)),
                    "carCouponEntity", obj("list", coupons(c -> q.getJSONArray("seriesIds").contains(c.getString("seriesId"))))));
        }
        return map(new ArrayList<>(byDay.entrySet()), e -> obj("date", e.getKey(), "fastReadingDtoList", e.getValue()));
    }

    /** type 0: cars still to come; otherwise those launched in "month" (this month when empty), by day. */
    private static Object newCars(Req r) {
        boolean upcoming = r.num("type", 1) == 0;
        String month = r.str("month").isEmpty() ? LocalDate.now().toString().substring(0, 7) : r.str("month");
        Map<String, List<JSONObject>> byDay = new TreeMap<>(upcoming ? Comparator.<String>naturalOrder()
                : Comparator.<String>reverseOrder());
        for (JSONObject s : filter(rows("series"), o -> o.containsKey("launchMonth"))) {
            LocalDate first = LocalDate.now().withDayOfMonth(1).minusMonths(s.getIntValue("launchMonth"));
            LocalDate launch = first.withDayOfMonth(Math.min(s.getIntValue("launchDay"), first.lengthOfMonth()));
            if (upcoming ? launch.isAfter(LocalDate.now()) : !launch.isAfter(LocalDate.now()) && launch.toString().startsWith(month)) {
                byDay.computeIfAbsent(launch.toString(), k -> new ArrayList<>()).add(obj("id", s.getString("id"),
                        "image", s.getString("seriesPic"), "carSeriesName", s.getString("seriesName"),
                        "guidingPrice", s.getString("guidePrice")));
            }
        }
        return page(r, map(new ArrayList<>(byDay.entrySet()), e -> obj("date", e.getKey(), "listCarLaunch", e.getValue())));
    }

    /** Open coupons filtered by region, brand name, series, words and price range (万), sorted by sortType. */
    private static Object couponsShow(Req r) {
        String region = r.str("putRegion"), brand = r.str("brand"), series = r.str("series"), words = r.str("searchContent");
        int min = r.num("minPrice", 0), max = r.num("maxPrice", 1000), sort = r.num("sortType", 1);
        List<JSONObject> list = filter(rows("coupons"), c -> {
            JSONObject s = series(c.getString("seriesId"));
            JSONArray regions = c.getJSONArray("regions");
            return open(c) && (region.isEmpty() || regions.isEmpty() || regions.contains(region))
                    && (brand.isEmpty() || brand.equals(brand(s.getString("brandId")).getString("brandName")))
                    && (series.isEmpty() || s.getString("seriesName").contains(series))
                    && (words.isEmpty() || matches(words, seriesText(s.getString("id"))))
                    && s.getDoubleValue("minPrice") <= max && s.getDoubleValue("maxPrice") >= min;
        });
        // 1: newest period first; 2 (优惠) and 3 (补贴): coupons of that kind first, the largest first.
        String first = sort == 2 ? "优惠" : "补贴";
        list.sort(sort == 1 ? Comparator.comparingInt((JSONObject c) -> -c.getIntValue("periodId"))
                : Comparator.comparingInt((JSONObject c) -> first.equals(c.getString("payType")) ? 0 : 1)
                .thenComparingInt(c -> -c.getIntValue("faceValue")));
        return page(r, map(list, Content::couponRow));
    }

    /** An article as an HTML page, for the links of banners, plaza items and quick reads; null if none. */
    static byte[] html(String id) {
        JSONObject a = filter(articles(), o -> o.getString("id").equals(id) && o.containsKey("articleTitle"))
                .stream().findFirst().orElse(null);
        return a == null ? null : ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + a.getString("articleTitle") + "</title></head><body><h3>" + a.getString("articleTitle") + "</h3>"
                + a.getString("articleContent") + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    static JSONObject row(JSONObject a) {
        return dated(pick(a, "id", "type", "articleTitle", "articleSource", "readNumber", "imageUrlList", "videoUrl",
                "videoCover", "adImage", "adLink"), a);
    }

    static JSONObject couponRow(JSONObject c) {
        JSONObject s = series(c.getString("seriesId"));
        return pick(c, "id", "periodId", "faceValue", "couponImage", "payType", "getNumber")
                .fluentPut("series", s.getString("seriesName")).fluentPut("seriesName", s.getString("seriesName"))
                .fluentPut("seriesId", s.getString("id")).fluentPut("seriesPic", s.getString("seriesPic"))
                .fluentPut("brand", brand(s.getString("brandId")).getString("brandName"))
                .fluentPut("endTime", day(-c.getIntValue("endDays")));
    }

    static boolean open(JSONObject coupon) {
        return coupon.getIntValue("endDays") >= 0;
    }

    static JSONObject coupon(String id) {
        return byId("coupons", id, "该券不存在");
    }

    static JSONObject series(String id) {
        return byId("series", id, "车系不存在");
    }

    static JSONObject article(String id) {
        return byId("articles", id, "文章不存在");
    }

    private static JSONObject brand(String id) {
        return byId("brands", id, "品牌不存在");
    }

    private static List<JSONObject> articles() {
        List<JSONObject> list = rows("articles");
        list.sort(Comparator.comparingInt(a -> a.getIntValue("daysAgo")));
        return list;
    }

    private static List<JSONObject> feed(Predicate<JSONObject> which) {
        return map(filter(articles(), which), Content::row);
    }

    private static List<JSONObject> banners(int position) {
        return map(filter(rows("banners"), b -> b.getIntValue("position") == position), b -> pick(b, "id", "adImage", "adLink"));
    }

    private static List<JSONObject> coupons(Predicate<JSONObject> which) {
        List<JSONObject> list = filter(rows("coupons"), c -> open(c) && which.test(c));
        list.sort(Comparator.comparingInt(c -> -c.getIntValue("periodId")));
        return map(list, Content::couponRow);
    }

    private static List<JSONObject> hotBrands() {
        return map(filter(rows("brands"), b -> b.getBooleanValue("hot")), b -> obj("brandId", b.getString("id"),
                "brandName", b.getString("brandName"), "brandLogo", b.getString("brandLogo")));
    }

    private static JSONObject brandsByLetter() {
        JSONObject letters = new JSONObject(new TreeMap<>());
        for (JSONObject b : rows("brands")) {
            letters.computeIfAbsent(b.getString("letter"), k -> new JSONArray());
            letters.getJSONArray(b.getString("letter")).add(pick(b, "id", "brandName", "brandLogo"));
        }
        return letters;
    }

    private static JSONObject seriesRow(JSONObject s) {
        return pick(s, "id", "brandId", "seriesName", "seriesPic", "guidePrice", "carType", "seriesCountry");
    }

    private static JSONObject card(JSONObject s) {
        return pick(s, "id", "seriesName", "guidePrice", "seriesPic");
    }

    /** The series an article or quick read names. */
    private static List<JSONObject> series(JSONObject item) {
        JSONArray ids = item.getJSONArray("seriesIds");
        return ids == null ? new ArrayList<>() : map(ids.toJavaList(String.class), Content::series);
    }

    private static String seriesText(JSONObject item) {
        return series(item).stream().map(s -> seriesText(s.getString("id"))).collect(Collectors.joining(" "));
    }

    private static String seriesText(String seriesId) {
        JSONObject s = series(seriesId);
        return s.getString("seriesName") + " " + brand(s.getString("brandId")).getString("brandName") + " " + s.getString("carType");
    }

    private static List<JSONObject> trims(JSONObject s) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray trims = s.getJSONArray("trims");
        for (int i = 0; i < trims.size(); i++) {
            list.add(pick(trims.getJSONObject(i), "name", "referPrice", "year").fluentPut("carId", s.getString("id") + "-" + (i + 1)));
        }
        return list;
    }

    /** Trims grouped by model year, newest year first. */
    private static List<JSONObject> years(JSONObject s) {
        Map<String, List<JSONObject>> byYear = new TreeMap<>(Comparator.reverseOrder());
        for (JSONObject t : trims(s)) {
            byYear.computeIfAbsent(t.getString("year"), k -> new ArrayList<>()).add(pick(t, "carId", "name", "referPrice"));
        }
        return map(new ArrayList<>(byYear.entrySet()), e -> obj("year", e.getKey(), "carDtos", e.getValue()));
    }

    /** Every whitespace-separated word occurs in the text (ignoring case). */
    private static boolean matches(String words, String text) {
        for (String word : words.trim().toLowerCase().split("\\s+")) {
            if (!text.toLowerCase().contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static JSONObject dated(JSONObject out, JSONObject from) {
        return out.fluentPut("createDate", day(from.getIntValue("daysAgo")));
    }

    static <T> List<T> filter(List<T> list, Predicate<T> which) {
        return list.stream().filter(which).collect(Collectors.toList());
    }

    static <T, R> List<R> map(List<T> list, Function<T, R> how) {
        return list.stream().map(how).collect(Collectors.toList());
    }
}
