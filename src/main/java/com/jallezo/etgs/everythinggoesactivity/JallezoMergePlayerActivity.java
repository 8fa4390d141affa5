/*
 * Plays one video, whose path arrives in the "everythinggoesu" extra, in a VideoView with the
 * library's standard controller, and starts it at once. The player follows the activity lifecycle:
 * it pauses in onPause, resumes in onResume and is released in onDestroy.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.caomeigzx.nam.R;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class JallezoMergePlayerActivity extends AppCompatActivity {
    String everythinggoesu;
    VideoView everythinggoesv;
    @Override
    @SuppressLint("MissingInflatedId")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.jallezo_merge_player_activity);


        // The back view just closes this screen.
        findViewById(R.id.everythinggoesl).setOnClickListener((view -> {

finish();
        }));


        everythinggoesv = findViewById(R.id.everythinggoesv);

        // If the extra is missing, this is null and goes to setUrl as it is.
        everythinggoesu = getIntent().getStringExtra("everythinggoesu");
        everythinggoesv.setUrl(everythinggoesu);
        StandardVideoController controller = new StandardVideoController(this);
        // Adds the library's default control components with an empty title string.
        controller.addDefaultControlComponent("", false);
        everythinggoesv.setVideoController(controller);
        everythinggoesv.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null checks guard the case where findViewById found no view with that id.
        if (everythinggoesv != null) everythinggoesv.release();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (everythinggoesv != null) everythinggoesv.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (everythinggoesv != null) everythinggoesv.resume();
    }
}
