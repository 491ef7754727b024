/*
 * Full-screen guide built in code as centred white text on a dimmed backdrop. Tapping it pops the
 * parent fragment manager's back stack, so the tap closes it only when it was added with a
 * back-stack entry. newInstance ignores its activity argument.
 */
package cn.drasalor.efficiency;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A guide laid over the main screen after a return from the settings screens; a tap or Back
 * closes it.
 */
public class GuideFragment extends Fragment {

    public static GuideFragment newInstance(Activity activity) {
        return new GuideFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView guide = new TextView(inflater.getContext());
        guide.setText(R.string.guide_text);
        // The one-argument setTextSize takes sp.
        guide.setTextSize(17);
        guide.setLineSpacing(0, 1.4f);
        guide.setTextColor(Color.WHITE);
        // The CC alpha leaves the screen below dimly visible through the backdrop.
        guide.setBackgroundColor(Color.parseColor("#CC000000"));
        guide.setGravity(Gravity.CENTER);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the top entry of the back stack, which removes this guide only when it is
                // that entry.
                getParentFragmentManager().popBackStack();
            }
        });
        return guide;
    }
}
