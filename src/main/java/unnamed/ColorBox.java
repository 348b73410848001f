/*
 * Describes one box of a median-cut quantizer over a range of the quantizer's colour array. The
 * constructor fits the box at once, and fitBox must run again whenever upperIndex changes.
 */
package unnamed;

/**
 * A box of the median-cut quantizer (HttpRequest2, type 0): the quantizer's colours from lowerIndex
 * to upperIndex, with the bounds of their 5-bit channels and their total pixel count.
 */
public final class ColorBox {
    public final HttpRequest2 quantizer;
    public final int lowerIndex;
    public int upperIndex;
    public int population;
    public int minRed, maxRed, minGreen, maxGreen, minBlue, maxBlue;

    public ColorBox(HttpRequest2 quantizer, int lowerIndex, int upperIndex) {
        this.quantizer = quantizer;
        this.lowerIndex = lowerIndex;
        this.upperIndex = upperIndex;
        fitBox();
    }

    /** Recomputes the channel bounds and the pixel count for the current index range. */
    public void fitBox() {
        int[] colors = (int[]) quantizer.data;
        int[] counts = (int[]) quantizer.source;
        // The bounds start at the extremes so the first colour sets them; an empty range leaves
        // them there with a population of 0.
        minRed = minGreen = minBlue = Integer.MAX_VALUE;
        maxRed = maxGreen = maxBlue = Integer.MIN_VALUE;
        population = 0;
        for (int i = lowerIndex; i <= upperIndex; i++) {
            int color = colors[i];
            // counts is indexed by the packed colour itself, so it holds one pixel count per
            // 15-bit colour.
            population += counts[color];
            // Each channel takes five bits, so colour 3298 unpacks to red 3, green 7 and blue 2.
            int r = (color >> 10) & 31, g = (color >> 5) & 31, b = color & 31;
            minRed = Math.min(minRed, r);
            maxRed = Math.max(maxRed, r);
            minGreen = Math.min(minGreen, g);
            maxGreen = Math.max(maxGreen, g);
            minBlue = Math.min(minBlue, b);
            maxBlue = Math.max(maxBlue, b);
        }
    }

    /** Volume of the box in channel units; the queue splits the largest box first. */
    public int getVolume() {
        // Red from 2 to 5, green from 0 to 0 and blue from 1 to 3 give 4 times 1 times 3, which is
        // 12.
        return (maxRed - minRed + 1) * (maxGreen - minGreen + 1) * (maxBlue - minBlue + 1);
    }
}
