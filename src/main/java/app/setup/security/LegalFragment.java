/*
 * Terms screen that renders the terms string as Markdown and lets the wizard move on only after
 * the user ticks the accept box; rejecting asks the host to show its cancel dialog. The accepted
 * flag is written by the checkbox listener and read by the next button listener, so both must
 * agree.
 */
package app.setup.security;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.core.MarkwonTheme;

import com.telbevo.tdm.R;
import com.telbevo.tdm.setupwizard.SetupWizard;

public class LegalFragment extends com.google.android.material.datepicker.SetupStep {

    public boolean accepted = false;

    public LegalFragment(SetupHost host) {
        super(host);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Six multipliers for heading levels one to six, from 1.05 down to 1.00, keep headings close
     * to body size; a level one heading renders only 5% larger.
     */
    public final MarkwonPlugin textConfig = new AbstractMarkwonPlugin() {
        @Override
        public void configureTheme(MarkwonTheme.Builder configuration) {
            configuration.headingTextSizeMultipliers(new float[]{1.05f, 1.04f, 1.03f, 1.02f, 1.01f, 1.00f});
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_legal, container, false);
        Context ctx = getContext();
        // builderNoCore leaves out the core plugin, so it is added explicitly first, and the theme
        // plugin then applies on top of it.
        Markwon.Builder builder = Markwon.builderNoCore(ctx);
        builder.usePlugin(CorePlugin.create());
        builder.usePlugin(textConfig);
        builder.build().setMarkdown(v.findViewById(R.id.licence), getString(R.string.terms));

        CheckBox accept = v.findViewById(R.id.accept_toggle);
        Button nextButton = v.findViewById(R.id.next_button);

        if (accept != null) {
            accept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The box state is mirrored into accepted and into the next button's enabled
                    // state, so unticking the box disables the button again.
                    accepted = isChecked;
                    if (nextButton != null) {
                        nextButton.setEnabled(isChecked);
                    }
                }
            });
        }

        if (nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rechecks accepted, so a click cannot advance while the box is unticked,
                    // whatever the button's enabled state.
                    if (accepted) {
                        ((SetupWizard) host).nextStep();
                    }
                }
            });
        }

        Button rejectButton = v.findViewById(R.id.reject_button);

        if (rejectButton != null) {
            rejectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SetupWizard) host).showCancelDialog();
                }
            });
        }
        return v;
    }
}
