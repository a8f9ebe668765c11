/*
 * Holds server addresses and request paths, plus small static helpers that build request-parameter
 * maps. The path constants are relative, written as module/action with no leading slash, while the
 * host constants end in a slash, so joining a host and a path gives exactly one separator. Each
 * helper returns a new HashMap, so maps are never shared between calls. Only toRequestParams reads
 * outside state: the stored Authorization value, fetched through SpUtils with the context from
 * AppUtils. The class never sends a request itself.
 */
package com.obbero.youdaocar.utils;

import com.jalravex.common.utils.AppUtils;
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class HttpUtils {
    /**
     * BASE_URL and APP_UPDATE_HOST hold the same value but are separate constants, so either can
     * be changed without touching the other.
     */
    public static final String BASE_URL = "https://203.0.113.10:81/platform/";
    public static final String APP_UPDATE_HOST = "https://203.0.113.10:81/platform/";
    /**
     * Unlike the other hosts, this field is not final, so any code can reassign it at run time and
     * every later read sees the new prefix.
     */
    public static String PHOTOS_HOST = "https://203.0.113.10:81/platform/PHOTOSPATH/"; //图片地址前缀

    // 微信
    public static final String WX_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
    /**
     * This address and WX_TOKEN above are full addresses rather than relative paths. getWxToken
     * and getWxUserInfo below build the matching parameter maps for them.
     */
    public static final String WX_USER_INFO = "https://api.weixin.qq.com/sns/userinfo";

    //首页
    public static final String GET_BANNER = "index/getAdBanner";
    public static final String GET_INDEX_LIST = "index/getIndexList";
    public static final String GET_NEW_DETAIL = "index/getDetails";
    public static final String COUPLE_BACK = "index/coupleBack";
    public static final String GET_INDEX_COUPON_PLAZA_LIST = "index/getIndexCouponPlazaList";
    public static final String GET_INDEX_TEST_DRIVE_LIST = "index/getIndexTestDriveList";
    /**
     * These two keys and LIST below are bare names with no slash, unlike the module/action paths
     * around them.
     */
    public static final String GET_BANNER_KEY = "adBannerList";
    public static final String GET_INDEX_LIST_KEY = "indexTextList";

    //个人中心
    public static final String CREATE_IMAGE = "personal/createImage";
    public static final String RETRIEVE_PASSWORD = "personal/retrievePassword";
    public static final String RESET_PASSWORD = "personal/resetPassword";
    public static final String MODIFY_PASSWORD = "personal/modifyPassword";
    public static final String GET_CITY = "personal/getCity";
    public static final String GET_PROVINCE = "personal/getProvince";
    public static final String MOBILE_REGISTER = "personal/mobileRegister";
    public static final String GET_CODE = "personal/getCode";
    public static final String LOGIN = "personal/mobileLogin";
    /**
     * These two paths sit under the userAccount module, while the other account paths here sit
     * under personal.
     */
    public static final String THIRD_LOGIN = "userAccount/thirdlogin";
    public static final String THIRD_LOGOUT = "userAccount/thirdLoginOut";

    //新
    public static final String GET_AREA = "personal/getArea";
    public static final String REVENUE_RANKING = "personal/revenueRanking";//经销商排名
    public static final String CONVERSION_DETAILS = "personal/conversionDetails";//兑换记录
    public static final String COLLECT_ARTICLE = "index/collectArticle";//收藏
    public static final String YOUDAO_SEEK = "index/youdaoSeek";//为我找
    public static final String FAST_READING = "index/fastReading";//看点快报
    public static final String GET_CAR_BRAND_LIST = "carBrand/getCarBrandList";//查看所有热门品牌
    public static final String GET_CAR_HOT_BOT_LIST = "carHotBot/getCarHotBotList";//查询热门车架
    public static final String GET_CAR_HOT_BRAND_LIST = "carHotBrand/getCarHotBrandList";//查询所有品牌
    public static final String GET_CAR_TIPS = "carTips/getCarTips";//根据名字模糊查询
    public static final String CHOOSE_ACAR = "ChooseACar/chooseACar";//产品车选
    public static final String NEW_CAR_LAUNCH = "ChooseACar/newCarLaunch";//新车上市(图片)

    public static final String LIST = "list";

    //创有道
    public static final String INDEX_SEARCH = "index/indexSearch";//搜索
    public static final String CAR_SERIES = "ChooseACar/carSeries";//有道车选


    /**
     * These coupon paths sit under carCoupon. USER_COUPONS_DELETE and USER_COUPON_GET_LIST further
     * down deal with the user's own coupons under personal instead.
     */
    public static final String COUPONS_SHOW = "carCoupon/couponsShow";//车券
    public static final String RECEIVE_COUPON = "carCoupon/receiveCoupon";//领取优惠券
    public static final String COLLECT_COUPON = "carCoupon/collectCoupon";//收藏
    public static final String COUPON_DETAILS = "carCoupon/couponDetails";//优惠券测试二维码

    public static final String CAR_DETAILS = "ChooseACar/carDetails";//车型详解
    public static final String GET_COLLECT_LIST = "personal/getCollectList";//收藏列表
    public static final String DETAILS_IMAGE = "ChooseACar/detailsImage";//详情图片
    public static final String SELECT_DEALER = "ChooseACar/selectDealer";//经销商
    public static final String SALES_RANKING_LIST = "ChooseACar/salesRankingList";//销量查询
    public static final String CAR_SERIES_LIST = "ChooseACar/carSeriesList";//车款列表
    public static final String CAR_CAR = "ChooseACar/carCar";//查询下级车编号
    public static final String CHOOSE_CAR_INDEX_LIST = "ChooseACar/chooseCarIndexList";//首页头部
    public static final String GET_MESSAGE_PUSH_LIST = "personal/getMessagePushList";//消息列表
    public static final String CLEAR_MESSAGE_PUSH = "personal/clearMessagePush";//清除消息
    public static final String GET_USER_INFO = "personal/getUserInfo";//用户个人资料
    public static final String UPDATE_PERSONAL_DETAILS = "personal/updatePersonalDetails";//修改个人资料
    public static final String UPDATE_HEAD_PORTRAIT = "personal/updateHeadPortrait";//更换头像
    public static final String BINDING_PHONE = "personal/bindingPhone";//绑定手机
    public static final String CAN_GET_MONEY = "personal/canGetMoney";//可兑换金额
    public static final String CANCLE_COLLECT = "personal/cancleCollect";//取消收藏(图片)
    public static final String CLEAR_COLLECT_LIST = "personal/clearCollectList";//清空收藏(图片)
    public static final String FAST_READING_DATE = "index/fastReadingDate";//新优惠速览(图片)
    public static final String USER_COUPONS_DELETE = "personal/userCouponsDelete";//删除用户优惠券
    public static final String USER_COUPON_GET_LIST = "personal/userCouponGetList";//用户优惠券明细

    /**
     * Starts from a map holding only the Authorization value stored under that key, or "-1" when
     * none is stored, then copies the caller's entries over it. Because putAll runs second, a
     * caller entry named Authorization replaces the stored value. The input map itself is left
     * unchanged. Example: {pageNo=1} with a stored value abc gives {Authorization=abc, pageNo=1}.
     */
    private static Map<String, Object> toRequestParams(Map<String, Object> params) {
        Map<String, Object> result = new HashMap<>();

        result.put("Authorization", SpUtils.getString(AppUtils.getContext(), "Authorization", "-1"));
        result.putAll(params);
        return result;
    }

    /**
     * Treats the arguments as alternating key and value pairs, stepping i by 2, so params("id",
     * "7", "pageNo", 1) gives {id=7, pageNo=1}. Each key must be a String or the cast throws
     * ClassCastException. An odd number of arguments throws ArrayIndexOutOfBoundsException when
     * the last key looks for its value. A repeated key keeps the later value, and no arguments
     * give an empty map.
     */
    public static Map<String, Object> params(Object... params) {
        Map<String, Object> result = new HashMap<>();

        for (int i = 0, len = params.length; i < len; i += 2) {
            result.put((String) params[i], params[i + 1]);
        }
        return result;
    }

    /**
     * Uses the same pairing and the same key rules as params, but skips a pair when
     * StringUtils.isEmpty reports the String.valueOf text of its value as empty. For example,
     * ("name", "", "page", 2) keeps only page=2.
     */
    public static Map<String, Object> paramsSkipEmpty(Object... params) {
        Map<String, Object> result = new HashMap<>();
        for (int i = 0, len = params.length; i < len; i += 2) {
            if (StringUtils.isEmpty(String.valueOf(params[i + 1]))) {
                continue;
            }
            result.put((String) params[i], params[i + 1]);
        }

        return result;
    }

    /**
     * Builds the query fields for exchanging an authorization code at WX_TOKEN, with grant_type
     * fixed to authorization_code as the OAuth 2.0 code grant names it.
     */
    public static Map<String, Object> getWxToken(String appid, String secret, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("appid", appid);
        params.put("secret", secret);
        params.put("code", code);
        params.put("grant_type", "authorization_code");

        return params;
    }

    /**
     * Builds a two-entry map of access_token and openid for the WX_USER_INFO address.
     */
    public static Map<String, Object> getWxUserInfo(String token, String openid) {
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);
        params.put("openid", openid);

        return params;
    }

    /**
     * Copies phone and password into the map as given. Null arguments are stored as null values,
     * which HashMap allows.
     */
    public static Map<String, Object> login(String phone, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);

        return params;
    }

    /**
     * thirdType is boxed to an Integer, and every argument is stored under a key spelled like its
     * parameter.
     */
    public static Map<String, Object> thirdLogin(int thirdType, String nickName, String thirdNo, String headImage, String sex) {
        Map<String, Object> params = new HashMap<>();
        params.put("thirdType", thirdType);
        params.put("nickName", nickName);
        params.put("thirdNo", thirdNo);
        params.put("headImage", headImage);
        params.put("sex", sex);

        return params;
    }

    public static Map<String, Object> getCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);

        return params;
    }

    /**
     * The int position is sent under the key adPosition rather than position.
     */
    public static Map<String, Object> getBanner(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("adPosition", position);

        return params;
    }

    /**
     * Only the page number goes in; unlike getMessagePushList and getCollectList, no pageSize is
     * added.
     */
    public static Map<String, Object> getIndexList(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", page);

        return params;
    }

    public static Map<String, Object> getNewDetail(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        return params;
    }

    public static Map<String, Object> coupleBack(String articleId, String title, String replenish, String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("title", title);
        params.put("replenish", replenish);
        params.put("phone", phone);

        return params;
    }

    /**
     * Returns an empty map, as clearMessagePush below also does, so these requests add no fields
     * of their own.
     */
    public static Map<String, Object> getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    /**
     * pageSize is fixed at 10, so only the page number varies between calls.
     */
    public static Map<String, Object> getMessagePushList(int pageNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        return params;
    }

    public static Map<String, Object> clearMessagePush() {
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    /**
     * Sends collectType and pageNo with pageSize fixed at 10, the same page size
     * getMessagePushList uses.
     */
    public static Map<String, Object> getCollectList(int collectType, int pageNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("collectType", collectType);
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        return params;
    }

    /**
     * The argument named defKey is sent under the key id.
     */
    public static Map<String, Object> cancleCollect(String defKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", defKey);
        return params;
    }

    /**
     * Only collectType is sent, with no paging fields.
     */
    public static Map<String, Object> clearCollectList(int collectType) {
        Map<String, Object> params = new HashMap<>();
        params.put("collectType", collectType);
        return params;
    }
}
