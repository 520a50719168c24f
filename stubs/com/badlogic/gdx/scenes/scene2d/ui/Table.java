// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.esotericsoftware.tablelayout.Cell;

import java.util.ArrayList;

/**
 * Lays out widgets in rows of cells: each widget at its preferred size, rows from the top, the
 * whole aligned in the table (centred unless told otherwise).
 */
public class Table extends Group {
    private static final int CENTER = 1, TOP = 2, BOTTOM = 4, LEFT = 8, RIGHT = 16;
    private final java.util.List<Cell> cells = new ArrayList<>();
    private final java.util.List<Cell> columnDefaults = new ArrayList<>();
    private final Cell defaults = new Cell();
    private Drawable background;
    private int align = CENTER;
    private boolean debug;

    public Table() {
    }

    public Table(Skin skin) {
    }

    public Cell add() {
        Cell cell = new Cell();
        cells.add(cell);
        return cell;
    }

    public Cell add(Actor actor) {
        Cell cell = add();
        cell.setWidget(actor);
        super.addActor(actor);
        return cell;
    }

    /** The actors one above the other in one cell. */
    public Cell stack(Actor... actors) {
        // A plain Group leaves each actor at its own size; libGDX's Table builds a Stack here,
        // which sizes every child to fill the cell.
        Group stack = new Group();
        for (Actor actor : actors) stack.addActor(actor);
        return add(stack);
    }

    /** Ends the row; the next cell starts a new one. */
    public Cell row() {
        if (!cells.isEmpty()) cells.get(cells.size() - 1).setEndRow(true);
        return defaults;
    }

    public Cell columnDefaults(int column) {
        while (columnDefaults.size() <= column) columnDefaults.add(new Cell());
        return columnDefaults.get(column);
    }

    public Cell defaults() {
        return defaults;
    }

    public Cell getCell(Actor actor) {
        for (Cell cell : cells) if (cell.getWidget() == actor) return cell;
        return null;
    }

    public java.util.List<Cell> getCells() {
        return cells;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Drawable getBackground() {
        return background;
    }

    /** Aligns to one side, keeping the alignment on the other axis. */
    private Table align(int side, int opposite) {
        align = align & ~opposite | side;
        return this;
    }

    public Table center() {
        align = CENTER;
        return this;
    }

    public Table left() {
        return align(LEFT, RIGHT);
    }

    public Table right() {
        return align(RIGHT, LEFT);
    }

    public Table top() {
        return align(TOP, BOTTOM);
    }

    public Table bottom() {
        return align(BOTTOM, TOP);
    }

    public void debug() {
        debug = true;
    }

    public void debugCell() {
        debug = true;
    }

    public void debugTable() {
        debug = true;
    }

    public void debugWidget() {
        debug = true;
    }

    /** Draws the debug lines of the stage's tables; the stand-in draws nothing. */
    public static void drawDebug(Stage stage) {
    }

    private static float width(Actor a) {
        return a == null ? 0 : a.getPrefWidth();
    }

    private static float height(Actor a) {
        return a == null ? 0 : a.getPrefHeight();
    }

    /** Row sizes: width and height of each row, in pairs. */
    private java.util.List<float[]> rows() {
        java.util.List<float[]> rows = new ArrayList<>();
        float[] row = null;
        for (Cell cell : cells) {
            if (row == null) rows.add(row = new float[2]);
            row[0] += width(cell.getWidget());
            row[1] = Math.max(row[1], height(cell.getWidget()));
            if (cell.isEndRow()) row = null;
        }
        return rows;
    }

    @Override
    public float getPrefWidth() {
        float w = background == null ? 0 : background.getMinWidth();
        for (float[] row : rows()) w = Math.max(w, row[0]);
        return w;
    }

    @Override
    public float getPrefHeight() {
        float h = 0;
        for (float[] row : rows()) h += row[1];
        return Math.max(h, background == null ? 0 : background.getMinHeight());
    }

    @Override
    public void layout() {
        java.util.List<float[]> rows = rows();
        float contentH = 0;
        for (float[] row : rows) contentH += row[1];
        float top = (align & TOP) != 0 ? getHeight() : (align & BOTTOM) != 0 ? contentH : (getHeight() + contentH) / 2;
        int r = 0;
        float x = -1;
        for (Cell cell : cells) {
            float[] row = rows.get(r);
            if (x < 0) x = (align & LEFT) != 0 ? 0 : (align & RIGHT) != 0 ? getWidth() - row[0] : (getWidth() - row[0]) / 2;
            Actor widget = cell.getWidget();
            if (widget != null) {
                widget.setSize(width(widget), height(widget));
                widget.setPosition(x, top - row[1]);
                widget.layout();
                x += widget.getWidth();
            }
            if (cell.isEndRow()) {
                top -= row[1];
                r++;
                x = -1;
            }
        }
    }

    @Override
    public void act(float delta) {
        // libGDX lays out a table only after it is invalidated, as it is drawn; this stub lays out
        // on every act.
        layout();
        super.act(delta);
    }
}
