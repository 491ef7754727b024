package cn.drasalor.efficiency;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.drasalor.efficiency.UIcomponent.UINote.AccountBook.Tree.QDSectionHeaderView;

public class AccountTreeAdapter extends TreeNodeAdapter<AccountRecord, SectionHeader> {
    /**
     * These fields are overwritten on every bindItem call and so hold the views of the last bound
     * row only.
     */
    public TextView tagText, noteText, accountText;

    public AccountTreeAdapter(boolean expandMode) {
        super(expandMode);
    }

    @Override
    public SectionAdapter.SectionItem createHeaderHolder(ViewGroup parent) {
        QDSectionHeaderView headerView = new QDSectionHeaderView(parent.getContext());
        return new SectionAdapter.SectionItem(headerView);
    }

    @Override
    public SectionAdapter.SectionItem createItemHolder(ViewGroup parent) {
        // Passing parent with attachToRoot false lets the layout's parameters apply, while
        // RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.note_rv_tree_second, parent, false);
        return new SectionAdapter.SectionItem(v);
    }

    @Override
    public void bindHeader(final SectionAdapter.SectionItem holder, final int position, final Section<AccountRecord, SectionHeader> section) {
        final QDSectionHeaderView headerView = (QDSectionHeaderView) holder.itemView;
        headerView.bindData(section.getData(), section.isExpanded());
        headerView.getArrowView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the header is bound. It is used only when
                // holder.expanded is set; otherwise holder.getAdapterPosition() supplies it at click time.
                int curPosition = holder.expanded ? position : holder.getAdapterPosition();
                // 这里将需要展开或收缩的 Section 映射到 List 中的 position 传递给 toggleNode
                toggleNode(curPosition, false);
            }
        });
    }

    @Override
    public void bindItem(SectionAdapter.SectionItem holder, final int position, final Section<AccountRecord, SectionHeader> section, final int childPosition) {
        tagText = holder.itemView.findViewById(R.id.Tag_text);
        tagText.setText(section.getChild(childPosition).getTag());
        noteText = holder.itemView.findViewById(R.id.Note_text);
        noteText.setText(section.getChild(childPosition).getNote());
        accountText = holder.itemView.findViewById(R.id.Account_text);
        // The amount is shown as stored, with only the "￥" sign added and no formatting.
        accountText.setText("￥" + section.getChild(childPosition).getAccount());
    }

}
