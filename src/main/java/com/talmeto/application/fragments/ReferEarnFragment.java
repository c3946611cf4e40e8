/*
 * Shows the signed-in user's referral code and benefit text and handles the screen's clicks.
 * bindData() reads the user from shared preferences as JSON and keeps it in a field that the click
 * handlers later read. Sharing builds a Firebase dynamic link carrying the code, shortens it
 * asynchronously, and only in the success callback opens a text share chooser. Copying puts the
 * code on the clipboard, with a branch by SDK level.
 */
package com.talmeto.application.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.talmeto.application.R;
import com.talmeto.application.base.BaseFragment;
import com.talmeto.application.model.User;
import com.talmeto.application.presenter.ReferEarnPresenter;
import com.talmeto.application.utils.Constant;
import com.talmeto.application.views.ReferEarnView;

/**
 * Works with a ReferEarnPresenter, and the fragment itself acts as the ReferEarnView.
 */
public class ReferEarnFragment extends BaseFragment<ReferEarnPresenter, ReferEarnView> implements ReferEarnView {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolBarTitle)
    AppCompatTextView toolBarTitle;
    @BindView(R.id.textViewReferalCode)
    AppCompatTextView textViewReferalCode;
    @BindView(R.id.txtCopyCode)
    AppCompatTextView txtCopyCode;
    @BindView(R.id.layoutBalance)
    LinearLayout layoutBalance;
    @BindView(R.id.imageViewShare)
    AppCompatImageView imageViewShare;
    @BindView(R.id.textViewDesc)
    AppCompatTextView textViewDesc;
    @BindView(R.id.fabChatSupport)
    FloatingActionButton fabChatSupport;
    /**
     * Both fields are filled in bindData(). The click handlers and shareLink() read user, so they
     * assume bindData() has already run.
     */
    SharedPreferences sharedPreferences;
    User user;

    @Override
    protected void setPresenter() {
        presenter = new ReferEarnPresenter();
    }

    @Override
    protected void bindData() {
        toolBarTitle.setText("Refer & Earn");
        sharedPreferences = getContext().getSharedPreferences("Garmato", Context.MODE_PRIVATE);
        // The stored account JSON is read with an empty-string default, and Gson turns it into a
        // User.
        String userJson = sharedPreferences.getString("PREF_USER_ACCOUNT", "");
        user = new Gson().fromJson(userJson, User.class);
        textViewReferalCode.setText(user.getReferralCode());
        textViewDesc.setText(user.getReferralBenefit());
    }

    @Override
    protected int createLayout() {
        return R.layout.fragment_refer_earn;
    }

    @Override
    protected ReferEarnView createView() {
        return this;
    }

    /**
     * The annotation connects these four ids to this method, and the switch picks the action by
     * the clicked view's id.
     */
    @OnClick({R.id.imageViewBack, R.id.imageViewShare,R.id.txtCopyCode,R.id.fabChatSupport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                getActivity().onBackPressed();
                break;
            case R.id.imageViewShare:
                shareLink();
                break;
            case R.id.txtCopyCode:
                // Copies the code from the user loaded in bindData(), not the text currently shown
                // in textViewReferalCode.
                copyCode(user.getReferralCode());
                break;
            case R.id.fabChatSupport:
                Constant.startWhatsAppChatSupport(getContext());
                break;
        }
    }

    /**
     * Builds a long dynamic link whose query carries the referral code, then asks the same service
     * to shorten it. Nothing is shared until the shortening task completes.
     */
    private void shareLink() {
        DynamicLink link = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://referral.example/R6GT?code=" + user.getReferralCode()))
                .setDynamicLinkDomain("referral.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder().build()
                ).buildDynamicLink();

        FirebaseDynamicLinks dynamicLinks = FirebaseDynamicLinks.getInstance();

        // Shorten the long link, then share the short one
        dynamicLinks.createDynamicLink()
                .setLongLink(link.getUri())
                .buildShortDynamicLink()
                .addOnCompleteListener(getActivity(), task -> {
                    if (task.isSuccessful()) {
                        Uri shortLink = task.getResult().getShortLink();
                        task.getResult().getPreviewLink();
                        Log.e("Adapter", "onComplete: " + shortLink.toString());
                        createOtherIntentText(shortLink.toString());
                    } else {
                        Log.e("test", "share: " + task.getException().getMessage());
                        Toast.makeText(getContext(), "Unable to create link . Please check your internet connection.", Toast.LENGTH_SHORT).show();
                        task.getException().printStackTrace();
                    }
                });
    }

    /**
     * The shared text is the benefit string, a newline and then the short URL, sent as plain text
     * through a system chooser.
     */
    private void createOtherIntentText(String url) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        emailIntent.putExtra(Intent.EXTRA_TEXT, user.getReferreBenefit() + "\n" + url);
        emailIntent.setType("text/plain");

        startActivity(Intent.createChooser(emailIntent, "Share with"));
    }

    private void copyCode(String code) {
        // On API levels below HONEYCOMB (11), for example 10, the older text ClipboardManager is
        // used. From 11 upward the code goes through ClipData and setPrimaryClip. Both paths show
        // the same toast.
        int sdk = android.os.Build.VERSION.SDK_INT;
        if (sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(code);
            Toast.makeText(getContext(), "Code Copied!", Toast.LENGTH_SHORT).show();
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Text Label", code);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), "Code Copied!", Toast.LENGTH_SHORT).show();
        }
    }
}
