// Stand-in for the Facebook SDK's com.facebook.share.model.ShareMediaContent (not served): pictures and
// a hashtag text for one post.
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps only the media and the hashtag; the SDK's class also carries a content URL, people, place
 * and page ids and a ref.
 */
public final class ShareMediaContent {

    private final List<ShareMedia> media;
    private final ShareHashtag shareHashtag;

    private ShareMediaContent(Builder builder) {
        media = Collections.unmodifiableList(new ArrayList<>(builder.media));
        shareHashtag = builder.shareHashtag;
    }

    public List<ShareMedia> getMedia() {
        return media;
    }

    public ShareHashtag getShareHashtag() {
        return shareHashtag;
    }

    public static final class Builder {
        private final List<ShareMedia> media = new ArrayList<>();
        private ShareHashtag shareHashtag;

        public Builder setMedia(List<? extends ShareMedia> media) {
            this.media.clear();
            if (media != null) {
                this.media.addAll(media);
            }
            return this;
        }

        public Builder setShareHashtag(ShareHashtag shareHashtag) {
            this.shareHashtag = shareHashtag;
            return this;
        }

        public ShareMediaContent build() {
            return new ShareMediaContent(this);
        }
    }
}
