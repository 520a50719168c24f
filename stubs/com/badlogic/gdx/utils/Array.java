// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

/** An ordered list. */
public class Array<T> extends ArrayList<T> {
    /** Removes the first equal item (the same object when identity is set); true when one was. */
    public boolean removeValue(T value, boolean identity) {
        for (int i = 0; i < size(); i++) {
            if (identity ? get(i) == value : java.util.Objects.equals(get(i), value)) {
                remove(i);
                return true;
            }
        }
        return false;
    }
}
