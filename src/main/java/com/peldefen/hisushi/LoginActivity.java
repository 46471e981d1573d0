/*
 * Shows a login screen, checks the typed account and password, and signs the user in against a web
 * service. login() validates the input, stores username and password in fields, shows a progress
 * dialog and starts runnable on a new thread. runnable posts the credentials as JSON, parses the
 * reply into a LoginServiceResult and packs the outcome into a Bundle for handler. handler runs on
 * the main thread: on success it calls SecurityUtil.Login and returns the result plus requestCode
 * to the caller before finishing, and on failure it shows a toast. requestCode is read from the
 * launching intent in onCreate.
 */
package com.peldefen.hisushi;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private QAccountEditText accountEditText;
    private QPasswordEditText passwordEditText;
    private Button loginButton;
    private RelativeLayout loginLayout = null;
    private ProgressDialog pd;
    private TextView title;
    private Button rightButton;

    /**
     * Copied from the launching intent's RequestCodeKey extra (0 if absent) and echoed back in the
     * result intent, so the caller can match this login to its request.
     */
    int requestCode = 0;
    /**
     * Written by login() on the UI thread before the worker thread starts and read by runnable;
     * starting the thread makes these writes visible to it.
     */
    String username;
    String password;

    /**
     * 登陆的Runnable
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Both the normal path and the catch block fill data with IsOK and Message before the
            // single sendMessage at the end, so the handler always gets both keys.
            Message msg = new Message();
            Bundle data = new Bundle();
            HttpURLConnection conn = null;
            Reader in = null;
            try {

                //httpPost
                LoginInfo info = new LoginInfo();
                // Gson names JSON keys after the fields, so the body has the keys ID and Password.
                info.ID = username;
                info.Password = password;

                Gson g = new Gson();
                String gString = g.toJson(info);
                // Encoded explicitly as UTF-8 to match the charset declared in the request
                // headers.
                final byte[] gByte = (gString.getBytes(Charset.forName("UTF-8")));

                URL url = new URL(Constants.URL_LOGIN);
                conn = (HttpURLConnection) url.openConnection();
                // Both limits are 5000 ms; a stalled connect or read throws and ends in the catch
                // block, whose message becomes the toast text.
                conn.setReadTimeout(5000);
                conn.setConnectTimeout(5000);

                conn.setRequestMethod("POST");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-type", "application/json");
                conn.setRequestProperty("charset", "utf-8");

                conn.setDoInput(true);
                // The body is written to the connection, which needs output enabled.
                conn.setDoOutput(true);
                // Method and headers must be set before this call, because opening the output
                // stream starts the request.
                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.write(gByte);
                wr.flush();
                wr.close();

                // Only 200 counts as a reply to parse; for example a 500 goes to the else branch
                // and yields "Error Code:500 Message:" followed by the server's reason phrase.
                int HttpResult = conn.getResponseCode();
                if(HttpResult == HttpURLConnection.HTTP_OK) {
                    //登陆的结果
                    in = new BufferedReader(new InputStreamReader(
                            conn.getInputStream(), "UTF-8"));
                    StringBuilder sb = new StringBuilder();
                    // Reads one character at a time until read() returns -1 at the end of the
                    // body.
                    for (int c; (c = in.read()) >= 0;)
                        sb.append((char)c);
                    in.close();
                    String response =  sb.toString();

                    // Gson maps the reply onto LoginServiceResult, including the IsOK and Message
                    // fields it inherits from ServiceResult.
                    LoginServiceResult result = g.fromJson(response, LoginServiceResult.class);
                    if (result.IsOK)
                    {
                        data.putBoolean("IsOK", true);
                        data.putString("Message", "OK");
                        // Stored as a Parcelable so the handler can take the whole result back out
                        // of the Bundle.
                        data.putParcelable("LoginResult", result);
                    }
                    else
                    {
                        data.putBoolean("IsOK", false);
                        // The server's own text becomes the toast shown by the handler.
                        data.putString("Message", result.Message);
                    }
                }
                else {
                    data.putBoolean("IsOK", false);
                    data.putString("Message", "Error Code:" + String.valueOf(HttpResult) +
                            " Message:" + conn.getResponseMessage());
                }
                conn.disconnect();

                // The dialog is dismissed here on the success and HTTP-error paths; the catch
                // block dismisses it when an exception is thrown.
                pd.dismiss();
                Log.d("AppLog", "Response Status Code:"+conn.getResponseMessage());

            } catch (Exception ex) {
                pd.dismiss();
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                }
                if (conn != null)
                    conn.disconnect();
                // Some exceptions carry no message; toString() still gives at least the class
                // name, so the toast text is never empty.
                String errMsg = ex.getMessage();
                if (TextUtils.isEmpty(errMsg))
                    errMsg = ex.toString();
                Log.i("AppLog", errMsg);
                data.putBoolean("IsOK", false);
                data.putString("Message", errMsg);
            }

            msg.setData(data);
            handler.sendMessage(msg);
        }
    };

    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper and handleMessage runs where toasts, setResult and finish are allowed.
     */
    @SuppressLint("HandlerLeak")
    /**
     * 登陆的Handler
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            // getBoolean yields false when the key is missing, which is treated as a failure.
            Boolean isOK = data.getBoolean("IsOK");
            String message = data.getString("Message");
            Log.i("AppLog","请求结果-->" + message);
            try {

                if (isOK) {
                    //登录成功
                    LoginServiceResult result = (LoginServiceResult) data.getParcelable("LoginResult");

                    //做跟用户有关的初始化
                    SecurityUtil.Login(LoginActivity.this, result);

                    //返回登录结果
                    Intent intent = new Intent();
                    intent.putExtra("LoginResult",result);
                    // The same request code the caller sent is returned alongside the result.
                    intent.putExtra("RequestCodeKey",requestCode);
                    LoginActivity.this.setResult(RESULT_OK,intent);
                    LoginActivity.this.finish();
                } else {
                    // On failure the activity stays open so the user can correct the input and
                    // retry.
                    Toast.makeText(LoginActivity.this, message, Toast.LENGTH_LONG).show();
                }
            }
            catch (Exception e) {
                // Any exception while handling the result is only printed, leaving the activity
                // open.
                e.printStackTrace();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏显示
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_login);

        // Defaults to 0 when the caller passed no request code.
        requestCode = getIntent().getIntExtra("RequestCodeKey", 0);

        loginLayout = (RelativeLayout) findViewById(R.id.login_input_layout);
        accountEditText = (QAccountEditText) findViewById(R.id.qaet_account);
        // The callback reads passwordEditText only when it fires, by which time the field has been
        // assigned below.
        accountEditText.setSelectedCallback(new QAccountEditText.SelectedCallback() {
            @Override
            public void run() {
                passwordEditText.setFocus();
            }
        });

        passwordEditText = (QPasswordEditText) findViewById(R.id.qpet_password);

        // The layout is measured before its first draw, so getMeasuredWidth is valid here; the
        // listener removes itself so the drop-down width is set only once, and returning true lets
        // that draw go ahead.
        loginLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                accountEditText.setDropDownWidth(loginLayout.getMeasuredWidth());
                loginLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }

        });

        rightButton = (Button) findViewById(R.id.right_btn);
        rightButton.setVisibility(View.GONE);
        title = (TextView) findViewById(R.id.title_text);
        title.setText(getResources().getString(R.string.login_title));
        loginButton = (Button) findViewById(R.id.login_btn);
        loginButton.setOnClickListener(this);
        Button btnCancel = (Button) findViewById(R.id.cancel_btn);
        btnCancel.setOnClickListener(this);

        // Finishes without calling setResult, so the caller receives RESULT_CANCELED, the same as
        // with the cancel button.
        Button btnBack = (Button) findViewById(R.id.left_btn);
        btnBack.setText(getResources().getString(R.string.Title));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the login and cancel buttons are handled; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.login_btn:
                login();
                break;

            case R.id.cancel_btn:
                LoginActivity.this.finish();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu stays empty.
        return true;
    }

    /**
     * 登陆
     */
    public void login() {
        //判断用户名是否存在
        username = accountEditText.getText().toString().trim();
        // 100 is the only code accepted from checkUserName; any other code is passed to
        // ErrorUtils.getMsg for the toast text. The name is trimmed first, but the password below
        // is not.
        int checkUserNameResult = UserUtils.checkUserName(username);
        if (checkUserNameResult != 100) {
            Toast.makeText(this, ErrorUtils.getMsg(checkUserNameResult), Toast.LENGTH_LONG).show();
            return;
        }

        //判断密码是否存在
        password = passwordEditText.getText().toString();
        int checkPasswordResult = UserUtils.checkPassword(password);
        // 200 is the only code accepted from checkPassword; any other code is shown the same way
        // as a name error.
        if (checkPasswordResult != 200) {
            Toast.makeText(this,ErrorUtils.getMsg(checkPasswordResult),Toast.LENGTH_LONG).show();
            return;
        }

        //加载进度条
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.logining));
        pd.setCancelable(false);
        pd.show();

        //连网登陆
        new Thread(runnable).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
