/*
 * Holds process-wide settings in one lazily created shared instance: display and device defaults,
 * a lazily resolved sink and a language code. The language code is read once from the context's
 * first locale, filtered through three string sets built from the static arrays, and cached. The
 * static string routine derives a long key from a mode flag and the input characters, expands it
 * into ten int hashes, lets mixKeys adjust those hashes, and has encodeChars rewrite a char buffer
 * in place into base-62 characters. Any exception in that routine makes it return null. The
 * context field must be set before the first getLanguage2 call, because whatever that call
 * produces, including the empty fallback, is cached.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;

public final class AppSettings2 {

    /**
     * getDefaultSink fills the default sink from FactoryHolder.primaryFactory the first time it
     * finds it null, and it keeps that value afterwards.
     */
    public LazyValue primarySink;
    public LazyValue defaultSink;

    public int primaryDpi;

    public Context context;

    /**
     * Null means the language has not been resolved yet. Once it is non-null, getLanguage2 returns
     * it unchanged, so later locale changes are not picked up.
     */
    public String cachedLanguage;

    /**
     * Created on the first getInstance call and then reused.
     */
    public static AppSettings2 instance;

    /**
     * The constructor copies these arrays into HashSets, so changing an array later does not
     * affect an instance that already exists.
     */
    public static final String[] languageAllowlist;
    public static final String[] languageBlocklist;
    public static final String[] regionBlocklist;

    /**
     * mixKeys indexes this array with hashes.length % 51.
     */
    public static final int[] offsets;

    public final HashSet blockedLanguages;
    public final HashSet blockedRegions;
    public final HashSet allowedLanguages;

    /**
     * Each decodeString call overwrites this shared static value with 1037 or 1038 before reading
     * it.
     */
    public static long seed;

    /**
     * The static initializer fills the three arrays before any instance can be built, so the sets
     * are never built from null arrays.
     */
    public AppSettings2() {

        this.primaryDpi = 336;
        this.cachedLanguage = null;
        this.deviceBrand = "unknown";
        this.blockedLanguages = new HashSet(Arrays.asList(languageBlocklist));
        this.blockedRegions = new HashSet(Arrays.asList(regionBlocklist));
        this.allowedLanguages = new HashSet(Arrays.asList(languageAllowlist));
    }

    /**
     * A nonzero seed_mode selects seed 1038, and zero selects 1037.
     */
    public static String decodeString(int seed_mode, String input) {

        seed = 1037L;

        if (seed_mode != 0) {
            seed = 1038L;
        }

        try {

            long key_1 = seed;

            long key_2 = 508L;

            // Both possible seeds have bit 1024 set, because 1037 = 1024 + 13. Their remainders
            // mod 256 are 13 and 14, neither of which is 233, so key_2 always takes the large
            // constant for these seeds.
            if ((1024 & key_1) > 0) {

                if (key_1 % 256 != 233) {
                    key_2 = 8167260239830188540L;
                }

            } else {
                key_2 = key_1 ^ key_2;
            }

            // Each character adds its code times a constant, with long overflow wrapping around.
            // Because addition commutes, any reordering of the same characters gives the same key.
            for (int i = 0; i < input.length(); i++) {
                key_2 = (input.charAt(i) * 8167260239830188032L) + key_2;
            }

            long factor = 1L;

            for (int i = 9; i >= 0; i--) {
                char charAt = "".charAt(i);
                long base = key_2 + 94736404;

                key_2 = base + (((long) ("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".indexOf(charAt) + 1)) * factor);
                factor *= 63;
            }

            // The first hash comes from key_2 alone, and each later one chains in its index and
            // the previous hash. The int casts keep only the low 32 bits.
            int[] hashes = new int[10];
            char[] chars = "".toCharArray();
            hashes[0] = (int) (key_2 * ((key_2 + key_2) + 94736404));
            for (int i = 1; i < 10; i++) {
                hashes[i] = (int) (key_2 * (key_2 + ((long) i) + ((long) hashes[i - 1])));
            }

            new Random().nextInt(990000);
            // mixKeys changes hashes in place, so it must run before encodeChars reads them.
            int mixed = mixKeys(chars, hashes);

            encodeChars(10, chars, key_2, hashes, mixed);

            return new String(chars);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Makes four passes over hashes, 4 × length steps in all. Each step pairs slot i % length with
     * a second slot chosen from that slot's hash. When the two characters differ by more than a
     * threshold, it bumps three hash slots and increments the count. It returns 1 plus the number
     * of bumps. chars must be at least as long as hashes.
     */
    public static int mixKeys(char[] chars, int[] hashes) {

        int count = 1;

        for (int i = 0; i < hashes.length * 4; i++) {

            int index1 = i % hashes.length;
            int hash1 = hashes[index1];

            int index2 = Math.abs((i * hash1) + hash1) % hashes.length;

            char char1 = chars[index1];
            char char2 = chars[index2];

            int length = hashes.length;

            int diff = Math.abs(char1 - char2);
            int index = Math.abs(length % 51);

            if (diff > (length + offsets[index])) {

                // The midpoint (index1 + index2) / 2 lies between two valid indexes, so it is
                // itself a valid index.
                hashes[(index1 + index2) / 2] = hashes[(index1 + index2) / 2] + 1;

                hashes[index1] = hashes[index1] + chars[index2];

                char char3 = chars[index1];

                hashes[index2] = hashes[index2] + char3;

                count++;
            }
        }

        return count;
    }

    /**
     * For each position, this finds the character in the base-62 alphabet, ORs that character with
     * the running accumulator, and folds the result into hashes[i] together with key and
     * seed_mode. It then replaces the character with the alphabet letter at |hash + constant| %
     * 62. Because the accumulator grows by every value, each output depends on all earlier
     * positions. Every input character must be in the alphabet, and hashes must be at least as
     * long as input.
     */
    public static void encodeChars(int seed_mode, char[] input, long key, int[] hashes, int accumulator) {

        String base62 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

        String clean_input = new String(input);

        for (int i = 0; i < clean_input.length(); i++) {

            int index = base62.indexOf("" + clean_input.charAt(i));

            int hash_value = base62.charAt(index) | accumulator;

            int value = (int) (seed_mode + key + (hashes[i] + hash_value));

            hashes[i] = value;

            accumulator += value;

            // hashes[i] is assigned twice, and the value that remains is value + 94736404, not
            // value.
            input[i] = base62.charAt(Math.abs((hashes[i] = value + 94736404) % 62));
        }
    }

    public static void readThemeDimension(AppCompatActivity activity) {

        TypedValue typedValue = new TypedValue();

        if (activity.getTheme().resolveAttribute(2130968581, typedValue, true)) {
            TypedValue.complexToFloat(typedValue.data);
        }

    }

    public static AppSettings2 getInstance() {

        if (instance == null) {
            instance = new AppSettings2();
        }

        return instance;
    }

    public final LazyValue getDefaultSink() {

        if (this.defaultSink == null) {
            this.defaultSink = FactoryHolder.primaryFactory;
        }

        return this.defaultSink;
    }

    /**
     * On the first call this reads the first locale's language and blanks it if it appears in
     * either block set. It keeps the code only if the allowlist contains it, and otherwise caches
     * the empty string. With no context it caches the empty string at once.
     */
    public final String getLanguage2() {

        if (this.cachedLanguage != null) {
            return this.cachedLanguage;
        }

        if (this.context != null) {

            String language = this.context.getResources().getConfiguration().getLocales().get(0).getLanguage();

            if (this.blockedLanguages.contains(language)) {

                language = "";

            } else if (this.blockedRegions.contains(language)) {

                language = "";
            }

            if (!this.allowedLanguages.contains(language)) {
                this.cachedLanguage = "";
            } else {
                this.cachedLanguage = language;
            }

        } else {

            this.cachedLanguage = "";
        }

        return this.cachedLanguage;
    }

    public String deviceModel = "unknown";

    public String deviceBrand;

    public int widthPx, cachedState;

    public int heightPx;

    public float scale;

    public String cachedCountry;

    static {

        languageAllowlist = new String[] {"", "", "", ""};
        languageBlocklist = new String[] {"", "kk", "", "", "", "", "", "tt", "", ""};
        regionBlocklist = new String[] {""};

        seed = 1037;
        offsets = new int[] {};
    }

}
