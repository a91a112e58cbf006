/*
 * Advances one row of the owner's text grid per message. The message's what picks the row, and the
 * row's stored position moves on by one to pick the next child view. That child gets a character
 * animation over its slice of texts with a random duration. Once a row's position runs out, its
 * Timer is cancelled, ending ticks for that row. Each message rewrites the owner's shared layer,
 * index and childIndex fields before using them.
 */
package com.sky.manhua.comment;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.sky.manhua.log.LogUtil;

import java.util.Timer;

final class TextRollHandler extends Handler {
    
    final TextPager owner;

    TextRollHandler(TextPager textPager) {
        owner = textPager;
    }

    public final void handleMessage(Message m) {
        owner.layer = m.what;
        owner.index = (Integer) owner.positions.get(owner.layer);
        // Row 0 stops when the next position would equal childCount; later rows run to twice
        // childCount. With childCount 3, row 0's stored position tops out at 2 and row 1's at 5.
        if (owner.layer == 0 && owner.index + 1 == owner.childCount) {
            ((Timer) owner.timers.get(owner.layer)).cancel();
            return;
        } else if (owner.layer > 0 && owner.index + 1 - owner.childCount == owner.childCount) {
            ((Timer) owner.timers.get(owner.layer)).cancel();
            return;
        }
        owner.positions.set(owner.layer, owner.index + 1);
        // For rows after 0, positions at or past childCount wrap back, so position 4 with
        // childCount 3 targets child 1; row 0 uses the position directly.
        if (owner.layer == 0 || owner.index + 1 < owner.childCount) {
            owner.childIndex = owner.index + 1;
        } else {
            owner.childIndex = owner.index + 1
                    - owner.childCount;
        }
        LinearLayout currLayout = (LinearLayout) owner.container
                .getChildAt(owner.layer);
        // random delay factor between 5 and 10
        double ran = Math.random() * 10;
        if (ran < 5)
            ran += 5;
        // ran lies in [5, 10), so dur is 5 to 9 after truncation and the duration passed on is
        // 10000 to 18000.
        long dur = (long) ran;
        // Each child owns textsPerChild texts, so the start is layer*childCount*textsPerChild +
        // textsPerChild*childIndex. With childCount 3, textsPerChild 2, layer 1 and child 2 that
        // is 10. On the last row's last child the range runs to the final text instead of start +
        // textsPerChild - 1.
        if (owner.layer == owner.childCount - 1
                && owner.childIndex == owner.childCount - 1) {
            // Logs the row, the child, the slice's first text and its index, built from the same
            // start expression passed to startCharAnimation.
            LogUtil.i(
                    "pull",
                    "显示第    " + owner.layer + "  layout; 第     "
                            + owner.childIndex + "   textview;  文字是   "
                            + owner.texts.get(owner.layer * owner.childCount
                                    * owner.textsPerChild + owner.textsPerChild
                                    * owner.childIndex) + "   文字位置      "
                            + (owner.layer * owner.childCount
                                    * owner.textsPerChild + owner.textsPerChild
                                    * owner.childIndex));
            owner.startCharAnimation((int) (dur * 2000),
                    owner.layer * owner.childCount
                            * owner.textsPerChild + owner.textsPerChild
                            * owner.childIndex,
                    owner.texts.size() - 1, owner.childIndex,
                    currLayout);
        } else {
            LogUtil.i(
                    "pull",
                    "显示第    " + owner.layer + "  layout; 第     "
                            + owner.childIndex + "   textview;  文字是   "
                            + owner.texts.get(owner.layer * owner.childCount
                                    * owner.textsPerChild + owner.textsPerChild
                                    * owner.childIndex) + "   文字位置      "
                            + (owner.layer * owner.childCount
                                    * owner.textsPerChild + owner.textsPerChild
                                    * owner.childIndex));
            owner.startCharAnimation((int) (dur * 2000),
                    owner.layer * owner.childCount
                            * owner.textsPerChild + owner.textsPerChild
                            * owner.childIndex,
                    owner.layer * owner.childCount
                            * owner.textsPerChild + owner.textsPerChild
                            * owner.childIndex + owner.textsPerChild - 1,
                    owner.childIndex, currLayout);
        }
    }
}
