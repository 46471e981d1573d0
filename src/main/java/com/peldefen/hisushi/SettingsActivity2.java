/*
 * Shows a settings screen with the device's eth0 MAC address, its IPv4 address and a button for
 * the server address kept in the default shared preferences. The back button only finishes the
 * activity. Pressing the server button opens a dialog prefilled with the stored address;
 * confirming non-empty text saves it and passes it to Constants.UpdateServerIP, while empty text
 * only shows a toast.
 */
package com.peldefen.hisushi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.peldefen.net.Network;

public class SettingsActivity2 extends AppCompatActivity {
    private TextView title = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_activity2);

        title = (TextView)findViewById(R.id.title_text);
        title.setText(getResources().getString(R.string.setting));

        Button btnBack = (Button)findViewById(R.id.left_btn);
        btnBack.setText(getResources().getString(R.string.Title));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsActivity2.this.finish();
            }
        });

        // Final so the click listeners below can read and write the same preferences object.
        final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // A missing key already falls back to the default, but a stored empty string does not, so
        // that case is replaced by the default and written back.
        String serverIP = sharedPrefs.getString(Constants.KEY_SERVER_IP, Constants.WEB_SERVER_IP);
        if (serverIP.isEmpty()) {
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString(Constants.KEY_SERVER_IP, Constants.WEB_SERVER_IP);
            editor.commit();
            serverIP = Constants.WEB_SERVER_IP;
        }

        // Both addresses are read once here, when the screen is created.
        String macAddress = Network.getMACAddress("eth0");
        String ipV4 = Network.getIPAddress(true); // IPv4

        TextView txtMacAddress = (TextView)findViewById(R.id.txtMacAddress);
        txtMacAddress.setText("MAC Address:" + macAddress);
        TextView txtIPAddress = (TextView)findViewById(R.id.txtIPAddress);
        txtIPAddress.setText("IP Address:" + ipV4);

        Button btnServerIP = (Button)findViewById(R.id.btnServerIP);
        btnServerIP.setText("Server IP:" + serverIP);
        btnServerIP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String serverIP;

                // Reread on each click instead of reusing the onCreate value, so the dialog shows
                // an address saved by an earlier confirm.
                serverIP = sharedPrefs.getString(Constants.KEY_SERVER_IP, Constants.WEB_SERVER_IP);

                LayoutInflater inflater = getLayoutInflater();
                // Inflated anew on each click, so each dialog gets its own EditText.
                View layout = inflater.inflate(R.layout.server_ip_input,(ViewGroup) findViewById(R.id.ServerIPLayout));
                final EditText txtQuantity = (EditText) layout.findViewById(R.id.editText1);
                // With an empty stored value the field keeps whatever the layout gives it.
                if (!serverIP.isEmpty()) {
                    txtQuantity.setText(serverIP);
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity2.this);
                builder.setTitle(R.string.server_setup);
                builder.setIcon(R.drawable.ic_launcher);
                builder.setView(layout);
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialoginterface, int i) {
                        // Only the length is checked, so any non-empty text, spaces included, is
                        // saved as typed.
                        if (txtQuantity.getText().length() > 0)
                        {
                            SharedPreferences.Editor editor = sharedPrefs.edit();
                            editor.putString(Constants.KEY_SERVER_IP, txtQuantity.getText().toString());
                            editor.commit();
                            // Called after the commit, with the same text that was just stored.
                            Constants.UpdateServerIP(txtQuantity.getText().toString());
                        }
                        else
                        {
                            // The dialog still closes after this toast, and nothing is saved.
                            Toast.makeText(SettingsActivity2.this, getString(R.string.input_server_ip),  Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                builder.setNegativeButton(	R.string.cancel,	new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialoginterface, int i) {
                        dialoginterface.dismiss();
                    }
                });
                builder.show();
            }
        });
    }
}
