/*
 * Shows a full-screen, swipeable gallery of one product's images, with a circle page indicator and
 * a back button. Callers supply the images and unit type through the static setItems and
 * setUnitType before the fragment binds. bindData uses the unit type to choose which image lists
 * to show, then hands the list to ImageDetailsPagerAdapter. Because the state is static, every
 * instance shares it, and it stays set after the screen closes.
 */
package com.talmeto.application.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmeto.application.R;
import com.talmeto.application.adapter.ImageDetailsPagerAdapter;
import com.talmeto.application.base.BaseFragment;
import com.talmeto.application.model.Images;
import com.talmeto.application.presenter.ImageDetailsPresenter;
import com.talmeto.application.views.ImageDetailsView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailsFragment extends BaseFragment<ImageDetailsPresenter, ImageDetailsView> implements ImageDetailsView, ImageDetailsPagerAdapter.ClickLiistner {

    /**
     * Static, so a value set for one product stays until it is replaced; bindData shows nothing
     * while it is null.
     */
    public static Images images;
    public static String unitType;
    @BindView(R.id.vpFullProductImages)
    ViewPager vpFullProductImages;
    @BindView(R.id.indicatorViewpager)
    CirclePageIndicator indicatorViewpager;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    private List<String> productImagesList;

    public static String getUnitType() {
        return unitType;
    }

    public static void setUnitType(String unitType) {
        ImageDetailsFragment.unitType = unitType;
    }

    public static Images getItems() {
        return images;
    }

    public static void setItems(Images items) {
        images = items;
    }

    @Override
    protected int createLayout() {
        return R.layout.fragment_image_details;
    }

    @Override
    protected ImageDetailsView createView() {
        return this;
    }

    @Override
    protected void setPresenter() {
        presenter = new ImageDetailsPresenter();

    }

    @Override
    protected void bindData() {
        productImagesList = new ArrayList<>();
        if (images != null) {
            // unitType must be non-null whenever images is set, since equalsIgnoreCase is called
            // on it. For "SET" in any case, the order is mix image, main image, then sub images;
            // any other type shows sub images, then real images. For example, a SET with a mix
            // image, a main image and two sub images gives four pages, with the mix image first.
            if (unitType.equalsIgnoreCase("SET")) {
                if (images.getMixImage() != null)
                    productImagesList.add(images.getMixImage());
                if (images.getMainImage() != null)
                    productImagesList.add(images.getMainImage());
                if (images.getSubImage() != null)
                    productImagesList.addAll(images.getSubImage());
            } else {
                if (images.getSubImage() != null)
                    productImagesList.addAll(images.getSubImage());
                if (images.getRealImage() != null)
                    productImagesList.addAll(images.getRealImage());
            }
            setupFullProductImagesViewPager(vpFullProductImages);
        }
    }

    /**
     * Setup full product images to view pager indicator
     *
     * @param viewPager
     */
    private void setupFullProductImagesViewPager(ViewPager viewPager) {
        // With no images, no adapter is set, so the pager stays empty and the indicator is never
        // attached to it.
        if (productImagesList == null)
            return;
        if (productImagesList.size() <= 0)
            return;
        ImageDetailsPagerAdapter imageDetailsPagerAdapter = new ImageDetailsPagerAdapter(getContext(), productImagesList, this);
        viewPager.setAdapter(imageDetailsPagerAdapter);
        viewPager.setCurrentItem(0);
        // The indicator is attached only after the adapter is set, so it can read the page count.
        indicatorViewpager.setViewPager(viewPager);
    }

    @Override
    public void onClickListner() {

    }

    @OnClick(R.id.imageViewBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.imageViewBack:
                // Leaves through the activity's normal back handling.
                getActivity().onBackPressed();
                break;
        }
    }
}
