/*
 * Drives the profile editor end to end through the app's real screens and checks what the stub
 * backend returns, what the app stores and what the mine tab shows afterwards. Each test logs in
 * with the base class's helpers, opens the screen by tapping or by starting it directly, fills
 * views, and then waits on toasts, on activities finishing or on list counts. Region picking
 * chains three activities, province then city then district, and the test follows each started
 * intent in turn. The avatar test writes a real PNG, hands it back as the picker's result, and
 * compares the uploaded bytes with what the server's URL returns.
 */
package com.obbero.youdaocar.view.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalravex.common.helper.utils.AppConfig;
import com.luck.picture.lib.config.PictureConfig;
import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.app.App;
import com.obbero.youdaocar.view.ui.MainActivity;
import com.obbero.youdaocar.view.ui.mine.address.AreaActivity;
import com.obbero.youdaocar.view.ui.mine.address.ProvinceSearchActivity;
import com.obbero.youdaocar.view.ui.mine.address.SelectCityActivity;
import com.obbero.youdaocar.view.ui.mine.address.SelectProvinceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J32 edit the profile, J33 the region picker, J34 the avatar.
 */
public class EditMineTest extends AppTestBase {

    @Test
    public void theProfileIsEditedSavedAndShownOnTheMineTab() throws Exception {
        // Logging in first makes the editor load an existing profile, so the initial name, sex and
        // address can be asserted before anything changes.
        login("13800000000", "abc123");
        MainActivity main = mineTab();
        click(mine(main).findViewById(R.id.head_img));
        // followTo takes the intent the mine tab started and builds the editor from it, because
        // Robolectric records started activities instead of launching them.
        EditMineActivity edit = followTo(main, EditMineActivity.class);
        EditText name = edit.findViewById(R.id.user_name_et);
        assertEquals("车友8000", name.getText().toString());
        assertNotNull(find(edit.findViewById(R.id.mine_sex), "先生"));
        assertNotNull(find(edit.findViewById(R.id.mine_address), "广东省深圳市南山区"));

        name.setText("小明");
        click(edit, R.id.mine_sex);
        // The sex choice comes from a dialog, so the option is clicked inside the latest dialog's
        // window rather than inside the activity.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女士");
        click(edit, R.id.mine_address);
        // Each followAndClick opens the next picker from the previous screen's started intent and
        // taps the named row, which leads to the next level.
        SelectProvinceActivity province = followAndClick(edit, SelectProvinceActivity.class, "浙江省");
        SelectCityActivity city = followAndClick(province, SelectCityActivity.class, "杭州市");
        AreaActivity area = followAndClick(city, AreaActivity.class, "滨江区");
        // Picking the district must close all three pickers at once, or the user would land back
        // on the city or province list instead of the editor.
        assertTrue(area.isFinishing() && city.isFinishing() && province.isFinishing());
        assertNotNull(find(edit.findViewById(R.id.mine_address), "浙江省杭州市滨江区"));

        click(edit, R.id.save_btn);
        // Saving is asynchronous, so the test waits until the editor finishes before reading the
        // toast and the refreshed tab.
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
        main = mineTab();
        assertEquals("小明", text(mine(main), R.id.user_name_tv));
        // The sex is stored as a single character rather than the label shown in the dialog, and
        // the district alone is kept as the country field.
        assertEquals("女", App.getUser().getSex());
        assertEquals("滨江区", App.getUser().getCountry());
    }

    @Test
    public void anEmptyOrTooLongNicknameIsRefusedAndABusinessErrorIsShown() throws Exception {
        login("13800000000", "abc123");
        EditMineActivity edit = start(EditMineActivity.class, null);
        EditText name = edit.findViewById(R.id.user_name_et);
        // Two spaces must count as empty, so the nickname is checked after trimming and not just
        // on length.
        name.setText("  ");
        click(edit, R.id.save_btn);
        assertEquals("用户昵称不能为空", toast());
        // Ten characters fail while nine pass further down, which pins the limit at nine exactly.
        name.setText("一二三四五六七八九十");
        click(edit, R.id.save_btn);
        assertEquals("昵称最多为9字符", toast());
        assertFalse(edit.isFinishing());

        // A token the server rejects turns a valid save into a business error: the server's
        // message is toasted and the editor stays open.
        AppConfig.setAuthorization("Bearer expired");
        name.setText("一二三四五六七八九");
        click(edit, R.id.save_btn);
        waitFor(() -> "请先登录".equals(toast()));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void theProvinceListIsInPinyinOrderAndItsSearchScreenEchoesTheTypedText() throws Exception {
        SelectProvinceActivity province = start(SelectProvinceActivity.class, null);
        RecyclerView list = province.findViewById(R.id.address_rv);
        // The list fills from the server, so the test waits for all five provinces before reading
        // their order.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // The order is by pinyin and not by Unicode code point, which is why the province with the
        // later pinyin comes last.
        assertEquals("北京市 广东省 上海市 四川省 浙江省", String.join(" ", texts(list, R.id.city_tv)));

        click(province, R.id.search_view);
        ProvinceSearchActivity search = followTo(province, ProvinceSearchActivity.class);
        // The search view's first child is its text field, so text is typed there rather than into
        // the search view itself.
        EditText input = (EditText) ((ViewGroup) search.findViewById(R.id.search_view)).getChildAt(0);
        input.setText("广东");
        // Idling the main looper lets the text watcher run and the echo row appear before it is
        // tapped.
        idle();
        clickText(search.findViewById(R.id.recycler_view), "广东");
        assertEquals("广东您点击了", toast());
        clickText(search.findViewById(R.id.search_view), "取消");
        assertTrue(search.isFinishing());
    }

    @Test
    public void bothItemsOfTheAvatarSheetOpenThePickerAndThePickedImageIsUploaded() throws Exception {
        login("13800000000", "abc123");
        EditMineActivity edit = start(EditMineActivity.class, null);
        click(edit, R.id.update_img_ll);
        View gallery = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选择");
        // The first child of the gallery item's parent is the sheet's other item, so this taps the
        // option that does not carry the gallery label.
        click(((ViewGroup) gallery.getParent()).getChildAt(0));
        // Both items must start the picker with the same request code, or onActivityResult would
        // not treat the result as a picked image.
        assertEquals(PictureConfig.CHOOSE_REQUEST, shadowOf(edit).getNextStartedActivityForResult().requestCode);

        click(edit, R.id.update_img_ll);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选择");
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, picker.requestCode);
        File picked = new File(edit.getFilesDir(), "me.png");
        // A real 40x40 PNG is written because the upload path reads and copies the file, so an
        // empty or missing file would not be a fair test.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picked));
        // receiveResult feeds the picker's result straight to the editor, as if the user had
        // chosen this file in the picker.
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> "头像修改成功".equals(toast()));

        String url = App.getUser().getHeadImage();
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        // The file actually sent is a copy in the cache directory whose name starts with
        // "picture_", and its bytes must equal what the returned URL serves.
        File sent = edit.getCacheDir().listFiles((dir, name) -> name.startsWith("picture_"))[0];
        assertArrayEquals(Files.readAllBytes(sent.toPath()), served);
    }
}
