/*
 * Decodes images into PooledBitmap results through the platform ImageDecoder; the mode chosen at
 * construction fixes both the delegate and the route. The int constructor gives mode 1 an inner
 * mode 0 decoder and every other mode a FallbackProviderFactory. In mode 1, decode turns the
 * ByteBuffer into an ImageDecoder source and hands it to that inner decoder's decodeBitmap. The
 * BitmapStore constructor sets mode 2, which skips decoding and wraps the holder's existing
 * bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.nio.ByteBuffer;

/**
 * Decodes bitmaps. Mode 0 decodes {@link ImageDecoder.Source}s, mode 1 decodes {@link ByteBuffer}s
 * through a mode 0 decoder, mode 2 wraps the bitmap of a {@link BitmapHolder}.
 */
public final class BitmapDecoder implements ImageResourceDecoder {
    private static final String TAG = "BitmapImageDecoder";

    public final int mode;
    public final Object delegate;

    public BitmapDecoder(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                delegate = new BitmapDecoder(0);
                return;
            default:
                delegate = new FallbackProviderFactory(28);
                return;
        }
    }

    public BitmapDecoder(BitmapStore bitmapPool) {
        mode = 2;
        delegate = bitmapPool;
    }

    @Override
    public boolean handles(Object source, Input options) {
        switch (mode) {
            case 0:
                // Only mode 0 checks the source through SourceChecks; every mode then reports that
                // it handles the input.
                SourceChecks.requireSource(source);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public DecodedResource decode(Object source, int width, int height, Input options) {
        switch (mode) {
            case 0:
                return decodeBitmap((ImageDecoder.Source) source, width, height, options);
            case 1:
                return ((BitmapDecoder) delegate).decodeBitmap(
                        ImageDecoder.createSource((ByteBuffer) source), width, height, options);
            default:
                return PooledBitmap.wrap((BitmapStore) delegate, ((BitmapHolder) source).getBitmap());
        }
    }

    public PooledBitmap decodeBitmap(
            ImageDecoder.Source source,
            int width,
            int height,
            Input options) {
        try {
            Bitmap result =
                    ImageDecoder.decodeBitmap(
                            source, new TargetSizeListener(width, height, options));

            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(
                        TAG,
                        "Decoded ["
                                + result.getWidth()
                                + "x"
                                + result.getHeight()
                                + "] for ["
                                + width
                                + "x"
                                + height
                                + "]");
            }
            // The delegate cast holds only when the delegate is the FallbackProviderFactory. That
            // is why mode 1 calls decodeBitmap on its inner mode 0 decoder and not on itself.
            return new PooledBitmap((FallbackProviderFactory) delegate, result);
        } catch (Throwable thrown) {
            // ImageDecoder.decodeBitmap declares a checked IOException. Any throwable is rethrown
            // as it is, not wrapped, so callers see the original type.
            throw rethrowUnchecked(thrown);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the same object is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrowUnchecked(thrown).
        throw (T) thrown;
    }
}
