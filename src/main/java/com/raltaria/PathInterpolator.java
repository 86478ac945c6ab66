/*
 * Turns a Path into an Interpolator. The constructor samples the path at even distances into
 * parallel x and y arrays. For each input, getInterpolation binary-searches the x values and
 * interpolates between the neighbouring y values. The search relies on x rising along the path.
 */
package com.raltaria;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

import com.belviren.tv.callbacks.MathLogHelper;

public class PathInterpolator implements Interpolator {
    public final float[] xs;
    public final float[] ys;

    public PathInterpolator(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, /* forceClosed = */ false);
        float pathLength = pathMeasure.getLength();
        // One sample per 0.002 of path length, plus one: a path of length 1 gives roughly 500
        // points.
        int numPoints = (int) (pathLength / 0.002f) + 1;
        xs = new float[numPoints];
        ys = new float[numPoints];
        float[] position = new float[2];
        for (int i = 0; i < numPoints; ++i) {
            // Distances are spread evenly from 0 to the full length, so the first and last samples
            // are the path's endpoints.
            float distance = (i * pathLength) / (numPoints - 1);
            pathMeasure.getPosTan(distance, position, null /* tangent */);
            xs[i] = position[0];
            ys[i] = position[1];
        }
    }

    @Override
    public float getInterpolation(float t) {
        // Inputs outside the open range (0, 1) are clamped to exactly 0 or 1.
        if (t <= 0f) {
            return 0;
        } else if (t >= 1f) {
            return 1;
        }

        int startIndex = 0;
        int endIndex = xs.length - 1;
        // The loop keeps xs[startIndex] <= t < xs[endIndex] and stops when the two indices are
        // adjacent.
        while (endIndex - startIndex > 1) {
            int midIndex = (startIndex + endIndex) / 2;
            if (t < xs[midIndex]) {
                endIndex = midIndex;
            } else {
                startIndex = midIndex;
            }
        }

        float xRange = xs[endIndex] - xs[startIndex];
        if (xRange == 0) {
            // Zero-width segment: avoid dividing by zero.
            return ys[startIndex];
        }

        float tInRange = t - xs[startIndex];
        // This is t's share of the way across the segment, for example 0.25 when t is a quarter of
        // the way from xs[startIndex] to xs[endIndex].
        float fraction = tInRange / xRange;
        return MathLogHelper.scaleAndOffset(ys[endIndex], ys[startIndex], fraction, ys[startIndex]);
    }
}
