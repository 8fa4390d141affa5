/*
 * Covers the main screen and the pages around it: the service and privacy web pages, the home list
 * and its item detail, the three-page tab bar and the feedback form. URLs are checked against the
 * test server's port, and list contents against what that server returns. Late answers are tested
 * by holding the server's lock while the screen is destroyed.
 */
package com.jallezo.etgs.everythinggoesactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.caomeigzx.nam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JallezoHomeTest extends ServerTestBase {

    @Test
    public void servicePageAndPrivacyPageLoadTheirUrls() throws Exception {
        Activity service = start(JallezoServiActivity.class);
        WebView serviceView = service.findViewById(R.id.everythinggoesweb);
        // The WebView may load its page after setup, so the last loaded URL is polled until one is
        // recorded.
        await(() -> shadowOf(serviceView).getLastLoadedUrl() != null);
        assertEquals("http://127.0.0.1:" + server.port() + "/service.html", shadowOf(serviceView).getLastLoadedUrl());

        Activity privacy = start(JallezoPrivActivity.class);
        WebView privacyView = privacy.findViewById(R.id.everythinggoesweb);
        await(() -> shadowOf(privacyView).getLastLoadedUrl() != null);
        assertEquals("http://127.0.0.1:" + server.port() + "/privacy.html", shadowOf(privacyView).getLastLoadedUrl());
    }

    @Test
    public void homeListOpensTheItemDetail() throws Exception {
        Activity main = start(JallezoMainActivity.class);
        await(() -> main.findViewById(R.id.rvview) != null);
        RecyclerView list = main.findViewById(R.id.rvview);
        // The server returns three rows, and the first one must be laid out before its text can be
        // read.
        await(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("剪辑达人", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.everythinggoest)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // next() builds the detail screen from the intent the click started, so the name it shows
        // comes from the tapped row.
        Activity detail = next(main);
        assertEquals(JallezoPlayerDetailActivity.class, detail.getClass());
        assertEquals("小林", ((TextView) detail.findViewById(R.id.everythinggoesa)).getText().toString());
    }

    @Test
    public void homeListAnswerAfterTheUserLeftIsTakenWithoutACrash() throws Exception {
        // Built but not yet set up, so that setup, and with it the list request, happens inside
        // the lock.
        ActivityController<JallezoMainActivity> controller = Robolectric.buildActivity(JallezoMainActivity.class);
        RecyclerView list;
        // The server answers only once the screen is gone.
        synchronized (server) {
            Activity main = controller.setup().get();
            await(() -> main.findViewById(R.id.rvview) != null);
            list = main.findViewById(R.id.rvview);
            controller.pause().stop().destroy();
        }
        // The answer arrives after destroy; the adapter, still reachable through list, must take
        // the three rows.
        await(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void mainTabsSwitchPagesAndSurviveARestart() throws Exception {
        ActivityController<JallezoMainActivity> controller = Robolectric.buildActivity(JallezoMainActivity.class).setup();
        Activity main = controller.get();
        ViewPager2 pager = main.findViewById(R.id.viewPage);
        main.findViewById(R.id.item_tab_file).performClick();
        // The file tab maps to page index 1 and the mine tab to index 2, and only the tapped tab
        // is marked selected.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.item_tab_file).isSelected());
        assertFalse(main.findViewById(R.id.item_tab_home).isSelected());

        main.findViewById(R.id.item_tab_mine).performClick();
        assertEquals(2, pager.getCurrentItem());
        await(() -> main.findViewById(R.id.jallezo_mine_layout_0) != null);

        // The system re-creates the screen and its three pages, e.g. after a rotation.
        controller.recreate();
        // After recreate, controller.get() returns the new instance, while main still points at
        // the destroyed one.
        controller.get().findViewById(R.id.item_tab_home).performClick();
        await(() -> controller.get().findViewById(R.id.home_item_view_1) != null);
    }

    @Test
    public void feedbackRefusesEmptyContentReportsAFailedSendAndSendsTheText() throws Exception {
        Activity feedback = start(JallezoHuikuiActivity.class);
        feedback.findViewById(R.id.submit_button).performClick();
        awaitToast("请输入您的意见内容");
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.everythinggoesc, "希望增加更多滤镜");
        // With the server stopped, sending fails with the connection error toast, and the form
        // stays open with its text.
        server.stop();
        feedback.findViewById(R.id.submit_button).performClick();
        awaitToast("网络连接失败，请稍后重试");
        assertFalse(feedback.isFinishing());

        // startServer creates a new server on a new port and sets the API property again. server
        // now refers to that instance, so its feedback list holds only the send below.
        startServer();
        feedback.findViewById(R.id.submit_button).performClick();
        awaitToast("操作成功");
        assertTrue(feedback.isFinishing());
        assertEquals(List.of("希望增加更多滤镜"), server.feedback());
    }
}
