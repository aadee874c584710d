package teldedex.utils;

/**
 * A mutable point whose fields are public and may be changed directly.
 */
public final class QPoint
{
    /**
     * The x coordinate of this point.
     */
    public int x;

    /**
     * The y coordinate of this point.
     */
    public int y;

    /**
     * Create a new point.
     */
    public QPoint()
    {
        x = 0;
        y = 0;
    }

    /**
     * Create a point representing the specified coordinates.
     *
     * @param x The x coordinate of the point.
     * @param y The y coordinate of the point.
     */
    public QPoint(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    /**
     * Check if the object is equal to this.
     *
     * @param obj The object to be compared with.
     * @return True if the two objects are equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof QPoint)
        {
            QPoint other = (QPoint)obj;
            return x == other.x && y == other.y;
        }
        return false;
    }

    /**
     * Return a hash code consistent with equals.
     *
     * @return The hash code of this point.
     */
    @Override
    public int hashCode()
    {
        return 31 * x + y;
    }

    /**
     * Check if the point equals to (x, y).
     *
     * @param x The x coordinate of the point.
     * @param y The y coordinate of the point.
     */
    public boolean equals(int x, int y)
    {
        return this.x == x && this.y == y;
    }

    /**
     * The coordinates are copied, so later changes to p do not affect this point.
     */
    public QPoint(QPoint p)
    {
        x = p.x;
        y = p.y;
    }

    /**
     * Negate the point.
     */
    public void negate()
    {
        // Integer.MIN_VALUE negates to itself.
        x = -x;
        y = -y;
    }

    /**
     * Translate the point.
     *
     * @param dx The offset along the x axis.
     * @param dy The offset along the y axis.
     */
    public void offset(int dx, int dy)
    {
        // The sums wrap on int overflow.
        x += dx;
        y += dy;
    }

    /**
     * Set the point's x and y coordinates.
     *
     * @param x The new x coordinate of the point.
     * @param y The new y coordinate of the point.
     */
    public void set(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

}
