/*
 * Binds account sections to a QMUI sticky-section RecyclerView. Headers are QDSectionHeaderView
 * instances showing a SectionHeader and its fold state, and tapping the arrow toggles that
 * section's fold. Items are inflated from note_rv_tree_second and filled with an AccountRecord's
 * tag, note and amount.
 */
package cn.drasalor.efficiency;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.drasalor.efficiency.UIcomponent.UINote.AccountBook.Tree.QDSectionHeaderView;

import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

public class AccountTreeAdapter extends QMUIDefaultStickySectionAdapter<SectionHeader, AccountRecord> {
    /**
     * Reassigned on every item bind, so these fields refer to the views of whichever item was
     * bound last.
     */
    public TextView tagText, noteText, accountText;

    /**
     * expandMode is passed unchanged to the QMUI base adapter.
     */
    public AccountTreeAdapter(boolean expandMode) {
        super(expandMode);
    }

    @Override
    public QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
        QDSectionHeaderView headerView = new QDSectionHeaderView(parent.getContext());
        return new QMUIStickySectionAdapter.ViewHolder(headerView);
    }

    @Override
    public QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.note_rv_tree_second, parent, false);
        return new QMUIStickySectionAdapter.ViewHolder(v);
    }

    @Override
    public void onBindSectionHeader(final QMUIStickySectionAdapter.ViewHolder holder, final int position, final QMUISection<SectionHeader, AccountRecord> section) {
        final QDSectionHeaderView headerView = (QDSectionHeaderView) holder.itemView;
        // The header gets the section's fold state so its display can match it.
        headerView.bindData(section.getHeader(), section.isFold());
        headerView.getArrowView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the header is bound. It is used only when
                // holder.isForStickyHeader is set; otherwise holder.getAdapterPosition() supplies it at click time.
                int curPosition = holder.isForStickyHeader ? position : holder.getAdapterPosition();
                // 这里将需要展开或收缩的 Section 映射到 List 中的 position 传递给 toggleFold
                toggleFold(curPosition, false);
            }
        });
    }

    @Override
    public void onBindSectionItem(QMUIStickySectionAdapter.ViewHolder holder, final int position, final QMUISection<SectionHeader, AccountRecord> section, final int childPosition) {
        tagText = holder.itemView.findViewById(R.id.Tag_text);
        tagText.setText(section.getItemAt(childPosition).getTag());
        noteText = holder.itemView.findViewById(R.id.Note_text);
        noteText.setText(section.getItemAt(childPosition).getNote());
        accountText = holder.itemView.findViewById(R.id.Account_text);
        // The amount is shown with a yuan sign in front, so "12.50" becomes "￥12.50".
        accountText.setText("￥" + section.getItemAt(childPosition).getAccount());
    }

}
