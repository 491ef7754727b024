/*
 * Keeps the account book in static parallel lists: one row per section (title, date note, running
 * amount) and one flat list of entries, with itemCounts saying how many consecutive entries belong
 * to each section. Each method that changes data first reloads these lists from storage and edits
 * them. It then moves the entry's amount into the stored totals and recomputes net assets. Finally
 * it writes everything back through saveSections and asks AccountBookFragment to refresh. An
 * entry's flat index is the sum of the counts of earlier sections plus its place inside its own
 * section. Changes to section 0 on today's date are also pushed into the fragment's today list.
 */
package cn.drasalor.efficiency;

import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 记账数据管理类，根据操作在RecyclerView中添加相应数据
 */
public class AccountBookData {
    /**
     * Holds the six string lists in a fixed order: section titles, notes, amounts, then entry
     * titles, notes, amounts. reloadFromStore reads them back by that same order, so saveSections
     * and reloadFromStore must change together.
     */
    public static List<List<String>> sections = new ArrayList<>();
    /**
     * Section rows: the three primary lists are indexed together by section position and stay the
     * same length as itemCounts.
     */
    public static List<String> primaryTitles = new ArrayList<>();
    public static List<String> primaryNotes = new ArrayList<>();
    public static List<String> primaryAmounts = new ArrayList<>();
    /**
     * Entry rows in flat order: section 0's entries come first, then section 1's, and so on.
     */
    public static List<String> secondaryTitles = new ArrayList<>();
    public static List<String> secondaryNotes = new ArrayList<>();
    public static List<String> secondaryAmounts = new ArrayList<>();
    /**
     * Entry count per section. The operations below keep the sum of all counts equal to the size
     * of the secondary lists.
     */
    public static List<Integer> itemCounts = new ArrayList<>();
    /**
     * Shared MMKV instance holding the running totals under the keys used by updateTotals and
     * updateNetAsset.
     */
    public static MMKV store = MMKV.defaultMMKV();

    /**
     * Creates a new section at position, with its first entry inserted at flat index item. The
     * section's amount is stored as the caller gives it, not summed from entries.
     */
    public static void addRecord(int position, int item, String title, String note, String amount, String secondaryTitle, String secondaryNote, String secondaryAmount, int tagIndex) {
        // Stored data replaces the in-memory lists only when some exists; on first use the lists
        // start empty.
        if (AccountBookStorage.hasStoredValue("AccountBook_ListData")) {
            reloadFromStore();
        }
        //在指定位置加入列表
        primaryTitles.add(position, title);
        primaryNotes.add(position, note);
        primaryAmounts.add(position, amount);
        secondaryTitles.add(item, secondaryTitle);
        secondaryNotes.add(item, secondaryNote);
        secondaryAmounts.add(item, secondaryAmount);
        itemCounts.add(position, 1);//用于保存每个一级列表中有几个item
        // 更新记录净资产（储蓄）、总资产和总负债
        updateTotals(true, secondaryAmount);
        // Net assets are recomputed from the total-assets value just written, so this call must
        // follow updateTotals.
        updateNetAsset(false, store.decodeString("AccountBook_TotalAssets"));
        //保存，并通知UI实时更新
        saveSections();
        AccountBookFragment.refreshAmounts();
        //若是第一个一级项目且是今天，此条item同时添加至记账明细列表
        if (position == 0 && DateUtils.getMonthDay().equals(note)) {
            AccountBookFragment.addEntry(secondaryTitle, secondaryNote, secondaryAmount, DateUtils.getCurrentHourMinute());
        }
    }

    public static void removeRecord(int position) {
        removeSection(position);//删除记账本数据
        if (position == 0) {//删除的是第一个一级项目时，清空明细列表
            AccountBookFragment.clearList();
        }
    }

    /**
     * Points every static list at the ones loaded from storage, taking them out of the section
     * list by position. References held to the old lists therefore no longer see later edits.
     */
    public static void reloadFromStore() {
        sections.clear();
        sections = loadSections();
        primaryTitles = sections.get(0);
        primaryNotes = sections.get(1);
        primaryAmounts = sections.get(2);
        secondaryTitles = sections.get(3);
        secondaryNotes = sections.get(4);
        secondaryAmounts = sections.get(5);
        itemCounts.clear();
        itemCounts = loadItemCounts();
    }

    public static List<Integer> loadItemCounts() {
        return AccountBookStorage.getIntegerList("AccountBook_SecondaryData");
    }

    public static List<List<String>> loadSections() {
        return AccountBookStorage.getListData();
    }

    public static List<String> loadTodayEntryTimes() {
        return AccountBookStorage.getStringList("Note_Today_Account_RVItem_EnterCurrentTime_ListData");
    }

    /**
     * Adds the counts of the sections before position, giving the flat index of that section's
     * first entry. For counts [2, 3, 1] and position 2 it returns 5; position 0 gives 0.
     */
    public static int sumItemCountsBefore(int position) {
        int amountIndex = 0;
        for (int i = 0; i < position; i++) {
            amountIndex = amountIndex + itemCounts.get(i);
        }
        return amountIndex;
    }

    /**
     * Section 0 starts at flat index 0, so item is both its index inside the section and its index
     * in the today list.
     */
    public static void removeEntry(int position, int item) {
        deleteEntry(position, item);
        //删除的是第一个一级项目中的记录时，同步更新明细列表
        if (position == 0) {
            AccountBookFragment.removeAt(item);
        }
    }

    /**
     * Reloads stored data and reports whether any section note equals day; a null day matches a
     * stored null note. Returns false when nothing is stored.
     */
    public static boolean containsDay(String day) {
        if (AccountBookStorage.hasStoredValue("AccountBook_ListData")) {
            reloadFromStore();
            for (String storedDay : primaryNotes) {
                if (day == storedDay) {
                    return true;
                }
                if (day != null && day.equals(storedDay)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds sections from the lists the static fields point to at call time, then writes them
     * together with itemCounts.
     */
    public static void saveSections() {//将相关数据存储保存
        sections.clear();
        sections.add(primaryTitles);
        sections.add(primaryNotes);
        sections.add(primaryAmounts);
        sections.add(secondaryTitles);
        sections.add(secondaryNotes);
        sections.add(secondaryAmounts);
        AccountBookStorage.saveIntegerList("AccountBook_SecondaryData", itemCounts);
        AccountBookStorage.saveListData(sections);
    }

    //添加新的明细项目并更新所有数值
    public static void addEntry(int position, int item, String title, String note, String amount, int tagIndex) {
        reloadFromStore();
        //二级列表更新
        secondaryTitles.add(item, title);
        secondaryNotes.add(item, note);
        secondaryAmounts.add(item, amount);
        itemCounts.set(position, itemCounts.get(position) + 1);
        // 更新记录净资产（储蓄）、总资产和总负债
        updateTotals(true, amount);
        updateNetAsset(false, store.decodeString("AccountBook_TotalAssets"));
        addToAmount(position, amount);
        //保存，并通知UI实时更新
        saveSections();
        AccountBookFragment.refreshAmounts();
        //若是第一个一级项目且是今天，此条item同时添加至记账明细列表
        if (position == 0 && DateUtils.getMonthDay().equals(primaryNotes.get(0))) {
            AccountBookFragment.addEntry(title, note, amount, DateUtils.getCurrentHourMinute());
        }
    }

    /**
     * Adds with BigDecimal so decimal strings keep exact values: a section amount of "50" plus an
     * entry of "-30" becomes "20". A string that fails to parse throws NumberFormatException.
     */
    public static void addToAmount(int position, String amount) {
        BigDecimal sectionAmount = new BigDecimal(primaryAmounts.get(position));
        BigDecimal addedAmount = new BigDecimal(amount);
        //sectionAmount.add(addedAmount)即可获得sectionAmount+addedAmount的值
        primaryAmounts.set(position, sectionAmount.add(addedAmount).toString());
    }

    /**
     * Deletes a section with all its entries. Totals are reversed first, while the flat indexes
     * still point at this section's entries. For counts [2, 3, 1] and position 1 the loop visits
     * flat indexes 2, 3 and 4.
     */
    public static void removeSection(int position) {
        reloadFromStore();
        // 更新记录储蓄、总资产和总负债
        // Row by row, so income leaves the total assets and spending the spending total.
        for (int i = sumItemCountsBefore(position); i < sumItemCountsBefore(position + 1); i++) {
            updateTotals(false, secondaryAmounts.get(i));
        }
        updateNetAsset(false, store.decodeString("AccountBook_TotalAssets"));
        //主项目更新
        primaryTitles.remove(position);
        primaryNotes.remove(position);
        primaryAmounts.remove(position);
        //二级列表更新
        int startIndex = 0;
        for (int i = 0; i < position; i++) {
            startIndex = startIndex + itemCounts.get(i);
        }
        // Removing at the same startIndex each time works because every removal shifts the
        // section's next entry down into that slot. The count is read before itemCounts itself
        // changes.
        for (int m = 0; m < itemCounts.get(position); m++) {//该一级项目所辖二级项目个数
            secondaryTitles.remove(startIndex);
            secondaryNotes.remove(startIndex);
            secondaryAmounts.remove(startIndex);
        }
        itemCounts.remove(position);//删除一级列表中一个一级项目的记录
        //保存，并通知UI实时更新
        saveSections();
        AccountBookFragment.refreshAmounts();
    }

    //删除指定主项目下的具体二级项目并更新数据
    public static void deleteEntry(int position, int item) {
        reloadFromStore();
        int startIndex = 0;
        for (int i = 0; i < position; i++) {
            startIndex = startIndex + itemCounts.get(i);
        }
        startIndex = startIndex + item;
        BigDecimal primaryAmount = new BigDecimal(primaryAmounts.get(position));
        BigDecimal secondaryAmount = new BigDecimal(secondaryAmounts.get(startIndex));
        // 更新记录储蓄、总资产和总负债
        updateTotals(false, secondaryAmount.toString());
        updateNetAsset(false, store.decodeString("AccountBook_TotalAssets"));
        //二级列表更新
        secondaryTitles.remove(startIndex);
        secondaryNotes.remove(startIndex);
        secondaryAmounts.remove(startIndex);
        itemCounts.set(position, itemCounts.get(position) - 1);
        //更新一级项目数值
        primaryAmounts.set(position, primaryAmount.subtract(secondaryAmount).toString());
        //保存，并通知UI实时更新
        saveSections();
        AccountBookFragment.refreshAmounts();
    }

    //更新记录净资产（储蓄）、总资产和总负债
    public static void updateTotals(boolean isAdd, String amount) {
        String spendingKey = "AccountBook_Amount";
        String storedSpending = store.decodeString(spendingKey);
        BigDecimal amountDecimal = new BigDecimal(amount);
        String totalAssetsKey = "AccountBook_TotalAssets";
        String totalAssetsString = store.decodeString(totalAssetsKey);
        //如果是添加项目
        if (isAdd) {
            //如果是收入，总资产增加
            if (Double.parseDouble(amount) > 0) {
                //判断是否已存储总资产数据
                if (AccountBookStorage.containsKey(totalAssetsKey)) {
                    //oldTotalAssets是临时变量，储存了旧的总资产
                    BigDecimal oldTotalAssets = new BigDecimal(totalAssetsString);
                    store.encode(totalAssetsKey, amountDecimal.add(oldTotalAssets).toString());
                } else {
                    store.encode(totalAssetsKey, amount);
                }
            } else {
                if (storedSpending != null) {
                    //oldSpending是临时变量，储存了旧的记账
                    BigDecimal oldSpending = new BigDecimal(storedSpending);
                    store.encode(spendingKey, oldSpending.add(amountDecimal).toString());
                } else {
                    store.encode(spendingKey, amount);
                }
            }
        } else {//如果是删除项目
            if (Double.parseDouble(amount) > 0) {
                //oldTotalAssets是临时变量，储存了旧的总资产
                BigDecimal oldTotalAssets = new BigDecimal(totalAssetsString);
                store.encode(totalAssetsKey, oldTotalAssets.subtract(amountDecimal).toString());
            } else {
                //oldSpending是临时变量，储存了旧的记账
                BigDecimal oldSpending = new BigDecimal(storedSpending);
                store.encode(spendingKey, oldSpending.subtract(amountDecimal).toString());
            }

        }
    }

    //更新净资产，必要时同时写入总资产
    public static void updateNetAsset(Boolean setTotal, String amount) {
        String totalAssetsKey = "AccountBook_TotalAssets";
        if (setTotal) {
            store.encode(totalAssetsKey, amount);
        }
        if (amount != null) {//当记账金额不为空时才进行计算
            String spendingKey = "AccountBook_Amount";
            String storedSpending = store.decodeString(spendingKey);//上一次的记账金额
            if (storedSpending != null) {//当上一次的记账金额不为空时才进行计算
                BigDecimal assets = new BigDecimal(amount);
                BigDecimal spending = new BigDecimal(storedSpending);
                //assets.add(spending)即可获得assets+spending的值
                store.encode("AccountBook_NetAsset", assets.add(spending).toString());
            } else {
                store.encode("AccountBook_NetAsset", amount);
            }
        }
    }

    /**
     * Returns how many leading sections satisfy DateUtils.isDateBefore(picked, entry), stopping at
     * the first that does not. Returns 0 when nothing is stored.
     */
    public static int countMatchingEntries(String day) {
        int pastDays = 0;
        //保存的列表非空，可以读取
        if (AccountBookStorage.hasStoredValue("AccountBook_ListData")) {
            //读取存储数据，同时更新所有的全局变量
            reloadFromStore();
            // Both dates get the current year prefixed, or last year's when that would put them
            // after today, so a December day picked in January stays before the January days.
            String thisYear = DateUtils.getCurrentYear() + "-";
            String lastYear = (Integer.parseInt(DateUtils.getCurrentYear()) - 1) + "-";
            String now = thisYear + DateUtils.getMonthDay();
            String picked = (DateUtils.isDateBefore(now, thisYear + day) ? lastYear : thisYear) + day;
            for (String storedDay : primaryNotes) {               //遍历所有日期
                String entry = (DateUtils.isDateBefore(now, thisYear + storedDay) ? lastYear : thisYear) + storedDay;
                if (!DateUtils.isDateBefore(picked, entry)) {    //如果找到本条记录日期的时间更靠前，停止遍历
                    break;
                }
                pastDays++;
            }
        }
        return pastDays;
    }

    /**
     * True only when stored data exists and section 0's note equals today's month-day.
     */
    public static boolean isFirstEntryToday() {
        //保存的列表非空，可以读取
        if (AccountBookStorage.hasStoredValue("AccountBook_ListData")) {
            //读取存储数据，同时更新所有的全局变量
            reloadFromStore();
            //查询当前是否有今天的记录
            if (DateUtils.getMonthDay().equals(primaryNotes.get(0))) {
                return true;
            }
        }
        return false;
    }
}
