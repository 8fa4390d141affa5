/*
 * Sets up a Robolectric device on which the app's video tools run against real video files, for
 * tests that extend this class. Before each test it creates the Movies folder, registers
 * VideoStore as the media store, gives every media-player source a fixed length, grants all-files
 * access and clears the picker's double-open guard. Tests make inputs with video(), which runs
 * ffmpeg and also records each file's length for the shadow metadata retriever, and check results
 * with ffprobe through duration() and streams(). A test answers the tool's storage prompt, hands
 * it a picked file through the picker's own listener, and reads the output path from the save
 * screen it opens. ffmpeg and ffprobe must be on the path, since run() fails the test on any
 * non-zero exit.
 */
package com.jallezo.etgs.everythinggoesactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The device's parts for the video tools: videos made with ffmpeg in the storage's Movies folder,
 * a media store that lists them, their metadata, the media player, all-files access and the user's
 * pick in the picker.
 */
public abstract class VideoTestBase extends ServerTestBase {

    @Before
    public void setUpDevice() throws Exception {
        // Environment.isExternalStorageManager() reads the first external dir.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());
        // The folder must exist before any query: VideoStore lists it, and listFiles() on a
        // missing folder gives null, on which Arrays.sort throws.
        movies().mkdirs();
        // Registers VideoStore under the MediaStore authority, so the app's MediaStore queries are
        // answered from the Movies folder.
        Robolectric.setupContentProvider(VideoStore.class, MediaStore.AUTHORITY);
        // Every source the shadow player opens reports 3000 ms and no preparation delay, whatever
        // the file holds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Tests start with all-files access granted; calling grantAllFiles(false) in a test takes
        // it away again.
        grantAllFiles(true);
        // The picker ignores an open within 600 ms of the last one; its guard keeps that time across
        // tests while Robolectric's clock starts again near 0.
        Field lastOpen = DoubleUtils.class.getDeclaredField("lastClickTime");
        // setAccessible lifts Java's access checks on the field, and the null target works because
        // the field is static.
        lastOpen.setAccessible(true);
        lastOpen.setLong(null, 0);
        // With the guard at 0 and the clock 1 s ahead, the first open in a test comes at least
        // 1000 ms after the recorded one, past the 600 ms window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    static File movies() {
        return new File(Environment.getExternalStorageDirectory(), "Movies");
    }

    static void grantAllFiles(boolean granted) {
        AppOpsManager appOps = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        // MODE_ERRORED makes Environment.isExternalStorageManager() answer false for this uid and
        // package; MODE_ALLOWED makes it answer true.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                RuntimeEnvironment.getApplication().getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Makes a video of ffmpeg's test source in the Movies folder; one frame a second past an hour. */
    static String video(String name, int seconds, boolean audio) throws Exception {
        String path = new File(movies(), name).getAbsolutePath();
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error",
                "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=160x120:rate=" + (seconds > 3600 ? 1 : 10)));
        if (audio) {
            // Both sources last the given seconds, and -shortest ends the file at the shorter one.
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=duration=" + seconds, "-shortest"));
        }
        // The path goes last because ffmpeg takes its final argument as the output file.
        cmd.addAll(Arrays.asList("-pix_fmt", "yuv420p", path));
        run(cmd);
        // The shadow retriever does not read files, so the length is registered by path in
        // milliseconds: 5 s becomes "5000".
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(seconds * 1000));
        return path;
    }

    static String run(List<String> cmd) throws IOException, InterruptedException {
        // Error output is merged into the stream and read to the end before waitFor, so the child
        // cannot block on a full pipe, and ffmpeg's messages become the assertion text on failure.
        java.lang.Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    /** Duration in seconds, as ffprobe reads it. */
    static double duration(String path) throws Exception {
        // csv=p=0 prints the bare number, such as 12.345000, which parses straight to a double.
        return Double.parseDouble(run(Arrays.asList("ffprobe", "-v", "error", "-show_entries",
                "format=duration", "-of", "csv=p=0", path)));
    }

    /** The stream types in the file, e.g. "video,audio". */
    static String streams(String path) throws Exception {
        // ffprobe prints one codec_type per line in stream order; run() trims the last newline, so
        // no trailing comma is left.
        return run(Arrays.asList("ffprobe", "-v", "error", "-show_entries", "stream=codec_type",
                "-of", "csv=p=0", path)).replace("\n", ",");
    }

    /** Taps the first dialog's positive button, as the user answering the storage prompt. */
    static void confirmDialog() {
        // The most recently shown dialog is taken and must be an androidx AlertDialog, or the cast
        // fails.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the click posted to the main looper before the test goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Plays the user's pick of one video through the listener that the app gave the picker. */
    static void pick(Activity tool, String path) {
        // Takes the next started intent, which must be the picker's; the picker activity itself is
        // never run.
        Intent picker = shadowOf(tool).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
        // The picker keeps its config in a singleton, where the app must have asked for videos
        // only, one at a time.
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        assertEquals(SelectMimeType.ofVideo(), config.chooseMode);
        assertEquals(1, config.maxSelectNum);
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setRealPath(path);
        // The app's own listener receives the pick directly, on the test thread, with only path
        // and real path set.
        config.onResultCallListener.onResult(new ArrayList<>(List.of(media)));
    }

    /** Waits for the editor and opens the save screen the tool starts; returns the output path. */
    static String savedOutput(Activity tool) throws Exception {
        Activity save = next(tool);
        assertEquals(JallezoSaveActivity.class, save.getClass());
        // The output path travels in the extra "everythinggoesu"; null means the tool did not put
        // it there.
        return save.getIntent().getStringExtra("everythinggoesu");
    }

    /** The device's media store: every video in the Movies folder, durations read by ffprobe. */
    public static class VideoStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection in its order; selection, args and sort order
            // are ignored, so every file comes back.
            MatrixCursor cursor = new MatrixCursor(projection);
            File[] files = movies().listFiles();
            // Files sort by path, so row order and _ID stay stable: the first file by name gets
            // _ID 1.
            Arrays.sort(files);
            for (int i = 0; i < files.length; i++) {
                try {
                    Object[] row = new Object[projection.length];
                    for (int c = 0; c < projection.length; c++) {
                        switch (projection[c]) {
                            case MediaStore.Video.Media._ID: row[c] = i + 1; break;
                            case MediaStore.Video.Media.DISPLAY_NAME: row[c] = files[i].getName(); break;
                            case MediaStore.Video.Media.DATA: row[c] = files[i].getAbsolutePath(); break;
                            // ffprobe's seconds become rounded milliseconds: 12.3456 s gives
                            // 12346. Each query runs ffprobe once per file.
                            case MediaStore.Video.Media.DURATION: row[c] = Math.round(duration(files[i].getPath()) * 1000); break;
                            // Any other requested column, SIZE among them, gets the file length in
                            // bytes.
                            default: row[c] = files[i].length();
                        }
                    }
                    cursor.addRow(row);
                } catch (Exception e) {
                    // One failing ffprobe aborts the whole query instead of skipping that file.
                    throw new IllegalStateException(e);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The store is read-only: insert gives a null Uri, and delete and update report 0
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
