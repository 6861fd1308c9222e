// Stand-in for the sign-in service, which cannot be had here: 登录 goes straight into the app.
package com.misanix.parttimewzjob.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.misanix.parttimewzjob.R;

/**
 * Nothing typed is read: the button alone opens MainActivity.
 */
public class Login2Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        // The back arrow is hidden, so the title bar offers no way back from here.
        findViewById(R.id.title_back).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title_name)).setText("登录");
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Login2Activity.this, MainActivity.class));
                // Finishing removes the login screen, so back from MainActivity does not return to
                // it.
                finish();
            }
        });
    }
}
