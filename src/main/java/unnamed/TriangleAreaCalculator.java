package unnamed;

public abstract class TriangleAreaCalculator {
    /**
     * Area of the triangle given as x/y pairs; 0 when fewer than six values are passed.
     */
    public static float triangleArea(float[] points) {
        if (points.length < 6) {
            return 0.0F;
        }
        float x1 = points[0];
        float y1 = points[1];
        float x2 = points[2];
        float y2 = points[3];
        float x3 = points[4];
        float y3 = points[5];
        // Shoelace formula; (0,0), (4,0), (0,3) give 12 * 0.5 = 6. Values past the sixth are
        // ignored.
        float area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5F;
        // The sign follows vertex order, so clockwise input is negated.
        if (area < 0.0F) {
            return -area;
        }
        return area;
    }
}
