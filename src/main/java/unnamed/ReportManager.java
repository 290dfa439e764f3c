package unnamed;

public class ReportManager {

}
