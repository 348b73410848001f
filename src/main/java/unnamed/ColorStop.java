/*
 * Value holder for one gradient stop, compared by its start colour, end colour and percent.
 */
package unnamed;

/**
 * One stop of the planet's background gradient: it runs from startColor to endColor (24-bit RGB)
 * over percent of the height.
 */
public class ColorStop {
    public int startColor;
    public int endColor;
    public int percent;
    public int color;

    public ColorStop(int startColor, int endColor, int percent) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.percent = percent;
        // color starts as startColor and is left out of equals and hashCode.
        this.color = startColor;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ColorStop)) {
            return false;
        }
        ColorStop stop = (ColorStop) other;
        return stop.startColor == startColor && stop.endColor == endColor && stop.percent == percent;
    }

    @Override
    public int hashCode() {
        // Start 1, end 2 and percent 3 hash to (31 + 2) times 31 + 3, which is 1026.
        return (startColor * 31 + endColor) * 31 + percent;
    }
}
