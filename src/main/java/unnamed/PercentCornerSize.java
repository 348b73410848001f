/*
 * Corner size that is a fixed radius, bounded by the shape it is drawn on.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PercentCornerSize implements CornerSizeProvider {
  public final float radius;

  public PercentCornerSize(float radius) {
    this.radius = radius;
  }

  @Override
  public final float computeRadius(RectF rectF) {
    // The bound is half the shorter side; for a 100 x 40 rect it is min(50, 20) = 20.
    float maxRadius = Math.min(rectF.width() / 2F, rectF.height() / 2F);
    return ObjectUtils.clamp(radius, 0f, maxRadius);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PercentCornerSize)) {
      return false;
    }
    PercentCornerSize other = (PercentCornerSize) o;
    // Exact float comparison, so only identical radii are equal.
    return radius == other.radius;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {radius});
  }
}
