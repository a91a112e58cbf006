/*
 * Shows a ColorPickerView in a dialog sized to its content, starting from the two colors passed
 * in. Picks in the view go through a DialogColorListener, which calls the caller's listener with
 * this dialog's tag and then dismisses, so one pick ends the dialog.
 */
package com.sky.manhua.maker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.telrivo.naocanduihua.R;

public final class ColorPickerDialog extends Dialog {
    public ColorPickerDialog(Context context, OnColorChangedListener listener, String tag, int oldColor, int newColor) {
        super(context);
        this.listener = listener;
        this.tag = tag;
        this.color = oldColor;
        this.secondaryColor = newColor;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogColorListener dialogListener = new DialogColorListener(this);

        // -2 is WRAP_CONTENT for both the width and the height.
        getWindow().setLayout(-2, -2);

        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

        ColorPickerView colorPickerView = new ColorPickerView(getContext(), dialogListener,
                color, secondaryColor);

        setContentView(colorPickerView);
        setTitle(R.string.pickcolor);
    }

    private int color;

    private int secondaryColor;

    /**
     * Package-private so that DialogColorListener can read it when relaying a pick.
     */
    OnColorChangedListener listener;

    String tag;
}
