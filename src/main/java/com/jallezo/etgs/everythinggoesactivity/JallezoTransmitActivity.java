/*
 * Plays the video at the path passed in the "everythinggoesu" extra, with a
 * StandardVideoController providing a title and the default controls. Unlike JallezoSaveActivity,
 * it offers no save button. The lifecycle methods pause, resume and release the player.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.caomeigzx.nam.R;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class JallezoTransmitActivity extends AppCompatActivity {
    String everythinggoesu;
    VideoView everythinggoesv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jallezo_activity_transmit);
        findViewById(R.id.everythinggoesl).setOnClickListener(v->{
            finish();
        });
        // A missing extra yields null, which is passed to setUrl as is.
        everythinggoesu=getIntent().getStringExtra("everythinggoesu");
        everythinggoesv=findViewById(R.id.everythinggoesv);
        everythinggoesv.setUrl(everythinggoesu);
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("标题", false);
        everythinggoesv.setVideoController(controller);
        everythinggoesv.start();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(everythinggoesv!=null){
            everythinggoesv.release();
        }
    }
    /**
     * Pausing here and resuming in onResume ties playback to whether the screen is in front;
     * onDestroy releases the player for good.
     */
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
