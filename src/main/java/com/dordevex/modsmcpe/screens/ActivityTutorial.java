/*
 * Shows a static tutorial layout once AccessChecker.checkAccess allows it; its back button acts
 * like the system back key.
 */
package com.dordevex.modsmcpe.screens;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dordevex.modsmcpe.AccessChecker;
import com.dordevex.modsmcpe.Navigator;
import com.dordevex.modsmcpe.R;

public class ActivityTutorial extends AppCompatActivity {

    public View backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing before setContentView means no views are bound when access is refused.
        if (!AccessChecker.checkAccess(this)) {
            finish();
            return;
        }
        Navigator.setScreenMode(this, 1);
        setContentView(R.layout.activity_tutorial);
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes to the default back handling, so this button and the system key behave
                // the same.
                onBackPressed();
            }
        });
    }
}
