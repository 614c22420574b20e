/*
 * Collects a customer's signature to confirm the current order and submits that order. On view
 * creation it asks for location permission and, once granted, gets one location fix into
 * lastLocation through a GoogleApiClient and the fused location provider. The confirm button turns
 * the signature into a JPEG blob, attaches it with the contact id, device time and the fix if one
 * arrived, and sends the invoice held by MyApplication on a background thread. A response carrying
 * a document number clears that invoice and restarts at the home screen; onDestroy releases the
 * client and any pending updates.
 */
package it.isplus.isplus.ecommerce.signorder;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.britevo.xmlrpc.data.CXRDataBlob;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.tedpark.tedpermission.rx1.TedRxPermission;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGContatto;
import it.isplus.isplus.ecommerce.EcommerceRequestManager;
import it.isplus.isplus.ecommerce.home.HomeActivity;
import it.isplus.isplus.ecommerce.signorder.widget.SignView;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.MyApplication;
import it.isplus.isplus.utility.Util;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignOrderFragment extends Fragment {
   private TextView signOrderName;
   private Button signBtn;
   private SignView signView;
   private View loading;
   /**
    * Written by the location callbacks and read by confirmOrder; if no fix has arrived by then,
    * the order is sent without a position.
    */
   private Location lastLocation;
   private GoogleApiClient mGoogleApiClient;
   /**
    * Kept so onDestroy can remove the update callback when no result arrived before the fragment
    * is destroyed.
    */
   private LocationCallback mLocationCallback;

   /**
    * The arguments bundle is empty; the fragment takes its data from MyApplication.
    */
   public static SignOrderFragment newInstance() {
      Bundle args = new Bundle();
      SignOrderFragment fragment = new SignOrderFragment();
      fragment.setArguments(args);
      return fragment;
   }

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
      this.setHasOptionsMenu(true);
      // Started before the views exist; the answer arrives asynchronously and only affects
      // lastLocation.
      requestLocationPermission();
      ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
      if (actionBar != null) {
         actionBar.setTitle(getString(R.string.ecommerce_sign_order_title));
      }
      View rootView = inflater.inflate(R.layout.ecommerce_sign_order_fragment, container, false);
      signOrderName = rootView.findViewById(R.id.ecommerce_sign_order_name);
      signBtn = rootView.findViewById(R.id.ecommerce_sign_order_btn_confirm_order);
      signView = rootView.findViewById(R.id.ecommerce_sign_order_signview);
      loading = rootView.findViewById(R.id.loading);

      // The current invoice's contact data is wrapped in a CGContatto to read the name shown above
      // the signature.
      CGContatto contatto = new CGContatto();
      contatto.setDati(MyApplication.getCGFattura().getobj_contatto());
      signOrderName.setText(getString(R.string.ecommerce_sign_order_customer_signature, contatto.getDenominazione()));
      signBtn.setOnClickListener(view -> confirmOrder());
      return rootView;
   }

   private void confirmOrder() {
      // Bitmap of the drawn signature, compressed into the blob below and recycled once the blob
      // holds its bytes.
      Bitmap bm = Bitmap.createBitmap(signView.getSign());

      CXRDataBlock objSignature = new CXRDataBlock();
      objSignature.set("id_contatto", MyApplication.getCGFattura().getIdCli());
      if (lastLocation != null) {
         // Written as text with latitude first: latitude 45.5 and longitude 9.2 give POINT(45.5
         // 9.2).
         objSignature.set("gps_position", "POINT(" + lastLocation.getLatitude() + " " + lastLocation.getLongitude() + ")");
      }
      Calendar now = Calendar.getInstance();
      // Device time of signing, formatted with the app's shared full date-time pattern.
      objSignature.set("ts_device", Util.DF_YYYY_MM_DD_TIME_FULL.format(now.getTime()));
      objSignature.set("sign_datablob", createSignBlob(bm));
      // Recycling comes after createSignBlob has compressed the bitmap; doing it earlier would
      // leave nothing to encode.
      bm.recycle();

      // The signature rides inside the invoice object, which is passed whole to insertOrder.
      MyApplication.getCGFattura().setObjSignature(objSignature);
      loading.setVisibility(View.VISIBLE);
      // The request runs on the IO scheduler and its result is handled on the main thread, where
      // views and toasts can be touched.
      Observable.fromCallable(() -> EcommerceRequestManager.newInstance(getActivity()).insertOrder(MyApplication.getCGFattura()))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(cxrResponse -> {
                 loading.setVisibility(View.GONE);
                 // A null response only hides the loading view; no message is shown.
                 if (cxrResponse != null) {
                    String idDoc = cxrResponse.getString("last_insert_id_doc");
                    String nrDoc = cxrResponse.getString("nr_doc_txt");
                    // The invoice is cleared only when a document number confirms the order was
                    // saved.
                    if (!TextUtils.isEmpty(nrDoc)) {
                       ImageToast.makeSuccessText(getActivity(), getString(R.string.ecommerce_checkout_order_save_success, nrDoc), Toast.LENGTH_SHORT).show();
                       MyApplication.clearCGFattura();
                       Intent intent = new Intent(getActivity(), HomeActivity.class);
                       getActivity().startActivity(intent);
                       // HomeActivity is started first, then finishAffinity closes this activity
                       // and the ones below it with the same affinity, so back does not return to
                       // the signed order.
                       ActivityCompat.finishAffinity(getActivity());
                    } else {
                       ImageToast.makeErrorText(getActivity(), getString(R.string.ecommerce_checkout_order_save_error), Toast.LENGTH_SHORT).show();
                    }
                 }
              });
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      switch (item.getItemId()) {
         case R.id.menu_clean:
            // Erases the drawn signature so the customer can sign again.
            signView.clean();
            return true;
         default:
            return super.onOptionsItemSelected(item);
      }
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      super.onCreateOptionsMenu(menu, inflater);
      // On this screen only the clean action is visible; search and cart are hidden.
      menu.findItem(R.id.menu_clean).setVisible(true);
      menu.findItem(R.id.menu_search_item).setVisible(false);
      menu.findItem(R.id.menu_cart_item).setVisible(false);
   }

   private void requestLocationPermission() {
      // Asks for fine and coarse location together; the subscriber checks the grants itself rather
      // than reading the result object.
      TedRxPermission.with(getActivity())
              .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
              .request()
              .subscribe(tedPermissionResult -> {
                 if (getActivity() != null) {
                    // Either permission is enough; with neither granted no client is built and
                    // lastLocation stays null.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                       return;
                    }
                    mGoogleApiClient = new GoogleApiClient.Builder(getActivity()).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                       @Override
                       public void onConnected(@Nullable Bundle bundle) {
                          // One-second intervals at balanced power accuracy; only the first result
                          // matters, since the callback unregisters itself.
                          LocationRequest mLocationRequest = LocationRequest.create()
                                  .setInterval(1000)
                                  .setFastestInterval(1000)
                                  .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

                          final LocationCallback locationCallback = new LocationCallback() {
                             @Override
                             public void onLocationResult(LocationResult locationResult) {
                                // Stores the fix, disconnects the client and removes itself, so
                                // updates stop after the first result.
                                if(locationResult != null) {
                                   lastLocation = locationResult.getLastLocation();
                                }
                                if (mGoogleApiClient != null) {
                                   mGoogleApiClient.disconnect();
                                }
                                super.onLocationResult(locationResult);
                                if(getActivity() != null) {
                                   LocationServices.getFusedLocationProviderClient(getActivity()).removeLocationUpdates(this);
                                }
                             }
                          };
                          mLocationCallback = locationCallback;
                          // Use the cached position if available, otherwise ask for a fresh update
                          LocationServices.getFusedLocationProviderClient(getActivity()).getLastLocation().addOnSuccessListener(location -> {
                             // A cached fix ends the lookup at once, without requesting updates.
                             if (location != null) {
                                lastLocation = location;
                                if (mGoogleApiClient != null) {
                                   mGoogleApiClient.disconnect();
                                }
                             } else if (getActivity() != null) {
                                // With no cached fix, updates are requested through the callback
                                // above, which stops them after one result.
                                LocationServices.getFusedLocationProviderClient(getActivity()).requestLocationUpdates(mLocationRequest, locationCallback, null);
                             }
                          });
                       }

                       // Suspension and connection failure leave lastLocation as it is.
                       @Override
                       public void onConnectionSuspended(int i) {

                       }
                    }).addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                       @Override
                       public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

                       }
                    }).addApi(LocationServices.API).build();
                    // connect returns at once; onConnected above runs when the client is ready.
                    mGoogleApiClient.connect();
                 }
              });
   }

   @Override
   public void onDestroy() {
      // Releases the client and any pending updates before super, covering a destroy that comes
      // before the first fix.
      if (mGoogleApiClient != null) {
         mGoogleApiClient.disconnect();
      }
      if (mLocationCallback != null && getActivity() != null) {
         LocationServices.getFusedLocationProviderClient(getActivity()).removeLocationUpdates(mLocationCallback);
      }
      super.onDestroy();
   }

   private CXRDataBlob createSignBlob(Bitmap bmp) {
      CXRDataBlob blob = new CXRDataBlob();
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      // Quality 100 is the highest JPEG setting; toByteArray copies the compressed bytes out of
      // the stream into the blob.
      bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
      blob.setContent(stream.toByteArray());
      return blob;
   }
}
