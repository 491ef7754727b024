/*
 * Row holder for a note with a completion chip. onCardClick toggles the chip between shown and
 * gone. A tap on the chip hides it and asks the list's ChipListAdapter to remove the note at the
 * holder's current adapter position. setChipStyle copies a ChipStyle onto the chip.
 */
package cn.drasalor.efficiency;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

/**
 * 便签行：点击卡片显示或收起"完成"芯片，点击芯片完成这条便签
 */
public class ChipViewHolder extends RecyclerView.ViewHolder {
    public Chip completeChip;

    public ChipViewHolder(@NonNull final View itemView) {
        super(itemView);
        completeChip = itemView.findViewById(R.id.note_complete_chip);
        completeChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                completeChip.setVisibility(View.GONE);
                // The item's parent must be a RecyclerView whose adapter is a ChipListAdapter, or
                // these casts throw; the position is read at tap time, not at bind time.
                RecyclerView recyclerView = (RecyclerView) itemView.getParent();
                ((ChipListAdapter) recyclerView.getAdapter()).removeNote(getAdapterPosition());
            }
        });
    }

    public void setChipStyle(ChipStyle chipStyle) {
        completeChip.setText(chipStyle.text);
        completeChip.setTextSize(TypedValue.COMPLEX_UNIT_PX, chipStyle.textSize);
        // Text colour comes from iconBackgroundColor, not color.
        completeChip.setTextColor(chipStyle.iconBackgroundColor);
        completeChip.setChipCornerRadius(chipStyle.cornerRadius);
        completeChip.setChipBackgroundColor(ColorStateList.valueOf(chipStyle.color));
    }

    public void onCardClick() {
        completeChip.setVisibility(completeChip.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
