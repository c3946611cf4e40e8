/*
 * Presenter bound to a ReferEarnView that adds no behaviour of its own; its three lifecycle
 * overrides are empty.
 */
package com.talmeto.application.presenter;

import com.talmeto.application.base.BasePresenter;
import com.talmeto.application.views.ReferEarnView;

public class ReferEarnPresenter extends BasePresenter<ReferEarnView> {
    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
