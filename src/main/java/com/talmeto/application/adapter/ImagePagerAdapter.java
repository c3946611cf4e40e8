/*
 * Pages through a list of image URLs, one plain AppCompatImageView per page with no zoom. Each
 * image is loaded with Picasso, and image_placeholder shows while loading and on failure.
 * instantiateItem inflates a page, sends taps on the image to the ClickLiistner, adds the page to
 * the container and returns that page view as the key. isViewFromObject matches keys by identity,
 * and destroyItem removes the key from the container.
 */
package com.talmeto.application.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.talmeto.application.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private ClickLiistner clickLiistner;
    private List<String> singalProductList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public interface ClickLiistner {
        void onClickListner();
    }

    public ImagePagerAdapter(Context context, List<String> singalProductList, ClickLiistner clickLiistner) {
        this.singalProductList = singalProductList;
        mContext = context;
        this.clickLiistner = clickLiistner;
        // The inflater is fetched from the system service once and shared by every page.
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return singalProductList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The container is passed only for layout params; addView below does the actual attaching.
        @SuppressLint("InflateParams") View itemView = mLayoutInflater.inflate(R.layout.row_full_product_images, container, false);
        AppCompatImageView imageView = itemView.findViewById(R.id.imgFullProductImage);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap triggers the same callback with no page index, whichever page is
                // showing.
                clickLiistner.onClickListner();
            }
        });
        String url = singalProductList.get(position);
        // The first request only warms Picasso's cache for the URL; the second one displays the
        // image, swapping in the placeholder if loading fails.
        Picasso.get().load(url).fetch();
        Picasso.get().load(url).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(imageView);
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((ImageView) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A view belongs to a page only if it is the very object instantiateItem returned.
        return view == object;
    }

}
