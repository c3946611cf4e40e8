// Stand-in for Firebase Dynamic Links' com.google.firebase.dynamiclinks.DynamicLink (a link service,
// not served): the long link is https://<domain>/?link=<link>&apn=<package>; the "short" link the
// service would make is that long link itself, handed back through a completed Task.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {

    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class AndroidParameters {

        private final String packageName;

        private AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static final class Builder {

            private final String packageName;

            /** For the running app, as the service does when no package is named. */
            public Builder() {
                String name = null;
                try {
                    android.content.Context app = (android.content.Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null);
                    name = app == null ? null : app.getPackageName();
                } catch (ReflectiveOperationException ignored) {
                    // no running app: the link names no package
                }
                packageName = name;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    public static final class Builder {

        private Uri link;
        private String domain;
        private AndroidParameters androidParameters;
        private Uri longLink;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDynamicLinkDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            if (domain == null || link == null) {
                throw new IllegalArgumentException("A dynamic link needs its domain and its link");
            }
            // Only link and apn go into the query. This Builder has none of the service's iOS,
            // analytics or social parameters.
            Uri.Builder uri = new Uri.Builder().scheme("https").authority(domain).path("/")
                    .appendQueryParameter("link", link.toString());
            if (androidParameters != null && androidParameters.packageName != null) {
                uri.appendQueryParameter("apn", androidParameters.packageName);
            }
            return new DynamicLink(uri.build());
        }

        /**
         * Completes at once with no network call, where the SDK's task waits for the service's
         * answer.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            final Uri shortLink;
            if (longLink != null) {
                shortLink = longLink;
            } else if (domain != null && link != null) {
                shortLink = buildDynamicLink().getUri();
            } else {
                return Tasks.forException(new IllegalArgumentException("No link to shorten"));
            }
            final Uri previewLink = shortLink.buildUpon().appendQueryParameter("d", "1").build();
            return Tasks.forResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return shortLink;
                }

                @Override
                public Uri getPreviewLink() {
                    return previewLink;
                }
            });
        }
    }
}
