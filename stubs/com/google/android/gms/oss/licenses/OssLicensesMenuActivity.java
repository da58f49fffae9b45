// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity, which is not served: it shows
// the title it is given and a fixed list of the bundled libraries with their licences.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class OssLicensesMenuActivity extends AppCompatActivity {
    private static final String[] LICENSES = {
            "AndroidX (AppCompat, Fragment, Activity, Lifecycle, Core, Preference, RecyclerView, Room, SQLite, WorkManager): Apache License 2.0",
            "ConstraintLayout: Apache License 2.0",
            "Material Components for Android: Apache License 2.0",
            "Dagger and Hilt: Apache License 2.0",
            "Google Play services (base, basement, tasks): Android Software Development Kit License",
            "Protocol Buffers (protobuf-javalite): BSD 3-Clause License",
            "Google HTTP Client Library for Java: Apache License 2.0",
            "Markwon: Apache License 2.0",
            "commonmark-java: BSD 2-Clause License",
            "RootBeer: Apache License 2.0",
            "Kotlin standard library: Apache License 2.0",
    };

    private static String title;

    public static void setActivityTitle(String activityTitle) {
        title = activityTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (title != null) {
            setTitle(title);
        }
        ListView list = new ListView(this);
        // The list has no click listener, so tapping an entry does nothing here, whereas the real
        // menu opens that library's licence text.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, LICENSES));
        setContentView(list);
    }
}
