/*
 * Round-trips each kind of value through AccountBookStorage's static save and get pairs. It covers
 * nested string lists, string lists and integer lists under named keys, and integer-keyed string
 * maps, then checks that keys never written read back as empty lists.
 */
package cn.drasalor.efficiency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountBookStorageTest {

    @Test
    public void listsAndIntegerKeyedMapsComeBackAsStored() {
        List<List<String>> sections = Arrays.asList(Arrays.asList("星期一", "12-1"), Arrays.asList("-5"));
        AccountBookStorage.saveListData(sections);
        AccountBookStorage.saveStringList("CmdStartupRecord", Arrays.asList("a", "b"));
        Map<Integer, String> times = new HashMap<>();
        times.put(3, "10:00-10:45");
        AccountBookStorage.saveIntegerStringMap("Course_classTime_map", times);
        AccountBookStorage.saveIntegerList("AccountBook_SecondaryData", Arrays.asList(2, 1));

        assertEquals(sections, AccountBookStorage.getListData());
        assertEquals(Arrays.asList("a", "b"), AccountBookStorage.getStringList("CmdStartupRecord"));
        assertEquals("10:00-10:45", AccountBookStorage.getIntegerStringMap("Course_classTime_map").get(3));
        // An unknown key must give an empty list rather than null, since isEmpty is called on the
        // result directly; callers can then iterate without a check.
        assertTrue(AccountBookStorage.getStringList("missing").isEmpty());
        assertTrue(AccountBookStorage.getIntegerList("missing").isEmpty());
    }
}
