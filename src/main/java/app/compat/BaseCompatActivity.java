package app.compat;

import androidx.appcompat.app.AppCompatActivity;

// Stand-in for the app's activity base.
public abstract class BaseCompatActivity extends AppCompatActivity {
}
