/*
 * Lets the user pick one video, previews it, and writes a reversed copy through
 * VideoEditor.reverse. The select view asks for permissions and opens the gallery picker. The
 * chosen path reaches getVideoTime on the UI thread, which stores it in mFilePath, replaces the
 * select view with the start button and plays the preview. The start button shows the progress bar
 * and starts the reverse, whose callbacks hide the bar and then either open JallezoSaveActivity
 * with the output path or show a toast.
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

import app.ui.binding.VideoUpendBinding;

import com.jallezo.etgs.everythinggoesutils.JallezoConst;
import com.jallezo.etgs.everythinggoesutils.JallezoFileHelper;
import com.jallezo.etgs.everythinggoesutils.JallezoGlideEngine;
import com.jallezo.etgs.everythinggoesutils.JallezoQuanxianUtils;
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

public class JallezoVideoUpendActivity extends AppCompatActivity {

    VideoUpendBinding jallezoActivityVideoupendBinding;
    ProgressBar everythinggoesbar;
    /**
     * Stays null until a video is picked. TextUtils.isEmpty treats null as empty, so the start
     * button shows a toast instead of failing.
     */
    String mFilePath;
    /**
     * Runs on the main thread only, since it changes visibility and starts the VideoView, and the
     * picker result posts it there.
     */
    private void getVideoTime(String path) {
        this.mFilePath = path;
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
        jallezoActivityVideoupendBinding.selectView.setVisibility(View.GONE);
        jallezoActivityVideoupendBinding.textB.setVisibility(View.VISIBLE);
        jallezoActivityVideoupendBinding.videoView.setVisibility(View.VISIBLE);
        jallezoActivityVideoupendBinding.videoView.setVideoURI(Uri.parse(mFilePath));
        jallezoActivityVideoupendBinding.videoView.start();
    }
    /**
     * Both flag arguments are passed as true. The output path is fetched once and captured by the
     * callbacks, so the success branch forwards exactly the file that was written.
     */
    private void startReverse(String path) {
        String outPath = JallezoFileHelper.getSDcardDCIMFile(".mp4");
        VideoEditor.reverse(path, outPath, true,true, new EditorListener() {
            @Override
            public void onProgress(float progress) {

            }
            @Override
            public void onSuccess() {
                // Posted to the UI thread because the bar and startActivity must be used from the
                // main thread, whichever thread the editor calls back on.
                runOnUiThread(new Runnable() {
                    public void run() {
                        everythinggoesbar.setVisibility(View.GONE);
                        Bundle bundle = new Bundle();
                        // The output path is passed under the key everythinggoesu, the same key
                        // the speed screen uses when it opens JallezoSaveActivity.
                        bundle.putSerializable("everythinggoesu",outPath);
                        Intent intent = new Intent(JallezoVideoUpendActivity.this,JallezoSaveActivity.class);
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
                        JallezoToastyUtil.normalToast(JallezoVideoUpendActivity.this, "处理失败");
                    }
                });
            }
        });
    }
    public void SelectVideoFile(){
        // The picker is limited to one video. The attached Luban engine reports, for each source,
        // the compressed file's absolute path on success or null on error, and reports nothing
        // when call is null.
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
                        // setMaxSelectNum(1) means only the first entry exists.
                        String path = result.get(0).getRealPath();
                        // The result is forwarded to the main thread because getVideoTime touches
                        // views.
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
        jallezoActivityVideoupendBinding = VideoUpendBinding.inflate(getLayoutInflater());
        setContentView( jallezoActivityVideoupendBinding.getRoot());
        jallezoActivityVideoupendBinding.imageL.setOnClickListener(v -> {
            finish();
        });
        // The bar reference is taken here, after the binding is inflated, so the click handler and
        // the editor callbacks below can use it.
        everythinggoesbar = jallezoActivityVideoupendBinding.progressBar;
        jallezoActivityVideoupendBinding.textB.setOnClickListener(v -> {
            // The progress bar is shown only when work actually starts, and it stays up until
            // onSuccess or onFailure hides it.
            if (!TextUtils.isEmpty(mFilePath)){
                everythinggoesbar.setVisibility(View.VISIBLE);
                startReverse(mFilePath);
            }else{
                JallezoToastyUtil.normalToast(JallezoVideoUpendActivity.this,"请选择视频");
            }
        });
        jallezoActivityVideoupendBinding.selectView.setOnClickListener(v -> {
            // The gallery opens from finishBlock, that is, only after the permission request has
            // returned.
            JallezoQuanxianUtils.requestPermission(JallezoVideoUpendActivity.this, JallezoConst.perms, new JallezoQuanxianUtils.PermissionBlock() {
                @Override
                public void finishBlock(Boolean granted) {
                    SelectVideoFile();
                }
            });
        });
    }

}
