package fentatix.biographies;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** A recipe's page: shows the picture and the name that NVActivity hands on with the recipe's id. */
public class Bio extends AppCompatActivity {
    int key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bio);
        // Expects the extras NVActivity puts on the intent. With none, getExtras() gives null and
        // the next line throws. A missing "key" or "image" reads as 0.
        Bundle bundle = getIntent().getExtras();
        key = bundle.getInt("key");
        setTitle(bundle.getString("name"));
        ((TextView) findViewById(R.id.bioName)).setText(bundle.getString("name"));
        ((ImageView) findViewById(R.id.bioImage)).setImageResource(bundle.getInt("image"));
    }
}
