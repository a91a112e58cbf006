package com.sky.manhua.comment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telrivo.naocanduihua.R;

import java.util.ArrayList;
import java.util.Timer;

/**
 * 滚动文字（弹幕）。container 的前 childCount 个子视图是行（layer），每行是一个 LinearLayout，
 * 里面有 childCount 条文字（TextView）。每行有自己的 Timer，TickTask 每跳一次，TextRollHandler
 * 就让这一行的下一条文字从右向左滚过，CharAnimationListener 在每次重复时换上它分到的下一段文字。
 */
public final class TextPager {

    /** 行数，也是每行的文字条数 */
    int childCount = 3;

    /** 每条文字分到的文字段数 */
    int textsPerChild;

    int layer;

    int index;

    int childIndex;

    ArrayList texts;

    /** 每行走到的位置（Integer），从 -1 开始 */
    ArrayList positions = new ArrayList();

    /** 每行的 Timer */
    ArrayList timers = new ArrayList();

    ViewGroup container;

    Handler handler = new TextRollHandler(this);

    private Activity activity;

    public TextPager(ArrayList texts, Activity activity, RelativeLayout container) {
        this.texts = texts;
        this.activity = activity;
        this.container = container;
    }

    /**
     * Adds the rows to the container and starts one Timer per row; row i starts i seconds after
     * row 0, and each row moves to its next text every 5 seconds.
     */
    public void start() {
        textsPerChild = texts.size() / (childCount * childCount);
        int aboveId = 0;
        for (int i = 0; i < childCount; i++) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setId(View.generateViewId());
            for (int j = 0; j < childCount; j++) {
                View tv = TextViewUtils.getTv("", activity, Color.WHITE);
                tv.setVisibility(View.INVISIBLE);
                row.addView(tv);
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.addRule(RelativeLayout.BELOW, aboveId);
            }
            aboveId = row.getId();
            container.addView(row, i, params);

            positions.add(-1);
            Timer timer = new Timer(true);
            timers.add(timer);
            timer.schedule(new TickTask(this, i), i * 1000L, 5000L);
        }
    }

    /**
     * Stops every row, removes them and starts again over the given texts.
     */
    public void reset(ArrayList texts) {
        for (int i = 0; i < timers.size(); i++) {
            ((Timer) timers.get(i)).cancel();
        }
        handler.removeCallbacksAndMessages(null);
        for (int i = 0; i < positions.size(); i++) {
            LinearLayout row = (LinearLayout) container.getChildAt(0);
            for (int j = 0; j < row.getChildCount(); j++) {
                row.getChildAt(j).clearAnimation();
            }
            container.removeViewAt(0);
        }
        timers.clear();
        positions.clear();
        this.texts = texts;
        start();
    }

    /**
     * Scrolls child childIndex of row across the screen once per dur ms, showing texts first to
     * last (the last text index is kept inside the list), one per pass.
     */
    void startCharAnimation(int dur, int first, int last, int childIndex, LinearLayout row) {
        if (last > texts.size() - 1) {
            last = texts.size() - 1;
        }
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.danmu_anim);
        anim.setDuration(dur);
        anim.setRepeatCount(Animation.INFINITE);
        row.getChildAt(childIndex).setVisibility(View.VISIBLE);
        CharAnimationListener listener = new CharAnimationListener(this, first, first, last,
                childIndex, row);
        anim.setAnimationListener(listener);
        listener.start(anim);
    }
}
