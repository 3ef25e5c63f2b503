/*
 * Shows the activity_posters_grid_demo layout after the base activity's own onCreate has run, and
 * holds no state or behaviour of its own.
 */
package com.valrinix.lannelin.Activities;

import android.os.Bundle;

import app.compat.BaseCompatActivity;
import com.valrinix.lannelin.R;

public final class PostersGridDemoActivity extends BaseCompatActivity {
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_posters_grid_demo);
   }
}
