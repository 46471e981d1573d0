/*
 * Shows the app's package name, version code and stored database version on a title-less screen.
 */
package com.peldefen.hisushi;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.Window;
import android.widget.TextView;

public class SystemInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_info);
        ConfigurationsDataSource config = new ConfigurationsDataSource(this);
        // The data source is opened only long enough to read the version string and then closed
        // again.
        config.open();
        String dbVersion = config.getDatabaseVersion();
        config.close();
        TextView txtPackageName = (TextView)findViewById(R.id.txtPackageName);
        TextView txtVersionCode = (TextView)findViewById(R.id.txtVersionCode);
        TextView txtDatabaseVersion = (TextView)findViewById(R.id.txtDatabaseVersion);

        PackageManager manager = getPackageManager();
        String packageName = getPackageName();
        // All three labels are set inside the try. If the package lookup fails, every label keeps
        // its layout text, including the database version that was already read.
        try {
            PackageInfo packageInfo = manager.getPackageInfo(packageName,PackageManager.GET_PERMISSIONS);
            int versionCode = packageInfo.versionCode;
            txtPackageName.setText(getString(R.string.txt_package_name_text) + ":" +packageName);
            txtVersionCode.setText(getString(R.string.txt_version_code_text) + ":" +String.valueOf(versionCode));
            txtDatabaseVersion.setText(getString(R.string.txt_database_version_text) + ":" +dbVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
