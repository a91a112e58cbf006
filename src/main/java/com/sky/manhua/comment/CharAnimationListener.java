/*
 * Steps one TextView inside a LinearLayout through a range of the owner's texts, one text per
 * animation cycle. start shows the text at position and runs the animation on that child. Each
 * repeat advances position and shows the next text, and once position passes last the animation is
 * cancelled. When the animation ends, the child is hidden.
 */
package com.sky.manhua.comment;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CharAnimationListener implements Animation.AnimationListener {

    final TextPager owner;

    int first;

    int position;

    int last;

    int childIndex;

    LinearLayout container;

    Animation animation;

    public CharAnimationListener(TextPager textPager, int first, int position, int last, int childIndex,
            LinearLayout container) {
        owner = textPager;
        this.first = first;
        this.position = position;
        this.last = last;
        this.childIndex = childIndex;
        this.container = container;
    }

    public final void onAnimationEnd(Animation anim) {
        // INVISIBLE hides the child but keeps its layout space.
        container.getChildAt(childIndex).setVisibility(View.INVISIBLE);
    }

    public final void onAnimationRepeat(Animation anim) {

        // Pre-increment: with position 4 and last 5, the first repeat shows text 5 and the second
        // finds 6 > 5 and cancels, so last is shown but never passed.
        if (++position > last) {
            anim.cancel();
            return;
        } else {
            TextView textview = (TextView) container.getChildAt(childIndex);
            textview.setText((CharSequence) owner.texts.get(position));
            TextViewUtils.changeText(textview);
            return;
        }
    }

    public final void onAnimationStart(Animation anim) {
    }

    public final void start(Animation anim) {
        animation = anim;
        TextView textview = (TextView) container.getChildAt(childIndex);
        textview.setText((CharSequence) owner.texts.get(position));
        TextViewUtils.changeText(textview);
        textview.startAnimation(animation);
    }
}
