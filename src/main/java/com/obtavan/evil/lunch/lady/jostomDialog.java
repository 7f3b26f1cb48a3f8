/*
 * Two-button activity. Yes calls finishAffinity, which closes this activity and those below it in
 * the task sharing its affinity. Any other clicked view, no included, finishes only this one and
 * returns to whatever started it.
 */
package com.obtavan.evil.lunch.lady;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Asks whether to leave the app: yes closes it, no returns to the main menu.
 */
public class jostomDialog extends Activity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jostom_dialog);
        findViewById(R.id.yes).setOnClickListener(this);
        findViewById(R.id.no).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.yes) {
            finishAffinity();
        } else {
            finish();
        }
    }
}
