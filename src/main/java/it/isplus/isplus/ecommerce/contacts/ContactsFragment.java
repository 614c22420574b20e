/*
 * Lists the e-commerce contacts and filters them through the toolbar search box. onCreateView
 * starts an unfiltered load. Each search first gets the default contact, then fetches the contacts
 * on an io thread and installs a new adapter on the main thread. Text changes are debounced by 300
 * ms on a Handler. A generation counter, together with unsubscribing, keeps older or
 * post-destruction responses from touching the views. The checked contact is remembered across
 * searches and handed to each new adapter.
 */
package it.isplus.isplus.ecommerce.contacts;

import android.app.Fragment;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGContatto;
import it.isplus.isplus.ecommerce.EcommerceRequestManager;
import it.isplus.isplus.ecommerce.contacts.contacts_list.CGContattiAdapter;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ContactGetDefault;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactsFragment extends Fragment implements CGContattiAdapter.OnContattoChangedListener
{
    //region Private Properties

    private View                        emptyText;
    private View                        loading;
    private SwipeRefreshLayout          swipeRefreshLayout;
    private RecyclerView                recyclerView;

    private ContactGetDefault           contactDefault;

    private SearchView                  searchView;
    /**
     * Bound to the looper of the thread that creates the fragment. The debounced search runnables
     * are posted here.
     */
    private Handler queryHandler        = new Handler();
    /**
     * At most one debounced search is pending. Each keystroke or submit cancels and replaces it.
     */
    private Runnable                    queryRunnable   = null;

    /**
     * Survives new searches because each new adapter receives it. onContattoChecked updates it.
     */
    private CGContatto                  selectedContatto = null;

    private Subscription                searchSubscription = null;
    /**
     * Each searchData call and onDestroyView increments this counter. For example, a search for
     * "a" takes generation 1, and if "ab" starts (generation 2) before the default contact for "a"
     * arrives, that late callback sees 1 ≠ 2 and returns.
     */
    private int                         searchGeneration = 0;

    //endregion


    //region Costructor - Init

    public ContactsFragment()
    {
    }

    public static ContactsFragment newInstance()
    {
        return new ContactsFragment();
    }

    //endregion


    //region Override Methods

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu is not called and the search box is never set up.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.ecommerce_contacts_fragment, container, false);

        // Casts the host to AppCompatActivity, and the title is set only when the host has a
        // support action bar.
        ActionBar toolbar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (toolbar != null) toolbar.setTitle(getString(R.string.ecommerce_contacts_title));

        emptyText           = view.findViewById(R.id.ecommerce_contacts_empty);
        loading             = view.findViewById(R.id.loading);
        swipeRefreshLayout  = view.findViewById(R.id.ecommerce_contacts_swiperefresh);
        recyclerView        = view.findViewById(R.id.ecommerce_contacts_recycler);

        recyclerView.setLayoutManager( new LinearLayoutManager(getActivity()) );

        // Starts with the list visible and the empty text hidden until the first result decides
        // otherwise.
        emptyText.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);

        // A null query is the initial unfiltered load and is passed on unchanged to
        // getEcommerceContatti.
        searchData(null);

        return view;
    }

    @Override
    public void onDestroyView()
    {
        // Incrementing the counter makes a pending default-contact callback return early. Removing
        // the runnable stops a debounced search, and unsubscribing drops an in-flight result, so
        // nothing touches the views after they are released.
        searchGeneration++;
        if (queryRunnable != null) queryHandler.removeCallbacks(queryRunnable);
        if (searchSubscription != null) searchSubscription.unsubscribe();

        super.onDestroyView();
    }

    //endregion


    //region Initialize Data


    private void searchData( final String query )
    {
        // The spinner stays on until the contact results arrive or the request fails.
        swipeRefreshLayout.setRefreshing(true);

        // Captures this search's number. Only a callback whose number still equals the latest one
        // goes on.
        final int generation = ++searchGeneration;
        // Cancels the previous request so a slower, older response cannot replace newer results.
        if (searchSubscription != null) searchSubscription.unsubscribe();

        ContactGetDefault.getContactDefault(getActivity(), default_data ->
        {
            // A newer search or a destroyed view has taken over, so this default-contact result is
            // ignored.
            if (generation != searchGeneration) return;

            contactDefault = default_data;
            final Context context = getActivity();

            // The subscription is stored so the next search or onDestroyView can cancel it. On
            // error only the spinner stops, and the previous adapter stays.
            searchSubscription = Observable.fromCallable(() ->
            {
                // Recupero i dati
                EcommerceRequestManager requestManager = EcommerceRequestManager.newInstance(context);

                // The context is read on the main thread; the request runs on the io thread.
                return requestManager.getEcommerceContatti( query );
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(contatti ->
            {
                // Fine caricamento
                swipeRefreshLayout.setRefreshing(false);

                // Setto i Risultati
                CGContattiAdapter adapter = new CGContattiAdapter(contactDefault, contatti, selectedContatto);
                // The fragment receives check events and keeps the selection for later searches.
                adapter.setOnContattoChangedListener( ContactsFragment.this );

                recyclerView.setAdapter( adapter );

                // The empty text and the list swap visibility. Zero contacts shows the empty text
                // and hides the list.
                emptyText.setVisibility(         contatti.size() > 0 ? View.GONE : View.VISIBLE );
                swipeRefreshLayout.setVisibility(contatti.size() > 0 ? View.VISIBLE : View.GONE );
            }, error -> swipeRefreshLayout.setRefreshing(false));
        });
    }

    //endregion


    //region Interazione Data

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // No item is handled here, so every selection goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    //endregion


    //region SetupMenu

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);

        MenuItem searchItem = menu.findItem(R.id.menu_search_item);
        // The search item belongs to the shared menu and is made visible only for this screen.
        searchItem.setVisible(true);

        // Both methods return true, so the search item may expand and collapse.
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener()
        {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item)
            {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item)
            {
                return true;
            }
        });

        searchView = (SearchView)searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.ecommerce_contacts_search_hint));

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        // Links the searchable configuration of the host activity to this search box.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(final String query)
            {
                // Drops a debounced search that has not run yet, so only the latest text is
                // searched.
                if (ContactsFragment.this.queryRunnable != null)
                {
                    queryHandler.removeCallbacks(ContactsFragment.this.queryRunnable);
                    ContactsFragment.this.queryRunnable = null;
                }

                ContactsFragment.this.queryRunnable = () ->
                {
                    searchData(query);
                    // After a submitted search runs, the search box loses focus.
                    searchView.clearFocus();
                };

                // For example, typing "a" then "ab" within 300 ms cancels the first runnable, and
                // only "ab" is searched.
                queryHandler.postDelayed(ContactsFragment.this.queryRunnable, 300);

                // Returning true marks the submit as handled, so SearchView does not run its own
                // default search.
                return true;
            }

            @Override
            public boolean onQueryTextChange(final String query)
            {
                if (ContactsFragment.this.queryRunnable != null)
                {
                    queryHandler.removeCallbacks(ContactsFragment.this.queryRunnable);
                    ContactsFragment.this.queryRunnable = null;
                }

                ContactsFragment.this.queryRunnable = () ->
                {
                    searchData(query);
                };

                queryHandler.postDelayed(ContactsFragment.this.queryRunnable, 300);

                // Returning false leaves the text change to SearchView's default handling.
                return false;
            }
        });

        // Nascondo il Carrello
        menu.findItem(R.id.menu_cart_item).setVisible( false );
    }

    //endregion

    //region Impelements Listener

    @Override
    public void onContattoClicked(CGContatto contatto)
    {

    }

    @Override
    public void onContattoChecked(CGContatto contatto)
    {
        // Only stored here. The list is not rebuilt, but the next search passes the stored contact
        // to its adapter.
        this.selectedContatto = contatto;
    }

    //endregion
}
