/*
 * Process-wide single instance whose map keeps codes in insertion order. getSmiles returns the map
 * itself, so callers add to it and read from it directly.
 */
package ru.quarodex.andgalaxy.resources;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

/** The smiles the input dialogs offer: each code with its picture, in insertion order. */
public class SmileSet {
    public static SmileSet instance = new SmileSet();

    private final Map<String, Bitmap> smiles = new LinkedHashMap<String, Bitmap>();

    public Map<String, Bitmap> getSmiles() {
        return smiles;
    }
}
