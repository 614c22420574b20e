/*
 * Lets the user pick a warehouse, either by tapping a node in a tree built from a remote XML-RPC
 * list or by scanning a barcode, and returns the chosen CXRDataTree to the caller in the result
 * Intent under the "magazzino" extra. onCreate checks whether the remote list function is
 * available and, if so, starts CallListaMagTask. The task calls the server off the UI thread, then
 * onPostExecute builds the tree through loadAlberoMagazzino and the recursive visitaAlbero. The
 * fields cxr, is and mSavedInstanceState are inherited from MyAppCompatActivity and shared with
 * the task. Tree expansion state is saved under "tState" and reapplied once the tree is rebuilt.
 */
package it.isplus.isplus.view.magazzino;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTree;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.ArrowExpandSelectableHeaderHolder;
import it.isplus.isplus.utility.IconTreeItemHolder;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyAppCompatActivity;

public class ListaMagazziniActivity extends MyAppCompatActivity {

    private static final String TAG = ListaMagazziniActivity.class.getCanonicalName();
    /**
     * Remote method name, checked for availability in onCreate and again inside the task before it
     * is executed.
     */
    private final String METHOD_NAME_LISTA_MAG = "com.britevo.clacgest.magazzino.lista";
    // Request code to send to the child activity to the barcode scanner
    static final int PICK_WAREHOUSE_REQUEST = 1;  // The request code
    private AndroidTreeView tView;
    /**
     * Recursion depth counter: visitaAlbero adds one on every entry and the caller subtracts one
     * after each child visit returns.
     */
    private int livello;
    private RelativeLayout mRelativeLayoutContainerTreeMag;
    private CXRDataBlock blockInitialParams;
    private CallListaMagTask mCallListaMagTask;
    /**
     * Set once in onCreate; when false, loadListaMagazzino starts no task and the tree container
     * stays empty.
     */
    private boolean canShowListaMag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_magazzini);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        canShowListaMag = cxr.isFunctionAvailable(METHOD_NAME_LISTA_MAG);


        mRelativeLayoutContainerTreeMag = (RelativeLayout) findViewById(R.id.relativeLayoutContainerTreeMag);

        loadListaMagazzino();

    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Save UI state changes to the savedInstanceState.
        // This bundle will be passed to onCreate if the process is
        // killed and restarted.
        savedInstanceState.putSerializable("params", blockInitialParams);
        super.onSaveInstanceState(savedInstanceState);
        // tView is still null until the server list has arrived and the tree is built, so no
        // "tState" is stored before that.
        if (tView != null)
            savedInstanceState.putString("tState", tView.getSaveState());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restore UI state from the savedInstanceState.
        // This bundle has also been passed to onCreate.
        Log.d("savedInstanceState", savedInstanceState + "");

    }

    /**
     * The back key is routed to onBackPressed and consumed; every other key goes to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        Log.d("onKeyDown", "onKeyDown");
        Log.d("blockInitialParams", blockInitialParams + "");

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_lista_magazzini, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }


        if (id == android.R.id.home) {

            // Passing a null event works because the back branch never reads the event.
            onKeyDown(KeyEvent.KEYCODE_BACK, null);
            return true;
        } else if (id == R.id.mBtnScanMag) {
            // The scanner's answer arrives in onActivityResult under PICK_WAREHOUSE_REQUEST.
            startActivityForResult(new Intent(getApplicationContext(), MagBarcodeScannerActivity.class), PICK_WAREHOUSE_REQUEST);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Make sure the request was successful
        if (resultCode == RESULT_OK) {
            // Check which request we're responding to
            if (requestCode == PICK_WAREHOUSE_REQUEST) {
                // The scanned warehouse is passed on unchanged under the same "magazzino" key, so
                // the caller receives the same shape of result whether the user scanned or tapped
                // a node.
                CXRDataTree mag = (CXRDataTree) data.getSerializableExtra("magazzino");
                Log.d("magazzino", "" + mag);

                Intent returnIntent = new Intent();
                returnIntent.putExtra("magazzino", mag);
                setResult(RESULT_OK, returnIntent);
                finish();

            }
        }
    }


    /**
     * Builds TreeNodes under a dummy root, wraps them in an AndroidTreeView and adds its view to
     * the container. A null tree, for example when the server response had no "lista_magazzino",
     * leaves the screen empty.
     */
    private void loadAlberoMagazzino(CXRDataTree tree_magazzino) {
        if (tree_magazzino == null) {
            Log.w(TAG, "Albero magazzino NULL, non creo albero");
            return;
        }

        // top-level dummy node
        TreeNode root = TreeNode.root();

        Log.d(TAG, "tree_magazzino.getSonsCount() = " + tree_magazzino.getSonsCount());
        Log.d(TAG, "tree_magazzino.existsNode() = " + tree_magazzino.existsNode());
        // populate (complete) the tree
        visitaAlbero(root, tree_magazzino);

        // genero l'albero dalla selezione
        tView = new AndroidTreeView(ListaMagazziniActivity.this, root);
        tView.setUse2dScroll(true);

        tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
        tView.setDefaultViewHolder(ArrowExpandSelectableHeaderHolder.class);

        // Taps do not toggle expansion; each node's click listener handles them by returning that
        // warehouse.
        tView.setUseAutoToggle(false);


        mRelativeLayoutContainerTreeMag.addView(tView.getView());

        // Saved expansion state can only be reapplied here, after every node exists in tView.
        if (mSavedInstanceState != null) {
            String state = mSavedInstanceState.getString("tState");
            if (!TextUtils.isEmpty(state)) {
                tView.restoreState(state);
            }
        }

    }

    /**
     * Depth-first copy of the server tree into TreeNodes under s. A node is created only when its
     * "id" is non-empty, and its children are visited only when that node exists. As a result, an
     * entry with an empty id hides its whole subtree.
     */
    private void visitaAlbero(TreeNode s, CXRDataTree tree_magazzino) {


        livello += 1;

        if (tree_magazzino == null)
            return;


        CXRDataTree primo_figlio_node_to_visit = null;

        // non creo il nodo se il campo ID è "" cioè il mag non esiste
        // l'albero comincia da id = 0 cioè azienda
        TreeNode figlio_node_father = null;
        // Null or empty id: no node is added and figlio_node_father stays null, which keeps the
        // loop below from running.
        if (tree_magazzino.getString("id") != null && !tree_magazzino.getString("id").equals("")) {
            IconTreeItemHolder.IconTreeItem selectable_folder = new IconTreeItemHolder.IconTreeItem(null, tree_magazzino.getString("descrizione"), tree_magazzino);

            figlio_node_father = new TreeNode(selectable_folder).setViewHolder(new ArrowExpandSelectableHeaderHolder(ListaMagazziniActivity.this));

            // A tap returns the CXRDataTree stored in the item as this activity's result and
            // closes it.
            figlio_node_father.setClickListener(new TreeNode.TreeNodeClickListener() {
                @Override
                public void onClick(TreeNode node, Object value) {
                    IconTreeItemHolder.IconTreeItem item = (IconTreeItemHolder.IconTreeItem) value;
                    Log.d("value", item.getData() + "");

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("magazzino", item.getData());
                    setResult(RESULT_OK, returnIntent);
                    finish();

                }
            });
            s.addChild(figlio_node_father);
        }

        // mi muovo sui figli del nodo corrente
        if (tree_magazzino.hasSons())
            primo_figlio_node_to_visit = tree_magazzino.getSon(0);


        int i = 1;
        // Son 0 is already loaded, so i starts at 1. The loop ends when a son comes back null,
        // when no node was created, or through the bound check below.
        while (primo_figlio_node_to_visit != null && figlio_node_father != null) {
            if (figlio_node_father != null) {
                visitaAlbero(figlio_node_father, primo_figlio_node_to_visit);
                // Undoes the increment made when the child visit was entered.
                livello -= 1;

                // Example with 3 sons: visit son 0, 1<3 so load son 1 and i becomes 2; visit son
                // 1, 2<3 so load son 2 and i becomes 3; visit son 2, then 3>=3 returns.
                if (i >= tree_magazzino.getSonsCount()) {
                    return;
                }

                primo_figlio_node_to_visit = tree_magazzino.getSon(i++);
                if (primo_figlio_node_to_visit != null)
                    Log.d(TAG, "prossimo fratello  : " + primo_figlio_node_to_visit.getString("nome"));
                else
                    Log.d(TAG, "prossimo fratello  : " + "null");
            }
        }


    }

    private void loadListaMagazzino() {

        if (canShowListaMag) {
            mCallListaMagTask = new CallListaMagTask(this, METHOD_NAME_LISTA_MAG);
            mCallListaMagTask.execute((Void) null);
        }


    }

    /**
     * Runs the remote list call in doInBackground and hands the outcome to onPostExecute on the UI
     * thread. Each failure path sets result_message so the error toast can show the server's text.
     */
    public class CallListaMagTask extends AsyncTask<Void, Void, Boolean> {
        private Context mContext;
        private String method_name;
        private CXRDataTree lista_magazzino_tree;
        private String result_message = "";

        public CallListaMagTask(Context context, String method_name) {
            this.mContext = context;
            this.method_name = method_name;
        }


        @Override
        protected Boolean doInBackground(Void... voids) {

            try {


                // //////////////////////////////////////////
                // 1. initialize XMLRPC environment (through the singleton)
                if (cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }
                // //////////////////////////////////////////
                // 2. check if the function is available
                Log.d("", method_name);
                Log.d("", cxr.isFunctionAvailable(method_name) + "");

                // The availability check is repeated here, and a missing method is reported with a
                // localized message.
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }
                // //////////////////////////////////////////
                // 3. create params
                CXRRequest params = new CXRRequest();
                // The request asks for tipo_lista 1.
                params.set("tipo_lista", 1);
                // intercetto l'eventuale errore di sessione scaduta
                CXRResponse response = cxr.execute(method_name, params);
                // An expired or missing session is checked before the generic error test; both
                // cases end with the server's own message.
                if (response.isSessionNotFoundOrExpired()) {
                    result_message = response.getResultMessage();
                    return false;
                }
                // //////////////////////////////////////////
                // 4. check if response is error or warning
                if (response.isError()) {
                    result_message = response.getResultMessage();
                    return false;
                }
                // The warning flag is read but its value is discarded, so a warning response
                // continues as a success.
                response.isWarning();
                // //////////////////////////////////////////
                // 5. extract objects and send them back
                Object obj = response.get("lista_magazzino");
                // A missing "lista_magazzino" still returns true with a null tree, and
                // loadAlberoMagazzino then only logs it.
                if (obj != null)
                    lista_magazzino_tree = response.getCXRDataTree("lista_magazzino");


                return true;

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only after an exception, in which case result_message is still "" and the
            // toast is shown empty.
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Drops the activity's reference to this finished task.
            mCallListaMagTask = null;

            if (success) {

                // Runs on the UI thread, so the tree view can be added to the layout here.
                loadAlberoMagazzino(lista_magazzino_tree);

            } else {
                Log.e(method_name, result_message);
                ImageToast.makeErrorText(mContext, result_message, Toast.LENGTH_LONG).show();

            }

        }

        @Override
        protected void onCancelled() {
            // On cancellation any fetched data is discarded and no tree is built.
            mCallListaMagTask = null;
            lista_magazzino_tree = null;
        }
    }


}
