/*
 * Relays a pick from ColorPickerView to the dialog's own listener under the dialog's tag, then
 * closes the dialog.
 */
package com.sky.manhua.maker;

final class DialogColorListener implements OnColorChangedListener {
    DialogColorListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void colorChanged(String key, int color) {
        dialog.listener.colorChanged(dialog.tag, color);
        dialog.dismiss();
    }

    final ColorPickerDialog dialog;
}
