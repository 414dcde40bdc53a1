/*
 * Reads the listing and position from the "model" extra, fetches the file URL of list[pos] with a
 * Volley ImageRequest, and puts the decoded bitmap into a full-screen ImageView, or shows the
 * error text in a toast. Each activity creates its own request queue and stops it in onDestroy.
 */
package com.galrevia.myfamily.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.galrevia.myfamily.model.Modeltosend;

/**
 * Shows the image at the position that the "model" extra holds.
 */
public class SingleImageScreen extends Activity {

    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Modeltosend model = (Modeltosend) getIntent().getSerializableExtra("model");
        final ImageView image = new ImageView(this);
        setContentView(image);
        // Max width and height of 0 make Volley decode at full size; pos must be a valid index
        // into the list.
        ImageRequest request = new ImageRequest(model.getList()[model.getPos()].getFile(), new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                // Volley delivers this on the main thread, so touching the view here is allowed.
                image.setImageBitmap(response);
            }
        }, 0, 0, ImageView.ScaleType.FIT_CENTER, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
            }
        });
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }
}
