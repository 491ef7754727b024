package cn.drasalor.efficiency.UIcomponent.CourseBase.custom;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.drasalor.efficiency.R;

/**
 * Base of the timetable fragments: the theme colours they draw with. Their host activity calls
 * onRefreshUI when the screen is to be redrawn.
 */
public abstract class MyFragment extends Fragment {
    public abstract void onRefreshUI();

    public int getThemeBackgroundColor() {
        return ContextCompat.getColor(requireContext(), R.color.course_background);
    }

    public int getTitleTextColor() {
        return ContextCompat.getColor(requireContext(), R.color.course_title_text);
    }

    public int getLargeTitleTextColor() {
        return ContextCompat.getColor(requireContext(), R.color.course_large_title_text);
    }

    public int getTextContentColor() {
        return ContextCompat.getColor(requireContext(), R.color.course_content_text);
    }

    public int getGrayColor() {
        return ContextCompat.getColor(requireContext(), R.color.course_gray);
    }
}
