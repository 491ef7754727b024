/*
 * Shows the stored account book as day sections, built from parallel lists that AccountBookData
 * holds statically. showDialog sets the layout, gives the sticky-section list a linear layout
 * manager and an AccountTreeAdapter, and fills it from loadSections before showing the dialog.
 * loadSections walks the day lists by index and the flat entry lists with one running cursor, so
 * each day's entries must follow the previous day's in those lists.
 */
package cn.drasalor.efficiency;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 账本历史：每天一节（星期、日期、当天合计），节下是当天的每一笔，可折叠
 */
public class AccountBookDialog extends AppCompatDialog {
    public AccountTreeAdapter adapter;

    public AccountBookDialog(Context context, int theme) {
        super(context, theme);
    }

    public void showDialog() {
        setContentView(R.layout.account_book_dialog);
        QMUIStickySectionLayout sectionLayout = findViewById(R.id.account_section_layout);
        sectionLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AccountTreeAdapter(false);
        sectionLayout.setAdapter(adapter);
        adapter.setData(loadSections());
        show();
    }

    /**
     * When the store has no "AccountBook_ListData" key, the list comes back empty and the dialog
     * shows no sections.
     */
    public List<QMUISection<SectionHeader, AccountRecord>> loadSections() {
        List<QMUISection<SectionHeader, AccountRecord>> sections = new ArrayList<>();
        if (AccountBookStorage.hasStoredValue("AccountBook_ListData")) {
            AccountBookData.reloadFromStore();
            // item indexes the flat entry lists and is never reset per day; with itemCounts [2,
            // 1], day 0 gets entries 0 and 1 and day 1 gets entry 2.
            int item = 0;
            for (int i = 0; i < AccountBookData.primaryTitles.size(); i++) {
                List<AccountRecord> records = new ArrayList<>();
                for (int m = 0; m < AccountBookData.itemCounts.get(i); m++, item++) {
                    records.add(new AccountRecord(AccountBookData.secondaryTitles.get(item),
                            AccountBookData.secondaryAmounts.get(item), AccountBookData.secondaryNotes.get(item)));
                }
                SectionHeader header = new SectionHeader(AccountBookData.primaryTitles.get(i),
                        AccountBookData.primaryNotes.get(i), AccountBookData.primaryAmounts.get(i));
                sections.add(new QMUISection<>(header, records, false));
            }
        }
        return sections;
    }
}
