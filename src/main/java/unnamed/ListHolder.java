package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器下发的广告自动策略：两组策略（新版与旧版），每条策略按竞价区间分表，表里是 eCPM 差距区间对应的概率
 */
public class ListHolder {

    /**
     * Both lists stay null until set; readers must allow for that, as ListFormatter does.
     */
    private ArrayList<Section> firstList;
    private ArrayList<Section> secondList;

    public ArrayList<Section> getFirstList() {
        return firstList;
    }

    public void setFirstList(ArrayList<Section> firstList) {
        this.firstList = firstList;
    }

    public ArrayList<Section> getSecondList() {
        return secondList;
    }

    public void setSecondList(ArrayList<Section> secondList) {
        this.secondList = secondList;
    }

    /** 一条策略：策略号、适用的广告位类型和它的各张表 */
    public static class Section {
        /**
         * Of a section only code has a getter; it is what the log text shows.
         */
        private String code;
        private int weight;
        private ArrayList<Report> items;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setItems(ArrayList<Report> items) {
            this.items = items;
        }
    }

    /** 一张表：横坐标、竞价上下限、适用的广告平台和各行 */
    public static class Report {
        private int total;
        private int depth;
        private int level;
        private ArrayList<Measurements> entries;
        private List<String> labels;

        public void setTotal(int total) {
            this.total = total;
        }

        public void setDepth(int depth) {
            this.depth = depth;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setEntries(ArrayList<Measurements> entries) {
            this.entries = entries;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }
    }

    /** 一行：eCPM 差距上下限、纵坐标和概率 */
    public static class Measurements {
        private int count;
        private int offset;
        private int limit;
        private double ratio;

        public void setCount(int count) {
            this.count = count;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setRatio(double ratio) {
            this.ratio = ratio;
        }
    }
}
