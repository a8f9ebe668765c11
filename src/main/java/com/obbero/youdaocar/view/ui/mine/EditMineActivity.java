/*
 * Lets the signed-in user edit their profile: avatar, nickname, sex and address. initView seeds
 * the sex and the three address fields from the cached App user. The sex sheet and AddressEvent
 * posts update those fields, and the save button sends them together with the trimmed nickname.
 * Only when the server answers personal/updatePersonalDetails are the same values copied back into
 * the cached user and the screen closed. The avatar takes its own path: a picked image is
 * previewed at once, uploaded, and on success stored in the cached user.
 */
package com.obbero.youdaocar.view.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.app.App;
import com.obbero.youdaocar.entity.UserInfoEntity;
import com.obbero.youdaocar.entity.mine.address.AddressEvent;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.utils.PictureSelectorUtils;
import com.obbero.youdaocar.view.ui.mine.address.SelectProvinceActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.ActionSheetDialog;
import com.jalravex.common.widgets.ClauseView;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.mine_edit_activity)
public class EditMineActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.head_img_tv)
    ImageView mHeadImgTv;
    @BindView(R.id.mine_sex)
    ClauseView mMineSexCv;
    @BindView(R.id.user_name_et)
    EditText mUserNameEt;
    @BindView(R.id.mine_address)
    ClauseView mMineAddress;

    /**
     * Holds the last picture-selector result; only its first entry is ever read.
     */
    private List<LocalMedia> selectList;

    /**
     * Sex code sent on save; it stays null until the cached user or the sex sheet sets it.
     */
    private String mSex;
    /**
     * Set only when a save passes validation, then read back in onSuccess to update the cached
     * user.
     */
    private String nikeName;

    /**
     * Address parts sent on save, seeded from the cached user and replaced by an AddressEvent of
     * type 0.
     */
    private String mProvinceName;
    private String mCityName;
    private String mAreaName;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        initTitleBarView(mTitleBar, R.string.mine_edit);


        // With no cached user every view stays empty, and mSex and the address fields stay null
        // until the user picks them.
        if (App.getUser() != null) {

             UserInfoEntity user = App.getUser();

            GlideUtils.loadCircleImage(this, user.getHeadImage(), mHeadImgTv, R.mipmap.head_img_def);

            // A null nickname leaves the field empty.
            mUserNameEt.setText(user.getNickName());
            mSex = user.getSex();
            if (!StringUtils.isEmpty(mSex)) {
                // A stored "男" shows the remark "先生" and any other non-empty value shows "女士"; a
                // null or empty value leaves the remark unchanged.
                if (mSex.equals("男")) {
                    mMineSexCv.setRemark("先生");
                } else {
                    mMineSexCv.setRemark("女士");
                }
            }

            mProvinceName = user.getProvince();
            mCityName = user.getCity();
            mAreaName = user.getCountry();
            // Null parts are left out, e.g. province "A" with null city and area "C" shows "AC".
            mMineAddress.setRemark(Objects.toString(user.getProvince(), "") + Objects.toString(user.getCity(), "")
                    + Objects.toString(user.getCountry(), ""));

        }
    }

    /**
     * Runs on the main thread for each AddressEvent delivered; only type 0 events change this
     * screen, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void address(AddressEvent event) {
        if (event.getType() == 0) {
            mProvinceName = event.getProvinceName();
            mCityName = event.getCityName();
            mAreaName = event.getAreaName();
            mMineAddress.setRemark(mProvinceName + mCityName + mAreaName);
        }
    }

    /**
     * Dispatches on the request path given to the presenter call, so each case label must match
     * the path used when posting.
     */
    @Override
    public void onSuccess(JSONObject response, String method) {
        switch (method) {
            case "personal/updateHeadPortrait":
                // The results field carries the new image address, which replaces the local
                // preview shown before the upload.
                String headImage = CJSON.getResults(response);

                UserInfoEntity user = App.getUser();
                user.setHeadImage(headImage);
                GlideUtils.loadCircleImage(mContext, headImage, mHeadImgTv, R.mipmap.head_img_def);
                App.setUser(user);
                showToast("头像修改成功");
                break;
            case "personal/updatePersonalDetails":

                // Copies the values that were sent, not data from the response, into the cached
                // user, and only then closes the screen.
                UserInfoEntity userInfoEntity = App.getUser();
                userInfoEntity.setSex(mSex);
                userInfoEntity.setCity(mCityName);
                userInfoEntity.setCountry(mAreaName);
                userInfoEntity.setProvince(mProvinceName);
                userInfoEntity.setNickName(nikeName);
                App.setUser(userInfoEntity);

                showToast("修改成功");
                back();

                break;
        }
    }

    @Override
    public void onError(String msg, String method) {
        // Both requests share this handler, so a failed save keeps the screen open with the edited
        // values still in place.
        showToast(msg);
    }

    @OnClick({R.id.update_img_ll, R.id.mine_sex, R.id.mine_address, R.id.mine_pwd, R.id.mine_phone, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.update_img_ll://头像
                updateHeadImg();
                break;
            case R.id.mine_sex://修改性别
                updateSex();
                break;
            case R.id.mine_address://更改地址
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                startNewActivity(SelectProvinceActivity.class);
                break;
            case R.id.mine_pwd://密码
                startNewActivity(UpdatePwdActivity.class);
                break;
            case R.id.mine_phone://手机
                startNewActivity(BindPhoneActivity.class);
                break;
            case R.id.save_btn://保存
                // The nickname is trimmed at once, so a name made only of spaces is refused by the
                // empty check.
                nikeName = mUserNameEt.getText().toString().trim();
                if (StringUtils.isEmpty(nikeName)) {
                    showToast("用户昵称不能为空");
                    return;
                } else {
                    nikeName = nikeName.trim();
                    if (StringUtils.isEmpty(nikeName)) {
                        showToast("用户昵称不能为空");
                        return;
                    }
                }

                // Length counts chars after trimming: " abcdefghij " becomes 10 chars and is
                // refused, while 9 chars pass.
                if (nikeName.length() > 9) {
                    showToast("昵称最多为9字符");
                    return;
                }

                // A sex or address part that was never set is passed to HttpUtils.params as null.
                mPresenter.post(HttpUtils.params("nickName", nikeName, "sex", mSex, "province", mProvinceName, "city", mCityName, "country", mAreaName), "personal/updatePersonalDetails");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both sheet items open the picture selector, one through pictureSelector and one from the
     * album; the picked image is expected back in onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void updateHeadImg() {
        new ActionSheetDialog(this).builder()
                .addSheetItem("", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which, int position, Dialog dialog) {
                                PictureSelectorUtils.pictureSelector(EditMineActivity.this);
                            }
                        })
                .addSheetItem("从相册中选择", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which, int position, Dialog dialog) {
                                PictureSelectorUtils.pictureSelectorFromAlbum(EditMineActivity.this);

                            }
                        }).setCanceledOnTouchOutside(false).setCancelable(true).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || data.equals("")) {
            return;
        }
        // Only a successful picker result is handled; other request codes and cancelled picks are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {

                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() >= 1) {
                    // The compressed copy's path is used for both the preview and the upload.
                    String path = selectList.get(0).getCompressPath();
                    GlideUtils.loadCircleImage(mContext, path, mHeadImgTv, R.mipmap.head_img_def);
                    mPresenter.uploadFile("personal/updateHeadPortrait", path);
                }

        }
    }

    /**
     * Each item sets both the visible remark and the code that is later sent on save; the cached
     * user is not touched until a save succeeds.
     */
    private void updateSex() {
        new ActionSheetDialog(this).builder()
                .addSheetItem("先生", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which, int position, Dialog dialog) {
                                mMineSexCv.setRemark("先生");
                                mSex = "男";
                            }
                        })
                .addSheetItem("女士", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which, int position, Dialog dialog) {
                                mMineSexCv.setRemark("女士");
                                mSex = "女";
                            }
                        }).setCanceledOnTouchOutside(false).setCancelable(true).show();

    }
}
