/*
 * Shows the notes in a RecyclerView through ChipListAdapter, with a progress bar for how many are
 * done, and loads both from the default MMKV store when the view is created. The adapter, the bar
 * and the store are static so that addNote and updateProgress can be called from elsewhere. Both
 * of those need onCreateView to have run first, because until then the static views are null. Each
 * new note goes to the front of the list, and the whole list is then written back under
 * Note_ListData.
 */
package cn.drasalor.efficiency;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

/**
 * 便签页：完成进度和便签列表。列表存于 Note_ListData（逗号连接）
 */
public class NoteListFragment extends Fragment {
    public static ChipListAdapter chipListAdapter;
    @SuppressLint("StaticFieldLeak")
    public static ProgressBar progressBar;
    public static MMKV kv = MMKV.defaultMMKV();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.note_tab_one_fragment, container, false);
        progressBar = rootView.findViewById(R.id.note_progress);
        RecyclerView recyclerView = rootView.findViewById(R.id.note_list_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        chipListAdapter = new ChipListAdapter(getActivity());
        recyclerView.setAdapter(chipListAdapter);
        // There is no saved list on first use, and the adapter is then given null instead of a
        // split list.
        String data = kv.decodeString("Note_ListData");
        chipListAdapter.setNoteList(data == null ? null : StringListUtils.split(data));
        // A missing Note_CompletedNumber reads as MMKV's default of 0, so the bar starts empty.
        updateProgress(kv.decodeInt("Note_CompletedNumber"));
        return rootView;
    }

    //新便签放在最前面并保存
    public static void addNote(String text) {
        chipListAdapter.addNote(0, text);
        // The adapter's static noteList is saved after the insert, so the stored order matches the
        // screen, newest first.
        kv.encode("Note_ListData", StringListUtils.join(ChipListAdapter.noteList));
    }

    public static void updateProgress(int completed) {
        progressBar.setProgress(completed);
    }
}
