// Stand-in for the Facebook SDK's com.facebook.share.model.ShareHashtag (not served).
package com.facebook.share.model;

/**
 * Not Parcelable, unlike the SDK's ShareHashtag.
 */
public final class ShareHashtag {

    private final String hashtag;

    private ShareHashtag(Builder builder) {
        hashtag = builder.hashtag;
    }

    public String getHashtag() {
        return hashtag;
    }

    public static final class Builder {
        private String hashtag;

        public Builder setHashtag(String hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public ShareHashtag build() {
            return new ShareHashtag(this);
        }
    }
}
