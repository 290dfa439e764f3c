package unnamed;

public class AdReportInfo {

}
