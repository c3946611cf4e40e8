/*
 * Turns one catalog product into share-ready PNG images plus a text message and hands both to a
 * TaskDelegate. The constructors load the logged-in User from shared preferences, and the
 * SetMargin constructor also starts an asynchronous short-link request whose result is read later.
 * On the UI thread onPreExecute inflates one template view; doInBackground then reuses that single
 * view for every image, filling it through createView and rendering, saving and registering it
 * through createBitmap. onPostExecute builds the message with createDiscription, which draws on
 * the rate, currency and link helpers, and passes the URIs and message to the delegate, which must
 * be set before the task finishes.
 */
package com.talmeto.application.asyncTask;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.talmeto.application.R;
import com.talmeto.application.model.Images;
import com.talmeto.application.model.Items;
import com.talmeto.application.model.PcsList;
import com.talmeto.application.model.SetMargin;
import com.talmeto.application.model.User;
import com.talmeto.application.utils.TaskDelegate;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * The String parameters are not read, no progress is published and the String result is always
 * null, so all output travels through fields.
 */
public class ShareSingalProductsWithDescriptionTask extends AsyncTask<String, String, String> {

    /**
     * Must be an Activity, because onPreExecute casts it to inflate the template.
     */
    private Context context;
    private SharedPreferences sharedPreferences;
    private Gson gson;
    private Items product;

    private TaskDelegate taskDelegate;
    /**
     * Recreated at the start of doInBackground and filled only by createBitmap; onPostExecute
     * hands this list to the delegate.
     */
    private ArrayList<Uri> uriArrayList = null;
    /**
     * Inflated once in onPreExecute and reused for every image; each createView call overwrites
     * its image and texts before createBitmap renders it.
     */
    private View templateView = null;
    private User user;
    /**
     * Set only by the SetMargin constructor; setSETRate reads it as the set price itself, while
     * setPCSRate reads it as a percentage added on top.
     */
    private String strMargin;
    /**
     * Null when the two-argument constructor was used, which onPostExecute checks before building
     * any message.
     */
    private SetMargin setMargin;
    /**
     * Written by the completion listener started in shareLink and read by createDiscription for
     * link type "3"; it stays null until that request succeeds.
     */
    String linkShort = null;
    /**
     * Written the same way by the listener in shareLinkType.
     */
    String linkShortLinkType = null;
    int shareType;

    /**
     * Loads the user but keeps no margin and starts no link request, so a task built this way
     * delivers images with a null message.
     */
    public ShareSingalProductsWithDescriptionTask(Context context, Items product) {
        this.context = context;
        this.product = product;
        gson = new Gson();
        sharedPreferences = context.getSharedPreferences("Garmato", android.content.Context.MODE_PRIVATE);
        // Gson returns null for an empty string, so a task created before any account is stored
        // has a null user.
        String loginUserData = sharedPreferences.getString("PREF_USER_ACCOUNT", "");
        user = new Gson().fromJson(loginUserData, User.class);
    }

    /**
     * Takes product and margin from the SetMargin, so the rate helpers and createDiscription work
     * on the same Items object that setMargin.getItems() returns.
     */
    public ShareSingalProductsWithDescriptionTask(Context context, SetMargin product , int shareType) {
        this.context = context;
        this.product = product.getItems();
        this.strMargin = product.getMargin();
        this.setMargin = product;
        this.shareType = shareType;
        gson = new Gson();
        sharedPreferences = context.getSharedPreferences("Garmato", android.content.Context.MODE_PRIVATE);
        String loginUserData = sharedPreferences.getString("PREF_USER_ACCOUNT", "");
        user = new Gson().fromJson(loginUserData, User.class);
        // The short-link request starts here, before execute, so it runs alongside the image work
        // instead of delaying it.
        shareLink();
    }

    public void setTaskDelegate(TaskDelegate taskDelegate) {
        this.taskDelegate = taskDelegate;
    }

    @Override
    protected void onPreExecute() {
        // Inflated on the UI thread with no parent, so the root gets no layout params from a
        // container; createBitmap later measures it with UNSPECIFIED specs to give it its natural
        // size.
        templateView = ((Activity) context).getLayoutInflater().inflate(R.layout.template_share, null);
    }

    @Override
    protected String doInBackground(String... strings) {
        // Created before the null check, so a product without images still delivers an empty list
        // rather than null.
        uriArrayList = new ArrayList<>();
        if (product.getImages() == null) {
            return null;
        }
        // Set products render the product-level images with the product's labels; piece products
        // render each piece's images with that piece's labels.
        if (product.getPcsType().equalsIgnoreCase("set")) {
            Images images=product.getImages();
            // For a set, image types "4" and "5" give at most one PNG from the combined image; any
            // other type gives one PNG per sub image, in list order.
            if(user.getImageType().equalsIgnoreCase("4") || user.getImageType().equalsIgnoreCase("5")){
                if (product.getImages().getMixImage() != null) {
                    createBitmap(createView(templateView, product.getImages().getMixImage()));
                }
            }else {
                if (product.getImages().getSubImage() != null) {
                    for (String imageUrl : images.getSubImage()) {
                        createBitmap(createView(templateView, imageUrl));
                    }
                }
            }
        } else {
            // For pieces only type "5" uses the combined image; type "4" falls through to the
            // per-piece loop.
            if(user.getImageType().equalsIgnoreCase("5")){
                if (product.getImages().getMixImage() != null) {
                    createBitmap(createView(templateView, product.getImages().getMixImage()));
                }
            }else {
                // Each piece's sub images are rendered with that piece's data, so three pieces
                // with two images each yield six PNGs in list order.
                for (PcsList list : product.getPcsList()) {
                    Images images = list.getImages();
                    if (list.getImages().getSubImage() != null) {
                        for (String imageUrl : images.getSubImage()) {
                            createBitmap(createView(templateView, imageUrl, list));
                        }
                    }
                }
            }
        }
        // The URIs go through uriArrayList; the returned value is ignored by onPostExecute.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        // The message is built only now, after all images are done. This gives the short-link
        // request started in the constructor the longest time to fill linkShort.
        // The two-argument constructor sets no margin, so it gives no message.
        String message = setMargin != null ? createDiscription() : null;

        // A null delegate drops both the URIs and the message.
        if (taskDelegate != null)
            taskDelegate.onTaskComplete(uriArrayList, message);

    }

    /**
     * Renders the filled template to a PNG file, registers a copy in MediaStore and appends its
     * URI to uriArrayList. Any exception, including the NullPointerException raised when
     * createView returned null after a failed image load, is caught and printed, so that image is
     * simply missing from the list.
     */
    private synchronized void createBitmap(View view) {
        try {
            // Size 0 with UNSPECIFIED lets the parentless view take the size it asks for; layout
            // then fixes its bounds at that size so draw has an area to paint.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

            // ARGB_8888 costs four bytes per pixel, so a 1080 by 1920 template needs about 8.3 MB
            // for each image.
            Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            Canvas c = new Canvas(b);
            // Painting the background, or white when there is none, first means areas the template
            // leaves transparent come out white instead of clear.
            Drawable backgroundDrawable = view.getBackground();
            if (backgroundDrawable != null)
                backgroundDrawable.draw(c);
            else
                c.drawColor(Color.WHITE);
            view.layout(view.getLeft(),
                    view.getTop(), view.getRight(), view.getBottom());
            view.draw(c);

            // PNG is lossless, so the quality value of 100 passed to compress has no effect.
            File myFile = createFileOnStorage();
            Log.i("createBitmap", "" + myFile);
            FileOutputStream outStream = new FileOutputStream(myFile);
            b.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.close();


            String fileName = myFile.getName();
            // insertImage copies the saved file into the shared image store and returns a content
            // URI string, or null on failure; an empty or null result adds nothing to the list.
            String pathofBmp = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    myFile.getPath(), fileName, "Catalogo Share Images");
            System.out.println("***************************************");
            System.out.println("PATH:" + pathofBmp);
            System.out.println("***************************************");
            if (!TextUtils.isEmpty(pathofBmp)) {
                Uri uri = Uri.parse(pathofBmp);
                if (uri != null) {
                    uriArrayList.add(uri);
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
     * Fills the shared template for one product-level image and returns that same view, or null if
     * the load is interrupted or fails. The Glide call blocks with submit().get() until the bitmap
     * is decoded, so it belongs on doInBackground's thread.
     */
    private synchronized View createView(View view, String imageUrl) {
        View templateView = null;
        try {
            templateView = view;
            ImageView img = templateView.findViewById(R.id.imgAllInOneImage);
            TextView txtDescription = templateView.findViewById(R.id.txtDescription);
            TextView txtDesignNo = templateView.findViewById(R.id.txtDesignNo);
            TextView txtStoreName = templateView.findViewById(R.id.txtStoreName);
            Bitmap myBitmap = Glide.with(context).asBitmap().load(imageUrl).submit().get();
            img.setImageBitmap(myBitmap);


            // Views are only ever hidden here: once type "3" hides the description on the reused
            // view, later calls never show it again. Types "1" and "4" hide only the design
            // number; other types leave both as inflated.
            if(user.getImageType().equalsIgnoreCase("1") || user.getImageType().equalsIgnoreCase("4")){
                txtDesignNo.setVisibility(View.GONE);
            }else if(user.getImageType().equalsIgnoreCase("3")){
                txtDesignNo.setVisibility(View.GONE);
                txtDescription.setVisibility(View.GONE);
            }

            // The description field shows the upload id, not the item detail. Texts are set only
            // when non-empty, so with the reused view an empty value keeps whatever the previous
            // image wrote.
            if (!TextUtils.isEmpty(product.getUploadId())) {
                txtDescription.setText(product.getUploadId());
            }
            if (!TextUtils.isEmpty(product.getDesignNo())) {
                txtDesignNo.setText(product.getDesignNo());
            }


            // Shown only when a store name is set; otherwise the field keeps the layout's own
            // visibility.
            if (!TextUtils.isEmpty(user.getStoreName())) {
                txtStoreName.setVisibility(View.VISIBLE);
                txtStoreName.setText(user.getStoreName());
            }
            return templateView;
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Same as the two-argument createView, except that the upload id and design number come from
     * the given piece, so each piece's PNG carries its own labels.
     */
    private synchronized View createView(View view, String imageUrl, PcsList pcsList) {
        View templateView = null;
        try {

            templateView = view;
            ImageView img = templateView.findViewById(R.id.imgAllInOneImage);
            TextView txtDescription = templateView.findViewById(R.id.txtDescription);
            TextView txtStoreName = templateView.findViewById(R.id.txtStoreName);
            TextView txtDesignNo = templateView.findViewById(R.id.txtDesignNo);
            Bitmap myBitmap = Glide.with(context).asBitmap().load(imageUrl).submit().get();
            img.setImageBitmap(myBitmap);

            if(user.getImageType().equalsIgnoreCase("1") || user.getImageType().equalsIgnoreCase("4")){
                txtDesignNo.setVisibility(View.GONE);
            }else if(user.getImageType().equalsIgnoreCase("3")){
                txtDesignNo.setVisibility(View.GONE);
                txtDescription.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(pcsList.getUploadId())) {
                txtDescription.setText(pcsList.getUploadId());
            }

            if (!TextUtils.isEmpty(pcsList.getDesignNo())) {
                txtDesignNo.setText(pcsList.getDesignNo());
            }


            if (!TextUtils.isEmpty(user.getStoreName())) {
                txtStoreName.setVisibility(View.VISIBLE);
                txtStoreName.setText(user.getStoreName());
            }
            return templateView;
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Assembles the share text from the user's link, sharing and contact settings and the product.
     * It needs setMargin, which onPostExecute guarantees, and linkShort for link type "3". Sharing
     * types "7" to "9" give a short layout without the description block; all other types give the
     * long one.
     */
    private String createDiscription() {

        String discription = product.getItemDetail();
        String txtLink = "";
        String txtMessage = "";
        // Link type "4" links a portal view of the upload id, "2" a store search for it, and "3"
        // the short install link once it has arrived; other or null types add no link.
        if (user.getLinkType() != null) {
            if (user.getLinkType().equalsIgnoreCase("4")) {
                //app portal link
                txtLink = "View Images :- " + "http://photo-portal.example/show.php?ID=" + product.getUploadId() + "\n\n";
            } else if (user.getLinkType().equalsIgnoreCase("2")) {
                //my store link
                txtLink = "See Price or Shop Online here :- " + "http://" + user.getDomainName() + "/shop/" + user.getCompanySlug() + "/search?searchText=" + product.getUploadId() + "\n\n";
            } else if (user.getLinkType().equalsIgnoreCase("3")) {
                //own app link

                if(linkShort!=null)
                    txtLink = "Install App :- " + linkShort + "\n\n";
                else
                    txtLink = "";
            }
        }

        // Every header quotes the upload id. Types "1", "3" and "5" use getItemNameS with a
        // lead-in, "2", "4" and "6" use getItemName, a null type gets the same header as "1", and
        // any unlisted non-null type leaves the header empty.
        if (user.getSharingType() != null) {
            if (user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("3") || user.getSharingType().equalsIgnoreCase("5")) {
                txtMessage = "*\uD83D\uDC96 Presenting " + product.getItemNameS() + " (" + setMargin.getItems().getUploadId() + ")" + "\uD83D\uDC96* \n\n";
            } else if (user.getSharingType().equalsIgnoreCase("2") || user.getSharingType().equalsIgnoreCase("4") || user.getSharingType().equalsIgnoreCase("6")) {
                txtMessage = "*\uD83D\uDC96" + product.getItemName() + " (" + setMargin.getItems().getUploadId() + ")" + "\uD83D\uDC96* \n\n";
            } else if (user.getSharingType().equalsIgnoreCase("7")) {
                txtMessage = "*" + product.getItemNameS() + " (" + setMargin.getItems().getUploadId() + ")" + "\uD83D\uDC96* \n\n";
            } else if (user.getSharingType().equalsIgnoreCase("8")) {
                // toLowerCase followed by equals matches "set" in any letter case, the same test
                // doInBackground makes with equalsIgnoreCase.
                if("set".equals(product.getPcsType().toLowerCase())){
                    txtMessage = "*" + product.getItemName() + " (" + setMargin.getItems().getUploadId() + ") By " + setMargin.getItems().getBrandName() + " Full Set Available!" + "* \n\n";
                }else {
                    txtMessage = "*" + product.getItemName() + " (" + setMargin.getItems().getUploadId() + ") By " + setMargin.getItems().getBrandName() + " Single Pcs Available!" + "* \n\n";
                }
            } else if (user.getSharingType().equalsIgnoreCase("9")) {
                txtMessage = "*" + product.getItemNameS() + " (" + setMargin.getItems().getUploadId() + ") Pick N Choose what you like most. Assured Quality & Rate!" + "* \n\n";
            }
        } else {
            txtMessage = "*\uD83D\uDC96 Presenting " + product.getItemNameS() + " (" + setMargin.getItems().getUploadId() + ")" + "\uD83D\uDC96* \n\n";
        }

        // The available date must be in day/month/year form; a ParseException leaves endDate null
        // and the dispatch line is then left out.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat formatter1 = new SimpleDateFormat("dd MMM yyyy");
        Date endDate = null;
        try {
            endDate = formatter.parse(setMargin.getItems().getAvailableDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String footer = "";
        if (!TextUtils.isEmpty(user.getStoreName())){
            footer = "\n\n*- " + user.getStoreName() + "*";
        }


        String dispatchMsz = "";
        // The dispatch line appears only while the parsed date, taken at local midnight, is still
        // later than the current time.
        if (endDate != null && System.currentTimeMillis() < endDate.getTime()) {
            dispatchMsz = "\n*New Arrivals! Dispatch starts from" + formatter1.format(endDate) + "*\n";
        }

        String txtContact = "";
        // Contact type "2" gives a WhatsApp chat link prefilled with the upload id, "3" gives the
        // number alone, and any other value adds no contact line.
        if (user.getContactType() != null) {
            if (user.getContactType().equalsIgnoreCase("2")) {
                txtContact = "*\uD83D\uDCF2For Order/Inquiry :- https://api.whatsapp.com/send?phone=" + user.getWhatsapp2() + "&text=" + product.getUploadId() + "*\n";
            } else if (user.getContactType().equalsIgnoreCase("3")) {
                txtContact = "*\uD83D\uDCF2For Booking, Call/WhatsApp :-" + user.getWhatsapp2() + "*\n";
            }
        }

        String txtOrderInquiry = "";

        // Set and piece messages differ in their shipping rule, rate block and availability line;
        // both use the same GST rule and the same choice between short and long layout.
        if ("set".equals(product.getPcsType().toLowerCase())) {

            String shiping = "";
            // Set shipping is listed only outside India and when isIsshipping is false; each
            // charge string is parsed and run through convertCurrency, so exchange rate and
            // rounding apply to it.
            if (!user.getCountryName().equalsIgnoreCase("India") && !setMargin.isIsshipping()) {
                shiping = "\n 1 Set Shipping - " + convertCurrency(Double.valueOf(product.getShipping_charge_1())) + "\n 2 Set Shipping - " + convertCurrency(Double.valueOf(product.getShipping_charge_2())) + "\n 3 Set Shipping - " + convertCurrency(Double.valueOf(product.getShipping_charge_3()));
            }
            String stich = "";

            // setCurrencySymbol only adds the symbol, so the stitching amount is neither converted
            // nor rounded, unlike the shipping charges.
            if (setMargin.isStaching()) {
                stich = "\n*Stitching :- " + setCurrencySymbol(setMargin.getStitching_amount()) + " Per Piece Extra* \n";
            }

            String item = product.getSource_type()+" Set with "+product.getQuality()+" Quality";

            // Types "1" and "3", and a null type, state GST as included, "2" and "4" show the
            // product's GST percent as extra, and every other type omits the line. This matches
            // setPCSRate, which adds GST into prices only for "1", "3" or null.
            String blnGST = "";
            if(user.getSharingType() != null ) {
                if( user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("3") ){
                    blnGST = "*\u2705All Price is Including GST*\n";
                } else if( user.getSharingType().equalsIgnoreCase("2") || user.getSharingType().equalsIgnoreCase("4") ){
                    blnGST = "*\u2705+"+product.getGstTax()+"% GST Extra*\n";
                }
            } else {
                blnGST = "*\u2705All Price is Including GST*\n";
            }

            String avalibleIn = "";

            String setRate = "";
            // The rate block and the "Full Set Only" line appear only for sharing types "1" to
            // "4", or a null type.
            if (user.getSharingType() == null || user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("2") || user.getSharingType().equalsIgnoreCase("3") || user.getSharingType().equalsIgnoreCase("4")) {
                setRate = setSETRate(product);
                avalibleIn = "*\u2733\uFE0FAvailable in Full Set Only!*\n";
            }

            // For types "5" and "6" the weight is divided by the piece count and cut to two
            // decimals by roundUpValue, so 2.5 kg over 4 pieces gives 0.625 and shows 0.62.
            String weight = product.getWeight();
            if (user.getSharingType() != null && (user.getSharingType().equalsIgnoreCase("5") || user.getSharingType().equalsIgnoreCase("6"))) {
                // weight per piece
                weight = roundUpValue(Double.parseDouble(product.getWeight()) / Double.parseDouble(product.getPcsQty()));
            }

            String customText = setMargin.getCustom_text();
            // For "7" to "9" the size comes from setMargin.getItems(), setRate and avalibleIn are
            // empty because the rate block is limited to null and "1" to "4", and custom text
            // equal to "Book order now!" in any case is left out.
            if (user.getSharingType() != null && (user.getSharingType().equalsIgnoreCase("7") || user.getSharingType().equalsIgnoreCase("8") || user.getSharingType().equalsIgnoreCase("9"))) {

                String noChange = "";

                if (customText.equalsIgnoreCase("Book order now!")) {
                    noChange = "";
                } else {
                    noChange = customText;
                }

                String weightLeble = "\u25AA\uFE0F Available Size :- " + setMargin.getItems().getSizeS() + "\n";

                txtOrderInquiry = txtMessage + weightLeble + setRate + "\n" + blnGST + dispatchMsz + "\n" + shiping + "\n" + stich + "\n" + avalibleIn + "\n" + txtContact + "\n" + txtLink + noChange + footer;
            } else {
                // Empty parts still keep their surrounding newlines, so a message without shipping
                // or stitching shows blank lines in those places.
                txtOrderInquiry = txtMessage
                        + "*\uD83D\uDD30Item Description\uD83D\uDD30* \n" + discription +
                        "\n\u25AA\uFE0F " + item +
                        "\n\u25AA\uFE0F Approx Weight :- " + weight + "kg" +
                        "\n\u25AA\uFE0F Available Size :- " + product.getSizeS() +
                        "\n" + setRate +
                        "\n" + blnGST +
                        dispatchMsz + "\n" +
                        shiping +
                        "\n" + stich +
                        "\n" + avalibleIn +
                        "\n" + txtContact +
                        "\n" + txtLink + "\uD83C\uDF81" + setMargin.getCustom_text() + "\uD83C\uDF81" + footer;
            }
        } else {

            String shiping = "";
            // Piece shipping depends only on isIsshipping; unlike sets, the country is not
            // checked.
            if (!setMargin.isIsshipping()) {
                shiping = "\n 1 Piece Shipping - " + convertCurrency(Double.valueOf(product.getShipping_charge_1())) + "\n 2 Piece Shipping - " + convertCurrency(Double.valueOf(product.getShipping_charge_2())) + "\n 3 Piece Shipping - " + convertCurrency(Double.valueOf(product.getShipping_charge_3()));
            }
            String stich = "";

            if (setMargin.isStaching()) {
                stich = "\n*Stitching :- " + setCurrencySymbol(setMargin.getStitching_amount()) + " Per Piece Extra* \n";
            }

            String setPrice = "";
            String setRate = "";
            // Piece rates and the "Available in Singles" line appear only for sharing types "1" to
            // "4", or a null type.
            if (user.getSharingType() == null || user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("2") || user.getSharingType().equalsIgnoreCase("3") || user.getSharingType().equalsIgnoreCase("4")) {
                setRate = setPCSRate(product);
                setPrice = "*\u2733\uFE0FPick N Choose. Available in Singles!*\n";
            } else {
                setRate = "";
            }

            String blnGST = "";
            if(user.getSharingType() != null ) {
                if( user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("3") ){
                    blnGST = "*\u2705All Price is Including GST*\n";
                } else if( user.getSharingType().equalsIgnoreCase("2") || user.getSharingType().equalsIgnoreCase("4") ){
                    blnGST = "*\u2705+"+product.getGstTax()+"% GST Extra*\n";
                }
            } else {
                blnGST = "*\u2705All Price is Including GST*\n";
            }

            String item = product.getSource_type()+" Piece  with "+product.getQuality()+" Quality";

            String customText = setMargin.getCustom_text();
            if (user.getSharingType() != null && (user.getSharingType().equalsIgnoreCase("7") || user.getSharingType().equalsIgnoreCase("8") || user.getSharingType().equalsIgnoreCase("9"))) {

                String noChange = "";

                if (customText.equalsIgnoreCase("Book order now!")) {
                    noChange = "";
                } else {
                    noChange = customText;
                }
                // Same short layout as for sets, with the singles line in place of the full-set
                // line.
                txtOrderInquiry = txtMessage + "\u25AA\uFE0F Available Size :- " + setMargin.getItems().getSizeS() + "\n" + setRate + "\n" + blnGST + dispatchMsz + "\n" + shiping + "\n" + stich + "\n" + setPrice + "\n" + txtContact + "\n" + txtLink + noChange + footer;
            } else {
                // Unlike the set long layout, the dispatch line comes before the rate table and
                // the weight is never divided by the piece count.
                txtOrderInquiry = txtMessage
                        + "*\uD83D\uDD30Item Description\uD83D\uDD30* \n" + discription +
                        "\n\u25AA\uFE0F " + item +
                        "\n\u25AA\uFE0F Approx Weight :- " + product.getWeight() + "kg" +
                        "\n\u25AA\uFE0F Available Size :- " + product.getSizeS() +
                        "\n" + dispatchMsz + "\n" +
                        setRate +
                        "\n" + blnGST + shiping +
                        "\n" + stich +
                        "\n" + setPrice +
                        "\n" + txtContact +
                        "\n" + txtLink + "\uD83C\uDF81" + setMargin.getCustom_text() + "\uD83C\uDF81" + footer;
            }
        }
        return txtOrderInquiry;
    }


    /**
     * Cuts the value toward zero to at most two decimals and drops trailing zeros, so 1.239 gives
     * 1.23 and 1.50 gives 1.5; the decimal separator follows the default locale.
     */
    public String roundUpValue(Double value) {


        DecimalFormat decim = new DecimalFormat("0.##");
        decim.setRoundingMode(RoundingMode.DOWN);
        return decim.format(value);

    }

    /**
     * Builds a long dynamic link carrying the user's referral code, then asks Firebase to shorten
     * it. The request is asynchronous: the listener stores the short link in linkShort or resets
     * it to null on failure, and createDiscription uses whatever value is there when it runs.
     */
    private void shareLink() {

        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://catalogo-links.example/R6GT?code=" + user.getReferralCode()))
                .setDynamicLinkDomain("catalogo-links.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder()
                                .build())
                .buildDynamicLink();


        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(dynamicLink.getUri())
                .buildShortDynamicLink()
                .addOnCompleteListener(task -> {
                    // A listener added without an executor runs on the main thread, the same
                    // thread as onPostExecute, so the read there sees either the finished link or
                    // null.
                    if (task.isSuccessful()) {
                        // Short link created
                        Uri shortLink = task.getResult().getShortLink();
                        Uri flowchartLink = task.getResult().getPreviewLink();


                        Log.e("Adapter", "onComplete: " + shortLink);
                        linkShort = shortLink.toString();
                    } else {
                        Log.e("test", "share: " + task.getException().getMessage());
                        task.getException().printStackTrace();
                        linkShort = null;


                    }
                });

    }

    /**
     * Same two-step shortening as shareLink, but the long link points to the product page in the
     * user's store and tags its source: position 1 gives Whatsapp, 2 gives Facebook and any other
     * value gives Other. The result goes to linkShortLinkType.
     */
    private void shareLinkType(Items items, int position) {

        String linkType = "";
        if (position == 1)
            linkType = "Whatsapp";
        else if (position == 2)
            linkType = "Facebook";
        else
            linkType = "Other";

        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://catalogo-links.example/link=http://" + user.getDomainName() + "/shop/" + user.getCompanySlug() + "/product/" + items.getUploadId() + "?utm_source=" + linkType))
                .setDynamicLinkDomain("catalogo-links.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder()
                                .build())
                .buildDynamicLink();


        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(dynamicLink.getUri())
                .buildShortDynamicLink()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // Short link created
                        Uri shortLink = task.getResult().getShortLink();
                        Uri flowchartLink = task.getResult().getPreviewLink();


                        Log.e("Adapter", "onComplete: " + shortLink);
                        linkShortLinkType = shortLink.toString();
                    } else {
                        Log.e("test", "share: " + task.getException().getMessage());
                        task.getException().printStackTrace();
                        linkShortLinkType = null;


                    }
                });
    }

    /**
     * Returns the catalog price, an optional discounted price, the average price and the piece
     * count for a set, or an empty string for non-sets or on any exception. A positive strMargin
     * is used as the set price; otherwise the item's sell price is. Only sharing type "2" with a
     * positive discount adds the Your Price line.
     */
    private String setSETRate(Items items) {
        try {
            if (!items.getPcsType().toLowerCase().equals("set")) {
                return "";
            }

            Double sellPrice = 0.0;
            if (!TextUtils.isEmpty(items.getSellPrice())) {
                sellPrice = Double.parseDouble(items.getSellPrice());
            }

            // parsed only so that an invalid default set margin ends in the catch below
            if (this.user != null && !TextUtils.isEmpty(this.user.getDirectBillingDefaultMarginSet())) {
                Double.parseDouble(this.user.getDirectBillingDefaultMarginSet());
            }
            // The count defaults to 1 when missing; a stored "0" makes the average infinite,
            // BigDecimal rejects it and the catch returns an empty block.
            Integer pcsQty = 1;
            if (!TextUtils.isEmpty(items.getPcsQty())) {
                pcsQty = Integer.parseInt(items.getPcsQty());
            }
            // roundOff is the number of decimals kept; convertCurrency reads the same value, so
            // prices are rounded once here and again after the exchange rate is applied.
            Integer roundOff = 0;
            if (!TextUtils.isEmpty(this.user.getRoundoff())) {
                roundOff = Integer.parseInt(this.user.getRoundoff());
            }
            // strMargin is parsed before the comparison, so a null or non-numeric margin lands in
            // the catch and yields an empty block.
            if (Double.parseDouble(this.strMargin) > 0.0d) {
                Double dMargin = Double.parseDouble(this.strMargin);
                String strCatalog = "";
                String strYourPrice = "";
                String strAvg = "";
                if ("2".equalsIgnoreCase(this.user.getSharingType())) {
                    if (setMargin.getItems().getSellDiscount().intValue() >= 0) {
                        if (setMargin.getItems().getSellDiscount().intValue() > 0) {
                            Double dYourPrice = dMargin - dMargin * Double.valueOf(items.getSellDiscount().intValue()) / 100.0d;
                            // ROUND_UP rounds away from zero, while the average uses
                            // ROUND_HALF_UP. With roundOff 0, a margin of 1000 and a 10%
                            // discount give 1000 and 900. Over 7 pieces the average of 128.57
                            // becomes 129.
                            strCatalog = "\u25AA\uFE0F Catalog Price :- " + convertCurrency(Double.valueOf(new BigDecimal(dMargin).setScale(roundOff, BigDecimal.ROUND_UP).toString())) + "/-\n";
                            strYourPrice = "*\u25AA\uFE0F Your Price :- " + convertCurrency(Double.valueOf(new BigDecimal(dYourPrice).setScale(roundOff, BigDecimal.ROUND_UP).toString())) + "/- (" + items.getSellDiscount() + "% off)*\n";
                            strAvg = "\u25AA\uFE0F Average Price :- " + convertCurrency(Double.valueOf(new BigDecimal(dYourPrice / pcsQty).setScale(roundOff, BigDecimal.ROUND_HALF_UP).toString())) + "/- \n";
                        } else {
                            strCatalog = "*\u25AA\uFE0F Catalog Price :- " + convertCurrency(Double.valueOf(new BigDecimal(dMargin).setScale(roundOff, BigDecimal.ROUND_UP).toString())) + "/-*\n";
                            strAvg = "\u25AA\uFE0F Average Price :- " + convertCurrency(Double.valueOf(new BigDecimal(dMargin / pcsQty).setScale(roundOff, BigDecimal.ROUND_HALF_UP).toString())) + "/- \n";
                        }
                    } else {
                        strCatalog = "*\u25AA\uFE0F Catalog Price :- " + convertCurrency(Double.valueOf(new BigDecimal(dMargin).setScale(roundOff, BigDecimal.ROUND_UP).toString())) + "/-*\n";
                        strAvg = "\u25AA\uFE0F Average Price :- " + convertCurrency(Double.valueOf(new BigDecimal(dMargin / pcsQty).setScale(roundOff, BigDecimal.ROUND_HALF_UP).toString())) + "/- \n";
                    }
                } else {
                    strCatalog = "*\u25AA\uFE0F Catalog Price :- " + convertCurrency(Double.valueOf(new BigDecimal(dMargin).setScale(roundOff, BigDecimal.ROUND_UP).toString())) + "/-*\n";
                    strAvg = "\u25AA\uFE0F Average Price :- " + convertCurrency(Double.valueOf(new BigDecimal(dMargin / pcsQty).setScale(roundOff, BigDecimal.ROUND_HALF_UP).toString())) + "/- \n";
                }
                return strCatalog + strYourPrice + strAvg + ("\u25AA\uFE0F\uFE0F Full Set  :- " + items.getPcsQty() + " Qty\n");
            }
            // Mirrors the margin branch using the sell price. With type "2", roundOff 0 and
            // exchange rate 1, a sell price of 1200 with 10% off over 6 pieces gives Catalog 1200,
            // Your Price 1080 and Average 180.
            String strCatalog = "";
            String strYourPrice = "";
            String strAvg = "";
            if ("2".equalsIgnoreCase(this.user.getSharingType())) {
                if (setMargin.getItems().getSellDiscount().intValue() >= 0) {
                    if (setMargin.getItems().getSellDiscount().intValue() > 0) {
                        strCatalog = "\u25AA\uFE0F Catalog Price :- " + convertCurrency(Double.valueOf(new BigDecimal(sellPrice).setScale(roundOff, BigDecimal.ROUND_UP).toString())) + "/-\n";
                        Double dYourPrice = sellPrice - sellPrice * Double.valueOf(setMargin.getItems().getSellDiscount().intValue()) / 100.0d;
                        strYourPrice = "*\u25AA\uFE0F Your Price :- " + convertCurrency(Double.valueOf(new BigDecimal(dYourPrice).setScale(roundOff, BigDecimal.ROUND_UP).toString())) + "/- (" + setMargin.getItems().getSellDiscount() + "% off)*\n";
                        strAvg = "\u25AA\uFE0F Average Price :- " + convertCurrency(Double.valueOf(new BigDecimal(dYourPrice / pcsQty).setScale(roundOff, BigDecimal.ROUND_HALF_UP).toString())) + "/- \n";
                    } else {
                        strCatalog = "*\u25AA\uFE0F Catalog Price :- " + convertCurrency(Double.valueOf(new BigDecimal(sellPrice).setScale(roundOff, BigDecimal.ROUND_UP).toString())) + "/-*\n";
                        strAvg = "\u25AA\uFE0F Average Price :- " + convertCurrency(Double.valueOf(new BigDecimal(sellPrice / pcsQty).setScale(roundOff, BigDecimal.ROUND_HALF_UP).toString())) + "/- \n";
                    }
                } else {
                    strCatalog = "*\u25AA\uFE0F Catalog Price :- " + convertCurrency(Double.valueOf(new BigDecimal(sellPrice).setScale(roundOff, BigDecimal.ROUND_UP).toString())) + "/-*\n";
                    strAvg = "\u25AA\uFE0F Average Price :- " + convertCurrency(Double.valueOf(new BigDecimal(sellPrice / pcsQty).setScale(roundOff, BigDecimal.ROUND_HALF_UP).toString())) + "/- \n";
                }
            } else {
                strCatalog = "*\u25AA\uFE0F Catalog Price :- " + convertCurrency(Double.valueOf(new BigDecimal(sellPrice).setScale(roundOff, BigDecimal.ROUND_UP).toString())) + "/-*\n";
                strAvg = "\u25AA\uFE0F Average Price :- " + convertCurrency(Double.valueOf(new BigDecimal(sellPrice / pcsQty).setScale(roundOff, BigDecimal.ROUND_HALF_UP).toString())) + "/- \n";
            }


            // The count line prints the raw getPcsQty() string, not the parsed count.
            return strCatalog + strYourPrice + strAvg + ("\u25AA\uFE0F Full Set :- " + items.getPcsQty() + " Qty\n");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds the design-number and rate table for a piece product: the header alone when there are
     * no pieces, one row for "Same Rate" items and one row per piece otherwise. Non-piece items or
     * any exception give an empty string. Here the margin is a percentage added to the price,
     * unlike setSETRate.
     */
    private String setPCSRate(Items items) {
        try {
            if (!items.getPcsType().toLowerCase().equals("pcs")) {
                return "";
            }
            List<PcsList> pcsList = items.getPcsList();
            String header = " *\uD83D\uDD30Design No\uD83D\uDD30          \uD83D\uDD30Rate\uD83D\uDD30* \n";
            String str = header;
            if (pcsList != null && items.getPcsList().size() > 0) {
                // Same Rate gives one row from the item's sell price, labelled with the item's
                // design number, or with that number and the last piece's design number joined by
                // "-" when there are several pieces.
                if (items.getRate_type().equalsIgnoreCase("Same Rate")) {
                    Double price = 0.0;
                    if (!TextUtils.isEmpty(items.getSellPrice())) {
                        price = Double.parseDouble(items.getSellPrice());
                    }
                    Double marginPercent = 0.0;
                    if (this.user != null && !TextUtils.isEmpty(this.user.getDirectBillingDefaultMarginPcs())) {
                        marginPercent = Double.parseDouble(this.user.getDirectBillingDefaultMarginPcs());
                    }
                    // A non-empty strMargin always overrides the user's default piece margin, even
                    // when it is "0", which then selects the no-margin branch.
                    if (!TextUtils.isEmpty(this.strMargin)) {
                        marginPercent = Double.parseDouble(this.strMargin);
                    }
                    Integer roundOff = 0;
                    if (!TextUtils.isEmpty(this.user.getRoundoff())) {
                        roundOff = Integer.parseInt(this.user.getRoundoff());
                    }
                    // The order is discount, then GST for types "1", "3" or null, then margin,
                    // then rounding up. A price of 1000 with 10% off gives 900, 5% GST makes it
                    // 945, a 20% margin gives 1134 and roundOff 0 keeps 1134 before
                    // convertCurrency.
                    if (marginPercent > 0.0d) {
                        if (items.getSellDiscount().intValue() > 0 && items.getSellDiscount().intValue() > 0) {
                            price = price - price * Double.valueOf(items.getSellDiscount().intValue()) / 100.0d;
                        }
                        Double dTax = price * Double.valueOf(items.getGstTax()) / 100.0d;
                        if (this.user.getSharingType() != null) {
                            if (this.user.getSharingType().equalsIgnoreCase("1") || this.user.getSharingType().equalsIgnoreCase("3")) {
                                price = price + dTax;
                            }
                        } else {
                            price = price + dTax;
                        }
                        Double priceWithMargin = price + price * marginPercent / 100.0d;
                        BigDecimal bigDecimal = new BigDecimal(priceWithMargin.doubleValue()).setScale(roundOff.intValue(), BigDecimal.ROUND_UP);
                        if (items.getPcsList().size() == 1) {
                            str = header + "  " + items.getDesignNo() + "                     " + convertCurrency(Double.valueOf(bigDecimal.toString())) + "\n";
                        } else {
                            str = header + "  " + items.getDesignNo() + "-" + items.getPcsList().get(items.getPcsList().size() - 1).getDesignNo() + "               " + convertCurrency(Double.valueOf(bigDecimal.toString())) + "\n ";
                        }
                    } else {
                        // With no margin the same discount and GST steps run and the price is
                        // rounded up without any margin.
                        if (items.getSellDiscount().intValue() > 0 && items.getSellDiscount().intValue() > 0) {
                            price = price - price * Double.valueOf(items.getSellDiscount().intValue()) / 100.0d;
                        }
                        Double dTax = price * Double.valueOf(items.getGstTax()) / 100.0d;
                        if (this.user.getSharingType() != null) {
                            if (this.user.getSharingType().equalsIgnoreCase("1") || this.user.getSharingType().equalsIgnoreCase("3")) {
                                price = price + dTax;
                            }
                        } else {
                            price = price + dTax;
                        }
                        BigDecimal bigDecimal2 = new BigDecimal(price.doubleValue()).setScale(roundOff.intValue(), BigDecimal.ROUND_UP);
                        if (items.getPcsList().size() == 1) {
                            str = header + "  " + items.getDesignNo() + "                     " + convertCurrency(Double.valueOf(bigDecimal2.toString())) + "\n";
                        } else {
                            str = header + "  " + items.getDesignNo() + "-" + items.getPcsList().get(items.getPcsList().size() - 1).getDesignNo() + "               " + convertCurrency(Double.valueOf(bigDecimal2.toString())) + "\n";
                        }
                    }
                } else {
                    // Each piece gets its own row from its own sell price, discount and GST,
                    // appended after the header in list order; margin and roundOff are re-read for
                    // every piece but come out the same each time.
                    for (PcsList pcsItem : items.getPcsList()) {
                        Double price = 0.0;
                        if (!TextUtils.isEmpty(pcsItem.getSellPrice())) {
                            price = Double.parseDouble(pcsItem.getSellPrice());
                        }
                        Double marginPercent = 0.0;
                        if (this.user != null && !TextUtils.isEmpty(this.user.getDirectBillingDefaultMarginPcs())) {
                            marginPercent = Double.parseDouble(this.user.getDirectBillingDefaultMarginPcs());
                        }
                        if (!TextUtils.isEmpty(this.strMargin)) {
                            marginPercent = Double.parseDouble(this.strMargin);
                        }
                        Integer roundOff = 0;
                        if (!TextUtils.isEmpty(this.user.getRoundoff())) {
                            roundOff = Integer.parseInt(this.user.getRoundoff());
                        }
                        if (marginPercent > 0.0d) {
                            if (pcsItem.getSellDiscount().intValue() > 0 && pcsItem.getSellDiscount().intValue() > 0) {
                                price = price - price * Double.valueOf(pcsItem.getSellDiscount().intValue()) / 100.0d;
                            }
                            Double dTax = price * Double.valueOf(pcsItem.getGstTax()) / 100.0d;
                            if (this.user.getSharingType() != null) {
                                if (this.user.getSharingType().equalsIgnoreCase("1") || this.user.getSharingType().equalsIgnoreCase("3")) {
                                    price = price + dTax;
                                }
                            } else {
                                price = price + dTax;
                            }
                            Double priceWithMargin = price + price * marginPercent / 100.0d;
                            BigDecimal rate1 = new BigDecimal(priceWithMargin.doubleValue()).setScale(roundOff.intValue(), BigDecimal.ROUND_UP);
                            str = str + "  " + pcsItem.getDesignNo() + "                     " + convertCurrency(Double.valueOf(rate1.toString())) + "\n";
                        } else {
                            if (pcsItem.getSellDiscount().intValue() > 0 && pcsItem.getSellDiscount().intValue() > 0) {
                                price = price - price * Double.valueOf(pcsItem.getSellDiscount().intValue()) / 100.0d;
                            }
                            Double dTax = price * Double.valueOf(pcsItem.getGstTax()) / 100.0d;
                            if (this.user.getSharingType() != null) {
                                if (this.user.getSharingType().equalsIgnoreCase("1") || this.user.getSharingType().equalsIgnoreCase("3")) {
                                    price = price + dTax;
                                }
                            } else {
                                price = price + dTax;
                            }
                            BigDecimal bdTotal = new BigDecimal(price.doubleValue()).setScale(roundOff.intValue(), BigDecimal.ROUND_UP);
                            str = str + "  " + pcsItem.getDesignNo() + "                     " + convertCurrency(Double.valueOf(bdTotal.toString())) + "\n";
                        }
                    }
                }
                return str;
            }
            // A piece product with a null or empty piece list gets the header with no rows.
            return header;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A non-empty left symbol is put in front; otherwise the right symbol is appended. With no
     * user the price comes back unchanged.
     */
    private String setCurrencySymbol(String price) {
        if (this.user == null) {
            return price;
        }
        return !TextUtils.isEmpty(this.user.getCurrencySymbolLeft()) ? this.user.getCurrencySymbolLeft() + price : price + this.user.getCurrencySymbolRight();
    }

    /**
     * Multiplies by the user's exchange rate, rounds up away from zero to roundOff decimals and
     * adds the currency symbol. 1134 at rate 0.012 gives 13.608, which becomes 13.61 with roundOff
     * 2 or 14 with roundOff 0; toPlainString keeps the result out of exponent form.
     */
    public String convertCurrency(Double price) {
        Double exchangeRate = Double.valueOf(1.0d);
        // With no exchange rate stored, the rate stays 1, so prices are left unconverted.
        if (this.user != null && !TextUtils.isEmpty(this.user.getExchangeRate())) {
            exchangeRate = Double.valueOf(Double.parseDouble(this.user.getExchangeRate()));
        }
        Integer roundOff = 0;
        if (!TextUtils.isEmpty(this.user.getRoundoff())) {
            roundOff = Integer.parseInt(this.user.getRoundoff());
        }
        BigDecimal converted;
        // BigDecimal.valueOf goes through each double's shortest decimal string, so a rate of
        // 0.012 multiplies as exactly 0.012 rather than its binary approximation.
        converted = BigDecimal.valueOf(TextUtils.isEmpty(String.valueOf(price)) ? 0.0d : price).multiply(BigDecimal.valueOf(exchangeRate));
        return setCurrencySymbol(converted.setScale(roundOff, BigDecimal.ROUND_UP).toPlainString());
    }

    /**
     * Same conversion and rounding as convertCurrency, without a symbol and formatted with
     * toString, which may use exponent form where toPlainString would not.
     */
    public String convertCurrencyWithoutSymbol(Double price) {
        Double exchangeRate = Double.valueOf(1.0d);
        if (this.user != null && !TextUtils.isEmpty(this.user.getExchangeRate())) {
            exchangeRate = Double.valueOf(Double.parseDouble(this.user.getExchangeRate()));
        }
        Integer roundOff = 0;
        if (!TextUtils.isEmpty(this.user.getRoundoff())) {
            roundOff = Integer.parseInt(this.user.getRoundoff());
        }
        BigDecimal converted;
        converted = BigDecimal.valueOf(TextUtils.isEmpty(String.valueOf(price)) ? 0.0d : price).multiply(BigDecimal.valueOf(exchangeRate));
        return converted.setScale(roundOff, BigDecimal.ROUND_UP).toString();
    }



    /**
     * Returns a new PNG path inside a fixed folder at the external storage root, named by the
     * current time in milliseconds; mkdir creates only that last folder level. When two images
     * fall in the same millisecond, the earlier file is deleted, but by then createBitmap has
     * already copied it into MediaStore.
     */
    private File createFileOnStorage() {
        System.out.println("***************************************");
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/Catalogo");
        if (!myDir.exists()) {
            myDir.mkdir();
        }
        String fileName = "share_" + System.currentTimeMillis() + ".png";
        File myFile = new File(myDir.getAbsolutePath(), fileName);
        if (myFile.exists()) {
            myFile.delete();
        }
        System.out.println("FILE:" + myFile.getAbsolutePath());
        System.out.println("***************************************");
        return myFile;
    }
}
