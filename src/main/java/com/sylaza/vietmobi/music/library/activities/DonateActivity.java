package com.sylaza.vietmobi.music.library.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

import com.sylaza.vietmobi.music.R;

/**
 * A plain screen showing its title: the "title" extra, or "Donate". Nothing in the app opens it.
 */
public class DonateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(title != null ? title : getString(R.string.screens_donate));
        setContentView(text);
    }
}
