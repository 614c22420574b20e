/*
 * Gathers static helpers used across the app: reading files and content URIs, adding a scheme to
 * URLs, turning push-notification payloads into PendingIntents, building device and client
 * identity for the remote-call client, slicing and formatting timestamp strings, picking a last
 * known location, mapping input types to validation regexes and province names to codes, and
 * formatting byte counts. Notification handling runs from getPendingIntentFromBundleData through
 * getTypeinfoNotificationFromData to a switch on its result and, for news, a map of routers keyed
 * by subtype that is rebuilt on each call. Client identity runs from getClientProps to
 * getDeviceIdUnique, getDeviceIdPseudo and getStringMD5. The timestamp helpers share one layout:
 * the date in the first ten characters and the time from index 11 onward. The static context
 * field, read once at class load, serves the methods that take no Context.
 */
package it.isplus.isplus.utility;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.AnyRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.britevo.xmlrpc.data.CXRClientProps;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.utility.SM;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.Gson;

import it.isplus.isplus.R;
import it.isplus.isplus.aziende.views.GenAziendeActivity;
import it.isplus.isplus.ecommerce.home.HomeActivity;
import it.isplus.isplus.fidygest.view.CardScreenActivity;
import it.isplus.isplus.taskmanager.views.TMStartRequestHomeActivity;
import it.isplus.isplus.taskmanager.views.TMTaskActivitySheetActivity;
import it.isplus.isplus.taskmanager.views.TMTaskHomeActivity;
import it.isplus.isplus.taskmanager.views.TMTaskProjectActivity;
import it.isplus.isplus.taskmanager.views.TMTaskTicketActivity;
import it.isplus.isplus.view.news_hashtag.FollownewsHomeActivity;
import it.isplus.isplus.view.news_hashtag.ListNewsActivity;
import it.isplus.isplus.view.news_hashtag.NewsViewActivity;
import it.isplus.isplus.warehouse.home.WarehouseHomeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.CharacterIterator;
import java.text.DateFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Holds only static members; nothing here creates an instance, and the mutable state is the shared
 * context and the shared date formatter.
 */
public class Util {
    private static final String TAG = "Util";

    /**
     * Read once, when the class is first initialised, from MyApplication.getContext(); later calls
     * here never re-read it. getDeviceIdUnique and getBitmapDescriptorFromVector use this field
     * instead of a caller's Context.
     */
    private static Context context = MyApplication.getContext() ;

    // Current time format with microseconds (S is milliseconds: the last three digits are zeros)
    public static final SimpleDateFormat DF_YYYY_MM_DD_TIME_FULL = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS'000'");


    /**
     * Loads an entire file into memory and returns its bytes. The exists() result is only logged;
     * a missing file surfaces as the FileNotFoundException thrown when the stream opens. An
     * IOException during reading is logged and the bytes read so far are returned.
     */
    public static byte[] getByteArrayFromImage(String passPath) throws FileNotFoundException, IOException {
        byte [] byteArray = null;
        File ifOne = new File(passPath);
        Log.d(TAG,ifOne.exists()+"!!");

        // Opening happens before the try, so a missing or unreadable path throws straight to the
        // caller before any copying starts.
        FileInputStream inStream = new FileInputStream(ifOne);
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024]; int len;
        try {
            // read returns -1 at end of file, and each pass writes only len bytes, so a short
            // final chunk carries no stale bytes: a 2500-byte file is copied as 1024, 1024 and 452
            // bytes.
            while ((len = inStream.read(buffer)) != -1) {
                bStream.write(buffer, 0, len); }
        } catch (IOException e) { Log.d("error","error");
        } byteArray = bStream.toByteArray();
        // Reached after both normal completion and a caught read error, because that catch does
        // not rethrow.
        inStream.close();
        return  byteArray;
    }

    /**
     * Queries the content resolver with no projection and returns the DATA column of the first
     * row. The caller must pass a URI whose query yields at least one row with that column; the
     * finally block closes the cursor on both return and exception.
     */
    public static String getRealPathFromURI(final Context context, final Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        try {
            // The result of moveToFirst is not checked, so the read below assumes the first row
            // exists.
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        } finally {
            cursor.close();
        }
    }

    public static String getPath(Context context, Uri uri) {

        String result = null;

        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] proj = { MediaStore.Images.Media.DATA };
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, proj, null, null, null);
                // getColumnIndexOrThrow throws IllegalArgumentException when the provider lacks
                // the column; the catch below swallows it and leaves result null.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // An empty cursor makes moveToFirst return false, so result stays null instead of
                // reading a nonexistent row.
                if (cursor.moveToFirst()) {
                    result = cursor.getString(column_index);
                }
            } catch (Exception e) {
                // Eat it
            } finally {
                // The cursor is still null if query itself threw, so it must be checked before
                // close.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // No resolver lookup is needed here, because a file URI already carries the path.
            result = uri.getPath();
        }


        return result;
    }

    public static String urlWithProtocol(String url, boolean boolSecurity){
        if(SM.isEmpty(url)){
            return null;
        }

        // startsWith is case-sensitive, so only the lowercase prefixes count as already having a
        // scheme.
        if(!url.startsWith("http://") && !url.startsWith("https://")){
            String protocol = boolSecurity ? "https" : "http";
            url = protocol + "://" + url;
        }

        return url;
    }

    /**
     * Defaults to plain http when no security flag is given.
     */
    public static String urlWithProtocol(String url){
        return urlWithProtocol(url, false);
    }

    //how to use: Util.startActivityByCode(MainActivity.this, "list_news", params);
    public static void startActivityByCode(Context ctx, String code, CXRDataBlock params){
        // Only the code "list_news" opens ListNewsActivity; any other value, including null, opens
        // FollownewsHomeActivity. The intent is started from the application context, whatever ctx
        // was passed. Any exception is logged and swallowed, so the caller gets no signal that the
        // launch failed.
        try{
            if(ctx == null){
                ctx = MyApplication.getContext();
            }
            Intent intent = null;
            // The constant comes first in the comparison, so a null code falls through to the else
            // branch instead of throwing.
            if("list_news".equals(code)){
                intent = new Intent(ctx, ListNewsActivity.class);
            }
            else{
                intent = new Intent(ctx, FollownewsHomeActivity.class);
            }

            if(params != null) {
                // The receiving activities read the block under the key "params"; when params is
                // null the extra is left out altogether.
                intent.putExtra("params", params);
            }

            // Starting an activity from an application Context, not an Activity, requires
            // FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            MyApplication.getContext().startActivity(intent);
        }
        catch(Exception e){
            e.printStackTrace();
            Log.d("EX = ", e.getMessage());
        }
    }

    /**
     * Builds the target Intent for one news subtype from the news id and subtype; instances are
     * the values of the router map in getPendingIntentFromBundleData.
     */
    interface PendingIntentRouter{
        Intent pendingIntentRoute(String idNews, String subtype);
    }

    /**
     * Builds the PendingIntent for a push notification from its data map. Null data opens the news
     * home under a random request code. Otherwise the typeinfo taken from the "cxr" entry picks
     * the target activity and its id extras, and the notification's own id, or a random one,
     * becomes the request code. The mutability flag depends on the SDK level.
     */
    public static PendingIntent getPendingIntentFromBundleData(Context context, Map data){
        // A separate final copy is needed because the lambdas below may capture only effectively
        // final variables, and context is reassigned further down.
        final Context finalContext = context != null ? context : MyApplication.getContext();
        // The router map is consulted only in the "cxr.follownews" case, keyed by the payload's
        // subtype; an unknown subtype falls back to the news home there.
        HashMap<String, PendingIntentRouter> routers = new HashMap<String, PendingIntentRouter>();
        // Opens the news detail, passing id_news, subtype and activity_calling set to
        // "notification" inside a params block; CLEAR_TOP brings an existing instance forward and
        // removes the activities above it.
        routers.put("news", new PendingIntentRouter(){
            public Intent pendingIntentRoute(String idNews, String subtype){
                CXRDataBlock params = new CXRDataBlock();
                params.set("id_news", idNews);
                params.set("subtype", subtype);
                params.set("activity_calling", "notification");

                Intent i_news = new Intent(finalContext, NewsViewActivity.class);
                i_news.putExtra("params", params);
                i_news.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                return i_news;
            }
        });
        // A "url" subtype reuses the news router, so it also opens NewsViewActivity, with "url"
        // passed on as the subtype.
        routers.put("url", (String idNews, String subtype) -> {
            // The "news" lookup happens when this router is invoked, after the whole map has been
            // filled, so registration order does not matter.
            return routers.get("news").pendingIntentRoute(idNews, subtype);
        });
        // This router and the rest below ignore idNews and subtype and open a fixed screen.
        routers.put("internal_magazzino", (String idNews, String subtype) -> {
            return new Intent(finalContext, WarehouseHomeActivity.class);
        });
        // The empty "fragment" extra is given here, unlike the article case below, which sets
        // "product".
        routers.put("internal_ecommerce", (String idNews, String subtype) -> {
            Intent intent = new Intent(finalContext, HomeActivity.class);
            intent.putExtra("fragment", "");
            return intent;
        });
        routers.put("internal_request", (String idNews, String subtype) -> {
            return new Intent(finalContext, TMStartRequestHomeActivity.class);
        });
        routers.put("internal_attivita", (String idNews, String subtype) -> {
            return new Intent(finalContext, TMTaskHomeActivity.class);
        });
        // The two company-switch routers differ only in skip_gps_position: true here, false in the
        // next one. Both build their intent from the application context.
        routers.put("internal_cambia_azienda_no_gps", (String idNews, String subtype) -> {
                Intent cambiaAziendaIntent = new Intent(finalContext.getApplicationContext(), GenAziendeActivity.class);
                cambiaAziendaIntent.putExtra("skip_gps_position", true);
                return cambiaAziendaIntent;
        });
        routers.put("internal_cambia_azienda", (String idNews, String subtype) -> {
            Intent cambiaAziendaIntent = new Intent(finalContext.getApplicationContext(), GenAziendeActivity.class);
            cambiaAziendaIntent.putExtra("skip_gps_position", false);
            return cambiaAziendaIntent;
        });

        // Both branches below overwrite this value, so the 0 is never used as a request code.
        int id_notification = 0;
        Intent intent = null;

        // From here on context and finalContext refer to the same object whenever the caller
        // passed null.
        if(context == null){
            context = MyApplication.getContext() ;
        }

        Log.d(TAG, "data = " + data);


        // With no payload there is no id to reuse, so a random request code keeps this
        // PendingIntent apart from the others.
        if(data == null){
            id_notification = new Random().nextInt();;
            intent = new Intent(context, FollownewsHomeActivity.class);
        }
        else {


            String idNews = "";
            String subtype = "";

            // The helper returns "" rather than null when nothing is found, which matters because
            // a switch on a null String throws NullPointerException; "" falls to default.
            String typeinfo = getTypeinfoNotificationFromData(data);
            switch (typeinfo) {
                // The card code defaults to "" when the payload lacks it, and the other argument
                // is passed to CardScreenActivity unchanged.
                case "cxr.figygest.card":
                    String cardCode = "";
                    if(data.get("fidygest.card.code") != null){
                        cardCode = data.get("fidygest.card.code").toString();
                    }
                    intent = CardScreenActivity.getStartIntentFromNotification(context, 1, cardCode);
                    break;
                // Prefers "id" and falls back to "id_task" only when "id" is missing or empty: a
                // payload holding just id_task 42 gives idObj "42".
                case "cxr.project":
                    String projectId = "";
                    if(data.get("id") != null){
                        projectId = data.get("id").toString();
                    }
                    if(SM.isEmpty(projectId) && data.get("id_task") != null){
                        projectId = data.get("id_task").toString();
                    }
                    intent = new Intent(context, TMTaskProjectActivity.class);
                    intent.putExtra("idObj", projectId);
                    break;
                case "cxr.activity_sheet":
                    String activitySheetId = "";
                    if(data.get("id") != null){
                        activitySheetId = data.get("id").toString();
                    }
                    if(SM.isEmpty(activitySheetId) && data.get("id_task") != null){
                        activitySheetId = data.get("id_task").toString();
                    }
                    intent = new Intent(context, TMTaskActivitySheetActivity.class);
                    intent.putExtra("idObj", activitySheetId);
                    break;
                // Request notifications carry their id under "id_reqtype", not "id", and no
                // fallback key is read.
                case "cxr.reqtype":
                    String requestId = "";
                    if(data.get("id_reqtype") != null){
                        requestId = data.get("id_reqtype").toString();
                    }
                    intent = new Intent(context, TMStartRequestHomeActivity.class);
                    intent.putExtra("idObj", requestId);
                    break;
                // Without an article id HomeActivity opens with no extras; with one, it is told to
                // show the product fragment for that id without adding it to the back stack.
                case "cxr.article":
                    String articleId = "";
                    if(data.get("id_article") != null){
                        articleId = data.get("id_article").toString();
                    }
                    intent = new Intent(context, HomeActivity.class);

                    // The three extras are added together or not at all.
                    if(!SM.isEmpty(articleId)) {
                        intent.putExtra("id", articleId);
                        intent.putExtra("fragment", "product");
                        intent.putExtra("skip_add_to_back_stack", true);
                    }
                    break;
                // Task notifications read only "id_task"; a missing value sends idObj "".
                case "cxr.task":
                    String taskId = "";
                    if(data.get("id_task") != null){
                        taskId = data.get("id_task").toString();
                    }
                    intent = new Intent(context, TMTaskHomeActivity.class);
                    intent.putExtra("idObj", taskId);
                    break;
                // Same id-then-id_task fallback as the project case, opening the ticket screen.
                case "cxr.ticket":
                    String ticketId = "";
                    if(data.get("id") != null){
                        ticketId = data.get("id").toString();
                    }
                    if(SM.isEmpty(ticketId) && data.get("id_task") != null){
                        ticketId = data.get("id_task").toString();
                    }
                    intent = new Intent(context, TMTaskTicketActivity.class);
                    intent.putExtra("idObj", ticketId);
                    break;
                // Example: id_news "7" with subtype "url" reaches the url router and opens
                // NewsViewActivity for news 7, while subtype "poll" has no router and opens the
                // news home.
                case "cxr.follownews":
                    idNews = "";
                    if(data.get("id_news") != null){
                        idNews = data.get("id_news").toString();
                    }

                    subtype = "";
                    if(data.get("subtype") != null){
                        subtype = data.get("subtype").toString();
                    }

                    Log.d(TAG, "idNews = " + idNews);
                    Log.d(TAG, "subtype = " + subtype);

                    // Both the news id and the subtype are needed to pick a router. If either is
                    // missing, or the subtype has no router, the news home opens instead.
                    if(SM.isEmpty(idNews) || SM.isEmpty(subtype) || !routers.containsKey(subtype)) {
                        intent = new Intent(context, FollownewsHomeActivity.class);
                    }
                    else{
                        // Cannot be null: containsKey was checked just above.
                        intent = routers.get(subtype).pendingIntentRoute(idNews, subtype);
                    }
                    break;
                default:
                    // Every other typeinfo, including "" from a payload without a usable cxr
                    // entry, opens the application home built by ApplicationHomeRouter.
                    intent = ApplicationHomeRouter.getHomeIntent(context, 1);
                    break;
            }
            // The notification id doubles as the PendingIntent request code. The system treats
            // intents that differ only in extras as equal, so a distinct request code stops one
            // notification from replacing another's extras. When the payload has no id, a random
            // one is drawn. The value arrives as text and is read as a number.
            id_notification =  (data.get("id_notification") != null) ? Integer.parseInt(data.get("id_notification").toString()) : new Random().nextInt();
        }

        // From Android 12 (API 31, S) every PendingIntent must state FLAG_MUTABLE or
        // FLAG_IMMUTABLE, otherwise creation throws, so the flag set is chosen by SDK level.
        PendingIntent pendingIntent = null;
        // On S and above the intent is mutable and may be sent more than once.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            pendingIntent = PendingIntent.getActivity(context,
                    id_notification,intent, PendingIntent.FLAG_MUTABLE);
        }
        else{
            // Below S the intent is one-shot: it can be sent only once, after which the system
            // cancels it.
            pendingIntent = PendingIntent.getActivity(context,
                    id_notification, intent,PendingIntent.FLAG_ONE_SHOT);
        }

        return pendingIntent;
    }

    /**
     * Pulls the notification type from the payload's "cxr" entry, a JSON object as text. Returns
     * "" when data is null, "cxr" is missing or empty, or the object has no "typeinfo". Example:
     * cxr {"typeinfo":"cxr.task"} gives "cxr.task".
     */
    public static String getTypeinfoNotificationFromData(Map data){
        String typeinfo = "";

        String cxr_str = "";
        if(data != null){
            // toString is applied, so a "cxr" value of any type is read through its string form.
            if(data.get("cxr") != null){
                cxr_str = data.get("cxr").toString();
            }
        }

        if(!SM.isEmpty(cxr_str)){
            // Gson parses into a raw HashMap, so JSON numbers come back as Double: a numeric
            // typeinfo of 5 would read as "5.0". Text that is not a JSON object makes Gson throw,
            // and nothing here catches it.
            HashMap p = new Gson().fromJson(cxr_str, HashMap.class);
            if (p != null) {
                if (p.get("typeinfo") != null) {
                    // A present but null typeinfo is treated the same as a missing one.
                    typeinfo = p.get("typeinfo").toString();
                }
            }
        }

        Log.d(TAG, "typeinfo = " + typeinfo);

        return typeinfo;
    }

    // Font-face declarations for the bundled fonts
    public static String getExtraFonts(){
        String fonts;
        fonts = "<style>@font-face {font-family: 'OpenSans-ExtraBold';src: url('file:///android_asset/fonts/OpenSans-ExtraBold.ttf');}";
        fonts += "@font-face {font-family: 'SourceSansPro-Black';src: url('file:///android_asset/fonts/SourceSansPro-Black.otf');}";
        fonts += "@font-face {font-family: 'OpenSans';src: url('file:///android_asset/fonts/OpenSans-Regular.ttf');}";
        fonts += "</style>";

        return fonts;
    }

    /**
     * Picks a device identifier by priority: the stored notification token, then ANDROID_ID, then
     * the pseudo id built from Build fields. Each candidate must be non-empty and pass its own
     * filter. Any exception returns whatever was chosen before it, normally "". It uses the static
     * context, not a caller's.
     */
    public static String getDeviceIdUnique(){
        String deviceId_str = "";
        String deviceIdPseudo = "";
        try{
            // Missing preference defaults to "".
            String notification_token = PreferenceManager.getDefaultSharedPreferences(context).getString("notification_token", "");
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceIdPseudo = Util.getDeviceIdPseudo();
            // A token made only of zeros is rejected: "0000" becomes "" after replace, fails the
            // length check, and the ANDROID_ID path is tried instead.
            if(notification_token != null && notification_token.length() > 0 && notification_token.replace("0","").length() > 0) {
                deviceId_str = notification_token;
            }
            else{
                // One fixed ANDROID_ID value is treated as unusable, as are null and empty, and
                // the pseudo id is used instead.
                if(androidId != null && androidId.length() > 0 && androidId.equals("9774d56d682e549c") == false){
                    deviceId_str = androidId;
                }
                else{
                    // The pseudo id is computed up front even when an earlier candidate wins; here
                    // it is the last resort, and if it is empty the result stays "".
                    if(deviceIdPseudo != null && deviceIdPseudo.length() > 0){
                        deviceId_str = deviceIdPseudo;
                    }
                }
            }

            return deviceId_str;
        }catch (Exception e){
            e.printStackTrace();

            return deviceId_str;
        }
    }

    /**
     * Builds an id from Build.SERIAL plus "::" and seven digits, each the length modulo 10 of one
     * Build string. Example: a PRODUCT of 13 characters adds the digit 3. Below SDK 9 it returns
     * "".
     */
    public static String getDeviceIdPseudo(){
        String m_deviceId = "";
        if (Build.VERSION.SDK_INT > 8) {
            // The "" prefix turns the SERIAL value into a String even when it is null, which
            // yields the text "null".
            String serialnumber = "" + Build.SERIAL;
            //other hardware info
            m_deviceId = serialnumber + "::" + (Build.PRODUCT.length() % 10) + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10);
        }
        return m_deviceId;
    }

    /**
     * Gathers device, OS, app and notification data into a CXRClientProps for the remote client.
     * The client code is the MD5 hex of deviceId, app_type and app_code joined by ":", or null if
     * hashing fails. ctx must be non-null: the resource lookups below use it unconditionally,
     * although the preference fallback checks it.
     */
    public static CXRClientProps getClientProps(Context ctx){
        String deviceBrand = Build.BRAND;
        String deviceType_str = android.os.Build.MODEL;
        String deviceName_str = android.os.Build.DEVICE ;
        String deviceOsType_str = "";
        // Scans the public static fields of VERSION_CODES for one equal to the running SDK_INT and
        // keeps its name as the OS type. When several constants share the value, the last one
        // visited wins, and getFields gives no order guarantee.
        for (Field f : Build.VERSION_CODES.class.getFields()) {
            String name = f.getName();
            int vcode = -1;
            try {
                // For a static field the object argument is ignored. A non-int field throws
                // IllegalArgumentException, leaving vcode at -1, which never equals SDK_INT.
                vcode = f.getInt(new Object());
            } catch(IllegalArgumentException e){
                e.printStackTrace();
            } catch(IllegalAccessException e){
                e.printStackTrace();
            } catch(NullPointerException e){
                e.printStackTrace();
            }
            // If nothing matches, deviceOsType_str stays "".
            if (vcode == android.os.Build.VERSION.SDK_INT) {
                deviceOsType_str = name;
            }
        }
        String deviceOsVersion_str = Build.VERSION.RELEASE;
        // The in-memory token comes first; the stored preference is read only when it is empty and
        // a context exists.
        String notification_token = IsApplication.getInstance().getNotificationToken();
        Log.d("APPL notification_token", "" + notification_token);
        if(SM.isEmpty(notification_token)) {
            if(ctx != null) {
                notification_token = PreferenceManager.getDefaultSharedPreferences(ctx).getString("notification_token", "");
            }
        }

        // The device uid prefers the same application token; only without it does
        // getDeviceIdUnique run its own token, ANDROID_ID and pseudo-id chain.
        String deviceId_str = IsApplication.getInstance().getNotificationToken();
        if(SM.isEmpty(deviceId_str)) {
            deviceId_str = getDeviceIdUnique();
        }

        // The resource strings here and below come from ctx, so a null ctx throws at this point.
        String app_type = ctx.getString(R.string.app_type);
        String app_code = ctx.getString(R.string.app_code);

        // Example: uid U, app_type T and app_code C give "U:T:C" before hashing, so the code
        // changes whenever any of the three changes.
        String cxr_client_code = deviceId_str + ":" + app_type;
        cxr_client_code += ":" + app_code;

        try{
            // Any hashing failure leaves the client code null instead of sending the unhashed
            // string.
            cxr_client_code = Util.getStringMD5(cxr_client_code);
        }
        catch (Exception e){e.printStackTrace(); cxr_client_code = null;}

        Log.d("deviceId_str", "" + deviceId_str);
        Log.d("deviceBrand_str", "" + deviceBrand);
        Log.d("deviceType_str", "" + deviceType_str);
        Log.d("deviceName_str", "" + deviceName_str);
        Log.d("deviceOsType_str", "" + deviceOsType_str);
        Log.d("deviceOsVersion_str", "" + deviceOsVersion_str);
        Log.d("notification_token", "" + notification_token);


        // The remote IP, port and HTTPS fields are filled with empty strings here.
        CXRClientProps clientProps = new CXRClientProps();
        clientProps.setAppType(app_type);
        clientProps.setAppCode(app_code);
        clientProps.setIstanzaCode(ctx.getString(R.string.app_istanza_code));
        clientProps.setIstanzaToken(ctx.getString(R.string.app_istanza_token));
        clientProps.setDeviceKind(ctx.getString(R.string.device_kind));
        clientProps.setDeviceUid(deviceId_str);
        clientProps.setDeviceBrand(deviceBrand);
        clientProps.setDeviceType(deviceType_str);
        clientProps.setDeviceName(deviceName_str);
        clientProps.setDeviceOsType(deviceOsType_str);
        clientProps.setDeviceOsVersion(deviceOsVersion_str);
        clientProps.setNotificationToken(notification_token);
        clientProps.setAppVersion("9.0.22");
        clientProps.setRemoteIPAddress("");
        clientProps.setRemotePort("");
        clientProps.setRemoteHTTPS("");

        // The client name is the device codename from Build.DEVICE, the same value as deviceName.
        clientProps.setClientCode(cxr_client_code);
        clientProps.setClientName(deviceName_str);

        return clientProps;
    }

    /**
     * Returns the MD5 digest of the string's default-charset bytes as lowercase hex, or null for
     * empty input. NoSuchAlgorithmException is passed on to the caller.
     */
    private static String getStringMD5(String str) throws NoSuchAlgorithmException {
        if (SM.isEmpty(str)) {
            return null;
        }
        // MessageDigest.getInstance returns a fresh instance on each call, so no digest state is
        // shared between calls.
        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes without a charset uses the platform default, so the same text must be encoded
        // identically wherever this hash is compared.
        md.update(str.getBytes());
        byte[] digest = md.digest();
        StringBuffer hexString = new StringBuffer();
        // Masking with 0xFF keeps each value in 0..255, and %02x pads to two digits, so the
        // 16-byte MD5 digest always gives 32 characters; the byte 0x0a prints as "0a".
        for (byte aDigest : digest) {
            hexString.append(String.format("%02x", 0xFF & aDigest));
        }
        return hexString.toString();
    }

    /**
     * Reports the default locale as a language tag string. Any English locale, whatever its
     * region, gives "en_GB"; every other locale gives Locale.toString, such as "it_IT", or "it"
     * when there is no country.
     */
    public static String getDeviceLanguage(){
        String deviceLanguage;
        // The constant is on the left, so a null language cannot throw.
        if ("en".equals(Locale.getDefault().getLanguage())) {
            deviceLanguage = "en_GB";
        } else
            deviceLanguage = "" + Locale.getDefault();

        return deviceLanguage;
    }

    /**
     * Replaces only the last occurrence of substring and returns the input unchanged when there is
     * none. Example: ("a.b.c", ".", "-") gives "a.b-c". Empty input gives null.
     */
    public static String replaceLast(String string, String substring, String replacement){
        if(SM.isEmpty(string)){
            return null;
        }

        // An empty substring is found at the string's length, so the replacement is appended:
        // ("ab", "", "X") gives "abX".
        int index = string.lastIndexOf(substring);
        if (index == -1)
            return string;

        // Rebuilds the string from the text before the match, the replacement, and the text after
        // the matched length.
        return string.substring(0, index) + replacement + string.substring(index + substring.length());
    }

    /**
     * Shows a count on a badge: negative values leave the badge untouched, 0 hides it, and
     * positive values show the number. The update is posted to the activity's UI thread because
     * views may only change there; runOnUiThread runs it at once when already on that thread.
     */
    public static void updateBadgeValue(int num, final TextView badgeValueTextview, final Activity act){
        if(num < 0){
            return;
        }

        // num is captured by the lambda, which compiles because the parameter is never reassigned.
        act.runOnUiThread(() -> {
            if(num == 0){
                badgeValueTextview.setVisibility(View.GONE);
            }
            else {
                badgeValueTextview.setVisibility(View.VISIBLE);
                badgeValueTextview.setText(Integer.toString(num));
            }
        });
    }

    /**
     * Renders a vector drawable resource into an ARGB_8888 bitmap at its intrinsic size and wraps
     * it for the Maps library, using the static context. The resource must be a vector drawable,
     * or the casts throw ClassCastException. Example: a 24dp vector on a density of 3 gives a 72
     * by 72 bitmap.
     */
    public static BitmapDescriptor getBitmapDescriptorFromVector(@DrawableRes int vectorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable vectorDrawable;

            // From N the platform VectorDrawable is returned; below it AppCompatResources may
            // supply VectorDrawableCompat, so the cast depends on the level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                 vectorDrawable = (VectorDrawable) AppCompatResources.getDrawable(context, vectorResId);
            }
            else{
                 vectorDrawable = (VectorDrawableCompat) AppCompatResources.getDrawable(context, vectorResId);
            }

            int h = vectorDrawable.getIntrinsicHeight();
            int w = vectorDrawable.getIntrinsicWidth();
            // Drawable.draw paints within its bounds, which start empty; without this call the
            // bitmap would stay blank.
            vectorDrawable.setBounds(0, 0, w, h);

            // Intrinsic sizes are in pixels and already scaled for screen density.
            Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            vectorDrawable.draw(canvas);
            return BitmapDescriptorFactory.fromBitmap(bm);
        }
        else {
            return BitmapDescriptorFactory.fromResource(vectorResId);
        }
    }

    /**
     * Shows each message as its own AlertDialog with HTML rendering, then empties the caller's
     * list so the same messages are not shown again. The dialogs stack, and the last message ends
     * up on top. The list must be non-null, and an empty list shows nothing and leaves the
     * progress dialog alone.
     */
    public static void showErrors(ArrayList<String> errors, final Context context, final ProgressDialog progressDialog) {
        Log.w("*********************","error num: "+errors.size());
        if (errors.size() > 0) {
            for(int i =0; i < errors.size(); i++){
                // Messages pass through Html.fromHtml, so markup such as <b> is rendered and a
                // literal < must be escaped.
                AlertDialog alertDialog = new AlertDialog.Builder(context)
                        .setTitle(R.string.warning)
                        .setMessage(Html.fromHtml(errors.get(i)))
                        .setPositiveButton(
                                "Ok",
                                (dialog, which) -> dialog.dismiss())
                        .create();
                alertDialog.show();

                // The progress dialog is closed on the first pass; on later passes isShowing is
                // false and the check does nothing.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            // This mutates the list the caller passed in.
            errors.clear();
        }
    }


    /**
     * Takes the time part of a timestamp, everything from index 11 on, so "yyyy-MM-dd
     * HH:mm:ss.SSS" yields "HH:mm:ss.SSS". With a formatter the text is parsed and formatted again
     * by it. Strings of 11 characters or fewer, and empty input, give null.
     */
    public static String getStringTimeFromTimestamp(String timeStamp, SimpleDateFormat formatter){
        String time = null;
        if(!SM.isEmpty(timeStamp)){
            try{
                // Index 10 is the separator after the date, so at least 12 characters are needed
                // for any time text to exist.
                if(timeStamp.length() > 11) {
                    // Without a formatter this raw substring is the result.
                    time = timeStamp.substring(11);
                    // The same formatter both parses and formats, which trims the text to its
                    // pattern: with "HH:mm", "14:30:05.123" becomes "14:30".
                    if (formatter != null) {
                        Date timeValue = null;
                        try {
                            // DateFormat.parse reads only a prefix and ignores trailing text,
                            // which lets a short pattern accept longer time text.
                            timeValue = formatter.parse(time);
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        // If parsing failed, timeValue is still null and format throws; the outer
                        // catch then returns null.
                        time = formatter.format(timeValue);
                    }
                }
            }
            catch(Exception e){
                e.printStackTrace();
                time = null;
            }
        }

        return time;
    }

    /**
     * Parses the date part, the first ten characters, with the caller's formatter. Returns null
     * for empty input, a null formatter, or a parse failure.
     */
    public static Date getDataFromTimestamp(String timeStamp, SimpleDateFormat formatter){
        Date date = null;
        if(!SM.isEmpty(timeStamp) && formatter != null){
            try{
                // The helper keeps only the first ten characters, so any time part never reaches
                // the formatter.
                String data_str = Util.getStringDataFromTimestamp(timeStamp);
                if(!SM.isEmpty(data_str)){
                    date = formatter.parse(data_str);
                }
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }

        return date;
    }

    /**
     * Uses the default "HH:mm" pattern.
     */
    public static Date getTimeFromTimestamp(String timeStamp){
        return getTimeFromTimestamp(timeStamp, null);
    }
    /**
     * Parses the raw time part of a timestamp into a Date on the epoch day in local time, with
     * "HH:mm" unless dateFormatStr is given. Example: time text "14:30:05.123" gives 14:30 on the
     * epoch day. Returns null for empty input or a parse failure.
     */
    public static Date getTimeFromTimestamp(String timeStamp, String dateFormatStr ){
        Date date = null;
        if(!SM.isEmpty(timeStamp)){
            try{
                // The one-argument helper returns the unformatted substring, so the pattern below
                // does all the parsing.
                String time_str = Util.getStringTimeFromTimestamp(timeStamp);
                if(!SM.isEmpty(time_str)){
                    SimpleDateFormat formatter;
                    if(!SM.isEmpty(dateFormatStr)){
                        formatter = new SimpleDateFormat(dateFormatStr);
                    }
                    else {
                        // A fresh formatter is created on each call rather than shared.
                        formatter = new SimpleDateFormat("HH:mm");
                    }
                    date = formatter.parse(time_str);
                }
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }

        return date;
    }

    /**
     * Fix date to midnight
     */
    public static Date getDateWithTimeToMidnight(Date date){
        // A null date means now, so the result is today at midnight.
        if (date == null)
            date = new Date();

        // Calendar.getInstance uses the default time zone, so midnight is local midnight: the same
        // day at 00:00:00.000.
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        return c.getTime();
    }

    /**
     * Keeps the time of day but moves the date to 1 January of the epoch year, so Dates from
     * different days can be compared by time alone, matching the epoch-day Dates from
     * getTimeFromTimestamp. A null date means now.
     */
    public static Date getDateWithDaysResetted(Date date){
        if (date == null)
            date = new Date();

        Calendar c = Calendar.getInstance();
        c.setTime(date);

        // Only year, month and day are set; hour, minute, second and millisecond carry over from
        // the input.
        c.set(Calendar.YEAR, 1970);
        c.set(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);

        return c.getTime();
    }

    /**
     * Returns the first ten characters of the timestamp, its yyyy-MM-dd part, or the whole string
     * when it is shorter. Empty input gives null.
     */
    public static String getStringDataFromTimestamp(String timeStamp){
        String data = null;
        if(!SM.isEmpty(timeStamp)) {
            try {
                data = timeStamp;
                // Shorter strings are returned whole, and substring(0, 10) needs more than ten
                // characters to change anything.
                if(timeStamp.length() > 10) {
                    data = timeStamp.substring(0, 10);
                }
            } catch (Exception e) {
                e.printStackTrace();
                data = null;
            }
        }

        return data;
    }

    /**
     * Gives the raw time substring, with no reformatting.
     */
    public static String getStringTimeFromTimestamp(String timeStamp){
        return getStringTimeFromTimestamp(timeStamp,null);
    }

    /**
     * Parses a timestamp into a Calendar, ignoring everything after the 23rd character. Empty
     * input or text that does not fit the pattern gives null: a timestamp without the fraction,
     * ending at the seconds, fails on the missing dot.
     */
    public static Calendar getCalendarFromTimestamp(String timestamp){
        if (TextUtils.isEmpty(timestamp)) {
            return null;
        }

        // The Calendar starts at now but is fully overwritten by the parsed time.
        Calendar c = Calendar.getInstance();
        try{
            // Only the first three of the six fraction digits are milliseconds
            c.setTimeInMillis(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(timestamp.substring(0, Math.min(timestamp.length(), 23))).getTime());
        }
        catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        return c;
    }

    /**
     * Formats in the shared six-digit-fraction layout: 14:30:05.123 gives "14:30:05.123000", which
     * getCalendarFromTimestamp reads back, since it keeps the first 23 characters.
     */
    public static String toMovementTimestamp(Calendar c){
        return DF_YYYY_MM_DD_TIME_FULL.format(c.getTime());
    }

    /**
     * Fills a string resource with two arguments: the locale's short date, widened to a four-digit
     * year, and its short time. The resource decides their order and separators.
     */
    public static String toShortDateTime(Context ctx, Calendar c){
        return ctx.getString(R.string.format_badgedetection_detection_detail_movement_date,
                getFullYearDateFormat(SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT)).format(c.getTime()),
                SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT).format(c.getTime())
        );
    }

    /**
     * Same as toShortDateTime but with the MEDIUM time style, which in common locales includes
     * seconds.
     */
    public static String toShortDateTimeWithSeconds(Context ctx, Calendar c){
        return ctx.getString(R.string.format_badgedetection_detection_detail_movement_date,
                getFullYearDateFormat(DateFormat.getDateInstance(DateFormat.SHORT)).format(c.getTime()),
                DateFormat.getTimeInstance(DateFormat.MEDIUM).format(c.getTime())
        );
    }

    /**
     * The locale's short date with the year widened to four digits.
     */
    public static String toShortDate(Calendar c){
        DateFormat df = getFullYearDateFormat(DateFormat.getDateInstance(DateFormat.SHORT));

        return df.format(c.getTime());
    }

    /**
     * The locale's SHORT time style, usually hours and minutes.
     */
    public static String toShortTime(Calendar c){
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(c.getTime());
    }

    /**
     * The MEDIUM time style, which in common locales adds seconds.
     */
    public static String toLongTime(Calendar c){
        return DateFormat.getTimeInstance(DateFormat.MEDIUM).format(c.getTime());
    }

    /**
     * Describes the time elapsed since c as hours, minutes and seconds in localized plural strings
     * wrapped in a "time ago" resource. Hours are not split into days. Zero hours or minutes are
     * left out, and seconds always appear: 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds.
     */
    public static String toSinceString(Context ctx, Calendar c){
        // Each unit is removed from diff after it is counted, so minutes and seconds are
        // remainders and not totals.
        long diff = Calendar.getInstance().getTimeInMillis() - c.getTimeInMillis();
        long hours = TimeUnit.MILLISECONDS.toHours(diff);
        diff -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
        diff -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);

        Resources res = ctx.getResources();
        String sinceString = "";

        // A trailing space separates each part from the next one.
        if(hours > 0){
            sinceString += res.getQuantityString(R.plurals.plural_badgedetection_since_hours, (int) hours, hours) + " ";
        }
        if(minutes > 0){
            sinceString += res.getQuantityString(R.plurals.plural_badgedetection_since_minutes, (int) minutes, minutes) + " ";
        }
        // The count is cast to int because getQuantityString takes an int to pick the plural form;
        // the long is also passed as the format argument.
        sinceString += res.getQuantityString(R.plurals.plural_badgedetection_since_seconds, (int) seconds, seconds);

        return res.getString(R.string.alert_badgedetection_time_ago, sinceString);
    }

    /**
     * Rewrites every run of y in a SimpleDateFormat pattern to yyyy, so "dd/MM/yy" becomes
     * "dd/MM/yyyy". The passed object is changed in place and returned; other DateFormat types
     * come back untouched.
     */
    public static DateFormat getFullYearDateFormat(DateFormat df){
        if(df instanceof SimpleDateFormat){
            SimpleDateFormat sdf = (SimpleDateFormat) df;
            // The replacement is a regex, so "y" and "yy" both become "yyyy", and an existing
            // "yyyy" stays the same.
            sdf.applyPattern(sdf.toPattern().replaceAll("y+", "yyyy"));
        }
        return df;
    }

    /**
     * Builds the app's picture folder inside the app-specific external Pictures directory, named
     * by a string resource. Only the File object is built; the folder is not created here.
     */
    public static File getFileMainFolder(Context ctx){
        return new File(ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + ctx.getString(R.string.folder_img_name));
    }

    /**
     * Returns the newest cached fix across all enabled providers, compared by getTime, or null
     * when location permission is missing or no provider has a fix. Either fine or coarse
     * permission is enough. No new location request is made.
     */
    public static Location getLastKnownLocation(Context ctx){
        Location bestResult = null;

        // Coarse permission alone is accepted, so the result may be a network-level fix.
        boolean permissionGranted = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if(permissionGranted){
            LocationManager locMgr = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
            // Passing true limits the list to enabled providers.
            List<String> providers = locMgr.getProviders(true);

            for(String provider: providers){
                Location lastKnownLocation = locMgr.getLastKnownLocation(provider);
                if(lastKnownLocation == null){
                    continue;
                }
                // A later timestamp wins; on a tie the fix seen first is kept.
                if(bestResult == null || lastKnownLocation.getTime() > bestResult.getTime()){
                    bestResult = lastKnownLocation;
                }
            }
        }

        return bestResult;
    }

    /**
     * Like getLastKnownLocation, but keeps the fix with the smallest accuracy radius, the most
     * precise one, regardless of how old it is.
     */
    public static Location getBestKnownLocation(Context ctx){
        Location bestResult = null;

        boolean permissionGranted = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if(permissionGranted){
            LocationManager locMgr = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
            List<String> providers = locMgr.getProviders(true);

            for(String provider: providers){
                Location lastKnownLocation = locMgr.getLastKnownLocation(provider);
                if(lastKnownLocation == null){
                    continue;
                }
                // getAccuracy is a radius in meters, so smaller means more precise; ties keep the
                // earlier fix.
                if(bestResult == null || lastKnownLocation.getAccuracy() < bestResult.getAccuracy()){
                    bestResult = lastKnownLocation;
                }
            }
        }

        return bestResult;
    }

    /**
     * Returns whether input fully matches regex; an empty regex imposes no rule and always passes.
     * Example: "IT12345678901" against the piva pattern passes, and "12345" fails.
     */
    public static boolean checkRegex(String input, String regex){
        boolean success = false;
        // This is where the "" returned by getRegexByType for an unknown type becomes an automatic
        // pass.
        if(!SM.isEmpty(regex)) {
            // Pattern.matches compiles the regex on each call and needs the whole input to match,
            // not just a part of it.
            if (Pattern.matches(regex, input)) {
                success = true;
            }
        }
        else{
            success = true;
        }

        return success;
    }

    /**
     * Maps a field type name to the pattern checkRegex applies; several aliases share one pattern.
     * An empty or unknown type gives "", which checkRegex treats as no constraint.
     */
    public static String getRegexByType(String temp_custom_type){
        String regex = "";

        if(SM.isEmpty(temp_custom_type)){
            return regex;
        }

        switch (temp_custom_type){
            case "piva":
            case "it_piva":
            case "all_piva":
                // An optional uppercase "IT" followed by exactly eleven digits.
                regex = "(IT){0,1}[0-9]{11}";
                break;
            case "codfis":
            case "it_codfis":
            case "all_codfis":
                // Sixteen characters: six letters, two digits, a letter, two digits, a letter,
                // three digits and a letter, with letters in either case.
                regex = "[a-zA-Z]{6}[0-9]{2}[a-zA-Z][0-9]{2}[a-zA-Z][0-9]{3}[a-zA-Z]";
                break;
            case "email":
                regex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}";
                break;
            case "number":
                // An optional sign, up to two spaces, at least one digit, then an optional "." or
                // "," and more digits: "- 12,5" and "12." pass, but ".5" fails because a digit
                // must come first.
                regex = "[+-]{0,1}[ ]{0,1}[ ]{0,1}[0-9]+[.,]{0,1}[0-9]*";
                break;
            case "number_comma":
                regex = "[+-]{0,1}[ ]{0,1}[0-9]+[,]{0,1}[0-9]*";
                break;
            case "number_dot" :
                regex = "[+-]{0,1}[ ]{0,1}[0-9]+[.]{0,1}[0-9]*";
                break;

            // The positive variants allow only "+" or no sign, and the negative ones only "-" or
            // no sign, so an unsigned "12" passes both kinds.
            case "number_comma_positive":
                regex = "[+]{0,1}[ ]{0,1}[0-9]+[,]{0,1}[0-9]*";
                break;
            case "number_comma_negative":
                regex = "[-]{0,1}[ ]{0,1}[0-9]+[,]{0,1}[0-9]*";
                break;

            case "double_comma_positive":
                regex = "[+]{0,1}[ ]{0,1}[0-9]+[,]{0,1}[0-9]*";
                break;
            case "double_comma_negative":
                regex = "[-]{0,1}[ ]{0,1}[0-9]+[,]{0,1}[0-9]*";
                break;

            case "number_dot_positive":
                regex = "[+]{0,1}[ ]{0,1}[0-9]+[.]{0,1}[0-9]*";
                break;
            case "number_dot_negative":
                regex = "[-]{0,1}[ ]{0,1}[0-9]+[.]{0,1}[0-9]*";
                break;

            case "double_dot_positive":
                regex = "[+]{0,1}[ ]{0,1}[0-9]+[.]{0,1}[0-9]*";
                break;
            case "double_dot_negative":
                regex = "[-]{0,1}[ ]{0,1}[0-9]+[.]{0,1}[0-9]*";
                break;
            case "double":
                regex = "[+-]{0,1}[ ]{0,1}[0-9]+[.,]{0,1}[0-9]*";
                break;
            case "double_dot":
                regex = "[+-]{0,1}[ ]{0,1}[0-9]+[.]{0,1}[0-9]*";
                break;
            case "double_positive":
                regex = "[+]{0,1}[ ]{0,1}[0-9]+[.,]{0,1}[0-9]*";
                break;
            case "double_comma":
                regex = "[+-]{0,1}[ ]{0,1}[0-9]+[,]{0,1}[0-9]*";
                break;
            case "double_negative":
                regex = "[-]{0,1}[ ]{0,1}[0-9]+[.,]{0,1}[0-9]*";
                break;

            // Like "number", allowing up to two spaces after the sign, but only the "+" sign.
            case "number_positive":
                regex = "[+]{0,1}[ ]{0,1}[ ]{0,1}[0-9]+[.,]{0,1}[0-9]*";
                break;

            case "number_negative":
                regex = "[-]{0,1}[ ]{0,1}[ ]{0,1}[0-9]+[.,]{0,1}[0-9]*";
                break;

            // Whole numbers only: any separator makes the match fail.
            case "integer":
                regex = "[+-]{0,1}[ ]{0,1}[0-9]+";
                break;
            case "integer_positive":
                regex = "[+]{0,1}[ ]{0,1}[0-9]+";
                break;
            case "integer_negative":
                regex = "[-]{0,1}[ ]{0,1}[0-9]+";
                break;
            // Unknown types fall through to "", which checkRegex treats as always valid.
            default:
                regex = "";
        }

        return regex;
    }

    /**
     * Checks connectivity by resolving a fixed host name through DNS. The result depends only on
     * whether getByName throws: a resolved address gives true, and any exception gives false. On
     * the main thread Android throws NetworkOnMainThreadException, which also yields false, so
     * call it from a background thread.
     */
    public static boolean isInternetAvailable() {
        try {
            // An InetAddress is never equal to a String, so this branch is not taken once
            // resolution has succeeded.
            if(InetAddress.getByName("google.com").equals("")){
                return false;
            }
            else{
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Turns a province name, Italian "PROVINCIA DI X" or English "PROVINCE OF X", into its
     * two-letter code, ignoring case: "Provincia di Torino" gives "TO". Unmatched or empty names
     * give "".
     */
    public static String provinceDecoder(String provinceName){
        String provinceCode = "";

        if(SM.isEmpty(provinceName)){
            return provinceCode;
        }

        // Uppercasing allows matches in any case, but there is no trimming, so a trailing space
        // makes the name unmatched.
        provinceName = provinceName.toUpperCase();
        switch (provinceName){
            case "PROVINCIA DI TRAPANI":
            case "PROVINCE OF TRAPANI":
                provinceCode = "TP";
                break;
            case "PROVINCIA DI CALTANISSETTA":
            case "PROVINCE OF CALTANISSETTA":
                provinceCode = "CL";
                break;
            // Both names map to the same code, "MD".
            case "PROVINCIA DI VILLACIDRO":
            case "PROVINCE OF VILLACIDRO":
            case "PROVINCIA DI SANLURI":
            case "PROVINCE OF SANLURI":
                provinceCode = "MD";
                break;
            case "PROVINCIA DI ASCOLI PICENO":
            case "PROVINCE OF ASCOLI PICENO":
                provinceCode = "AP";
                break;
            case "PROVINCIA DI FERRARA":
            case "PROVINCE OF FERRARA":
                provinceCode = "FE";
                break;
            case "PROVINCE OF FIRENZE":
            case "PROVINCIA DI FIRENZE":
                provinceCode = "FI";
                break;
            case "PROVINCIA DI MACERATA":
            case "PROVINCE OF MACERATA":
                provinceCode = "MC";
                break;
            case "PROVINCE OF BIELLA":
            case "PROVINCIA DI BIELLA":
                provinceCode = "BI";
                break;
            case "PROVINCE OF CUNEO":
            case "PROVINCIA DI CUNEO":
                provinceCode = "CN";
                break;
            case "PROVINCIA DI BELLUNO":
            case "PROVINCE OF BELLUNO":
                provinceCode = "BL";
                break;
            case "PROVINCIA DI CREMONA":
            case "PROVINCE OF CREMONA":
                provinceCode = "CR";
                break;
            case "PROVINCE OF FROSINONE":
            case "PROVINCIA DI FROSINONE":
                provinceCode = "FR";
                break;
            case "PROVINCIA DI AVELLINO":
            case "PROVINCE OF AVELLINO":
                provinceCode = "AV";
                break;
            case "PROVINCIA DI CHIETI":
            case "PROVINCE OF CHIETI":
                provinceCode = "CH";
                break;
            case "PROVINCIA DI CAMPOBASSO":
            case "PROVINCE OF CAMPOBASSO":
                provinceCode = "CB";
                break;
            case "PROVINCE OF PALERMO":
            case "PROVINCIA DI PALERMO":
                provinceCode = "PA";
                break;
            case "PROVINCE OF FOGGIA":
            case "PROVINCIA DI FOGGIA":
                provinceCode = "FG";
                break;
            case "PROVINCIA DI BRESCIA":
            case "PROVINCE OF BRESCIA":
                provinceCode = "BS";
                break;
            case "PROVINCE OF AREZZO":
            case "PROVINCIA DI AREZZO":
                provinceCode = "AR";
                break;
            case "PROVINCE OF BRINDISI":
            case "PROVINCIA DI BRINDISI":
                provinceCode = "BR";
                break;
            case "PROVINCE OF PIACENZA":
            case "PROVINCIA DI PIACENZA":
                provinceCode = "PC";
                break;
            case "PROVINCE OF LIVORNO":
            case "PROVINCIA DI LIVORNO":
                provinceCode = "LI";
                break;
            case "PROVINCE OF POTENZA":
            case "PROVINCIA DI POTENZA":
                provinceCode = "PZ";
                break;
            case "PROVINCE OF MILANO":
            case "PROVINCIA DI MILANO":
                provinceCode = "MI";
                break;
            case "PROVINCE OF ANCONA":
            case "PROVINCIA DI ANCONA":
                provinceCode = "AN";
                break;
            case "PROVINCIA DI CAGLIARI":
            case "PROVINCE OF CAGLIARI":
                provinceCode = "CA";
                break;
            case "PROVINCE OF REGGIO EMILIA":
            case "PROVINCIA DI REGGIO EMILIA":
                provinceCode = "RE";
                break;
            case "PROVINCIA DI BERGAMO":
            case "PROVINCE OF BERGAMO":
                provinceCode = "BG";
                break;
            case "PROVINCE OF VERBANIA":
            case "PROVINCIA DI VERBANIA":
                provinceCode = "VB";
                break;
            case "PROVINCIA DI ENNA":
            case "PROVINCE OF ENNA":
                provinceCode = "EN";
                break;
            case "PROVINCE OF BENEVENTO":
            case "PROVINCIA DI BENEVENTO":
                provinceCode = "BN";
                break;
            case "PROVINCE OF CASERTA":
            case "PROVINCIA DI CASERTA":
                provinceCode = "CE";
                break;
            case "PROVINCIA DI CATANZARO":
            case "PROVINCE OF CATANZARO":
                provinceCode = "CZ";
                break;
            case "PROVINCIA DI VENEZIA":
            case "PROVINCE OF VENEZIA":
                provinceCode = "VE";
                break;
            case "PROVINCE OF GENOVA":
            case "PROVINCIA DI GENOVA":
                provinceCode = "GE";
                break;
            case "PROVINCE OF NAPOLI":
            case "PROVINCIA DI NAPOLI":
                provinceCode = "NA";
                break;
            case "PROVINCIA DI CATANIA":
            case "PROVINCE OF CATANIA":
                provinceCode = "CT";
                break;
            case "PROVINCE OF MANTOVA":
            case "PROVINCIA DI MANTOVA":
                provinceCode = "MN";
                break;
            case "PROVINCE OF ALESSANDRIA":
            case "PROVINCIA DI ALESSANDRIA":
                provinceCode = "AL";
                break;
            case "PROVINCE OF SAVONA":
            case "PROVINCIA DI SAVONA":
                provinceCode = "SV";
                break;
            case "PROVINCIA DI MODENA":
            case "PROVINCE OF MODENA":
                provinceCode = "MO";
                break;
            case "PROVINCE OF BARI":
            case "PROVINCIA DI BARI":
                provinceCode = "BA";
                break;
            case "PROVINCE OF TORINO":
            case "PROVINCIA DI TORINO":
                provinceCode = "TO";
                break;
            case "PROVINCE OF BOLOGNA":
            case "PROVINCIA DI BOLOGNA":
                provinceCode = "BO";
                break;
            case "PROVINCIA DI VARESE":
            case "PROVINCE OF VARESE":
                provinceCode = "VA";
                break;
            case "PROVINCE OF PERUGIA":
            case "PROVINCIA DI PERUGIA":
                provinceCode = "PG";
                break;
            case "PROVINCIA DI GORIZIA":
            case "PROVINCE OF GORIZIA":
                provinceCode = "GO";
                break;
            case "PROVINCIA DI PRATO":
            case "PROVINCE OF PRATO":
                provinceCode = "PO";
                break;
            case "PROVINCE OF SIRACUSA":
            case "PROVINCIA DI SIRACUSA":
                provinceCode = "SR";
                break;
            case "PROVINCIA DI VERONA":
            case "PROVINCE OF VERONA":
                provinceCode = "VR";
                break;
            case "PROVINCE OF AGRIGENTO":
            case "PROVINCIA DI AGRIGENTO":
                provinceCode = "AG";
                break;
            case "PROVINCIA DI TERNI":
            case "PROVINCE OF TERNI":
                provinceCode = "TR";
                break;
            case "PROVINCE OF SONDRIO":
            case "PROVINCIA DI SONDRIO":
                provinceCode = "SO";
                break;
            case "PROVINCE OF VICENZA":
            case "PROVINCIA DI VICENZA":
                provinceCode = "VI";
                break;
            case "PROVINCIA DI NOVARA":
            case "PROVINCE OF NOVARA":
                provinceCode = "NO";
                break;
            case "PROVINCIA DI TARANTO":
            case "PROVINCE OF TARANTO":
                provinceCode = "TA";
                break;
            case "PROVINCE OF GROSSETO":
            case "PROVINCIA DI GROSSETO":
                provinceCode = "GR";
                break;
            case "PROVINCIA DI PARMA":
            case "PROVINCE OF PARMA":
                provinceCode = "PR";
                break;
            case "PROVINCIA DI UDINE":
            case "PROVINCE OF UDINE":
                provinceCode = "UD";
                break;
            case "PROVINCIA DI MATERA":
            case "PROVINCE OF MATERA":
                provinceCode = "MT";
                break;
            case "PROVINCIA DI IMPERIA":
            case "PROVINCE OF IMPERIA":
                provinceCode = "IM";
                break;
            case "PROVINCIA DI TRENTO":
            case "PROVINCE OF TRENTO":
                provinceCode = "TN";
                break;
            case "PROVINCIA DI PAVIA":
            case "PROVINCE OF PAVIA":
                provinceCode = "PV";
                break;
            // The apostrophe form here and the bare "AQUILA" cases further down both map to "AQ".
            case "PROVINCIA DI L'AQUILA":
            case "PROVINCE OF L'AQUILA":
                provinceCode = "AQ";
                break;
            case "PROVINCIA DI ISERNIA":
            case "PROVINCE OF ISERNIA":
                provinceCode = "IS";
                break;
            case "PROVINCE OF VERCELLI":
            case "PROVINCIA DI VERCELLI":
                provinceCode = "VC";
                break;
            case "PROVINCE OF RIETI":
            case "PROVINCIA DI RIETI":
                provinceCode = "RI";
                break;
            case "PROVINCIA DI BOLZANO":
            case "PROVINCE OF BOLZANO":
                provinceCode = "BZ";
                break;
            case "PROVINCIA DI TRIESTE":
            case "PROVINCE OF TRIESTE":
                provinceCode = "TS";
                break;
            case "PROVINCIA DI AOSTA":
            case "PROVINCE OF AOSTA":
                provinceCode = "AO";
                break;
            case "PROVINCE OF ROVIGO":
            case "PROVINCIA DI ROVIGO":
                provinceCode = "RO";
                break;
            case "PROVINCE OF TREVISO":
            case "PROVINCIA DI TREVISO":
                provinceCode = "TV";
                break;
            case "PROVINCE OF RAGUSA":
            case "PROVINCIA DI RAGUSA":
                provinceCode = "RG";
                break;
            case "PROVINCE OF LODI":
            case "PROVINCIA DI LODI":
                provinceCode = "LO";
                break;
            case "PROVINCE OF LECCO":
            case "PROVINCIA DI LECCO":
                provinceCode = "LC";
                break;
            case "PROVINCE OF MESSINA":
            case "PROVINCIA DI MESSINA":
                provinceCode = "ME";
                break;
            case "PROVINCE OF PORDENONE":
            case "PROVINCIA DI PORDENONE":
                provinceCode = "PN";
                break;
            case "PROVINCE OF ORISTANO":
            case "PROVINCIA DI ORISTANO":
                provinceCode = "OR";
                break;
            case "PROVINCE OF LATINA":
            case "PROVINCIA DI LATINA":
                provinceCode = "LT";
                break;
            case "PROVINCE OF VITERBO":
            case "PROVINCIA DI VITERBO":
                provinceCode = "VT";
                break;
            case "PROVINCE OF REGGIO CALABRIA":
            case "PROVINCIA DI REGGIO CALABRIA":
                provinceCode = "RC";
                break;
            case "PROVINCE OF AQUILA":
            case "PROVINCIA DI AQUILA":
                provinceCode = "AQ";
                break;
            case "PROVINCE OF TERAMO":
            case "PROVINCIA DI TERAMO":
                provinceCode = "TE";
                break;
            case "PROVINCIA DI RAVENNA":
            case "PROVINCE OF RAVENNA":
                provinceCode = "RA";
                break;
            case "PROVINCIA DI COSENZA":
            case "PROVINCE OF COSENZA":
                provinceCode = "CS";
                break;
            case "PROVINCIA DI SALERNO":
            case "PROVINCE OF SALERNO":
                provinceCode = "SA";
                break;
            case "PROVINCIA DI RIMINI":
            case "PROVINCE OF RIMINI":
                provinceCode = "RN";
                break;
            // Each code is listed explicitly rather than derived from the name's letters, as this
            // one shows.
            case "PROVINCE OF CROTONE":
            case "PROVINCIA DI CROTONE":
                provinceCode = "KR";
                break;
            case "PROVINCIA DI LUCCA":
            case "PROVINCE OF LUCCA":
                provinceCode = "LU";
                break;
            case "PROVINCE OF SASSARI":
            case "PROVINCIA DI SASSARI":
                provinceCode = "SS";
                break;
            case "PROVINCE OF NUORO":
            case "PROVINCIA DI NUORO":
                provinceCode = "NU";
                break;
            case "PROVINCE OF LECCE":
            case "PROVINCIA DI LECCE":
                provinceCode = "LE";
                break;
            case "PROVINCE OF SIENA":
            case "PROVINCIA DI SIENA":
                provinceCode = "SI";
                break;
            case "PROVINCE OF PESCARA":
            case "PROVINCIA DI PESCARA":
                provinceCode = "PE";
                break;
            case "PROVINCE OF PISTOIA":
            case "PROVINCIA DI PISTOIA":
                provinceCode = "PT";
                break;
            case "PROVINCE OF LA SPEZIA":
            case "PROVINCIA DI LA SPEZIA":
                provinceCode = "SP";
                break;
            case "PROVINCE OF VIBO VALENTIA":
            case "PROVINCIA DI VIBO VALENTIA":
                provinceCode = "VV";
                break;
            case "PROVINCE OF PADOVA":
            case "PROVINCIA DI PADOVA":
                provinceCode = "PD";
                break;
            case "PROVINCE OF ASTI":
            case "PROVINCIA DI ASTI":
                provinceCode = "AT";
                break;
            case "PROVINCE OF COMO":
            case "PROVINCIA DI COMO":
                provinceCode = "CO";
                break;
            case "PROVINCE OF PISA":
            case "PROVINCIA DI PISA":
                provinceCode = "PI";
                break;
            case "PROVINCE OF ROMA":
            case "PROVINCIA DI ROMA":
                provinceCode = "RM";
                break;
        }

        return provinceCode;
    }

    /**
     * Formats a byte count with decimal (SI) units, where each step is 1000. Values with an
     * absolute size under 1000 print as whole bytes, such as "512 B". Larger ones print with one
     * decimal and a unit from k to E: 1,500 gives "1.5 kB". The decimal separator follows the
     * default locale.
     */
    public static String humanReadableByteCountSI(long bytes) {
        // Both bounds are checked, so negative counts down to -999 also print in plain bytes.
        if (-1000 < bytes && bytes < 1000) {
            return bytes + " B";
        }
        // The iterator starts on 'k', so a value that never enters the loop is shown in kB.
        CharacterIterator ci = new StringCharacterIterator("kMGTPE");
        // The 999,950 threshold rounds at the unit boundary: 999,949 prints "999.9 kB", while
        // 999,950 is divided once to 999 and prints "1.0 MB" rather than "1000.0 kB".
        while (bytes <= -999_950 || bytes >= 999_950) {
            bytes /= 1000;
            ci.next();
        }
        // The last division by 1000 is in floating point, so the kept remainder becomes the single
        // decimal.
        return String.format("%.1f %cB", bytes / 1000.0, ci.current());
    }

    /**
     * Reports whether the default locale writes decimals with a comma: true for an Italian locale,
     * false for UK English.
     */
    public static boolean isDecimalSeparatorComma(){
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        char decimalSeperator = symbols.getDecimalSeparator();

        if (String.valueOf(decimalSeperator).equals(",")) {
            return true;
        } else {
            return false;
        }
    }

    public static final Uri getUriToDrawable(@NonNull Context context,
                                                   @AnyRes int drawableId) {
        Uri imageUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + context.getResources().getResourcePackageName(drawableId)
                + '/' + context.getResources().getResourceTypeName(drawableId)
                + '/' + context.getResources().getResourceEntryName(drawableId) );
        return imageUri;
    }
}
