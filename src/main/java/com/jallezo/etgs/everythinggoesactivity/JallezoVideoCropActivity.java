/*
 * Trims a picked video to a chosen time range. The pick button first requests the permissions in
 * JallezoConst.perms, then opens the gallery for a single video. getVideoTime records the chosen
 * path, reads the video's duration in whole seconds and starts a preview. Moving either thumb of
 * the JallezoTwoBar scales its position by that duration and shows the resulting second count
 * through formatDateTime. The trim button requires a path and a start before the end; it then
 * disables itself, shows the progress bar and calls startClipFile. Both VideoEditor outcomes undo
 * that on the UI thread, and a success opens JallezoSaveActivity.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.VideoCropBinding;

import videoedit.EditorListener;
import videoedit.VideoClip;
import videoedit.VideoEditor;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;

import com.jallezo.etgs.everythinggoesutils.JallezoConst;
import com.jallezo.etgs.everythinggoesutils.JallezoFileHelper;
import com.jallezo.etgs.everythinggoesutils.JallezoGlideEngine;
import com.jallezo.etgs.everythinggoesutils.JallezoQuanxianUtils;
import com.jallezo.etgs.everythinggoesview.JallezoTwoBar;
import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

import com.jallezo.etgs.everythinggoesutils.JallezoToastyUtil;

/**
 * The user picks one video and sets start and end seconds on a two-thumb bar. The range is clipped
 * and the result opens in JallezoSaveActivity.
 */
public class JallezoVideoCropActivity extends AppCompatActivity {
    /**
     * Path of the picked video. An empty string means no video has been picked yet, and both the
     * trim button and onResume test for that.
     */
    String jallezoPath="";
    VideoCropBinding jallezoActivityVideocropBinding;
    /**
     * Trim start in whole seconds, set by the left thumb; it begins at 0.
     */
    float everythinggoesbar1 = 0f;
    /**
     * Trim end in whole seconds, set by the right thumb and reset to the full duration each time a
     * video is picked.
     */
    float everythinggoesbar2 = 1f;
    /**
     * Full duration in seconds, the factor both thumbs are scaled by. Before any pick it is 1, so
     * the thumbs can only give 0 or 1 second.
     */
    float everythinggoesbar3 = 1f;
    ProgressBar everythinggoesbar;
    /**
     * Formats seconds as zero-padded mm:ss, with hh: in front past an hour, e.g. 125 gives "02:05"
     * and 3725 gives "01:02:05".
     */
    public static String formatDateTime(int time) {
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        // Only values above 3600 get an hour field; the nested tests just skip the zero cases and
        // leave those fields at 0. For 7260: hours 2, remainder 60, minutes 1, seconds stay 0,
        // giving "02:01:00".
        if (time > 3600) {
            hours = time / 3600;
            time = time % 3600;
            if (time != 0) {
                if (time >= 60) {
                    minutes = time / 60;
                    time = time % 60;
                    if(time!=0){
                        seconds = time;
                    }
                } else {
                    seconds = time;
                }
            }
        }else {
            minutes = time / 60;
            seconds = time % 60;
        }
        return (hours == 0 ? "" : (hours < 10 ? "0" + hours : hours) + ":") + (minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds);
    }
    /**
     * Runs on the UI thread after a pick. It reads the duration metadata in milliseconds and turns
     * it into whole seconds by integer division, so 125900 ms gives 125. Both the end and the full
     * duration take that value, which resets the range to the whole clip. It then hides the pick
     * view, shows the end time, starts an inline preview and re-enables the trim button. A null
     * duration string makes Long.parseLong throw.
     */
    private void getVideoTime(String path) {
        jallezoPath=path;
        File file = new File(jallezoPath);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(file.getPath());
        String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            // release is declared to throw IOException, which is ignored here; the duration string
            // has already been read by this point.
            retriever.release();
        } catch (IOException ignored) {
        }
        System.out.println(Long.parseLong(time) / 1000);
        jallezoActivityVideocropBinding.selectView.setVisibility(View.GONE);
        // The long second count widens to float for both fields, so the thumb scaling and the
        // range check work in seconds.
        everythinggoesbar2=everythinggoesbar3=Long.parseLong(time) / 1000;
        jallezoActivityVideocropBinding.endView.setText(formatDateTime((int)everythinggoesbar3));
        jallezoActivityVideocropBinding.textB.setVisibility(View.VISIBLE);
        jallezoActivityVideocropBinding.videoView.setVisibility(View.VISIBLE);
        jallezoActivityVideocropBinding.videoView.setVideoURI(Uri.parse(jallezoPath));
        jallezoActivityVideocropBinding.videoView.start();
        jallezoActivityVideocropBinding.textB.setEnabled(true);
    }
    /**
     * Builds a clip that starts at start seconds and lasts end minus start seconds, both cut to
     * int: start 12, end 47 gives clip(12, 35). The output is an .mp4 path from
     * JallezoFileHelper.getSDcardDCIMFile, sized to the screen's pixel dimensions at 30 frames per
     * second. The caller has already disabled the trim button and shown the progress bar. Both
     * listener outcomes undo that on the UI thread, and a success passes outputFile on to
     * JallezoSaveActivity.
     */
    private void startClipFile(String filePath, float start, float end) {
        VideoClip clip = new VideoClip(filePath);
        String outputFile = JallezoFileHelper.getSDcardDCIMFile(".mp4");
        clip.clip((int) start, (int) (end - start));
        // Width and height come from the display metrics, so the output size follows the device
        // screen, not the source video.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        VideoEditor.OutputOption outputOption = new VideoEditor.OutputOption(outputFile);
        outputOption.setWidth(width);
        outputOption.setHeight(height);
        outputOption.frameRate = 30;
        outputOption.bitRate = 10;
        VideoEditor.exec(clip, outputOption, new EditorListener() {
            @Override
            public void onFailure() {
                // The listener's callbacks are posted to the UI thread before any view is touched
                // or a toast is shown.
                JallezoVideoCropActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        jallezoActivityVideocropBinding.textB.setEnabled(true);
                        everythinggoesbar.setVisibility(View.GONE);
                        JallezoToastyUtil.normalToast(JallezoVideoCropActivity.this, "处理失败");
                    }
                });
            }
            @Override
            public void onProgress(float percent) {
            }
            @Override
            public void onSuccess() {
                JallezoVideoCropActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        jallezoActivityVideocropBinding.textB.setEnabled(true);
                        everythinggoesbar.setVisibility(View.GONE);
                        Bundle bundle=new Bundle();
                        // Same key that JallezoSaveActivity reads with getStringExtra. The
                        // value stored is a String.
                        bundle.putSerializable("everythinggoesu",outputFile);
                        Intent intent = new Intent(JallezoVideoCropActivity.this, JallezoSaveActivity.class);
                        intent.putExtras(bundle);
                        JallezoVideoCropActivity.this.startActivity(intent);
                    }
                });
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        jallezoActivityVideocropBinding = VideoCropBinding.inflate(getLayoutInflater());
        setContentView(jallezoActivityVideocropBinding.getRoot());

        everythinggoesbar=jallezoActivityVideocropBinding.progressBar;

        jallezoActivityVideocropBinding.imageL.setOnClickListener(v->{
            finish();
        });
        // Each listener takes the thumb's progress as a share of the full duration, multiplies the
        // two and rounds the product to a whole number with DecimalFormat("#"). With a 125-second
        // video, 0.5 gives 62.5, which the default half-even rounding turns into "62", so the
        // field becomes 62.0.
        jallezoActivityVideocropBinding.twoWayRatingBar.setOnProgressChangeListener(new JallezoTwoBar.OnProgressChangeListener() {
            @Override
            public void onLeftProgressChange(float progress) {
                DecimalFormat decimalFormat=new DecimalFormat("#");
                String p = decimalFormat.format(progress*everythinggoesbar3);
                everythinggoesbar1=Float.valueOf(p);
                jallezoActivityVideocropBinding.startView.setText(formatDateTime((int)everythinggoesbar1));
            }

            @Override
            public void onRightProgressChange(float progress) {
                DecimalFormat decimalFormat=new DecimalFormat("#");
                String p = decimalFormat.format(progress*everythinggoesbar3);
                everythinggoesbar2=Float.valueOf(p);
                jallezoActivityVideocropBinding.endView.setText(formatDateTime((int)everythinggoesbar2));
            }
        });


        // Trimming needs a picked path and a start strictly before the end; equal values, such as
        // both thumbs at 30 seconds, get the range toast instead.
        jallezoActivityVideocropBinding.textB.setOnClickListener(v->{
            runOnUiThread(()->{
                if(!TextUtils.isEmpty(jallezoPath)){
                    if(everythinggoesbar1<everythinggoesbar2){
                        jallezoActivityVideocropBinding.textB.setEnabled(false);
                        everythinggoesbar.setVisibility(View.VISIBLE);
                        startClipFile(jallezoPath,everythinggoesbar1, everythinggoesbar2);
                    }else{
                        JallezoToastyUtil.normalToast(JallezoVideoCropActivity.this,"请选择正确的分割时间段");
                    }
                }else {
                    JallezoToastyUtil.normalToast(JallezoVideoCropActivity.this,"请选择视频");
                }
            });
        });

        jallezoActivityVideocropBinding.selectView.setOnClickListener(v->{
            // finishBlock's granted flag is not read; the picker opens whatever it reports.
            JallezoQuanxianUtils.requestPermission(this, JallezoConst.perms, new JallezoQuanxianUtils.PermissionBlock() {
                @Override
                public void finishBlock(Boolean granted) {
                    // The button stays disabled while the picker is open. getVideoTime enables it
                    // again after a pick, onCancel after a cancel.
                    jallezoActivityVideocropBinding.textB.setEnabled(false);
                    SelectVideoFile();
                }
            });
        });
    }

    /**
     * Opens the PictureSelector gallery limited to videos and to one selection, with Glide drawing
     * the thumbnails. Its compress engine hands each chosen item to Luban and reports back,
     * through the selector's callback, either the compressed file's absolute path or null on
     * error. onResult passes the first item's real path to getVideoTime on the UI thread, and
     * onCancel re-enables the trim button.
     */
    public void SelectVideoFile(){
        PictureSelector.create(this).openGallery(SelectMimeType.ofVideo()).setMaxSelectNum(1).setCompressEngine(new CompressFileEngine() {
            @Override
            public void onStartCompress(Context context, ArrayList<Uri> list, OnKeyValueResultCallbackListener call) {
                Luban.with(context).load(list).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        if (call != null) {
                            call.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }
                    @Override
                    public void onError(String source, Throwable e) {
                        if (call != null) {
                            call.onCallback(source, null);
                        }
                    }
                }).launch();
            }
        }).setImageEngine(JallezoGlideEngine.createGlideEngine()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // With at most one selection allowed, index 0 is the picked video; the list is
                // read without an emptiness check.
                String path = result.get(0).getRealPath();
                JallezoVideoCropActivity.this.runOnUiThread(() -> {
                    getVideoTime(path);
                });
            }
            @Override
            public void onCancel() {
                jallezoActivityVideocropBinding.textB.setEnabled(true);
            }
        });
    }

    /**
     * Restarts the inline preview from the stored path every time the activity returns, for
     * example after coming back from JallezoSaveActivity. Before any pick the path is empty and
     * nothing happens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(jallezoPath.length()>0){
            jallezoActivityVideocropBinding.videoView.setVisibility(View.VISIBLE);
            jallezoActivityVideocropBinding.videoView.setVideoURI(Uri.parse(jallezoPath));
            jallezoActivityVideocropBinding.videoView.start();
        }
    }
}
