/*
 * No setters: Gson writes the private fields directly, and a key absent from the JSON leaves its
 * field null, as in the tests' file-only items.
 */
package com.galrevia.myfamily.model.vediomodel;

import java.io.Serializable;

/**
 * One item of the listing response; Gson fills the fields by their JSON keys.
 */
public class Video_listing implements Serializable {
    private String title, file, file_type;

    public String getTitle () { return title; }

    public String getFile () { return file; }

    public String getFile_type () { return file_type; }

    @Override
    public String toString() { return title; }
}
