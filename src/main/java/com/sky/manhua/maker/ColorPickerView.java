/*
 * Draws a color picker and reports choices through an OnColorChangedListener. A hue bar across the
 * top selects a fully saturated hue. The panel below blends that hue from white toward full color
 * horizontally and darkens it to black vertically, and a touch there picks a color and places a
 * circle marker. Four boxes along the bottom show the picked color and the second color and report
 * a color when tapped. onDraw recomputes every bound from the view size before drawing, and
 * onTouchEvent hit-tests against those same fields, so touches follow the layout of the last draw.
 */
package com.sky.manhua.maker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.telrivo.naocanduihua.R;

final class ColorPickerView extends View {
    /**
     * The hue starts as oldColor pushed to full saturation and value; for example, a dark blue
     * (0,0,128) becomes (0,0,255). oldColor itself is kept as the picked color shown in the first
     * box.
     */
    ColorPickerView(Context context, OnColorChangedListener l, int oldColor, int newColor) {
        super(context);
        this.listener = l;
        this.newColor = newColor;
        float[] hsv = new float[3];
        Color.colorToHSV(oldColor, hsv);
        hsv[1] = 1.0F;
        hsv[2] = 1.0F;
        this.hue = Color.HSVToColor(hsv);
        this.oldColor = oldColor;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14.0F);
    }

    /**
     * Maps an x on the hue bar to one of six ramps of 43 steps spread over 256 units. With margin
     * 5 and hueRight 190, x=100 gives adjusted 95*256/185=131, segment 3 and offset (131%43)*6=12,
     * so rgb(0,255,243). Offsets reach at most 42*6=252, not 255.
     */
    private int hueColorAt(int x) {
        int width = this.hueRight - margin;
        int adjusted = (x - margin) * 256 / width;

        int segment = adjusted / 43;
        int offset = segment != 0 ? adjusted % 43 : adjusted;
        offset *= 6;
        switch (segment) {
        case 0:
            return Color.rgb(255, 0, offset);
        case 1:
            return Color.rgb(255 - offset, 0, 255);
        case 2:
            return Color.rgb(0, offset, 255);
        case 3:
            return Color.rgb(0, 255, 255 - offset);
        case 4:
            return Color.rgb(offset, 255, 0);
        case 5:
            return Color.rgb(255, 255 - offset, 0);
        }

        // Fallback for a segment outside 0 to 5.
        return Color.rgb(0, 0, 0);
    }

    /**
     * Returns the panel color at a point as the view paints it. Saturation runs from 0 to 255 left
     * to right and lightness from 0 to 255 top to bottom, each scaled from the panel bounds set in
     * onDraw.
     */
    private int gradientColorAt(int x, int y) {
        int width = gradientRight - gradientLeft;
        int height = gradientBottom - gradientTop;

        int saturation = (x - gradientLeft) * 255 / width;
        int lightness = (y - gradientTop) * 255 / height;

        // Worked example for the top row: with a pure red hue and saturation 128, red stays 255
        // while green and blue become 255-255*128/255=127, a pink halfway to red.
        if (lightness == 0) {
            // 1. 顶行：按横向位置从白色向色相颜色渐变
            int red = 255 - (255 - Color.red((int) hue)) * saturation / 255;
            int green = 255 - (255 - Color.green((int) hue)) * saturation / 255;
            int blue = 255 - saturation * (255 - Color.blue((int) hue)) / 255;
            return Color.rgb(red, green, blue);
        }

        // Lower rows reuse the top-row color at the same x and scale each channel by
        // (255-lightness)/255, so lightness 255 gives black. The recursion goes only one level,
        // because the inner call passes gradientTop.
        int color = gradientColorAt(x, gradientTop);

        // 2. 其余行：按纵向位置将顶行颜色向黑色渐变
        int red = Color.red(color) * (255 - lightness) / 255;
        int green = Color.green(color) * (255 - lightness) / 255;
        int blue = Color.blue(color) * (255 - lightness) / 255;

        return Color.rgb(red, green, blue);
    }

    /**
     * Layout is recomputed on every draw because it depends on getWidth and getHeight. The initial
     * field values only supply the box height, 250-205=45, which stays 45 because both box edges
     * move by the same amount, and the fixed hue bar and panel tops.
     */
    @Override
    protected final void onDraw(Canvas canvas) {

        // 色相条的右边界
        hueRight = getWidth() - margin * 2;
        // 色彩板的右边界
        gradientRight = getWidth() - gradientLeft * 2;

        // 默认的高
        int height = oldBoxBottom - oldBoxTop;

        // 底部的四个色块的起始地址
        newBoxTop = getHeight() - height - margin;
        okTop = newBoxTop;
        cancelTop = newBoxTop;
        oldBoxTop = newBoxTop;
        // 底部的四个色块的结束地址(底部高度)
        newBoxBottom = oldBoxTop + height;
        oldBoxBottom = newBoxBottom;
        okBottom = newBoxBottom;
        cancelBottom = newBoxBottom;

        // 底部四个色块，每个约占宽度的四分之一
        oldBoxRight = getWidth() / 4 - oldBoxLeft;
        newBoxLeft = getWidth() / 4;
        newBoxRight = newBoxLeft + oldBoxRight - oldBoxLeft;

        okLeft = getWidth() / 2;
        okRight = okLeft + oldBoxRight - oldBoxLeft;
        cancelLeft = getWidth() * 3 / 4;
        cancelRight = cancelLeft + oldBoxRight - oldBoxLeft;

        // 色彩板背景的高度
        gradientBottom = getHeight() - height - margin;

        int x = hueRight;
        // One line per hue column from margin to hueRight-1. The column whose color equals the
        // current hue is drawn as a 3-pixel black line to mark the selection.
        for (int i = margin; i < x; i++) {
            int color = hueColorAt(i);

            if (hue == color) {
                paint.setColor(Color.BLACK);
                paint.setStrokeWidth(3.0F);
            } else {
                paint.setColor(color);
                paint.setStrokeWidth(1.0F);
            }

            canvas.drawLine(i, hueTop, i, hueBottom, paint);
        }

        // Resets the width, since the last hue column may have left it at 3.
        paint.setStrokeWidth(1.0F);
        x = gradientRight;

        Shader shader;
        // Each panel column is a vertical gradient from its top-row color to opaque black;
        // Color.BLACK is 0xFF000000.
        for (int i = gradientLeft; i < x; i++) {
            int color = gradientColorAt(i, gradientTop);
            int[] colors = new int[2];
            colors[0] = color;
            colors[1] = Color.BLACK;
            shader = new LinearGradient(i, gradientTop, i, gradientBottom, colors, null,
                    Shader.TileMode.REPEAT);
            paint.setShader(shader);
            canvas.drawLine(i, gradientTop, i, gradientBottom, paint);
        }

        // Without clearing the shader, the marker, boxes and labels would be painted with the last
        // column's gradient instead of their set colors.
        paint.setShader(null);

        // The marker coordinates start at 0, so no circle is drawn until a touch lands in the
        // panel.
        if ((markerX != 0) && (markerY != 0)) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawCircle(markerX, markerY, 10.0F, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(oldColor);
        canvas.drawRect(oldBoxLeft, oldBoxTop, oldBoxRight, oldBoxBottom, paint);

        // Label text is white on dark fills and black on light ones, judged by the channel sum
        // against 384, an average of 128. For example, (100,100,100) sums to 300 and gets white
        // text.
        if (Color.red(oldColor) + Color.green(oldColor) + Color.blue(oldColor) < 384) {
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(Color.BLACK);
        }

        canvas.drawText(getResources().getString(R.string.oldcolor), oldBoxLeft
                + (oldBoxRight - oldBoxLeft) / 2, oldBoxTop + (oldBoxBottom - oldBoxTop) / 2, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(newColor);
        canvas.drawRect(newBoxLeft, newBoxTop, newBoxRight, newBoxBottom, paint);

        if (Color.red(newColor) + Color.green(newColor) + Color.blue(newColor) < 384) {
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(Color.BLACK);
        }

        canvas.drawText(getResources().getString(R.string.newcolor), newBoxLeft
                + (newBoxRight - newBoxLeft) / 2, newBoxTop + (newBoxBottom - newBoxTop) / 2, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawRect(okLeft, okTop, okRight, okBottom, paint);

        paint.setColor(Color.WHITE);
        canvas.drawText(getResources().getString(R.string.ok), okLeft + (okRight - okLeft) / 2,
                okTop + (okBottom - okTop) / 2, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRect(cancelLeft, cancelTop, cancelRight, cancelBottom, paint);

        paint.setColor(Color.BLACK);
        canvas.drawText(getResources().getString(R.string.cancel), cancelLeft
                + (cancelRight - cancelLeft) / 2, cancelTop + (cancelBottom - cancelTop) / 2, paint);
    }

    /**
     * Handles every touch action, not just taps, and returns true so the view keeps receiving the
     * following move events; dragging across the hue bar or the panel therefore updates the pick
     * continuously. Each region is tested on its own against the bounds from the last onDraw.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        boolean is_hue_bar = (x > margin) && (x < hueRight) && (y > hueTop) && (y < hueBottom);

        if (is_hue_bar) {
            hue = hueColorAt((int) x);

            // When a point has already been picked, the color is sampled again at the marker under
            // the new hue, so the first box follows the hue change.
            if ((markerX != 0) && (markerY != 0)) {
                oldColor = gradientColorAt(markerX, markerY);
            }
            invalidate();
        }

        boolean is_gradient = (x > gradientLeft) && (x < gradientRight) && (y > gradientTop) && (y < gradientBottom);

        if (is_gradient) {
            oldColor = gradientColorAt((int) x, (int) y);
            invalidate();
            // invalidate only schedules a redraw, so storing the marker afterwards still lets the
            // next onDraw see the new position.
            markerX = (int) x;
            markerY = (int) y;
        }

        boolean is_old_box = (x > oldBoxLeft) && (x < oldBoxRight) && (y > oldBoxTop) && (y < oldBoxBottom);

        // Boxes report through the listener with an empty key; DialogColorListener replaces it
        // with the dialog's tag.
        if (is_old_box) {
            listener.colorChanged("", oldColor);
        }

        boolean is_new_box = (x > newBoxLeft) && (x < newBoxRight) && (y > newBoxTop) && (y < newBoxBottom);

        if (is_new_box) {
            listener.colorChanged("", newColor);
        }

        // The box spanning okLeft to okRight reports Color.BLACK, and the one spanning cancelLeft
        // to cancelRight reports Color.WHITE, whatever color is picked.
        boolean is_cancel = (x > okLeft) && (x < okRight) && (y > okTop) && (y < okBottom);

        if (is_cancel) {
            listener.colorChanged("", Color.BLACK);
        }

        is_cancel = (x > cancelLeft) && (x < cancelRight) && (y > cancelTop) && (y < cancelBottom);

        if (is_cancel) {
            listener.colorChanged("", Color.WHITE);
        }

        return true;
    }

    private Paint paint;

    /**
     * Holds an ARGB color int rather than a hue angle, kept in a float and cast back to int
     * wherever it is read.
     */
    private float hue = 0.0F;

    private int newColor;

    private int oldColor;

    private int hueTop  = 0;

    private int gradientTop = 50;

    private int oldBoxTop = 205;

    private int newBoxTop = 205;

    private int okTop = 205;

    private int cancelTop = 205;

    private int hueBottom = 40;

    private int gradientBottom = 200;

    private int oldBoxBottom = 250;

    private int newBoxBottom = 250;

    private int okBottom = 250;

    private int cancelBottom = 250;

    private int hueRight = 190;

    private int gradientRight = 190;

    private int oldBoxRight = 45;

    private int newBoxRight = 90;

    private int okRight = 135;

    private int cancelRight = 180;

    /**
     * Inset for the left edges and, doubled, for the right edges of the hue bar and panel.
     * gradientLeft and oldBoxLeft copy it because it is declared before them.
     */
    private int margin = 5;

    private int gradientLeft = margin;

    private int oldBoxLeft = margin;

    private int newBoxLeft = 50;

    private int okLeft = 95;

    private int cancelLeft = 140;

    /**
     * The last panel touch point; 0 also means that no point has been picked yet.
     */
    private int markerX = 0;
    private int markerY = 0;

    private OnColorChangedListener listener;
}
