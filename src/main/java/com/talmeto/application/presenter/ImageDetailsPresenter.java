/*
 * A presenter for the image details view; its lifecycle hooks do no work and it makes no requests.
 */
package com.talmeto.application.presenter;

import com.talmeto.application.base.BasePresenter;
import com.talmeto.application.views.ImageDetailsView;

public class ImageDetailsPresenter extends BasePresenter<ImageDetailsView> {


    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }


    @Override
    public void destroy() {

    }
}
