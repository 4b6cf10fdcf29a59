/*
 * Casts the given object to View and calls performClick, which runs the view's click listener if
 * one is set.
 */
package task;

import android.view.View;

import function.Consumer;

/**
 * Consumer of a view. Kind 16 clicks it.
 */
public final class ViewTask implements Consumer {
    public final int kind;

    public ViewTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object view) {
        ((View) view).performClick();
    }
}
