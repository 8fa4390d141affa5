/*
 * Drives the account screens against the local test server: register, login, password reset,
 * profile, account deletion and logout. Each test builds activities with the base class helpers.
 * It then waits for the server's answers by pumping the main looper until a toast or a new screen
 * appears. Membership is switched on the server directly with setMember, which decides which
 * screen login opens. login() returns the activity the login screen started, so that activity's
 * class shows which branch the app took.
 */
package com.jallezo.etgs.everythinggoesactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.caomeigzx.nam.R;
import com.jallezo.etgs.everythinggoesutils.JallezoSigleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class JallezoAccountTest extends ServerTestBase {

    @Test
    public void registerRefusesATakenPhone() throws Exception {
        register("13800000001", "pw");
        awaitToast("注册成功");

        // A fresh register screen is needed because register() waited until the first one finished
        // itself.
        JallezoRegiterActivity again = start(JallezoRegiterActivity.class);
        submit(again, "13800000001", "other");
        awaitToast("该手机号已注册");
        assertFalse(again.isFinishing());
    }

    @Test
    public void loginOpensPurchaseForNewAccountsAndMainForMembers() throws Exception {
        register("13800000002", "pw");
        // A wrong password only brings the error toast; the login screen must stay open for
        // another try.
        JallezoLoginActivity wrong = start(JallezoLoginActivity.class);
        submit(wrong, "13800000002", "bad");
        awaitToast("手机号或密码错误");
        assertFalse(wrong.isFinishing());

        // Before setMember the account is not a member, so login leads to the purchase screen.
        // After setMember the same credentials lead to the main screen.
        assertEquals(JallezoBuyActivity.class, login("13800000002", "pw").getClass());
        server.setMember("13800000002", true);
        assertEquals(JallezoMainActivity.class, login("13800000002", "pw").getClass());
    }

    @Test
    public void resetPasswordOnlyForTheLoggedInPhone() throws Exception {
        register("13800000003", "old");
        // The reset screen checks the typed phone against the logged-in account, so the login must
        // happen before that screen is used.
        login("13800000003", "old");

        JallezoFindPassActivity find = start(JallezoFindPassActivity.class);
        // A phone other than the logged-in one is refused with the mismatch toast. The screen
        // stays open, so the same instance is reused below with the right phone.
        type(find, R.id.everythinggoesa, "13800000009");
        type(find, R.id.everythinggoesc, "new");
        find.findViewById(R.id.everythinggoesb).performClick();
        awaitToast("输入的手机号与当前登录账号不一致");

        type(find, R.id.everythinggoesa, "13800000003");
        find.findViewById(R.id.everythinggoesb).performClick();
        awaitToast("密码修改成功");
        assertTrue(find.isFinishing());
        // The new password is accepted, and the account is still a non-member, so login opens the
        // purchase screen.
        assertEquals(JallezoBuyActivity.class, login("13800000003", "new").getClass());
    }

    /** Opens the profile tab of the main screen that a member's login leads to. */
    Activity profile(String phone) throws Exception {
        register(phone, "pw");
        server.setMember(phone, true);
        Activity main = login(phone, "pw");
        // The profile page's views appear only after the tab switch is handled, so the wait on
        // jallezo_mine_layout_4 guards the clicks that callers make next.
        main.findViewById(R.id.item_tab_mine).performClick();
        await(() -> main.findViewById(R.id.jallezo_mine_layout_4) != null);
        return main;
    }

    @Test
    public void profileShowsPhoneAndNickname() throws Exception {
        // The nickname comes from the app parameters, which the agreement pages load.
        start(JallezoPrivActivity.class);
        // The base class resets everythinggoesp to null before each test, so waiting here ensures
        // the parameters have arrived before the profile reads the nickname.
        await(() -> JallezoBaseApplication.everythinggoesp != null);
        Activity main = profile("13800000004");
        assertEquals("13800000004", ((TextView) main.findViewById(R.id.everythinggoesa)).getText().toString());
        assertEquals("视频工具用户", ((TextView) main.findViewById(R.id.everythinggoesn)).getText().toString());
    }

    @Test
    public void deleteAccountClearsTokenAndRefusesLaterLogins() throws Exception {
        Activity main = profile("13800000005");
        main.findViewById(R.id.jallezo_mine_layout_4).performClick();
        awaitToast("注销成功");
        // The stored value under everythinggoest must read back as an empty string rather than the
        // default x passed here.
        assertEquals("", JallezoSigleUtils.getString("everythinggoest", "x"));
        assertEquals(JallezoLoginActivity.class, next(main).getClass());
        assertTrue(main.isFinishing());

        // The server has dropped the account, so the same credentials are now refused.
        JallezoLoginActivity login = start(JallezoLoginActivity.class);
        submit(login, "13800000005", "pw");
        awaitToast("手机号或密码错误");
    }

    @Test
    public void deleteAnswerAfterTheUserLeftIsDroppedWithoutACrash() throws Exception {
        profile("13800000007");
        // A second main screen held by a controller, so it can be destroyed while the delete
        // request is still unanswered. The screen from profile() only supplies the logged-in
        // member.
        ActivityController<JallezoMainActivity> controller = Robolectric.buildActivity(JallezoMainActivity.class).setup();
        controller.get().findViewById(R.id.item_tab_mine).performClick();
        await(() -> controller.get().findViewById(R.id.jallezo_mine_layout_4) != null);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions on any thread are collected instead of ending the run, so the final
        // assertion can report a late callback that touched the destroyed screen.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // The server answers only once the screen is gone.
            synchronized (server) {
                // The click that sends the delete request and the destroy both run while the test
                // holds the server object's lock.
                controller.get().findViewById(R.id.jallezo_mine_layout_4).performClick();
                controller.pause().stop().destroy();
            }
            // A later login is answered after the deletion.
            JallezoLoginActivity login = start(JallezoLoginActivity.class);
            submit(login, "13800000007", "pw");
            awaitToast("手机号或密码错误");
            // An empty list means the delete answer that arrived after destroy threw nothing.
            assertEquals(List.of(), crashes);
        } finally {
            // Restores the previous handler so later tests get the normal crash behaviour.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        Activity main = profile("13800000006");
        // On the profile page everythinggoesb is the logout control; the test expects it to start
        // the login screen and finish the main screen.
        main.findViewById(R.id.everythinggoesb).performClick();
        assertEquals(JallezoLoginActivity.class, next(main).getClass());
        assertTrue(main.isFinishing());
    }
}
