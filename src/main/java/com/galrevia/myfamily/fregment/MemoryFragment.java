/*
 * Loads a list of media items from a server and shows them in a ListView, then opens a video or
 * image viewer for the tapped item. onCreateView binds the views and calls Load_Vedios.
 * Load_Vedios posts a Volley request, parses the JSON reply with Gson into VedioModel, stores the
 * array in list and sets the adapter. Item clicks read the same list field, so the adapter and
 * list must stay in step. One RequestQueue is created lazily, reused by swipe-to-refresh and
 * stopped in onDestroy.
 */
package com.galrevia.myfamily.fregment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.galrevia.myfamily.R;
import com.galrevia.myfamily.activity.SingleImageScreen;
import com.galrevia.myfamily.activity.VedioActivity;
import com.galrevia.myfamily.adapter.VListAdapter;
import com.galrevia.myfamily.constant.Constant;
import com.galrevia.myfamily.model.Modeltosend;
import com.galrevia.myfamily.model.vediomodel.VedioModel;
import com.galrevia.myfamily.model.vediomodel.Video_listing;

import java.util.HashMap;
import java.util.Map;

public class MemoryFragment extends Fragment {

    ListView v_list;
    /**
     * Replaced only when a reply has status "1", at the same moment the adapter is rebuilt, so
     * click positions always index the array the adapter shows.
     */
    Video_listing[] list;
    SwipeRefreshLayout swipe_to_refresh;
    ProgressBar bar;
    TextView no_record;
    /**
     * Created on the first load and reused by every refresh, so refreshes do not create new
     * queues.
     */
    RequestQueue requestQueue;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oldvideo, null);
        v_list = view.findViewById(R.id.v_list);
        swipe_to_refresh = view.findViewById(R.id.swipe_to_refresh);
        bar = view.findViewById(R.id.bar);
        no_record = view.findViewById(R.id.no_record);

        Load_Vedios();

        v_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // file_type picks the screen: "video" opens VedioActivity and "image" opens
                // SingleImageScreen. Any other value makes the tap do nothing.
                if (list[i].getFile_type().equals("video")) {
                    // The whole array and the tapped index travel together under "model", so the
                    // receiving screen gets every item, not just the tapped one.
                    Modeltosend modeltosend = new Modeltosend();
                    modeltosend.setList(list);
                    modeltosend.setPos(i);

                    startActivity(new Intent(getActivity(), VedioActivity.class).putExtra("model", modeltosend));
                } else if(list[i].getFile_type().equals("image"))
                {
                    Modeltosend modeltosend = new Modeltosend();
                    modeltosend.setList(list);
                    modeltosend.setPos(i);

                    startActivity(new Intent(getActivity(), SingleImageScreen.class).putExtra("model", modeltosend));
                }
            }
        });

        return view;
    }

    private void Load_Vedios() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constant.vedio_lidst, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply can arrive after the fragment is detached. Without this guard,
                // getActivity() at the adapter line would return null and throw.
                if (!isAdded()) return;
                Gson gson = new Gson();
                VedioModel model = gson.fromJson(response, VedioModel.class);

                // Only status "1" replaces list and the adapter. Any other status hides the bar
                // and shows no_record, but leaves the previous list and adapter in place.
                if (model.getStatus().equals("1")) {
                    bar.setVisibility(View.GONE);
                    no_record.setVisibility(View.GONE);
                    list = model.getVideo_listing();
                    v_list.setAdapter(new VListAdapter(list, getActivity().getApplicationContext()));
                } else {
                    bar.setVisibility(View.GONE);
                    no_record.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same detach guard as the success path, because the Toast also needs
                // getActivity().
                if (!isAdded()) return;
                bar.setVisibility(View.GONE);
                // On failure only the bar is hidden. no_record and the current list are left as
                // they were.
                Toast.makeText(getActivity().getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The POST carries no form fields. The map is empty but not null.
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        requestQueue.add(stringRequest);

        // Registered again on every load, and each call replaces the previous listener, so only
        // one is active. The swipe spinner is cleared as soon as the request is queued. The
        // progress bar then shows until a callback hides it.
        swipe_to_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                bar.setVisibility(View.VISIBLE);
                Load_Vedios();
                swipe_to_refresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts dispatch of pending requests once the fragment is destroyed.
        // The null check covers a fragment whose view was never created.
        if (requestQueue != null) requestQueue.stop();
    }
}
