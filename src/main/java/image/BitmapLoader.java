/*
 * Opens an asset stream, decodes it with BitmapFactory and closes it, turning a missing asset into
 * an unchecked exception.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a photo from the assets.
 */
public final class BitmapLoader {
    public static Bitmap load(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            // decodeStream returns null for data it cannot decode, and that null is passed on.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + assetName, e);
        }
    }
}
