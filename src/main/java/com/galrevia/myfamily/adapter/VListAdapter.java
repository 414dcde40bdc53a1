/*
 * Hands the array straight to ArrayAdapter, so the list has one row per array element, in array
 * order.
 */
package com.galrevia.myfamily.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.galrevia.myfamily.model.vediomodel.Video_listing;

/**
 * One row per media item; the row shows Video_listing.toString(), its title.
 */
public class VListAdapter extends ArrayAdapter<Video_listing> {

    public VListAdapter(Video_listing[] list, Context context) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
