/*
 * Lists the command start-up records in a plain ListView, reading them from AccountBookStorage
 * when the view is created.
 */
package cn.drasalor.efficiency;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

/**
 * Shows the log of apps started by command, "CmdStartupRecord", which AppLauncher keeps newest
 * first.
 */
public class StartupStatisticsFragment extends Fragment {

    public static StartupStatisticsFragment newInstance(Activity activity) {
        return new StartupStatisticsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.startup_statistics_lay, container, false);
        ListView listView = view.findViewById(R.id.startup_record_list);
        // The records are read only here, so any added while the page is showing appear only once
        // the view is created again. They show in stored order.
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1,
                AccountBookStorage.getStringList("CmdStartupRecord")));
        return view;
    }
}
