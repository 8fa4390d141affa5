/*
 * Plays a video whose path arrives in the "everythinggoesu" string extra, and lets the user save
 * it to the system album. onCreate sets that path on the VideoView, attaches a
 * StandardVideoController with a title and default controls, and starts playback. The save button
 * hands the path to JallezoFileHelper only when it is non-empty. The lifecycle methods pause,
 * resume and release the player, so playback follows the activity's visibility and ends with it.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.caomeigzx.nam.R;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;
import com.jallezo.etgs.everythinggoesutils.JallezoFileHelper;

public class JallezoSaveActivity extends AppCompatActivity {
    String everythinggoesu;
    VideoView everythinggoesv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jallezo_activity_save);
        findViewById(R.id.everythinggoesl).setOnClickListener(v->{
            finish();
        });
        // A missing extra gives null; the player still receives it, but the empty check keeps the
        // save action from running.
        everythinggoesu=getIntent().getStringExtra("everythinggoesu");
        everythinggoesv=findViewById(R.id.everythinggoesv);
        everythinggoesv.setUrl(everythinggoesu);
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("标题", false);
        everythinggoesv.setVideoController(controller);
        everythinggoesv.start();
        findViewById(R.id.everythinggoessave).setOnClickListener(v->{
            if(!TextUtils.isEmpty(everythinggoesu)){
                JallezoFileHelper.saveVideoToSystemAlbum(everythinggoesu,this);
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(everythinggoesv!=null){
            everythinggoesv.release();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if(everythinggoesv!=null){
            everythinggoesv.pause();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if(everythinggoesv!=null){
            everythinggoesv.resume();
        }
    }
}
