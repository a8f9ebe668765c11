package com.obbero.youdaocar.entity.mine.mycollect;

import com.obbero.youdaocar.entity.mine.mycoupon.MyCouponEntity;

/**
 * 收藏的现金券
 */
public class CouponEntity extends MyCouponEntity {
}
