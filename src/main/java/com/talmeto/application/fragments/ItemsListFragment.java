/*
 * Shows a paged catalogue of items for one category, as a one-column list or a two-column grid,
 * and turns any item into share content for WhatsApp, the Facebook share dialog, a Facebook page
 * or any app through the system chooser. Pages come from the presenter into setItemsList, and the
 * bottom arrows move the page number kept in strPage and on the page button. Each share opens a
 * margin dialog picked by a stored preference and given this fragment as its listener. onShare
 * then either runs a task that downloads images and builds a description, or builds the text alone
 * with createDiscription from the item, the margin and the stored user settings. Prices pass
 * through setSETRate or setPCSRate and then convertCurrency. Page posts run a chain of Graph
 * requests that share imageList, photoIds and fbPageDesc: the user's id, the page list, a page
 * choice, photo uploads and one feed post.
 */
package com.talmeto.application.fragments;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareMedia;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talmeto.application.R;
import com.talmeto.application.activity.ProductDetailsActivity;
import com.talmeto.application.adapter.ItemsGridAdapter;
import com.talmeto.application.adapter.ItemsListAdapter;
import com.talmeto.application.asyncTask.ShareSingalProductsWithDescriptionTask;
import com.talmeto.application.base.BaseFragment;
import com.talmeto.application.dialog.BottomSheetDialogFilter;
import com.talmeto.application.dialog.BottomSheetDialogGroupList;
import com.talmeto.application.dialog.BottomSheetDialogImageSelection;
import com.talmeto.application.dialog.FacebookSharingBottomSheetDialog;
import com.talmeto.application.dialog.FixMarginDialog;
import com.talmeto.application.dialog.SetMarginDialog;
import com.talmeto.application.model.FbModel.Datum;
import com.talmeto.application.model.FbModel.MainResponse;
import com.talmeto.application.model.FilterResponse;
import com.talmeto.application.model.Items;
import com.talmeto.application.model.PcsList;
import com.talmeto.application.model.SetMargin;
import com.talmeto.application.model.User;
import com.talmeto.application.presenter.ItemsListPresenter;
import com.talmeto.application.utils.Constant;
import com.talmeto.application.utils.TaskDelegate;
import com.talmeto.application.views.ItemsListView;

import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * Serves as the presenter's view and as the listener for both item adapters and for every margin,
 * sharing, image, page and filter sheet it opens. All of these callbacks come back to this one
 * instance and read or write its fields.
 */
public class ItemsListFragment extends BaseFragment<ItemsListPresenter, ItemsListView> implements ItemsListView, ItemsListAdapter.ItemListener, ItemsGridAdapter.ItemListener, FixMarginDialog.CallBackListnerSharing, SetMarginDialog.CallBackListnerSharing, FacebookSharingBottomSheetDialog.CallBackSelection, BottomSheetDialogImageSelection.CallBackListner, BottomSheetDialogGroupList.CallBackSelectionList, BottomSheetDialogFilter.CallBackSelectionFilter {

    @BindView(R.id.rlViewHeader)
    LinearLayout rlViewHeader;

    @BindView(R.id.layoutSort)
    LinearLayout layoutSort;
    @BindView(R.id.layoutFilter)
    LinearLayout layoutFilter;
    @BindView(R.id.imgViewSort)
    ImageView imgViewSort;
    @BindView(R.id.textViewSort)
    AppCompatTextView textViewSort;
    @BindView(R.id.imgViewFilter)
    ImageView imgViewFilter;
    @BindView(R.id.textViewFilter)
    AppCompatTextView textViewFilter;

    @BindView(R.id.layoutList)
    LinearLayout layoutList;
    @BindView(R.id.layoutGrid)
    LinearLayout layoutGrid;
    @BindView(R.id.imgViewList)
    ImageView imgViewList;
    @BindView(R.id.textViewList)
    AppCompatTextView textViewList;
    @BindView(R.id.imgViewModule)
    ImageView imgViewModule;
    @BindView(R.id.textViewGrid)
    AppCompatTextView textViewGrid;


    @BindView(R.id.lineTopOptions)
    View lineTopOptions;

    //bottom pagination
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.btnPage)
    Button btnPage;
    @BindView(R.id.btnNext)
    ImageView btnNext;

    @BindView(R.id.recyclerViewItemsList)
    RecyclerView recyclerViewItemsList;

    /**
     * Both managers are built once in bindData, one with a single column for list mode and one
     * with two columns for grid mode. setItemsList and the list and grid buttons swap them on the
     * one recycler view.
     */
    private StaggeredGridLayoutManager listLayoutManager;
    private StaggeredGridLayoutManager gridLayoutManager;
    /**
     * Both adapters exist at the same time. At most one is attached to the recycler view, chosen
     * by Constant.VIEW_TYPE.
     */
    private ItemsListAdapter itemsListAdapter;
    private ItemsGridAdapter itemsGridAdapter;
    /**
     * Holds the stored unit, customer id, user account JSON and custom-margin switch that are read
     * throughout. It is only set in bindData, so any method that reads it depends on bindData
     * having run first.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Parsed from the stored account JSON in bindData. The share-text and price methods read it
     * for the link type, sharing type, contact type, roundoff, exchange rate, currency symbols and
     * store name.
     */
    private User user;
    /**
     * Replaced by a new dialog on every share click. PREF_CUSTOM_MARGIN decides whether this
     * dialog or fixMarginDialog is shown.
     */
    private SetMarginDialog setMarginDialog;
    private FixMarginDialog fixMarginDialog;

    /**
     * strPage is the page number sent with every list request, and the arrow handlers keep it
     * equal to the page button's text. strCateGoryId starts at "0", but bindData replaces it with
     * the categoryId argument.
     */
    private String strPage = "1", strCateGoryId = "0";

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    public String getStrCateGoryId() {
        return strCateGoryId;
    }

    /**
     * bindData reads the categoryId argument afterwards, so a value set here before the view binds
     * is replaced.
     */
    public void setStrCateGoryId(String strCateGoryId) {
        this.strCateGoryId = strCateGoryId;
    }

    @Override
    protected void setPresenter() {
        presenter = new ItemsListPresenter();
    }

    @BindView(R.id.txtEmptyMessage)
    AppCompatImageView txtEmptyMessage;

    List<Items> itemsList = new ArrayList<>();

    /**
     * Sets up in a fixed order. The preferences come first because the user, unit and customer id
     * are read from them. The user object comes next because shareLink needs its referral code.
     * The adapters follow, and last comes the first page request for strPage.
     */
    @Override
    protected void bindData() {
        sharedPreferences = getContext().getSharedPreferences("Garmato", Context.MODE_PRIVATE);
        // Created before any Facebook login so that onActivityResult can hand results to it. The
        // login callback only logs the access token on success and does nothing on cancel or
        // error.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.e("check", "onSuccess: " + loginResult.getAccessToken());
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException exception) {

                    }
                });

        // getArguments() must be non-null and must carry a categoryId, because the value is logged
        // here and sent with every list request.
        strCateGoryId = getArguments().getString("categoryId");
        Log.e("categoryId", strCateGoryId);

        String userAccount = sharedPreferences.getString("PREF_USER_ACCOUNT", "");

        Gson gson = new Gson();
        // Gson maps the stored account JSON onto User. The preferences default is an empty string
        // when no account has been saved.
        user = gson.fromJson(userAccount, User.class);
        // Starts the asynchronous short-link request here. Until it succeeds, linkShort stays null
        // and descriptions leave out the install-app line.
        shareLink();
        listLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // Both adapters are built with the same empty list object. The presenter's first result
        // fills the attached one through setItemsList.
        ArrayList<Items> list = new ArrayList<>();
        itemsListAdapter = new ItemsListAdapter(getContext(), list, this);
        itemsGridAdapter = new ItemsGridAdapter(getContext(), list, this);

        recyclerViewItemsList.setAdapter(itemsListAdapter);
        // The second setAdapter replaces the first, so the grid adapter is attached at start.
        // setItemsList attaches the list adapter instead when Constant.VIEW_TYPE is list.
        recyclerViewItemsList.setAdapter(itemsGridAdapter);
        // Pull-to-refresh reloads the page held in strPage, not page 1, with the same unit,
        // customer id and category.
        swipeRefresh.setOnRefreshListener(() -> {
            presenter.callItemsList(sharedPreferences.getString("PREF_UNIT", ""), strPage, sharedPreferences.getString("PREF_USER_CUST_ID", ""), strCateGoryId);
        });
        // The first request sends strPage, which starts at "1".
        presenter.callItemsList(sharedPreferences.getString("PREF_UNIT", ""), strPage, sharedPreferences.getString("PREF_USER_CUST_ID", ""), strCateGoryId);


    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook login and share dialogs report back through the activity result, so the result
        // goes to callbackManager before the normal handling.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected int createLayout() {
        return R.layout.fragment_items_list;
    }

    @Override
    protected ItemsListView createView() {
        // Because the fragment is its own view, presenter results such as setItemsList and
        // setFilterList are delivered straight to this instance.
        return this;
    }

    /**
     * Receives each loaded page. A null list hides the recycler view and shows the empty-state
     * image. Any non-null list, even an empty one, shows the recycler view. The layout manager and
     * adapter follow Constant.VIEW_TYPE, and the page is handed to that adapter's addAll.
     */
    @Override
    public void setItemsList(List<Items> itemsList) {
        // Stops the spinner started by pull-to-refresh or the next-page button, whatever the
        // result. The null check covers a layout that is not bound.
        if (swipeRefresh != null)
            swipeRefresh.setRefreshing(false);
        if (itemsList != null) {

            recyclerViewItemsList.setVisibility(View.VISIBLE);
            txtEmptyMessage.setVisibility(View.GONE);

            if (Constant.VIEW_TYPE == Constant.VIEW_LIST) {
                recyclerViewItemsList.setLayoutManager(listLayoutManager);
                itemsListAdapter.addAll(itemsList);
                // When the list adapter is already attached, the data is refreshed and the view
                // jumps back to the first row for the new page. Otherwise attaching the adapter
                // makes the recycler view draw the data.
                if (recyclerViewItemsList.getAdapter() != null && recyclerViewItemsList.getAdapter() instanceof ItemsListAdapter) {
                    itemsListAdapter.notifyDataSetChanged();
                    recyclerViewItemsList.scrollToPosition(0);
                } else {
                    recyclerViewItemsList.setAdapter(itemsListAdapter);
                }
            } else {
                recyclerViewItemsList.setLayoutManager(gridLayoutManager);
                itemsGridAdapter.addAll(itemsList);
                // Grid counterpart of the list case: refresh and scroll to the top if the grid
                // adapter is attached, otherwise attach it.
                if (recyclerViewItemsList.getAdapter() != null && recyclerViewItemsList.getAdapter() instanceof ItemsGridAdapter) {
                    itemsGridAdapter.notifyDataSetChanged();
                    recyclerViewItemsList.scrollToPosition(0);
                } else {
                    recyclerViewItemsList.setAdapter(itemsGridAdapter);
                }

            }
        } else {

            recyclerViewItemsList.setVisibility(View.GONE);
            txtEmptyMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the bottom pager and the top option bar. The page number is read back from the
     * button's text, so that text must always hold a whole number or parseInt throws.
     */
    @OnClick({R.id.layoutSort, R.id.layoutFilter, R.id.layoutGrid, R.id.layoutList, R.id.btnBack, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                Integer counter = Integer.parseInt(btnPage.getText().toString());
                // Page 1 is the floor, so on page 1 the back arrow does nothing and sends no
                // request. Example: the text "3" becomes 2, which is stored in strPage, shown on
                // the button and requested.
                if (counter > 1) {
                    counter--;
                    strPage = String.valueOf(counter);
                    btnPage.setText(strPage);
                    presenter.callItemsList(sharedPreferences.getString("PREF_UNIT", ""), strPage, sharedPreferences.getString("PREF_USER_CUST_ID", ""), strCateGoryId);
                }
                break;
            case R.id.btnNext:
                Integer counter1 = Integer.parseInt(btnPage.getText().toString());
                // Next has no upper bound here. It always moves forward by one and shows the
                // refresh spinner until setItemsList stops it.
                counter1++;
                strPage = String.valueOf(counter1);
                btnPage.setText(strPage);
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(true);
                presenter.callItemsList(sharedPreferences.getString("PREF_UNIT", ""), strPage, sharedPreferences.getString("PREF_USER_CUST_ID", ""), strCateGoryId);

                break;
            case R.id.layoutFilter:
                // Only asks the presenter for filter options. The filter sheet itself is opened by
                // setFilterList.
                presenter.callFilterList();
                break;
            case R.id.layoutGrid:
                // Acts only when switching from list to grid, so a tap while already in grid mode
                // does nothing. The grid adapter's current items are copied, passed to its addAll
                // and attached with the two-column manager. The static view type is then updated
                // so later pages also load as a grid.
                if (Constant.VIEW_TYPE == Constant.VIEW_LIST) {
                    ArrayList<Items> gridList = new ArrayList<>(itemsGridAdapter.getAll());
                    recyclerViewItemsList.setLayoutManager(gridLayoutManager);
                    itemsGridAdapter.addAll(gridList);
                    recyclerViewItemsList.setAdapter(itemsGridAdapter);
                    Constant.VIEW_TYPE = Constant.VIEW_GRID;
                }
                break;
            case R.id.layoutList:
                // Mirror of the grid case. The list adapter is attached last, so it is the one
                // left on the recycler view. Because Constant.VIEW_TYPE is static, the mode chosen
                // here also applies the next time any item list loads.
                if (Constant.VIEW_TYPE == Constant.VIEW_GRID) {
                    ArrayList<Items> listList = new ArrayList<>(itemsListAdapter.getAll());
                    recyclerViewItemsList.setLayoutManager(listLayoutManager);
                    itemsListAdapter.addAll(listList);
                    recyclerViewItemsList.setAdapter(itemsGridAdapter);
                    recyclerViewItemsList.setAdapter(itemsListAdapter);
                    Constant.VIEW_TYPE = Constant.VIEW_LIST;
                }
                break;
        }
    }

    @Override
    public void onItemClick(Items items) {
        // The chosen item reaches the details screen through the static
        // ProductDetailsFragment.setItems, not through the intent. The call runs right after
        // startActivity, on the same thread.
        startActivity(new Intent(getActivity(), ProductDetailsActivity.class));
        ProductDetailsFragment.setItems(items);
    }

    @Override
    public void onFacebookClick(Items items) {
        // The sharing sheet offers the page post (shareFbPage) and the wall share (shareFbWall).
        FacebookSharingBottomSheetDialog facebookSharingBottomSheetDialog = FacebookSharingBottomSheetDialog.newInstance(items);
        facebookSharingBottomSheetDialog.setCallBackSelection(this);
        facebookSharingBottomSheetDialog.show(getFragmentManager(), "FacebookSharing");
    }

    @Override
    public void onWhatsappClick(Items items) {
        // PREF_CUSTOM_MARGIN defaults to true when it was never saved, so SetMarginDialog is the
        // default and false picks FixMarginDialog. Share type 1 sends the result to WhatsApp in
        // onShare. Both dialogs cannot be cancelled and get this fragment as their sharing
        // listener.
        if (sharedPreferences.getBoolean("PREF_CUSTOM_MARGIN", true)) {
            setMarginDialog = SetMarginDialog.newInstance(getContext(), items);
            setMarginDialog.setCallBackListnerSharing(this);
            setMarginDialog.setShareType(1);
            setMarginDialog.setCancelable(false);
            setMarginDialog.show(getFragmentManager(), "FixMarginDialog");
        } else {
            fixMarginDialog = FixMarginDialog.newInstance(getContext(), items);
            fixMarginDialog.setCallBackListnerSharing(this);
            fixMarginDialog.setShareType(1);
            fixMarginDialog.setCancelable(false);
            fixMarginDialog.show(getFragmentManager(), "FixMarginDialog");
        }

    }

    @Override
    public void onOtherClick(Items items) {
        // Same dialog choice as onWhatsappClick, but with share type 3, which onShare sends to the
        // system chooser.
        if (sharedPreferences.getBoolean("PREF_CUSTOM_MARGIN", true)) {
            setMarginDialog = SetMarginDialog.newInstance(getContext(), items);
            setMarginDialog.setCallBackListnerSharing(this);
            setMarginDialog.setShareType(3);
            setMarginDialog.setCancelable(false);
            setMarginDialog.show(getFragmentManager(), "FixMarginDialog");
        } else {
            fixMarginDialog = FixMarginDialog.newInstance(getContext(), items);
            fixMarginDialog.setCallBackListnerSharing(this);
            fixMarginDialog.setShareType(3);
            fixMarginDialog.setCancelable(false);
            fixMarginDialog.show(getFragmentManager(), "FixMarginDialog");
        }

    }

    @Override
    public void setPriority(String uploadId, String priority) {
        // Sends the stored customer id along with the upload id and the chosen priority. The
        // presenter makes the request.
        presenter.setPriority(uploadId, priority, sharedPreferences.getString("PREF_USER_CUST_ID", ""));
    }

    /**
     * sharingType 1 runs the image task, which downloads images and returns them with a
     * description. Any other value builds only the text, with createDiscription. shareType picks
     * the target: 1 WhatsApp, 2 the Facebook share dialog, 3 the system chooser, and any other
     * value a Facebook page post. Every path records the share through shareViewApi with type "2"
     * and a shared_by of "1", "2" or "3"; page posts also count as "3".
     */
    @Override
    public void onShare(SetMargin setMargin, int shareType, int sharingType) {

        if (sharingType == 1) {

            if (shareType == 1) {
                startShareTaskWithMargin(setMargin, shareType, sharingType);
                shareViewApi("2", "1", setMargin.getItems());

            } else if (shareType == 2) {

                startShareTaskWithMargin(setMargin, shareType, sharingType);
                shareViewApi("2", "2", setMargin.getItems());

            } else if (shareType == 3) {
                startShareTaskWithMargin(setMargin, shareType, sharingType);
                shareViewApi("2", "3", setMargin.getItems());
            } else {
                // Asks for page publishing permissions and then starts the image task at once. The
                // login result arrives later and is only logged, so the task does not wait for it.
                LoginManager.getInstance().logInWithPublishPermissions(
                        this,
                        Arrays.asList("publish_pages", "manage_pages"));


                startShareTaskWithMargin(setMargin, shareType, sharingType);
                shareViewApi("2", "3", setMargin.getItems());

            }
        } else {

            if (shareType == 1) {

                String shareText = createDiscription(setMargin, shareType);
                startShareTextIntent(shareText);
                shareViewApi("2", "1", setMargin.getItems());

            } else if (shareType == 2) {

                String shareText = createDiscription(setMargin, shareType);
                // Text-only Facebook share: no media is attached, and the whole description is
                // passed as the hashtag.
                ShareMediaContent content = new ShareMediaContent.Builder()
                        .setShareHashtag(new ShareHashtag.Builder().setHashtag(shareText).build())
                        .build();
                ShareDialog dialog = new ShareDialog(this);
                dialog.show(content, ShareDialog.Mode.AUTOMATIC);
                shareViewApi("2", "2", setMargin.getItems());

            } else if (shareType == 3) {

                String shareText = createDiscription(setMargin, shareType);
                createOtherIntentText(shareText);
                shareViewApi("2", "3", setMargin.getItems());

            } else {

                shareViewApi("2", "3", setMargin.getItems());

                // Stored in fbPageDesc because the page post is made several callbacks later. When
                // imageList is empty, setCallbackSelectionList posts this text alone.
                fbPageDesc = createDiscription(setMargin, shareType);

                graphApi();
            }

        }
    }

    /**
     * Shows the download loader, then runs the image task for the activity. In the two-argument
     * onTaskComplete the loader is hidden, the description is kept for page posts and copied to
     * the clipboard, and the images are routed by shareType. The one-argument onTaskComplete does
     * nothing.
     */
    private void startShareTaskWithMargin(SetMargin setMargin, final int shareType, int sharingType) {
        showLoaderDownload();
        ShareSingalProductsWithDescriptionTask shareSingalProductsWithDescriptionTask = new ShareSingalProductsWithDescriptionTask(getActivity(), setMargin, shareType);
        shareSingalProductsWithDescriptionTask.setTaskDelegate(new TaskDelegate() {
            @Override
            public void onTaskComplete(ArrayList<Uri> uriList) {

            }

            @Override
            public void onTaskComplete(ArrayList<Uri> uriList, String description) {

                hideLoaderDownload();
                fbPageDesc = description;
                copyDescription(description);
                if (shareType == 1) {
                    startShareIntent(uriList);
                } else if (shareType == 2) {

                    List<ShareMedia> sharePhotoList = new ArrayList<>();

                    // at most six photos are attached
                    for (int i = 0; i < uriList.size(); i++) {
                        // Example: nine images give photos for indexes 0 to 5, and the other three
                        // are skipped.
                        if (i < 6) {
                            SharePhoto photo = new SharePhoto.Builder()
                                    .setImageUrl(uriList.get(i))
                                    .build();
                            sharePhotoList.add(photo);
                        }
                    }
                    // The description is passed as the hashtag next to the photos.
                    ShareMediaContent content = new ShareMediaContent.Builder()
                            .setMedia(sharePhotoList)
                            .setShareHashtag(new ShareHashtag.Builder()
                                    .setHashtag(description)
                                    .build())
                            .build();
                    ShareDialog shareDialog = new ShareDialog(ItemsListFragment.this);
                    shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
                } else if (shareType == 3) {

                    createOtherIntentImage(uriList);

                } else {
                    // Page posts first let the user pick images in a sheet. Its callback,
                    // setCallbackListner, starts the Graph request chain.
                    BottomSheetDialogImageSelection bottomSheetDialogImageSelection = new BottomSheetDialogImageSelection();
                    bottomSheetDialogImageSelection.setGroupList(uriList);
                    bottomSheetDialogImageSelection.setCallBackListner(ItemsListFragment.this);
                    bottomSheetDialogImageSelection.show(getActivity().getSupportFragmentManager(), "check");
                }


            }
        });
        shareSingalProductsWithDescriptionTask.execute();
    }

    private void startShareIntent(ArrayList<Uri> attachments) {

        // Tries the regular WhatsApp package first and the business package second. Only when
        // neither can take the intent is the user told that WhatsApp is not installed.
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("image/png");
            sendIntent.setPackage("com.whatsapp");
            sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e1) {
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("image/png");
                sendIntent.setPackage("com.whatsapp.w4b");
                sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
                startActivity(sendIntent);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(getContext(), "WhatsApp is not installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same two-package fallback as startShareIntent, but sending plain text instead of images.
     */
    private void startShareTextIntent(String message) {

        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.setPackage("com.whatsapp");
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e1) {
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.whatsapp.w4b");
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                startActivity(sendIntent);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(getContext(), "WhatsApp is not installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Static, so one loader is shared by every instance of this fragment. It is set back to null
     * when dismissed, so the next showLoaderDownload builds a fresh one.
     */
    private static ProgressDialog dialogDownload;
    /**
     * Timed progress counter. The thread in showLoaderDownload raises it, and hideLoaderDownload
     * sets it to 100 to end that thread's loop.
     */
    private int progressBarStatus = 0;
    /**
     * Bound to the thread that builds the fragment, so progress updates posted from the counting
     * thread run on that thread instead.
     */
    private Handler progressBarHandler = new Handler();
    private long fileSize = 0;

    /**
     * Shows a horizontal progress dialog that fills over time rather than from real download
     * progress.
     */
    private void showLoaderDownload() {
        try {
            // A dialog is built only when none exists and the fragment is attached. With no
            // activity nothing is shown, but the counting thread still starts.
            if (dialogDownload == null && getActivity() != null) {
                dialogDownload = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
                dialogDownload.setMessage("Downloading Images ...");
                dialogDownload.setCancelable(false);
                dialogDownload.setCanceledOnTouchOutside(false);
                dialogDownload.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialogDownload.setMax(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dialogDownload != null)
            dialogDownload.show();
        progressBarStatus = 0;
        fileSize = 0;
        progressBarStatus = 0;
        // Adds 1 every 200 ms, so an undisturbed run reaches 100 after about 20 seconds and then
        // dismisses the dialog itself. Each posted update reads the counter when it runs, not when
        // it was posted.
        new Thread(() -> {
            while (progressBarStatus < 100) {
                progressBarStatus += 1;
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                progressBarHandler.post(() -> {
                    if (dialogDownload != null) {
                        dialogDownload.setProgress(progressBarStatus);
                        if (progressBarStatus == 100) {
                            dialogDownload.dismiss();
                            dialogDownload = null;
                        }
                    }
                });
            }

        }).start();

    }

    /**
     * Dismisses the dialog only when it is showing. Setting the counter to 100 makes the counting
     * thread leave its loop at its next check. When nothing is showing, the counter is left as it
     * is.
     */
    private void hideLoaderDownload() {

        if (dialogDownload != null && dialogDownload.isShowing()) {
            dialogDownload.dismiss();
            progressBarStatus = 100;
            dialogDownload = null;
        }
    }

    /**
     * Honeycomb and later use ClipData, and older releases use the text clipboard API. Both paths
     * show the same toast.
     */
    private void copyDescription(String storeData) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(storeData);
            Toast.makeText(getContext(), "Details Copied to Clipboard!", Toast.LENGTH_SHORT).show();
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Text Label", storeData);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), "Details Copied to Clipboard!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the share text from parts that each stay empty unless their setting applies: the link
     * line, header, arrival note, contact line, company name, shipping, stitching, GST note and
     * rate block. The user's sharing type picks the header wording and chooses between the short
     * format (types 7 to 9) and the full description format. Set items and piece items are
     * assembled in separate branches, in slightly different orders.
     */
    private String createDiscription(SetMargin setMargin, int shareType) {

        String item_detail = setMargin.getItems().getItemDetail();
        String linktype = "";
        // Link type "4" adds an image-view link and "2" a shop search link, both ending in the
        // upload id. "3" adds the short install link, but only after shareLink has produced it.
        // Other link types, or a null one, add nothing.
        if (user.getLinkType() != null) {
            if (user.getLinkType().equalsIgnoreCase("4")) {
                linktype = "View Images :- " + "http://images.example/show.php?ID=" + setMargin.getItems().getUploadId() + "\n\n";
            } else if (user.getLinkType().equalsIgnoreCase("2")) {
                linktype = "See Price or Shop Online here :- " + "http://" + user.getDomainName() + "/shop/" + user.getCompanySlug() + "/search?searchText=" + setMargin.getItems().getUploadId() + "\n\n";
            } else if (user.getLinkType().equalsIgnoreCase("3")) {
                if (linkShort != null) {
                    linktype = "Install App :- " + linkShort + "\n\n";
                }
            }
        }

        String header = "";

        // Types 1, 3 and 5 use the short item name in the "Presenting" header, and 2, 4 and 6 use
        // the full item name. Type 7 uses the plain short name, 8 says whether a full set or
        // single pieces are available, and 9 adds a pick-and-choose line. Any other type leaves
        // the header empty, and a null type gets the default header with a leading space.
        if (user.getSharingType() != null) {
            if (user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("3") || user.getSharingType().equalsIgnoreCase("5")) {
                header = "*\uD83D\uDC96 Presenting " + setMargin.getItems().getItemNameS() + " (" + setMargin.getItems().getUploadId() + ")" + "\uD83D\uDC96* " + "\n\n";
            } else if (user.getSharingType().equalsIgnoreCase("2") || user.getSharingType().equalsIgnoreCase("4") || user.getSharingType().equalsIgnoreCase("6")) {
                header = "*\uD83D\uDC96" + setMargin.getItems().getItemName() + " (" + setMargin.getItems().getUploadId() + ")" + "\uD83D\uDC96*" + " \n\n";
            }else if (user.getSharingType().equalsIgnoreCase("7")){
                header = "*" + setMargin.getItems().getItemNameS() + " (" + setMargin.getItems().getUploadId() + ")* \n\n";
            }
            else if (user.getSharingType().equalsIgnoreCase("8")){
                // The pcs type is compared in lower case, so "SET" also counts as a set.
                if ("set".equals(setMargin.getItems().getPcsType().toLowerCase())){
                    header = "*" + setMargin.getItems().getItemName()+" ("+ setMargin.getItems().getUploadId() + ") By " + setMargin.getItems().getBrandName()+" Full Set Available!" + "* \n\n";
                } else {
                    header = "*" + setMargin.getItems().getItemName()+" ("+ setMargin.getItems().getUploadId() + ") By " + setMargin.getItems().getBrandName()+" Single Pcs Available!" + "* \n\n";
                }
            }
            else if (user.getSharingType().equalsIgnoreCase("9")){
                header = "*" + setMargin.getItems().getItemNameS() + " (" + setMargin.getItems().getUploadId() + ") Pick N Choose what you like most. Assured Quality & Rate!" + "* \n\n";
            }

        } else {
            header = " " + "*\uD83D\uDC96 Presenting " + setMargin.getItems().getItemNameS() + " (" + setMargin.getItems().getUploadId() + ")" + "\uD83D\uDC96* " + "\n\n";
        }


        // Available dates are stored as day/month/year and shown with a month abbreviation. A date
        // that fails to parse leaves availibledate null, and the arrival note is left out.
        DateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
        Date availibledate = null;
        try {
            availibledate = originalFormat.parse(setMargin.getItems().getAvailableDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The store name closes the message as a bold signature after a blank line. An empty or
        // null store name adds nothing.
        String companyName = "";
        if (!TextUtils.isEmpty(user.getStoreName())) {
            companyName = "\n\n*- " + user.getStoreName() + "*";
        }
        String whatsapp2 = "";

        // Contact type "2" adds an order link that carries the second WhatsApp number and uses the
        // upload id as prefilled text. "3" adds a call/WhatsApp line with that number. Any other
        // value adds nothing.
        if (user.getContactType() != null) {
            if (user.getContactType().equalsIgnoreCase("2")) {
                whatsapp2 = "*\uD83D\uDCF2For Order/Inquiry :- " + "https://api.whatsapp.com/send?phone=" + user.getWhatsapp2() + "&text=" + setMargin.getItems().getUploadId() + "*\n";
            } else if (user.getContactType().equalsIgnoreCase("3")) {
                whatsapp2 = "*\uD83D\uDCF2For Booking, Call/WhatsApp :-" + user.getWhatsapp2() + "*\n";
            }
        }

        String arrivals = "";
        // The arrival note appears only while the availability date is still in the future.
        if (availibledate != null && System.currentTimeMillis() < availibledate.getTime()) {
            arrivals = "\n*New Arrivals! Dispatch starts from" + targetFormat.format(availibledate) + "*\n";
        }

        String strShipping = "", strStaching = "", gstExtra = "", farword = "",message = "",strother="";
        // Only items whose pcs type is "set", in any case, take this branch. All other items are
        // treated as pieces.
        if ("set".equals(setMargin.getItems().getPcsType().toLowerCase())) {

            // For sets, shipping prices for one to three sets are listed only outside India and
            // only when setMargin.isIsshipping() is false.
            if (!user.getCountryName().equalsIgnoreCase("India") && !setMargin.isIsshipping()) {
                strShipping = "\n 1 Set Shipping - " + convertCurrency(Double.valueOf(setMargin.getItems().getShipping_charge_1())) + "\n 2 Set Shipping - " + convertCurrency(Double.valueOf(setMargin.getItems().getShipping_charge_2()))+ "\n 3 Set Shipping - " + convertCurrency(Double.valueOf(setMargin.getItems().getShipping_charge_3()));
            }

            if (setMargin.isStaching()) {
                strStaching = "\n*Stitching :- " + setCurrencySymbol(setMargin.getStitching_amount()) + " Per Piece Extra* \n";
            }
            // GST wording: types 1 and 3 say prices include GST, and 2 and 4 state the item's GST
            // percent as extra. A null type is treated as including GST, and other types get no
            // GST line.
            if (user.getSharingType() != null) {
                if (user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("3")) {
                    gstExtra = "*✅All Price is Including GST*\n";
                } else if (user.getSharingType().equalsIgnoreCase("2") || user.getSharingType().equalsIgnoreCase("4")) {
                    gstExtra = "*✅+" + setMargin.getItems().getGstTax() + "% GST Extra*\n";
                }
            } else {
                gstExtra = "*✅All Price is Including GST*\n";
            }

            String rateType = "", farword1 = "";
            // Rate lines and the full-set note are added only for sharing types 1 to 4, or a null
            // type.
            if (user.getSharingType() == null || user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("2") || user.getSharingType().equalsIgnoreCase("3") || user.getSharingType().equalsIgnoreCase("4")) {
                // setSETRate does the arithmetic and returns an empty string on any exception. A
                // bad margin or price therefore drops the rate lines, but the rest of the message
                // is still built.
                rateType = setSETRate(setMargin.getItems(), setMargin.getMargin());
                farword1 = "*✳️Available in Full Set Only!*\n";

            }

            // Joins source type and quality; this line appears only in the full format.
            String quality = setMargin.getItems().getSource_type() + " Set with " + setMargin.getItems().getQuality() + " Quality";
            String weight = " ";
            // Types 5 and 6 show the weight per piece: total weight divided by piece quantity, cut
            // to two decimals by roundUpValue. Example: weight 2.5 and 4 pieces give 0.625, shown
            // as "0.62". Other types show the stored weight unchanged.
            if (user.getSharingType() != null && (user.getSharingType().equalsIgnoreCase("5") || user.getSharingType().equalsIgnoreCase("6"))) {
                weight = roundUpValue(Double.parseDouble(setMargin.getItems().getWeight()) / Double.parseDouble(setMargin.getItems().getPcsQty()));
            } else {
                weight = setMargin.getItems().getWeight();
            }
            String smStrOther=setMargin.getCustom_text();
            // Types 7 to 9 use the short format, without description, quality or weight lines.
            // Their custom text is dropped when it equals "Book order now!" ignoring case, and is
            // appended unchanged otherwise. The full format always adds the custom text with the
            // same marker on both sides.
            if (user.getSharingType() != null && (user.getSharingType().equalsIgnoreCase("7") || user.getSharingType().equalsIgnoreCase("8")|| user.getSharingType().equalsIgnoreCase("9"))){
                if (smStrOther.equalsIgnoreCase("Book order now!")){
                    strother="";
                }else{
                    strother=smStrOther;
                }
                message = header +  "▪️ Available Size :- " + setMargin.getItems().getSizeS() + "\n"+rateType + "\n" + gstExtra + arrivals + "\n"+strShipping + "\n"+strStaching + "\n" + farword1 + "\n" + whatsapp2 + "\n" + linktype  +  strother + companyName;
            }else {
                message = header + "*\uD83D\uDD30Item Description\uD83D\uDD30*" + "\n" + item_detail + "\n▪️ " + quality + "\n▪️ Approx Weight :- " + weight + "kg\n▪️ Available Size :- " + setMargin.getItems().getSizeS() + "\n" + rateType + "\n" + gstExtra + arrivals + "\n"+strShipping + "\n"+strStaching + "\n" + farword1 + "\n" + whatsapp2 + "\n" + linktype + ("\uD83C\uDF81" + setMargin.getCustom_text() + "\uD83C\uDF81") + companyName;
            }

        } else {

            // Unlike sets, piece shipping is listed whenever setMargin.isIsshipping() is false,
            // with no country check.
            if (!setMargin.isIsshipping()) {
                strShipping = "\n 1 Piece Shipping - " + convertCurrency(Double.valueOf(setMargin.getItems().getShipping_charge_1())) + "\n 2 Piece Shipping - " + convertCurrency(Double.valueOf(setMargin.getItems().getShipping_charge_2())) + "\n 3 Piece Shipping - " + convertCurrency(Double.valueOf(setMargin.getItems().getShipping_charge_3()));
            }

            if (setMargin.isStaching()) {
                strStaching = "\n*Stitching :- " + setCurrencySymbol(setMargin.getStitching_amount()) + " Per Piece Extra* \n";
            }
            // Same GST wording rule as the set branch.
            if (user.getSharingType() != null) {
                if (user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("3")) {
                    gstExtra = "*✅All Price is Including GST*\n";
                } else if (user.getSharingType().equalsIgnoreCase("2") || user.getSharingType().equalsIgnoreCase("4")) {
                    gstExtra = "*✅+" + setMargin.getItems().getGstTax() + "% GST Extra*\n";
                }
            } else {
                gstExtra = "*✅All Price is Including GST*\n";
            }
            // The piece branch always shows the stored weight, even for types 5 and 6.
            String quality = setMargin.getItems().getSource_type() + " Piece  with " + setMargin.getItems().getQuality() + " Quality";
            String rateType = "";
            // Same sharing-type rule as the set branch, here adding the singles note instead of
            // the full-set note.
            if (user.getSharingType() == null || user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("2") || user.getSharingType().equalsIgnoreCase("3") || user.getSharingType().equalsIgnoreCase("4")) {
                rateType = setPCSRate(setMargin.getItems(), setMargin.getMargin());
                farword = "*✳️Pick N Choose. Available in Singles!*\n";
            }
            String smStrOther=setMargin.getCustom_text();
            if (user.getSharingType() != null && (user.getSharingType().equalsIgnoreCase("7") || user.getSharingType().equalsIgnoreCase("8")|| user.getSharingType().equalsIgnoreCase("9"))) {
                if (smStrOther.equalsIgnoreCase("Book order now!")){
                    strother="";
                }else{
                    strother=smStrOther;
                }

                message = header +  "▪️ Available Size :- " + setMargin.getItems().getSizeS() + "\n" + rateType + "\n" + gstExtra + arrivals + "\n" + strShipping + "\n" + strStaching +  "\n" + farword + "\n" + whatsapp2 + "\n" + linktype + strother + companyName;
            }else{
                // The full piece format puts the arrival note before the rate block, while the
                // full set format puts it after the GST line.
                message = header + "*\uD83D\uDD30Item Description\uD83D\uDD30*"             + " \n" + item_detail + "\n▪️ " + quality+ "\n▪️ Approx Weight :- "+setMargin.getItems().getWeight()+ "kg\n▪️ Available Size :- " + setMargin.getItems().getSizeS() + "\n" + arrivals + "\n"+rateType + "\n" + gstExtra + strShipping + "\n" + strStaching + "\n" + farword + "\n" + whatsapp2 + "\n" + linktype + ("\uD83C\uDF81" + setMargin.getCustom_text() + "\uD83C\uDF81") + companyName ;

            }

        }
        return message;
    }

    /**
     * Formats with at most two decimals, dropping trailing zeros and cutting off extra digits
     * instead of rounding them. Examples: 0.629 gives "0.62", 1.5 gives "1.5" and 2.0 gives "2".
     */
    public String roundUpValue(Double value){
        DecimalFormat df = new DecimalFormat("0.##");
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(value);
    }

    /**
     * Set by shareLink's callback. It is null until a short link has been created, and null again
     * after a failure. createDiscription reads it for link type "3".
     */
    String linkShort = null;
    /**
     * Set by shareLinkType's callback: the short link on success, null on failure.
     */
    String linkShortLinkType = null;

    /**
     * Builds a long Firebase Dynamic Link carrying the user's referral code, then asks the service
     * to shorten it. The answer arrives asynchronously, so linkShort changes some time after this
     * method returns: to the short link on success, or back to null on failure. user must already
     * be set.
     */
    private void shareLink() {

        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://invite.example/R6GT?code=" + user.getReferralCode()))
                .setDynamicLinkDomain("invite.example")
                // Open links with this app on Android
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder()
                                .build())
                .buildDynamicLink();

        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(dynamicLink.getUri())
                .buildShortDynamicLink()
                .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            // Short link created
                            Uri shortLink = task.getResult().getShortLink();
                            Uri flowchartLink = task.getResult().getPreviewLink();
                            Log.e("Adapter", "onComplete: " + shortLink);
                            linkShort = shortLink.toString();
                        } else {
                            // Error
                            Log.e("test", "share: " + task.getException().getMessage());
                            task.getException().printStackTrace();
                            linkShort = null;
                        }
                    }
                });


    }
    /**
     * Works like shareLink, but the long link points to the item's product page on the user's shop
     * domain and tags the source by share type: 1 Whatsapp, 2 Facebook, any other value Other.
     */
    private void shareLinkType(Items items,int shareType) {

        String strShareType="";
        if (shareType==1){
            strShareType="Whatsapp";
        }else if (shareType==2){
            strShareType="Facebook";
        }else {
            strShareType="Other";
        }

        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://links.example/link=http://"+user.getDomainName() + "/shop/" +
                        user.getCompanySlug() + "/product/" + items.getUploadId()+"?utm_source="+strShareType))
                .setDynamicLinkDomain("links.example")
                // Open links with this app on Android
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder()
                                .build())
                .buildDynamicLink();

        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(dynamicLink.getUri())
                .buildShortDynamicLink()
                .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            // Short link created
                            Uri shortLink = task.getResult().getShortLink();
                            Uri flowchartLink = task.getResult().getPreviewLink();
                            Log.e("Adapter", "onComplete: " + shortLink);
                            linkShortLinkType = shortLink.toString();
                        } else {
                            // Error
                            Log.e("test", "share: " + task.getException().getMessage());
                            task.getException().printStackTrace();
                            linkShortLinkType = null;
                        }
                    }
                });


    }



    /**
     * Builds the set price lines. It returns an empty string when the item is not a set, or when
     * any step throws, for example because margin is empty or not a number. A positive margin is
     * used as the full set price itself, not as a percentage; zero or less falls back to the
     * item's sell price. Catalog and discounted prices round up to the user's roundoff decimals,
     * averages round half up, and every figure then goes through convertCurrency.
     */
    private String setSETRate(Items items, String margin) {
        try {
            String rateType = "";
            //rate type SET
            if (items.getPcsType().toLowerCase().equals("set")) {

                //sell price
                Double sellprice = 0.0;
                if (!TextUtils.isEmpty(items.getSellPrice())) {
                    sellprice = Double.parseDouble(items.getSellPrice());
                }

                //fix margin
                Double fixmargin = 0.0;
                if (user != null && !TextUtils.isEmpty(user.getDirectBillingDefaultMarginSet())) {
                    fixmargin = Double.parseDouble(user.getDirectBillingDefaultMarginSet());
                }

                // Piece count used to average the set price. It is 1 when empty, which makes the
                // average equal the full price.
                Integer fullsetQty = 1;
                if (!TextUtils.isEmpty(items.getPcsQty())) {
                    fullsetQty = Integer.parseInt(items.getPcsQty());
                }

                // Number of decimal places used by every setScale call below; 0 when the user has
                // none set.
                Integer roundoff = 0;
                if (!TextUtils.isEmpty(user.getRoundoff())) {
                    roundoff = Integer.parseInt(user.getRoundoff());
                }


                if (Double.parseDouble(margin) > 0) {

                    Double userRate = Double.parseDouble(margin);

                    // Sharing type "2" with a discount shows catalog, discounted and average
                    // prices. Example: margin 1200, discount 10, 4 pieces and roundoff 0 give a
                    // catalog price of 1200, a "your price" of 1080 and an average of 270.
                    if ("2".equalsIgnoreCase(user.getSharingType())) {
                        if (items.getSellDiscount() > 0) {

                            rateType += "▪️ Catalog Price :- " + convertCurrency(Double.valueOf(String.valueOf(new BigDecimal(userRate).setScale(roundoff, BigDecimal.ROUND_UP)))) + "/-" + "\n";

                            Double discountAmount = (userRate * Double.valueOf((Integer.valueOf(items.getSellDiscount()))) / 100);
                            Double netpriceLocal = userRate - discountAmount;
                            String finalPriceStringLocal = String.valueOf(new BigDecimal(netpriceLocal).setScale(roundoff, BigDecimal.ROUND_UP));

                            rateType += "*▪️ Your Price :- " + convertCurrency(Double.valueOf(finalPriceStringLocal)) + "/- (" + items.getSellDiscount() + "% off)" + "*\n";

                            // average price calculation
                            Double averagePriceLocal = netpriceLocal / fullsetQty;

                            rateType += "▪️ Average Price :- " + convertCurrency(Double.valueOf(String.valueOf(new BigDecimal(averagePriceLocal).setScale(roundoff, BigDecimal.ROUND_HALF_UP)))) + "/- \n";

                        } else {

                            rateType += "*▪️ Catalog Price :- " + convertCurrency(Double.valueOf(String.valueOf(new BigDecimal(userRate).setScale(roundoff, BigDecimal.ROUND_UP)))) + "/-*" + "\n";

                            Double averagePriceLocal = userRate / fullsetQty;

                            rateType += "▪️ Average Price :- " + convertCurrency(Double.valueOf(String.valueOf(new BigDecimal(averagePriceLocal).setScale(roundoff, BigDecimal.ROUND_HALF_UP)))) + "/- \n";
                        }
                    } else {

                        // full  set price
                        Double fullset = userRate * 1;
                        // Other sharing types show no discount. Example: margin 1200 with 4 pieces
                        // gives a catalog price of 1200 and an average of 300.
                        String fullsetString = String.valueOf(new BigDecimal(fullset).setScale(roundoff, BigDecimal.ROUND_UP));
                        rateType += "*▪️ Catalog Price :- " + convertCurrency(Double.valueOf(fullsetString)) + "/-*" + "\n";

                        // for average price.
                        Double averagePriceLocal = userRate / fullsetQty;

                        rateType += "▪️ Average Price :- " + convertCurrency(Double.valueOf(String.valueOf(new BigDecimal(averagePriceLocal).setScale(roundoff, BigDecimal.ROUND_HALF_UP)))) + "/- \n";
                    }

                    String fullSet = "▪️ Full Set  :- " + items.getPcsQty() + " Qty" + "\n";
                    rateType += fullSet;

                } else {


                    // With no positive margin, the same layouts are built from the item's sell
                    // price. Example: sell price 1000, discount 10 and 5 pieces give a catalog
                    // price of 1000, a "your price" of 900 and an average of 180.
                    if ("2".equalsIgnoreCase(user.getSharingType())) {
                        if (items.getSellDiscount() > 0) {

                            //sell price
                            Double catalogprice = sellprice * 1;
                            rateType += "▪️ Catalog Price :- " + convertCurrency(Double.valueOf(String.valueOf(new BigDecimal(catalogprice).setScale(roundoff, BigDecimal.ROUND_UP)))) + "/-" + "\n";

                            Double discountAmount = (sellprice * 1 * Double.valueOf((Integer.valueOf(items.getSellDiscount()))) / 100);
                            Double finalPrice = catalogprice - discountAmount;
                            String finalPriceString = String.valueOf(new BigDecimal(finalPrice).setScale(roundoff, BigDecimal.ROUND_UP));
                            rateType += "*▪️ Your Price :- " + convertCurrency(Double.valueOf(finalPriceString)) + "/- (" + items.getSellDiscount() + "% off)" + "*\n";

                            Double averagePriceLocal = finalPrice / fullsetQty;

                            rateType += "▪️ Average Price :- " + convertCurrency(Double.valueOf(String.valueOf(new BigDecimal(averagePriceLocal).setScale(roundoff, BigDecimal.ROUND_HALF_UP)))) + "/- \n";

                        } else {

                            //sell price
                            Double catalogprice = sellprice * 1;
                            rateType += "*▪️ Catalog Price :- " + convertCurrency(Double.valueOf(String.valueOf(new BigDecimal(catalogprice).setScale(roundoff, BigDecimal.ROUND_UP)))) + "/-*" + "\n";

                            Double averagePriceLocal = catalogprice / fullsetQty;

                            rateType += "▪️ Average Price :- " + convertCurrency(Double.valueOf(String.valueOf(new BigDecimal(averagePriceLocal).setScale(roundoff, BigDecimal.ROUND_HALF_UP)))) + "/- \n";
                        }

                    } else {

                        //sell price
                        Double catalogprice = sellprice * 1;
                        rateType += "*▪️ Catalog Price :- " + convertCurrency(Double.valueOf(String.valueOf(new BigDecimal(catalogprice).setScale(roundoff, BigDecimal.ROUND_UP)))) + "/-*" + "\n";

                        // for average price.
                        Double averagePriceLocal = catalogprice / fullsetQty;

                        rateType += "▪️ Average Price :- " + convertCurrency(Double.valueOf(String.valueOf(new BigDecimal(averagePriceLocal).setScale(roundoff, BigDecimal.ROUND_HALF_UP)))) + "/- \n";
                    }

                    String fullSet = "▪️ Full Set :- " + items.getPcsQty() + "Qty" + "\n";
                    rateType += fullSet;

                }

            }
            return rateType;
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds the design-number and rate table for piece items. It returns only the header when the
     * piece list is missing or empty, and an empty string when the item is not typed "pcs" or any
     * step throws. "Same Rate" items get one line covering the whole design range; other items get
     * one line per piece, from that piece's own price, discount and GST. A non-empty margin
     * argument overrides the user's default piece margin and is a percentage here.
     */
    private String setPCSRate(Items items, String margin) {
        try {
            //rate type pcs
            String rateType = "";

            if (items.getPcsType().toLowerCase().equals("pcs")) {
                rateType = " *\uD83D\uDD30Design No\uD83D\uDD30          \uD83D\uDD30Rate\uD83D\uDD30* \n";

                if (items.getPcsList() != null && items.getPcsList().size() > 0) {
                    if (items.getRate_type().equalsIgnoreCase("Same Rate")) {

                        //sell price
                        Double sellprice = 0.0;
                        Double catalogprice = 0.0;
                        if (!TextUtils.isEmpty(items.getSellPrice())) {
                            sellprice = Double.parseDouble(items.getSellPrice());
                        }

                        //fix margin
                        Double fixmargin = 0.0;
                        if (user != null && !TextUtils.isEmpty(user.getDirectBillingDefaultMarginPcs())) {
                            fixmargin = Double.parseDouble(user.getDirectBillingDefaultMarginPcs());
                        }
                        //user entry margin
                        if (!TextUtils.isEmpty(margin)) {
                            fixmargin = Double.parseDouble(margin);
                        }

                        Integer roundoff = 0;
                        if (!TextUtils.isEmpty(user.getRoundoff())) {
                            roundoff = Integer.parseInt(user.getRoundoff());
                        }


                        // A positive margin applies that percentage after discount and GST.
                        // Example: sell 1000, 10% off gives 900, plus 5% GST for types 1/3 gives
                        // 945, plus a 20% margin gives 1134. An empty margin takes the user's
                        // default piece margin.
                        if (fixmargin > 0) {

                            //discount
                            Double singleSellPrice = sellprice;
                            // The discount is a whole percent, taken from the sell price before
                            // GST and margin are added.
                            if (items.getSellDiscount() > 0 && Double.valueOf(items.getSellDiscount()) > 0) {
                                Double discountAmount = (singleSellPrice * Double.valueOf((Integer.valueOf(items.getSellDiscount()))) / 100);
                                singleSellPrice = singleSellPrice - discountAmount;
                            }
                            //gst tax
                            Double gstTax = 0.0;
                            // A GST string of exactly "0" skips the parse. Any other text must be
                            // a number, or the whole block comes back empty.
                            if (!items.getGstTax().equals("0")) {
                                gstTax = Double.parseDouble(items.getGstTax());
                            }


                            //apply GST tax
                            Double gsttax = (singleSellPrice * gstTax) / 100;
                            // GST is added to the shown price only for sharing types 1 and 3 or a
                            // null type. Types 2 and 4 state GST as extra in the description
                            // instead, and other types show the price before GST.
                            if (user.getSharingType() != null) {
                                if (user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("3")) {
                                    singleSellPrice = singleSellPrice + gsttax;
                                }
                            } else {
                                singleSellPrice = singleSellPrice + gsttax;
                            }

                            //apply Margin
                            Double userMargin = singleSellPrice * fixmargin / 100;
                            singleSellPrice = singleSellPrice + userMargin;

                            // Rounded up at the user's roundoff here, then rounded up again inside
                            // convertCurrency after the exchange rate is applied.
                            String finalPrice = String.valueOf(new BigDecimal(singleSellPrice).setScale(roundoff, BigDecimal.ROUND_UP));
                            // A single piece shows the item's design number. More pieces show a
                            // range from the item's design number to the last piece's. Example:
                            // design 101 with a last piece of 108 gives "101-108".
                            if (items.getPcsList().size() == 1) {
                                rateType = " *\uD83D\uDD30Design No\uD83D\uDD30          \uD83D\uDD30Rate\uD83D\uDD30* \n" + "  " +
                                        items.getDesignNo() + "                     " + convertCurrency(Double.valueOf(finalPrice)) + "\n";
                            } else {
                                rateType = " *\uD83D\uDD30Design No\uD83D\uDD30          \uD83D\uDD30Rate\uD83D\uDD30* \n" + "  " +
                                        items.getDesignNo() + "-" + items.getPcsList().get(items.getPcsList().size() - 1).getDesignNo() + "  " + convertCurrency(Double.valueOf(finalPrice)) + "\n ";
                            }

                        } else {

                            // Without a margin, the price is the sell price after discount, with
                            // GST added only for types 1 and 3 or a null type. Example: sell price
                            // 500, discount 20 and GST 12 for type 1 give 400 plus 48, so 448.
                            Double singleSellPrice = sellprice;

                            //discount
                            if (items.getSellDiscount() > 0 && Double.valueOf(items.getSellDiscount()) > 0) {
                                Double discountAmount = (singleSellPrice * Double.valueOf((Integer.valueOf(items.getSellDiscount()))) / 100);
                                singleSellPrice = singleSellPrice - discountAmount;
                            }
                            //gst tax
                            Double gsttax = 0.0;
                            Double gstTax = 0.0;
                            if (!items.getGstTax().equals("0")) {
                                gstTax = Double.parseDouble(items.getGstTax());
                                gsttax = (singleSellPrice * gstTax) / 100;
                                if (user.getSharingType() != null) {
                                    if (user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("3")) {
                                        singleSellPrice = singleSellPrice + gsttax;
                                    }
                                } else {
                                    singleSellPrice = singleSellPrice + gsttax;
                                }
                            }
                            catalogprice = singleSellPrice * 1;


                            String finalPriceString = String.valueOf(new BigDecimal(catalogprice).setScale(roundoff, BigDecimal.ROUND_UP));
                            if (items.getPcsList().size() == 1) {
                                rateType = " *\uD83D\uDD30Design No\uD83D\uDD30          \uD83D\uDD30Rate\uD83D\uDD30* \n" + "  " +
                                        items.getDesignNo() + "                     " + convertCurrency(Double.valueOf(finalPriceString)) + "\n";
                            } else {
                                rateType = " *\uD83D\uDD30Design No\uD83D\uDD30          \uD83D\uDD30Rate\uD83D\uDD30* \n" + "  " +
                                        items.getDesignNo() + "-" + items.getPcsList().get(items.getPcsList().size() - 1).getDesignNo() + "               " + convertCurrency(Double.valueOf(finalPriceString)) + "\n ";
                            }

                        }
                    } else {

                        //item price
                        rateType = " *\uD83D\uDD30Design No\uD83D\uDD30          \uD83D\uDD30Rate\uD83D\uDD30* \n";

                        //pcs list

                        for (PcsList pcsList : items.getPcsList()) {

                            //sell price
                            Double sellprice = 0.0;
                            Double catalogprice = 0.0;
                            if (!TextUtils.isEmpty(pcsList.getSellPrice())) {
                                sellprice = Double.parseDouble(pcsList.getSellPrice());
                            }

                            //fix margin
                            Double fixmargin = 0.0;
                            // The default and override margins are read again for each piece, so
                            // every line uses the same margin.
                            if (user != null && !TextUtils.isEmpty(user.getDirectBillingDefaultMarginPcs())) {
                                fixmargin = Double.parseDouble(user.getDirectBillingDefaultMarginPcs());
                            }
                            //user margin
                            if (!TextUtils.isEmpty(margin)) {
                                fixmargin = Double.parseDouble(margin);
                            }

                            Integer roundoff = 0;
                            if (!TextUtils.isEmpty(user.getRoundoff())) {
                                roundoff = Integer.parseInt(user.getRoundoff());
                            }


                            // Margin here is a percentage. Both branches take GST on the
                            // discounted price. Example: sell 1000, discount 10, GST 5 gives 945.
                            if (fixmargin > 0) {

                                //gst tax
                                Double gstTax = 0.0;
                                if (!pcsList.getGstTax().equals("0")) {
                                    gstTax = Double.parseDouble(pcsList.getGstTax());
                                }

                                //discount
                                Double singleSellPrice = sellprice;
                                if (pcsList.getSellDiscount() > 0 && Double.valueOf(pcsList.getSellDiscount()) > 0) {
                                    Double discountAmount = (singleSellPrice * Double.valueOf((Integer.valueOf(pcsList.getSellDiscount()))) / 100);
                                    singleSellPrice = singleSellPrice - discountAmount;
                                }

                                //GST tax on the discounted price
                                Double gsttax = (singleSellPrice * gstTax) / 100;

                                if (user.getSharingType() != null) {
                                    if (user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("3")) {
                                        singleSellPrice = singleSellPrice + gsttax;
                                    }
                                } else {
                                    singleSellPrice = singleSellPrice + gsttax;
                                }

                                //apply Margin
                                Double userMargin = singleSellPrice * fixmargin / 100;
                                singleSellPrice = singleSellPrice + userMargin;

                                String finalPrice = String.valueOf(new BigDecimal(singleSellPrice).setScale(roundoff, BigDecimal.ROUND_UP));

                                // Each piece adds its own line under the header, in the list's
                                // order.
                                rateType += "  " +
                                        pcsList.getDesignNo() + "                     " + convertCurrency(Double.valueOf(finalPrice)) + "\n";
                            }
                            else {

                                //gst tax
                                Double gstTax = 0.0;
                                if (!pcsList.getGstTax().equals("0")) {
                                    gstTax = Double.parseDouble(pcsList.getGstTax());
                                }


                                Double singleSellPrice = sellprice;

                                //discount
                                if (pcsList.getSellDiscount() > 0 && Double.valueOf(pcsList.getSellDiscount()) > 0) {
                                    Double discountAmount = (singleSellPrice * Double.valueOf((Integer.valueOf(pcsList.getSellDiscount()))) / 100);
                                    singleSellPrice = singleSellPrice - discountAmount;
                                }

                                //GST tax on the discounted price
                                Double gsttax = (singleSellPrice * gstTax) / 100;

                                if (user.getSharingType() != null) {
                                    if (user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("3")) {
                                        singleSellPrice = singleSellPrice + gsttax;
                                    }
                                } else {
                                    singleSellPrice = singleSellPrice + gsttax;
                                }

                                catalogprice = singleSellPrice * 1;
                                String finalPriceString = String.valueOf(new BigDecimal(catalogprice).setScale(roundoff, BigDecimal.ROUND_UP));
                                String pcsPrice = "  " + pcsList.getDesignNo() + "                     " + convertCurrency(Double.valueOf(finalPriceString)) + "\n";
                                rateType += pcsPrice;

                            }

                        }

                    }
                }
            }
            return rateType;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Sends all images together through the system chooser, with FLAG_ACTIVITY_NEW_TASK set on the
     * share intent.
     */
    private void createOtherIntentImage(ArrayList<Uri> uris) {

        Intent share = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uris);
        share.setType("image/*");
        startActivity(Intent.createChooser(share, "Share with"));
    }

    /**
     * Text counterpart of createOtherIntentImage, used for text-only shares of type 3.
     */
    private void createOtherIntentText(String message) {

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "Share with"));
    }

    /**
     * A left symbol, when set, goes before the amount; otherwise the right symbol is appended
     * after it. With no user, the amount is returned unchanged. Example: left symbol "$" and "14"
     * give "$14".
     */
    private String setCurrencySymbol(String value) {
        String currencySymbol = "";

        if (user == null) {
            return value;
        }

        if (!TextUtils.isEmpty(user.getCurrencySymbolLeft())) {
            currencySymbol = user.getCurrencySymbolLeft();
            currencySymbol += value;
        } else {
            currencySymbol = value;
            currencySymbol += user.getCurrencySymbolRight();
        }
        return currencySymbol;
    }

    private String convertCurrency(Double actualPrice) {

        // Without an exchange rate the multiplier stays 1.0, so prices are left unconverted.
        // Example: 1080 at rate 0.0125 is 13.5, which rounds up to 14 at roundoff 0 or stays 13.50
        // at roundoff 2.
        Double currencyRate = 1.0;
        Integer roundoff = 0;
        if (user != null && !TextUtils.isEmpty(user.getExchangeRate())) {
            currencyRate = Double.parseDouble(user.getExchangeRate());
        }
        if (!TextUtils.isEmpty(user.getRoundoff())) {
            roundoff = Integer.parseInt(user.getRoundoff());
        }
        if (TextUtils.isEmpty(String.valueOf(actualPrice))) {
            actualPrice = 0.0;
        }

        // exchange currency rate
        BigDecimal multiValue = BigDecimal.valueOf(actualPrice).multiply(BigDecimal.valueOf(currencyRate));
        // The product is taken in decimal, so rounding up leaves a whole value alone: 1.1 * 100
        // is 110 at scale 0.
        BigDecimal bigDecimal = multiValue.setScale(roundoff, BigDecimal.ROUND_UP);
        // toPlainString keeps the result out of exponent notation, so 0.0000001 at scale 7 prints
        // as 0.0000001 and not as 1E-7.
        String setRateString = bigDecimal.toPlainString();

        return setCurrencySymbol(setRateString);
    }

    /**
     * Share type 4 makes onShare post to a Facebook page the user picks. It uses the same
     * margin-dialog choice as the other share buttons.
     */
    @Override
    public void shareFbPage(Items items) {
        if (sharedPreferences.getBoolean("PREF_CUSTOM_MARGIN", true)) {
            setMarginDialog = SetMarginDialog.newInstance(getContext(), items);
            setMarginDialog.setCallBackListnerSharing(this);
            setMarginDialog.setShareType(4);
            setMarginDialog.setCancelable(false);
            setMarginDialog.show(getFragmentManager(), "FixMarginDialog");
        } else {
            fixMarginDialog = FixMarginDialog.newInstance(getContext(), items);
            fixMarginDialog.setCallBackListnerSharing(this);
            fixMarginDialog.setShareType(4);
            fixMarginDialog.setCancelable(false);
            fixMarginDialog.show(getFragmentManager(), "FixMarginDialog");
        }

    }

    /**
     * Created in bindData and given activity results in onActivityResult. Facebook login reports
     * through it.
     */
    private CallbackManager callbackManager;

    /**
     * Share type 2 sends the result to the Facebook share dialog in onShare.
     */
    @Override
    public void shareFbWall(Items items) {
        if (sharedPreferences.getBoolean("PREF_CUSTOM_MARGIN", true)) {
            setMarginDialog = SetMarginDialog.newInstance(getContext(), items);
            setMarginDialog.setCallBackListnerSharing(this);
            setMarginDialog.setShareType(2);
            setMarginDialog.setCancelable(false);
            setMarginDialog.show(getFragmentManager(), "FixMarginDialog");
        } else {
            fixMarginDialog = FixMarginDialog.newInstance(getContext(), items);
            fixMarginDialog.setCallBackListnerSharing(this);
            fixMarginDialog.setShareType(2);
            fixMarginDialog.setCancelable(false);
            fixMarginDialog.show(getFragmentManager(), "FixMarginDialog");
        }

    }
    /**
     * Reports one share to the presenter as an object holding cus_id (the stored customer id) and
     * item (an array with one object of upload_id, design_no, type and shared_by). Every caller in
     * this class passes type "2"; shared_by is "1" for WhatsApp, "2" for the Facebook share
     * dialog, and "3" for the chooser and page posts.
     */
    private void shareViewApi(String sharingType, String sharedBy, Items items) {

        JsonObject jsonObjectItem = new JsonObject();
        jsonObjectItem.addProperty("upload_id", items.getUploadId());
        jsonObjectItem.addProperty("design_no", items.getDesignNo());
        jsonObjectItem.addProperty("type", sharingType);
        jsonObjectItem.addProperty("shared_by", sharedBy);
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(jsonObjectItem);


        JsonObject data = new JsonObject();
        data.addProperty("cus_id", sharedPreferences.getString("PREF_USER_CUST_ID", ""));

        data.add("item", jsonArray);

        presenter.shareView(data);
    }

    @Override
    public void setCallbackListner(List<Uri> uriList) {
        // The picked images are added to imageList, which uploadPost later compares with photoIds,
        // and then the Graph chain starts.
        imageList.addAll(uriList);
        graphApi();
    }

    /**
     * Images waiting to be uploaded for the current page post. It is cleared once every upload has
     * answered, and after a failed Graph step.
     */
    private List<Uri> imageList = new ArrayList<>();
    /**
     * Graph ids of the photos uploaded so far. The feed post is made when its size reaches
     * imageList's size.
     */
    private List<String> photoIds = new ArrayList<>();

    /**
     * Requests the current user's id and then loads the pages they manage. A missing response
     * object throws a NullPointerException, which is caught: the loader is hidden, the user is
     * told, and the picked images are dropped.
     */
    private void graphApi() {
        showLoader();
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                (jsonObject, response) -> {
                    Log.e("check", "onCompleted: " + response.toString());
                    try {
                        hideLoader();
                        Log.e("check", "onCompleted: id" + jsonObject.getString("id"));
                        // The loader is hidden just before getpageList shows it again for its own
                        // request.
                        getpageList(jsonObject.getString("id"));

                    } catch (JSONException | NullPointerException e) {
                        hideLoader();
                        e.printStackTrace();
                        imageList.clear();
                        Toast.makeText(getActivity(), "Something went wrong\nPlease try again", Toast.LENGTH_SHORT).show();
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,link");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Loads the pages the current access token manages, each with its own access token, and opens
     * a page picker that cannot be cancelled. The chosen page arrives in setCallbackSelectionList.
     */
    private void getpageList(String userId) {
        showLoader();
        Gson gson = new Gson();
        GraphRequest request = GraphRequest.newGraphPathRequest(
                AccessToken.getCurrentAccessToken(), "/me/accounts", graphResponse -> {
                    // A failed request answers no object.
                    if (graphResponse.getJSONObject() == null) {
                        hideLoader();
                        imageList.clear();
                        Toast.makeText(getActivity(), "Something went wrong\nPlease try again", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Log.e("check", "onCompleted: " + graphResponse.getJSONObject().toString());

                    MainResponse mainResponse = gson.fromJson(graphResponse.getJSONObject().toString(), MainResponse.class);
                    // An empty page list only shows a toast; no picker opens.
                    if (mainResponse.getData().size() > 0) {

                        BottomSheetDialogGroupList bottomSheetDialogGroupList = new BottomSheetDialogGroupList();
                        bottomSheetDialogGroupList.setGroupList(mainResponse.getData());
                        bottomSheetDialogGroupList.setCancelable(false);
                        bottomSheetDialogGroupList.setSelectionListnerList(ItemsListFragment.this);
                        bottomSheetDialogGroupList.show(getActivity().getSupportFragmentManager(), "grouplist");
                    } else {
                        Toast.makeText(getActivity(), "No Pages Found.", Toast.LENGTH_SHORT).show();
                    }
                    hideLoader();
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,link,access_token");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Posts to the chosen page using that page's own access token. When images are waiting, each
     * is uploaded separately and the last upload's callback makes the post; when none are, the
     * description alone is posted.
     */
    @Override
    public void setCallbackSelectionList(Datum selectedPage) {

        showLoader();
        Log.e("id", "onCompleted: " + selectedPage.getId());
        Log.e("access_token", "onCompleted: " + selectedPage.getAccessToken());
        // ids left by an earlier share whose upload failed
        photoIds.clear();
        if (imageList.size() > 0) {
            for (int i = 0; i < imageList.size(); i++) {
                uploadPost(selectedPage.getId(), selectedPage.getAccessToken(), imageList.get(i));
            }
        } else {
            uploadPostDescription(selectedPage.getId(), selectedPage.getAccessToken());
        }

    }


    /**
     * Uploads one image to the page as an unpublished, temporary photo so it can be attached to a
     * single later post. Each answer adds its photo id. When the number of ids equals the number
     * of waiting images, the images are cleared and one published feed post is made, with all ids
     * as attached media and fbPageDesc as the message. Example: three images give three callbacks,
     * and only the third, seeing 3 ids for 3 images, makes the post.
     */
    private void uploadPost(String id, String accessToken, Uri image) {

        GraphRequest request = null;
        try {
            Bundle bundle = new Bundle();
            bundle.putString("published", "false");
            bundle.putString("temporary", "true");
            bundle.putString("access_token", accessToken);

            request = GraphRequest.newUploadPhotoRequest(
                    AccessToken.getCurrentAccessToken(), "/" + id + "/photos",
                    image, "", bundle, new GraphRequest.Callback() {
                        @Override
                        public void onCompleted(GraphResponse graphResponse) {
                            try {
                                photoIds.add(graphResponse.getJSONObject().getString("id"));
                                // once every photo is uploaded, publish one post with all of them
                                if (imageList.size() == photoIds.size()) {
                                    // imageList is cleared before the feed post is sent, so no
                                    // later upload answer can match the sizes and start a second
                                    // post.
                                    imageList.clear();
                                    Gson gson = new Gson();
                                    JsonArray jsonArray = new JsonArray();

                                    for (int j = 0; j < photoIds.size(); j++) {

                                        JsonObject jsonObject = new JsonObject();
                                        jsonObject.addProperty("media_fbid", photoIds.get(j));
                                        jsonArray.add(jsonObject);
                                        Log.e(" list size", "onCompleted: " + photoIds.get(j));
                                    }
                                    Log.e("check", "onClick: " + gson.toJson(jsonArray) + "   ==== " + jsonArray);

                                    Bundle params1 = new Bundle();
                                    params1.putString("attached_media", jsonArray.toString());
                                    params1.putString("published", "true");
                                    params1.putString("message", fbPageDesc);
                                    params1.putString("access_token", accessToken);
                                    GraphRequest request1 = new GraphRequest(AccessToken.getCurrentAccessToken(), "/" + id + "/feed", params1, HttpMethod.POST, new GraphRequest.Callback() {
                                        @Override
                                        public void onCompleted(GraphResponse graphResponse) {
                                            hideLoader();
                                            // photoIds is emptied once the feed post answers,
                                            // whatever the outcome. The success toast shows only
                                            // when the response carries no error.
                                            photoIds.clear();
                                            Log.e("check", "onCompleted: " + graphResponse.toString());
                                            if (graphResponse.getError() == null)
                                                Toast.makeText(getActivity(), "Posted Successfully. ", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    request1.executeAsync();

                                }
                                Log.e("size", "onCompleted: " + photoIds.size());
                            } catch (JSONException | NullPointerException e) {
                                // a failed upload answers no object; the share ends and its
                                // images are dropped, so no post is made
                                hideLoader();
                                e.printStackTrace();
                                imageList.clear();
                            }
                        }
                    });
        } catch (FileNotFoundException e) {
            // If the image cannot be opened, the loader is hidden and request stays null, so
            // nothing is sent for this image.
            e.printStackTrace();
            hideLoader();
        }
        if (request != null) {
            request.executeAsync();
        }
    }


    /**
     * Text-only page post with the stored description and the page's access token. As on the image
     * path, success is shown only when the response has no error.
     */
    private void uploadPostDescription(String id, String accessToken) {

        showLoader();
        Bundle params1 = new Bundle();
        params1.putString("published", "true");
        params1.putString("message", fbPageDesc);
        params1.putString("access_token", accessToken);
        GraphRequest request1 = new GraphRequest(AccessToken.getCurrentAccessToken(), "/" + id + "/feed", params1, HttpMethod.POST, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse graphResponse) {
                hideLoader();
                Log.e("check", "onCompleted: " + graphResponse.toString());
                if (graphResponse.getError() == null)
                    Toast.makeText(getActivity(), "Posted Successfully. ", Toast.LENGTH_SHORT).show();
            }
        });
        request1.executeAsync();

    }


    /**
     * Reloads with the current page, category, unit and customer id, plus the chosen filter key
     * and value.
     */
    @Override
    public void setCallbackSelectionFilter(String filterBy, String filterValue) {
        presenter.callFilter(sharedPreferences.getString("PREF_UNIT", ""), strPage, sharedPreferences.getString("PREF_USER_CUST_ID", ""), strCateGoryId, filterBy, filterValue);

        Log.e("hhhh", "setCallbackSelectionFilter: filter_by " + filterBy + " filter_val " + filterValue);
    }


    /**
     * Description for the next page post. It is set when the image task finishes or when the
     * text-only page branch builds it, and read by uploadPost and uploadPostDescription.
     */
    private String fbPageDesc;

    /**
     * A null list shows a toast and an empty list does nothing. Any other list opens a filter
     * sheet that can be cancelled, and its choice comes back through setCallbackSelectionFilter.
     */
    @Override
    public void setFilterList(List<FilterResponse> data) {
        if (data != null) {
            if (data.size() > 0) {
                BottomSheetDialogFilter bottomSheetDialogFilter = new BottomSheetDialogFilter();
                bottomSheetDialogFilter.setGroupList(data);
                bottomSheetDialogFilter.setCancelable(true);
                bottomSheetDialogFilter.setSelectionListnerFilter(this);
                bottomSheetDialogFilter.show(getActivity().getSupportFragmentManager(), "grouplist");
            }
        } else {
            Toast.makeText(getActivity(), "Filter data not found.", Toast.LENGTH_SHORT).show();
        }
    }

}
