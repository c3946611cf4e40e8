package com.talmeto.application.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talmeto.application.R;
import com.talmeto.application.base.BaseFragment;
import com.talmeto.application.base.BasePresenter;
import com.talmeto.application.base.RootView;
import com.talmeto.application.model.AllVarPagesList;
import com.talmeto.application.utils.Constant;

/**
 * Shows one help page: its title in the toolbar and its value (HTML text) below.
 */
public class HelpDetailsFragment extends BaseFragment<BasePresenter<RootView>, RootView> {

    /**
     * Static and shared by every instance, like ProductDetailsFragment.items: the list sets it
     * through setItems before this screen opens, and bindData reads it.
     */
    public static AllVarPagesList page;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.toolBarTitle)
    AppCompatTextView toolBarTitle;
    @BindView(R.id.textViewHelpDetails)
    AppCompatTextView textViewHelpDetails;
    @BindView(R.id.fabChatSupport)
    FloatingActionButton fabChatSupport;

    public static void setItems(AllVarPagesList items) {
        page = items;
    }

    @Override
    protected int createLayout() {
        return R.layout.fragment_help_details;
    }

    @Override
    protected void setPresenter() {
        // This screen sends no requests, so it has no presenter.
    }

    @Override
    protected RootView createView() {
        return this;
    }

    @Override
    protected void bindData() {
        if (page != null) {
            toolBarTitle.setText(page.getVarTitle());
            textViewHelpDetails.setText(HtmlCompat.fromHtml(page.getVarValue(), HtmlCompat.FROM_HTML_MODE_LEGACY));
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
}
