/*
 * The host's part (Robolectric): its image decoder can't read files on SDK 35, so the media
 * store's insertImage(path), which the share and download tasks call, can't run under it. This
 * shadow registers the saved file as its own content address instead. Registered for every run in
 * src/test/resources/robolectric.properties.
 */
package stubserver;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {

    @Implementation
    protected static String insertImage(ContentResolver resolver, String imagePath, String name, String description) {
        return Uri.fromFile(new File(imagePath)).toString();
    }
}
