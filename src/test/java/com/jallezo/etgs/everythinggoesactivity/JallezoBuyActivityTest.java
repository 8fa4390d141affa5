/*
 * Tests the purchase screen that a non-member reaches after login, once for each of its three pay
 * modes. open() registers and logs in a new account. It builds the purchase screen through a
 * controller kept in fields, so later steps can pause and resume that same instance, and waits for
 * the mode, card and title lists to load. pay() selects a mode by adapter position and presses
 * pay. resumeStaysUnpaid() acts out the return from the outside payment.
 */
package com.jallezo.etgs.everythinggoesactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class JallezoBuyActivityTest extends ServerTestBase {
    ActivityController<JallezoBuyActivity> controller;
    JallezoBuyActivity buy;

    /** A new (non-member) account on the purchase screen, with its cards and pay modes loaded. */
    void open(String phone) throws Exception {
        register(phone, "pw");
        login(phone, "pw");
        controller = Robolectric.buildActivity(JallezoBuyActivity.class).setup();
        buy = controller.get();
        // Waits for the list sizes the server provides: three pay modes, three cards and four
        // titles.
        await(() -> buy.jallezoModeAdapter.getData().size() == 3 && buy.jallezoCardAdapter.getData().size() == 3
                && buy.jallezoTitleAdapter.getData().size() == 4);
        assertEquals("¥12.00", buy.jallezoHuiActivityBinding.cardText.getText().toString());
    }

    void pay(int mode) throws Exception {
        // A row's view holder exists only after layout, so it can be null until the looper has
        // run.
        await(() -> buy.jallezoHuiActivityBinding.modeList.findViewHolderForAdapterPosition(mode) != null);
        buy.jallezoHuiActivityBinding.modeList.findViewHolderForAdapterPosition(mode).itemView.performClick();
        buy.jallezoHuiActivityBinding.payButton.performClick();
        // everythinggoesbar going GONE marks that the pay request has been answered.
        await(() -> buy.everythinggoesbar.getVisibility() == View.GONE);
    }

    /** Back from the outside payment the order is queried; it stays unpaid, so the screen stays. */
    void resumeStaysUnpaid() throws Exception {
        // Pausing and then resuming starts the order query; the progress bar is visible at once
        // and hides when the server answers.
        controller.pause().resume();
        assertEquals(View.VISIBLE, buy.everythinggoesbar.getVisibility());
        await(() -> buy.everythinggoesbar.getVisibility() == View.GONE);
        assertFalse(buy.isFinishing());
        assertNull(shadowOf(buy).getNextStartedActivity());
    }

    @Test
    public void weChatPaymentStaysUnpaid() throws Exception {
        open("13800000011");
        pay(0);
        assertEquals("微信支付", buy.jallezoHuiActivityBinding.payButton.getText().toString());
        resumeStaysUnpaid();
    }

    @Test
    public void alipayPaymentFails() throws Exception {
        open("13800000012");
        pay(1);
        assertEquals("支付宝支付", buy.jallezoHuiActivityBinding.payButton.getText().toString());
        awaitToast("支付失败");
        assertFalse(buy.isFinishing());
    }

    @Test
    public void browserPaymentOpensThePayPageAndStaysUnpaid() throws Exception {
        open("13800000013");
        pay(2);
        Intent page = shadowOf(buy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The browser mode opens the server's pay page, with the order data in query parameter d.
        assertTrue(page.getDataString().startsWith("http://127.0.0.1:" + server.port() + "/pay.html?d="));
        resumeStaysUnpaid();
    }
}
