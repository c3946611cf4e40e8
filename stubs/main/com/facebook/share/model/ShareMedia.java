// Stand-in for the Facebook SDK's com.facebook.share.model.ShareMedia (not served): one picture of a post.
package com.facebook.share.model;

public abstract class ShareMedia {
}
