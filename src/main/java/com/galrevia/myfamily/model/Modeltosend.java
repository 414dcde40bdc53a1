/*
 * Must stay Serializable, and so must Video_listing, to travel as an intent extra; the viewers
 * open list[pos], so pos has to index into list.
 */
package com.galrevia.myfamily.model;

import com.galrevia.myfamily.model.vediomodel.Video_listing;

import java.io.Serializable;

/**
 * The whole listing and the tapped position, handed to the viewers in extra "model".
 */
public class Modeltosend implements Serializable {
    private Video_listing[] list;

    private int pos;

    public Video_listing[] getList () { return list; }

    public void setList (Video_listing[] list) { this.list = list; }

    public int getPos () { return pos; }

    public void setPos (int pos) { this.pos = pos; }
}
