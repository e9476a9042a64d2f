/*
 * Mutable column and row pair whose setter returns the same instance so it can be reused.
 */
package com.ixrania.sequence.ui.matrix;

public class GridCell
{
    public int column;
    public int row;

    public GridCell setPosition(int column, int row)
    {
        this.column = column;
        this.row = row;
        return this;
    }
}
