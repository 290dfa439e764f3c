package unnamed;

/**
 * 记下配置下发的广告位分段（编号、上限），存入展示次数记录
 */
public final class PositionStats {

    private PositionStats() {
    }

    /**
     * Only the id and the limit are stored; the tag and count arguments are not read.
     */
    public static void recordSection(String sectionId, String sectionTag, int sectionCount, int sectionLimit) {
        ListHolder.Section section = new ListHolder.Section();
        section.setCode(sectionId);
        section.setWeight(sectionLimit);
        AdConfigCache.saveShowCountState(section);
    }
}
