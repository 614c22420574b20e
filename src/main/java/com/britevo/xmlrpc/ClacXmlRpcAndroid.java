/*
 * Stores XML-RPC responses and device tokens in a local SQLite database on Android, through the
 * cache and token hooks inherited from ClacXmlRpc. Responses are saved as Base64 text in
 * cxrresponsecache. Each row is keyed by method name, the request serialized as JSON, user,
 * instance code and id_azie, and carries Unix-second expiry times. Tokens live in cxrdevicetoken:
 * rows are inserted per code, the newest row is read back by code, and rows are later given an
 * installation token. setAndroidContext must run first, because it hands the helper its context
 * and creates both tables.
 */
package com.britevo.xmlrpc;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.Base64Coder;
import com.britevo.xmlrpc.utility.SM;
import com.britevo.xmlrpc.utility.SQLiteHelper;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Each override works through the single SQLiteHelper built in the constructor, and writes nothing
 * when an argument is null or empty.
 */
public class ClacXmlRpcAndroid extends ClacXmlRpc {

    private static final String DB_NAME = "xmlrpc_support_db.db";
    private static final String TAG = "ClacXmlRpcAndroid";

    /**
     * Built without an Android context. setAndroidContext supplies it later, and only that path
     * creates the tables.
     */
    private SQLiteHelper mSqLiteHelper;

    public ClacXmlRpcAndroid() {
        super();
        mSqLiteHelper = new SQLiteHelper(DB_NAME);
    }

    @Override
    protected void deleteCXRResponseExpiredInCache() {
        return;
    }

    @Override
    protected CXRResponse getCXRResponseFromCache(String method_name, CXRRequest cxrRequest, boolean check_valid) {

        if(SM.isEmpty(method_name)) {
            Log.e(TAG,"method_name NULL, exit");
            return null;
        }

        if(cxrRequest == null) {
            Log.e(TAG, "CXRRequest NULL, exit");
            return null;
        }

        CXRResponse cxrResponse = null;

        // The serialized request is the lookup key, so it must match the text that
        // setCXRResponseInCache stored in params for the same request.
        String jsonRequest = CXRDataBlock.getBlockSerializedJson(cxrRequest);
        if(SM.isEmpty(jsonRequest)) {
            Log.e(TAG,"jsonRequest NULL, exit");
            return null;
        }

        // user e instance_code
        String user = getUsernameForSQL();
        String instance_code = getInstanceCodeForSQL();
        String id_azie = getIdAzie();

        // Cerco la response relativa a quei parametri

        String selection = "";

        String[] fieldsResponse = { "response", "expired_ts" };

        selection += "method_name = ?";
        selection += " AND (params is null or params = ?)";
        // A row stored with a NULL user matches any user.
        selection += " AND (user is null or user = ?)";
        selection += " AND instance_code = ?";
        selection += " AND id_azie = ?";
        // expired_ts is Unix seconds. A row saved at second 1000 with a TTL of 60 has expired_ts
        // 1060 and passes this test until second 1060 inclusive.
        if(check_valid) selection += " AND expired_ts >= strftime('%s','now')";

        // The values are bound to the five ? placeholders in order, so this array must follow the
        // order of the clauses in the selection.
        final String[] fieldValues = { method_name, jsonRequest, user, instance_code, id_azie };
        // Ordering by expired_ts DESC puts the row with the latest expiry first when several rows
        // match.
        String res = mSqLiteHelper.getStringFromDB("cxrresponsecache", fieldsResponse, selection, fieldValues, null, null, "expired_ts DESC");

        if(!SM.isEmpty(res)) {
            Object obj = null;
            try {
                // A decode failure, even an OutOfMemoryError, is printed and swallowed. obj then
                // stays null and the method returns null, which is treated like a cache miss.
                obj = Base64Coder.fromString(res);
            } catch (IOException | ClassNotFoundException | OutOfMemoryError e) {
                e.printStackTrace();
            }
            if(obj != null) {
                cxrResponse = (CXRResponse) obj;
            }
        }

        return cxrResponse;
    }

    @Override
    protected void setCXRResponseInCache(String method_name, CXRRequest cxrRequest, CXRResponse response) {

        if(SM.isEmpty(method_name)) {
            Log.e(TAG,"method_name NULL, exit");
            return;
        }

        if(cxrRequest == null) {
            Log.e(TAG,"CXRRequest NULL, exit");
            return;
        }

        if(response == null) {
            Log.e(TAG,"CXRResponse NULL, exit");
            return;
        }

        // Only successful responses that carry xmlrpc_method_client_ttl are cached. Any other
        // response is dropped without logging.
        if(response.get("xmlrpc_method_client_ttl") == null || !response.isOk()) {
            return;
        }

        String jsonRequest = CXRDataBlock.getBlockSerializedJson(cxrRequest);
        if(SM.isEmpty(jsonRequest)) {
            Log.e(TAG,"jsonRequest NULL, exit");
            return;
        }

        // Stored as Base64 text, because the read path decodes the response column with
        // Base64Coder.fromString.
        String base64Response = CXRDataBlock.getBlockSerializedBase64(response);
        if(SM.isEmpty(base64Response)) {
            Log.e(TAG,"base64Response NULL, exit");
            return;
        }

        // user e instance_code
        String user = getUsernameForSQL();
        String instance_code = getInstanceCodeForSQL();
        String id_azie = getIdAzie();
        String key_method = getKeyMethodFromResponse(response);
        String context_method = getContextMethodFromResponse(response);
        // The numeric order derived from the context is stored beside the context text. Only the
        // table default of 0 appears when a row omits it.
        int context_method_order = getContextMethodOrderFromContextMethod(context_method);

        // calcolo la data di scadenza
        Long expired_ts = System.currentTimeMillis()/1000;
        // The second expiry defaults to now. When a TTL after expiry is given, it is counted from
        // expired_ts, so it never precedes expired_ts.
        Long expired_ts_after_expired = System.currentTimeMillis()/1000;
        try {
            // Example: at second 1000 with a TTL of 300, expired_ts becomes 1300. A TTL after
            // expiry of 600 then gives 1900. If getInteger throws, expired_ts stays at the current
            // second.
            Integer ttl = response.getInteger("xmlrpc_method_client_ttl");
            if(ttl != null) {
                expired_ts += ttl;
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        if(response.get("xmlrpc_method_client_ttl_after_expired") != null) {
            try {
                Integer ttl_after_expired = response.getInteger("xmlrpc_method_client_ttl_after_expired");
                if(ttl_after_expired != null) {
                    expired_ts_after_expired = expired_ts + ttl_after_expired;
                }
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }

        // creo il values da inserire nel db
        ContentValues values = new ContentValues();
        values.put("method_name", method_name);
        values.put("params", jsonRequest);
        values.put("user", user);
        values.put("instance_code", instance_code);
        values.put("id_azie", id_azie);
        values.put("key_method", key_method);
        values.put("context_method", context_method);
        values.put("context_method_order", context_method_order);
        values.put("expired_ts", expired_ts);
        values.put("expired_ts_after_expired", expired_ts_after_expired);
        values.put("response", base64Response);

        // The save is called with no selection. If several rows end up sharing one lookup key, the
        // lookup's DESC ordering favors the one that expires last.
        mSqLiteHelper.saveInDB(values,"cxrresponsecache", null, null);

    }

    public void setAndroidContext(Context context) {
        // Both tables are created with "if not exists", so calling this again keeps the stored
        // rows.
        if(mSqLiteHelper != null) {
            mSqLiteHelper.setContext(context);
            openOrCreateDatabase();
        }
    }

    @Override
    public void openOrCreateDatabase() {
        // Cache delle response
        mSqLiteHelper.createTable(
                "create table if not exists cxrresponsecache ( " +
                        "  id INTEGER primary key autoincrement, " +
                        "  method_name TEXT not null, " +
                        "  params TEXT not null, " +
                        "  user TEXT, " +
                        "  instance_code TEXT, " +
                        "  id_azie TEXT, " +
                        "  key_method TEXT, " +
                        "  context_method TEXT default 'ALL', " +
                        "  context_method_order INTEGER default 0, " +
                        "  expired_ts INTEGER(4) not null default (strftime('%s','now')), " +
                        "  expired_ts_after_expired INTEGER(4) not null default (strftime('%s','now')), " +
                        "  response TEXT not null);");
        // Token IstallationToken
        mSqLiteHelper.createTable(
                "create table if not exists cxrdevicetoken ( " +
                    "  id INTEGER primary key autoincrement, " +
                    "  code TEXT not null, " +
                    "  token TEXT not null, " +
                    "  installation_token TEXT, " +
                    "  \'default\' INTEGER not null default 0, " +
                    "  exclusive INTEGER not null default 0, " +
                    "  name TEXT, " +
                    "  style_props TEXT, " +
                    "  expired_ts INTEGER(4) not null default (strftime(\'%s\',\'now\')) " +
                ");"
        );
    }

    @Override
    protected void deleteCXRResponseInCache(CXRResponse cxrResponse) {

        if(cxrResponse == null) {
            Log.e(TAG, "CXRResponse NULL, exit");
            return;
        }

        // xmlrpc_method_client_delete_cache_list_all
        // Cancello tutto
        if(cxrResponse.get("xmlrpc_method_client_delete_cache_list_all") != null || cxrResponse.get("xmlrpc_method_client_delete_cache_list") != null) {
            try {
                // Checking for presence before getBoolean keeps a missing flag from reaching the
                // conversion.
                if(cxrResponse.get("xmlrpc_method_client_delete_cache_list_all") != null
                        && cxrResponse.getBoolean("xmlrpc_method_client_delete_cache_list_all")) {
                    // Cancello tutto dalla tabella delle response
                    mSqLiteHelper.deleteInDB("cxrresponsecache", null, null);
                }
                if(cxrResponse.get("xmlrpc_method_client_delete_cache_list") != null) {
                    // Cancello tutto cio' che e' specificato in xmlrpc_method_client_delete_cache_list
                    CXRDataTable tableDati = cxrResponse.getCXRDataTable("xmlrpc_method_client_delete_cache_list");
                    if(tableDati != null) {
                        String whereClause = "";
                        ArrayList<String> whereArgs = new ArrayList<String>();
                        String method;
                        String context;
                        String key;
                        // Example: rows {method A} and {method B, key k} give "(method_name = ?)
                        // OR (method_name = ? AND key_method = ?)" with args [A, B, k].
                        for(int i=0; i<tableDati.getNumRows();i++) {
                            CXRDataBlock blockDati = tableDati.getRow(i);
                            if(blockDati != null) {
                                method = blockDati.getString("method");
                                context = blockDati.getString("context");
                                key = blockDati.getString("key");

                                // A row without a method is skipped entirely, even if it has a
                                // context or a key.
                                if(!SM.isEmpty(method)) {
                                    whereArgs.add(method);
                                    String str_curr = "";

                                    if(!whereClause.isEmpty()) {
                                        // " OR " goes only between groups, so the first group
                                        // starts the clause directly.
                                        str_curr = " OR ";
                                    }
                                    str_curr += "(method_name = ?";

                                    if(!SM.isEmpty(context)) {
                                        String whereClauseContext = getSQLDeleteConditionFromContext(context);
                                        if(!SM.isEmpty(whereClauseContext)) {
                                            // The context condition is appended as literal SQL and
                                            // binds no argument. The argument list therefore grows
                                            // only for the method and the key, keeping it in step
                                            // with the placeholders.
                                            str_curr += " AND " + whereClauseContext;
                                        }
                                    }

                                    if(!SM.isEmpty(key)) {
                                        str_curr += " AND key_method = ?";
                                        whereArgs.add(key);
                                    }

                                    str_curr += ")";

                                    whereClause += str_curr;
                                }
                            }
                        }

                        // When no row had a method, nothing is deleted, which avoids a call with
                        // an empty where clause.
                        if(!SM.isEmpty(whereClause) && whereArgs.size() > 0) {
                            String[] whereArgsArray = new String[whereArgs.size()];
                            whereArgs.toArray(whereArgsArray);
                            mSqLiteHelper.deleteInDB("cxrresponsecache", whereClause, whereArgsArray);
                        }
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            Log.d(TAG, "Nothing to delete, exit");
        }
    }

    @Override
    protected CXRDataBlock getTokensIstanzaFromDBInternal(String istanzaCode) {

        if(SM.isEmpty(istanzaCode)) {
            Log.e(TAG,"Istanza code NULL, exit");
            return null;
        }

        CXRDataBlock blockDatiResponse = null;
        String[] fields = { "token", "installation_token" };
        String selection;

        selection = "code = ?";

        String[] fieldValues = { istanzaCode };

        CXRDataBlock blockDati = mSqLiteHelper.getCXRDataBlockFromDB("cxrdevicetoken", fields, selection, fieldValues, null, null, "id DESC");

        if(blockDati != null) {
            blockDatiResponse = new CXRDataBlock();
            blockDatiResponse.set("istanza_token",blockDati.get("token"));
            blockDatiResponse.set("installation_token", blockDati.get("installation_token"));
        }

        return blockDatiResponse;
    }

    @Override
    protected void insertIstanzaTokenToDBInternal(CXRDataTable tableDati) {

        if(tableDati == null) {
            Log.e(TAG,"tableDati NULL, esco");
            return;
        }

        CXRDataBlock blockDati;
        String code;
        String token;
        String name;
        String style_props;


        for(int i=0; i<tableDati.getNumRows(); i++) {
            blockDati = tableDati.getRow(i);
            if(blockDati != null) {
                // Missing fields are stored as empty strings, because code and token are declared
                // not null.
                code = (!SM.isEmpty(blockDati.getString("code"))) ? blockDati.getString("code") : "";
                token = (!SM.isEmpty(blockDati.getString("token"))) ? blockDati.getString("token") : "";
                name = (!SM.isEmpty(blockDati.getString("name"))) ? blockDati.getString("name") : "";
                style_props = (!SM.isEmpty(blockDati.getString("style_props"))) ? blockDati.getString("style_props") : "";

                // ttl
                Long expired_ts = System.currentTimeMillis()/1000;
                try {
                    Integer ttl_int = blockDati.getInteger("ttl");
                    if(ttl_int != null) {
                        expired_ts += ttl_int;
                    }
                } catch(Exception ex) {
                    ex.printStackTrace();
                }

                ContentValues values = new ContentValues();
                values.put("code", code);
                values.put("token", token);
                values.put("name", name);
                values.put("style_props", style_props);
                values.put("expired_ts", expired_ts);
                mSqLiteHelper.insertInDB("cxrdevicetoken", null, values);
            }
        }

    }

    @Override
    protected void updateIstallationTokenToDBInternal(CXRDataBlock blockDati) {
        // Runs only when code, token and installation token are all non-empty. It then updates
        // every row that shares that code and token, not just the newest.
        if(blockDati == null) {
            Log.e(TAG, "blockDati NULL, esco");
            return;
        }

        String code = (!SM.isEmpty(blockDati.getString("istanza_code"))) ? blockDati.getString("istanza_code"): "";
        String token = (!SM.isEmpty(blockDati.getString("istanza_token"))) ? blockDati.getString("istanza_token") : "";
        String installationToken = (!SM.isEmpty(blockDati.getString("installation_token"))) ? blockDati.getString("installation_token") : "";

        if(!SM.isEmpty(code) && !SM.isEmpty(token) && !SM.isEmpty(installationToken)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("installation_token", installationToken);

            String whereClause = "code = ?";
            whereClause += " AND token = ?";

            String[] whereArgs = { code, token };


            mSqLiteHelper.updateInDB("cxrdevicetoken", contentValues, whereClause, whereArgs);
        }
    }
}
