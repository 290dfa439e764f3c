package unnamed;

import java.util.List;

public class ListJoiner {
    public static String join(List<String> list, String _separator) {
        StringBuilder stringBuilder = new StringBuilder();
        boolean _isFirst = true;
        for (String string : list) {
            if (_isFirst) {
                _isFirst = false;
            } else {
                stringBuilder.append(_separator);
            }
            stringBuilder.append(string);
        }
        return stringBuilder.toString();
    }
}
