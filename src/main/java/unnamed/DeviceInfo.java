/*
 * The shared instance from get() holds screen facts as plain mutable fields that callers assign
 * and read. The Context constructor builds a separate object whose phone code and number come from
 * TelephonyManager. The nick and real name are not stored but derived on each call from the app's
 * device id and the build model.
 */
package unnamed;

/**
 * Screen facts the planet screen measures once and the browser reads later: the keyboard height
 * used for the emoji panel, the screen width, the web view's user agent and the orientation.
 */
public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public int keyboardHeight;
    public int screenWidth;
    public String userAgent;
    public String orientation = "portrait";
    /** As the pay SDK's configuration: the device id sent with payment requests, or null. */
    public String deviceId;

    public static DeviceInfo get() {
        return INSTANCE;
    }

    private String phoneCode = "";
    private String phoneNumber = "";

    public DeviceInfo() {
    }

    /** As the older start screen made it: the SIM's country and the phone's number, "" where unknown. */
    public DeviceInfo(android.content.Context context) {
        // getSystemService can give null, and then both phone values keep their initial values.
        android.telephony.TelephonyManager tel = (android.telephony.TelephonyManager) context.getSystemService(android.content.Context.TELEPHONY_SERVICE);
        if (tel != null) {
            String code = tel.getSimCountryIso();
            // getSimCountryIso may return null; that becomes the empty value instead.
            phoneCode = code != null ? code : "";
            // Only the number lookup sits in the try, so a refusal still keeps the country code
            // already read.
            try {
                String number = tel.getLine1Number();
                phoneNumber = number != null ? number : "";
            } catch (SecurityException e) {
                // no READ_PHONE_STATE: the number stays unknown
            }
        }
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** The nick the chat's IDENT line leads with: the device's id. */
    public String getNick() {
        return AppContext.getInstance().getDeviceId();
    }

    /** The name the chat's IDENT line gives: the device's model, as one word. */
    public String getRealName() {
        // Example: a model "Pixel 7 Pro" gives "Pixel_7_Pro"; only spaces are replaced.
        return android.os.Build.MODEL.replace(' ', '_');
    }
}
