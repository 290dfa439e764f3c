package unnamed;

import java.util.ArrayList;

/**
 * 广告展示次数的记录：下发的次数表，以及按广告位编码更新的各段状态
 */
public final class AdShowCountManager {

    /**
     * Null until saveLog or a save call creates it; every access holds the class lock.
     */
    private static ListHolder list;

    private AdShowCountManager() {
    }

    public static synchronized void saveLog(ListHolder log) {
        list = log;
    }

    public static synchronized ListHolder getList() {
        return list;
    }

    public static synchronized boolean isEnabled() {
        return list != null;
    }

    /** 更新次数表里同一编码的段 */
    public static synchronized void saveSection(ListHolder.Section section) {
        // A null section is ignored and does not create the list.
        if (section == null) {
            return;
        }
        ensureList();
        // The result is set back because replace starts a new list when the old one is null.
        list.setFirstList(replace(list.getFirstList(), section));
    }

    /** 更新展示状态里同一编码的段 */
    public static synchronized void saveShowCountState(ListHolder.Section section) {
        if (section == null) {
            return;
        }
        ensureList();
        list.setSecondList(replace(list.getSecondList(), section));
    }

    private static void ensureList() {
        if (list == null) {
            list = new ListHolder();
        }
    }

    /**
     * Replaces the first section with the same code, else appends it; a section whose code is null
     * is always appended, because a null code never matches.
     */
    private static ArrayList<ListHolder.Section> replace(ArrayList<ListHolder.Section> sections, ListHolder.Section section) {
        ArrayList<ListHolder.Section> result = sections != null ? sections : new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            String code = result.get(i).getCode();
            if (code != null && code.equals(section.getCode())) {
                result.set(i, section);
                return result;
            }
        }
        result.add(section);
        return result;
    }
}
