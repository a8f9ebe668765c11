/*
 * Checks App's static user holder: the user passed to setUser is what getUser returns, field by
 * field, and passing null brings getUser back to null.
 */
package com.jalravex.common;

import com.obbero.youdaocar.app.App;
import com.obbero.youdaocar.entity.UserInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The signed-in user kept by App: getUser gives what setUser stored, null after logout.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUserTest {
    @Test
    public void setUserIsReadBackUntilLogout() {
        // Expects no user to be stored when the test starts.
        assertNull(App.getUser());
        UserInfoEntity user = new UserInfoEntity();
        user.setNickName("小明");
        user.setSex("男");
        App.setUser(user);
        assertEquals("小明", App.getUser().getNickName());
        assertEquals("男", App.getUser().getSex());

        // Setting null is the logout case.
        App.setUser(null);
        assertNull(App.getUser());
    }
}
