package unnamed;

import java.util.List;

/**
 * 展示次数表的日志文本：两张表各自的段编码
 */
public final class ListFormatter {

    private ListFormatter() {
    }

    public static String format(ListHolder holder) {
        if (holder == null) {
            // Gives the text "null", as string concatenation would.
            return String.valueOf((Object) null);
        }
        StringBuilder builder = new StringBuilder();
        append(builder, holder.getFirstList());
        // Each list prints as [code, code], a null one as []; e.g. "[a, b] | []".
        builder.append(" | ");
        append(builder, holder.getSecondList());
        return builder.toString();
    }

    private static void append(StringBuilder builder, List<ListHolder.Section> sections) {
        builder.append('[');
        if (sections != null) {
            for (int i = 0; i < sections.size(); i++) {
                if (i > 0) {
                    builder.append(", ");
                }
                builder.append(sections.get(i).getCode());
            }
        }
        builder.append(']');
    }
}
