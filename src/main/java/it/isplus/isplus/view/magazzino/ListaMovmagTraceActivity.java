/*
 * Shows a paged, swipe-refreshable list of warehouse movement trace records for one tracking mode,
 * loaded through the XML-RPC client `cxr`. onCreate reads the params block from the intent or the
 * saved state, and from it derives the mode, the toolbar title and `context_fe`. If the defaults
 * function is available, it either fetches the defaults first or goes straight to page 0. Three
 * AsyncTasks chain through shared activity fields: the defaults task stores `respDefault` and then
 * starts the list task, which builds or extends the adapter. The refresh task clears the server
 * cache and, when it completes, reloads from page 0. Each task clears its own reference when it
 * finishes.
 */
package it.isplus.isplus.view.magazzino;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.isplus.isplus.R;
import it.isplus.isplus.adapters.MovmagTraceListAdapter;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.utility.EndlessRecyclerOnScrollListener;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.IsplusRecyclerView;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.utility.MyApplication;
import it.isplus.isplus.utility.ProgressBarManager;

public class ListaMovmagTraceActivity extends IsplusDrawerLayoutAppCompatActivity
{

    /**
     * Held so the inner tasks can pass this activity to ProgressBarManager.
     */
    private Activity myActivity;
    private ImageView image_empty_layout;
    private TextView text_empty_layout;

    private ProgressBar mListProgress;
    private IsplusRecyclerView recyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;

    /**
     * Comes from the "params" extra or the saved state. It may carry "resp_movmag_trace_default"
     * and "mod_tracciamento", and it is handed to the adapter and to the edit activity.
     */
    private CXRDataBlock blockInitialParams;
    /**
     * Null means the defaults have not been loaded yet, which makes onCreate call getdefault
     * before any list request.
     */
    private CXRDataBlock respDefault;

    /**
     * onActivityResult acts only on this request code, refreshing the list when the returned
     * "refresh" flag is true or absent.
     */
    public static final int MOVMAG_TRACE_VIEW_REQUEST = 1;
    public static final int MOVMAG_TRACE_MOD_REQUEST = 2;

    // Tipo di tracciamento gestito dalla lista
    public enum ModTracciamento {
        ENTRATA, VERSAMENTO, PRELIEVO, USCITA, INTERNA
    }
    /**
     * Stays ENTRATA when the params have no "mod_tracciamento". It decides the title, `context_fe`
     * and the "type" field of every list request.
     */
    private ModTracciamento mod = ModTracciamento.ENTRATA;
    /**
     * Stays empty unless a mode is present in the params; it is sent with the getdefault request.
     */
    private String context_fe = "";

    /**
     * Task references are set when a task starts and reset to null in its onPostExecute or
     * onCancelled.
     */
    private CallMovmagTraceDefaultTask mCallMovmagTraceDefaultTask;
    private CallListaMovmagTraceTask mCallListaMovmagTraceTask;
    private CallRefreshTask mCallRefreshTask;

    /**
     * Computed once in onCreate; it gates the first list load both here and after the defaults
     * arrive.
     */
    private boolean canShowListMovmagTrace;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        myActivity = this;

        // toggle, drawer and toolbar are inherited members; syncState aligns the drawer indicator
        // with the drawer's current state.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Availability is checked once at creation; canCallDefault is only needed locally to
        // decide how loading starts.
        boolean canCallDefault = cxr.isFunctionAvailable( "com.britevo.clacgest.movmag.trace.getdefault" );
        canShowListMovmagTrace = cxr.isFunctionAvailable( "com.britevo.clacgest.movmag.trace.lista" );

        recyclerView = (IsplusRecyclerView) findViewById(R.id.rv_product_list_mov_mag );
        mListProgress = (ProgressBar) findViewById( R.id.list_progress );

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager( linearLayoutManager );
        recyclerView.setHasFixedSize(true);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById( R.id.swipe_container );
        mSwipeRefreshLayout.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Configure the refreshing colors
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorPrimaryDark
        );

        // The listener reports an increasing page number as the user scrolls to the end, and each
        // page fetches the next 30 rows. CallRefreshTask resets its counter so paging restarts
        // from 0.
        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener( linearLayoutManager ) {
            @Override
            public void onLoadMore( int current_page ) {
                Log.d(TAG, "onLoadMore CURRENT PAGE = " + current_page );
                callListaMovmagTrace( current_page );
            }
        };
        recyclerView.addOnScrollListener( mEndlessRecyclerOnScrollListener );

        LinearLayout ll_empty_view = (LinearLayout) findViewById(R.id.ll_empty_image);
        image_empty_layout = (ImageView) findViewById( R.id.img_empty_image );
        text_empty_layout = (TextView) findViewById( R.id.txt_empty_image );
        // The recycler shows this view when it has no items; its image and text are switched to
        // trace-specific ones once the defaults load.
        recyclerView.setEmptyView( ll_empty_view );

        // On a fresh launch the block comes from the "params" extra; on recreation it comes from
        // the copy written by onSaveInstanceState. Any exception, such as a failed cast, is caught
        // and leaves the block null.
        if( blockInitialParams == null )
        {
            try
            {
                if( savedInstanceState == null )
                {
                    Bundle extras = getIntent().getExtras();
                    Log.d("1 - bundle", "" + extras);
                    if( extras != null )
                    {
                        blockInitialParams = (CXRDataBlock) extras.get( "params" );
                    }
                }
                else
                {
                    blockInitialParams = (CXRDataBlock) savedInstanceState.getSerializable( "params" );
                }
            }
            catch( Exception e ) {
                e.printStackTrace();
            }
        }
        else {
            Log.d("blockInitialParams", ""+blockInitialParams);
        }

        if( blockInitialParams != null )
        {
            // When the block already holds a default response, for example after recreation
            // following a successful getdefault, respDefault is reused and getdefault is skipped
            // below.
            if( blockInitialParams.get( "resp_movmag_trace_default" ) != null )
            {
                respDefault = blockInitialParams.getCXRDataBlock( "resp_movmag_trace_default" );
            }

            if( blockInitialParams.get( "mod_tracciamento" ) != null )
            {
                // The value is cast directly, so the block must hold the enum constant itself.
                // Each case sets the title only when an action bar exists.
                mod = (ModTracciamento) blockInitialParams.get( "mod_tracciamento" );
                switch (mod) {
                    case ENTRATA:
                        if( getSupportActionBar() != null ) {
                            getSupportActionBar().setTitle("Tracciamento entrata");
                        }
                        context_fe = "movmag_trace_entrata";
                        break;
                    case VERSAMENTO:
                        if( getSupportActionBar() != null ) {
                            getSupportActionBar().setTitle("Tracciamento versamento");
                        }
                        context_fe = "movmag_trace_versamento";
                        break;
                    case PRELIEVO:
                        if( getSupportActionBar() != null ) {
                            getSupportActionBar().setTitle("Tracciamento prelievo");
                        }
                        context_fe = "movmag_trace_prelievo";
                        break;
                    case USCITA:
                        if( getSupportActionBar() != null ) {
                            getSupportActionBar().setTitle("Tracciamento uscita");
                        }
                        context_fe = "movmag_trace_uscita";
                        break;
                    case INTERNA:
                        if( getSupportActionBar() != null ) {
                            getSupportActionBar().setTitle("Tracciamento interna");
                        }
                        context_fe = "movmag_trace_interna";
                        break;
                }

            }
        }

        FloatingActionButton fab = (FloatingActionButton) findViewById( R.id.fab );
        fab.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view )
            {
                // When a block exists, paramsNew is that same object, so "activity_from" is also
                // written into the activity's own block, which is later saved and passed to
                // adapters.
                CXRDataBlock paramsNew = new CXRDataBlock();
                if( blockInitialParams != null )
                {
                    paramsNew = blockInitialParams;
                }
                paramsNew.set( "activity_from", "lista_movmag_trace" );

                Intent intent = new Intent(getApplicationContext(), MovmagTraceModActivity.class );
                intent.putExtra( "params", paramsNew );
                startActivityForResult( intent, MOVMAG_TRACE_MOD_REQUEST);
            }
        });

        // Loading starts only when getdefault is available. With respDefault already known the
        // list loads at once; otherwise the list load waits for CallMovmagTraceDefaultTask to
        // succeed.
        if( canCallDefault ) {
            Log.d("respDefault", ""+respDefault);
            if( respDefault == null ) // Se non ho ancora la response con i parametri di default, la chiamo
            {
                callMovmagTraceGetDefault();
            }
            else if( canShowListMovmagTrace ) {
                callListaMovmagTrace( 0 );
            }
        }
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult( requestCode, resultCode, data);
        if( resultCode == RESULT_OK && requestCode == MOVMAG_TRACE_VIEW_REQUEST )
        {
            // A missing "refresh" extra counts as true, so a plain RESULT_OK still reloads the
            // list.
            boolean fromDetail = data.getBooleanExtra( "refresh", true );
            Log.d("refresh", ""+fromDetail);

            if( fromDetail ) {
                refresh();
            }
        }
    }

    @Override
    public void onSaveInstanceState( Bundle outState )
    {
        // The block may by now include the default response, so a recreated activity skips the
        // getdefault call.
        outState.putSerializable( "params", blockInitialParams );
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState( Bundle savedInstanceState )
    {
        // Only logs; the params are actually restored in onCreate from the same bundle.
        super.onRestoreInstanceState(savedInstanceState);
        Log.d("savedInstanceState", ""+savedInstanceState  );
    }

    public void callMovmagTraceGetDefault()
    {
        // A new task is created on every call because an AsyncTask instance can execute only once.
        mCallMovmagTraceDefaultTask = new CallMovmagTraceDefaultTask( this, "com.britevo.clacgest.movmag.trace.getdefault" );
        mCallMovmagTraceDefaultTask.execute( (Void[])null );
    }

    private void callListaMovmagTrace( int current_page )
    {
        // Only the first page swaps the list for the progress bar; later pages load without it.
        if( current_page == 0 ) {
            ProgressBarManager.showProgress( true, myActivity, recyclerView, mListProgress );
        }

        mCallListaMovmagTraceTask = new CallListaMovmagTraceTask( this, "com.britevo.clacgest.movmag.trace.lista", current_page );
        mCallListaMovmagTraceTask.execute( (Void[])null );
    }

    /**
     * Metodo che svuota la cache lato server e successivamente ricarica la lista
     */
    public void refresh()
    {
        // Routed through CallRefreshTask, whose onPostExecute reloads page 0 after the cache call.
        mCallRefreshTask = new CallRefreshTask( this, "cxr.device.deletecache.list" );
        mCallRefreshTask.execute( (Void[]) null );
    }

    @Override
    protected int getIdToolbar() { return R.id.toolbar; }

    @Override
    protected int getLayoutToInclude() { return R.layout.activity_lista_movmag_trace; }

    // task in background per ottenere i parametri di default
    private class CallMovmagTraceDefaultTask extends AsyncTask<Void, Void, Boolean>
    {
        private ProgressDialog pd;
        private Context mContext;
        private String method_name;

        private String result_message = "";

        CallMovmagTraceDefaultTask( Context context, String method_name)
        {
            mContext = context;
            this.method_name = method_name;
        }

        @Override
        protected void onPreExecute()
        {
            // A non-cancelable dialog blocks interaction until onPostExecute dismisses it.
            pd = new ProgressDialog( mContext );
            pd.setTitle( R.string.waiting_title );
            pd.setMessage( getString( R.string.loading ) );
            pd.setCancelable( false );
            pd.setIndeterminate( true );
            pd.show();
        }

        @Override
        protected Boolean doInBackground( Void... params )
        {
            try {
                // Falls back to the application's client when the inherited field is null.
                if( cxr == null ) {
                    cxr = IsApplication.getInstance().getCXR();
                }

                Log.d("", method_name );
                Log.d("", cxr.isFunctionAvailable( method_name ) + "" );
                // The server-side availability check is repeated here; failure produces the
                // method_not_allowed message shown as a toast.
                if( !cxr.isFunctionAvailable( method_name ) )
                {
                    Log.e("METHOD_NOT_ALLOWED", method_name);

                    result_message = getString( R.string.method_not_allowed );
                    return false;
                }

                CXRRequest request = new CXRRequest();
                // context_fe lets the server pick the defaults for the current mode; it is empty
                // when no mode was passed.
                request.set( "context_fe", context_fe );

                CXRResponse response = cxr.execute( method_name, request );
                // On an expired session or an error, the server's message becomes the toast text.
                if( response.isSessionNotFoundOrExpired() || response.isError() )
                {
                    result_message = response.getResultMessage();
                    return false;
                }
                else {
                    // Written on the background thread and read in onPostExecute, which runs after
                    // doInBackground returns.
                    respDefault = response; // salvo la response con i parametri di default

                    return true;
                }
            }
            catch( Exception e ) {
                e.printStackTrace();
            }
            // Reached after an exception, with result_message still empty, so the error toast
            // carries no text.
            return false;
        }

        @Override
        protected void onPostExecute( final Boolean response_resulted_true )
        {
            mCallMovmagTraceDefaultTask = null;
            MyAppCompatActivity.dismissProgressDialog( pd );
            if( response_resulted_true )
            {
                Log.d("getDefault success", "OK");
                // The response is stored in the block so it survives save and restore and reaches
                // the adapter and the edit activity.
                if( blockInitialParams == null ) {
                    blockInitialParams = new CXRDataBlock();
                }
                blockInitialParams.set( "resp_movmag_trace_default", respDefault );

                // The empty view now shows trace-specific content instead of the layout's own.
                image_empty_layout.setImageResource( R.drawable.isplus_trace_gray );
                text_empty_layout.setText( R.string.label_empty_trace_list );

                if( canShowListMovmagTrace ) {
                    callListaMovmagTrace( 0 );
                }
            }
            else {
                Log.e("getDefault success", "KO");

                ImageToast.makeErrorText( MyApplication.getContext(), result_message, Toast.LENGTH_LONG ).show();
            }
        }

        @Override
        protected void onCancelled()
        {
            mCallMovmagTraceDefaultTask = null;
        }
    }

    private class CallListaMovmagTraceTask extends AsyncTask<Void, Void, Boolean>
    {
        private Context mContext;
        private String method_name;
        private int currentPage;

        private String result_message = "";
        private CXRDataTable tableData;

        CallListaMovmagTraceTask(Context context, String method_name, int current_page )
        {
            mContext = context;
            this.method_name = method_name;
            this.currentPage = current_page;
        }

        @Override
        protected Boolean doInBackground(Void... params)
        {
            try {
                if( cxr == null ) {
                    cxr = IsApplication.getInstance().getCXR();
                }

                Log.d("", method_name );
                Log.d("", cxr.isFunctionAvailable( method_name ) + "" );
                if( !cxr.isFunctionAvailable( method_name ) )
                {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getString( R.string.method_not_allowed );
                    return false;
                }

                CXRRequest request = new CXRRequest();
                // The offset is page times 30 with a limit of 30; for example, page 2 requests
                // rows 60 to 89 of "lista_movmag_trace".
                request.setTablePaging( "lista_movmag_trace", currentPage * 30, 30 );
                // The "type" value sent is the enum name of the current mode.
                switch (mod) {
                    case ENTRATA:
                        request.set( "type", "ENTRATA" );
                        break;
                    case VERSAMENTO:
                        request.set( "type", "VERSAMENTO" );
                        break;
                    case PRELIEVO:
                        request.set( "type", "PRELIEVO" );
                        break;
                    case USCITA:
                        request.set( "type", "USCITA" );
                        break;
                    case INTERNA:
                        request.set( "type", "INTERNA" );
                        break;
                }

                CXRResponse response = cxr.execute( method_name, request );
                if( response.isSessionNotFoundOrExpired() || response.isError() )
                {
                    result_message = response.getResultMessage();
                    return false;
                }
                else
                {
                    CXRDataTable tmpTable = response.getCXRDataTable( "lista_movmag_trace" );
                    // A response without the table leaves tableData null; on page 0 the adapter is
                    // then built with a null table.
                    if( tmpTable != null ) {
                        tableData = tmpTable;
                    }

                    return true;
                }
            }
            catch( Exception e ) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute( final Boolean response_resulted_true )
        {
            mCallListaMovmagTraceTask = null;
            // The progress bar is hidden whatever the outcome.
            ProgressBarManager.showProgress( false, myActivity, recyclerView, mListProgress );
            if( response_resulted_true )
            {
                // Rows are appended only when an adapter exists and the page is above 0. Page 0
                // always installs a new adapter, which is how a refresh replaces the list.
                if( recyclerView.getAdapter() != null && currentPage != 0 )
                {
                    if( tableData == null ) {
                        return;
                    }
                    MovmagTraceListAdapter adapter = (MovmagTraceListAdapter) recyclerView.getAdapter();

                    // For example, with 30 items shown and 12 new rows,
                    // notifyItemRangeInserted(30, 12) runs; the second argument is the row count,
                    // not an end position.
                    int rangePositionFrom = adapter.getItemCount();
                    int rangePositionTo = tableData.getNumRows();

                    adapter.addRowsFromTableData( tableData );
                    adapter.notifyItemRangeInserted( rangePositionFrom, rangePositionTo );
                }
                else {
                    // The params are passed both to the constructor and, when non-null, through
                    // the setter.
                    MovmagTraceListAdapter adapter = new MovmagTraceListAdapter( mContext, tableData, blockInitialParams );
                    if( blockInitialParams != null ) {
                        adapter.setBlockInitialParams( blockInitialParams );
                    }
                    recyclerView.setAdapter( adapter );
                }
            }
            else {
                Log.e(method_name, result_message);
                ImageToast.makeErrorText( mContext, result_message, Toast.LENGTH_LONG ).show();
            }
        }

        @Override
        protected void onCancelled()
        {
            mCallListaMovmagTraceTask = null;
            // Drops any partial result and hides the progress bar, because onPostExecute will not
            // run.
            tableData = null;

            ProgressBarManager.showProgress( false, myActivity, recyclerView, mListProgress );
        }
    }

    private class CallRefreshTask extends AsyncTask<Void, Void, Boolean>
    {
        private MyApplication myApp;
        private Context mContext;
        private String method_name;

        CallRefreshTask(Context context, String method_name)
        {
            mContext = context;
            this.method_name = method_name;

            try {
                // The context must be an Activity; if the cast fails, myApp stays null and the
                // refresh throttle below is skipped.
                myApp = (MyApplication) ((Activity)context).getApplication();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Boolean doInBackground(Void... params)
        {
            try {
                if( cxr == null ) {
                    cxr = IsApplication.getInstance().getCXR();
                }

                // While the refresh waiter has not expired, the server is not called and false is
                // returned, yet onPostExecute still reloads the list.
                if( myApp != null && !myApp.isWaiterRefreshWaitingExpired() )
                {
                    Log.w("Wait", "Tempo di refresh non ancora passato");
                    return false;
                }

                Log.d("", method_name );
                Log.d("", cxr.isFunctionAvailable( method_name ) + "" );
                if( !cxr.isFunctionAvailable( method_name ) )
                {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    return false;
                }

                CXRRequest request = new CXRRequest();

                CXRResponse response = cxr.execute( method_name, request );
                // Session or server errors return false silently; no toast is shown for a failed
                // refresh.
                if( response.isSessionNotFoundOrExpired() || response.isError() )
                {
                    return false;
                }

                return true;
            }
            catch( Exception e ) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute( final Boolean response_resulted_true )
        {
            mCallRefreshTask = null;
            if( response_resulted_true )
            {
                // Se l'operazione è andata a buon fine faccio partire nuovamente il waiter
                if( myApp != null ) {
                    myApp.restartWaiterRefresh();
                }
            }

            // The endless-scroll counter must be reset before reloading page 0, or later scrolls
            // would request pages after the old position. The swipe spinner is stopped after the
            // reload is started.
            mEndlessRecyclerOnScrollListener.resetPageAndTotal();
            callListaMovmagTrace( 0 );
            mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        protected void onCancelled()
        {
            // A cancelled refresh neither reloads the list nor stops the swipe spinner.
            mCallRefreshTask = null;
        }
    }

}
