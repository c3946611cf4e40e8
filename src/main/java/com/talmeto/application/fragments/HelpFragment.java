/*
 * Shows the list of help pages. bindData sets the title and a vertical list, then asks
 * HelpPresenter for the pages of the retailer id stored under "retailer_id" in the "Garmato"
 * preferences, and the presenter answers through setData. A tapped page is put in
 * HelpDetailsFragment's static field before the presenter opens that screen. The back and chat
 * buttons share one click handler.
 */
package com.talmeto.application.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talmeto.application.R;
import com.talmeto.application.adapter.HelpItemsAdapter;
import com.talmeto.application.base.BaseFragment;
import com.talmeto.application.model.AllVarPagesList;
import com.talmeto.application.presenter.HelpPresenter;
import com.talmeto.application.utils.Constant;
import com.talmeto.application.views.HelpView;

import java.util.List;

/**
 * Lists the help pages of the user's retailer (the "retailer_id" saved with the account). A tap
 * hands the page to HelpDetailsFragment and opens it.
 */
public class HelpFragment extends BaseFragment<HelpPresenter, HelpView> implements HelpView, HelpItemsAdapter.ItemListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.toolBarTitle)
    AppCompatTextView toolBarTitle;
    @BindView(R.id.recyclerViewHelp)
    RecyclerView recyclerViewHelp;
    @BindView(R.id.fabChatSupport)
    FloatingActionButton fabChatSupport;

    @Override
    protected int createLayout() {
        return R.layout.fragment_help;
    }

    @Override
    protected void setPresenter() {
        presenter = new HelpPresenter();
    }

    @Override
    protected HelpView createView() {
        return this;
    }

    @Override
    protected void bindData() {
        toolBarTitle.setText("Help");
        recyclerViewHelp.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no stored retailer id, the presenter is asked for the empty string.
        presenter.getHelpList(getContext().getSharedPreferences("Garmato", Context.MODE_PRIVATE).getString("retailer_id", ""));
    }

    @Override
    public void setData(List<AllVarPagesList> respDataList) {
        // Each reply gets a new adapter, so the list shows only the latest pages; this fragment is
        // the adapter's item listener.
        recyclerViewHelp.setAdapter(new HelpItemsAdapter(getContext(), respDataList, this));
    }

    @Override
    public void onItemclick(AllVarPagesList page) {
        // HelpDetailsFragment reads the page from its static field, so it is set before opening.
        HelpDetailsFragment.setItems(page);
        presenter.openHelpDetails();
    }

    /**
     * Bound to both buttons; the view id chooses between going back and opening the WhatsApp
     * support chat.
     */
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
