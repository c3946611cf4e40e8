/*
 * Shows the home screen as a tab strip over a ViewPager, with a fixed first page whose id is "0"
 * followed by one page per stored product category. bindData reads a JSON category list from the
 * "Garmato" preferences, parses it with Gson and passes it to setupViewPager. setupViewPager
 * builds a new adapter and adds an ItemsListFragment for each tab, carrying categoryId and
 * categoryName arguments. Each onResume asks HomePresenter for customer details using the stored
 * email and token, and setUserData writes the returned user back into the same preferences.
 */
package com.talmeto.application.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talmeto.application.R;
import com.talmeto.application.adapter.HomeViewPagerAdapter;
import com.talmeto.application.base.BaseFragment;
import com.talmeto.application.model.Category;
import com.talmeto.application.model.User;
import com.talmeto.application.presenter.HomePresenter;
import com.talmeto.application.utils.Constant;
import com.talmeto.application.views.HomeView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter, HomeView> implements HomeView {

    /**
     * Holds the categories parsed in bindData; the public no-argument setupViewPager rebuilds the
     * tabs from this field.
     */
    List<Category> categoryList = new ArrayList<>();
    @BindView(R.id.tabLayoutCategory)
    TabLayout tabLayoutCategory;
    @BindView(R.id.viewPagerHome)
    ViewPager viewPagerHome;
    SharedPreferences sharedPreferences;
    private HomeViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.fabChatSupport)
    FloatingActionButton fabChatSupport;

    @Override
    protected int createLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomeView createView() {
        return this;
    }

    @Override
    protected void setPresenter() {
        presenter = new HomePresenter();
    }

    @Override
    protected void bindData() {
        // LoginFragment writes PREF_USER_EMAIL and PREF_TOKEN to this same preferences file.
        // onResume reads this field, so bindData must have run first.
        sharedPreferences = getActivity().getSharedPreferences("Garmato", Context.MODE_PRIVATE);
        viewPagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager());
        viewPagerHome.setAdapter(viewPagerAdapter);
        tabLayoutCategory.setupWithViewPager(viewPagerHome);

        String catJson = sharedPreferences.getString("PREF_CATEGORY_JSON", "");
        // The anonymous TypeToken subclass keeps the generic List<Category> type, so Gson builds
        // Category elements instead of untyped maps.
        Type type = new TypeToken<List<Category>>() {
        }.getType();
        categoryList = new Gson().fromJson(catJson, type);
        // Gson returns null for an empty string when no categories are stored yet
        if (categoryList == null)
            categoryList = new ArrayList<>();
        setupViewPager(categoryList);
    }

    /**
     * The ids are those passed as the third argument to addFragment: "0" for the New Arrival page,
     * otherwise a category id.
     */
    public void setTab(String id) {
        int pos = viewPagerAdapter.getPosition(id);
        viewPagerHome.setCurrentItem(pos);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Empty strings are sent when no email or token has been stored yet.
        presenter.callCustomerDetails(sharedPreferences.getString("PREF_USER_EMAIL", ""), sharedPreferences.getString("PREF_TOKEN", ""));
    }

    /**
     * A fresh adapter is created on every call, so rebuilding never appends tabs to the old set.
     * Pages come in order: New Arrival first, then the categories in list order. For example, two
     * stored categories give three tabs, with positions 0, 1 and 2.
     */
    private void setupViewPager(List<Category> categoryList) {
        viewPagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager());
        viewPagerHome.setAdapter(viewPagerAdapter);
        tabLayoutCategory.setupWithViewPager(viewPagerHome);
        ItemsListFragment fragment1 = new ItemsListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("categoryId", "0");
        bundle1.putString("categoryName", "New Arrival");
        fragment1.setArguments(bundle1);
        viewPagerAdapter.addFragment(fragment1, "New Arrival", "0");
        for (Category category : categoryList) {
            ItemsListFragment fragment = new ItemsListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("categoryId", category.getCategoryId());
            bundle.putString("categoryName", category.getCategoryName());
            fragment.setArguments(bundle);
            viewPagerAdapter.addFragment(fragment, category.getCategoryName(), category.getCategoryId());
        }
    }

    /**
     * Same rebuild as the private overload, but it reads the categoryList field, so it reflects
     * the list from the last bindData.
     */
    public void setupViewPager() {
        viewPagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager());
        viewPagerHome.setAdapter(viewPagerAdapter);
        tabLayoutCategory.setupWithViewPager(viewPagerHome);
        ItemsListFragment fragment1 = new ItemsListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("categoryId", "0");
        bundle1.putString("categoryName", "New Arrival");
        fragment1.setArguments(bundle1);
        viewPagerAdapter.addFragment(fragment1, "New Arrival", "0");
        for (Category category : categoryList) {
            ItemsListFragment fragment = new ItemsListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("categoryId", category.getCategoryId());
            bundle.putString("categoryName", category.getCategoryName());
            fragment.setArguments(bundle);
            viewPagerAdapter.addFragment(fragment, category.getCategoryName(), category.getCategoryId());
        }
    }


    @OnClick(R.id.fabChatSupport)
    public void onViewClicked() {

        Constant.startWhatsAppChatSupport(getContext());

    }

    @Override
    public void setUserData(User user) {
        // The whole user is stored as JSON under PREF_USER_ACCOUNT, and retailer_id and stitching
        // are also stored as separate keys. parseInt throws NumberFormatException when stitching
        // is not an integer string, for example "yes". In that case the stitching value is not
        // written.
        String json = new Gson().toJson(user);
        sharedPreferences.edit().putString("PREF_USER_ACCOUNT", json).apply();
        sharedPreferences.edit().putString("retailer_id", user.getRetailerId()).apply();
        sharedPreferences.edit().putInt("stitching", Integer.parseInt(user.getStitching())).apply();
    }
}
