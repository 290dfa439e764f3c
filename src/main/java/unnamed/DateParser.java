package unnamed;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public interface DateParser {
    public String getPattern();
    public TimeZone getTimeZone();
    public Locale getLocale();

    /**
     * @param source The string to parse
     * @return a parsed Date
     */
    public abstract Date parse(String source) throws ParseException;

    /**
     * @param source The string to parse
     * @return the parsed object
     */
    Object parseObject(String source) throws ParseException;


    /**
     * @param source The string to parse
     * @param pos    A ParsePosition object with index and error index information
     * @return a parsed Date
     */
    public abstract Date parse(String source, ParsePosition pos);


    /**
     * @param source The string to parse
     * @param pos    A ParsePosition object with index and error index information
     * @return the parsed object
     */
    public abstract Object parseObject(String source, ParsePosition pos);
}
