/*
 * Checks that the app opens on the login screen and that pressing its submit button without
 * ticking the agreement is refused. The refusal shows a toast asking the user to read and agree
 * first, starts no other screen and leaves the login screen open.
 */
package com.jallezo.etgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.caomeigzx.nam.R;
import com.jallezo.etgs.everythinggoesactivity.JallezoLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JallezoLoginActivityTest {

    @Test
    public void loginWithoutAgreementIsRefused() throws Exception {
        Activity activity = AppStart.launch();
        assertEquals(JallezoLoginActivity.class, activity.getClass());

        activity.findViewById(R.id.everythinggoesb).performClick();

        assertEquals("请先阅读并同意协议内容", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null here because the refused click recorded no intent.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
