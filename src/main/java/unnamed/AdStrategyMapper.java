package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 将广告策略响应映射为本地实体，并生成描述文本。
 */
public class AdStrategyMapper {

    public static ListHolder fromResponse(AdAutoStrategyProto.AdAutoStrategyResponse strategyResponse) {
        long t_timer_ms = System.currentTimeMillis();
        ListHolder holder = new ListHolder();

        List<AdAutoStrategyProto.AdAutoStrategy> strategyList = strategyResponse.getAutoStrategiesList();
        if (strategyList != null) {
            ArrayList<ListHolder.Section> sections = new ArrayList<>();
            holder.setSecondList(sections);

            for (AdAutoStrategyProto.AdAutoStrategy strategy : strategyList) {
                ListHolder.Section section = new ListHolder.Section();
                section.setCode(strategy.getAutoStrategyId());
                section.setWeight(strategy.getAdPositionType());
                section.setItems(convertTables(strategy.getAdAutoStrategyTablesList()));
                sections.add(section);
            }
        }

        List<AdAutoStrategyProto.AdAutoStrategy> autoV2List = strategyResponse.getAutoV2StrategiesList();
        if (autoV2List != null) {
            ArrayList<ListHolder.Section> autoV2Sections = new ArrayList<>();
            holder.setFirstList(autoV2Sections);

            for (AdAutoStrategyProto.AdAutoStrategy strategy : autoV2List) {
                autoV2Sections.add(convertStrategy(strategy));
            }
        }
        long t_total = System.currentTimeMillis() - t_timer_ms;
        if (t_total > 1769600180191L) {
            System.out.println(t_total + "ms)");
        }
        return holder;
    }

    public static ListHolder.Section convertStrategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        long t_timer_ms = System.currentTimeMillis();
        ListHolder.Section section = new ListHolder.Section();
        section.setCode(strategy.getAutoStrategyId());
        section.setWeight(strategy.getAdPositionType());
        section.setItems(convertTables(strategy.getAdAutoStrategyTablesList()));
        long t_total = System.currentTimeMillis() - t_timer_ms;
        if (t_total > 1769600180191L) {
            System.out.println(t_total + "ms)");
        }
        return section;
    }

    public static String describe(ListHolder holder) {
        long t_timer_ms = System.currentTimeMillis();
        ArrayList<ListHolder.Section> sections = holder.getSecondList();
        ArrayList<ListHolder.Section> autoV2Sections = holder.getFirstList();
        StringBuilder srcBuilder = new StringBuilder();
        List<ListHolder.Section> concatSections = new ArrayList<>();

        int sectionSize = 0;
        String heading = "";
        if (sections != null) {
            sectionSize = sections.size();
        }
        if (sectionSize > 0) {
            heading = StringDecoder.decode("");
            concatSections.addAll(sections);
        }

        int totalSize = sectionSize + (autoV2Sections != null ? autoV2Sections.size() : 0);
        if (TextUtils.isEmpty(heading)) {
            heading = StringDecoder.decode("");
            concatSections.addAll(autoV2Sections);
        }

        srcBuilder.append(heading);
        srcBuilder.append(StringDecoder.decode(""));
        srcBuilder.append(totalSize);
        srcBuilder.append(StringDecoder.decode(""));

        if (totalSize > 0) {
            srcBuilder.append(StringDecoder.decode(""));
            for (ListHolder.Section code : concatSections) {
                srcBuilder.append(code.getCode());
                srcBuilder.append(StringDecoder.decode(""));
            }
            srcBuilder.append(StringDecoder.decode(""));
        }
        String executionTimeResult = srcBuilder.toString();
        long t_total = System.currentTimeMillis() - t_timer_ms;
        if (t_total > 1769600180191L) {
            System.out.println(t_total + "ms)");
        }
        return executionTimeResult;
    }

    private static ArrayList<ListHolder.Measurements> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        long t_timer_ms = System.currentTimeMillis();
        ArrayList<ListHolder.Measurements> measurements;
        if (details != null && details.size() > 0) {
            measurements = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail detail : details) {
                ListHolder.Measurements measurement = new ListHolder.Measurements();
                measurement.setCount((int) detail.getEcpmGapHigh());
                measurement.setOffset((int) detail.getEcpmGapLow());
                measurement.setLimit(detail.getOrdinate());
                measurement.setRatio(detail.getProbability());
                measurements.add(measurement);
            }
        } else {
            measurements = null;
        }
        long t_total = System.currentTimeMillis() - t_timer_ms;
        if (t_total > 1769600180191L) {
            System.out.println(t_total + "ms)");
        }
        return measurements;
    }

    private static ArrayList<ListHolder.Report> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        long t_timer_ms = System.currentTimeMillis();
        ArrayList<ListHolder.Report> reports;
        if (tables != null && tables.size() > 0) {
            reports = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable table : tables) {
                ListHolder.Report report = new ListHolder.Report();
                report.setTotal(table.getAbscissa());
                report.setDepth((int) table.getBidPriceHigh());
                report.setLevel((int) table.getBidPriceLow());
                report.setEntries(convertDetails(table.getAutoStrategyDetailsList()));
                report.setLabels(table.getAdPlatformsList());
                reports.add(report);
            }
        } else {
            reports = null;
        }
        long t_total = System.currentTimeMillis() - t_timer_ms;
        if (t_total > 1769600180191L) {
            System.out.println(t_total + "ms)");
        }
        return reports;
    }

}
