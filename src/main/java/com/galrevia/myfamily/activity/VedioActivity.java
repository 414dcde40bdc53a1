/*
 * Takes list[pos] from the "model" extra and plays its file URL in a full-screen VideoView.
 */
package com.galrevia.myfamily.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.galrevia.myfamily.model.Modeltosend;

/**
 * Plays the video at the position that the "model" extra holds.
 */
public class VedioActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Modeltosend model = (Modeltosend) getIntent().getSerializableExtra("model");
        VideoView video = new VideoView(this);
        setContentView(video);
        video.setVideoURI(Uri.parse(model.getList()[model.getPos()].getFile()));
        // Calling start() before the video is prepared is allowed; VideoView begins playback once
        // preparation finishes.
        video.start();
    }
}
