// Stand-in for the unserved library TedPermission rx1 (gun0912.ted:tedpermission-rx1 2.2.3): request() reads the
// permission state through ContextCompat, asks the missing permissions through the Activity (system dialog),
// shows the denied message, and emits one TedPermissionResult. The rationale texts are kept but not shown.
package com.tedpark.tedpermission.rx1;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.TedPermissionResult;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class TedRxPermission {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];
        private int rationaleMessage, rationaleConfirmText, deniedMessage;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setRationaleMessage(int stringRes) {
            rationaleMessage = stringRes;
            return this;
        }

        public Builder setRationaleConfirmText(int stringRes) {
            rationaleConfirmText = stringRes;
            return this;
        }

        public Builder setDeniedMessage(int stringRes) {
            deniedMessage = stringRes;
            return this;
        }

        public Observable<TedPermissionResult> request() {
            return Observable.fromCallable(() -> {
                List<String> denied = new ArrayList<>();
                for (String p : permissions)
                    if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED)
                        denied.add(p);
                // The emitted result holds the state read before the system dialog is answered, so
                // a permission granted there still counts as denied; TedPermission waits for the
                // user's answer before emitting, and shows the denied message as a dialog rather
                // than a Toast.
                if (!denied.isEmpty()) {
                    if (context instanceof Activity)
                        ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), 0);
                    if (deniedMessage != 0)
                        Toast.makeText(context, deniedMessage, Toast.LENGTH_LONG).show();
                }
                return new TedPermissionResult(denied);
            });
        }
    }
}
