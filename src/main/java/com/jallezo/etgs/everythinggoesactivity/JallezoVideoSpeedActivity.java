/*
 * Lets the user pick one video, previews it, and writes a copy played at the rate set on a slider.
 * Tapping the select view asks for permissions and then opens the gallery picker. The picked path
 * reaches getVideoTime on the UI thread, which stores it in jallezoPath, swaps the select view for
 * the start button and plays the preview. The start button shows the progress bar and hands the
 * path and slider value to VideoEditor.changeSpeed. Its callbacks hide the bar and then either
 * open JallezoSaveActivity with the output path or show a toast.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.VideoSpeedBinding;

import com.jallezo.etgs.everythinggoesutils.JallezoConst;
import com.jallezo.etgs.everythinggoesutils.JallezoFileHelper;
import com.jallezo.etgs.everythinggoesutils.JallezoGlideEngine;
import com.jallezo.etgs.everythinggoesutils.JallezoQuanxianUtils;
import com.google.android.material.slider.Slider;
import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.engine.CompressFileEngine;

import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.Luban;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.luck.picture.lib.config.SelectMimeType;

import com.luck.picture.lib.basic.PictureSelector;

import com.jallezo.etgs.everythinggoesutils.JallezoToastyUtil;

import videoedit.EditorListener;
import videoedit.VideoEditor;

public class JallezoVideoSpeedActivity extends AppCompatActivity {

    /**
     * Inflated in onCreate, and every other method reads its views through it, so none of them may
     * run before onCreate.
     */
    VideoSpeedBinding jallezoActivityVideospeedBinding;
    ProgressBar everythinggoesbar;
    /**
     * Starts empty rather than null, so before any selection the length check in onResume and the
     * isEmpty check on the start button both see "no video chosen".
     */
    String jallezoPath = "";
    /**
     * Must run on the main thread because it changes view visibility and starts the VideoView,
     * which is why the picker result posts it with runOnUiThread.
     */
    private void getVideoTime(String path) {
        this.jallezoPath = path;
        File file = new File(path);
        //创建MediaMetadataRetriever对象
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(file.getPath());
        //获得视频时长
        long time = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        try {
            mmr.release();
        } catch (IOException ignored) {
        }
        // Once a video is loaded the select view is gone, so this screen offers no way to pick a
        // second one.
        jallezoActivityVideospeedBinding.selectView.setVisibility(View.GONE);
        jallezoActivityVideospeedBinding.textB.setVisibility(View.VISIBLE);
        jallezoActivityVideospeedBinding.videoView.setVisibility(View.VISIBLE);
        jallezoActivityVideospeedBinding.videoView.setVideoURI(Uri.parse(jallezoPath));
        jallezoActivityVideospeedBinding.videoView.start();
    }
    /**
     * rate is the raw slider value, passed straight through. The output path is fetched before
     * editing starts and is captured by the callbacks, so the success branch forwards the same
     * file.
     */
    private void startChangeSpeed(String path,float rate) {
        String outPath = JallezoFileHelper.getSDcardDCIMFile(".mp4");
        VideoEditor.changeSpeed(path, outPath, rate, VideoEditor.Track.ALL, new EditorListener() {
            @Override
            public void onProgress(float progress) {

            }
            @Override
            public void onSuccess() {
                // Each callback posts to the UI thread because it touches the progress bar or
                // starts an activity, whichever thread the editor reports on.
                runOnUiThread(new Runnable() {
                    public void run() {
                        everythinggoesbar.setVisibility(View.GONE);
                        Bundle bundle = new Bundle();
                        // The output path travels as a Serializable extra under the key
                        // everythinggoesu, and the receiving activity must read that same key.
                        bundle.putSerializable("everythinggoesu",outPath);
                        Intent intent = new Intent(JallezoVideoSpeedActivity.this,JallezoSaveActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        everythinggoesbar.setVisibility(View.GONE);
                        JallezoToastyUtil.normalToast(JallezoVideoSpeedActivity.this, "处理失败");
                    }
                });
            }
        });
    }
    /**
     * The compress engine runs Luban over the chosen URIs and reports one result per source: the
     * compressed file's absolute path on success, or null on error. The 100 passed to ignoreBy is
     * Luban's size threshold in kilobytes.
     */
    public void SelectVideoFile(){
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setMaxSelectNum(1)
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, final OnKeyValueResultCallbackListener call) {
                        //压缩所选文件，逐个回调结果路径
                        Luban.with(context)
                                .load(source)
                                .ignoreBy(100)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        if (call != null) {
                                            call.onCallback(source,compressFile.getAbsolutePath());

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
                })


                .setImageEngine(JallezoGlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // setMaxSelectNum(1) means the result list holds one entry, so only
                        // index 0 is read.
                        String path = result.get(0).getRealPath();
                        // getVideoTime updates views, so it is posted to the main thread instead
                        // of running on the picker's callback thread.
                        runOnUiThread(() -> {
                            getVideoTime(path);
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jallezoActivityVideospeedBinding = VideoSpeedBinding.inflate(getLayoutInflater());
        setContentView( jallezoActivityVideospeedBinding.getRoot());

        everythinggoesbar = jallezoActivityVideospeedBinding.progressBar;
        jallezoActivityVideospeedBinding.imageL.setOnClickListener(v -> {
            finish();
        });
        // With no stored path this only shows a toast. Otherwise the bar stays visible until one
        // of the editor callbacks hides it.
        jallezoActivityVideospeedBinding.textB.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(jallezoPath)){
                everythinggoesbar.setVisibility(View.VISIBLE);
                startChangeSpeed(jallezoPath,jallezoActivityVideospeedBinding.slider.getValue());
            }else{
                JallezoToastyUtil.normalToast(JallezoVideoSpeedActivity.this,"请选择视频");
            }
        });
        jallezoActivityVideospeedBinding.selectView.setOnClickListener(v -> {
            // Picking starts from the permission helper's finishBlock callback, so the gallery
            // opens only after the permission request has returned.
            JallezoQuanxianUtils.requestPermission(JallezoVideoSpeedActivity.this, JallezoConst.perms, new JallezoQuanxianUtils.PermissionBlock() {
                @Override
                public void finishBlock(Boolean granted) {
                    SelectVideoFile();
                }
            });
        });
        jallezoActivityVideospeedBinding.slider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                // Echoes the slider value as a label, so 1.5 shows as "1.5x倍". The same value is
                // read again when the start button is tapped.
                jallezoActivityVideospeedBinding.beiView.setText(value+"x倍");
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        // Coming back from JallezoSaveActivity or from the background lands here. The preview is
        // set up again from the stored path so that it plays once more.
        if (jallezoPath.length() > 0){
            jallezoActivityVideospeedBinding.videoView.setVisibility(View.VISIBLE);
            jallezoActivityVideospeedBinding.videoView.setVideoURI(Uri.parse(jallezoPath));
            jallezoActivityVideospeedBinding.videoView.start();
        }
    }
}
