// Stand-in for the table layout library of the B4A fork of libGDX 1.0.0
// (com.esotericsoftware.tablelayout), which no registry serves: a cell of a table.
package com.esotericsoftware.tablelayout;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** One place in a table, holding at most one widget; the last cell of a row ends it. */
public class Cell {
    private Actor widget;
    boolean endRow;

    public Actor getWidget() {
        return widget;
    }

    public void setWidget(Actor widget) {
        this.widget = widget;
    }

    public boolean isEndRow() {
        return endRow;
    }

    public void setEndRow(boolean endRow) {
        this.endRow = endRow;
    }
}
