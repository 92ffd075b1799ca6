/*
 * Runs one of several animation reactions, chosen by the kind fixed at construction, with target
 * cast to whatever type that kind's branch expects. In onAnimationStart and onAnimationCancel, an
 * unmatched kind goes to the adapter's empty superclass methods. In onAnimationEnd, an unmatched
 * kind (for example 4, or any value above 7) instead treats target as a ViewAnimationState and
 * starts a height-collapse animation. Both fields are final, so the pairing of kind and target
 * never changes after construction.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.ViewGroup;

import app.animation.AnimationUpdateListener;
import app.compat.ColorCompat;
import app.drawable.ChipGroup;
import app.expand.AnimatedExpander;
import app.presenter.Presenter;
import app.support.Support;
import app.util.AnimationListener;
import app.util.ViewAnimationState;
import app.widget.ChipItem;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.util.ArrayList;
import java.util.List;

public final class AnimatorCallbacks extends AnimatorListenerAdapter {
    /**
     * Target must have the type the chosen kind's branch casts to; otherwise a ClassCastException
     * is thrown when that callback fires, not here.
     */
    public AnimatorCallbacks(Object target, int i) {kind = i; this.target = target;}
    public final Object target;
    public final int kind;

    @Override
    public final void onAnimationStart(Animator animator) {
        List<ChipItem> chipItems;

        switch (kind) {
            case 2:
                // Iterates over a copy of the group's items, with the size read once, so the loop
                // walks a fixed snapshot.
                chipItems = new ArrayList<>(((ChipGroup)target).items);
                int chipItemsCount = chipItems.size();
                ChipGroup chipGroup = (ChipGroup) target;

                for (int i = 0; i < chipItemsCount; ++i) {
                    final com.google.android.material.checkbox.MaterialCheckBox chip = chipItems.get(i).checkBox;
                    final ColorStateList chipIconTint = chip.buttonIconTintList;
                    if (chipIconTint != null) {
                        // Resolves each chip's icon tint for its current checked state, falling
                        // back to the default colour, and applies it to the whole group. Each chip
                        // overwrites the same tint, so the group ends with the colour of the last
                        // chip whose tint list is non-null.
                        ColorCompat.setTint(chipGroup, chipIconTint.getColorForState(chip.currentStateChecked, chipIconTint.getDefaultColor()));
                    }
                }
                break;
            case 5:
                Support.verify(target);
                throw null;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 0:
                // Cancel clears the same two fields as end does, so a cancelled animation leaves
                // the overlay layout in the same state as a finished one.
                ActionBarOverlayLayout decor = ((ActionBarOverlayLayout) target);
                decor.mCurrentActionBarTopAnimator = null;
                decor.mAnimatingForFling = false;
                break;

            default:
                super.onAnimationCancel(animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        List<ChipItem> chipItems;

        switch (kind) {
            case 0:
                ActionBarOverlayLayout decor = ((ActionBarOverlayLayout) target);
                decor.mCurrentActionBarTopAnimator = null;
                decor.mAnimatingForFling = false;

                break;
            case 1:
                ((Presenter) target).onAnimationFinished();
                // The presenter is notified first, then this listener detaches, so restarting the
                // same animator will not call onAnimationFinished again.
                animator.removeListener(this);
                break;
            case 2:
                chipItems = new ArrayList<>(((ChipGroup)target).items);
                int chipItemsCount = chipItems.size();
                ChipGroup chipGroup = (ChipGroup) target;

                for (int i = 0; i < chipItemsCount; i++) {
                    final ChipItem chipItem = chipItems.get(i);
                    final com.google.android.material.checkbox.MaterialCheckBox chip = chipItem.checkBox;
                    final ColorStateList chipIconTint = chip.buttonIconTintList;
                    if (chipIconTint != null) {
                        // At the end, the full tint state list is set, not the single colour
                        // resolved at start.
                        ColorCompat.setTintList(chipGroup, chipIconTint);
                    }
                }
                break;
            case 3:
                ((HideBottomViewOnScrollBehavior) target).currentAnimator = null;
                break;
            case 5:
                Support.verify(target);
                throw null;
            case 6:
                AnimatedExpander animatedExpander = (AnimatedExpander)target;
                // Chains a follow-up animation: prepare() runs before the expander's own animator
                // is started.
                animatedExpander.prepare();
                animatedExpander.animator.start();
                break;
            case 7:
                ((ExpandableTransformationBehavior) target).getClass();
                break;
            default:
                // Collapses the view: its height animates from the current value down to 1 over
                // the state's duration. For example, a 240 px view animates through the range
                // 240..1.
                int[] heights = new int[2];
                ViewAnimationState expansionState = (ViewAnimationState) target;
                final ViewGroup.LayoutParams layoutParams = expansionState.view.getLayoutParams();
                final int initialHeight = expansionState.view.getHeight();
                heights[0] = initialHeight; heights[1] = 1;
                final ValueAnimator heightAnimator = ValueAnimator.ofInt(heights).setDuration(expansionState.duration);
                // The end listener gets the layout params and the starting height, and the update
                // listener gets the same params to apply each frame.
                heightAnimator.addListener(new AnimationListener(expansionState, layoutParams, initialHeight));
                heightAnimator.addUpdateListener(new AnimationUpdateListener(expansionState, layoutParams));
                heightAnimator.start();
                break;
        }
    }

}
