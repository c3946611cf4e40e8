/*
 * Callback that delivers a list of image URIs, in one overload also with a second file path.
 */
package com.talmeto.application.utils;

import android.net.Uri;

import java.util.ArrayList;

public interface TaskDelegate {

    void onTaskComplete(ArrayList<Uri> imageFilePath, String webpFilePath);

    void onTaskComplete(ArrayList<Uri> imageFilePath);

}
