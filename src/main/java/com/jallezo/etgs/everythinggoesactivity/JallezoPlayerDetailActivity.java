/*
 * Shows one player's details. onCreate inflates the PlayerDetailBinding layout and wires the back
 * button to finish. It then reads a JallezoPlayerModel from the launching Intent and fills the
 * views from it. Glide, tied to this activity's lifecycle, loads the same image address into both
 * the cover and the thumbnail. The name, detail and contact texts each come from their own getter.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.PlayerDetailBinding;

import com.bumptech.glide.Glide;
import com.jallezo.etgs.everythinggoesrequest.JallezoPlayerModel;

public class JallezoPlayerDetailActivity extends AppCompatActivity {
    /**
     * Set once in onCreate from the Intent extra; no other code in this class writes it.
     */
    JallezoPlayerModel playerModel;
    PlayerDetailBinding jallezoPlayerDetailActivityBinding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jallezoPlayerDetailActivityBinding = PlayerDetailBinding.inflate(getLayoutInflater());
        setContentView(jallezoPlayerDetailActivityBinding.getRoot());
        jallezoPlayerDetailActivityBinding.backButton.setOnClickListener(v->{
            finish();
        });
        // The caller must put an JallezoPlayerModel under the "jallezo" key. Every
        // line below dereferences it without a null check.
        playerModel = (JallezoPlayerModel)getIntent().getSerializableExtra("jallezo");
        Glide.with(this).load(playerModel.getEverythinggoesi()).into(jallezoPlayerDetailActivityBinding.coverImage);
        Glide.with(this).load(playerModel.getEverythinggoesi()).into(jallezoPlayerDetailActivityBinding.thumbImage);
        jallezoPlayerDetailActivityBinding.nameText.setText(playerModel.getEverythinggoesa());
        jallezoPlayerDetailActivityBinding.detailText.setText(playerModel.getEverythinggoesy());
        jallezoPlayerDetailActivityBinding.contactText.setText(playerModel.getEverythinggoesc());
    }
}
