// Stand-in for the runtime-permission library: requests through the activity's result registry.
package g.b.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class j_2 {
    static boolean checkMode;
    private static int requests;
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private j_2(Activity activity) {
        this.activity = activity;
    }

    public static j_2 n(Activity activity) {
        return new j_2(activity);
    }

    public j_2 g(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void h(d_2 callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!d(activity, p)) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callback.a(new ArrayList<>(permissions), true);
            return;
        }
        ActivityResultLauncher<?>[] self = new ActivityResultLauncher<?>[1];
        // The cast needs a ComponentActivity; the library itself requests through a hidden
        // fragment and accepts any Activity.
        ActivityResultLauncher<String[]> launcher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "j_2#" + requests++, new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    self[0].unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    boolean never = true;
                    for (String p : permissions) {
                        if (!missing.contains(p) || Boolean.TRUE.equals(result.get(p))) {
                            granted.add(p);
                        } else {
                            denied.add(p);
                            never &= !activity.shouldShowRequestPermissionRationale(p);
                        }
                    }
                    // A partial grant reaches only a, with all false; the library also passes the
                    // denied ones to b then.
                    if (!granted.isEmpty()) {
                        callback.a(granted, denied.isEmpty());
                    } else {
                        callback.b(denied, never);
                    }
                });
        self[0] = launcher;
        launcher.launch(missing.toArray(new String[0]));
    }

    public static boolean d(Context context, String... names) {
        for (String p : names) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void m(Activity activity, String... names) {
        j(activity);
    }

    public static void j(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, 1025);
    }

    public static void i(boolean check) {
        checkMode = check;
    }
}
