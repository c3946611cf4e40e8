/*
 * Edit text that refuses paste commands from its text context menu while handling every other menu
 * action normally. Its constructors forward straight to the matching superclass constructors, so
 * XML attributes and style arguments behave exactly as in the compat edit text.
 */
package com.talmeto.application.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that doesn't allow its text to be pasted.
 */
public class NoPasteEditText extends AppCompatEditText {

    public NoPasteEditText(Context context) {
        super(context);
    }

    public NoPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoPasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning false for both paste variants reports the item as not handled, so no clipboard
     * text is inserted; any other id, such as cut or copy, still goes through the superclass.
     */
    public boolean onTextContextMenuItem(int id) {
        switch(id){
            case android.R.id.paste:
            case android.R.id.pasteAsPlainText:
                return false;
            default:
                return super.onTextContextMenuItem(id);
        }
    }

}
