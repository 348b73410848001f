/*
 * Maps an API level to a fixed release label with one switch; levels 21 to 35 have names.
 */
package unnamed;

/** The Android release name sent to the servers for an API level, e.g. 33 gives "Android 13". */
public final class OsNames {
    private OsNames() {
    }

    public static String describe(int sdk) {
        switch (sdk) {
            case 21: return "Android 5.0";
            case 22: return "Android 5.1";
            case 23: return "Android 6.0";
            case 24: return "Android 7.0";
            case 25: return "Android 7.1";
            case 26: return "Android 8.0";
            case 27: return "Android 8.1";
            case 28: return "Android 9";
            case 29: return "Android 10";
            case 30: return "Android 11";
            case 31: return "Android 12";
            case 32: return "Android 12L";
            case 33: return "Android 13";
            case 34: return "Android 14";
            case 35: return "Android 15";
            // Any other level falls back to its number: 20 gives "Android API 20" and 36 gives
            // "Android API 36".
            default: return "Android API " + sdk;
        }
    }
}
