/*
 * Renders one piece's images onto a shared share-card layout, saves each card as a PNG and
 * registers it with MediaStore. The resulting URIs go to the TaskDelegate on the UI thread. The
 * shareType given to the constructor decides whether real images are included ahead of the
 * sub-images. The template is inflated once on the UI thread, then refilled and drawn for each
 * image in the background, one card at a time.
 */
package com.talmeto.application.asyncTask;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talmeto.application.R;
import com.talmeto.application.model.PcsList;
import com.talmeto.application.utils.TaskDelegate;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class ShareSingalPcsTask extends AsyncTask<String, String, String> {

    /**
     * Only the values 1 and 2 change behaviour: they add the real images before the sub-images.
     */
    private int shareType;

    private Context context;
    private PcsList product;

    private TaskDelegate taskDelegate;

    /**
     * Replaced at the start of each background run. createBitmap appends to it, and it is handed
     * to the delegate when the task finishes.
     */
    private ArrayList<Uri> uriArrayList = null;
    private View templateView = null;

    public ShareSingalPcsTask(Context context, PcsList product, int shareType) {
        this.context = context;
        this.product = product;
        this.shareType = shareType;
    }

    public void setTaskDelegate(TaskDelegate taskDelegate) {
        this.taskDelegate = taskDelegate;
    }

    @Override
    protected void onPreExecute() {
        // The context must be an Activity, or this cast fails. The view is inflated on the UI
        // thread with no parent.
        templateView = ((Activity) context).getLayoutInflater()
                .inflate(R.layout.template_share, null);
    }

    @Override
    protected String doInBackground(String... params) {
        // Created before the null check, so a piece with no images produces an empty list instead
        // of null.
        uriArrayList = new ArrayList<>();

        if (product.getImages() == null) {
            return null;
        }

        // With shareType 1, 2 real images and 3 sub-images give 5 cards, real ones first. Any
        // other shareType gives only the 3 sub-image cards.
        if (shareType == 1 || shareType == 2) {
            if (product.getImages().getRealImage() != null) {
                for (String image : product.getImages().getRealImage()) {
                    View view = createView(templateView, image);
                    createBitmap(view);
                }
            }
        }

        // Sub-images are added for every shareType once the piece has images.
        if (product.getImages().getSubImage() != null) {
            for (String image : product.getImages().getSubImage()) {
                View view = createView(templateView, image);
                createBitmap(view);
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(String aVoid) {
        // Runs on the UI thread after the background work. Cards that failed are missing from the
        // list, not represented by nulls.
        if (taskDelegate != null) {
            taskDelegate.onTaskComplete(uriArrayList);
        }
    }

    /**
     * Measures the view with no size limit, lays it out at the origin and draws the background (or
     * white) and then the view onto a bitmap of the same size. The bitmap is saved as a PNG and
     * inserted into MediaStore, and the URI is kept only if the returned string is non-empty. A
     * null view from a failed load, or an I/O error, lands in the catch and skips only this card.
     */
    private synchronized void createBitmap(View view) {
        try {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable bgDrawable = view.getBackground();
            if (bgDrawable != null)
                bgDrawable.draw(canvas);
            else
                canvas.drawColor(Color.WHITE);
            // Lays the view out again at the same bounds just set, so nothing moves before
            // drawing.
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(canvas);

            File file = createFileOnStorage();
            Log.i("createBitmap", "" + file);
            FileOutputStream fos = new FileOutputStream(file);
            // PNG ignores the quality value, so the saved image is lossless either way.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            String imagePath = MediaStore.Images.Media.insertImage(
                    context.getContentResolver(), file.getPath(), file.getName(),
                    "Vendora Share Images");
            System.out.println("***************************************");
            System.out.println("PATH:" + imagePath);
            System.out.println("***************************************");

            if (!TextUtils.isEmpty(imagePath)) {
                Uri imageUri = Uri.parse(imagePath);
                if (imageUri != null) {
                    uriArrayList.add(imageUri);
                    System.out.println("***************************************");
                    System.out.println("SIZE:" + uriArrayList.size());
                    System.out.println("***************************************");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Glide's get() blocks until the image is decoded, so this must not run on the UI thread. The
     * upload ID and design number fill separate fields, each only when non-empty. An empty value
     * leaves the previous card's text on the reused view.
     */
    private synchronized View createView(View templateView, String imageUrl) {
        View view = null;
        try {
            ImageView imgAllInOneImage = templateView.findViewById(R.id.imgAllInOneImage);
            TextView txtDescription = templateView.findViewById(R.id.txtDescription);
            TextView txtDesignNo = templateView.findViewById(R.id.txtDesignNo);
            TextView txtStoreName = templateView.findViewById(R.id.txtStoreName);

            imgAllInOneImage.setImageBitmap(
                    Glide.with(context)
                            .asBitmap()
                            .load(imageUrl)
                            .submit()
                            .get());
            if (!TextUtils.isEmpty(product.getUploadId())) {
                txtDescription.setText(product.getUploadId());
            }
            if (!TextUtils.isEmpty(product.getDesignNo())) {
                txtDesignNo.setText(product.getDesignNo());
            }
            view = templateView;
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Returns share_<millis>.png inside a "Vendora" folder at the external storage root, creating
     * only that last folder if missing. A file with the same name, from a call in the same
     * millisecond, is deleted first.
     */
    private File createFileOnStorage() {
        System.out.println("***************************************");
        String shareDir = Environment.getExternalStorageDirectory().toString();
        File folder = new File(shareDir + "/Vendora");
        if (!folder.exists()) {
            folder.mkdir();
        }
        String fileName = "share_" + System.currentTimeMillis() + ".png";
        File file = new File(folder.getAbsolutePath(), fileName);
        if (file.exists()) {
            file.delete();
        }
        System.out.println("FILE:" + file.getAbsolutePath());
        System.out.println("***************************************");
        return file;
    }

}
