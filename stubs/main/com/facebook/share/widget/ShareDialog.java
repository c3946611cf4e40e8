// Stand-in for the Facebook SDK's com.facebook.share.widget.ShareDialog (social service, not served):
// hands the post to the Facebook app (com.facebook.katana) as a share intent: its pictures as streams
// and its hashtag as the text.
package com.facebook.share.widget;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.facebook.share.model.ShareMedia;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;

import java.util.ArrayList;

public class ShareDialog {

    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    public enum Mode {
        AUTOMATIC,
        NATIVE,
        WEB,
        FEED
    }

    private final Fragment fragment;

    public ShareDialog(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The mode is ignored, and every mode sends the same intent to the Facebook app. Without that
     * app the share only logs an error, where the SDK can fall back to a web dialog.
     */
    public void show(ShareMediaContent content, Mode mode) {
        ArrayList<Uri> photos = new ArrayList<>();
        for (ShareMedia media : content.getMedia()) {
            if (media instanceof SharePhoto && ((SharePhoto) media).getImageUrl() != null) {
                photos.add(((SharePhoto) media).getImageUrl());
            }
        }
        Intent intent;
        if (photos.isEmpty()) {
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        } else if (photos.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, photos.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                    .putParcelableArrayListExtra(Intent.EXTRA_STREAM, photos);
        }
        if (content.getShareHashtag() != null) {
            intent.putExtra(Intent.EXTRA_TEXT, content.getShareHashtag().getHashtag());
        }
        intent.setPackage(FACEBOOK_PACKAGE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("ShareDialog", "The Facebook app is not installed", e);
        }
    }
}
