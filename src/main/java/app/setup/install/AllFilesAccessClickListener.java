/*
 * Dialog button handler that opens the system screen where the user grants all-files access. It
 * points that screen at this app through a "package:" URI built from the app's package name.
 */
package app.setup.install;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class AllFilesAccessClickListener implements DialogInterface.OnClickListener {
    public final InstallFragment fragment;

    public AllFilesAccessClickListener(InstallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + "com.telbevo.tdm"));
        fragment.startActivity(intent);
    }
}
