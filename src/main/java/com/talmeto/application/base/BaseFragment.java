/*
 * Ties an MVP presenter to the fragment lifecycle and gives subclasses shared helpers for snackbar
 * messages, a progress dialog and hiding the soft keyboard. onCreateView inflates the subclass's
 * layout and binds its views with ButterKnife. onActivityCreated asks the subclass to assign the
 * presenter, gives that presenter the host activity as navigator and the subclass's view, and only
 * then calls bindData. Resume, pause and destroy are passed on to the presenter while it is
 * non-null. The RootView methods are implemented here with default bodies that subclasses may
 * override.
 */
package com.talmeto.application.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.talmeto.application.R;
import com.talmeto.application.navigator.AppNavigator;

public abstract class BaseFragment<PresenterT extends BasePresenter<ViewT>, ViewT extends RootView> extends Fragment
    implements RootView {
    /**
     * This fragment's progress dialog. showLoader reuses it while it is non-null, and hideLoader
     * clears it.
     */
    private ProgressDialog dialog;
    /**
     * Assigned by the subclass in setPresenter; while it is null, every lifecycle call to it is
     * skipped.
     */
    protected PresenterT presenter;
    protected abstract int createLayout();

    protected abstract void bindData();

    /**
     * Must set presenter before onActivityCreated goes on, or leave it null to run without one.
     */
    protected abstract void setPresenter();

    /**
     * Called only when a presenter was assigned, and its result goes to presenter.setView.
     */
    protected abstract ViewT createView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(createLayout(),container, false);
        // Binds fields before onActivityCreated, so they are set by the time bindData runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPresenter();
        if (null != presenter) {
            // The host activity must implement AppNavigator, or this cast throws
            // ClassCastException.
            presenter.setNavigator((AppNavigator)getActivity());
            presenter.setView(createView());
        }
        bindData();
    }

    @Override
    public void onDestroy() {
        if(null != presenter){
            // The presenter is destroyed before the field is nulled, so any later resume or pause
            // call does nothing.
            presenter.destroy();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(null != presenter){
            presenter.resume();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if(null != presenter){
            presenter.pause();
        }
    }

    /**
     * hideKeyBoard runs first; when the fragment has no view, the snackbar is not shown.
     */
    public void showMsg(String msg){
        hideKeyBoard();
        if(getView() != null){
            Snackbar snackbar = Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG);
            View snackBarView = snackbar.getView();
            snackBarView.setBackgroundResource(R.color.colorPrimary);
            // Looks up the Material snackbar's own text view by its id to set the text colour.
            TextView textView = snackBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.colorAccent));
            snackbar.show();
        }
    }

    @Override
    public void hideListLoader() {

    }

    @Override
    public boolean isThereInternetConnection() {
        // Reports no connection unless a subclass overrides it.
        return false;
    }
    @Override
    public void showListLoader() {

    }

    @Override
    public void showMessage(@Nullable String msg) {
        this.showMsg(msg);
    }

    @Override
    public void showLoader() {
        // The dialog is built only once and only with an attached activity; while it exists, later
        // calls just show it again.
        if (null == dialog && getActivity() != null) {
                try {
                dialog = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
                dialog.setMessage("Please wait...");
                dialog.setProgressDrawable(getResources().getDrawable(R.drawable.mh));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }catch (Exception e){
                    e.printStackTrace();
            }
        }

        if (null != dialog) {
            dialog.show();
        }
    }

    @Override
    public void hideLoader() {

        // Only a dialog that is showing is dismissed and cleared; one that is not showing is kept
        // for the next showLoader.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Hides the keyboard using the focused view's window token; if nothing has focus, nothing
     * happens.
     */
    protected void hideKeyBoard(){
        // Check if a view has focus:
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
