/*
 * Callback contract that reports a click or long click on a view, together with its position.
 */
package com.talmeto.application.utils;

import android.view.View;

public interface AdapterDelegate {

    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
