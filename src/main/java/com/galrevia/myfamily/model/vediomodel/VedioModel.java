/*
 * Gson target for the list reply: a status string and an array of items. By default Gson matches
 * JSON keys to field names, so the keys "status" and "Video_listing" fill these fields.
 */
package com.galrevia.myfamily.model.vediomodel;

public class VedioModel{
    private String status;

    private Video_listing[] Video_listing;

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    public Video_listing[] getVideo_listing ()
    {
        return Video_listing;
    }

    public void setVideo_listing (Video_listing[] Video_listing)
    {
        this.Video_listing = Video_listing;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [status = "+status+", Video_listing = "+Video_listing+"]";
    }

}
