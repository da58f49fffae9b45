/*
 * Final setup screen that inflates the completion layout and routes clicks on its finish button to
 * an ActionClickListener bound to this fragment.
 */
package app.setup.security;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telbevo.tdm.R;

public class SetupCompleteFragment extends BaseSetupCompleteFragment {

    public static final int defaultFlags = 0;

    public app.threat.ThreatDetectionManager threatDetectionManager;

    public SetupCompleteFragment(SetupHost host) {
        super(host);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setup_complete, container, false);

        Button finishButton = view.findViewById(R.id.finish_button);
        // The lookup is null-checked so the view still inflates if the layout lacks the button;
        // the screen then has no finish action.
        if (finishButton != null) {
            finishButton.setOnClickListener(new ActionClickListener(this, 1));
        }
        return view;
    }
}
