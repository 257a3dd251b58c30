// Stand-in for RxPermissions (RxJava 1): asks the activity for permissions and emits whether all were granted.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits true when every permission is granted, at once if already held, else after the user's answer. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // With no permissions given, granted stays true and true is emitted; RxPermissions
                // throws IllegalArgumentException for an empty request instead.
                boolean granted = true;
                for (String permission : permissions) {
                    granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                    return;
                }
                PermissionFragment fragment = new PermissionFragment();
                fragment.subscriber = subscriber;
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "RxPermissions").commitNow();
                fragment.requestPermissions(permissions, 1);
            }
        });
    }

    /** Headless fragment that receives the answer to its permission request. */
    public static class PermissionFragment extends Fragment {
        Subscriber<? super Boolean> subscriber;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (subscriber == null) return;
            subscriber.onNext(granted);
            subscriber.onCompleted();
        }
    }
}
