/*
 * Shows notes as cards, each with a switch image, and tracks one selected note: its index and text
 * are stored in MMKV under Note_ListLocation and Note_ListText, and NoteReminderNotifier shows a
 * reminder for it. checkedStates maps positions to the switch state that onBindViewHolder draws.
 * It stays null until setOnlyChecked runs, so setNoteList or addNote must come before any bind.
 * The note list and activity are static and shared by all instances. Removing the selected note
 * cancels its reminder, and completeBatch adds 10 to a completed count shown by NoteListFragment.
 */
package cn.drasalor.efficiency;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChipListAdapter  extends RecyclerView.Adapter<ChipViewHolder> {

    public static List<String> noteList = new ArrayList<>();
    public final ChipStyle chipStyle;                          //芯片样式
    @SuppressLint("StaticFieldLeak")
    public static Activity activity;
    public static MMKV kv = MMKV.defaultMMKV();
    public ImageView chipImage;
    public Map<Integer, Boolean> checkedStates;

    /**
     * Builds the chip style once, converting 16dp and 19sp to pixels for the given activity.
     */
    public ChipListAdapter(Activity activity) {
        ChipListAdapter.activity = activity;

        ChipStyle.ChipStyleBuilder chipStyleBuilder = new ChipStyle.ChipStyleBuilder();     // 设置芯片样式
        chipStyleBuilder.setCornerRadius(  QMUIDisplayHelper.dp2px( ChipListAdapter.activity , 16 )  );                   // 圆角
        chipStyleBuilder.setIconBackgroundColor(Color.WHITE);                                    // 图标背景颜色
        chipStyleBuilder.setTextSize( QMUIDisplayHelper.sp2px( ChipListAdapter.activity , 19 ) );                         // 字体大小
        chipStyleBuilder.setText("完成");              // 图标文字
        chipStyleBuilder.setColor( Color.parseColor( "#F763C3" ) );                   // 图标颜色
        this.chipStyle = chipStyleBuilder.build();
    }

    /**
     * Replaces checkedStates with a fresh map whose only entry marks position as true when
     * position is below the item count; for an empty list or an out-of-range position the map
     * stays empty, and binding fills in false.
     */
    public final void setOnlyChecked(int position) {
        checkedStates = new HashMap<>();
        for (int i = 0; i < getItemCount(); i++) {
            if(position < getItemCount()) {
                checkedStates.put(position, true);
            }
        }
    }

    /**
     * Sets every index of the list, except positionToKeep, to false.
     */
    public void clearCheckedExcept (int positionToKeep) {
        // Works on the live map, so checkedStates must already exist; only positions 0 to count-1
        // are touched.
        Map<Integer, Boolean> checkedState = getCheckedStates();

        for (int i = 0; i < getItemCount(); i++) {
            if (i != positionToKeep) {
                checkedState.put(i, false);
            }
        }
    }

    /**
     * If the removed note was the selected one, its saved text and reminder are dropped and
     * completeBatch runs. If it stood above the selected one, the selection moves up with it.
     */
    public void removeNote(int position) {
        // The toast shows the note text, which is read before the item is removed.
        ToastUtil.showNoteToast(activity, noteList.get(position));
        noteList.remove(position);
        notifyItemRemoved(position);
        // The whole list is saved again as one joined string, and when that string is empty the
        // key is removed instead.
        kv.encode("Note_ListData", StringListUtils.join( noteList ));
        if(kv.decodeString("Note_ListData").equals("")) {
            kv.removeValueForKey("Note_ListData");
        }
        // Example with note 3 selected: removing row 3 drops its text, cancels the reminder and
        // counts a batch; removing row 1 moves the selection to 2; removing row 5 changes nothing.
        if(kv.decodeInt("Note_ListLocation") == position) {
            kv.removeValueForKey("Note_ListText");
            NoteReminderNotifier.cancelReminder(activity);
            completeBatch();
        } else if(kv.decodeInt("Note_ListLocation") > position) {
            // The selected note moved up a row; its stored index and its checked mark follow it.
            kv.encode("Note_ListLocation", kv.decodeInt("Note_ListLocation") - 1);
            setOnlyChecked(kv.decodeInt("Note_ListLocation"));
        }
    }

    public Map<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    /**
     * Copies the items into the static list instead of keeping the caller's list, then rebuilds
     * the checked map from the stored location and redraws every row.
     */
    public void setNoteList(List<String> list) {
        noteList.clear();  // 必须清空旧数据
        if (list != null) {
            noteList.addAll(list);
        }
        int location = kv.decodeInt("Note_ListLocation");
        if("" + location != null) {
            setOnlyChecked(location);
        }
        notifyDataSetChanged();  // 通知 RecyclerView 更新
    }

    @NonNull
    @Override
    public ChipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.note_add_materialcardview, parent, false);

        final ChipViewHolder holder = new ChipViewHolder(view);
        holder.setChipStyle(chipStyle);
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.onCardClick();
                    }
                }
        );
        return holder;
    }

    /**
     * Adds 10 to the stored completed count and passes the new total to
     * NoteListFragment.updateProgress.
     */
    public void completeBatch() {
        int completedNumber = kv.decodeInt("Note_CompletedNumber");
        if(completedNumber + "" == null) {
            kv.encode("Note_CompletedNumber",10);
        } else {
            kv.encode("Note_CompletedNumber", (completedNumber + 10));
        }
        NoteListFragment.updateProgress(kv.decodeInt("Note_CompletedNumber"));
    }

    @Override
    public int getItemCount() {
        return noteList.size();
    }

    /**
     * Inserts the note, marks it as the only checked row, shows its reminder and stores it as the
     * selection.
     */
    public void addNote(int position, String text) {
        noteList.add(position, text);
        setOnlyChecked(position);
        this.checkedStates.put(position, true);
        clearCheckedExcept(position);
        notifyItemInserted(position);
        NoteReminderNotifier.showReminder(activity, text);
        kv.encode("Note_ListLocation", position);
        kv.encode("Note_ListText", noteList.get(position));
        // notifyItemInserted binds only the new row, so the delayed full refresh redraws the other
        // rows' switches as off.
        postCompletionDelayed();
        }



    /**
     * Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
     * such as the main thread; the refresh follows 879 ms later.
     */
    public final void postCompletionDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ChipListAdapter.this.notifyDataSetChanged();
            }
        },879);
    }

    @Override
    public void onBindViewHolder(@NonNull ChipViewHolder holder, int position) {
        final TextView textView = holder.itemView.findViewById(R.id.text);
        textView.setText(noteList.get( position ));
        textView.setTextSize( 21 );
        textView.setTextColor( Color.parseColor( "#00BF9D" ) );

        //实例化控件
        chipImage = holder.itemView.findViewById(R.id.tabone_add_chip_one);

        chipImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at click time, since rows may have moved after this holder
                // was bound.
                final int position = holder.getLayoutPosition();
                NoteReminderNotifier.showReminder(activity, noteList.get(position));
                checkedStates.put(position, true);
                clearCheckedExcept(position);
                // A full refresh, so the previously checked row's switch redraws as off.
                ChipListAdapter.this.notifyDataSetChanged();
                kv.encode("Note_ListLocation", position);
                kv.encode("Note_ListText", noteList.get(position));
            }
        });

        // Unset positions default to false so the unboxing below never meets null.
        if (checkedStates.get(position) == null) {
        this.checkedStates.put(position,false);
        }
        chipImage.setImageResource(checkedStates.get(position) ? R.drawable.ic_switch_open : R.drawable.ic_switch_off);

        }
}
