/*
 * One shared place for the app's fixed server address.
 */
package com.galrevia.myfamily.constant;

public class Constant {
    // The media listing; stubs/MediaServer.java answers it on this machine.
    public static final String vedio_lidst = "http://localhost:8080/video_listing";
}
