/*
 * Product text search. Pressing the keyboard's search action stores the trimmed text in strSearch
 * and asks SearchProductPresenter for the first page of matches; pull-to-refresh repeats that
 * request, and results come back through setItemsList. A tap on a card opens the product details.
 * The three share buttons open a margin dialog whose onShare callback runs a share task, copies
 * the description to the clipboard and hands it, with or without images, to Facebook, WhatsApp or
 * a chooser, while the presenter records the share.
 */
package com.talmeto.application.fragments;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareMedia;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talmeto.application.R;
import com.talmeto.application.activity.ProductDetailsActivity;
import com.talmeto.application.adapter.ItemsListAdapter;
import com.talmeto.application.asyncTask.ShareSingalProductsWithDescriptionTask;
import com.talmeto.application.base.BaseFragment;
import com.talmeto.application.dialog.FixMarginDialog;
import com.talmeto.application.dialog.SetMarginDialog;
import com.talmeto.application.model.Items;
import com.talmeto.application.model.SetMargin;
import com.talmeto.application.presenter.SearchProductPresenter;
import com.talmeto.application.utils.Constant;
import com.talmeto.application.utils.TaskDelegate;
import com.talmeto.application.views.SearchProductView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text search over the products: the typed text is sent with the search action of the keyboard,
 * and the matching products are listed as cards like those of the product list, with the same
 * details, priority and sharing actions.
 */
public class SearchProductFragment extends BaseFragment<SearchProductPresenter, SearchProductView>
        implements SearchProductView, ItemsListAdapter.ItemListener,
        SetMarginDialog.CallBackListnerSharing, FixMarginDialog.CallBackListnerSharing {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.toolbarSearch)
    AppCompatEditText toolbarSearch;
    @BindView(R.id.layoutBalance)
    LinearLayout layoutBalance;
    @BindView(R.id.recyclerViewItemsListSearch)
    RecyclerView recyclerViewItemsListSearch;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.fabChatSupport)
    FloatingActionButton fabChatSupport;

    /**
     * Opened in bindData from the "Garmato" preferences; the unit and customer id of every request
     * are read from it.
     */
    private SharedPreferences sharedPreferences;
    private ItemsListAdapter itemsListAdapter;
    /**
     * The last text searched for; pull-to-refresh repeats it.
     */
    private String strSearch = "";

    @Override
    protected void setPresenter() {
        presenter = new SearchProductPresenter();
    }

    @Override
    protected SearchProductView createView() {
        return this;
    }

    @Override
    protected int createLayout() {
        return R.layout.fragment_search_product;
    }

    @Override
    protected void bindData() {
        sharedPreferences = getContext().getSharedPreferences("Garmato", Context.MODE_PRIVATE);
        // One span makes the staggered grid a single column of cards.
        recyclerViewItemsListSearch.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Starts empty; setItemsList fills it.
        itemsListAdapter = new ItemsListAdapter(getContext(), new ArrayList<>(), this);
        recyclerViewItemsListSearch.setAdapter(itemsListAdapter);

        // Only the search action is consumed; returning false leaves other actions to the default
        // handling. Empty input becomes "" and search() then sends nothing.
        toolbarSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                strSearch = toolbarSearch.getText() == null ? "" : toolbarSearch.getText().toString().trim();
                search();
                return true;
            }
            return false;
        });
        // Refresh reuses strSearch, not the field's current text, so text typed but not submitted
        // is not searched.
        swipeRefresh.setOnRefreshListener(this::search);
    }

    /**
     * Searches the first page for strSearch; an empty text asks nothing.
     */
    private void search() {
        // An empty query sends nothing but still stops the spinner a pull may have started.
        if (TextUtils.isEmpty(strSearch)) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        hideKeyBoard();
        swipeRefresh.setRefreshing(true);
        // Always page "1", with the saved unit and customer id, both "" when unset.
        presenter.callItemsList(sharedPreferences.getString("PREF_UNIT", ""), "1",
                sharedPreferences.getString("PREF_USER_CUST_ID", ""), strSearch);
    }

    /**
     * Null means that nothing matched.
     */
    @Override
    public void setItemsList(List<Items> respMsg) {
        // The spinner started by search() is stopped whether or not anything matched.
        if (swipeRefresh != null)
            swipeRefresh.setRefreshing(false);
        // A null reply reaches the adapter as an empty list, so addAll never gets null.
        itemsListAdapter.addAll(respMsg != null ? respMsg : new ArrayList<>());
        itemsListAdapter.notifyDataSetChanged();
        if (respMsg == null) {
            showMessage("No product found for \"" + strSearch + "\".");
        }
    }

    @OnClick({R.id.imageViewBack, R.id.fabChatSupport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                getActivity().onBackPressed();
                break;
            case R.id.fabChatSupport:
                Constant.startWhatsAppChatSupport(getContext());
                break;
        }
    }

    @Override
    public void onItemClick(Items items) {
        // The product reaches the details screen through ProductDetailsFragment.setItems, not
        // through the intent; startActivity only queues the launch, so the call after it still
        // runs before that screen is created.
        startActivity(new Intent(getActivity(), ProductDetailsActivity.class));
        ProductDetailsFragment.setItems(items);
    }

    @Override
    public void onWhatsappClick(Items items) {
        // The dialog keeps this share type and hands it back to onShare.
        openMarginDialog(items, 1);
    }

    @Override
    public void onFacebookClick(Items items) {
        openMarginDialog(items, 2);
    }

    @Override
    public void onOtherClick(Items items) {
        openMarginDialog(items, 3);
    }

    @Override
    public void setPriority(String uploadId, String setPriority) {
        // Forwards the adapter's priority change together with the logged-in customer id.
        presenter.setPriority(uploadId, setPriority, sharedPreferences.getString("PREF_USER_CUST_ID", ""));
    }

    /**
     * The same margin dialog as the product list: the custom one unless the custom-margin setting
     * is off. shareType is 1 for WhatsApp, 2 for Facebook and 3 for other apps.
     */
    private void openMarginDialog(Items items, int shareType) {
        // The setting defaults to true, so the custom dialog is used until it is switched off.
        // Both dialogs use the tag "FixMarginDialog", and neither closes on Back or an outside
        // tap.
        if (sharedPreferences.getBoolean("PREF_CUSTOM_MARGIN", true)) {
            SetMarginDialog setMarginDialog = SetMarginDialog.newInstance(getContext(), items);
            setMarginDialog.setCallBackListnerSharing(this);
            setMarginDialog.setShareType(shareType);
            setMarginDialog.setCancelable(false);
            setMarginDialog.show(getFragmentManager(), "FixMarginDialog");
        } else {
            FixMarginDialog fixMarginDialog = FixMarginDialog.newInstance(getContext(), items);
            fixMarginDialog.setCallBackListnerSharing(this);
            fixMarginDialog.setShareType(shareType);
            fixMarginDialog.setCancelable(false);
            fixMarginDialog.show(getFragmentManager(), "FixMarginDialog");
        }
    }

    /**
     * The share task renders the images and writes the description; sharingType 1 (images button)
     * sends both, 2 (details button) the description alone.
     */
    @Override
    public void onShare(SetMargin setMargin, int shareType, int sharingType) {
        showLoader();
        // Example: WhatsApp (shareType 1) with the details button (sharingType 2): the description
        // is copied, share gets an empty list and sends a text/plain ACTION_SEND to WhatsApp.
        ShareSingalProductsWithDescriptionTask task = new ShareSingalProductsWithDescriptionTask(getActivity(), setMargin, shareType);
        task.setTaskDelegate(new TaskDelegate() {
            @Override
            public void onTaskComplete(ArrayList<Uri> uriList) {
            }

            @Override
            public void onTaskComplete(ArrayList<Uri> uriList, String description) {
                // The loader is hidden before the isAdded check so it never stays up; a detached
                // fragment stops there, as it has no context or host to start an activity from.
                hideLoader();
                if (!isAdded()) {
                    return;
                }
                copyDescription(description);
                share(shareType, sharingType == 1 ? uriList : new ArrayList<>(), description);
            }
        });
        task.execute();
        // The share is recorded as soon as the task starts, not when it finishes, so it is
        // reported even if the user never completes the share.
        shareViewApi(setMargin.getItems(), String.valueOf(shareType));
    }

    private void share(int shareType, ArrayList<Uri> uriList, String description) {
        // Facebook gets at most the first six images as photos, with the description as the post's
        // hashtag; for sharingType 2 the list is empty and no photo is added.
        if (shareType == 2) {
            List<ShareMedia> photos = new ArrayList<>();
            for (int i = 0; i < uriList.size() && i < 6; i++) {
                photos.add(new SharePhoto.Builder().setImageUrl(uriList.get(i)).build());
            }
            ShareMediaContent content = new ShareMediaContent.Builder()
                    .setMedia(photos)
                    .setShareHashtag(new ShareHashtag.Builder().setHashtag(description).build())
                    .build();
            new ShareDialog(this).show(content, ShareDialog.Mode.AUTOMATIC);
            return;
        }
        // No images means one text share; with images, ACTION_SEND_MULTIPLE carries only the
        // streams, and the description travels through the clipboard copy made earlier.
        Intent intent = new Intent(uriList.isEmpty() ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        if (uriList.isEmpty()) {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, description);
        } else {
            intent.setType("image/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        }
        if (shareType == 3) {
            startActivity(Intent.createChooser(intent, "Share with"));
            return;
        }
        // Tries WhatsApp, then WhatsApp Business; new Intent(intent) copies it so each try gets
        // its own package, and the toast appears only if neither app can take it.
        try {
            startActivity(new Intent(intent).setPackage("com.whatsapp"));
        } catch (ActivityNotFoundException e1) {
            try {
                startActivity(new Intent(intent).setPackage("com.whatsapp.w4b"));
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(getContext(), "WhatsApp is not installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void copyDescription(String description) {
        // Runs on every share, whatever the app or button, so the text can be pasted where the
        // intent carries only images.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Text Label", description));
        Toast.makeText(getContext(), "Details Copied to Clipboard!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Records the share: type "2", shared_by 1 WhatsApp, 2 Facebook, 3 other apps.
     */
    private void shareViewApi(Items items, String sharedBy) {
        // The request body holds cus_id and an "item" array with this single product, so each
        // share is recorded on its own.
        JsonObject item = new JsonObject();
        item.addProperty("upload_id", items.getUploadId());
        item.addProperty("design_no", items.getDesignNo());
        item.addProperty("type", "2");
        item.addProperty("shared_by", sharedBy);
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(item);
        JsonObject data = new JsonObject();
        data.addProperty("cus_id", sharedPreferences.getString("PREF_USER_CUST_ID", ""));
        data.add("item", jsonArray);
        presenter.shareView(data);
    }
}
