/*
 * Handles Firebase Cloud Messaging events. A new registration token is stored in IsApplication and
 * in the default SharedPreferences, and each incoming message becomes a local notification.
 * sendNotification reads the title, message and typeinfo from the message's data map and makes
 * sure the eight channel groups and their channels exist. It then picks a channel by typeinfo and
 * posts the notification under a random id. Channel ids are static constants shared by channel
 * creation and the typeinfo switch, so both places must change together. Tapping a notification
 * fires a PendingIntent that Util builds from the same data.
 */
package it.isplus.isplus.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.britevo.xmlrpc.utility.SM;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyApplication;
import it.isplus.isplus.utility.Util;

import java.util.Map;
import java.util.Random;

/**
 * Servizio, esteso e reso specifico dal FirebaseMessagingService, che mi permette di ricevere e ridirigere i messaggi che arrivano da Firebase
 */
public class MyFcmListenerService extends FirebaseMessagingService {

    // Definiamo delle costanti per propri canali di notifica relativi a tutti i tipi di richiesta/funzionalità di CXR di ISPlus
    private static final String TAG = MyFcmListenerService.class.getName();

    /**
     * Each feature has a group id, a channel id and two localized names. The names are read
     * through MyApplication.getContext() when the class is first loaded, so that context must
     * already be set before the service is created.
     */
    private static final String FNW_NOTIFICATION_CHANNEL_GROUP_ID = "1";
    private static final String FNW_NOTIFICATION_CHANNEL_ID = "11111";
    private static final String FNW_NOTIFICATION_CHANNEL_GROUP_NAME = MyApplication.getContext().getString(R.string.follownews_notification_channel_group);
    private static final String FNW_NOTIFICATION_CHANNEL_NAME = MyApplication.getContext().getString(R.string.follownews_notification_channel);
    private static final String FIDYGEST_NOTIFICATION_CHANNEL_GROUP_ID = "2";
    private static final String FIDYGEST_CARD_NOTIFICATION_CHANNEL_ID = "22222";
    private static final String FIDYGEST_NOTIFICATION_CHANNEL_GROUP_NAME = MyApplication.getContext().getString(R.string.fidygest_notification_channel_group);
    private static final String FIDYGEST_CARD_NOTIFICATION_CHANNEL_NAME = MyApplication.getContext().getString(R.string.fidygest_card_notification_channel);
    private static final String TASK_NOTIFICATION_CHANNEL_GROUP_ID = "3";
    private static final String TASK_SINGLE_NOTIFICATION_CHANNEL_ID = "33333";
    private static final String TASK_NOTIFICATION_CHANNEL_GROUP_NAME = MyApplication.getContext().getString(R.string.task_notification_channel_group);
    private static final String TASK_SINGLE_NOTIFICATION_CHANNEL_NAME = MyApplication.getContext().getString(R.string.task_single_notification_channel);
    private static final String REQUEST_NOTIFICATION_CHANNEL_GROUP_ID = "4";
    private static final String REQUEST_SINGLE_NOTIFICATION_CHANNEL_ID = "44444";
    private static final String REQUEST_NOTIFICATION_CHANNEL_GROUP_NAME = MyApplication.getContext().getString(R.string.request_notification_channel_group);
    private static final String REQUEST_SINGLE_NOTIFICATION_CHANNEL_NAME = MyApplication.getContext().getString(R.string.request_single_notification_channel);
    private static final String TICKET_NOTIFICATION_CHANNEL_GROUP_ID = "5";
    private static final String TICKET_SINGLE_NOTIFICATION_CHANNEL_ID = "55555";
    private static final String TICKET_NOTIFICATION_CHANNEL_GROUP_NAME = MyApplication.getContext().getString(R.string.ticket_notification_channel_group);
    private static final String TICKET_SINGLE_NOTIFICATION_CHANNEL_NAME = MyApplication.getContext().getString(R.string.ticket_single_notification_channel);
    private static final String PROJECT_NOTIFICATION_CHANNEL_GROUP_ID = "6";
    private static final String PROJECT_SINGLE_NOTIFICATION_CHANNEL_ID = "66666";
    private static final String PROJECT_NOTIFICATION_CHANNEL_GROUP_NAME = MyApplication.getContext().getString(R.string.project_notification_channel_group);
    private static final String PROJECT_SINGLE_NOTIFICATION_CHANNEL_NAME = MyApplication.getContext().getString(R.string.project_single_notification_channel);
    private static final String ACTIVITY_SHEET_NOTIFICATION_CHANNEL_GROUP_ID = "7";
    private static final String ACTIVITY_SHEET_SINGLE_NOTIFICATION_CHANNEL_ID = "77777";
    private static final String ACTIVITY_SHEET_NOTIFICATION_CHANNEL_GROUP_NAME = MyApplication.getContext().getString(R.string.activity_sheet_notification_channel_group);
    private static final String ACTIVITY_SHEET_SINGLE_NOTIFICATION_CHANNEL_NAME = MyApplication.getContext().getString(R.string.activity_sheet_single_notification_channel);
    private static final String ARTICLE_NOTIFICATION_CHANNEL_GROUP_ID = "8";
    private static final String ARTICLE_SINGLE_NOTIFICATION_CHANNEL_ID = "888888";
    private static final String ARTICLE_NOTIFICATION_CHANNEL_GROUP_NAME = MyApplication.getContext().getString(R.string.article_notification_channel_group);
    private static final String ARTICLE_SINGLE_NOTIFICATION_CHANNEL_NAME = MyApplication.getContext().getString(R.string.article_single_notification_channel);

    // instanza di IsApplication
    private IsApplication is = IsApplication.getInstance();

    /**
     * Firebase calls this when it issues or rotates the registration token for this install.
     */
    @Override
    public void onNewToken(String s) {
        /** OVERRIDE per la call di creazione di un nuovo token */
        super.onNewToken(s);

        Log.d(TAG, "NEW TOKEN received");

        saveToken(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        /** OVERRIDE per la callback che viene azionata quando il devive riceve un messaggio di notifica */
        Log.d(TAG, "message received = " + remoteMessage);
        // Every received message, whatever its content, is rendered as a notification built from
        // its data map.
        sendNotification(remoteMessage);
    }

    /**
     * Builds and posts one notification per message. The data keys read here are message, title
     * and id_notification; Util reads the data again to choose the tap target and the channel
     * typeinfo.
     */
    private void sendNotification(RemoteMessage remoteMessage) {
        if (remoteMessage == null){
            Log.e(TAG, "No data for notification");
            return;
        }

        remoteMessage.getFrom();
        Map data = remoteMessage.getData();
        // Empty defaults let a message without these keys still produce a notification.
        String message = "";
        String title = "";

        // Gestione del messaggio di notifica, ha dei dati dinamici in base al tipo di notifica
        if (data.get("message") != null) {
            // The map is used as a raw type, so each value is turned into a String with toString
            // before use.
            message = data.get("message").toString();
        }
        // Gestione del titolo della notifica, se presente viene usato quello contenuto nel messaggio, se no riutilizzo quello dell'app
        if (data.get("title") != null) {
            title = data.get("title").toString();
        }
        // SM.isEmpty covers both a missing title and an empty one, so either case falls back to
        // the app name.
        if(SM.isEmpty(title)) title = getString(R.string.app_name);
        Integer idNotification;
        try {
            // A numeric id_notification such as 42 is parsed to 42. A missing key gives a random
            // int, and non-numeric text throws NumberFormatException and is also replaced by a
            // random int.
            if(data.get("id_notification") != null) idNotification = Integer.valueOf(data.get("id_notification").toString()); else idNotification = new Random().nextInt();
        } catch (NumberFormatException e) {
            idNotification = new Random().nextInt();
        }

        Log.d(TAG, "Title: " + title);
        Log.d(TAG, "Message: " + message);
        Log.d(TAG, "id_notification: " + idNotification);
        Log.d(TAG, "data: " + data);

        // recupero il PendingIntent generato dal bundle con i dati ricevuti, porta dove l'utente è rediretto clickando sulla notifica
        PendingIntent pendingIntent = Util.getPendingIntentFromBundleData(this, data);

        // Istanzio un BigTextStyle per dare uno stile "Big" alle notifiche e mi permette di vedere + di 3 righe di testo nella notifica
        NotificationCompat.BigTextStyle notificationBigTextStyle = new NotificationCompat.BigTextStyle();
        // BigTextStyle lets the expanded notification show the whole message instead of one
        // truncated line, with the same title.
        notificationBigTextStyle.bigText(message);
        notificationBigTextStyle.setBigContentTitle(title);

        // Suono di notifica di default
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Creazione dei NotificationChannel, necessari dall'API 26 in su
        creazioneNotificationChannels(notificationManager);
        // Util extracts the typeinfo from the data, and the builder comes back already bound to
        // the matching channel id.
        NotificationCompat.Builder notificationBuilder = getNotificationCompatBuilderFromTypeinfo(Util.getTypeinfoNotificationFromData(data));
        // Priority and sound set here matter only below API 26; from API 26 the channel's
        // importance and sound decide instead.
        notificationBuilder.setSmallIcon(R.drawable.isplus_main_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setStyle(notificationBigTextStyle)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setContentIntent(pendingIntent);

        Random random = new Random();
        // A fresh random id for each post means a new notification never replaces an earlier one,
        // except in the rare case where two random ints collide.
        int notificationID = random.nextInt();

        notificationManager.notify(notificationID, notificationBuilder.build());
    }

    /**
     * Stores the refreshed token in two places. Each is written only when it is empty or differs
     * ignoring case: with a stored abc and a refreshed ABC, equalsIgnoreCase is true and nothing
     * is rewritten.
     */
    private void saveToken(String refreshedToken) {

        // The reset runs on every callback, before any comparison, even when the token has not
        // changed.
        is.resetCXR(); // resetto la CXR

        String currentNotificationToken = is.getNotificationToken(); // recupero il token in azione correntemente

        if(SM.isEmpty(currentNotificationToken) || !currentNotificationToken.equalsIgnoreCase(refreshedToken)) { // se non ho un currentNotificationToken o è diverso da refreshedToken lo aggiorno
            is.setNotificationToken(refreshedToken);
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The empty-string default sends a first run into the write branch.
        String preferencesToken = preferences.getString("notification_token", "");
        if(SM.isEmpty(preferencesToken) || !preferencesToken.equalsIgnoreCase(refreshedToken))
        {
            // apply queues the write and returns without waiting for the disk.
            preferences.edit().putString("notification_token", refreshedToken).apply();
        }
    }

    /**
     * Registers eight groups, each holding one channel with default importance, lights in the
     * primary color, vibration and the default notification sound. Below API 26 nothing happens,
     * because channel classes exist only from that level.
     */
    private void creazioneNotificationChannels(NotificationManager notificationManager){
        // per l'API 26 e versioni superiori è necessario creare un NotificationChannel per il sistema implementato in FCM
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // Holds the default notification sound Uri, passed to every channel together with the
            // default audio attributes.
            Uri audioAttributes= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationChannelGroup notificationChannelGroup;
            NotificationChannel notificationChannel;

            // gruppo notifiche FNW
            notificationChannelGroup = new NotificationChannelGroup(FNW_NOTIFICATION_CHANNEL_GROUP_ID, FNW_NOTIFICATION_CHANNEL_GROUP_NAME);
            notificationManager.createNotificationChannelGroup(notificationChannelGroup);
            // Importance, lights, vibration and sound take effect only when a channel id is first
            // created. Later edits to these lines leave already-installed channels unchanged
            // unless the id changes too.
            notificationChannel = new NotificationChannel(FNW_NOTIFICATION_CHANNEL_ID, FNW_NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setGroup(FNW_NOTIFICATION_CHANNEL_GROUP_ID);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(ContextCompat.getColor(this, R.color.colorPrimary));
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(audioAttributes, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);

            // gruppo notifiche FIDYGEST
            notificationChannelGroup = new NotificationChannelGroup(FIDYGEST_NOTIFICATION_CHANNEL_GROUP_ID, FIDYGEST_NOTIFICATION_CHANNEL_GROUP_NAME);
            notificationManager.createNotificationChannelGroup(notificationChannelGroup);
            notificationChannel = new NotificationChannel(FIDYGEST_CARD_NOTIFICATION_CHANNEL_ID, FIDYGEST_CARD_NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setGroup(FIDYGEST_NOTIFICATION_CHANNEL_GROUP_ID);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(ContextCompat.getColor(this, R.color.colorPrimary));
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(audioAttributes, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);

            // gruppo notifiche TASK
            notificationChannelGroup = new NotificationChannelGroup(TASK_NOTIFICATION_CHANNEL_GROUP_ID, TASK_NOTIFICATION_CHANNEL_GROUP_NAME);
            notificationManager.createNotificationChannelGroup(notificationChannelGroup);
            notificationChannel = new NotificationChannel(TASK_SINGLE_NOTIFICATION_CHANNEL_ID, TASK_SINGLE_NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setGroup(TASK_NOTIFICATION_CHANNEL_GROUP_ID);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(ContextCompat.getColor(this, R.color.colorPrimary));
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(audioAttributes, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);

            // gruppo notifiche REQUEST
            notificationChannelGroup = new NotificationChannelGroup(REQUEST_NOTIFICATION_CHANNEL_GROUP_ID, REQUEST_NOTIFICATION_CHANNEL_GROUP_NAME);
            notificationManager.createNotificationChannelGroup(notificationChannelGroup);
            notificationChannel = new NotificationChannel(REQUEST_SINGLE_NOTIFICATION_CHANNEL_ID, REQUEST_SINGLE_NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setGroup(REQUEST_NOTIFICATION_CHANNEL_GROUP_ID);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(ContextCompat.getColor(this, R.color.colorPrimary));
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(audioAttributes, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);

            // gruppo notifiche TICKET
            notificationChannelGroup = new NotificationChannelGroup(TICKET_NOTIFICATION_CHANNEL_GROUP_ID, TICKET_NOTIFICATION_CHANNEL_GROUP_NAME);
            notificationManager.createNotificationChannelGroup(notificationChannelGroup);
            notificationChannel = new NotificationChannel(TICKET_SINGLE_NOTIFICATION_CHANNEL_ID, TICKET_SINGLE_NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setGroup(TICKET_NOTIFICATION_CHANNEL_GROUP_ID);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(ContextCompat.getColor(this, R.color.colorPrimary));
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(audioAttributes, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);

            // gruppo notifiche PROJECT
            notificationChannelGroup = new NotificationChannelGroup(PROJECT_NOTIFICATION_CHANNEL_GROUP_ID, PROJECT_NOTIFICATION_CHANNEL_GROUP_NAME);
            notificationManager.createNotificationChannelGroup(notificationChannelGroup);
            notificationChannel = new NotificationChannel(PROJECT_SINGLE_NOTIFICATION_CHANNEL_ID, PROJECT_SINGLE_NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setGroup(PROJECT_NOTIFICATION_CHANNEL_GROUP_ID);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(ContextCompat.getColor(this, R.color.colorPrimary));
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(audioAttributes, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);

            // gruppo notifiche ACTIVITY SHEET
            notificationChannelGroup = new NotificationChannelGroup(ACTIVITY_SHEET_NOTIFICATION_CHANNEL_GROUP_ID, ACTIVITY_SHEET_NOTIFICATION_CHANNEL_GROUP_NAME);
            notificationManager.createNotificationChannelGroup(notificationChannelGroup);
            notificationChannel = new NotificationChannel(ACTIVITY_SHEET_SINGLE_NOTIFICATION_CHANNEL_ID, ACTIVITY_SHEET_SINGLE_NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setGroup(ACTIVITY_SHEET_NOTIFICATION_CHANNEL_GROUP_ID);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(ContextCompat.getColor(this, R.color.colorPrimary));
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(audioAttributes, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);

            // gruppo notifiche ARTICLE
            notificationChannelGroup = new NotificationChannelGroup(ARTICLE_NOTIFICATION_CHANNEL_GROUP_ID, ARTICLE_NOTIFICATION_CHANNEL_GROUP_NAME);
            notificationManager.createNotificationChannelGroup(notificationChannelGroup);
            notificationChannel = new NotificationChannel(ARTICLE_SINGLE_NOTIFICATION_CHANNEL_ID, ARTICLE_SINGLE_NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setGroup(ARTICLE_NOTIFICATION_CHANNEL_GROUP_ID);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(ContextCompat.getColor(this, R.color.colorPrimary));
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(audioAttributes, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Maps the typeinfo string to its channel by exact, case-sensitive match. Any unknown value
     * falls back to the FNW channel, and a null typeinfo throws NullPointerException from the
     * String switch.
     */
    private NotificationCompat.Builder getNotificationCompatBuilderFromTypeinfo(String typeinfo) {
        /** Ritorna un NotificationCompat.Builder in base alla tipologia di typeinfo passato come parametro */
        NotificationCompat.Builder builder;
        switch (typeinfo){
            case "cxr.follownews":
                builder = new NotificationCompat.Builder(this, FNW_NOTIFICATION_CHANNEL_ID);
                // setChannelId repeats the id already given to the constructor, so the builder and
                // channel always agree.
                builder.setChannelId(FNW_NOTIFICATION_CHANNEL_ID);
                break;
            // Matches cxr.figygest.card exactly as spelled here; a sender using any other spelling
            // lands in the default branch.
            case "cxr.figygest.card":
                builder = new NotificationCompat.Builder(this, FIDYGEST_CARD_NOTIFICATION_CHANNEL_ID);
                builder.setChannelId(FIDYGEST_CARD_NOTIFICATION_CHANNEL_ID);
                break;
            case "cxr.task":
                builder = new NotificationCompat.Builder(this, TASK_SINGLE_NOTIFICATION_CHANNEL_ID);
                builder.setChannelId(TASK_SINGLE_NOTIFICATION_CHANNEL_ID);
                break;
            case "cxr.reqtype":
                builder = new NotificationCompat.Builder(this, REQUEST_SINGLE_NOTIFICATION_CHANNEL_ID);
                builder.setChannelId(REQUEST_SINGLE_NOTIFICATION_CHANNEL_ID);
                break;
            case "cxr.ticket":
                builder = new NotificationCompat.Builder(this, TICKET_SINGLE_NOTIFICATION_CHANNEL_ID);
                builder.setChannelId(TICKET_SINGLE_NOTIFICATION_CHANNEL_ID);
                break;
            case "cxr.project":
                builder = new NotificationCompat.Builder(this, PROJECT_SINGLE_NOTIFICATION_CHANNEL_ID);
                builder.setChannelId(PROJECT_SINGLE_NOTIFICATION_CHANNEL_ID);
                break;
            case "cxr.activity_sheet":
                builder = new NotificationCompat.Builder(this, ACTIVITY_SHEET_SINGLE_NOTIFICATION_CHANNEL_ID);
                builder.setChannelId(ACTIVITY_SHEET_SINGLE_NOTIFICATION_CHANNEL_ID);
                break;
            case "cxr.article":
                builder = new NotificationCompat.Builder(this, ARTICLE_SINGLE_NOTIFICATION_CHANNEL_ID);
                builder.setChannelId(ARTICLE_SINGLE_NOTIFICATION_CHANNEL_ID);
                break;
            default:
                // The default branch reuses the FNW channel, so an unmatched message still posts
                // on a channel that exists from API 26.
                builder = new NotificationCompat.Builder(this, FNW_NOTIFICATION_CHANNEL_ID);
                builder.setChannelId(FNW_NOTIFICATION_CHANNEL_ID);
                break;
        }
        return builder;
    }
}
