/*
 * Runs the video tools end to end on generated files: speed change, clipping with the two-thumb
 * bar, reversing, merging, and the failure path they share. Each test makes source videos with
 * video() and feeds one to a tool through its picker. It then presses the tool's action button and
 * inspects the written result by its duration and its list of streams. choose() and drag() act out
 * the user's input, cell() scrolls a list until a row is bound, and failedEdit() checks the
 * progress bar and the failure toast.
 */
package com.jallezo.etgs.everythinggoesactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caomeigzx.nam.R;
import com.jallezo.etgs.everythinggoesutils.JallezoSigleUtils;
import com.jallezo.etgs.everythinggoesview.JallezoTwoBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JallezoVideoEditTest extends VideoTestBase {

    /** Opens the picker through the first-use storage prompt and picks the video. */
    static void choose(Activity tool, int selectId, String path) {
        tool.findViewById(selectId).performClick();
        // On first use a storage dialog stands between the click and the picker.
        // eachToolReportsAFailedEdit avoids it by saving the permission key as already asked.
        confirmDialog();
        pick(tool, path);
    }

    @Test
    public void changeSpeedWritesAFasterCopy() throws Exception {
        // The true flag gives the source an audio track, which the faster copy must keep.
        String source = video("a.mp4", 4, true);
        JallezoVideoSpeedActivity speed = start(JallezoVideoSpeedActivity.class);
        // Pressing the action before any video is chosen only shows the choose-a-video toast.
        speed.findViewById(R.id.everythinggoesb).performClick();
        awaitToast("请选择视频");

        choose(speed, R.id.everythinggoesselect, source);
        await(() -> speed.jallezoPath.equals(source));
        // A slider value of 2 is the speed factor, shown as 2.0x, so the 4 s source becomes a copy
        // of about 2 s.
        speed.jallezoActivityVideospeedBinding.slider.setValue(2f);
        assertEquals("2.0x倍", speed.jallezoActivityVideospeedBinding.beiView.getText().toString());
        speed.findViewById(R.id.everythinggoesb).performClick();

        String out = savedOutput(speed);
        assertEquals(2.0, duration(out), 0.2);
        assertEquals("video,audio", streams(out));
    }

    static void drag(JallezoTwoBar bar, float from, float to) {
        // The thumbs move between the two ends, each inset by half the bar's height, so fraction f
        // maps to x = radius + f * length. For example, a bar 400 wide and 40 high gives radius 20
        // and length 360, so f 0.25 lands at x 110.
        float radius = bar.getHeight() / 2f;
        float length = bar.getWidth() - 2 * radius;
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // A down, a move and an up with the same timestamp make one complete drag from the first
        // fraction to the second.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, radius + from * length, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, radius + to * length, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, radius + to * length, y, 0));
    }

    @Test
    public void clipCutsTheRangeSetOnTheTwoThumbBar() throws Exception {
        String source = video("a.mp4", 4, false);
        JallezoVideoCropActivity crop = start(JallezoVideoCropActivity.class);
        choose(crop, R.id.everythinggoesselect, source);
        JallezoTwoBar bar = crop.findViewById(R.id.twoWayRattingBar);
        // The bar must be laid out, with a width above zero, before drag coordinates mean
        // anything.
        await(() -> bar.getWidth() > 0 && crop.findViewById(R.id.everythinggoesb).isEnabled());
        assertEquals("00:04", crop.jallezoActivityVideocropBinding.endView.getText().toString());

        // Dragging the end thumb back to the start leaves an empty or inverted range, which the
        // clip refuses.
        drag(bar, 1f, 0f);
        crop.findViewById(R.id.everythinggoesb).performClick();
        awaitToast("请选择正确的分割时间段");

        // On the 4 s video, fractions 0.75 and 0.25 give 3 s and 1 s, so the clip lasts 2 s.
        drag(bar, 0.75f, 0.75f);
        drag(bar, 0.25f, 0.25f);
        assertEquals("00:01", crop.jallezoActivityVideocropBinding.startView.getText().toString());
        assertEquals("00:03", crop.jallezoActivityVideocropBinding.endView.getText().toString());
        crop.findViewById(R.id.everythinggoesb).performClick();

        String out = savedOutput(crop);
        assertEquals(2.0, duration(out), 0.2);
        // The source was made without audio, so only a video stream remains.
        assertEquals("video", streams(out));
    }

    @Test
    public void reverseFromItsIntentKeepsTheLength() throws Exception {
        String source = video("a.mp4", 3, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JallezoVideoUpendActivity.class);
        // resolveActivity returning non-null shows the package manager knows the reverse screen
        // for this intent.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        Activity upend = Robolectric.buildActivity(JallezoVideoUpendActivity.class, intent).setup().get();
        choose(upend, R.id.everythinggoesselect, source);
        // The action button stays hidden until a video is chosen.
        await(() -> upend.findViewById(R.id.everythinggoesb).getVisibility() == View.VISIBLE);
        upend.findViewById(R.id.everythinggoesb).performClick();

        String out = savedOutput(upend);
        assertEquals(3.0, duration(out), 0.2);
        assertEquals("video,audio", streams(out));
    }

    /** Presses the tool's button and waits for the editor's answer. */
    static void failedEdit(Activity tool, View progress) throws InterruptedException {
        tool.findViewById(R.id.everythinggoesb).performClick();
        // The progress bar must show as soon as the button is pressed, before the editor answers.
        assertEquals(View.VISIBLE, progress.getVisibility());
        await(() -> progress.getVisibility() == View.GONE);
        assertEquals("处理失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachToolReportsAFailedEdit() throws Exception {
        String source = video("a.mp4", 2, false);
        // Marks storage access as already asked, so the select buttons go straight to the picker
        // with no dialog.
        JallezoSigleUtils.saveString("android.permission.MANAGE_EXTERNAL_STORAGE", "true");
        JallezoVideoSpeedActivity speed = start(JallezoVideoSpeedActivity.class);
        JallezoVideoCropActivity crop = start(JallezoVideoCropActivity.class);
        JallezoVideoUpendActivity upend = start(JallezoVideoUpendActivity.class);
        for (Activity tool : List.of(speed, crop, upend)) {
            // The picker refuses a second open within 600 ms.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            tool.findViewById(R.id.everythinggoesselect).performClick();
            pick(tool, source);
        }
        JallezoMergeActivity merge = start(JallezoMergeActivity.class);
        // The merge grid lists the source from storage; tapping the first cell's everythinggoesi
        // control selects it for merging.
        cell(merge.findViewById(R.id.everythinggoeslistv1), 0).itemView.findViewById(R.id.everythinggoesi).performClick();
        // The picked video is deleted before the edits start.
        assertTrue(new File(source).delete());

        failedEdit(speed, speed.everythinggoesbar);
        failedEdit(crop, crop.everythinggoesbar);
        // After a failure the crop button is enabled again, so the user can retry.
        assertTrue(crop.findViewById(R.id.everythinggoesb).isEnabled());
        failedEdit(upend, upend.everythinggoesbar);
        failedEdit(merge, merge.everythinggoesbar);
    }

    /**
     * Scrolls so the RecyclerView binds the row, waits for layout and returns the bound view
     * holder.
     */
    static RecyclerView.ViewHolder cell(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void mergeJoinsUpToSevenPickedVideosInPickOrder() throws Exception {
        List<String> videos = new ArrayList<>();
        // Eight one-second videos, one more than the merge accepts.
        for (int i = 0; i < 8; i++) {
            videos.add(video("v" + i + ".mp4", 1, false));
        }
        JallezoMergeActivity merge = start(JallezoMergeActivity.class);
        RecyclerView grid = merge.findViewById(R.id.everythinggoeslistv1);
        assertEquals(8, grid.getAdapter().getItemCount());

        // Tapping a cell's body opens a preview with that video's path; only the everythinggoesi
        // control selects it.
        cell(grid, 0).itemView.performClick();
        Activity preview = next(merge);
        assertEquals(JallezoMergePlayerActivity.class, preview.getClass());
        assertEquals(videos.get(0), preview.getIntent().getStringExtra("everythinggoesu"));

        // A scrambled order shows that the selection list follows tap order, not grid position.
        int[] order = {7, 2, 0, 5, 1, 3, 4};
        List<String> picked = new ArrayList<>();
        for (int position : order) {
            cell(grid, position).itemView.findViewById(R.id.everythinggoesi).performClick();
            picked.add(videos.get(position));
        }
        assertTrue(cell(grid, 7).itemView.findViewById(R.id.everythinggoesi).isSelected());
        // Position 6 is the only one not picked, so this eighth selection is refused with the
        // limit toast.
        cell(grid, 6).itemView.findViewById(R.id.everythinggoesi).performClick();
        awaitToast("数量已达上限");
        List<String> shown = new ArrayList<>();
        for (JallezoMergeVideoBean bean : merge.jallezoMergeProcessAdapter.getData()) {
            shown.add(bean.getData());
        }
        assertEquals(picked, shown);
        assertEquals(7, ((RecyclerView) merge.findViewById(R.id.everythinggoeslistv2)).getAdapter().getItemCount());

        merge.findViewById(R.id.everythinggoesb).performClick();
        String out = savedOutput(merge);
        // Seven 1 s clips joined give about 7 s, within a 0.3 s tolerance.
        assertEquals(7.0, duration(out), 0.3);
        assertEquals("video", streams(out));
    }
}
