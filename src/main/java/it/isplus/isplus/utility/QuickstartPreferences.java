/*
 * Collects the string keys and integer request and result codes shared across the app as static
 * final constants; there is no state or logic, so any class reads them directly.
 */
package it.isplus.isplus.utility;

public class QuickstartPreferences {

    public final static String DSO_VALUE_TO_RETURN = "dso_value_to_return";
    public final static String DSO_KEY_TO_RETURN = "dso_key_to_return";

    public final static String DSO_CAMERA_READER_KEY = "camera_reader_key";
    public final static String DSO_FILE_PICKER_CAMERA_KEY = "file_picker_camera_key";
    public final static String DSO_FILE_PICKER_CAMERA_KEY_TYPES_SUPPORT = "file_picker_camera_key_types_support";
    public final static String DSO_FILE_PICKER_CAMERA_KEY_FILE_MAX_SIZE = "file_picker_camera_key_file_max_size";
    public final static String DSO_IMAGE_PICKER_CAMERA_KEY = "image_picker_camera_key";

    public final static String DSO_BACK_STEPS = "dso_back_steps";

    public final static int CXR_AZIENDA_CHANGED = 9999;
    /**
     * Every int code in this class has its own value, from 0 up to 10000, so a handler comparing
     * against them cannot mix two up; give any new code an unused value.
     */
    public final static int REQUEST_RELOAD_LIST = 0;
    public final static int REQUEST_CLIENT_EDIT = 4001;

    public final static String VERSION_CODE = "version_code";
    public static final String RESP_FN_DEFAULT = "resp_fn_default";

    public static final String FIREBASE_INSTANCE_TOKEN  = "firebase_instance_token";

    public static final int REQUEST_DSO_CAMERA_READER_SEARCH = 1001;
    public static final int REQUEST_DSO_CAMERA_READER_FIELD = 1002;
    /**
     * The DSO reload and back codes step by 100 from 2000 to 2500, which leaves room for codes in
     * between.
     */
    public static final int REQUEST_DSO_RELOAD = 2000;
    public static final int REQUEST_DSO_LAYOUT_RELOAD = 2100; //RICARICA LAYOUT
    public static final int REQUEST_DSO_FORCE_RELOAD = 2200;
    public static final int REQUEST_DSO_SEND_AND_RELOAD = 2300;
    public static final int REQUEST_DSO_BACK = 2400;
    public static final int REQUEST_DSO_BACK_AND_RELOAD = 2500;
    public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1003;
    /**
     * As a result code, 10000 differs from Android's RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    public static final int DSO_ACTIVITY_RESULT_CODE = 10000;
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String NOTIFICATION_TOKEN = "notification_token";
    public static final String EXTRA_PAYMENT_METHOD = "intent.extra.PAYMENT_METHOD";
}
