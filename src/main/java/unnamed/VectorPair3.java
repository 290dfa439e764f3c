/*
 * Holds a start and an end point of three floats each, in arrays allocated once per instance and
 * overwritten in place by the setters.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

public class VectorPair3 {
    private final float[] start;
    private final float[] end;

    public VectorPair3() {
        start = new float[3];
        end = new float[3];
    }

    @NonNull
    @Size(min = 3)
    public float[] getStart() {
        // The internal array is returned, so writes to it change this pair.
        return start;
    }

    public void setEnd(float x, float y, float z) {
        end[0] = x;
        end[1] = y;
        end[2] = z;
    }

    public void setStart(float x, float y, float z) {
        start[0] = x;
        start[1] = y;
        start[2] = z;
    }

    @NonNull
    @Size(min = 3)
    public float[] getEnd() {
        return end;
    }

    public VectorPair3(float startX, float startY, float startZ, float endX, float endY, float endZ) {
        start = new float[3];
        end = new float[3];
        start[0] = startX;
        start[1] = startY;
        start[2] = startZ;
        end[0] = endX;
        end[1] = endY;
        end[2] = endZ;
    }

    /**
     * Only the first three elements of each array are copied. Shorter arrays throw
     * ArrayIndexOutOfBoundsException, and later changes to the arguments do not affect this pair.
     */
    public VectorPair3(@NonNull @Size(min = 3) float[] start, @NonNull @Size(min = 3) float[] end) {
        this.start = new float[3];
        this.end = new float[3];
        this.start[0] = start[0];
        this.start[1] = start[1];
        this.start[2] = start[2];
        this.end[0] = end[0];
        this.end[1] = end[1];
        this.end[2] = end[2];
    }
}
