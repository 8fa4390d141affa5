/*
 * Tests the screens that play, list and save videos, and the storage permission prompts that guard
 * the tools. Videos are made on device storage by the base class's video(). Players are checked by
 * waiting on the video view's play state, and lists by reading their bound rows. Prompts are
 * checked through the latest dialog's message and the intent that confirming it starts. The last
 * two tests switch between all-files access and the write grant by changing SDK_INT, and restore
 * it in a finally block.
 */
package com.jallezo.etgs.everythinggoesactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.caomeigzx.nam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class JallezoVideoFilesTest extends VideoTestBase {

    static void awaitPlaying(Activity player) throws InterruptedException {
        VideoView view = player.findViewById(R.id.everythinggoesv);
        // Blocks until the player reaches STATE_PLAYING, failing once await's time limit runs out.
        await(() -> view.getCurrentPlayState() == VideoView.STATE_PLAYING);
    }

    @Test
    public void playTypedLinkRefusesEmptyAndHintText() throws Exception {
        String source = video("a.mp4", 3, true);
        Activity main = start(JallezoMainActivity.class);
        await(() -> main.findViewById(R.id.home_item_view_1) != null);
        main.findViewById(R.id.home_item_view_1).performClick();
        Activity link = next(main);
        assertEquals(JallezoAddressActivity.class, link.getClass());

        link.findViewById(R.id.everythinggoesb).performClick();
        awaitToast("请输入您的视频链接");
        // Text equal to the hint is refused as well; the check is only that no screen starts.
        type(link, R.id.everythinggoesu, "请输入您的视频链接");
        link.findViewById(R.id.everythinggoesb).performClick();
        assertNull(shadowOf(link).getNextStartedActivity());

        // The spaces around the link are trimmed before it is passed on, as the extra checked
        // below shows.
        type(link, R.id.everythinggoesu, " file://" + source + " ");
        link.findViewById(R.id.everythinggoesb).performClick();
        Activity player = next(link);
        assertEquals(JallezoTransmitActivity.class, player.getClass());
        assertEquals("file://" + source, player.getIntent().getStringExtra("everythinggoesu"));
        awaitPlaying(player);
    }

    @Test
    public void saveCopiesTheResultIntoTheAlbum() throws Exception {
        String source = video("result.mp4", 2, true);
        // The save screen receives the path in extra everythinggoesu, the same key the player
        // screens read.
        Activity save = Robolectric.buildActivity(JallezoSaveActivity.class,
                new Intent().putExtra("everythinggoesu", source)).setup().get();
        awaitPlaying(save);
        save.findViewById(R.id.everythinggoessave).performClick();

        awaitToast("已保存到相册");
        // The copy lands in DCIM/Camera under external storage with the source's file name; equal
        // lengths show the whole file was copied.
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/result.mp4");
        assertEquals(new File(source).length(), saved.length());
        // The saved path is handed to the media scanner so the album can list it.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
    }

    @Test
    public void filesTabListsPlaysAndDeletesTheDevicesVideos() throws Exception {
        String first = video("a.mp4", 3, true);
        // A 65 s video is shown as 01:05, in minutes and seconds.
        video("b.mp4", 65, false);
        Activity main = start(JallezoMainActivity.class);
        main.findViewById(R.id.item_tab_file).performClick();
        await(() -> main.findViewById(R.id.everythinggoesrv) != null);
        RecyclerView list = main.findViewById(R.id.everythinggoesrv);
        // Both files must be listed, and row 1 must be laid out before its name and length are
        // read.
        await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        TextView name = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.everythinggoesname);
        TextView length = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.everythinggoesdur);
        assertEquals("b.mp4", name.getText().toString());
        assertEquals("01:05", length.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity player = next(main);
        assertEquals(JallezoTransmitActivity.class, player.getClass());
        assertEquals(first, player.getIntent().getStringExtra("everythinggoesu"));

        // Deleting removes the file from disk and its row from the adapter.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.everythinggoesdel).performClick();
        assertFalse(new File(first).exists());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void lengthsPastAnHourShowTheHours() throws Exception {
        // 3660 s is one hour and one minute; past an hour the length is shown as 01:01:00, and all
        // three screens below must agree.
        String source = video("long.mp4", 3660, false);
        Activity main = start(JallezoMainActivity.class);
        main.findViewById(R.id.item_tab_file).performClick();
        await(() -> main.findViewById(R.id.everythinggoesrv) != null);
        RecyclerView files = main.findViewById(R.id.everythinggoesrv);
        await(() -> files.findViewHolderForAdapterPosition(0) != null);
        assertEquals("01:01:00", ((TextView) files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.everythinggoesdur)).getText().toString());

        Activity merge = start(JallezoMergeActivity.class);
        RecyclerView grid = merge.findViewById(R.id.everythinggoeslistv1);
        await(() -> grid.findViewHolderForAdapterPosition(0) != null);
        assertEquals("01:01:00", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.everythinggoesd)).getText().toString());

        JallezoVideoCropActivity crop = start(JallezoVideoCropActivity.class);
        JallezoVideoEditTest.choose(crop, R.id.everythinggoesselect, source);
        assertEquals("01:01:00", crop.jallezoActivityVideocropBinding.endView.getText().toString());
    }

    static String dialogMessage() {
        // Reads the message of the most recent dialog; the cast fails if that dialog is not an
        // androidx AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void storageAccessIsAskedFirstThenTheSettingsPageIsOffered() throws Exception {
        Activity main = start(JallezoMainActivity.class);
        await(() -> main.findViewById(R.id.home_item_view_2) != null);
        main.findViewById(R.id.home_item_view_2).performClick();
        // The first tap on a tool shows a dialog and starts nothing until the dialog is confirmed.
        assertEquals("使用此功能需要您授权存储权限", dialogMessage());
        assertNull(shadowOf(main).peekNextStartedActivity());
        confirmDialog();
        // Access is held at this point, so confirming opens the speed tool.
        assertEquals(JallezoVideoSpeedActivity.class, next(main).getClass());

        // Once asked, a held access opens the tool at once.
        main.findViewById(R.id.home_item_view_4).performClick();
        assertEquals(JallezoVideoCropActivity.class, next(main).getClass());

        // grantAllFiles(false) takes all-files access away, so the next tool offers the settings
        // page instead.
        grantAllFiles(false);
        main.findViewById(R.id.home_item_view_3).performClick();
        assertEquals("未授权存储权限，点击确定去设置", dialogMessage());
        confirmDialog();
        Intent settings = shadowOf(main).getNextStartedActivity();
        // Confirming opens the system page for this package's all-files access.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }

    @Test
    public void belowAndroid11StorageAccessIsTheWriteGrant() throws Exception {
        Activity main = start(JallezoMainActivity.class);
        await(() -> main.findViewById(R.id.home_item_view_2) != null);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Below Android 11 the check is the write permission, so it is granted before SDK_INT is
        // lowered to Q.
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // SDK_INT is a static field, so the lowered value holds for every check in the process
        // until the finally block resets it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            main.findViewById(R.id.home_item_view_2).performClick();
            confirmDialog();
            assertEquals(JallezoVideoSpeedActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            main.findViewById(R.id.home_item_view_4).performClick();
            assertEquals(JallezoVideoCropActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

            // With the write grant denied, the settings prompt leads to the app details page
            // rather than the all-files page.
            app.denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            main.findViewById(R.id.home_item_view_3).performClick();
            assertEquals("未授权存储权限，点击确定去设置", dialogMessage());
            confirmDialog();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        } finally {
            // Sets the level back to VANILLA_ICE_CREAM whether or not an assertion failed.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
    }
}
